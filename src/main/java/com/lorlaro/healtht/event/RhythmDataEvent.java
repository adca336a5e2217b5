/*
 * Carries one Android Bundle, held by reference as passed to the constructor.
 */
package com.lorlaro.healtht.event;

import android.os.Bundle;

import com.lorlaro.healtht.base.BaseEvent;

public class RhythmDataEvent extends BaseEvent {
    public Bundle bundle;
    public RhythmDataEvent(Bundle data){
        this.bundle = data;
    }
}
