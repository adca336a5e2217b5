// Stand-in for the MLKit camera helper's CameraScan (com.king.mlkit.vision.camera): a camera preview whose frames an analyzer reads.
package com.king.mlkit.vision.camera;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public abstract class CameraScan<T> {

    /** Receives each frame in which the analyzer found something. */
    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }

    public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

    public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback);

    /** Whether frames are analysed. */
    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    public abstract void startCamera();

    public abstract void release();
}
