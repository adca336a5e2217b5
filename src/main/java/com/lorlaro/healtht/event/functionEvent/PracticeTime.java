/*
 * Value holder pairing a long duration with an int index, both public and mutable.
 */
package com.lorlaro.healtht.event.functionEvent;

public class PracticeTime {
    public long duration;
    public int index;

    public PracticeTime(long duration, int index) {
        this.duration = duration;
        this.index = index;
    }
}
