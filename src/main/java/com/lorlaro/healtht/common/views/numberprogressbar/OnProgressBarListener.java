package com.lorlaro.healtht.common.views.numberprogressbar;

/**
 * Told by NumberProgressBar whenever its progress changes, with the new progress and the max.
 */
public interface OnProgressBarListener {
    void onProgressChange(long current, long max);
}
