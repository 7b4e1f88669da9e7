/*
 * Loads the promo list for the range held in the static SelectPara and hands it, or null on
 * failure, to the view. The constructor links the presenter and the view both ways. start() fills
 * in missing bounds, sends the request and reports the outcome.
 */
package com.quataro.zaoshengbao.promoList;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.quataro.zaoshengbao.bean.PromoListBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import moe.renbezo.baseutils.utils.DateUtils;

import rx.Subscriber;

class PromoListFragmentPresenter implements PromoListContract.Presenter {
    @NonNull
    private PromoListContract.View mView;

    PromoListFragmentPresenter(@NonNull PromoListContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // An empty start becomes the date seven days back, and an empty end becomes today's date
        // (offset 0), so a fragment made with two nulls asks for the last week. The defaults are
        // written back into SelectPara, so later navigation from the fragment uses them too.
        if (TextUtils.isEmpty(SelectPara.startTime)) {
            SelectPara.startTime = DateUtils.getPastDateString(7);
        }

        if (TextUtils.isEmpty(SelectPara.endTime)) {
            SelectPara.endTime = DateUtils.getPastDateString(0);
        }

        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.status.class)
                .getPromoList(SelectPara.startTime, SelectPara.endTime, null, "1")
                .compose(RetrofitNetwork.<PromoListBean>preHandle())
                .subscribe(new Subscriber<PromoListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error the view gets null in place of a list.
                        mView.setPromoList(null);
                    }

                    @Override
                    public void onNext(PromoListBean promoListBean) {
                        mView.setPromoList(promoListBean.getData().getPromoList());
                    }
                });
    }

    /**
     * Static fields, so a range set by getNewInstance outlives the fragment and presenter
     * instances and is shared by all of them.
     */
    static class SelectPara {
        public static String startTime = "";
        public static String endTime = "";
    }
}
