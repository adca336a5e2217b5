// Stand-in for PictureSelector 3's PictureMimeType (com.luck.picture.lib.config): tells media kinds apart by mime type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** True for video/... mime types (and the bare "video"). */
    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
