// Stand-in for the Toaster library (com.hjq.toast): shows the text as an android.widget.Toast, from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {

    private static Application sApplication;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    /** Keeps the application whose context shows the toasts. */
    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** Shows the string resource with the id. */
    public static void show(int id) {
        show(sApplication.getResources().getText(id), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        // Empty text shows nothing.
        if (text == null || text.length() == 0) {
            return;
        }
        Runnable showing = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sApplication, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showing.run();
        } else {
            MAIN_HANDLER.post(showing);
        }
    }
}
