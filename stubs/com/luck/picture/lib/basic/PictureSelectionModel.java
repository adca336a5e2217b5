// Stand-in for PictureSelector 3's PictureSelectionModel (com.luck.picture.lib.basic): the options of one pick and its start.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery is the system's ACTION_GET_CONTENT picker; the camera is ACTION_IMAGE_CAPTURE, whose
 * reply carries a small photo. Each picked item is copied into the app's cache, which becomes its
 * real path. With a crop engine a single picked image is cropped, and the crop is its cut path.
 */
public class PictureSelectionModel {

    private final Context context;
    private final int selectMimeType;
    private final boolean camera;
    private CropFileEngine cropEngine;
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int maxVideoSelectNum = 1;
    private final ArrayList<LocalMedia> selectedData = new ArrayList<>();

    PictureSelectionModel(Context context, int selectMimeType, boolean camera) {
        this.context = context;
        this.selectMimeType = selectMimeType;
        this.camera = camera;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        cropEngine = engine;
        return this;
    }

    /** The system picker shows its own thumbnails, so the engine is not needed here. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** The system picker has no camera tile, so this changes nothing. */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        return this;
    }

    /** The most items in the result, counting the already selected ones. */
    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The most videos in the result, counting the already selected ones; further videos are left out. */
    public PictureSelectionModel setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /** Items already chosen: they lead the result and count toward the maximum. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> data) {
        selectedData.clear();
        if (data != null) {
            selectedData.addAll(data);
        }
        return this;
    }

    /** Starts the pick; the listener is called on the main thread with the items or onCancel. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PickFragment fragment = new PickFragment();
        fragment.model = this;
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PickFragment.class.getName()).commitAllowingStateLoss();
    }

    /** A view-less fragment that starts the picker and receives its reply. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x5101;
        private static final int REQUEST_CROP = 0x5102;

        PictureSelectionModel model;
        OnResultCallbackListener<LocalMedia> listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private ArrayList<LocalMedia> picked;
        private File cropFile;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (model == null) {
                // Re-created after a configuration change without its caller: nothing to answer.
                remove();
                return;
            }
            Intent intent;
            // The camera path ignores selectMimeType and only takes photos, whereas
            // PictureSelector's openCamera with ofAll() also offers video recording.
            if (model.camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (model.selectMimeType == SelectMimeType.TYPE_IMAGE) {
                    intent.setType("image/*");
                } else {
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                }
                // The system picker cannot cap the count, so items past remaining() are dropped
                // below without notice; PictureSelector's own grid stops the selection at the
                // maximum instead.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                        model.selectionMode == SelectModeConfig.MULTIPLE && remaining() > 1);
            }
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException | SecurityException e) {
                // No picker or camera app, or the camera permission is declared but not granted.
                finish(null);
            }
        }

        private int remaining() {
            int count = model.selectionMode == SelectModeConfig.SINGLE ? 1 : model.maxSelectNum - model.selectedData.size();
            return Math.max(0, count);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CROP) {
                if (resultCode == Activity.RESULT_OK) {
                    picked.get(0).setCutPath(cropFile.getAbsolutePath());
                    finish(picked);
                } else {
                    finish(null);
                }
                return;
            }
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                finish(null);
                return;
            }
            final Context appContext = requireContext().getApplicationContext();
            final List<Uri> uris = new ArrayList<>();
            // No EXTRA_OUTPUT is passed, so the camera app returns only a thumbnail bitmap under
            // "data"; PictureSelector has the camera write the full-size photo to a file.
            final Bitmap photo = model.camera ? (Bitmap) data.getParcelableExtra("data") : null;
            ClipData clipData = data.getClipData();
            if (!model.camera && clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && uris.size() < remaining(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (!model.camera && data.getData() != null) {
                uris.add(data.getData());
            }
            // Copying can take a while for videos, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<LocalMedia> media = photo != null
                            ? savePhoto(appContext, photo) : copyToCache(appContext, uris);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onPicked(media);
                        }
                    });
                }
            }).start();
        }

        private void onPicked(ArrayList<LocalMedia> media) {
            int videos = 0;
            for (LocalMedia item : model.selectedData) {
                if (isVideo(item)) {
                    videos++;
                }
            }
            for (int i = media.size() - 1; i >= 0; i--) {
                // A video is dropped once the selected videos plus the new videos before it reach
                // the limit: with maxVideoSelectNum 1, nothing selected and two new videos, index
                // 1 sees 0 + 1 >= 1 and goes, while index 0 sees 0 and stays. PictureSelector
                // blocks such picks in its grid rather than dropping them afterwards.
                if (isVideo(media.get(i)) && videos + countVideos(media, i) >= model.maxVideoSelectNum) {
                    media.remove(i);
                }
            }
            if (media.isEmpty()) {
                finish(null);
                return;
            }
            // Only a single picked image is cropped, and several picks come back uncropped, while
            // PictureSelector hands all picked images to the crop engine through dataSource.
            if (model.cropEngine != null && media.size() == 1 && !isVideo(media.get(0)) && isAdded()) {
                picked = media;
                File source = new File(media.get(0).getRealPath());
                cropFile = new File(source.getParentFile(), "CROP_" + System.currentTimeMillis() + ".jpg");
                ArrayList<String> dataSource = new ArrayList<>();
                dataSource.add(source.getAbsolutePath());
                model.cropEngine.onStartCrop(this, Uri.fromFile(source), Uri.fromFile(cropFile), dataSource, REQUEST_CROP);
                return;
            }
            finish(media);
        }

        /** Videos before index in the list. */
        private static int countVideos(List<LocalMedia> media, int index) {
            int count = 0;
            for (int i = 0; i < index; i++) {
                if (isVideo(media.get(i))) {
                    count++;
                }
            }
            return count;
        }

        private static boolean isVideo(LocalMedia media) {
            return media.getMimeType() != null && media.getMimeType().startsWith("video");
        }

        /** Answers the listener (null: cancelled) and leaves the activity. */
        private void finish(@Nullable ArrayList<LocalMedia> media) {
            remove();
            if (media == null) {
                listener.onCancel();
                return;
            }
            ArrayList<LocalMedia> result = new ArrayList<>(model.selectedData);
            result.addAll(media);
            listener.onResult(result);
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        private static File cacheDir(Context context) {
            File dir = new File(context.getCacheDir(), "picture_selector");
            dir.mkdirs();
            return dir;
        }

        private static ArrayList<LocalMedia> savePhoto(Context context, Bitmap photo) {
            ArrayList<LocalMedia> media = new ArrayList<>();
            File file = new File(cacheDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                return media;
            }
            LocalMedia item = new LocalMedia();
            item.setPath(file.getAbsolutePath());
            item.setRealPath(file.getAbsolutePath());
            item.setMimeType("image/jpeg");
            media.add(item);
            return media;
        }

        private static ArrayList<LocalMedia> copyToCache(Context context, List<Uri> uris) {
            ArrayList<LocalMedia> media = new ArrayList<>();
            ContentResolver resolver = context.getContentResolver();
            File dir = cacheDir(context);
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
                // Size, width, height, duration and file name stay unset here, unlike
                // PictureSelector, which fills them in from the media store.
                LocalMedia item = new LocalMedia();
                item.setPath(uri.toString());
                item.setRealPath(file.getAbsolutePath());
                item.setMimeType(mimeType);
                media.add(item);
            }
            return media;
        }
    }
}
