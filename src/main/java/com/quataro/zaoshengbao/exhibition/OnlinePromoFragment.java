/*
 * Shows the list of online promotion channels for the exhibition. When the view is ready it wraps
 * an ExhibitionMainAdapter in a status adapter, fetches the show home data once and fills the list
 * with its promo lists. A progress dialog covers the request and is closed on either the result or
 * an error. A tapped row comes back through toOnlinePromo, which picks the next fragment from the
 * row's state and hands it to the PageChange callback given at creation instead of opening it
 * here.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ExhibitionMainBean;
import com.quataro.zaoshengbao.bean.ShowExtendModel;
import com.quataro.zaoshengbao.completeInfo.CompleteInfoFragment;
import com.quataro.zaoshengbao.databinding.FragmentExhibitionOnlinePromoBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import moe.renbezo.rvutils.StatusRecyclerViewAdapter;

import rx.Subscriber;

public class OnlinePromoFragment extends BaseFragment implements ExhibitionMainAdapter.ClickListener {

    private FragmentExhibitionOnlinePromoBinding mBinding;
    private StatusRecyclerViewAdapter<ShowExtendModel> mAdapter;

    /**
     * Set only by getNewInstance and never put in the arguments bundle, so it exists only on this
     * instance; toOnlinePromo calls it without a null check.
     */
    @NonNull
    PageChange mPageChange;

    /**
     * 新实例
     *
     * @return 在线新实例
     */
    public static OnlinePromoFragment getNewInstance(PageChange pageChange) {
        OnlinePromoFragment fragment = new OnlinePromoFragment();
        // The callback is kept in this field; ExhibitionFragmentPagerAdapter hands it again to a
        // fragment the system has recreated.
        fragment.mPageChange = pageChange;

        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_exhibition_online_promo, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // Shown before the request starts and dismissed in onNext or onError; onCompleted does
        // nothing, so those two paths must each close it.
        showProgressDialog();
        //初始化
        mAdapter = new StatusRecyclerViewAdapter<>(new ExhibitionMainAdapter(this), mContext);
        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        // preHandle is applied to the stream before subscribing; the subscriber only ever sees its
        // output.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class)
                .getShowHome()
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<ExhibitionMainBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(ExhibitionMainBean exhibitionMainBean) {
                        dismissProgressDialog();
                        // Replaces the adapter's whole list with the promo lists from the response
                        // data.
                        setOnlinePromoList(exhibitionMainBean.getData().getPromoLists());
                    }
                });
    }

    private void setOnlinePromoList(List<ShowExtendModel> models) {
        mAdapter.setList(models);
    }

    /**
     * Both bar hooks are empty, so this fragment leaves the bottom bar as it is.
     */
    @Override
    protected void hideBottomBar() {

    }

    @Override
    protected void showBottomBar() {

    }

    @Override
    protected String getTitle() {
        return "招生展";
    }

    @Override
    public void toOnlinePromo(ShowExtendModel showExtendModel) {
        Analytics.addEvent("线上渠道申请");
        // The constant is the receiver of equals, so a null state is not an error and falls to the
        // else branch. For example state "2" opens ExtendPromoInfoFragment with the whole model,
        // while "0" or null opens CompleteInfoFragment with only the promo id and title.
        if ("1".equals(showExtendModel.getState()) || "2".equals(showExtendModel.getState())) {
            mPageChange.changePage(ExtendPromoInfoFragment.getNewInstance(showExtendModel));
        } else {
            mPageChange.changePage(CompleteInfoFragment.getNewInstance(showExtendModel.getPromoId(), showExtendModel.getTitle()));
        }
    }

    /**
     * Implemented by the host that owns navigation; changePage receives the fragment to show next.
     */
    interface PageChange {
        void changePage(SupportFragment fragment);
    }
}
