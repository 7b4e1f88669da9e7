/*
 * Presenter for the main clue page. start loads the home data from the server into mHomeBean,
 * saves the user info and passes the data to the view; the other actions build on that cached
 * data. getPromoID turns a promo title into an ID by searching mHomeBean's promo list. When the
 * title is new, it creates the promo on the server and adds it to the list through rememberPromo.
 * The reservation and invite QR code URLs are then fetched and passed to the view for navigation,
 * and errors reach the view as messages.
 */
package com.quataro.zaoshengbao.clue;

import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.PromoChangeBean;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.bean.QrCodeUrl;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.quataro.zaoshengbao.utils.SharedPreferencesUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds the view for its whole life; mHomeBean stays null until the first start response arrives,
 * and getPromoID and rememberPromo read through it.
 */
class ClueMainFragmentPresenter implements ClueMainFragmentContract.Presenter {
    @NonNull
    private final ClueMainFragmentContract.View mView;
    /**
     * Last home response; its promo list is also extended locally when promos are created here.
     */
    private HomeBean mHomeBean;

    /**
     * Registers itself through setPresenter, so creating this object is all the view must do to
     * get its presenter.
     */
    ClueMainFragmentPresenter(@NonNull ClueMainFragmentContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        mView.showProgressDialog();
        // Resets the counter to zero before the request, so an old count isn't shown while
        // loading.
        mView.setMainNumber(0);
        // The home request is subscribed on the io scheduler and observed on the main thread, so
        // onNext and onError may touch the view.
        RetrofitNetwork
                .getInstance()
                .retrofit
                .create(RetrofitApi.main.class)
                .home()
                .compose(RetrofitNetwork.preHandle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the dialog on failure too; otherwise it would stay open.
                        mView.dismissProgressDialog();
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(HomeBean homeBean) {
                        // Cached before the view sees it, since getSlaveQRCode, toTodayClue and
                        // getPromoID read this field later.
                        mHomeBean = homeBean;
                        // 保存信息 for the QR page, as SplashActivity does
                        SharedPreferencesUtils.saveUser(homeBean.getData().getUserinfo());
                        mView.setHome(mHomeBean);
                        mView.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void getSlaveQRCode() {
        // Sets no schedulers of its own, unlike start, so threading is whatever
        // RetrofitNetwork.preHandle gives.
        RetrofitNetwork
                .getInstance()
                .retrofit
                .create(RetrofitApi.main.class)
                .getInviteUrl()
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<QrCodeUrl>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(QrCodeUrl qrCodeUrl) {
                        // Falls back to an empty teacher title when the home data hasn't arrived
                        // yet, e.g. if this is tapped before start's response.
                        mView.toQrcode(
                                qrCodeUrl.getData().getUrl(),
                                mHomeBean == null ? "" : mHomeBean.getData().getUserinfo().getTeacherTitle());
                    }
                });
    }

    @Override
    public void addClue(String promoTitle) {
        // One-slot array so the promo ID found inside flatMap can be read in onNext; a plain local
        // String couldn't be reassigned from the anonymous class.
        final String[] id = new String[1];
        getPromoID(promoTitle)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<QrCodeUrl>>() {
                    @Override
                    public Observable<QrCodeUrl> call(String promoId) {
                        // Recorded before the URL request so onNext can pass the same ID on.
                        id[0] = promoId;
                        return RetrofitNetwork
                                .getInstance()
                                .retrofit
                                .create(RetrofitApi.main.class)
                                .getReservationUrl(promoId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .lift(RetrofitNetwork.sOperator())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QrCodeUrl>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(QrCodeUrl qrCodeUrl) {
                        // Passes the ID, the reservation URL and the title the user entered; for a
                        // title already in the list the ID is that promo's ID.
                        mView.toAddClue(id[0], qrCodeUrl.getData().getUrl(), promoTitle);
                    }
                });
    }

    @Override
    public void addPromo(String promoTitle) {
        //添加
        mView.showProgressDialog();
        RetrofitNetwork
                .getInstance()
                .retrofit
                .create(RetrofitApi.main.class)
                .addPromo(promoTitle, "0.0", "0.0")
                .compose(RetrofitNetwork.preHandle())
                .subscribe(new Subscriber<PromoChangeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                        mView.dismissProgressDialog();
                    }

                    @Override
                    public void onNext(PromoChangeBean promoChangeBean) {
                        // rememberPromo reads mHomeBean, so the local list is only extended once
                        // home data is loaded; the promo is created on the server either way.
                        if (mHomeBean != null)
                            rememberPromo(promoChangeBean.getData().getPromoId(), promoTitle);
                        mView.dismissProgressDialog();
                        mView.showMessage("添加成功");
                    }
                });
    }

    /**
     * Same ID lookup as addClue, but the QR page gets the promo title as its caption instead of
     * the teacher title.
     */
    @Override
    public void toShareReservationQRCode(final String promoTitle) {
        //跳转到载入预约码
        getPromoID(promoTitle)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<QrCodeUrl>>() {
                    @Override
                    public Observable<QrCodeUrl> call(String promoId) {
                        return RetrofitNetwork
                                .getInstance()
                                .retrofit
                                .create(RetrofitApi.main.class)
                                .getReservationUrl(promoId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .lift(RetrofitNetwork.sOperator())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QrCodeUrl>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(QrCodeUrl qrCodeUrl) {
                        mView.toQrcode(qrCodeUrl.getData().getUrl(), promoTitle);
                    }
                });
    }

    @Override
    public void toTodayClue() {
        // Does nothing until home data is loaded, or when the member count is the string "0"; e.g.
        // "0" returns early, "5" opens the page.
        if (mHomeBean == null || "0".equals(mHomeBean.getData().getMemNum())) {
            return;
        }
        mView.toTodayClue();
    }

    /**
     * Emits the ID for promoTitle. The first promo in mHomeBean's list with an equal title wins;
     * otherwise a promo with that title is created and its new ID is emitted. The work runs when
     * subscribed, on the scheduler that subscribeOn picks.
     */
    private Observable<String> getPromoID(final String promoTitle) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                String id = null;
                // The title match is exact and case-sensitive through equals, and promoTitle must
                // be non-null.
                for (PromoModel promo : mHomeBean.getData().getPromoList()) {
                    if (promoTitle.equals(promo.getTitle())) {
                        id = promo.getPromoId();
                        break;
                    }
                }
                if (id != null) {
                    subscriber.onNext(id);
                } else {
                    final String lng = "0.0";
                    final String lat = "0.0";
                    // Created with "0.0" as both coordinates, as addPromo does.
                    RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class).addPromo(promoTitle, lng, lat).lift(RetrofitNetwork.sOperator())
                            .subscribe(new Subscriber<PromoChangeBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The failure goes on to the caller, whose onError shows it.
                                    subscriber.onError(e);
                                }

                                @Override
                                public void onNext(PromoChangeBean promoChangeBean) {
                                    // The ID comes from the create response. The new promo joins
                                    // mHomeBean's list, so the title is found next time.
                                    rememberPromo(promoChangeBean.getData().getPromoId(), promoTitle);
                                    subscriber.onNext(promoChangeBean.getData().getPromoId());
                                }
                            });
                }
            }
        });
    }

    /**
     * Adds a promo just created on the server to mHomeBean's list, where getPromoID looks titles up.
     */
    private void rememberPromo(String promoId, String promoTitle) {
        PromoModel promo = new PromoModel();
        promo.setPromoId(promoId);
        promo.setTitle(promoTitle);
        // Mutates the cached list in place, so the next getPromoID call for the same title finds
        // the ID without a server call.
        mHomeBean.getData().getPromoList().add(promo);
    }
}
