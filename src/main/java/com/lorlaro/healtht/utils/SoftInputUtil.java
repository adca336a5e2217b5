/*
 * Hides the soft keyboard through InputMethodManager, using the window token of a given EditText
 * or of the Activity's focused view.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class SoftInputUtil {

    /**
     * 收起输入框的软键盘并清除焦点
     */
    public static void closeSoftKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Clearing focus also takes the cursor out of the field once the keyboard is hidden.
        editText.clearFocus();
    }

    /**
     * 收起当前获得焦点的控件的软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the decor view still supplies the window's token, so the hide
        // request reaches the right window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
