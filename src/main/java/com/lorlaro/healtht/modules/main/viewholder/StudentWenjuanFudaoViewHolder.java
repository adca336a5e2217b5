/*
 * Binds one record into a timeline row with a fixed type tag. setData fills the date, content and
 * advice text and shows the source only when present. It then passes the file list to
 * bindAttachments, which clears the attachment area, picks at most five images and one document,
 * and delegates to bindImages and bindDoc. A tapped thumbnail opens an image browser. A tapped
 * document row opens a bottom sheet whose choice leads to an ArchivesHttp download after a
 * file-permission check.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.dialog.DialogUtils;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.dialog.listener.DialogSelectListener;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.http.ArchivesHttp;
import com.lorlaro.healtht.modules.main.bean.FileBean;
import com.lorlaro.healtht.modules.main.bean.StudentInterviewBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生档案-心理辅导（问卷）
 */
public class StudentWenjuanFudaoViewHolder extends BaseViewHolder<StudentInterviewBean> {


    CircleView dot_view;
    RelativeLayout rl_date;
    TextView tv_date;
    TextView tv_record_name;
    TextView tv_content;
    TextView tv_advice;
    LinearLayout ll_file;
    LinearLayout ll_pics;
    LinearLayout ll_file_doc;
    ImageView iv_file_type;
    TextView tv_file_name;
    /**
     * 访谈类型标签
     */
    TextView tv_type;
    /**
     * "来自："来源签名
     */
    TextView tv_from;

    /**
     * Caps both how many images are collected and how many equal-width slots the thumbnail row
     * gets.
     */
    private static final int MAX_IMAGE_COUNT = 5;

    /**
     * Views are found once and reused, so each bind has to overwrite or reset every one of them
     * for recycled rows.
     */
    public StudentWenjuanFudaoViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        dot_view = $(R.id.dot_view);
        rl_date = $(R.id.rl_date);
        tv_date = $(R.id.tv_date);
        tv_record_name = $(R.id.tv_record_name);
        tv_content = $(R.id.tv_content);
        tv_advice = $(R.id.tv_advice);
        ll_file = $(R.id.ll_file);
        ll_pics = $(R.id.ll_pics);
        ll_file_doc = $(R.id.ll_file_doc);
        iv_file_type = $(R.id.iv_file_type);
        tv_file_name = $(R.id.tv_file_name);
        tv_type = $(R.id.tv_type);
        tv_from = $(R.id.tv_from);
    }

    @Override
    public void setData(StudentInterviewBean data) {
        super.setData(data);

        dot_view.setColor(Color.parseColor("#C2C2CE"));
        // The date comes from fudao_time, not create_time.
        tv_date.setText(data.fudao_time);
        tv_record_name.setText(data.record_name);
        tv_content.setText(data.content);
        tv_advice.setText(data.advice);

        // 隐藏访谈标题
        tv_record_name.setVisibility(View.GONE);

        // 固定为师生谈心样式
        tv_type.setText("心理辅导");
        // data.type is never read in this holder, so every row gets this label and these colours
        // whatever its type.
        tv_type.setBackgroundResource(R.drawable.shape_round_type2);
        tv_type.setTextColor(Color.parseColor("#0BCAB5"));

        // 显示来源
        if (StringUtils.isNotEmpty(data.from)) {
            // Only a non-empty source gets the prefix; otherwise the line is hidden rather than
            // left blank.
            tv_from.setText("来自：" + data.from);
            tv_from.setVisibility(View.VISIBLE);
        } else {
            tv_from.setVisibility(View.GONE);
        }

        // Runs on every bind, including a null or empty list, so the reset in bindAttachments
        // removes leftovers from a recycled row.
        bindAttachments(data.file_list);
    }

    private void bindAttachments(List<FileBean> fileList) {
        // A recycled holder may still show the last record's thumbnails and document; clearing
        // them first keeps them from appearing under this record.
        ll_pics.removeAllViews();
        ll_pics.setVisibility(View.GONE);
        ll_file_doc.setVisibility(View.GONE);
        ll_file.setOnClickListener(null);

        if (fileList == null || fileList.isEmpty()) {
            ll_file.setVisibility(View.GONE);
            return;
        }

        List<FileBean> imageFiles = new ArrayList<>();
        FileBean document = null;
        // Skips null entries and empty URLs, keeps images in order up to the cap, and keeps only
        // the first non-image file. Example: [x.doc, p.jpg, q.pdf] gives one image p.jpg and the
        // document x.doc.
        for (FileBean file : fileList) {
            if (file == null || StringUtils.isEmpty(file.file_url)) {
                continue;
            }
            if (isImageFile(file.file_url)) {
                if (imageFiles.size() < MAX_IMAGE_COUNT) {
                    imageFiles.add(file);
                }
            } else if (document == null) {
                document = file;
            }
        }

        // Reached when every entry was skipped, such as a list of nulls.
        if (imageFiles.isEmpty() && document == null) {
            ll_file.setVisibility(View.GONE);
            return;
        }

        ll_file.setVisibility(View.VISIBLE);
        if (!imageFiles.isEmpty()) {
            bindImages(imageFiles);
        }
        if (document != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_file_doc.getLayoutParams();
            if (params != null) {
                // The 6dp gap appears only below the thumbnails; it is reset to 0 when there are
                // none, so a recycled row loses a stale margin.
                params.topMargin = imageFiles.isEmpty() ? 0 : DensityUtil.dip2px(getContext(), 6);
                ll_file_doc.setLayoutParams(params);
            }
            bindDoc(document);
        }
    }

    /**
     * Matches on the extension after lowercasing and cutting at the first '?' past index 0.
     * Example: "a/B.PNG?v=1" becomes "a/b.png", which is an image.
     */
    private boolean isImageFile(String fileUrl) {
        String lowerCaseUrl = fileUrl.toLowerCase();
        int queryIndex = lowerCaseUrl.indexOf('?');
        if (queryIndex > 0) {
            lowerCaseUrl = lowerCaseUrl.substring(0, queryIndex);
        }
        return lowerCaseUrl.endsWith(".jpg")
                || lowerCaseUrl.endsWith(".jpeg")
                || lowerCaseUrl.endsWith(".png")
                || lowerCaseUrl.endsWith(".webp")
                || lowerCaseUrl.endsWith(".gif")
                || lowerCaseUrl.endsWith(".bmp");
    }

    private void bindImages(List<FileBean> fileList) {
        ll_pics.setVisibility(View.VISIBLE);
        final ArrayList<String> imgList = new ArrayList<>();
        for (FileBean f : fileList) {
            imgList.add(f.file_url);
        }

        int margin = DensityUtil.dip2px(getContext(), 4);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Always creates MAX_IMAGE_COUNT weighted slots, leaving those past fileList.size() empty,
        // so thumbnails keep one width. Example: three images fill three slots, and two stay
        // blank.
        for (int position = 0; position < MAX_IMAGE_COUNT; position++) {
            FrameLayout imageContainer = new FrameLayout(getContext());
            // A zero width with weight 1 shares the row equally; -1 is MATCH_PARENT for height.
            // Only slots after the first get the 4dp left margin.
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, -1, 1);
            if (position > 0) {
                containerParams.leftMargin = margin;
            }
            imageContainer.setLayoutParams(containerParams);

            if (position < fileList.size()) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.item_student_interview_pic, imageContainer, false);
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(imageParams);
                ImageLoaderUtils.displayPreviewImageByGlide(imageView.getContext(), fileList.get(position).file_url, imageView);
                final int clickPosition = position;
                imageView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // Opens at the tapped index over imgList, which holds the same URLs in the
                        // same order as the filled slots.
                        MNImageBrowser.with(getContext())
                                .setIndicatorHide(false)
                                .setCustomShadeView(null)
                                .setCurrentPosition(clickPosition)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList(imgList)
                                .show(imageView);
                    }
                });
                imageContainer.addView(imageView);
            }

            ll_pics.addView(imageContainer);
        }
    }

    private void bindDoc(final FileBean fileBean) {
        ll_file_doc.setVisibility(View.VISIBLE);
        tv_file_name.setText(fileBean.file_name);

        String fileUrl = fileBean.file_url.toLowerCase();
        // Tests substrings in the order doc, xls, pdf, txt, so "a.docx" gets the doc icon and
        // "b.xlsx" the xls icon. Any other URL also gets the doc icon.
        if (fileUrl.contains(".doc")) {
            iv_file_type.setImageResource(R.drawable.ic_file_doc);
        } else if (fileUrl.contains(".xls")) {
            iv_file_type.setImageResource(R.drawable.ic_file_xls);
        } else if (fileUrl.contains(".pdf")) {
            iv_file_type.setImageResource(R.drawable.ic_file_pdf);
        } else if (fileUrl.contains(".txt")) {
            iv_file_type.setImageResource(R.drawable.ic_file_txt);
        } else {
            iv_file_type.setImageResource(R.drawable.ic_file_doc);
        }

        ll_file_doc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Requires the holder's context to be an Activity and a BaseActivity for the
                // casts. The entry picked in the sheet supplies the id handed to downloadFile.
                DialogUtils.createSelectBottom(-1, (Activity) getContext(), new DialogSelectListener() {
                    @Override
                    public void select(SelectEntity entity) {
                        // Nothing happens when permission is denied; the download runs only in
                        // granted().
                        PermissionHelper.getInstance().hasPermission(
                                PermissionConstants.getFileInfo(),
                                (BaseActivity) getContext(),
                                new PermissionInface() {
                                    @Override
                                    public void granted() {
                                        ArchivesHttp.get().downloadFile(entity.getId(), fileBean.file_url, fileBean.file_name, (BaseActivity) getContext());
                                    }

                                    @Override
                                    public void denied() {

                                    }
                                });
                    }
                }, "预览", "下载");
            }
        });
    }


}
