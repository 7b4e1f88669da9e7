/*
 * Pairs the list view with its presenter. The view takes pages of KnownModel items and navigation
 * requests, and the presenter loads more pages when asked.
 */
package com.quataro.zaoshengbao.known;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.KnownModel;

import java.util.List;

interface KnownMainFragmentContract {
    interface View extends BaseView<Presenter> {
        void addList(List<KnownModel> lists);

        void toDetail(KnownModel current);

        void toGetNextPage();
    }

    interface Presenter extends BasePresenter {

        void getNextPage();
    }
}
