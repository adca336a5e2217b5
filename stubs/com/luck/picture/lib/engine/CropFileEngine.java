// Stand-in for PictureSelector 3's CropFileEngine (com.luck.picture.lib.engine): the app's cropper, started for a picked image.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    /**
     * Crops srcUri into destinationUri and reports to fragment.onActivityResult with requestCode
     * (RESULT_OK when the crop was written).
     */
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
