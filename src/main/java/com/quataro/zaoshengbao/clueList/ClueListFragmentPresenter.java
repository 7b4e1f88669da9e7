/*
 * Loads and exports clues using filters in the static SelectPara, which
 * ClueListFragment.getNewInstance fills. start fills in empty dates, requests the list and passes
 * it to the view. export asks the server for a spreadsheet path, downloads that file and gives it
 * to the view to share. Both report failures through showMessage, and export also closes its
 * progress dialog on each result.
 */
package com.quataro.zaoshengbao.clueList;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quataro.zaoshengbao.bean.ClueExportBean;
import com.quataro.zaoshengbao.bean.ClueListBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moe.renbezo.baseutils.utils.DateUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ClueListFragmentPresenter implements ClueListFragmentContract.Presenter {
    @NonNull
    private ClueListFragmentContract.View mView;

    public ClueListFragmentPresenter(@NonNull ClueListFragmentContract.View view) {
        mView = view;
        // The view needs this callback to hold the presenter before it calls start.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // An empty or null start becomes seven days back. The default is written into SelectPara,
        // so a later export uses the same range.
        if (TextUtils.isEmpty(SelectPara.startTime)) {
            SelectPara.startTime = DateUtils.getPastDateString(7);
        }
        // An empty end becomes zero days back.
        if (TextUtils.isEmpty(SelectPara.endTime)) {
            SelectPara.endTime = DateUtils.getPastDateString(0);
        }
        // Promo ids are sent as a JSON array string, for example ["a","b"], or "[]" when the list
        // is empty.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.manage.class)
                .getClueList(SelectPara.startTime, SelectPara.endTime, SelectPara.slaveID, new Gson().toJson(SelectPara.promoIDS))
                .compose(RetrofitNetwork.<ClueListBean>preHandle())
                .subscribe(new Subscriber<ClueListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                        // Clears the list so the view reflects the failed load.
                        mView.setClueList(null);
                    }

                    @Override
                    public void onNext(ClueListBean clueListBean) {
                        mView.setClueList(clueListBean.getData().getLists());
                    }
                });
    }

    @Override
    public void export() {
        // The dialog is dismissed in onNext or onError, so each way the request ends closes it.
        mView.showProgressDialog();
        // Exports what the list shows: its own range, slave and promos.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.manage.class)
                .export(SelectPara.startTime, SelectPara.endTime, SelectPara.slaveID, new Gson().toJson(SelectPara.promoIDS))
                .compose(RetrofitNetwork.<ClueExportBean>preHandle()).flatMap(new Func1<ClueExportBean, Observable<File>>() {
                    @Override
                    public Observable<File> call(ClueExportBean clueExportBean) {
                        // Chains the download of the Excel path from the export response, so
                        // onNext receives the local file.
                        return RetrofitNetwork.download(clueExportBean.getData().getExcelPath());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgressDialog();
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(File file) {
                        mView.dismissProgressDialog();
                        mView.shareFile(file);
                    }
                });
    }

    /**
     * Static filter state is shared by every presenter and fragment in the process. It stays set
     * until the next getNewInstance overwrites it.
     */
    static class SelectPara {
        public static String startTime = "";
        public static String endTime = "";
        static List<String> promoIDS = new ArrayList<>();
        /**
         * May be null when getNewInstance was given a null slaveId, and is sent as is.
         */
        static String slaveID = "";
    }
}
