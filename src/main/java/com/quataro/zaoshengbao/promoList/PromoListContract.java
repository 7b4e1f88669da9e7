/*
 * Ties the promo list screen to its presenter. The view takes a promo list that may be null and
 * opens the clue list or slave list for one promo. The presenter adds nothing beyond
 * BasePresenter.
 */
package com.quataro.zaoshengbao.promoList;

import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.PromoModel;

import java.util.List;

interface PromoListContract {
    interface View extends BaseView<Presenter> {
        void setPromoList(@Nullable List<PromoModel> promoList);

        void toClueList(PromoModel promo);

        void toSlaveList(PromoModel promo);
    }

    interface Presenter extends BasePresenter {

    }
}
