// Stand-in for PictureSelector 3's entry point (com.luck.picture.lib.basic.PictureSelector): picks media through the system picker or camera, and previews images.
package com.luck.picture.lib.basic;

import android.content.Context;

public final class PictureSelector {

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    /** context is the activity (a FragmentActivity) the picker returns to. */
    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** Picks from the device's files (SelectMimeType.ofImage() / ofAll()). */
    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(context, selectMimeType, false);
    }

    /** Takes a photo with the camera app. */
    public PictureSelectionModel openCamera(int selectMimeType) {
        return new PictureSelectionModel(context, selectMimeType, true);
    }

    /** Shows images full screen. */
    public PictureSelectionPreviewModel openPreview() {
        return new PictureSelectionPreviewModel(context);
    }
}
