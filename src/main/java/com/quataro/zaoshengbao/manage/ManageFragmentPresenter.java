/*
 * Loads clue management counts for a date range and hands them to the view. The range is kept in
 * the static SelectPara fields, so it outlives each presenter instance, and ManageFragment reads
 * it directly when opening list screens. start fills in a default range when either end is empty.
 * Both start and the date picker then go through changeDate, which stores the range before
 * requesting it, so navigation uses the new range even if the request fails.
 */
package com.quataro.zaoshengbao.manage;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quataro.zaoshengbao.bean.ClueManageBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import moe.renbezo.baseutils.utils.DateUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ManageFragmentPresenter implements ManageFragmentContract.Presenter {

    @NonNull
    private final ManageFragmentContract.View mView;

    /**
     * Shared by every presenter instance for the life of the process. An empty string means the
     * value has not been set yet.
     */
    static class SelectPara {
        public static String startTime = "";
        public static String endTime = "";
    }

    ManageFragmentPresenter(@NonNull ManageFragmentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Each end is filled only when empty, so a range picked earlier is kept when the fragment
        // is built again.
        if (TextUtils.isEmpty(SelectPara.startTime)) {
            SelectPara.startTime = DateUtils.getPastDateString(7);
        }
        if (TextUtils.isEmpty(SelectPara.endTime)) {
            SelectPara.endTime = DateUtils.getPastDateString(0);
        }
        changeDate(SelectPara.startTime, SelectPara.endTime);
    }

    @Override
    public void changeDate(final String customStart, final String customEnd) {
        mView.showProgressDialog();

        SelectPara.startTime = customStart;
        SelectPara.endTime = customEnd;

        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.manage.class)
                .clueManage(customStart, customEnd)
                .compose(RetrofitNetwork.<ClueManageBean>preHandle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClueManageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(ClueManageBean clueManageBean) {
                        mView.dismissProgressDialog();
                        mView.setClueManage(clueManageBean);
                        // Shows each date from just after its first '-', dropping that leading
                        // segment. If there is no '-', indexOf returns -1 and the whole string is
                        // kept.
                        mView.setDate(customStart.substring(customStart.indexOf("-") + 1),
                                customEnd.substring(customEnd.indexOf("-") + 1));
                    }
                });
    }

}
