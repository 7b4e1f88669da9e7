/*
 * Declares the presenter and view roles for the user center: the presenter fetches the QR invite
 * address and exposes the last loaded user info, while the view owns every navigation target and
 * displays that info.
 */
package com.quataro.zaoshengbao.userCenter;

import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.UserInfoModel;

interface UserCenterFragmentContract {

    interface Presenter extends BasePresenter {
        void getQRCode();

        /**
         * Null until user info has been loaded successfully.
         */
        @Nullable
        UserInfoModel getUserInfo();
    }

    interface View extends BaseView<Presenter> {

        void toUserInfo();

        /**
         * Called by the presenter once the invite address has arrived.
         */
        void toMyQrCode(String url, String teacherName);

        void toMyPromo();

        void toMySlave();

        void toAbout();

        void toFeedback();

        void setUserInfo(UserInfoModel model);
    }
}
