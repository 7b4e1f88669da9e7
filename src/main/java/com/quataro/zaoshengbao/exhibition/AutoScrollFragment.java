/*
 * Shows one banner image as a pager page and forwards taps on it. getNewInstance puts the banner
 * model into the arguments bundle and keeps the click handler in a field. CreateView inflates the
 * image layout, and ViewFound then reads the model back, loads its logo with Glide and subscribes
 * to clicks on the root view. Each accepted tap records an analytics event and passes that same
 * model to the handler.
 */
package com.quataro.zaoshengbao.exhibition;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ExhibitionMainBean;
import com.quataro.zaoshengbao.databinding.ViewImageBinding;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AutoScrollFragment extends BaseFragment {

    /**
     * Arguments key: getNewInstance stores the serializable banner model under it and ViewFound
     * reads the model back.
     */
    public static final String BANNER_MODEL = "bannerModel";

    private ViewImageBinding mBinding;

    /**
     * 对点击的具体操作由 AutoScrollPagerAdapter.Onclick 决定
     */
    @NonNull
    private AutoScrollPagerAdapter.Onclick mOnclick;

    /**
     * The model goes into the bundle, so it must be Serializable. The click handler is set
     * straight on the instance and is not part of the arguments.
     */
    public static AutoScrollFragment getNewInstance(@NonNull ExhibitionMainBean.DataEntity.BannerListModel model, @NonNull AutoScrollPagerAdapter.Onclick onclick) {
        AutoScrollFragment fragment = new AutoScrollFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(BANNER_MODEL, model);
        fragment.setArguments(bundle);

        fragment.mOnclick = onclick;
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_image, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The model is read from the arguments, the only place getNewInstance stored it.
        final ExhibitionMainBean.DataEntity.BannerListModel bannerListModel = (ExhibitionMainBean.DataEntity.BannerListModel) getArguments().getSerializable(BANNER_MODEL);
        assert bannerListModel != null;
        Glide.with(mContext)
                .load(bannerListModel.getLogo())
                .into(mBinding.imageView);

        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a quick double tap calls clickBanner once.
        RxView.clicks(mBinding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Analytics.addEvent("Banner点击");
                mOnclick.clickBanner(bannerListModel);
            }
        });
    }

    @Override
    protected void hideBottomBar() {

    }

    @Override
    protected void showBottomBar() {

    }
}
