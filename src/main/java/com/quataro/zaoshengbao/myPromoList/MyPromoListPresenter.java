/*
 * Loads the promo list for the view: the constructor links itself to the view, start() triggers
 * the first load, and getList posts to status.getPromoList and delivers the result or a null list
 * on failure.
 */
package com.quataro.zaoshengbao.myPromoList;

import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.bean.PromoListBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;

import rx.Subscriber;

class MyPromoListPresenter implements MyPromoListContract.Presenter {
    @NonNull
    private MyPromoListContract.View mView;

    MyPromoListPresenter(@NonNull MyPromoListContract.View view) {
        mView = view;
        // Registering here means the view holds its presenter as soon as it is constructed.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getList();
    }

    @Override
    public void getList() {
        // Start, end and teacher_id are null, so only sign is sent with the value 0.
        RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.status.class)
                .getPromoList(null, null, null, "0")
                .compose(RetrofitNetwork.<PromoListBean>preHandle())
                .subscribe(new Subscriber<PromoListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                        // Passing null lets the view clear or mark the list as failed after the
                        // error message.
                        mView.setList(null);
                    }

                    @Override
                    public void onNext(PromoListBean promoListBean) {
                        mView.setList(promoListBean.getData().getPromoList());
                    }
                });
    }
}
