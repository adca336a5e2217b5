package com.lorlaro.healtht.common.views;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog the Builder classes of this package create; its look comes from the theme passed in
 * (R.style.Dialog) and the layout the Builder sets as content.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
}
