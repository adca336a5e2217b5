/*
 * Encodes text as a QR code with zxing's QRCodeWriter, copies the BitMatrix into an ARGB_8888
 * Bitmap pixel by pixel, and can draw a logo over the center. createRQCode is the same call with
 * no logo.
 */
package com.lorlaro.healtht.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片（zxing）
 */
public class EncodingUtils {

    /**
     * 生成二维码；logo不为null时画在中间（边长为二维码的五分之一）。内容为空或无法编码时返回null
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logo) {
        if (StringUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A logo hides modules in the center, so the high correction level H is used then, and M
        // otherwise.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // Asks zxing for a quiet zone only 1 module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix bitMatrix;
        try {
            // zxing makes the matrix at least widthPix by heightPix, so every pixel read in the
            // loop below falls inside it.
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Row-major layout: index y * widthPix + x, which matches the stride widthPix passed to
        // setPixels.
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logo != null) {
            // Example: a 500 by 500 code gives a 100 by 100 logo rectangle at left 200, top 200;
            // the logo is scaled into that rectangle.
            int logoWidth = widthPix / 5;
            int logoHeight = heightPix / 5;
            int left = (widthPix - logoWidth) / 2;
            int top = (heightPix - logoHeight) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }

    /**
     * 生成不带logo的二维码
     */
    public static Bitmap createRQCode(String content, int widthPix, int heightPix) {
        return createQRCode(content, widthPix, heightPix, null);
    }
}
