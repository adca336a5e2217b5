// Stand-in for PictureSelector 3's OnResultCallbackListener (com.luck.picture.lib.interfaces): receives the picked media.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
