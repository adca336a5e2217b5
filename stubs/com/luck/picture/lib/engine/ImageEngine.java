// Stand-in for PictureSelector 3's ImageEngine (com.luck.picture.lib.engine): the app's image loader, used to show preview images.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads the image at url (a web address, uri or file path) into imageView. */
    void loadImage(Context context, String url, ImageView imageView);
}
