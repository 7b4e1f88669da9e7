/*
 * Loads the current user's info and keeps it in mUserinfo, so start reuses it on later calls
 * instead of requesting again, and getUserInfo and getQRCode read it. start shows a progress
 * dialog before choosing; in the request path the dialog is dismissed in both the error and
 * success callbacks. getQRCode requests the invite address and forwards it to the view together
 * with the cached teacher title, or an empty string when no info has loaded.
 */
package com.quataro.zaoshengbao.userCenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.bean.QrCodeUrl;
import com.quataro.zaoshengbao.bean.UserInfoBean;
import com.quataro.zaoshengbao.bean.UserInfoModel;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

class UserCenterFragmentPresenter implements UserCenterFragmentContract.Presenter {

    /**
     * Set only by a successful response; it stays null after an error, so the next start sends the
     * request again.
     */
    @Nullable
    private UserInfoModel mUserinfo;
    @NonNull
    private final UserCenterFragmentContract.View mView;

    UserCenterFragmentPresenter(@NonNull UserCenterFragmentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.showProgressDialog();
        // With cached info the view is updated synchronously and no request is made.
        if (mUserinfo != null)
            mView.setUserInfo(mUserinfo);
        else
            RetrofitNetwork.getInstance().retrofit
                    .create(RetrofitApi.userInfo.class)
                    .getUserInfo()
                    .compose(RetrofitNetwork.<UserInfoBean>preHandle())
                    .subscribe(new Subscriber<UserInfoBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showMessage(e.getMessage());
                            mView.dismissProgressDialog();
                        }

                        @Override
                        public void onNext(UserInfoBean userInfoBean) {
                            // The dialog is dismissed before the info is stored and shown.
                            mView.dismissProgressDialog();
                            mUserinfo = userInfoBean.getData().getUserinfo();
                            mView.setUserInfo(mUserinfo);
                        }
                    });

    }

    @Override
    public void getQRCode() {
        // Sent on every tap; the address is not cached.
        RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.main.class)
                .getInviteUrl()
                .compose(RetrofitNetwork.<QrCodeUrl>preHandle())
                .subscribe(new Subscriber<QrCodeUrl>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(QrCodeUrl qrCodeUrl) {

                        // With no user info loaded yet, the title falls back to "", so the QR
                        // screen can open before start's request returns.
                        mView.toMyQrCode(qrCodeUrl.getData().getUrl(), mUserinfo == null ? "" : mUserinfo.getTeacherTitle());
                    }
                });
    }

    @Nullable
    @Override
    public UserInfoModel getUserInfo() {
        return mUserinfo;
    }
}
