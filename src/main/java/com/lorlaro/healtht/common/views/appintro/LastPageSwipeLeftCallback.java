package com.lorlaro.healtht.common.views.appintro;

/**
 * Told when the user swipes left on the last slide of an AppIntro, i.e. past the end.
 */
public interface LastPageSwipeLeftCallback {
    void swipeLeftCallback();
}
