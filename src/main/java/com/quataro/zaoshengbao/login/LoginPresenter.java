/*
 * Checks login input, calls the main API to log in or to ask for a sign code, and drives the login
 * view from the replies. A successful login dismisses the progress dialog, opens the main page,
 * and tags crash reports with the phone number. It then fires callStart to send device
 * identifiers, and that call's outcome is ignored. A successful sign-code request shows a
 * confirmation and starts the view's resend countdown.
 */
package com.quataro.zaoshengbao.login;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.DeviceUtils;

import rx.Subscriber;

class LoginPresenter implements LoginContract.Presenter {
    @NonNull
    private final LoginContract.View mView;

    LoginPresenter(@NonNull LoginContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void Login(final String phoneNumber, String signCode) {
        // Only lengths are checked. A phone number under 8 characters or a code under 4 is
        // rejected without a network call, so "1234567" fails.
        if (phoneNumber.length() < 8 || signCode.length() < 4) {
            mView.showMessage(R.string.phone_number_or_sign_code_error);
        } else {
            mView.showProgressDialog();
            RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class)
                    .login(phoneNumber, signCode)
                    .compose(RetrofitNetwork.<BaseBean>preHandle())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showMessage(e);
                            mView.dismissProgressDialog();
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            mView.dismissProgressDialog();
                            mView.toMainPage();

                            Crashlytics.setUserIdentifier(phoneNumber);

                            // callStart runs after navigation and makes no view calls, so it does
                            // not depend on the login screen still being shown.
                            callStart();
                        }
                    });
        }
    }

    private void callStart() {
        // Sends the device UUID and the id returned by DeviceUtils.getLeanCloudID. Nothing is
        // shown to the user on success or on error.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class)
                .start(DeviceUtils.getUUID(), DeviceUtils.getLeanCloudID())
                .compose(RetrofitNetwork.<BaseBean>preHandle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {

                    }
                });
    }

    @Override
    public void getSignCode(String phoneNumber) {
        // Only a length check is made. No progress dialog is shown for this request, which is why
        // onError only shows the message.
        if (phoneNumber.length() < 8) {
            mView.showMessage(R.string.phone_number_error);
        } else {
            // This request goes through RetrofitNetwork's own getSignCode rather than an API
            // interface made with retrofit.create.
            RetrofitNetwork.getInstance().getSignCode(phoneNumber)
                    .compose(RetrofitNetwork.<BaseBean>preHandle())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showMessage(e.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean baseBean) {
                            mView.showMessage(R.string.sign_code_send);
                            mView.setSignCodeCountDown();
                        }
                    });
        }

    }
}
