package com.lorlaro.healtht.utils;

import android.content.Context;

/**
 * The app's toast: wraps the platform toast and always shows through the application context, so a
 * toast made in a finishing activity still shows.
 */
public class Toast {

    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    private final android.widget.Toast toast;

    private Toast(android.widget.Toast toast) {
        this.toast = toast;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context.getApplicationContext(), text, duration));
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return new Toast(android.widget.Toast.makeText(context.getApplicationContext(), resId, duration));
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }
}
