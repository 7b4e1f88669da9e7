/*
 * Shows the about screen and opens one of two bundled HTML pages, the service license or the
 * open-source license, in WebViewActivity when its entry is tapped. The page is passed under the
 * "URL_LOAD" extra as an address inside the app's packaged assets. Each tap stream is throttled to
 * one event per second, so a quick double tap starts the activity once.
 */
package com.quataro.zaoshengbao.userCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.webview.WebViewActivity;
import com.quataro.zaoshengbao.databinding.FragmentAboutBinding;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AboutFragment extends BaseFragment {
    private FragmentAboutBinding mBinding;

    public static AboutFragment getNewInstance() {
        return new AboutFragment();
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // The subscriptions use the binding inflated in CreateView, so CreateView must have run
        // before ViewFound.
        RxView.clicks(mBinding.serviceLicense)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The address points into the app's packaged assets, so the page loads
                        // without a network request.
                        intent.putExtra("URL_LOAD", "file:///android_asset/service_license.html");
                        startActivity(intent);
                    }
                });

        RxView.clicks(mBinding.openSourceLicense)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // Same launch path as the service license entry, differing only in the
                        // asset page.
                        intent.putExtra("URL_LOAD", "file:///android_asset/license.html");
                        startActivity(intent);
                    }
                });
    }
}
