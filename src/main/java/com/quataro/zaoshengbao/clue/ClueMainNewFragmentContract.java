/*
 * Pairs the clue list page's view and presenter: the presenter takes filter taps by position, and
 * the view shows the selection, the total and the list.
 */
package com.quataro.zaoshengbao.clue;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.ClueDatedListBean;

interface ClueMainNewFragmentContract {
    interface View extends BaseView<Presenter> {
        void setMainNumber(String total);

        /**
         * Positions are 1 to 4, and 0 means none; the view selects nowPosition and clears
         * lastPosition.
         */
        void setSelectStatue(int nowPosition, int lastPosition);

        void setClueList(ClueDatedListBean clueDatedList, boolean showStatue);

    }

    interface Presenter extends BasePresenter {
        void clickStatue(int position);
    }
}
