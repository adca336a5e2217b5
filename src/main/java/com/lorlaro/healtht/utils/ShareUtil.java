package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 分享：opens the system share sheet with the title, the text and the link. The picture (a Bitmap,
 * an image URL or a local icon path) is not sent, since a text share carries none.
 */
public class ShareUtil {

    /**
     * 分享作业、赏析任务
     */
    public static void shareHomewrok(Activity activity, String content, String title, Bitmap bitmap, String url) {
        share(activity, content, title, url);
    }

    /**
     * 分享文章、广告
     */
    public static void shareImageAndUrl(Activity activity, String content, String title, String imageUrl, String url) {
        share(activity, content, title, url);
    }

    /**
     * 分享活动；hasNetImg tells whether image is a URL or a local file path
     */
    public static void shareHomeAction(Activity activity, String content, String title, String image, String url, boolean hasNetImg) {
        share(activity, content, title, url);
    }

    private static void share(Activity activity, String content, String title, String url) {
        StringBuilder text = new StringBuilder();
        if (!StringUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!StringUtils.isEmpty(content)) {
            text.append(content).append('\n');
        }
        if (!StringUtils.isEmpty(url)) {
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
