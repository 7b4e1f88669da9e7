/*
 * Cache file, JPEG writing and media scan helpers, all reaching the Application through Init.
 */
package moe.renbezo.baseutils.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import moe.renbezo.baseutils.Init;

/**
 * 文件相关的工具
 */
public class FileUtils {

    /**
     * @return 外置储存可写时为 true
     */
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 取得缓存目录中的文件，不存在时创建。外置储存可写时用外置缓存目录，以便分享给其他应用。
     *
     * @param fileName 文件名
     */
    public static File getCacheFile(String fileName) throws IOException {
        // Checks mount state only, so the external cache is chosen whenever media is mounted.
        File cacheDir = isExternalStorageWritable()
                ? Init.getApplication().getExternalCacheDir()
                : Init.getApplication().getCacheDir();
        File file = new File(cacheDir, fileName);
        // Returns false when the file already exists; that result is ignored and the existing file
        // is returned as is.
        file.createNewFile();
        return file;
    }

    /**
     * 以 JPEG 写入图片
     */
    public static void bitmapToFile(Bitmap bitmap, File file) throws IOException {
        // Opening the stream truncates any existing content of the file.
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } finally {
            // Closed in finally, so the file handle is released even if compress or flush throws.
            outputStream.close();
        }
    }

    /**
     * 通知媒体库扫描新保存的图片
     */
    public static void notifyImageSaved(File file) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        Init.getApplication().sendBroadcast(intent);
    }
}
