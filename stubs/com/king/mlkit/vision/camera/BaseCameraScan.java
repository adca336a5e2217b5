// Stand-in for the MLKit camera helper's BaseCameraScan (com.king.mlkit.vision.camera): no camera or face detector here, so no frames are analysed and the result callback is never called.
package com.king.mlkit.vision.camera;

import android.app.Activity;
import android.util.Log;

import androidx.camera.view.PreviewView;

import com.king.mlkit.vision.camera.analyze.Analyzer;

public class BaseCameraScan<T> extends CameraScan<T> {

    private static final String TAG = "BaseCameraScan";

    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> onScanResultCallback;
    private boolean analyzeImage = true;

    public BaseCameraScan(Activity activity, PreviewView previewView) {
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        onScanResultCallback = callback;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    /** Logs that no camera is opened. */
    @Override
    public void startCamera() {
        Log.d(TAG, "startCamera: no camera in this build, no frames will be analysed");
    }

    @Override
    public void release() {
        analyzer = null;
        onScanResultCallback = null;
    }
}
