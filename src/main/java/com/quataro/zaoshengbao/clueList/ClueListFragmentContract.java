/*
 * Links the clue-list fragment and its presenter. The presenter loads and exports, and the view
 * takes the list, a file to share and detail navigation.
 */
package com.quataro.zaoshengbao.clueList;

import android.support.annotation.Nullable;

import com.quataro.zaoshengbao.BasePresenter;
import com.quataro.zaoshengbao.BaseView;
import com.quataro.zaoshengbao.bean.ClueModel;

import java.io.File;
import java.util.List;

/*package*/interface ClueListFragmentContract {
    interface Presenter extends BasePresenter {
        void export();

    }

    interface View extends BaseView<Presenter> {
        void toClueDetail(ClueModel clueModel);

        /**
         * Null is passed when loading fails.
         */
        void setClueList(@Nullable List<ClueModel> list);

        void shareFile(File file);
    }
}
