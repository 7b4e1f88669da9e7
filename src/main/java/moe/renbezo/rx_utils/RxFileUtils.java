/*
 * Rx helpers that turn a picked Uri into a readable local File and write text into a cache file.
 * Each emits that File once and completes, or fails with the IOException. getFileUrlWithAuthority
 * copies content Uris into the cache directory under the name getFileName finds, and SaveString
 * writes UTF-8 text there. The work runs on subscription, not when the Observable is built.
 */
package moe.renbezo.rx_utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import moe.renbezo.baseutils.utils.FileUtils;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件相关的 Rx 工具
 */
public class RxFileUtils {

    /**
     * 把选择图片等返回的 Uri 转为本地文件。file Uri 直接用该文件；带 authority 的 content Uri 复制到缓存目录。
     * io 线程处理，主线程回调。
     */
    public static Observable<File> getFileUrlWithAuthority(final Context context, final Uri uri) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // A Uri with no authority, or with the file scheme, already names a local path, so
                // that path is used as is and nothing is copied.
                if (uri.getAuthority() == null || "file".equals(uri.getScheme())) {
                    subscriber.onNext(new File(uri.getPath()));
                    subscriber.onCompleted();
                    return;
                }
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // The cache file is named after the provider's display name, so two Uris with
                    // the same name write to the same file.
                    File file = FileUtils.getCacheFile(getFileName(context, uri));
                    inputStream = context.getContentResolver().openInputStream(uri);
                    outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    int length;
                    // read returns -1 only at the end of the stream; a read of 0 bytes writes
                    // nothing and the loop goes on.
                    while ((length = inputStream.read(buffer)) >= 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                } finally {
                    // Both streams are closed on success and on failure alike; an error while
                    // closing is ignored and does not change what the subscriber received.
                    try {
                        if (inputStream != null)
                            inputStream.close();
                        if (outputStream != null)
                            outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 把文本写入缓存目录的文件
     *
     * @param content  文本
     * @param fileName 文件名
     */
    public static Observable<File> SaveString(final String content, final String fileName) {
        // Unlike the Uri copy, no schedulers are applied here, so the file is written on whatever
        // thread subscribes unless the caller adds them.
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                Writer writer = null;
                try {
                    File file = FileUtils.getCacheFile(fileName);
                    // The text is encoded as UTF-8 whatever the platform's default charset is.
                    writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                    writer.write(content);
                    writer.flush();
                    subscriber.onNext(file);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                } finally {
                    try {
                        if (writer != null)
                            writer.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    // 取 Uri 对应的文件名，提供者没有给出时用路径最后一段
    private static String getFileName(Context context, Uri uri) {
        // Only the display name column is requested from the content provider.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                // The column value is used only when a first row exists and its value is not null;
                // e.g. a Uri ending in /images/42 with no name falls back to "42".
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } finally {
                // Closing in finally releases the cursor even when the name is returned from
                // inside the try block.
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }
}
