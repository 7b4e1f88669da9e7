/*
 * Loads the list for the filter held in the static SelectPara fields and hands it to the view.
 * start fills missing dates with defaults and sends one request through RetrofitNetwork. On
 * success the data's teacher list goes to setList; on error the message is shown and setList
 * receives null.
 */
package com.quataro.zaoshengbao.slaveList;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quataro.zaoshengbao.bean.SlaveListBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import moe.renbezo.baseutils.utils.DateUtils;

import rx.Subscriber;

class SlaveListFragmentPresenter implements SlaveListContract.Presenter {

    @NonNull
    private SlaveListContract.View mView;

    /**
     * Static filter shared across presenter and fragment instances; values persist until
     * getNewInstance or the defaults in start overwrite them.
     */
    static class SelectPara {
        public static String startTime = "";
        public static String endTime = "";
        static String promoID;
    }

    /**
     * Registers itself with the view at once, so the view's presenter field is set as soon as
     * construction returns.
     */
    SlaveListFragmentPresenter(@NonNull SlaveListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // A null or empty start time becomes getPastDateString(7) and an empty end time
        // getPastDateString(0); the defaults are written back into SelectPara, so later reads such
        // as toClueList see them too.
        if (TextUtils.isEmpty(SelectPara.startTime))
            SelectPara.startTime = DateUtils.getPastDateString(7);

        if (TextUtils.isEmpty(SelectPara.endTime))
            SelectPara.endTime = DateUtils.getPastDateString(0);

        RetrofitNetwork.getInstance().retrofit
                .create(RetrofitApi.status.class)
                .getSlaveList(
                        SelectPara.startTime,
                        SelectPara.endTime,
                        SelectPara.promoID)
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<SlaveListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message is passed unchanged and may be null.
                        mView.showMessage(e.getMessage());

                        mView.setList(null);
                    }

                    @Override
                    public void onNext(SlaveListBean slaveListBean) {
                        mView.setList(slaveListBean.getData().getTeacherList());
                    }
                });
    }
}
