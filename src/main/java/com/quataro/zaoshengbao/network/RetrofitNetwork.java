/*
 * Provides the app's Retrofit clients and a file-download helper. A lazily created single instance
 * holds the main Retrofit, built with Gson conversion and RxJava call adapters on the /zsb/api/
 * path, and callers create their API interfaces from it. The verification-code, reverse-geocoding
 * and image-upload methods each build a separate Retrofit for their own host on every call. Every
 * host goes through host(), so one system property can point all of them at a single server. The
 * static download streams a URL into a cache file on the IO scheduler and emits that file.
 */
package com.quataro.zaoshengbao.network;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.quataro.zaoshengbao.bean.BaseBean;
import com.quataro.zaoshengbao.bean.TencentRevGEOBean;
import com.quataro.zaoshengbao.bean.UpimgBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import moe.renbezo.baseutils.utils.FileUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends the library class of the same name, from which okHttpClient() and the static preHandle()
 * used by callers are inherited.
 */
@Keep
public class RetrofitNetwork extends moe.renbezo.network.RetrofitNetwork {

    /**
     * Created on the first getInstance call and returned on every call after that.
     */
    private static RetrofitNetwork mInstance;

    /**
     * Public so callers create API interfaces directly from it, e.g. RetrofitApi.main or
     * RetrofitApi.userInfo.
     */
    public Retrofit retrofit;

    private RetrofitNetwork() {
        retrofit = new Retrofit.Builder()
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host("http://crm.service.example") + "/zsb/api/")
                .build();
    }

    /** The system property zsb.server (e.g. http://127.0.0.1:8080) points every host at one server. */
    private static String host(String own) {
        return System.getProperty("zsb.server", own);
    }

    public static RetrofitNetwork getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitNetwork();
        }
        return mInstance;
    }

    /**
     * 下载文件
     *
     * @param url 文件地址
     * @return 本地文件地址
     */
    public static Observable<File> download(final String url) {
        // Nothing runs until subscription, and each subscription repeats the whole download;
        // subscribeOn moves the body onto the IO scheduler.
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // Fails before any network access when external storage cannot be written to.
                if (!FileUtils.isExternalStorageWritable()) {
                    subscriber.onError(new Throwable("外置储存卡不可用,无法分享"));
                    return;
                }

                File downloadFile;
                try {
                    // The cache file is named after the URL's last path segment; failing to obtain
                    // it ends with onError and no download.
                    downloadFile = FileUtils.getCacheFile(getFileName(url));
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    return;
                }

                // 下载文件!
                InputStream inputStream = null;
                OutputStream outputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    URL forDownload = new URL(url);
                    URLConnection conn = forDownload.openConnection();
                    // Disables caching so the bytes are fetched from the server rather than from a
                    // cached response.
                    conn.setUseCaches(false);
                    inputStream = new BufferedInputStream(conn.getInputStream());

                    fileOutputStream = new FileOutputStream(downloadFile);
                    outputStream = new BufferedOutputStream(fileOutputStream, 1024);
                    byte[] buffer = new byte[1024];
                    int length;
                    // read returns -1 at end of stream, which ends the loop; each chunk of up to
                    // 1024 bytes is written as soon as it is read.
                    while ((length = inputStream.read(buffer, 0, buffer.length)) >= 0) {
                        outputStream.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Returning here skips onNext and onCompleted, but the finally block still
                    // runs and closes whatever streams were opened.
                    subscriber.onError(new Exception(e));
                    return;
                } finally {
                    try {
                        // The buffered output is closed first so its pending bytes are flushed
                        // into the file stream before that stream is closed; errors on close are
                        // swallowed.
                        if (outputStream != null)
                            outputStream.close();
                        if (inputStream != null)
                            inputStream.close();
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                // Reached only after the copy loop ran to end of stream, so subscribers receive a
                // complete file.
                subscriber.onNext(downloadFile);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    private static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 获取验证码
     */
    public Observable<BaseBean> getSignCode(String mobile) {
        // Builds a separate client for the code-sending host on each call; no schedulers are set,
        // so the caller chooses the threads.
        Retrofit temp = new Retrofit.Builder()
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host("http://api.service.example") + "/")
                .build();

        return temp.create(RetrofitApi.signCode.class)
                .getSignCode("10", mobile);
    }

    /**
     * 逆地址解析。
     */
    public Observable<TencentRevGEOBean> getRevGEO(String lat, String lng) {
        // A separate client for the reverse-geocoding service; unlike getSignCode, this chain sets
        // its own threads, doing the request on the IO scheduler and delivering results on the
        // main thread.
        Retrofit temp = new Retrofit.Builder()
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host("http://apis.map.qq.com") + "/")
                .build();

        // Coordinates are sent as one "lat,lng" string, e.g. 39.9 and 116.4 become "39.9,116.4".
        return temp.create(RetrofitApi.tencentLocation.class)
                .getRevGeo(lat + "," + lng, "YOUR_TENCENT_MAP_KEY")
                .lift(new Observable.Operator<TencentRevGEOBean, TencentRevGEOBean>() {
                    @Override
                    public Subscriber<? super TencentRevGEOBean> call(final Subscriber<? super TencentRevGEOBean> subscriber) {
                        return new Subscriber<TencentRevGEOBean>() {
                            @Override
                            public void onCompleted() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                subscriber.onError(e);
                            }

                            @Override
                            public void onNext(TencentRevGEOBean tencentRevGEOBean) {
                                if (tencentRevGEOBean.getStatus() != 0)
                                    subscriber.onError(new Throwable(tencentRevGEOBean.getMessage()));
                                else
                                    subscriber.onNext(tencentRevGEOBean);
                            }
                        };
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends pic as the multipart field Img, declared as image/jpeg whatever its real format; like
     * getSignCode, it leaves thread choice to the caller.
     */
    public Observable<UpimgBean> uploadPic(@NonNull File pic) {
        Retrofit temp = new Retrofit.Builder()
                .client(okHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host("http://crm.service.example") + "/app/api/vendor/other/")
                .build();

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), pic);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("Img", pic.getName(), requestFile);

        return temp.create(RetrofitApi.uploadImg.class)
                .uploadPic(body);
    }


}
