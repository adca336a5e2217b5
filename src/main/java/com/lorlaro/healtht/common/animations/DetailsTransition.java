/*
 * Builds one transition set that animates a shared element's bounds, matrix transform and image
 * scaling; it targets Lollipop, where ChangeTransform and ChangeImageTransform first appeared.
 */
package com.lorlaro.healtht.common.animations;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * 共享元素的过渡: 位置大小, 变换和图片缩放同时进行.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DetailsTransition extends TransitionSet {
    public DetailsTransition() {
        // ORDERING_TOGETHER starts all three at once instead of one after another.
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform())
                .addTransition(new ChangeImageTransform());
    }
}
