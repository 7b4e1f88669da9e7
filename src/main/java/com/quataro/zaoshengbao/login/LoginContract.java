package com.quataro.zaoshengbao.login;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;

interface LoginContract {
    interface View extends BaseView<Presenter> {
        void toMainPage();

        void setSignCodeCountDown();
    }

    interface Presenter extends BasePresenter {
        /**
         * password carries the sign code typed on the login screen.
         */
        void Login(String phoneNumber, String password);

        void getSignCode(String phoneNumber);
    }
}
