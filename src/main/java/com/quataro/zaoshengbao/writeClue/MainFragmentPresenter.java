/*
 * Drives the home screen. It loads home data and weather, gets one location fix per refresh
 * through the Tencent location SDK, switches between the two clue counts, and turns a point title
 * into a promo id and reservation URL before sending the view to the add-clue or QR code screen.
 * The constructor registers the presenter with the view, and start() then shows a progress dialog,
 * refreshes location, loads weather for a default city and requests home data. changeNumberShowing
 * and getPromoID read mHomeBean, which only a successful home request sets. mTencentLocation
 * supplies coordinates for new promos.
 */
package com.quataro.zaoshengbao.writeClue;

import android.Manifest;
import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.ApplicationEx;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.bean.HomeBean;
import com.quataro.zaoshengbao.bean.PromoChangeBean;
import com.quataro.zaoshengbao.bean.PromoModel;
import com.quataro.zaoshengbao.bean.QrCodeUrl;
import com.quataro.zaoshengbao.bean.WeatherBean;
import com.quataro.zaoshengbao.network.RetrofitApi;
import com.quataro.zaoshengbao.network.RetrofitNetwork;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class MainFragmentPresenter implements MainFragmentContract.Presenter, TencentLocationListener {

    /**
     * Same object as this; it is kept so anonymous listeners in refreshLocation can pass the
     * presenter itself as the location listener.
     */
    private MainFragmentPresenter mPresenter;
    @NonNull
    private final MainFragmentContract.View mView;

    private HomeBean mHomeBean;
    /**
     * Latest successful fix, which stays null until one arrives.
     */
    private TencentLocation mTencentLocation;

    /**
     * Created once here and reused by every refresh.
     */
    private TencentLocationRequest request;
    private TencentLocationManager locationManager;

    MainFragmentPresenter(@NonNull MainFragmentContract.View view) {
        mView = view;
        // Registering here means the fragment only has to construct the presenter.
        mView.setPresenter(this);

        request = TencentLocationRequest.create();

        mPresenter = this;

    }

    @Override
    public void start() {
        mView.showProgressDialog();
        refreshLocation();

        // Weather for a fixed city is shown until a location fix calls getWeather with that fix's
        // city.
        getWeather("南京");
        // Shows a single zero digit until the home count arrives.
        mView.setMainNumber(0);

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
                        // The progress dialog is dismissed only by the home request; weather and
                        // location results do not touch it.
                        mView.dismissProgressDialog();
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(HomeBean homeBean) {
                        mHomeBean = homeBean;
                        mView.setHome(mHomeBean);
                        mView.setShowClue(true);
                        // Shows the full count by default; changeNumberShowing calls
                        // setShowClue(true) again.
                        changeNumberShowing(true);

                        mView.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void refreshLocation() {
        mView.revolutionLocationImage();
        // Fine-location permission is requested on every refresh, and a denial only shows a
        // message.
        RxPermissions.getInstance(ApplicationEx.getInstance())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
                            // Drops any earlier registration, so a second refresh does not leave
                            // two listeners on the manager.
                            if (locationManager != null) {
                                locationManager.removeUpdates(mPresenter);
                                locationManager = null;
                            }
                            locationManager = TencentLocationManager.getInstance(ApplicationEx.getInstance());
                            // Any return code other than 0 is shown to the user in the error
                            // message.
                            int error = locationManager.requestLocationUpdates(request, mPresenter);

                            if (error != 0) {
                                mView.showMessage(R.string.error_in_get_location, String.valueOf(error));
                            }
                        } else {
                            mView.showMessage(R.string.no_permission);
                        }
                    }
                });
    }

    @Override
    public void changeNumberShowing(boolean isAll) {
        if (isAll) {
            // Counts arrive as strings and are parsed here, so a non-numeric value throws
            // NumberFormatException; mHomeBean must already be set by the home request.
            mView.setMainNumber(Integer.parseInt(mHomeBean.getData().getMemNum()));
        } else {
            mView.setMainNumber(Integer.parseInt(mHomeBean.getData().getMemNumMy()));
        }
        mView.setShowClue(isAll);
    }

    @Override
    public void addClue(final String promoTitle) {

        // A one-element array lets the id set inside the flatMap callback be read later in onNext.
        final String[] id = new String[1];
        // The chain goes from title to promo id (existing or newly created), then to the
        // reservation URL, which is delivered on the main thread.
        getPromoID(promoTitle)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<QrCodeUrl>>() {
                    @Override
                    public Observable<QrCodeUrl> call(String promoId) {
                        id[0] = promoId;
                        return RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class).getReservationUrl(promoId);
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
                        mView.toAddClue(id[0], qrCodeUrl.getData().getUrl(), promoTitle);
                    }
                });


    }

    @Override
    public void toShareReservationQRCode(final String promoTitle) {

        // Same chain as addClue, but only the URL and title are needed, so the id is not kept.
        getPromoID(promoTitle)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<QrCodeUrl>>() {
                    @Override
                    public Observable<QrCodeUrl> call(String promoId) {
                        return RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class).getReservationUrl(promoId);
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
                        mView.gotoQrcode(qrCodeUrl.getData().getUrl(), promoTitle);
                    }
                });

    }

    // Emits the id of the promo with the given title, creating the promo on the server if it is unknown
    private Observable<String> getPromoID(final String promoTitle) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                // The first promo whose title exactly equals promoTitle wins.
                String promoID = null;
                for (PromoModel promo : mHomeBean.getData().getPromoList()) {
                    if (promoTitle.equals(promo.getTitle())) {
                        promoID = promo.getPromoId();
                        break;
                    }
                }

                if (promoID != null) {
                    subscriber.onNext(promoID);
                } else {
                    // Coordinates of "0.0" are sent when no fix has arrived yet.
                    String lng = "0.0", lat = "0.0";

                    if (mTencentLocation != null) {
                        lng = String.valueOf(mTencentLocation.getLongitude());
                        lat = String.valueOf(mTencentLocation.getLatitude());
                    }

                    // Emits the id the server gives the new promo. Errors go on to the outer
                    // subscriber, which shows them.
                    RetrofitNetwork.getInstance().retrofit.create(RetrofitApi.main.class).addPromo(promoTitle, lng, lat)
                            .lift(RetrofitNetwork.sOperator())
                            .subscribe(new Subscriber<PromoChangeBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    subscriber.onError(e);
                                }

                                @Override
                                public void onNext(PromoChangeBean promoChangeBean) {
                                    subscriber.onNext(promoChangeBean.getData().getPromoId());
                                }
                            });
                }
            }
        });

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // On success, the fix is stored for later promo creation, shown by the view, and used to
        // reload weather for its city.
        if (error == TencentLocation.ERROR_OK) {
            mTencentLocation = tencentLocation;
            mView.setLocation(tencentLocation);
            getWeather(tencentLocation.getCity());
        } else {
            mView.showMessage(R.string.error_in_get_location, reason);
        }

        // Updates are removed after the first callback, whether it succeeded or failed, so the
        // presenter stops listening after one result per refresh.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    /**
     * Loads weather by city name, passing the result to the view and showing any error as a
     * message; start() calls it with a default city and each fix calls it with its own city.
     */
    private void getWeather(String city) {
        RetrofitNetwork
                .getInstance()
                .retrofit
                .create(RetrofitApi.main.class)
                .weather(city)
                .compose(RetrofitNetwork.preHandle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WeatherBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(WeatherBean weatherBean) {
                        mView.setWeather(weatherBean);
                    }
                });
    }
}
