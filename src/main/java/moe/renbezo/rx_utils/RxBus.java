/*
 * Process-wide event bus: send pushes any object to every current subscriber of toObserverable,
 * and a subscriber receives only the events sent after it subscribes.
 */
package moe.renbezo.rx_utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 用 RxJava 实现的事件总线
 */
public class RxBus {
    private static volatile RxBus mInstance;

    /**
     * The serialized wrapper lets send be called from several threads without breaking the
     * subject's rule that calls arrive one at a time.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    // 发送事件
    public void send(Object o) {
        mBus.onNext(o);
    }

    // 订阅事件
    public Observable<Object> toObserverable() {
        return mBus.asObservable();
    }
}
