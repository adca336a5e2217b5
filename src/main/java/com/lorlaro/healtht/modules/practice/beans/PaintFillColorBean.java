/*
 * One entry of the fill-colour picker, holding the colour as a string and an int, along with a
 * drawable, a bitmap and an ImageView; isShow starts as false.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 画涂颜色模块的颜色选择器
 */

public class PaintFillColorBean {
    public String color;
    public Drawable drawable;
    public int color_int;
    public Bitmap bitmap;
    public boolean isShow=false;
    public ImageView imageView;
}
