/*
 * Transformer that passes an item, then drops items until one second has passed, e.g. taps at 0,
 * 0.4 and 1.2 s give 0 and 1.2 s.
 */
package moe.renbezo.rx_utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * View 事件的处理
 */
public class RxViewEvent {

    /**
     * 防止重复点击，一秒内只取第一次
     */
    public static <T> Observable.Transformer<T, T> delay() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.throttleFirst(1, TimeUnit.SECONDS);
            }
        };
    }
}
