// Stand-in for the MLKit camera helper's Analyzer (com.king.mlkit.vision.camera.analyze): what a camera scan looks for in each frame.
package com.king.mlkit.vision.camera.analyze;

public interface Analyzer<T> {
}
