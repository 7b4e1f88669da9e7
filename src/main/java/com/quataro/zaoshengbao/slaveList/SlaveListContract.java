/*
 * Declares the view and presenter roles for this list screen: the presenter needs only the base
 * start contract, while the view accepts the loaded list and handles navigation to clues and
 * dialing.
 */
package com.quataro.zaoshengbao.slaveList;

import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.TeacherModel;

import java.util.List;

interface SlaveListContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
        /**
         * Receives null when loading fails.
         */
        void setList(@Nullable List<TeacherModel> lists);

        void toClueList(TeacherModel model);

        void makeCall(String number);
    }
}
