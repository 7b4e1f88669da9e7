/*
 * Extends the edit contract with validation and upload, plus a view callback that shares the
 * uploaded result.
 */
package com.quataro.zaoshengbao.completeInfo;

import com.quataro.zaoshengbao.bean.ShareModel;

interface EditEventInfoContract {
    interface View extends EditContract.View<Presenter> {
        void share(ShareModel shareModel);
    }

    interface Presenter extends EditContract.Presenter {
        boolean checkInfo();

        void upload();
    }
}
