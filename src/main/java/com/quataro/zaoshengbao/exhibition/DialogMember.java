/*
 * Shows a member dialog with an OK button and a button that saves a bundled QR code image. The
 * save button first asks for storage write permission through RxPermissions. With permission
 * granted and external storage writable, it writes the drawable into a subfolder of the public
 * Pictures directory, and otherwise into a cache file. Both buttons dismiss the dialog, and the
 * save path does so after reporting its result in a toast.
 */
package com.quataro.zaoshengbao.exhibition;

import android.Manifest;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.jakewharton.rxbinding.view.RxView;
import com.quataro.zaoshengbao.Analytics;
import com.quataro.zaoshengbao.R;
import com.quataro.zaoshengbao.databinding.DialogMemberBinding;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import moe.renbezo.baseutils.utils.FileUtils;
import moe.renbezo.baseutils.utils.LogHelper;
import moe.renbezo.rx_utils.RxViewEvent;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class DialogMember {

    public static void show(final Context context) {
        // Inflated with a null parent because the dialog, not a layout, hosts the view.
        DialogMemberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_member, null, false);
        final AlertDialog alertDialog = new AlertDialog
                .Builder(context, R.style.Theme_AppCompat_Light_Dialog)
                .setView(binding.getRoot()).show();

        RxView.clicks(binding.ok).compose(RxViewEvent.delay()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                alertDialog.dismiss();
            }
        });

        RxView.clicks(binding.saveQrCode)
                .compose(RxViewEvent.delay())
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    // Each tap makes a new permission request. The answer arrives as a boolean,
                    // and the save below runs whether it is granted or denied.
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        return RxPermissions.getInstance(context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean exAllowed) {
                        Analytics.addEvent("弹窗点击保存");

                        // Decoded from the app's resources, so the saved image is always the same
                        // bundled picture.
                        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_dialog_member);
                        File file = null;
                        // The public folder needs both the permission and writable external
                        // storage; if either is missing, the cache file is used.
                        if (exAllowed && FileUtils.isExternalStorageWritable()) {
                            try {
                                File imageDir = Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES);
                                File cacheDir = new File(imageDir, "zsb");
                                cacheDir.mkdirs();
                                file = new File(cacheDir, "QRCode.jpg");
                                // createNewFile returns false without an error when QRCode.jpg
                                // already exists, so later saves reuse the same path.
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                // If this throws, file stays null and the "create failed" toast is
                                // shown below.
                                file = FileUtils.getCacheFile("QRCode.jpg");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        // file can be null only when getCacheFile threw, because the public branch
                        // assigns file before anything that can throw.
                        if (file != null) {
                            try {
                                FileUtils.bitmapToFile(bm, file);
                                FileUtils.notifyImageSaved(file);
                                LogHelper.Toast("已储存");
                            } catch (IOException e) {
                                e.printStackTrace();
                                LogHelper.Toast("储存失败");
                            }
                        } else {
                            LogHelper.Toast("创建文件失败");
                        }
                        // Runs whether or not the save succeeded.
                        alertDialog.dismiss();
                    }
                });
    }
}
