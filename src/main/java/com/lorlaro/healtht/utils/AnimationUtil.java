/*
 * Thin static forwarders to the arrow rotation methods in CommonUtils, so callers can use either
 * class.
 */
package com.lorlaro.healtht.utils;

import android.widget.ImageView;

/**
 * 筛选箭头的旋转动画：向上转到180度，向下转回360度
 */
public class AnimationUtil {

    public static void rotateUpImageAnimation(ImageView imageView) {
        CommonUtils.rotateUpImageAnimation(imageView);
    }

    public static void rotateDownImageAnimation(ImageView imageView) {
        CommonUtils.rotateDownImageAnimation(imageView);
    }
}
