// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview.PhotoView): the served PhotoView 1.2.4 zoomable ImageView under the 2.x name.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The zoom handler takes the touches, so a tap on the view is what runs the click listener. */
    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        if (listener == null) {
            setOnViewTapListener(null);
            return;
        }
        setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(PhotoView.this);
            }
        });
    }
}
