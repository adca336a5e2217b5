// Stand-in for PictureSelector 3's PictureSelectionPreviewModel (com.luck.picture.lib.basic): shows images full screen, one per page.
package com.luck.picture.lib.basic;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;

/** A full-screen dialog with a swipeable page per image; a tap closes it. */
public class PictureSelectionPreviewModel {

    private final Context context;
    private ImageEngine imageEngine;
    private OnExternalPreviewEventListener previewEventListener;

    PictureSelectionPreviewModel(Context context) {
        this.context = context;
    }

    /** Loads each page's image. Without one, only local files and content uris show. */
    public PictureSelectionPreviewModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    /** Told of long presses on an image. */
    public PictureSelectionPreviewModel setExternalPreviewEventListener(OnExternalPreviewEventListener listener) {
        previewEventListener = listener;
        return this;
    }

    /**
     * Opens the preview at position. The preview has no delete button, so isDisplayDelete changes
     * nothing.
     */
    public void startActivityPreview(int position, boolean isDisplayDelete, final ArrayList<LocalMedia> list) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                final LocalMedia media = list.get(index);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (imageEngine != null) {
                    imageEngine.loadImage(context, media.getPath(), imageView);
                } else {
                    // Video items only get this still view and no player, where PictureSelector's
                    // preview plays videos.
                    imageView.setImageURI(Uri.parse(media.getPath()));
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only long presses reach the listener, and with no delete button its
                        // onPreviewDelete, which PictureSelector calls after a delete, never
                        // fires.
                        return previewEventListener != null && previewEventListener.onLongPressDownload(context, media);
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
