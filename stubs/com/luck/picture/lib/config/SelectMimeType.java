// Stand-in for PictureSelector 3's SelectMimeType (com.luck.picture.lib.config): which media a picker offers.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
