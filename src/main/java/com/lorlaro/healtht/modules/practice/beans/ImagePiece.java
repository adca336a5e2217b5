/*
 * Pairs a Bitmap with an int index, both as public fields.
 */
package com.lorlaro.healtht.modules.practice.beans;

import android.graphics.Bitmap;

public class ImagePiece {

    public int index;
    public Bitmap bitmap;
}
