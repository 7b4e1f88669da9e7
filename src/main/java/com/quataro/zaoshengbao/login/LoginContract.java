/*
 * Pairs the login view with its presenter. The presenter checks input and sends login and
 * sign-code requests, and the view moves to the main page or starts the resend countdown.
 */
package com.quataro.zaoshengbao.login;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;

interface LoginContract {
    interface View extends BaseView<Presenter> {
        void toMainPage();

        void setSignCodeCountDown();
    }

    interface Presenter extends BasePresenter {
        void Login(String phoneNumber, String signCode);

        void getSignCode(String phoneNumber);
    }
}
