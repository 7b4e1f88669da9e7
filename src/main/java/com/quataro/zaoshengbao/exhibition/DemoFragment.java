/*
 * Shows a template's preview page in a WebView, with a button that opens that template's editor.
 * getNewInstance stores the template both in fields and in the arguments. onCreate reloads the
 * fields from the arguments, and ViewFound then loads the URL, enables JavaScript and wires the
 * button. The action bar title starts as the loading string and becomes the page title when
 * loading finishes, and toCustom picks the editor from the template's function value.
 */
package com.quataro.zaoshengbao.exhibition;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.ShowTemplateModel;
import com.quataro.zaoshengbao.completeInfo.EditEventInfoFragment;
import com.quataro.zaoshengbao.completeInfo.EditShowInfoFragment;
import com.quataro.zaoshengbao.databinding.FragmentDemoBinding;

import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;

import rx.functions.Action1;

public class DemoFragment extends BaseFragment {

    private FragmentDemoBinding mBinding;

    private String url;

    private ShowTemplateModel mTemplate;

    /**
     * The template also goes in the arguments, so that a fragment the system recreates has its URL
     * and template too.
     */
    public static DemoFragment getNewInstance(ShowTemplateModel model) {
        DemoFragment fragment = new DemoFragment();
        // onCreate overwrites these fields from the arguments, which hold the same template.
        fragment.url = model.getUrl();
        fragment.mTemplate = model;
        Bundle args = new Bundle();
        args.putSerializable("template", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTemplate = (ShowTemplateModel) getArguments().getSerializable("template");
            // The URL is always taken from the template, so the two fields stay in step.
            url = mTemplate.getUrl();
        }
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_demo, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void ViewFound(View view) {
        mBinding.webView.loadUrl(url);
        // JavaScript and automatic window opening are switched on for the page in this WebView.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        RxView.clicks(mBinding.customBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                toCustom();
            }
        });

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page can finish loading after the fragment has been detached, and isAdded
                // skips the title update in that case.
                if (isAdded()) {
                    // Casts the host to SupportActivity; when it has no action bar, the title is
                    // left unchanged.
                    ActionBar actionbar = ((SupportActivity) mActivity).getSupportActionBar();
                    if (actionbar != null)
                        actionbar.setTitle(view.getTitle());
                }
            }
        });
    }

    @Override
    protected String getTitle() {
        // Placeholder title, shown until onPageFinished sets the page's own title.
        return getString(R.string.loading);
    }

    /**
     * function 为 "2" 时进入活动信息编辑，否则进入展会信息编辑
     */
    private void toCustom() {
        // Only the exact string "2" selects the event editor; any other value, null included,
        // opens the show editor. Both editors receive the whole template.
        if ("2".equals(mTemplate.getFunction())) {
            replaceFragment(EditEventInfoFragment.getNewInstance(mTemplate), true);
        } else {
            replaceFragment(EditShowInfoFragment.getNewInstance(mTemplate), true);
        }
    }
}
