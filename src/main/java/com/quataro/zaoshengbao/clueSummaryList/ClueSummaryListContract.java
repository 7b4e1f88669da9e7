/*
 * Pairs a view, which shows clue summaries, shares exported files and lists promo choices, with a
 * presenter, which sets the filter mode, exports and loads clues. The flag in setClueList tells
 * which mode produced the list.
 */
package com.quataro.zaoshengbao.clueSummaryList;

import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.bean.StatusBean;

import java.io.File;
import java.util.List;

interface ClueSummaryListContract {

    interface View extends BaseView<Presenter> {
        void setClueList(boolean isPromo, List<StatusBean.DataEntity.ListEntity> lists);

        void shareFile(File file);

        void setPromoList(@Nullable List<PromoModel> promoList);
    }

    interface Presenter extends BasePresenter {
        void setFilter(boolean isPromo);

        void export();

        void getClueList();
    }
}
