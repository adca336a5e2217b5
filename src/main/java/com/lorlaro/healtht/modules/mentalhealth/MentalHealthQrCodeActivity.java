/*
 * Shows a QR code for a link passed in the intent, with an optional task name, and lets the user
 * copy the link or save the QR area as a PNG. initData finishes the page when no link is given.
 * Otherwise it encodes the link into a square bitmap 178 dp on a side and keeps it in qrBitmap.
 * Saving snapshots the laid-out content area on a white background, falling back to qrBitmap
 * itself when that area has no size yet. It then writes the image into a HealthT folder under the
 * public Pictures directory with a timestamped name.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.modules.main.activity.MyBaseActivity;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.EncodingUtils;
import com.lorlaro.healtht.utils.ImageUtils;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 测评二维码页
 */
public class MentalHealthQrCodeActivity extends MyBaseActivity {

    /**
     * Both extras are read in initData. A missing or empty qr_url finishes the page; the task name
     * is optional.
     */
    public static final String EXTRA_QR_URL = "qr_url";
    public static final String EXTRA_TASK_NAME = "task_name";

    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_qr_content)
    LinearLayout llQrContent;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;

    private String qrUrl;
    /**
     * Null when encoding failed, and downloadQrCode checks this first. It also serves as the
     * fallback image in captureQrContent and is never recycled here.
     */
    private Bitmap qrBitmap;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_mental_health_qrcode;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("测评二维码");
    }

    @Override
    protected void initData() {
        qrUrl = getIntent().getStringExtra(EXTRA_QR_URL);
        String taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        if (TextUtils.isEmpty(qrUrl)) {
            Toaster.show("暂无二维码链接");
            finish();
            return;
        }
        if (!TextUtils.isEmpty(taskName)) {
            tvTaskName.setText(taskName);
            tvTaskName.setVisibility(View.VISIBLE);
        } else {
            tvTaskName.setVisibility(View.GONE);
        }
        int px = DisplayUtil.dp2px(mContext, 178f);
        // Width and height both use the same pixel value for 178 dp, so the code is square. The
        // fourth argument is passed as null.
        qrBitmap = EncodingUtils.createQRCode(qrUrl, px, px, null);
        // If encoding fails, the image view keeps whatever its layout gives it, and saving later
        // reports 二维码生成失败.
        if (qrBitmap != null) {
            ivQrcode.setImageBitmap(qrBitmap);
        }
    }

    @Override
    protected void initListener() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadQrCode();
            }
        });
        tvCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
            }
        });
    }

    private void copyLink() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copies the raw link under the label qr_url. This works even when the QR bitmap could not
        // be made, because it uses qrUrl directly.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("qr_url", qrUrl));
        Toaster.show("复制成功");
    }

    private void downloadQrCode() {
        if (qrBitmap == null) {
            Toaster.show("二维码生成失败");
            return;
        }
        try {
            Bitmap bitmap = captureQrContent();
            if (bitmap == null) {
                Toaster.show("二维码生成失败");
                return;
            }
            // The target folder is HealthT inside the shared Pictures directory. mkdirs creates
            // any missing parent folders.
            String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + File.separator + "HealthT";
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name carries the time down to the second in the default locale, so saves made in
            // different seconds get different files.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String fileName = "mental_health_qrcode_" + time + ".png";
            String filePath = folder + File.separator + fileName;
            ImageUtils.saveImageToSD(mContext, filePath, bitmap, 100, null);
            // Only the snapshot copy is recycled. qrBitmap is still shown in the image view and is
            // reused by later saves.
            if (bitmap != qrBitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            Toaster.show("下载成功");
        } catch (IOException e) {
            e.printStackTrace();
            Toaster.show("下载失败");
        }
    }

    /**
     * 截取二维码展示区域（白底）；区域尚未布局时返回二维码原图。
     */
    private Bitmap captureQrContent() {
        // A zero width or height means the area has not been laid out yet. createBitmap rejects
        // zero sizes, so the plain QR bitmap is returned instead.
        if (llQrContent.getWidth() <= 0 || llQrContent.getHeight() <= 0) {
            return qrBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(llQrContent.getWidth(), llQrContent.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes down before the view draws, so any transparent parts of the layout
        // come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        llQrContent.draw(canvas);
        return bitmap;
    }
}
