/*
 * Hosts the list: it wraps SlaveListAdapter in a StatusRecyclerViewAdapter, creates the presenter,
 * which registers itself back through setPresenter, and starts loading. The filter values (start
 * date, end date, promo id) are not fragment arguments but static fields on
 * SlaveListFragmentPresenter.SelectPara, written by getNewInstance and read by both the
 * presenter's request and toClueList, so creating another instance overwrites the filter seen by
 * any existing one. Row taps arrive through the ClickListener methods, which log an analytics
 * event and then open a clue list, a detail screen or the dialer.
 */
package com.quataro.zaoshengbao.slaveList;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.TeacherModel;
import com.quataro.zaoshengbao.clueList.ClueListFragment;
import com.quataro.zaoshengbao.databinding.FragmentSlaveListBinding;
import com.quataro.zaoshengbao.slaveDetail.SlaveDetailFragment;
import com.quataro.zaoshengbao.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

public class SlaveListFragment extends BaseFragment implements SlaveListContract.View, SlaveListAdapter.ClickListener {

    private StatusRecyclerViewAdapter<TeacherModel> mStatusRecyclerViewAdapter;
    private FragmentSlaveListBinding mBinding;
    private SlaveListContract.Presenter mPresenter;

    /**
     * Null arguments are stored as null; the presenter later fills an empty start or end time with
     * a default, while a null promo id is sent unchanged.
     */
    public static SlaveListFragment getNewInstance(@Nullable String startDate, @Nullable String endDate, @Nullable String promoId) {
        SlaveListFragmentPresenter.SelectPara.startTime = startDate;
        SlaveListFragmentPresenter.SelectPara.endTime = endDate;
        SlaveListFragmentPresenter.SelectPara.promoID = promoId;

        return new SlaveListFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slave_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SlaveListAdapter adapter = new SlaveListAdapter(this);
        // The status wrapper owns the real adapter; data goes to the wrapper through setList, not
        // to SlaveListAdapter directly.
        mStatusRecyclerViewAdapter = new StatusRecyclerViewAdapter<>(adapter, mContext);
        mBinding.recyclerView.setAdapter(mStatusRecyclerViewAdapter);

        // The constructor calls setPresenter, which assigns mPresenter before the next line uses
        // it.
        new SlaveListFragmentPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setList(List<TeacherModel> lists) {
        // Receives either the loaded list or null after a failed load.
        mStatusRecyclerViewAdapter.setList(lists);
    }

    @Override
    public void makeCall(String number) {
        // Presenter-side dialing reuses callSlave, so both paths log the same event and show the
        // same fallback message.
        callSlave(number);
    }

    @Override
    public void setPresenter(@NonNull SlaveListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.slave_summary);
    }

    @Override
    public void toClueList(TeacherModel model) {
        Analytics.addEvent("查看兼职累计线索");

        List<String> ids = new ArrayList<>();
        // The clue list takes a list of promo ids; here it holds exactly one, the current
        // filter's, which may be null.
        ids.add(SlaveListFragmentPresenter.SelectPara.promoID);

        replaceFragment(
                ClueListFragment.getNewInstance(
                        SlaveListFragmentPresenter.SelectPara.startTime,
                        SlaveListFragmentPresenter.SelectPara.endTime,
                        model.getTeacherId(),
                        ids
                ),
                true
        );
    }

    @Override
    public void toSlaveDetail(TeacherModel model) {
        Analytics.addEvent("查看兼职详细信息");
        replaceFragment(
                SlaveDetailFragment.getNewInstance(model),
                true
        );
    }

    @Override
    public void callSlave(String number) {
        Analytics.addEvent("电话历史兼职");

        // ACTION_DIAL opens the dialer with the number filled in and does not need call
        // permission.
        Uri call = Uri.parse("tel:" + number);
        Intent dial = new Intent(Intent.ACTION_DIAL, call);
        // When IntentUtils.startIntent returns false, an app-not-found message is shown instead.
        if (!IntentUtils.startIntent(dial))
            showMessage(R.string.app_not_found);
    }
}
