/*
 * Flips a card between two child views in two 250 ms halves. The parent turns from 0 to 90 degrees
 * about Y, the faces swap while it is edge-on, and then it turns from -90 back to 0. A Builder
 * binds the three views and sets the camera distance; all three must be bound before create and
 * transform.
 */
package com.lorlaro.healtht.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * 卡片翻转：the parent turns about its vertical axis; at the half-way point (edge on) the positive
 * and negative faces swap visibility, then the parent turns back to face the user.
 */
public class Rotate3D {

    private static final long HALF_DURATION = 250;

    private View parentView;
    private View positiveView;
    private View negativeView;
    /**
     * Stays set for the whole flip, so repeated taps cannot start overlapping animators.
     */
    private boolean running;

    /**
     * Only the Builder can construct one.
     */
    private Rotate3D() {
    }

    /**
     * 翻到另一面；正在翻转时忽略
     */
    public void transform() {
        if (running) {
            return;
        }
        running = true;
        ObjectAnimator first = ObjectAnimator.ofFloat(parentView, "rotationY", 0f, 90f);
        first.setDuration(HALF_DURATION);
        first.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The swap reads the positive face's current visibility, so the layout's initial
                // visibility decides which face counts as shown.
                boolean positiveShown = positiveView.getVisibility() == View.VISIBLE;
                positiveView.setVisibility(positiveShown ? View.GONE : View.VISIBLE);
                negativeView.setVisibility(positiveShown ? View.VISIBLE : View.GONE);
                // Starting from -90 degrees brings the new face in from the opposite edge, so it
                // ends facing the user without being mirrored.
                ObjectAnimator second = ObjectAnimator.ofFloat(parentView, "rotationY", -90f, 0f);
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

    public static class Builder {
        private final Rotate3D rotate3D = new Rotate3D();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bindParentView(View parentView) {
            rotate3D.parentView = parentView;
            return this;
        }

        public Builder bindPositiveView(View positiveView) {
            rotate3D.positiveView = positiveView;
            return this;
        }

        public Builder bindNegativeView(View negativeView) {
            rotate3D.negativeView = negativeView;
            return this;
        }

        public Rotate3D create() {
            // 拉远镜头，避免旋转时画面变形过大
            rotate3D.parentView.setCameraDistance(8000 * context.getResources().getDisplayMetrics().density);
            return rotate3D;
        }
    }
}
