/*
 * Declares the contract between the promo list screen's presenter, which loads the list, and its
 * view, which shows the list and adds entries.
 */
package com.quataro.zaoshengbao.myPromoList;

import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.PromoModel;

import java.util.List;

class MyPromoListContract {
    interface Presenter extends BasePresenter {
        void getList();
    }

    interface View extends BaseView<Presenter> {

        void setList(@Nullable List<PromoModel> list);

        void addPromo();
    }
}
