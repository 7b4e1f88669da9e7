/*
 * Base for Retrofit requests. It holds one shared OkHttpClient with a persistent cookie jar. It
 * also provides an RxJava transformer that runs a request on the io scheduler and delivers results
 * on the Android main thread. That transformer turns a BaseBean whose status is not 1 into an
 * error. preHandle lifts sOperator before the scheduler calls, so the status check runs on the io
 * thread before items are handed to the main thread.
 */
package moe.renbezo.network;

import com.quataro.zaoshengbao.bean.BaseBean;

import moe.renbezo.baseutils.network.cookies.MyCookiesManager;
import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit 网络请求的基类
 */
public class RetrofitNetwork {

    private static OkHttpClient sOkHttpClient;

    /**
     * 所有请求共用一个带持久化 Cookie 的 OkHttpClient
     */
    protected OkHttpClient okHttpClient() {
        // Locking on the class stops two first calls from building two clients; every later call
        // returns the same instance.
        synchronized (RetrofitNetwork.class) {
            if (sOkHttpClient == null) {
                sOkHttpClient = new OkHttpClient.Builder()
                        .cookieJar(new MyCookiesManager())
                        .build();
            }
            return sOkHttpClient;
        }
    }

    /**
     * io 线程请求，主线程回调，并检查服务器返回的状态
     */
    public static <T> Observable.Transformer<T, T> preHandle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .lift(RetrofitNetwork.<T>sOperator())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * status 不为 1 时转为 onError，内容为服务器的 msg
     */
    public static <T> Observable.Operator<T, T> sOperator() {
        return new Observable.Operator<T, T>() {
            @Override
            public Subscriber<? super T> call(final Subscriber<? super T> subscriber) {
                return new Subscriber<T>(subscriber) {
                    private boolean failed = false;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!failed) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        if (failed) {
                            return;
                        }
                        // Only BaseBean items are checked and any other type passes straight
                        // through; e.g. a bean with status 0 and msg "x" reaches onError as a
                        // Throwable with the message "x".
                        if (t instanceof BaseBean && ((BaseBean) t).getStatus() != 1) {
                            // Once this flag is set, later onNext, onCompleted and onError calls
                            // are dropped, so the downstream sees one terminal event.
                            failed = true;
                            subscriber.onError(new Throwable(((BaseBean) t).getMsg()));
                        } else {
                            subscriber.onNext(t);
                        }
                    }
                };
            }
        };
    }
}
