/*
 * Contract between the show-editing fragment and its presenter, extending the shared EditContract
 * pair. The presenter side adds image picking, deleting, previewing and forwarding of activity
 * results, and the view side adds image display and cropping.
 */
package com.quataro.zaoshengbao.completeInfo;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.io.File;

interface EditShowInfoContract {
    interface Presenter extends EditContract.Presenter {

        /**
         * 选择图片
         *
         * @param fragment 调用它的 fragment
         */
        void selectImage(Fragment fragment);

        void deleteImage();

        /**
         * 用于预览
         */
        void preView();

        /**
         * Receives the fragment's activity results unchanged. The presenter acts only on request
         * codes 25 (pick) and 26 (crop).
         */
        void onResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends EditContract.View<Presenter> {

        /**
         * isUploaded tells the view whether the path is already stored on the server. The fragment
         * dims the image to 30% opacity until it is.
         */
        void setImageUrl(String path, boolean isUploaded);

        void deleteImage();

        /**
         * Returns the Uri where the cropped image will be written, or null if the cache file could
         * not be created.
         */
        @Nullable
        Uri toCrop(File file);
    }
}
