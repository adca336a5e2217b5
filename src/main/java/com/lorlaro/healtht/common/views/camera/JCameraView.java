/*
 * Shows a full-screen back-camera preview with a round shutter button, a tip label and a left text
 * button, and turns touches on the shutter into photos or short videos. The camera opens only
 * after both the host's onResume and the preview surface's surfaceCreated have happened, in either
 * order; onPause, surfaceDestroyed and onDestroy release it. A tap calls takePicture. A hold posts
 * longPressRunnable, which calls startRecord, and a release or maxRecordRunnable then calls
 * stopRecord. The busy flag keeps a photo and a recording from overlapping. Results and failures
 * go out only through the listeners set by the setters.
 */
package com.lorlaro.healtht.common.views.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlaro.healtht.common.views.camera.listener.ClickListener;
import com.lorlaro.healtht.common.views.camera.listener.ErrorListener;
import com.lorlaro.healtht.common.views.camera.listener.JCameraListener;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 拍照 / 录像界面: 后置摄像头全屏预览, 底部一个拍摄按钮, 轻触拍照, 按住录像 (最长 10 秒, 松手结束).
 * 能做哪种由 setFeatures 决定: 257 只拍照, 258 只录像, 259 两者都可.
 * 使用者须在 onResume / onPause / onDestroy 中调用同名方法, 以打开和释放相机.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Values accepted by setFeatures. The button tests for equality, so any other value turns off
     * both photo and video.
     */
    private static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    private static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    private static final int BUTTON_STATE_BOTH = 0x103;

    //出错码: 相机打不开, 录像失败
    private static final int ERROR_CAMERA_OPEN = 1;
    private static final int ERROR_RECORD = 2;

    /**
     * Hold time in ms before a press counts as recording, used only when photos are also allowed.
     */
    private static final int LONG_PRESS_TIME = 500;
    /**
     * Recording is cut off after 10000 ms by maxRecordRunnable; this is also the full sweep of the
     * progress arc.
     */
    private static final int MAX_RECORD_TIME = 10 * 1000;
    /**
     * Recordings whose measured length is under 1500 ms are deleted instead of delivered.
     */
    private static final int MIN_RECORD_TIME = 1500;

    private SurfaceView surfaceView;
    private TextView tipView;
    private CaptureButton captureButton;
    private TextView leftButton;

    private Camera camera;
    /**
     * Index of the first back-facing camera, or -1 until one is found; -1 makes
     * openCameraAndPreview fall back to Camera.open().
     */
    private int cameraId = -1;
    private int cameraOrientation;
    /**
     * The camera opens only when surfaceReady and resumed are both true; whichever becomes true
     * second triggers the open.
     */
    private boolean surfaceReady = false;
    private boolean resumed = false;
    /**
     * Set while a picture is being taken or a recording runs, so takePicture and startRecord
     * refuse to start a second operation. Cleared on completion, on failure or on camera release.
     */
    private boolean busy = false;

    private MediaRecorder mediaRecorder;
    private String videoFile;
    private long recordStartTime;
    private boolean recording = false;
    /**
     * Set when longPressRunnable fires, so the release after a hold never also takes a picture,
     * even if the recording failed to start.
     */
    private boolean longPressFired = false;

    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality = 1600000;
    private String saveVideoPath;

    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        surfaceView = new SurfaceView(context);
        // Registering this view as the holder callback is what drives surfaceReady and the camera
        // open and release.
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int buttonSize = DisplayUtil.dp2px(context, 80);
        int bottomMargin = DisplayUtil.dp2px(context, 40);

        captureButton = new CaptureButton(context);
        LayoutParams buttonParams = new LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = bottomMargin;
        addView(captureButton, buttonParams);

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(14);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Puts the tip 16dp above the button: 40dp margin plus 80dp button plus 16dp, so 136dp
        // from the bottom.
        tipParams.bottomMargin = bottomMargin + buttonSize + DisplayUtil.dp2px(context, 16);
        addView(tipView, tipParams);

        leftButton = new TextView(context);
        leftButton.setText("取消");
        leftButton.setTextColor(Color.WHITE);
        leftButton.setTextSize(16);
        leftButton.setGravity(Gravity.CENTER);
        LayoutParams leftParams = new LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.LEFT);
        leftParams.bottomMargin = bottomMargin;
        leftParams.leftMargin = DisplayUtil.dp2px(context, 30);
        addView(leftButton, leftParams);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
    }

    /**
     * Read on each touch, so a change takes effect from the next press.
     */
    public void setFeatures(int features) {
        this.features = features;
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    /**
     * 录像的码率 (bit/s)
     */
    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    /**
     * 录像存放的目录, 不存在时创建
     */
    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
        File dir = new File(saveVideoPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    /**
     * Opens the camera here only if the surface already exists; otherwise surfaceCreated does it.
     */
    public void onResume() {
        resumed = true;
        if (surfaceReady) {
            openCameraAndPreview();
        }
    }

    public void onPause() {
        resumed = false;
        if (recording) {
            // 切到后台时放弃这次录像
            stopRecord(false);
        }
        // The recording is stopped first, so the recorder is done with the camera before the
        // camera is released.
        releaseCamera();
    }

    public void onDestroy() {
        // Removing the pending runnables keeps a delayed long press or time limit from running
        // after teardown.
        releaseCamera();
        removeCallbacks(longPressRunnable);
        removeCallbacks(maxRecordRunnable);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Mirror of onResume: opens only if the host is already resumed.
        surfaceReady = true;
        if (resumed) {
            openCameraAndPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview target is gone, so the camera is released; it reopens on the next
        // surfaceCreated while resumed.
        surfaceReady = false;
        releaseCamera();
    }

    private void openCameraAndPreview() {
        // Returns early when a camera is already open, so both triggers can call this without
        // opening twice.
        if (camera != null) {
            return;
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Picks the first back-facing camera and keeps its sensor orientation, which is used
            // for the display, the photo rotation and the recording hint.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    cameraOrientation = info.orientation;
                    break;
                }
            }
            // With no back camera found, Camera.open() is tried. A null result is turned into an
            // exception so the catch below reports it.
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
            if (camera == null) {
                throw new RuntimeException("no camera");
            }
            // 界面锁定竖屏, 预览转到与传感器方向一致
            camera.setDisplayOrientation(cameraOrientation);
            Camera.Parameters parameters = camera.getParameters();
            // Preview and picture sizes are each chosen by chooseSize, so both follow the view's
            // aspect ratio.
            Camera.Size previewSize = chooseSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes());
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            // Continuous focus is set only when the device lists it; otherwise the default mode
            // stays.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseCamera();
            if (errorListener != null) {
                errorListener.onError(ERROR_CAMERA_OPEN);
            }
        }
    }

    /**
     * 选宽高比最接近本控件 (竖屏, 相机尺寸为横向) 的尺寸, 同比例中取最大的
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes) {
        // The target is height over width because camera sizes are landscape; before layout (width
        // 0), 16:9 is assumed. Example: a 1080x1920 view gives 1.778, so 1920x1080 and 1280x720
        // both have a diff near 0, and the tie rule picks 1920x1080 for its larger area.
        float target = getWidth() > 0 ? (float) getHeight() / getWidth() : 16f / 9f;
        // Needs a non-empty list. The first entry always replaces this start value, since bestDiff
        // starts at Float.MAX_VALUE.
        Camera.Size best = sizes.get(0);
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            // A size wins if its ratio is more than 0.01 closer, or within 0.01 of the best and
            // larger in pixels. bestDiff keeps the smaller diff, so near-ties cannot drift away
            // from the best ratio.
            if (diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // stopPreview and clearing the callback can throw on a broken camera; the catch
                // keeps the release below from being skipped.
                camera.stopPreview();
                camera.setPreviewCallback(null);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
        // Cleared even when no camera is open, so a photo or recording cut short by the release
        // does not leave the button refusing input.
        busy = false;
    }

    private boolean canCapture() {
        return features == BUTTON_STATE_ONLY_CAPTURE || features == BUTTON_STATE_BOTH;
    }

    private boolean canRecord() {
        return features == BUTTON_STATE_ONLY_RECORDER || features == BUTTON_STATE_BOTH;
    }

    /**
     * Ignored while no camera is open or another operation is running.
     */
    private void takePicture() {
        if (camera == null || busy) {
            return;
        }
        busy = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // 照片按传感器方向保存, 转正
                Matrix matrix = new Matrix();
                // The JPEG is rotated by the sensor orientation; with 90, a 4000x3000 landscape
                // image becomes 3000x4000 portrait.
                matrix.setRotate(cameraOrientation);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                busy = false;
                // Preview stops after takePicture on this camera API, so it is restarted before
                // the photo is handed out.
                camera.startPreview();
                if (jCameraListener != null) {
                    jCameraListener.captureSuccess(rotated);
                }
            }
        });
    }

    private void startRecord() {
        if (camera == null || busy) {
            return;
        }
        // Without RECORD_AUDIO, nothing starts and AudioPermissionError is reported; busy stays
        // false.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        busy = true;
        try {
            // Video is encoded at the current preview size, which is read before unlock while this
            // app still controls the camera.
            Camera.Size videoSize = camera.getParameters().getPreviewSize();
            // The camera must be unlocked before MediaRecorder.setCamera can use it;
            // releaseRecorder locks it again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // MediaRecorder requires this order: sources, then output format, then encoders and
            // sizes, all before prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
            mediaRecorder.setVideoEncodingBitRate(mediaQuality);
            // Same rotation as the preview, stored as a hint so players show the video upright.
            mediaRecorder.setOrientationHint(cameraOrientation);
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            // Falls back to the app's external files directory when no save path was set; the file
            // name carries the start time in ms.
            String dir = (saveVideoPath != null ? saveVideoPath : getContext().getExternalFilesDir(null)) + File.separator;
            videoFile = dir + "video_" + System.currentTimeMillis() + ".mp4";
            mediaRecorder.setOutputFile(videoFile);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // recording and recordStartTime drive both stopRecord's length check and the button's
            // progress arc; the invalidate starts that redraw loop.
            recording = true;
            recordStartTime = System.currentTimeMillis();
            captureButton.invalidate();
            // Schedules the 10 s cut-off; stopRecord removes it when the user releases first.
            postDelayed(maxRecordRunnable, MAX_RECORD_TIME);
        } catch (IOException | RuntimeException e) {
            // Any setup failure frees the recorder, relocks the camera, clears busy and reports
            // ERROR_RECORD.
            e.printStackTrace();
            releaseRecorder();
            busy = false;
            if (errorListener != null) {
                errorListener.onError(ERROR_RECORD);
            }
        }
    }

    /**
     * 结束录像; deliver 为 false 或录得太短时删掉文件, 不回调
     */
    private void stopRecord(boolean deliver) {
        // Returns at once when not recording, so a release after a failed start, or a second stop,
        // does nothing.
        if (!recording) {
            return;
        }
        recording = false;
        removeCallbacks(maxRecordRunnable);
        captureButton.invalidate();
        boolean ok = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有数据, stop 会抛异常
            ok = false;
        }
        releaseRecorder();
        busy = false;
        // Length is measured with the wall clock from start to stop. Released at 1200 ms, the file
        // is deleted and the tip is shown; released at 1600 ms, it is delivered.
        long duration = System.currentTimeMillis() - recordStartTime;
        if (!deliver || !ok || duration < MIN_RECORD_TIME) {
            new File(videoFile).delete();
            if (deliver) {
                tipView.setText("录制时间过短");
            }
            return;
        }
        Bitmap firstFrame = null;
        // The first frame is read back from the saved file. If that fails, recordSuccess still
        // gets the path, with a null frame.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile);
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (jCameraListener != null) {
            jCameraListener.recordSuccess(videoFile, firstFrame);
        }
    }

    /**
     * Used on both the stop path and the failed-start path. The recorder is reset, then released,
     * and then the camera is locked again so preview and photos can use it.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted on touch down when recording is allowed and removed on release, so it runs only for a
     * hold.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressFired = true;
            startRecord();
        }
    };

    /**
     * Posted when recording starts; deliver is true, so a recording that hits the limit is kept.
     */
    private final Runnable maxRecordRunnable = new Runnable() {
        @Override
        public void run() {
            stopRecord(true);
        }
    };

    /**
     * 拍摄按钮: 白色圆环, 录像时变红并沿外圈画出已录时长.
     */
    private class CaptureButton extends View {
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF arcRect = new RectF();
        /**
         * While touching is true, the inner disk shrinks as feedback for the press.
         */
        private boolean touching = false;

        CaptureButton(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                // Example with both features: a release within 500 ms removes longPressRunnable
                // before it runs, so a photo is taken; a longer hold starts recording instead.
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    longPressFired = false;
                    invalidate();
                    if (canRecord()) {
                        // 只能录像时按下即开始, 否则按住一会儿才开始
                        postDelayed(longPressRunnable, canCapture() ? LONG_PRESS_TIME : 0);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                // CANCEL also ends a running recording and keeps it, but only a real UP can take a
                // picture.
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    invalidate();
                    removeCallbacks(longPressRunnable);
                    if (recording) {
                        stopRecord(true);
                    } else if (canCapture() && event.getAction() == MotionEvent.ACTION_UP && !longPressFired) {
                        takePicture();
                    }
                    return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // For the 80dp button: radius 40dp, stroke 5dp, outer disk 35dp, and inner disk
            // 24.5dp, or 19.25dp while pressed.
            float radius = Math.min(cx, cy);
            float stroke = radius / 8f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CCFFFFFF"));
            canvas.drawCircle(cx, cy, radius - stroke, paint);
            paint.setColor(recording ? Color.parseColor("#FF3B30") : Color.WHITE);
            canvas.drawCircle(cx, cy, (radius - stroke) * (touching ? 0.55f : 0.7f), paint);
            if (recording) {
                // Progress is elapsed time over 10000 ms, capped at 1. At 2500 ms it is 0.25,
                // which draws a 90 degree arc from 12 o'clock.
                float progress = Math.min(1f, (System.currentTimeMillis() - recordStartTime) / (float) MAX_RECORD_TIME);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                paint.setColor(Color.parseColor("#0387FF"));
                // Inset by half the stroke so the arc stays inside the view bounds.
                arcRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
                canvas.drawArc(arcRect, -90, 360 * progress, false, paint);
                // Requests the next frame while recording, so the arc grows smoothly; the loop
                // stops once recording is false.
                postInvalidateOnAnimation();
            }
        }
    }
}
