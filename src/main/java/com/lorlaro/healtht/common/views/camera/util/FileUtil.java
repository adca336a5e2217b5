/*
 * Writes a bitmap as a JPEG at quality 90 under GJConstant.APPIMAGE, and does the same for the
 * first frame of a local video through MediaMetadataRetriever. Both methods report failure by
 * returning an empty string instead of throwing, and each closes or releases what it opened in a
 * finally block.
 */
package com.lorlaro.healtht.common.views.camera.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.lorlaro.healtht.common.constants.GJConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍摄结果的文件处理: 图片存到 GJConstant.APPIMAGE 下.
 */
public class FileUtil {

    /**
     * 存成 jpg, 返回文件路径; 失败返回空字符串
     */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(GJConstant.APPIMAGE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // APPIMAGE is joined directly to the file name, so it must end with a separator for the
        // file to go inside the directory made above; the name carries the time in ms.
        String path = GJConstant.APPIMAGE + "picture_" + System.currentTimeMillis() + ".jpg";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 取本地视频的第一帧存成图片, 返回图片路径; 取不到返回空字符串
     */
    public static String getLocalVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // A frame that cannot be read comes back null, which saveBitmap turns into an empty
            // string.
            return saveBitmap(retriever.getFrameAtTime(0));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
