/*
 * Contract between an editing screen and its presenter. The presenter holds a ShowModel and can
 * save it into a Bundle; the view displays the model and navigates to preview or info completion.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.ShowModel;

interface EditContract {
    interface Presenter extends BasePresenter {
        Bundle saveInfoToBundle(String argName);

        void setShowModel(@NonNull ShowModel showModel);
    }

    interface View<T extends Presenter> extends BaseView<T> {
        void setShowInfo(ShowModel showInfo);

        void toPreView(ShowModel showInfo);

        void toCompleteInfo();
    }
}
