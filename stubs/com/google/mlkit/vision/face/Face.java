// Stand-in for ML Kit's Face (com.google.mlkit.vision.face): a detected face's box and contours.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.List;

public class Face {
    private final Rect boundingBox;
    private final List<FaceContour> contours;

    public Face(Rect boundingBox, List<FaceContour> contours) {
        this.boundingBox = boundingBox;
        this.contours = contours;
    }

    /** The face's box in the image. */
    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<FaceContour> getAllContours() {
        return contours;
    }
}
