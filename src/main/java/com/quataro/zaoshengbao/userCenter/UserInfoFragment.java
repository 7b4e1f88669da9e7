/*
 * Shows the current user's profile through data binding, lets them change the avatar, and saves
 * edits when they leave. start binds either the model passed to getNewInstance or one fetched from
 * the server, and records its hash. A click on the avatar goes through three steps: the image
 * picker result, then toCrop, then the crop result in onActivityResult, then doUploadImg, which
 * replaces the teacher logo with the uploaded URL. On back or save, onBackPressedSupport compares
 * the hash, checks the required fields and sends two update requests. The options menu offers
 * logout after a confirmation.
 */
package com.quataro.zaoshengbao.userCenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.ApplicationEx;
import com.quataro.zaoshengbao.BaseFragment;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.UpimgBean;
import com.quataro.zaoshengbao.bean.UserInfoBean;
import com.quataro.zaoshengbao.bean.UserInfoModel;
import com.quataro.zaoshengbao.databinding.FragmentUserInfoBinding;
import com.quataro.zaoshengbao.login.LoginActivity;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.IntentUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import moe.renbezo.baseutils.network.cookies.MyCookiesManager;
import moe.renbezo.baseutils.utils.FileUtils;
import moe.renbezo.rx_utils.RxFileUtils;

import rx.Subscriber;
import rx.functions.Action1;

public class UserInfoFragment extends BaseFragment {
    public static final String USER_INFO_PREF_FILE_NAME = "user_info";
    public static final String USER_INFO_FACE = "face";
    public static final String USER_INFO_BRANCH = "branch";
    public static final String USER_INFO_POSITION = "position";
    public static final String USER_INFO_NAME = "name";
    private FragmentUserInfoBinding mBinding;
    /**
     * Profile being edited. It is null until it is passed in or fetched by start, and the upload
     * path and the save path both read and change it.
     */
    private UserInfoModel user;
    private Uri croppedImage = null;
    /**
     * Hash of user taken when it is bound in start. onBackPressedSupport compares it with the
     * current hash to decide whether anything needs saving.
     */
    private int hash;
    /**
     * With null, start fetches the profile from the server. With a model, start binds it directly
     * and sends no request. Either way the model is held only in this field.
     */
    public static UserInfoFragment getNewInstance(@Nullable UserInfoModel user) {
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.user = user;
        return fragment;
    }

    @Override
    protected View CreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void ViewFound(View view) {
        // Runs before the click handlers are set, so the binding already has a user whenever one
        // was passed in.
        start();
        // throttleFirst passes on only the first click in each one-second window, so a double tap
        // does not save twice. Save reuses the back path, which validates and uploads.
        RxView.clicks(mBinding.saveBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        UserInfoFragment.this.onBackPressedSupport();
                    }
                });
        RxView.clicks(mBinding.userFaceLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        IntentUtils.startIntentForResult(photoPickerIntent, mFragment, IntentUtils.USER_INFO_FRAGMENT_SELECT_IMG);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks or crops are ignored entirely, so croppedImage and user stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IntentUtils.USER_INFO_FRAGMENT_SELECT_IMG:
                    // Turns the picked content Uri into a File. first() takes a single emission,
                    // so toCrop runs at most once per pick, and a failure only shows the error
                    // text.
                    RxFileUtils.getFileUrlWithAuthority(ApplicationEx.getInstance(), data.getData()).first().subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(File file) {
                            toCrop(file);
                        }
                    });
                    break;
                case IntentUtils.USER_INFO_FRAGMENT_CROP_IMG:
                    // croppedImage is set by toCrop after the crop screen starts. It is null when
                    // the cache file could not be created. user is null when the profile never
                    // arrived, and then there is no profile to put the picture on.
                    if (croppedImage != null && user != null) {
                        // croppedImage was built with Uri.fromFile, so it is a file: URI that
                        // URI.create and the File constructor accept.
                        File cropped =new File(URI.create(croppedImage.toString()));
                        // The local path is set first and replaced by the uploaded URL in
                        // doUploadImg. If the upload fails, the earlier logo is put back.
                        String logo = user.getTeacherLogo();
                        user.setTeacherLogo(cropped.getAbsolutePath());
                        doUploadImg(cropped.getAbsolutePath(), logo);
                    }
                    break;
                default:
                    // Request codes this fragment does not own go to the base class unchanged.
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Writes the crop output to a cache file named "corp-" plus the source name, so photo.jpg
     * becomes corp-photo.jpg. Aspect 1:1 forces a square avatar, and the result returns under
     * USER_INFO_FRAGMENT_CROP_IMG.
     */
    private void toCrop(File image) {
        try {
            File ans = FileUtils.getCacheFile("corp-" + image.getName());
            Crop.of(Uri.fromFile(image), Uri.fromFile(ans)).withAspect(1, 1).start(mContext, mFragment, IntentUtils.USER_INFO_FRAGMENT_CROP_IMG);
            // Stored here so that the later crop result in onActivityResult knows which file to
            // upload.
            croppedImage = Uri.fromFile(ans);
        } catch (IOException e) {
            e.printStackTrace();
            // A null value makes the crop-result branch skip the upload.
            croppedImage = null;
        }
    }

    /**
     * The progress dialog is dismissed on both success and error. On success the server URL
     * overwrites the teacher logo; on error the earlier logo comes back.
     */
    private void doUploadImg(String imageFile, final String logo) {
        // The dialog stays up until the upload either emits or fails. Both of those callbacks
        // dismiss it.
        showProgressDialog("上传图片中");
        RetrofitNetwork.getInstance().uploadPic(new File(imageFile))
                .compose(RetrofitNetwork.<UpimgBean>preHandle())
                .subscribe(new Subscriber<UpimgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        dismissProgressDialog();
                        user.setTeacherLogo(logo);
                    }

                    @Override
                    public void onNext(UpimgBean upimgBean) {
                        dismissProgressDialog();
                        // The server URL becomes the logo that onBackPressedSupport sends with
                        // updateUserInfo, but only if the profile is saved on back.
                        user.setTeacherLogo(upimgBean.getData().getUrl());
                    }
                });
    }


    private void doLogout() {
        // Clearing cookies drops the session, and NEW_TASK with CLEAR_TASK removes every activity
        // in the task, so back cannot return to the logged-in screens.
        MyCookiesManager.clearAllCookies();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The fetched branch records the hash before binding. The passed-in branch binds first and
     * then hashes. Either way the hash reflects the model as bound.
     */
    private void start() {
        if(user==null) {
            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class).getUserInfo()
                    .compose(RetrofitNetwork.<UserInfoBean>preHandle())
                    .subscribe(new Subscriber<UserInfoBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(UserInfoBean userInfoBean) {
                            // The profile sits two levels deep in the response, under data and
                            // then userinfo.
                            user = userInfoBean.getData().getUserinfo();
                            hash = user.hashCode();
                            mBinding.setUser(user);
                        }
                    });
        } else {
            mBinding.setUser(user);
            hash = user.hashCode();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // With no loaded profile, or with an unchanged hash, nothing is sent and back proceeds
        // normally.
        if(user != null && hash != user.hashCode()) {
            // The fields are checked in order: name (teacher title), position, branch title, then
            // branch address. The first empty one shows its message and returns true, which
            // consumes the back press and keeps the user on the page.
            if(TextUtils.isEmpty(user.getTeacherTitle())) {
                showMessage(R.string.pls_input_name);
                return true;
            }

            if(TextUtils.isEmpty(user.getPosition())) {
                showMessage(R.string.pls_input_position);
                return true;
            }

            if(TextUtils.isEmpty(user.getBranchTitle())) {
                showMessage(R.string.pls_input_branch_title);
                return true;
            }

            if(TextUtils.isEmpty(user.getBranchAddr())) {
                showMessage(R.string.pls_input_address);
                return true;
            }

            // This request and updateBranchInfo are sent independently and not chained. The method
            // then returns at once through super, so leaving the page does not wait for either
            // result.
            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class).updateUserInfo(user.getBranchTitle(),
                    user.getTeacherTitle(),
                    user.getPosition(),
                    user.getTeacherLogo())
                    .compose(RetrofitNetwork.<BaseBean>preHandle())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            // Caches the saved fields under the same preference file and keys that
                            // SharedPreferencesUtils.saveUser uses. Position is written here only.
                            SharedPreferences sharedPref = ApplicationEx.getInstance().getSharedPreferences(USER_INFO_PREF_FILE_NAME, Context.MODE_PRIVATE);
                            sharedPref.edit()
                                    .putString(USER_INFO_POSITION, user.getPosition())
                                    .putString(USER_INFO_BRANCH, user.getBranchTitle())
                                    .putString(USER_INFO_NAME, user.getTeacherTitle())
                                    .putString(USER_INFO_FACE, user.getTeacherLogo())
                                    .apply();
                        }
                    });

            // The branch address is sent only through this call, and the third argument is passed
            // as null.
            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.userInfo.class).updateBranchInfo(
                    user.getBranchTitle(),
                    user.getBranchAddr(),
                    null
            )
                    .compose(RetrofitNetwork.<BaseBean>preHandle())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {

                        }
                    });
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the logout item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_user_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.logout:
                // Logout runs only on the positive button. The null listener on cancel just closes
                // the dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("确定要退出么？")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                doLogout();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
                // Returning true marks the logout item as handled, so no other handler sees it.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
