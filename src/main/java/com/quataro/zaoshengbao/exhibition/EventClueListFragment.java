/*
 * Lists the rank entries for one show. getNewInstance puts the show ID and the title into the
 * arguments. ViewFound sets up a linear list, shows a progress dialog and requests the rank data
 * for that ID through Retrofit, and the result replaces the list contents. The page title comes
 * from the same arguments.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.EventRank;
import com.quataro.zaoshengbao.databinding.FragmentRecyclerViewBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import rx.Subscriber;

public class EventClueListFragment extends BaseFragment {

    private FragmentRecyclerViewBinding mBinding;
    private StatusRecyclerViewAdapter<EventRank.DataEntity.RankListsEntity> mAdapter;

    /**
     * Arguments keys. Both values are read back from getArguments, so they come back when the
     * system recreates the fragment.
     */
    private static final String SHOW_ID = "showID";
    private static final String SHOW_TITLE = "showTitle";

    public static EventClueListFragment getNewInstance(String showID, String title) {
        EventClueListFragment fragment = new EventClueListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SHOW_ID, showID);
        bundle.putString(SHOW_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // EventClueListAdapter is wrapped in StatusRecyclerViewAdapter, and rows are supplied
        // through the wrapper's setList.
        mAdapter = new StatusRecyclerViewAdapter<>(new EventClueListAdapter(), mContext);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);

        // The dialog is dismissed in both onNext and onError, so it closes whether or not the
        // request succeeds.
        showProgressDialog();
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.event.class)
                .getRank(getArguments().getString(SHOW_ID))
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<EventRank>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        showMessage(e);
                    }

                    @Override
                    public void onNext(EventRank eventRank) {
                        dismissProgressDialog();
                        // Passes the rank list as it was returned, with no filtering or sorting
                        // here.
                        mAdapter.setList(eventRank.getData().getRankLists());
                    }
                });
    }

    @Override
    protected String getTitle() {
        // The title is the one given to getNewInstance.
        return getArguments().getString(SHOW_TITLE);
    }
}
