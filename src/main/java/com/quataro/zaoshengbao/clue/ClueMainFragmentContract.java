/*
 * Defines the view and presenter pair for the main screen, linked through BaseView's setPresenter.
 * The presenter sends home data and the clue count to the view and asks it to navigate. The view
 * passes user actions to the presenter, such as adding a clue, opening the slave QR code and
 * opening today's clues.
 */
package com.quataro.zaoshengbao.clue;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.HomeBean;

interface ClueMainFragmentContract {

    interface View extends BaseView<Presenter> {

        void setHome(HomeBean homeBean);

        void setMainNumber(int number);

        void toQrcode(String url, String promoTitle);

        void toAddClue(String promoID, String url, String promoTitle);

        void toAddPromo();

        void toPromoList();

        void toSlaveList();

        void toTodayClue();
    }

    interface Presenter extends BasePresenter {

        void addPromo(String title);

        void toShareReservationQRCode(String url);

        void addClue(String promoTitle);

        void toTodayClue();

        void getSlaveQRCode();
    }
}
