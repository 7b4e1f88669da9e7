/*
 * Shows one known item as a web page with like and dislike buttons. The model is restored from the
 * arguments in onCreate. ViewFound builds a KnownDetailPresenter, whose constructor registers
 * itself through setPresenter, then starts it to load the current like state. It loads the item's
 * URL into a JavaScript-enabled WebView, copies the page title to the action bar once loading
 * finishes, and forwards throttled button taps to the presenter. The presenter answers through
 * setLikeStatue and setDislikeStatue.
 */
package com.quataro.zaoshengbao.known;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.KnownModel;
import com.quataro.zaoshengbao.databinding.FragmentKnownDetailBinding;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;

import rx.functions.Action1;

public class KnownDetailFragment extends BaseFragment implements KnownDetailContract.View {
    /**
     * Key for the serialized model in the arguments bundle.
     */
    private static final String KNOWN_MODEL = "known_model";

    private KnownModel mKnownModel;
    private FragmentKnownDetailBinding mBinding;
    private KnownDetailContract.Presenter mPresenter;

    /**
     * 新实例
     *
     * @return KnownDetailFragment
     */
    public static KnownDetailFragment getNewInstance(@NonNull KnownModel knownModel) {
        KnownDetailFragment knownDetailFragment = new KnownDetailFragment();
        // The model also goes in the arguments, so a fragment the system recreates reads it back in
        // onCreate.
        knownDetailFragment.mKnownModel = knownModel;
        Bundle args = new Bundle();
        args.putSerializable(KNOWN_MODEL, knownModel);
        knownDetailFragment.setArguments(args);
        return knownDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the field set in getNewInstance with the copy from the arguments, which is
        // the only copy a recreated fragment has.
        if (getArguments() != null) mKnownModel = (KnownModel) getArguments().getSerializable(KNOWN_MODEL);
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_known_detail, container, false);

        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The new presenter is not stored here; its constructor calls setPresenter, which fills
        // mPresenter, so the next line relies on this order.
        new KnownDetailPresenter(this, mKnownModel);
        // Fetches the saved like state, which arrives later through the two setter methods.
        mPresenter.start();
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mBinding.webView.loadUrl(mKnownModel.getUrl());
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Assumes the host activity is a SupportActivity; the title is set only when it
                // has an action bar.
                ActionBar actionBar = ((SupportActivity) mActivity).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(view.getTitle());
                }
            }
        });

        //like
        RxView.clicks(mBinding.likeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst passes only the first tap in each one-second window to the
                    // presenter; the dislike button below works the same way.
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.likeClick();
                    }
                });

        //dislike
        RxView.clicks(mBinding.dislikeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.dislikeClick();
                    }
                });
    }

    @Override
    public void setLikeStatue(boolean isSelected) {
        // Only the selected flag changes; the layout decides how a selected button looks.
        mBinding.likeBtn.setSelected(isSelected);
    }

    @Override
    public void setDislikeStatue(boolean isSelected) {
        mBinding.dislikeBtn.setSelected(isSelected);
    }

    @Override
    public void setPresenter(@NonNull KnownDetailContract.Presenter presenter) {
        // Called from the presenter's constructor, not by this fragment.
        mPresenter = presenter;
    }
}
