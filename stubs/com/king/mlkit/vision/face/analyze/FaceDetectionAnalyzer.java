// Stand-in for the MLKit camera helper's FaceDetectionAnalyzer (com.king.mlkit.vision.face.analyze): face detection on camera frames; no detector or frames here.
package com.king.mlkit.vision.face.analyze;

import com.google.mlkit.vision.face.Face;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.List;

public class FaceDetectionAnalyzer implements Analyzer<List<Face>> {
}
