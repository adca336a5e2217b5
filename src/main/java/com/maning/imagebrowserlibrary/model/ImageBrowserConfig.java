package com.maning.imagebrowserlibrary.model;

import android.view.View;

import com.maning.imagebrowserlibrary.ImageEngine;

import java.util.ArrayList;

/**
 * What MNImageBrowser is asked to show, and how.
 */
public class ImageBrowserConfig {

    /** page change animation */
    public enum TransformType {
        Transform_Default
    }

    /** how the current page is shown */
    public enum IndicatorType {
        /** "2/5" */
        Indicator_Number
    }

    public enum ScreenOrientationType {
        /** follows the device */
        Screenorientation_Default,
        /** portrait only */
        ScreenOrientation_Portrait
    }

    public TransformType transformType = TransformType.Transform_Default;
    public IndicatorType indicatorType = IndicatorType.Indicator_Number;
    public ScreenOrientationType screenOrientationType = ScreenOrientationType.Screenorientation_Default;
    public boolean indicatorHide = false;
    /** view laid over the images, or null */
    public View customShadeView;
    public int currentPosition;
    public ImageEngine imageEngine;
    public ArrayList<String> imageList = new ArrayList<>();
}
