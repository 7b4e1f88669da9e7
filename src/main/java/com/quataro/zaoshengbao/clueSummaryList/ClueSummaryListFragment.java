/*
 * Hosts the clue summary screen: it creates the presenter, which registers itself back through
 * setPresenter, then wires a list adapter and a filter drawer and asks the presenter to start.
 * Filter choices (people or promo mode, date range, selected promos) are written into the
 * presenter's static SelectPara fields rather than kept here. Closing the drawer makes the
 * presenter reload the list with them. Results come back through setClueList and setPromoList, and
 * a tapped row opens ClueListFragment with the same dates.
 */
package com.quataro.zaoshengbao.clueSummaryList;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.bean.StatusBean;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.databinding.FragmentClueSummaryListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import rx.functions.Action1;

public class ClueSummaryListFragment extends BaseFragment implements ClueSummaryListContract.View, ClueSummaryListAdapter.ClickListener {

    private ClueSummaryListContract.Presenter mPresenter;

    private ClueSummaryListAdapter mClueSummaryListAdapter;

    private StatusRecyclerViewAdapter<StatusBean.DataEntity.ListEntity> mStatusRecyclerViewAdapter;

    private FragmentClueSummaryListBinding mBinding;

    private PromoSelectAdapter mPromoSelectAdapter;

    public ClueSummaryListFragment() {
        // Required empty public constructor
    }

    /**
     * The dates go into static SelectPara fields shared by every fragment instance, not into
     * fragment arguments. The presenter's start replaces a null or empty value with a default, so
     * getNewInstance(null, null) shows the default range.
     */
    public static ClueSummaryListFragment getNewInstance(@Nullable String startTime, @Nullable String endTime) {
        // 设置初始值
        ClueSummaryListFragmentPresenter.SelectPara.startTime.set(startTime);
        ClueSummaryListFragmentPresenter.SelectPara.endTime.set(endTime);

        return new ClueSummaryListFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clue_summary_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that the export and filter menu built in onCreateOptionsMenu is shown.
        setHasOptionsMenu(true);
    }

    @Override
    protected void ViewFound(View view) {
        // The constructor calls setPresenter on this fragment, so mPresenter is assigned even
        // though the new object is not stored. This must run before start is called below or any
        // drawer listener fires.
        new ClueSummaryListFragmentPresenter(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mClueSummaryListAdapter = new ClueSummaryListAdapter(this);
        // The summary adapter is wrapped in StatusRecyclerViewAdapter, and lists are later handed
        // to the wrapper rather than to the inner adapter.
        mStatusRecyclerViewAdapter = new StatusRecyclerViewAdapter<>(mClueSummaryListAdapter, mContext);
        mBinding.recyclerView.setAdapter(mStatusRecyclerViewAdapter);

        initDrawer();

        mPresenter.start();
    }

    private void initDrawer() {
        // Switching buttons only changes the mode stored by the presenter; the list is reloaded
        // later, when the drawer closes.
        mBinding.listRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.people_button:
                        mPresenter.setFilter(false);
                        break;
                    case R.id.promo_button:
                        mPresenter.setFilter(true);
                        break;
                    default:
                        break;
                }
            }
        });

        RxView.clicks(mBinding.timeRange)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                                new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                                    @Override
                                    public void onDateRangeSet(SmoothDateRangePickerFragment view,
                                                               int yearStart, int monthStart,
                                                               int dayStart, int yearEnd,
                                                               int monthEnd, int dayEnd) {
                                        // Picker months are treated as zero-based, so one is added
                                        // before formatting with the R.string.yyyymmdd format; a
                                        // start month value of 2 is written as 3.
                                        String start = String.format(Locale.getDefault(), getString(R.string.yyyymmdd),
                                                yearStart, monthStart + 1, dayStart);
                                        String end = String.format(Locale.getDefault(), getString(R.string.yyyymmdd),
                                                yearEnd, monthEnd + 1, dayEnd);

                                        // The chosen range only replaces the shared dates and
                                        // nothing is fetched here, so the new range takes effect
                                        // on the next getClueList call.
                                        ClueSummaryListFragmentPresenter.SelectPara.startTime.set(start);
                                        ClueSummaryListFragmentPresenter.SelectPara.endTime.set(end);

                                    }
                                });
                        smoothDateRangePickerFragment.setAccentColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.set(year, month, date) with 0, 0, 1 makes year 0, January 1 the
                        // earliest selectable day, leaving the past effectively open, while
                        // setMaxDate below stops at the current time.
                        calendar.set(0, 0, 1);
                        smoothDateRangePickerFragment.setMinDate(calendar);
                        smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                        smoothDateRangePickerFragment.show(getFragmentManager(), "smoothDateRangePickerFragment");
                    }
                });

        mPromoSelectAdapter = new PromoSelectAdapter();
        mBinding.promoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.promoRecyclerView.setAdapter(mPromoSelectAdapter);

        // Closing the drawer triggers the reload, so mode, dates and promo selections changed
        // while it was open are all sent together by getClueList.
        mBinding.mainDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mPresenter.getClueList();
            }
        });
    }

    @Override
    public void setClueList(boolean isPromo, List<StatusBean.DataEntity.ListEntity> lists) {
        // The adapter mode is set before the data, so rows bound after setList already use it:
        // promo results turn slave mode off and people results turn it on. When the presenter
        // reports an error, the list passed on here is null.
        mClueSummaryListAdapter.setSlaveList(!isPromo);
        mStatusRecyclerViewAdapter.setList(lists);
    }

    @Override
    public void shareFile(File file) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The export is shared as a file URI with the Excel MIME type, and the chooser lets the
        // user pick the receiving app.
        Uri uri = Uri.fromFile(file);
        sharingIntent.setType("application/vnd.ms-excel");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "导出成功 分享到"));
    }

    @Override
    public void setPromoList(@Nullable List<PromoModel> promoList) {
        // Existing promo choices are cleared first, so each call replaces the drawer list rather
        // than appending to it.
        mPromoSelectAdapter.removeAllData();
        mPromoSelectAdapter.addData(promoList);
    }

    @Override
    public void setPresenter(@NonNull ClueSummaryListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_clue_summary_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Export and filter are handled here and return true; any other item returns whatever the
        // superclass returns.
        boolean value = true;

        switch (item.getItemId()) {
            case R.id.export:
                mPresenter.export();
                Analytics.addEvent("导出");
                break;
            case R.id.filter:
                mBinding.mainDrawerLayout.openDrawer(mBinding.mainRightDrawerLayout);
                Analytics.addEvent("筛选");
                break;
            default:
                value = super.onOptionsItemSelected(item);
        }

        return value;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.clue_manage);
    }

    @Override
    public void toClueList(Boolean isSlaveList, StatusBean.DataEntity.ListEntity entity) {
        // In slave mode the row's key id is passed as the single id argument and the list argument
        // is null. In promo mode the same key id is wrapped in a one-element list, and the single
        // id is null. Both pass the shared start and end dates, so the detail list covers the same
        // range as this summary.
        if (isSlaveList) {
            replaceFragment(
                    ClueListFragment.getNewInstance(
                            ClueSummaryListFragmentPresenter.SelectPara.startTime.get(),
                            ClueSummaryListFragmentPresenter.SelectPara.endTime.get(),
                            entity.getKeyId(), null),
                    true);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(entity.getKeyId());
            replaceFragment(
                    ClueListFragment.getNewInstance(
                            ClueSummaryListFragmentPresenter.SelectPara.startTime.get(),
                            ClueSummaryListFragmentPresenter.SelectPara.endTime.get(),
                            null, ids),
                    true);
        }
    }
}
