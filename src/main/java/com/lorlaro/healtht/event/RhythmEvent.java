/*
 * Carries an isRhythm flag and a Bundle, and does not extend BaseEvent.
 */
package com.lorlaro.healtht.event;

import android.os.Bundle;

/**
 * ryhthm 节奏练习
 */
public class RhythmEvent {

    public boolean isRhythm;
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public Bundle bundle;

    public RhythmEvent(boolean isRhythm) {
        this.isRhythm = isRhythm;
    }
}
