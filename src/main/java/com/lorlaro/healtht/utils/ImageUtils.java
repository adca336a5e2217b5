/*
 * Writes bitmaps to files, optionally tells the media scanner about them, and provides small
 * Bitmap/Drawable and Uri helpers. Both scanning savers reuse the path-based saveImageToSD when no
 * format is forced, so the extension decides between PNG and JPEG.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.lorlaro.healtht.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存与转换
 */
public class ImageUtils {

    /**
     * 保存图片；.png结尾的路径存为PNG，其它存为JPEG。上级目录不存在时创建
     */
    public static void saveImageToSD(String filePath, Bitmap bitmap, int quality) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // Missing folders are created first; otherwise opening the stream would fail with
            // FileNotFoundException.
            parent.mkdirs();
        }
        // The stream is opened outside try, so if opening throws there is nothing to close.
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Lower-casing makes "pic.PNG" a PNG too; "pic.jpg" or a path with no extension
            // becomes JPEG. PNG output ignores quality.
            Bitmap.CompressFormat format = filePath.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            bitmap.compress(format, quality, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * 保存图片并通知媒体库，使图片出现在相册中；format为null时按扩展名决定格式
     */
    public static void saveImageToSD(Context context, String filePath, Bitmap bitmap, int quality,
                                     Bitmap.CompressFormat format) throws IOException {
        if (format == null) {
            saveImageToSD(filePath, bitmap, quality);
        } else {
            // A forced format writes straight to filePath, whatever its extension.
            FileOutputStream fos = new FileOutputStream(filePath);
            try {
                bitmap.compress(format, quality, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        }
        if (context != null) {
            // The scan request is sent only after the stream is closed, so the scanner sees the
            // finished file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
        }
    }

    /**
     * 保存背景图（如分享用的应用图标）；context不为null时通知媒体库
     */
    public static void saveBackgroundImage(Context context, String filePath, Bitmap bitmap, int quality) throws IOException {
        saveImageToSD(filePath, bitmap, quality);
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
        }
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(BaseApplication._resource, bitmap);
    }

    /**
     * 相册返回的Uri对应的文件路径
     */
    public static String getImagePath(Uri uri, Activity context) {
        return CommonUtils.getRealFilePath(context, uri);
    }
}
