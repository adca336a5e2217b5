// Stand-in for PictureSelector 3's OnExternalPreviewEventListener (com.luck.picture.lib.interfaces): events from the image preview.
package com.luck.picture.lib.interfaces;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnExternalPreviewEventListener {
    void onPreviewDelete(int position);

    /** A long press on the shown image; true when the app handled it. */
    boolean onLongPressDownload(Context context, LocalMedia media);
}
