package com.quataro.zaoshengbao.writeClue;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.WeatherBean;
import com.tencent.map.geolocation.TencentLocation;

/**
 * Pairs the home screen's fragment and presenter: MainFragment calls Presenter methods for user
 * actions, and the presenter fills the screen and navigates through View methods.
 */
interface MainFragmentContract {
    interface Presenter extends BasePresenter {

        void changeNumberShowing(boolean isAll);

        void refreshLocation();

        /**
         * promoTitle is the current point text; the presenter turns it into a promo id, creating
         * the promo if needed.
         */
        void addClue(String promoTitle);

        void toShareReservationQRCode(String promoTitle);
    }

    interface View extends BaseView<Presenter> {

        void setWeather(WeatherBean weatherBean);

        void setHome(HomeBean home);

        void setShowClue(boolean isAll);

        void setLocation(TencentLocation location);

        void setMainNumber(int number);

        void gotoQrcode(String url, String promoTitle);

        void toAddClue(String promoID, String url, String promoTitle);

        void toSlaveList();

        void revolutionLocationImage();
    }
}
