/*
 * Shows a full-screen, portrait camera screen that takes a photo, a video, or either, depending on
 * the "mediaType" extra, and returns the result to the caller through setResult before finishing.
 * onCreate configures the JCameraView and attaches listeners that the view calls back. A photo
 * arrives as a bitmap and is saved to a file. A video arrives as a path plus its first frame. An
 * error arrives as a code. Each saved file goes through updateMedia so the media library picks it
 * up, and the lifecycle callbacks pass resume, pause and destroy on to the camera view created in
 * onCreate.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.camera.JCameraView;
import com.lorlaro.healtht.common.views.camera.listener.ClickListener;
import com.lorlaro.healtht.common.views.camera.listener.ErrorListener;
import com.lorlaro.healtht.common.views.camera.listener.JCameraListener;
import com.lorlaro.healtht.common.views.camera.util.CheckPermission;
import com.lorlaro.healtht.common.views.camera.util.FileUtil;
import com.lorlaro.healtht.utils.Toast;

import java.io.File;

public class MediaShootActivity extends AppCompatActivity {
    private JCameraView jCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_media_shoot);

        //拍摄类型
        String type = getIntent().getStringExtra("mediaType");

        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Movies/lorlaro_healthtVideo/";
        // Recorded videos are written to a fixed folder under the external storage's Movies
        // directory.
        jCameraView.setSaveVideoPath(path);
        //设置拍摄类型
        if (type.equals("onlyPic")) {
            jCameraView.setFeatures(257);
            jCameraView.setTip("轻触拍照");
        } else if (type.equals("onlyVideo")) {
            jCameraView.setFeatures(258);
            jCameraView.setTip("按住摄像");
        } else {
            jCameraView.setFeatures(259);
            jCameraView.setTip("轻触拍照,按住摄像");
        }
        jCameraView.setMediaQuality(3000000);
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError(int errCode) {
                // Camera errors close the screen with result code 103 and the error code under
                // "code". A missing audio permission only shows a toast and leaves the screen
                // open.
                Intent intent = new Intent();
                intent.putExtra("code", errCode);
                setResult(103, intent);

                finish();
            }

            @Override
            public void AudioPermissionError() {
                Toast.makeText(MediaShootActivity.this, "请开启录音权限", Toast.LENGTH_SHORT).show();
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // Photos return result code 101 with the saved file path under "path".
                String file = FileUtil.saveBitmap(bitmap);
                updateMedia(file);

                Intent intent = new Intent();
                intent.putExtra("path", file);
                setResult(101, intent);

                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // Videos return result code 102, with the recording under "path" and a saved image
                // of its first frame under "pathFrame". Only the video itself is passed to the
                // media scan.
                String frame = FileUtil.saveBitmap(firstFrame);
                updateMedia(url);

                Intent intent = new Intent();
                intent.putExtra("path", url);
                intent.putExtra("pathFrame", frame);
                setResult(102, intent);

                finish();
            }
        });
        // The left button closes the screen without calling setResult, so the caller receives the
        // default canceled result with no data.
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart so the UI flags are set again each time the activity becomes visible.
        // KitKat and later get immersive sticky mode, which hides both the status and navigation
        // bars; older releases only get the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY ;
            decorView.setSystemUiVisibility(uiOptions);
        }else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        CheckPermission.getRecordState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is passed on so the camera view can react to the activity's resume,
        // pause and destroy.
        jCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jCameraView.onDestroy();
    }

    /**
     * 更新媒体库
     */
    private void updateMedia(String photoUrl) {
        // KitKat and later scan the file through MediaScannerConnection, while earlier releases
        // broadcast a scan request for its file URI. Either way, the new photo or video is added
        // to the media library.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] paths = new String[]{photoUrl};
            MediaScannerConnection.scanFile(this, paths, null, null);
        } else {
            Uri data = Uri.fromFile(new File(photoUrl));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
        }
    }
}
