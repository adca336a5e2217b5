// Stand-in for ML Kit's FaceContour (com.google.mlkit.vision.face): the outline points of one face part.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.List;

public class FaceContour {
    public static final int FACE = 1;
    public static final int LEFT_EYE = 6;
    public static final int RIGHT_EYE = 7;
    public static final int NOSE_BOTTOM = 13;
    public static final int LEFT_CHEEK = 14;
    public static final int RIGHT_CHEEK = 15;

    private final int faceContourType;
    private final List<PointF> points;

    public FaceContour(int faceContourType, List<PointF> points) {
        this.faceContourType = faceContourType;
        this.points = points;
    }

    /** One of the constants above. */
    public int getFaceContourType() {
        return faceContourType;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
