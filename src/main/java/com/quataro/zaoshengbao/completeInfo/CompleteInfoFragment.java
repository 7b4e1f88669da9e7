/*
 * Collects a branch's license image, name, phone and location, then registers the branch for an
 * extended promotion. On view creation, stored values are loaded from shared preferences and bound
 * through an observable Info, and clicks on the image and delete views are wired up. Picking an
 * image starts an ACTION_PICK activity, resolves the returned Uri to a File and uploads it,
 * keeping the server URL in img. Saving validates every field, updates the branch info on the
 * server, persists it locally, then calls addExtendPromo and opens ExtendPromoAnsFragment with the
 * response's getDated value and the title.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.AddExtendPromoBean;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.UpimgBean;
import com.quataro.zaoshengbao.databinding.FragmentCompleteInfoBinding;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.IntentUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import moe.renbezo.rx_utils.RxFileUtils;

import rx.Subscriber;
import rx.functions.Action1;

public class CompleteInfoFragment extends BaseFragment {

    /**
     * Preference file and keys are shared with CompleteInfoForShowFragment, which reads the branch
     * name and location through these same constants, so changing a value here changes what both
     * screens see.
     */
    public static final String SHARE_PREFENCE_FILE = "user";
    public static final String SHARE_PREFENCE_BRANCH_NAME = "branch_name";
    public static final String SHARE_PREFENCE_PHONE = "phone";
    public static final String SHARE_PREFENCE_LOCATION = "location";
    public static final String SHARE_PREFENCE_LICENSE = "license";
    public static final String SHARE_PREFENCE_SHOW_ID = "show_id";
    private FragmentCompleteInfoBinding mBinding;
    private String extendPromoID;
    private String extendPromoTitle;
    /**
     * Server URL of the license image, or null or empty when there is none. doSave stops while it
     * is empty and otherwise sends it to addExtendPromo.
     */
    private String img;
    private Info mInfo = new Info();

    /**
     * A public no-argument constructor lets the system recreate the fragment; the fields set by
     * getNewInstance are then restored from the arguments in onCreate.
     */
    public CompleteInfoFragment() {
    }

    /**
     * The ID is sent with addExtendPromo. The title is only passed on to the answer screen. Both
     * also go in the arguments, so that a fragment the system recreates has them too.
     */
    public static CompleteInfoFragment getNewInstance(String extendPromoID, String extendPromoTitle) {
        CompleteInfoFragment instance = new CompleteInfoFragment();
        instance.extendPromoID = extendPromoID;
        instance.extendPromoTitle = extendPromoTitle;
        Bundle args = new Bundle();
        args.putString("extendPromoID", extendPromoID);
        args.putString("extendPromoTitle", extendPromoTitle);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_complete_info, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick carries a Uri in data, so every other result is dropped before
        // data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Matches the request code that doSelectImg passes when it launches the picker.
            case 24: {
                RxFileUtils.getFileUrlWithAuthority(mContext, data.getData())
                        .subscribe(new Subscriber<File>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                showMessage(e.getMessage());
                            }

                            @Override
                            public void onNext(File file) {
                                // The local file is shown at 0.3 alpha as an in-progress preview.
                                // Only a successful upload in doUploadImg restores full opacity.
                                Glide.with(_mActivity).load(file).into(mBinding.uploadImg);
                                mBinding.uploadImg.setAlpha(0.3f);
                                doUploadImg(file);
                            }
                        });
            }
            break;
        }
    }

    @Override
    protected void ViewFound(View view) {
        mBinding.setInfo(mInfo);

        // throttleFirst passes the first click and ignores any others for the next second, so a
        // double tap opens a single picker.
        RxView.clicks(mBinding.uploadImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        doSelectImg();
                    }
                });

        RxView.clicks(mBinding.deleteImg)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        doDeleteImg();
                    }
                });

        getInfoFromSharePref();
    }

    private void getInfoFromSharePref() {
        SharedPreferences sharedPref = mContext.getSharedPreferences(SHARE_PREFENCE_FILE, Context.MODE_PRIVATE);
        mInfo.name.set(sharedPref.getString(SHARE_PREFENCE_BRANCH_NAME, ""));
        mInfo.location.set(sharedPref.getString(SHARE_PREFENCE_LOCATION, ""));
        mInfo.phone.set(sharedPref.getString(SHARE_PREFENCE_PHONE, ""));
        // The stored license URL also goes into img, so an image uploaded on an earlier visit
        // satisfies doSave without a new upload.
        img = sharedPref.getString(SHARE_PREFENCE_LICENSE, "");

        // With no stored URL, the layout's own image is left in place.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(_mActivity).load(img).into(mBinding.uploadImg);
        }
    }

    private void doUploadImg(final File file) {
        // The dialog is dismissed in both onError and onNext, because onCompleted does nothing.
        showProgressDialog("上传图片中");

        RetrofitNetwork.getInstance()
                .uploadPic(file)
                .compose(RetrofitNetwork.<UpimgBean>preHandle())
                .subscribe(new Subscriber<UpimgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure img keeps its earlier value and the preview stays at 0.3
                        // alpha, so doSave still sees whatever URL was there before.
                        showMessage(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(UpimgBean upimgBean) {
                        dismissProgressDialog();
                        Glide.with(_mActivity).load(file).into(mBinding.uploadImg);
                        // img switches to the server URL only here, and the same URL is stored
                        // under the license key so the next visit restores it.
                        img = upimgBean.getData().getUrl();
                        mBinding.uploadImg.setAlpha(1.0f);

                        SharedPreferences sharedPref = mContext.getSharedPreferences(SHARE_PREFENCE_FILE, Context.MODE_PRIVATE);
                        sharedPref.edit().putString(SHARE_PREFENCE_LICENSE, upimgBean.getData().getUrl()).apply();
                    }
                });
    }

    private void doDeleteImg() {
        // Only the in-memory URL is cleared. The license key in preferences is left as it is, so
        // getInfoFromSharePref loads that image again the next time the view is built.
        mBinding.uploadImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_add_image));
        mBinding.uploadImg.setAlpha(1.0f);
        img = null;
    }

    private void doSelectImg() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        IntentUtils.startIntentForResult(photoPickerIntent, mFragment, 24);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the ID and title after the system recreates the fragment, when the instance
        // fields set by getNewInstance are empty. A null arguments bundle leaves both fields
        // unchanged.
        if (getArguments() != null) {
            extendPromoID = getArguments().getString("extendPromoID");
            extendPromoTitle = getArguments().getString("extendPromoTitle");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_complete_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save: {
                // The save item is consumed by returning true below; every other item goes to the
                // superclass.
                doSave();
            } break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void doSave() {
        // Checks run in order (license image, name, phone, location) and stop at the first gap, so
        // only one message shows at a time.
        if (TextUtils.isEmpty(img)) {
            showMessage("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(mInfo.name.get())) {
            showMessage("请填写机构名称");
            return;
        }
        if (TextUtils.isEmpty(mInfo.phone.get())) {
            showMessage("请填写联系方式");
            return;
        }
        if (TextUtils.isEmpty(mInfo.location.get())) {
            showMessage("请填写机构地址");
            return;
        }

        Analytics.addEvent("线上渠道完善信息");

        // One dialog spans both requests. Either request's error dismisses it, and so does success
        // of the second, but nothing dismisses it in between.
        showProgressDialog();
        RetrofitNetwork.getInstance()
                .retrofit
                .create(RetrofitApi.userInfo.class)
                .updateBranchInfo(mInfo.name.get(), mInfo.location.get(), mInfo.phone.get())
                .compose(RetrofitNetwork.<BaseBean>preHandle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Local values are written only after the server accepts the branch
                        // update.
                        SharedPreferences sharedPref = mContext.getSharedPreferences(SHARE_PREFENCE_FILE, Context.MODE_PRIVATE);
                        sharedPref.edit()
                                .putString(SHARE_PREFENCE_BRANCH_NAME, mInfo.name.get())
                                .putString(SHARE_PREFENCE_PHONE, mInfo.phone.get())
                                .putString(SHARE_PREFENCE_LOCATION, mInfo.location.get())
                                .apply();

                        // Nested inside the first onNext, so addExtendPromo starts only after
                        // updateBranchInfo succeeds. If this second call fails, the branch info is
                        // already saved on the server and locally.
                        RetrofitNetwork.getInstance()
                                .retrofit
                                .create(RetrofitApi.exhibition.class)
                                .addExtendPromo(extendPromoID, img)
                                .compose(RetrofitNetwork.<AddExtendPromoBean>preHandle())
                                .subscribe(new Subscriber<AddExtendPromoBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        showMessage(e.getMessage());
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void onNext(AddExtendPromoBean addExtendPromoBean) {
                                        dismissProgressDialog();
                                        // The answer screen gets the response's getDated value and
                                        // the title held since getNewInstance or onCreate.
                                        replaceFragment(ExtendPromoAnsFragment.getNewInstance(addExtendPromoBean.getData().getDated(), extendPromoTitle), true);
                                    }
                                });
                    }
                });
    }

    /**
     * Observable holder bound to the layout; getInfoFromSharePref fills the three values and
     * doSave reads them.
     */
    public class Info extends BaseObservable {
        public ObservableField<String> name = new ObservableField<>();
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> location = new ObservableField<>();
    }
}
