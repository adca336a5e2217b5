/*
 * Cuts a bitmap into a row-by-column grid of equally sized pieces, scales each piece to the
 * requested size and numbers them in reading order.
 */
package com.lorlaro.healtht.utils;

import android.graphics.Bitmap;

import com.lorlaro.healtht.modules.practice.beans.ImagePiece;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图题：把图片切成小块
 */
public class ImageSpliterUtils {

    /**
     * 按列数、行数切图，每块缩放到pieceWidth×pieceHeight；顺序为从左到右、从上到下，index从0开始
     */
    public static List<ImagePiece> splitImage(Bitmap bitmap, int column, int row, float pieceWidth, float pieceHeight) {
        List<ImagePiece> pieces = new ArrayList<>(column * row);
        // Integer division drops the remainder: a 1000px-wide image in 3 columns gives 333px
        // pieces, and the last pixel column is never used. A column or row of 0 throws
        // ArithmeticException.
        int width = bitmap.getWidth() / column;
        int height = bitmap.getHeight() / row;
        int targetWidth = Math.max(1, Math.round(pieceWidth));
        int targetHeight = Math.max(1, Math.round(pieceHeight));
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < column; j++) {
                Bitmap piece = Bitmap.createBitmap(bitmap, j * width, i * height, width, height);
                ImagePiece imagePiece = new ImagePiece();
                imagePiece.index = i * column + j;
                imagePiece.bitmap = Bitmap.createScaledBitmap(piece, targetWidth, targetHeight, true);
                pieces.add(imagePiece);
            }
        }
        return pieces;
    }
}
