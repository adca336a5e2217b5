// Stand-in for VideoCompressor (com.vincent.videocompressor.VideoCompress): no re-encoding; copies the video to the destination on a background thread and reports start/progress/success/fail.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        /** percent from 0 to 100. */
        void onProgress(float percent);
    }

    /**
     * Copies srcPath to destPath (creating its folder). The callbacks run on the main thread:
     * onStart, onProgress as the bytes go, then onSuccess or onFail.
     */
    public static void compressVideoHigh(final String srcPath, final String destPath, final CompressListener listener) {
        // Unlike the library's compressVideoHigh, which returns the running task so a caller can
        // cancel it, this one returns nothing, and the copy cannot be stopped.
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = copy(srcPath, destPath, handler, listener);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean copy(String srcPath, String destPath, Handler handler, final CompressListener listener) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = src.length();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                final float percent = total > 0 ? done * 100f / total : 100f;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(percent);
                    }
                });
            }
            return true;
        } catch (IOException e) {
            dest.delete();
            return false;
        }
    }
}
