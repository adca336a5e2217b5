// Stand-in for EasyBlur (com.zhouwei.blurlibrary): blurs a Bitmap with a box blur after scaling it down.
package com.zhouwei.blurlibrary;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Builder: EasyBlur.with(context).bitmap(b).radius(r).scale(s).policy(p).blur(). The bitmap is
 * scaled down by scale, blurred with radius (three box-blur passes, close to a Gaussian blur) and
 * returned at the reduced size; the ImageView showing it stretches it back.
 */
public class EasyBlur {

    public enum BlurPolicy {
        /** Blur in Java on the pixels. */
        FAST_BLUR
    }

    private Bitmap mBitmap;
    private int mRadius = 5;
    private int mScale = 8;
    private BlurPolicy mPolicy = BlurPolicy.FAST_BLUR;

    private EasyBlur() {
    }

    public static EasyBlur with(Context context) {
        return new EasyBlur();
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        mRadius = radius;
        return this;
    }

    /** How many times smaller the bitmap is made before blurring. */
    public EasyBlur scale(int scale) {
        mScale = scale;
        return this;
    }

    public EasyBlur policy(BlurPolicy policy) {
        mPolicy = policy;
        return this;
    }

    /** A new blurred bitmap; the source bitmap is left as it was. */
    public Bitmap blur() {
        int scale = Math.max(1, mScale);
        int width = Math.max(1, mBitmap.getWidth() / scale);
        int height = Math.max(1, mBitmap.getHeight() / scale);
        Bitmap scaled = Bitmap.createScaledBitmap(mBitmap, width, height, true);
        Bitmap result = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (mRadius < 1) {
            return result;
        }
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlurHorizontal(pixels, buffer, width, height, mRadius);
            boxBlurVertical(buffer, pixels, width, height, mRadius);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Each output pixel is the mean of the pixels within radius on its row. */
    private static void boxBlurHorizontal(int[] in, int[] out, int width, int height, int radius) {
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int from = Math.max(0, x - radius);
                int to = Math.min(width - 1, x + radius);
                out[row + x] = mean(in, row + from, row + to, 1);
            }
        }
    }

    /** Each output pixel is the mean of the pixels within radius on its column. */
    private static void boxBlurVertical(int[] in, int[] out, int width, int height, int radius) {
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int from = Math.max(0, y - radius);
                int to = Math.min(height - 1, y + radius);
                out[y * width + x] = mean(in, from * width + x, to * width + x, width);
            }
        }
    }

    private static int mean(int[] pixels, int first, int last, int step) {
        int a = 0, r = 0, g = 0, b = 0, count = 0;
        for (int i = first; i <= last; i += step) {
            int color = pixels[i];
            a += color >>> 24;
            r += (color >> 16) & 0xff;
            g += (color >> 8) & 0xff;
            b += color & 0xff;
            count++;
        }
        return ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
    }
}
