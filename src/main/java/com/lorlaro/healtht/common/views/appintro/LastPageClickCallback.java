package com.lorlaro.healtht.common.views.appintro;

/**
 * Callback a slide may keep for a tap on the last slide; the slides act on the tap themselves.
 */
public interface LastPageClickCallback {
}
