// Stand-in for uCrop's DensityUtil (com.yalantis.ucrop.util): dp to px through the display density.
package com.yalantis.ucrop.util;

import android.content.Context;

public class DensityUtil {

    /** dp to px, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
