/*
 * Lists the clues collected for one show. The show id and title travel in the arguments bundle, so
 * a recreated fragment still has both. When the view is ready it sets up the list with a status
 * adapter, requests the clue list for that id and fills the adapter with the result. The bar title
 * is also read from the arguments.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ClueListBean;
import com.quataro.zaoshengbao.bean.ClueModel;
import com.quataro.zaoshengbao.databinding.FragmentRecyclerViewBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import rx.Subscriber;

public class TemplateClueListFragment extends BaseFragment {
    /**
     * Argument bundle keys written by getNewInstance and read back in ViewFound and getTitle.
     */
    private static final String SHOW_ID = "showID";
    private static final String SHOW_TITLE = "showTitle";

    private FragmentRecyclerViewBinding mBinding;
    private StatusRecyclerViewAdapter<ClueModel> mAdapter;

    /**
     * 新实例
     *
     * @return clueList
     */
    public static TemplateClueListFragment getNewInstance(String showID, String title) {
        // Both values go into arguments rather than fields; ViewFound and getTitle read them with
        // no null check, so the fragment needs to be created here.
        TemplateClueListFragment fragment = new TemplateClueListFragment();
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
        //初始化
        mAdapter = new StatusRecyclerViewAdapter<>(new TemplateClueListAdapter(),mContext);
        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // Shown just before the request and dismissed in both onNext and onError, since
        // onCompleted does nothing.
        showProgressDialog();
        // The show id from the arguments selects which show's clues are fetched.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class)
                .getClueList(getArguments().getString(SHOW_ID))
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<ClueListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // Here the Throwable itself is passed to showMessage, not its message
                        // string.
                        showMessage(e);
                    }

                    @Override
                    public void onNext(ClueListBean clueListBean) {
                        dismissProgressDialog();
                        // Replaces the whole adapter list with the lists field of the response
                        // data.
                        mAdapter.setList(clueListBean.getData().getLists());
                    }
                });
    }

    @Override
    protected String getTitle() {
        // The title shown is the one passed to getNewInstance.
        return getArguments().getString(SHOW_TITLE);
    }
}
