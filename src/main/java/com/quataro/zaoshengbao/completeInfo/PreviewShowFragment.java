/*
 * Shows a server-rendered preview of a ShowModel in a WebView, then publishes it and offers the
 * result for sharing. ViewFound sends the model's fields to the preview endpoint, writes the
 * returned HTML to a file off the main thread and loads that file in the WebView. The upload menu
 * item runs doUpload on the first tap. doUpload picks the event or the template path by
 * templateFunc, turns the reply into a ShareModel and opens the share sheet. After a successful
 * upload, isUploaded and shareData make later taps share the stored result, and the back key
 * clears the whole fragment back stack.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.AddExhibitionBean;
import com.quataro.zaoshengbao.bean.PreviewExhibitionBean;
import com.quataro.zaoshengbao.bean.ShareModel;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.databinding.FragmentDemoBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.ShareBottomSheet;

import java.io.File;

import moe.renbezo.rx_utils.RxFileUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PreviewShowFragment extends BaseFragment {

    private FragmentDemoBinding mBinding;

    private ShowModel mShowModel;
    /**
     * Set true only in doUpload's onNext, so a failed upload leaves the menu item uploading again
     * and the back key behaving normally.
     */
    private boolean isUploaded = false;

    /**
     * Null until the first successful upload; the menu handler checks for null before sharing it.
     */
    private ShareModel shareData = null;

    /**
     * The model also goes in the arguments, so that a fragment the system recreates has it for
     * ViewFound and doUpload too.
     */
    public static PreviewShowFragment getNewInstance(ShowModel model) {
        PreviewShowFragment fragment = new PreviewShowFragment();
        fragment.mShowModel = model;
        Bundle args = new Bundle();
        args.putSerializable("showModel", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because ViewFound and the request callbacks reach the
        // WebView and buttons through it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_demo, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void ViewFound(View view) {
        mBinding.customBtn.setVisibility(View.GONE);

        // Scripts run in the loaded preview page, and the page may open windows from script
        // without a user gesture.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The lesson list is sent as one JSON string built by Gson. subscribeOn moves the request
        // and the file write to the io scheduler, and observeOn brings only the result back to the
        // main thread, where loadUrl must run.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class)
                .previewShow(mShowModel.getTempletId(),
                        mShowModel.getTitle(),
                        mShowModel.getLogo(),
                        mShowModel.getMobile(),
                        mShowModel.getDesc(),
                        new Gson().toJson(mShowModel.getLesson()))
                .compose(RetrofitNetwork.preHandle())
                .subscribeOn(Schedulers.io())
                .map(new Func1<PreviewExhibitionBean, String>() {
                    @Override
                    public String call(PreviewExhibitionBean previewExhibitionBean) {
                        return previewExhibitionBean.getData().getTempletStr();
                    }
                }).flatMap(new Func1<String, Observable<File>>() {
            @Override
            public Observable<File> call(String s) {
                // Writes the template HTML under the name cache.html and emits the saved File.
                return RxFileUtils.SaveString(s, "cache.html");
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in the request, in preHandle or in the file write ends here as
                        // a message, and the WebView keeps whatever it showed before.
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(File file) {
                        // The page is loaded from a file URI rather than from the HTML string.
                        mBinding.webView.loadUrl(Uri.fromFile(file).toString());
                    }
                });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the model when the system recreates the fragment without going through
        // getNewInstance; ViewFound and doUpload both read mShowModel.
        if (getArguments() != null) mShowModel = (ShowModel) getArguments().getSerializable("showModel");
        // Without this the fragment's onCreateOptionsMenu is not called and the upload item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_preview_show, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.upload:
                // Only the first successful upload is sent; later taps reuse shareData and send
                // nothing to the server.
                if (!isUploaded) {
                    doUpload();
                } else {
                    if (shareData != null) shareUrl(shareData);
                }
                // Returning true marks the tap as handled, so the superclass does not see it.
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void doUpload() {
        // The dialog is dismissed in both onNext and onError, so each outcome that reaches the
        // subscriber closes it.
        showProgressDialog();
        Log.e("old shareModel: ", mShowModel.toString());

        Observable<ShareModel> observable;
        // "2".equals also copes with a null templateFunc, which takes the template branch like any
        // other value.
        if ("2".equals(mShowModel.getTemplateFunc())) { // 活动
            observable = EditInteractor.uploadEvent(mShowModel);
        } else { // 模板
            observable = uploadTemplate(mShowModel);
        }

        observable.subscribe(new Subscriber<ShareModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMessage(e.getMessage());
                dismissProgressDialog();
            }

            @Override
            public void onNext(ShareModel shareModel) {
                Log.e("shareModel: ", shareModel.toString());
                dismissProgressDialog();
                // The flag and shareData are stored before the share sheet opens, so a later tap
                // or back press sees the published state.
                isUploaded = true;
                shareData = shareModel;
                shareUrl(shareData);
            }
        });

    }

    private Observable<ShareModel> uploadTemplate(ShowModel model) {
        Observable<AddExhibitionBean> observable;

        // A null or empty showId means the show does not exist yet: addShow creates it from the
        // template id and records an analytics event. Otherwise updateShow edits the show by its
        // id and sends no template id.
        if (TextUtils.isEmpty(model.getShowId())) {
            Analytics.addEvent("机构定制发布");
            observable = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class)
                    .addShow(model.getTempletId(),
                            model.getTitle(),
                            model.getLogo(),
                            model.getMobile(),
                            model.getDesc(),
                            new Gson().toJson(model.getLesson()));  // 添加路演
        } else {
            observable = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.exhibition.class)
                    .updateShow(model.getShowId(),
                            model.getTitle(),
                            model.getLogo(),
                            model.getMobile(),
                            model.getDesc(),
                            new Gson().toJson(model.getLesson()));  // 更新路演
        }

        // Both branches are reduced to the same ShareModel by copying the four share fields from
        // the reply data.
        return observable.compose(RetrofitNetwork.preHandle())
                .map(new Func1<AddExhibitionBean, ShareModel>() {
                    @Override
                    public ShareModel call(AddExhibitionBean addShowBean) {
                        Log.e("add/up show", addShowBean.toString());
                        ShareModel result = new ShareModel();
                        result.setShareDesc(addShowBean.getData().getShareDesc());
                        result.setShareLogo(addShowBean.getData().getShareLogo());
                        result.setShareTitle(addShowBean.getData().getShareTitle());
                        result.setShareUrl(addShowBean.getData().getShareUrl());
                        return result;
                    }
                });
    }

    private void shareUrl(ShareModel shareModel) {
        // The sheet is built on the host activity and given the title, description, logo and URL
        // to share.
        ShareBottomSheet.getNewInstance(_mActivity)
                .ShareWeb(shareModel);
    }

    @Override
    public boolean onBackPressedSupport() {
        if (isUploaded) {
            // 弹出所有 Fragment
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            return super.onBackPressedSupport();
        }
        // Returning true tells the caller that the back press was handled here.
        return true;
    }
}
