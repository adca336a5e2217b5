// Stand-in for the image selector's ImageSelectorActivity (com.yongchun.library.view): picks images (and videos) through the system picker and returns them as LocalMedia.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.yongchun.library.model.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens ACTION_GET_CONTENT, copies each picked item into the app's cache and finishes with result
 * code REQUEST_IMAGE and the new items (type 1 image, 2 video) as EXTRA_RESULT. Cancelling
 * finishes with RESULT_CANCELED and no data.
 */
public class ImageSelectorActivity extends Activity {

    public static final int REQUEST_IMAGE = 66;
    public static final String EXTRA_RESULT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    private static final String EXTRA_SELECT_MODE = "SelectMode";
    private static final String EXTRA_ENABLE_VIDEO = "EnableVideo";
    private static final int REQUEST_PICK = 1;

    /**
     * @param maxSelectNum  the most items, counting the selectedCount already chosen
     * @param mode          MODE_MULTIPLE or MODE_SINGLE
     * @param enableCamera  the system picker has no camera tile, so this changes nothing
     * @param enablePreview the system picker shows its own previews, so this changes nothing
     * @param enableCrop    no cropping here, so this changes nothing
     * @param selected      the items already chosen; they are not returned again
     * @param enableVideo   offer videos as well as images
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera,
                             boolean enablePreview, boolean enableCrop, List<LocalMedia> selected,
                             int selectedCount, boolean enableVideo) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, Math.max(1, maxSelectNum - selectedCount));
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        intent.putExtra(EXTRA_ENABLE_VIDEO, enableVideo);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    private int maxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 1);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(EXTRA_ENABLE_VIDEO, false)) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType("image/*");
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE) == MODE_MULTIPLE && maxSelectNum > 1);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < maxSelectNum; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Copying can take a while for videos, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> media = copyToCache(uris);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (media.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(REQUEST_IMAGE, new Intent().putExtra(EXTRA_RESULT, media));
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    private ArrayList<LocalMedia> copyToCache(List<Uri> uris) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        ContentResolver resolver = getContentResolver();
        File dir = new File(getCacheDir(), "image_selector");
        dir.mkdirs();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            String mimeType = resolver.getType(uri);
            String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File file = new File(dir, "MEDIA_" + System.currentTimeMillis() + "_" + i + (extension == null ? "" : "." + extension));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException | NullPointerException | SecurityException e) {
                // An item that cannot be read is left out.
                file.delete();
                continue;
            }
            LocalMedia item = new LocalMedia(file.getAbsolutePath());
            item.setMediaType(mimeType != null && mimeType.startsWith("video") ? 2 : 1);
            media.add(item);
        }
        return media;
    }
}
