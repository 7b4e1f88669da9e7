/*
 * Dashboard for a date range. It shows member counts bound into the layout, a pie chart of
 * verified against unverified members, and links to three summary lists. ViewFound creates and
 * starts ManageFragmentPresenter, which fetches data for the stored range and replies through
 * setClueManage and setDate. The options-menu date picker passes a new range to changeDate. The
 * range is kept in the static ManageFragmentPresenter.SelectPara fields, which the three
 * navigation methods read, so each list opens with the range last requested.
 */
package com.quataro.zaoshengbao.manage;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.jakewharton.rxbinding.view.RxView;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueManageBean;
import com.quataro.zaoshengbao.clueSummaryList.ClueSummaryListFragment;
import com.quataro.zaoshengbao.databinding.FragmentManageBinding;
import com.quataro.zaoshengbao.promoList.PromoListFragment;
import com.quataro.zaoshengbao.slaveList.SlaveListFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ManageFragment extends BaseFragment implements ManageFragmentContract.View {


    private ManageFragmentContract.Presenter mPresenter;
    private FragmentManageBinding mBinding;

    public static ManageFragment getNewInstance() {
        return new ManageFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The presenter stores itself in mPresenter through setPresenter, so this line must come
        // before start.
        new ManageFragmentPresenter(this);
        mPresenter.start();


        // initPieChart sets the chart's fixed style once. setPieChart sets the data and is called
        // again for each reply.
        initPieChart();

        // Each link takes at most one click per second. Only the clue summary link also logs an
        // analytics event.
        RxView.clicks(mBinding.clueSummary).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toClueSum();
                Analytics.addEvent("线索统计");
            }
        });
        RxView.clicks(mBinding.promoSummary).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toPromoSum();
            }
        });
        RxView.clicks(mBinding.slaveSummary).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toSlave();
            }
        });

        // Draws a placeholder with total 0 and two zero slices. The reply to start is delivered
        // through observeOn(mainThread), so it arrives after this method returns and is not
        // overwritten here.
        setPieChart(0, 0, 0);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the date picker item never appears.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_manage_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the only item handled here. Other items go straight to super.
            case R.id.date_picker:
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment
                        .newInstance(new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                       int yearStart, int monthStart,
                                                       int dayStart, int yearEnd,
                                                       int monthEnd, int dayEnd) {
                                // The picker gives months counted from 0, so 1 is added, turning
                                // monthStart 0 into 1. changeDate stores the formatted pair as the
                                // shared range and reloads.
                                String start = String.format(Locale.getDefault(), getString(R.string.yyyymmdd), yearStart, monthStart + 1, dayStart);
                                String end = String.format(Locale.getDefault(), getString(R.string.yyyymmdd), yearEnd, monthEnd + 1, dayEnd);
                                mPresenter.changeDate(start, end);
                            }
                        });

                smoothDateRangePickerFragment.setAccentColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                Calendar calendar = Calendar.getInstance();
                // The lower bound is set to year 0, month 0, day 1, far in the past. The upper
                // bound is now, so future dates cannot be picked.
                calendar.set(0, 0, 1);
                smoothDateRangePickerFragment.setMinDate(calendar);
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                smoothDateRangePickerFragment.show(getFragmentManager(), "smoothDateRangePickerFragment");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(@NonNull ManageFragmentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setClueManage(ClueManageBean clueManageBean) {
        // Binds the whole data object so the layout can show its count fields.
        mBinding.setManage(clueManageBean.getData());

        float signed = Float.parseFloat(clueManageBean.getData().getMemCheckNum());
        float notSigned = Float.parseFloat(clueManageBean.getData().getMemNotcheckNum());

        // If both counts are zero, the pie has nothing to draw. Adding 1 to notSigned makes it
        // show a full unverified slice instead. The epsilon test is used because the values are
        // floats. Non-numeric strings make parseFloat and parseInt throw NumberFormatException.
        if (Math.abs(signed) < 0.000001
                && Math.abs(notSigned) < 0.000001) {
            notSigned += 1;
        }

        // The centre total comes from getMemNum, not from signed + notSigned, so the added 1
        // never shows in it.
        setPieChart(Integer.parseInt(clueManageBean.getData().getMemNum()), signed, notSigned);
    }

    @Override
    public void setDate(String start, String end) {
        // The view shows the range joined by "~". The presenter passes each date with the part
        // before its first '-' removed.
        mBinding.setDateRange(start + "~" + end);
    }

    @Override
    public void toClueSum() {
        // Reads the shared static range, not state of this fragment, so the list uses whatever
        // range changeDate last stored.
        replaceFragment(ClueSummaryListFragment.getNewInstance(ManageFragmentPresenter.SelectPara.startTime,
                ManageFragmentPresenter.SelectPara.endTime), true);
    }

    @Override
    public void toPromoSum() {
        replaceFragment(PromoListFragment.getNewInstance(
                ManageFragmentPresenter.SelectPara.startTime,
                ManageFragmentPresenter.SelectPara.endTime
        ), true);
    }

    @Override
    public void toSlave() {
        replaceFragment(SlaveListFragment.getNewInstance(
                ManageFragmentPresenter.SelectPara.startTime,
                ManageFragmentPresenter.SelectPara.endTime,
                null), true);
    }

    /**
     * Pie Chart
     */

    private void setPieChart(int sum, float signed, float notSigned) {
        // Rebuilds the chart data on every call. The centre shows the label and sum on two lines,
        // and old data is cleared before new data is set. Because initPieChart turns on percent
        // values, signed 3 and notSigned 1 show as 75% and 25%.
        PieChart chart = mBinding.pieChart;
        chart.setCenterText("总数\n" + sum);
        chart.clear();


        List<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(signed, "已验证"));
        entries.add(new PieEntry(notSigned, "未验证"));

        // The colours are applied in entry order, so signed_color goes with the first (verified)
        // slice.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(new int[]{ContextCompat.getColor(mContext, R.color.signed_color),
                ContextCompat.getColor(mContext, R.color.not_signed_color)});

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);

        chart.setData(data);
    }

    /**
     * Style that stays the same for every update. It is applied once, before the first
     * setPieChart.
     */
    private void initPieChart() {

        PieChart chart = mBinding.pieChart;

        chart.setUsePercentValues(true);

        chart.setDrawHoleEnabled(true);

        chart.setDrawCenterText(true);
        chart.setClickable(false);

        chart.setTransparentCircleAlpha(104);

        chart.setTransparentCircleRadius(0f);
        // setContextClickable exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            chart.setContextClickable(false);
        }

        chart.setDescription(" ");
    }
}
