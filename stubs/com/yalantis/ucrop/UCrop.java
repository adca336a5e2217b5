// Stand-in for uCrop (com.yalantis.ucrop.UCrop, PictureSelector fork): no crop screen; the image is cut to the aspect ratio around its centre, scaled to the maximum size and written to the destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    /** The longest side decoded, so large photos stay within memory. */
    private static final int MAX_DECODE_SIZE = 2048;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists the picked files; only source is cropped. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * Crops at once and reports to fragment.onActivityResult(requestCode, ...): RESULT_OK with
     * EXTRA_OUTPUT_URI, or RESULT_ERROR with EXTRA_ERROR.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        // The library's start opens its crop screen with fragment.startActivityForResult, and the
        // result comes later. Here the crop runs on the calling thread, and onActivityResult is
        // called before start returns.
        Intent result = new Intent();
        try {
            crop(activity);
            // The result intent holds only EXTRA_OUTPUT_URI. The library's result also carries
            // extras for the crop's aspect ratio, size and offsets, and those are missing here.
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            fragment.onActivityResult(requestCode, RESULT_ERROR, result);
        }
    }

    private void crop(Context context) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= MAX_DECODE_SIZE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            float ratio = options.aspectRatioX / options.aspectRatioY;
            if (width > height * ratio) {
                int cropWidth = Math.round(height * ratio);
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, 0, cropWidth, height);
            } else {
                int cropHeight = Math.round(width / ratio);
                bitmap = Bitmap.createBitmap(bitmap, 0, (height - cropHeight) / 2, width, cropHeight);
            }
        }
        if (options.maxResultWidth > 0 && options.maxResultHeight > 0) {
            float scale = Math.min(1f, Math.min((float) options.maxResultWidth / bitmap.getWidth(),
                    (float) options.maxResultHeight / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        try (OutputStream out = resolver.openOutputStream(destination)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, options.compressionQuality, out)) {
                throw new IOException("Cannot write " + destination);
            }
        }
    }

    /** Crop settings. */
    public static class Options {
        float aspectRatioX;
        float aspectRatioY;
        int maxResultWidth;
        int maxResultHeight;
        int compressionQuality = 90;

        /** Width to height of the crop, e.g. 1, 1 for a square; unset keeps the whole image. */
        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        /** The crop is scaled down to fit within this size. */
        public void withMaxResultSize(int width, int height) {
            maxResultWidth = width;
            maxResultHeight = height;
        }

        /** JPEG quality, 0 to 100. */
        public void setCompressionQuality(int compressQuality) {
            compressionQuality = compressQuality;
        }
    }
}
