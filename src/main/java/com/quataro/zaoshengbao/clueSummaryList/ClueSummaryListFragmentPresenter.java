/*
 * Fetches clue summaries, the promo list and exported spreadsheets over Retrofit and pushes the
 * results to the view. All filter state lives in the static SelectPara holder: the fragment and
 * PromoSelectAdapter write to it and each request reads from it. The date range, mode and selected
 * promo ids are therefore shared across instances and outlive a single fragment. start fills in
 * missing dates, then loads clues and promos. getClueList dispatches on IsPromo to one of two
 * requests that differ in the type string argument and in the flag sent back to setClueList.
 */
package com.quataro.zaoshengbao.clueSummaryList;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.PropertyChangeRegistry;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.bean.ClueExportBean;
import com.quataro.zaoshengbao.bean.PromoListBean;
import com.quataro.zaoshengbao.bean.StatusBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import java.io.File;

import moe.renbezo.baseutils.utils.DateUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClueSummaryListFragmentPresenter implements ClueSummaryListContract.Presenter {

    @NonNull
    private final ClueSummaryListContract.View mView;

    ClueSummaryListFragmentPresenter(@NonNull ClueSummaryListContract.View view) {
        mView = view;
        // Registering with the view here is what lets the fragment create this object without
        // keeping its own reference to it.
        view.setPresenter(this);
    }

    @Override
    public void setFilter(boolean isPromo) {
        // Only stores the mode and logs an analytics event; the view must call getClueList to see
        // the effect.
        SelectPara.IsPromo.set(isPromo);
        if (isPromo) {
            Analytics.addEvent("按地点");
        } else {
            Analytics.addEvent("按兼职");
        }
    }

    @Override
    public void export() {
        // The progress dialog is shown before the request and dismissed in both onError and
        // onNext, so a failure in either the export call or the download also closes it.
        mView.showProgressDialog();

        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.manage.class)
                .export(SelectPara.startTime.get(), SelectPara.endTime.get(), null,
                        SelectPara.promoListGson())
                .compose(RetrofitNetwork.preHandle())
                .flatMap(new Func1<ClueExportBean, Observable<File>>() {
                    @Override
                    public Observable<File> call(ClueExportBean clueExportBean) {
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

    @Override
    public void getClueList() {
        if (SelectPara.IsPromo.get()) {
            getPromoList();
        } else {
            getSlaveList();
        }
    }

    private void getPromoList() {
        RetrofitApi.status api = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.status.class);

        Observable<StatusBean> observable =
                api.getClueList(
                        SelectPara.startTime.get(),
                        SelectPara.endTime.get(),
                        "1", null,
                        SelectPara.promoListGson())
                        .compose(RetrofitNetwork.preHandle());

        observable.subscribe(new Subscriber<StatusBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage(e.getMessage());
                // On failure the view still gets the promo flag, with a null list, so its adapter
                // switches mode just as on success.
                mView.setClueList(true, null);
            }

            @Override
            public void onNext(StatusBean statusBean) {
                mView.setClueList(true, statusBean.getData().getTotal().getList());
            }
        });
    }

    private void getSlaveList() {
        RetrofitApi.status api = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.status.class);

        // Same request as getPromoList except for the type argument "2" and the false flag
        // reported back to the view.
        Observable<StatusBean> observable =
                api.getClueList(
                        SelectPara.startTime.get(),
                        SelectPara.endTime.get(),
                        "2", null,
                        SelectPara.promoListGson())
                        .compose(RetrofitNetwork.preHandle());

        observable.subscribe(new Subscriber<StatusBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage(e.getMessage());
                mView.setClueList(false, null);
            }

            @Override
            public void onNext(StatusBean statusBean) {
                mView.setClueList(false, statusBean.getData().getTotal().getList());
            }
        });
    }

    @Override
    public void start() {
        // TextUtils.isEmpty treats null and "" alike, so dates left null by getNewInstance get
        // defaults from DateUtils.getPastDateString with 7 for the start and 0 for the end.
        if (TextUtils.isEmpty(SelectPara.startTime.get())) {
            SelectPara.startTime.set(DateUtils.getPastDateString(7));
        }
        if (TextUtils.isEmpty(SelectPara.endTime.get())) {
            SelectPara.endTime.set(DateUtils.getPastDateString(0));
        }
        // The clue list and the promo choices are requested separately, so their results can reach
        // the view in either order.
        getClueList();

        getAllPromoList();

    }

    /**
     * Loads the promos offered in the drawer; the result only fills the selection list and leaves
     * promoIDS unchanged.
     */
    private void getAllPromoList() {
        RetrofitApi.status api = RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.status.class);

        Observable<PromoListBean> observable =
                api.getPromoList(null, null, null, "1")
                        .compose(RetrofitNetwork.preHandle());

        observable.subscribe(new Subscriber<PromoListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showMessage(e.getMessage());
            }

            @Override
            public void onNext(PromoListBean promoListBean) {
                mView.setPromoList(promoListBean.getData().getPromoList());
            }
        });
    }

    /**
     * Holds the current filter. Every field is static, so all instances share them, and the
     * registry below collects callbacks added through any instance.
     */
    public static class SelectPara implements android.databinding.Observable {

        public static ObservableField<String> startTime = new ObservableField<String>();
        public static ObservableField<String> endTime = new ObservableField<String>();
        public static ObservableBoolean IsPromo = new ObservableBoolean(false);

        /**
         * Holds the promo id strings toggled by PromoSelectAdapter; that adapter adds an id only
         * when it is not already present.
         */
        static ObservableList<String> promoIDS = new ObservableArrayList<String>();

        /**
         * A linear scan using equals, so each check costs one pass over the selected ids.
         */
        static boolean promoSelected(String id) {
            for (String s :
                    promoIDS) {
                if (s.equals(id)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Serializes the selected ids as a JSON array string: ids "a" and "b" become ["a","b"],
         * and an empty selection becomes [].
         */
        static String promoListGson() {
            return new Gson().toJson(promoIDS);
        }

        private static PropertyChangeRegistry pcr = new PropertyChangeRegistry();

        @Override
        public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
            pcr.add(onPropertyChangedCallback);
        }

        @Override
        public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
            pcr.remove(onPropertyChangedCallback);
        }
    }
}
