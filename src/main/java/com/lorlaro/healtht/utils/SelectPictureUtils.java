/*
 * Starts PictureSelector gallery requests and builds UCrop options for picking media. Each
 * selector method opens the gallery with Glide loading the thumbnails, applies the count limits,
 * pre-marks the items already chosen and hands the outcome to the caller's listener. The listener
 * is called later, not before the method returns. buildOptions only prepares crop settings; the
 * caller passes them to its own crop request.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.content.Context;

import com.lorlaro.healtht.common.glide.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选择图片和视频
 */
public class SelectPictureUtils {

    /**
     * 选择图片，最多maxSelectNum张；selected为已选中的图片
     */
    public static void imageSelector(Activity activity, ArrayList<LocalMedia> selected, int maxSelectNum,
                                     OnResultCallbackListener<LocalMedia> listener) {
        // Passing the earlier selection shows those items as checked, so reopening the gallery
        // keeps what the user already picked.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .setSelectedData(selected)
                .forResult(listener);
    }

    /**
     * 选择图片或视频：最多maxImageNum张图片、maxVideoNum个视频
     */
    public static void mimeAllSelector(Activity activity, List<LocalMedia> selected, int maxImageNum, int maxVideoNum,
                                       OnResultCallbackListener<LocalMedia> listener) {
        // Opens a gallery that lists both pictures and videos, with separate limits for each kind.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxImageNum)
                .setMaxVideoSelectNum(maxVideoNum)
                .setSelectedData(selected)
                .forResult(listener);
    }

    /**
     * 头像裁剪：正方形，最大500×500，JPEG质量90
     */
    public static UCrop.Options buildOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1, 1);
        // Caps the cropped output at 500 pixels on each side.
        options.withMaxResultSize(500, 500);
        options.setCompressionQuality(90);
        return options;
    }
}
