/*
 * Pairs the management dashboard view with its presenter. The presenter loads data for a date
 * range, and the view shows counts and dates and opens the three summary lists.
 */
package com.quataro.zaoshengbao.manage;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.ClueManageBean;

interface ManageFragmentContract {
    interface View extends BaseView<Presenter> {
        void setClueManage(ClueManageBean clueManageBean);

        void setDate(String start, String end);

        void toClueSum();

        void toPromoSum();

        void toSlave();
    }

    interface Presenter extends BasePresenter {
        void changeDate(String customStart, String customEnd);
    }
}
