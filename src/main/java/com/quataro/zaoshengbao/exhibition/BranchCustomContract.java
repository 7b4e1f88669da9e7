/*
 * Pairs the presenter and view roles for the exhibition home screen. The presenter decides whether
 * the custom list may open, and the view takes the loaded data and does the navigation.
 */
package com.quataro.zaoshengbao.exhibition;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.ExhibitionMainBean;

interface BranchCustomContract {
    interface Presenter extends BasePresenter {
        void toCustomList();
    }

    interface View extends BaseView<Presenter> {
        void setBean(ExhibitionMainBean.DataEntity entity);

        void toCustomList();
    }
}
