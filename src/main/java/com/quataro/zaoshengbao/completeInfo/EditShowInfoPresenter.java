/*
 * Presenter for the show-editing fragment. It holds the ShowModel being edited and sends
 * validation, preview and the profile check to EditInteractor. Adding an image is a three-step
 * chain across activity results: a pick (request 25) resolves to a file and starts a crop, and the
 * crop result (request 26) shows the image and uploads it. The cropped file's Uri is kept in
 * croppedImg between those two results, and the server URL returned by the upload becomes the
 * model's logo.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.quataro.zaoshengbao.ApplicationEx;
import com.quataro.zaoshengbao.bean.ShowModel;
import com.quataro.zaoshengbao.bean.UpimgBean;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.IntentUtils;

import java.io.File;
import java.net.URI;

import moe.renbezo.rx_utils.RxFileUtils;

import rx.Subscriber;

class EditShowInfoPresenter implements EditShowInfoContract.Presenter {

    @NonNull
    private EditShowInfoContract.View mView;

    private ShowModel mShowInfo;

    /**
     * Registering with the view here means creating the presenter is enough to connect the two. No
     * separate setter call is needed.
     */
    EditShowInfoPresenter(@NonNull EditShowInfoContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void selectImage(Fragment fragment) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        // 25 is the request code that onResult treats as "image picked".
        IntentUtils.startIntentForResult(photoPickerIntent, fragment, 25);
    }

    @Override
    public void deleteImage() {
        mView.deleteImage();
        // The logo becomes an empty string rather than null, and checkInfo treats both as missing.
        // Clearing croppedImg makes any later crop result for the old file do nothing.
        mShowInfo.setLogo("");
        croppedImg = null;
    }

    private boolean checkInfo() {
        return EditInteractor.checkInfo(mShowInfo, mView);
    }

    @Override
    public void preView() {
        EditInteractor.preView(mShowInfo, mView);
    }

    @Override
    public void setShowModel(@NonNull ShowModel showModel) {
        // The fragment renders and edits this same instance, so its changes are seen by checkInfo
        // and preView.
        mShowInfo = showModel;
        mView.setShowInfo(showModel);
    }

    @Override
    public Bundle saveInfoToBundle(String argName) {
        return EditInteractor.saveInfoToBundle(argName, mShowInfo);
    }

    /**
     * Set when a crop starts and read when the crop result arrives. It is null when the cache file
     * could not be created or the image was deleted.
     */
    private Uri croppedImg;

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and crops are ignored, so croppedImg keeps its previous value.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // 选择图片
            case 25:
                // The picked content Uri is resolved to a File, and first() ensures only one crop
                // is started.
                RxFileUtils.getFileUrlWithAuthority(ApplicationEx.getInstance(), data.getData())
                        .first()
                        .subscribe(new Subscriber<File>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showMessage(e.getMessage());
                            }

                            @Override
                            public void onNext(File file) {
                                croppedImg = mView.toCrop(file);
                            }
                        });
                break;
            // 裁剪图片
            case 26:
                if (croppedImg != null) {
                    // croppedImg is a file Uri, so it is converted back to a filesystem path for
                    // the upload.
                    File imgFile = new File(URI.create(croppedImg.toString()));
                    mView.setImageUrl(croppedImg.toString(), false);
                    doUploadImg(imgFile.getAbsolutePath());
                }
                break;
        }
    }

    private void needCompleteInfo() {
        EditInteractor.needCompleteInfo(mView);
    }

    @Override
    public void start() {
        //执行检查
        needCompleteInfo();
    }

    /**
     * 上传图片
     */
    private void doUploadImg(final String imageFile) {
        // The dialog is dismissed on both success and error. onCompleted does nothing.
        mView.showProgressDialog("上传图片中");
        RetrofitNetwork.getInstance()
                .uploadPic(new File(imageFile))
                .compose(RetrofitNetwork.<UpimgBean>preHandle())
                .subscribe(new Subscriber<UpimgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(UpimgBean upimgBean) {
                        mView.dismissProgressDialog();
                        mView.setImageUrl(imageFile, true);
                        // The view shows the local file, but the model stores the server URL. If
                        // the upload fails, the logo keeps its earlier value.
                        mShowInfo.setLogo(upimgBean.getData().getUrl());
                    }
                });
    }
}
