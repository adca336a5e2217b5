/*
 * Swaps between two stacked views by tipping the parent about its horizontal axis: rotationX goes
 * from 0 to 90 degrees, the faces swap while it is edge-on, then it goes from -90 back to 0, each
 * half taking 250 ms. The shown face is tracked in its own flag rather than read from the views. A
 * Builder binds the views and sets the camera distance.
 */
package com.lorlaro.healtht.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * 视图切换：the parent turns about its horizontal axis; at the half-way point the two stacked faces
 * swap (the shown one fully opaque and visible, the other transparent and invisible), then the
 * parent turns back.
 */
public class Rotate3D2 {

    private static final long HALF_DURATION = 250;

    private View parentView;
    private View positiveView;
    private View negativeView;
    /**
     * Starts true regardless of the views' initial state, so the first transformX always makes the
     * negative face the shown one.
     */
    private boolean positiveShown = true;
    /**
     * Blocks a new flip until the second half ends.
     */
    private boolean running;

    private Rotate3D2() {
    }

    /**
     * 切换到另一面；正在翻转时忽略
     */
    public void transformX() {
        if (running) {
            return;
        }
        running = true;
        ObjectAnimator first = ObjectAnimator.ofFloat(parentView, "rotationX", 0f, 90f);
        first.setDuration(HALF_DURATION);
        first.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                positiveShown = !positiveShown;
                show(positiveView, positiveShown);
                show(negativeView, !positiveShown);
                ObjectAnimator second = ObjectAnimator.ofFloat(parentView, "rotationX", -90f, 0f);
                second.setDuration(HALF_DURATION);
                second.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        running = false;
                    }
                });
                second.start();
            }
        });
        first.start();
    }

    private static void show(View view, boolean shown) {
        // Alpha and visibility change together. INVISIBLE keeps the hidden face's size in the
        // layout, so the stacked faces do not shift.
        view.setAlpha(shown ? 1f : 0f);
        view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    public static class Builder {
        private final Rotate3D2 rotate3D2 = new Rotate3D2();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bindParentView(View parentView) {
            rotate3D2.parentView = parentView;
            return this;
        }

        public Builder bindPositiveView(View positiveView) {
            rotate3D2.positiveView = positiveView;
            return this;
        }

        public Builder bindNegativeView(View negativeView) {
            rotate3D2.negativeView = negativeView;
            return this;
        }

        public Rotate3D2 create() {
            // A camera distance of 8000 times density, for example 24000 on a density-3 screen,
            // softens the perspective during the tilt.
            rotate3D2.parentView.setCameraDistance(8000 * context.getResources().getDisplayMetrics().density);
            return rotate3D2;
        }
    }
}
