/*
 * Binds one interview record into a timeline row. setData writes the date, content and advice
 * text, styles the type tag from the numeric type, shows the source line only when one is present,
 * then hands the file list to bindAttachments. bindAttachments resets the attachment area, sorts
 * the files into at most five images and one document, and calls bindImages and bindDoc for
 * whatever it found. A tapped thumbnail opens an image browser over the shown images. A tapped
 * document opens a two-choice bottom sheet that starts a download through ArchivesHttp once file
 * permission is granted.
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

public class StudentInterviewRecordViewHolder extends BaseViewHolder<StudentInterviewBean> {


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
     * Upper bound on thumbnails per row: it caps the images collected in bindAttachments and also
     * sets how many equal-width slots bindImages lays out.
     */
    private static final int MAX_IMAGE_COUNT = 5;

    /**
     * Views are looked up once here and reused, so every bind must overwrite or reset each of
     * them, because a recycled holder still shows the previous row's state.
     */
    public StudentInterviewRecordViewHolder(ViewGroup parent, int res) {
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
        tv_date.setText(data.create_time);
        tv_record_name.setText(data.record_name);
        tv_content.setText(data.content);
        tv_advice.setText(data.advice);

        // 隐藏访谈标题（record_name）
        tv_record_name.setVisibility(View.GONE);

        // 根据当前数据对象的type显示对应的访谈类型
        if (data.type == 1) {
            // 家校沟通
            tv_type.setText("家校沟通");
            tv_type.setBackgroundResource(R.drawable.shape_round_type3);
            tv_type.setTextColor(Color.parseColor("#446BEB"));
        } else if (data.type == 2) {
            // 师生谈心
            tv_type.setText("师生谈心");
            tv_type.setBackgroundResource(R.drawable.shape_round_type2);
            tv_type.setTextColor(Color.parseColor("#0BCAB5"));
        } else if (data.type == 4) {
            // 评估访谈
            tv_type.setText("评估访谈");
            tv_type.setBackgroundResource(R.drawable.shape_round_type5);
            tv_type.setTextColor(Color.parseColor("#1E86F0"));
        } else if (data.type == 5) {
            // 重大生活事件
            tv_type.setText("重大生活事件");
            tv_type.setBackgroundResource(R.drawable.shape_round_type4);
            tv_type.setTextColor(Color.parseColor("#FF6161"));
        } else {
            // 默认显示为家校沟通样式
            tv_type.setText("其他");
            // Type 3 and any value other than 1, 2, 4 or 5 land here, so they all share the type-1
            // colours under the fallback label.
            tv_type.setBackgroundResource(R.drawable.shape_round_type3);
            tv_type.setTextColor(Color.parseColor("#446BEB"));
        }

        // 显示"来自："来源
        if (StringUtils.isNotEmpty(data.from)) {
            // The prefix is added only for a non-empty source; otherwise the whole line is hidden,
            // so a bare prefix never appears.
            tv_from.setText("来自：" + data.from);
            tv_from.setVisibility(View.VISIBLE);
        } else {
            tv_from.setVisibility(View.GONE);
        }

        // Called on every bind, even when the list is null or empty, so the reset inside
        // bindAttachments clears attachments left over from a recycled row.
        bindAttachments(data.file_list);
    }

    private void bindAttachments(List<FileBean> fileList) {
        // Reset first, because a recycled holder may still carry the previous record's thumbnails,
        // document row and visibility, and these would appear under the wrong record.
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
        // Null entries and entries with an empty URL are skipped. Images are kept in list order up
        // to MAX_IMAGE_COUNT, and extra images are dropped. Only the first non-image becomes the
        // document. Example: [a.png, b.pdf, c.jpg, d.doc] gives images a.png and c.jpg and the
        // document b.pdf, and d.doc is ignored.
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

        // A non-empty list can still hold nothing usable, for example only null entries, so the
        // container is hidden here too.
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
                // The 6dp gap only separates the document from thumbnails above it. With no images
                // the document sits flush at the top, and the margin is rewritten on each bind so
                // a recycled row drops the old value.
                params.topMargin = imageFiles.isEmpty() ? 0 : DensityUtil.dip2px(getContext(), 6);
                ll_file_doc.setLayoutParams(params);
            }
            bindDoc(document);
        }
    }

    /**
     * Decides by extension alone, ignoring case, after cutting off any query string. Example:
     * "x/Photo.JPG?w=200" becomes "x/photo.jpg" and counts as an image. A '?' at index 0 is not
     * cut. Callers pass only URLs that passed the empty check.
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
        // Holds the URLs in the same order as the slots, so a tapped slot's index is also its
        // index in the browser.
        final ArrayList<String> imgList = new ArrayList<>();
        for (FileBean f : fileList) {
            imgList.add(f.file_url);
        }

        int margin = DensityUtil.dip2px(getContext(), 4);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Always adds MAX_IMAGE_COUNT weighted containers and fills only the first fileList.size()
        // of them. The blank ones keep every thumbnail at one fifth of the row width. Example: two
        // images give two filled slots and three empty ones, not two half-width images.
        for (int position = 0; position < MAX_IMAGE_COUNT; position++) {
            FrameLayout imageContainer = new FrameLayout(getContext());
            // Width 0 with weight 1 splits the row evenly; -1 is MATCH_PARENT for the height. The
            // 4dp left margin starts at the second slot, so there is no gap before the first.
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
                        // The browser gets only the capped list, so images past the fifth cannot
                        // be reached here.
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
        // The icon is picked by a substring found anywhere in the lowercased URL. The checks run
        // in this order, and the doc icon is the fallback. Example: "report.xlsx" contains ".xls"
        // and gets the xls icon, "notes.docx" matches ".doc", and "a.zip" falls through to the doc
        // icon.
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
                // getContext() must be an Activity here and a BaseActivity below, or the casts
                // throw ClassCastException. The id of the chosen sheet entry is passed to
                // downloadFile along with the URL and name.
                DialogUtils.createSelectBottom(-1, (Activity) getContext(), new DialogSelectListener() {
                    @Override
                    public void select(SelectEntity entity) {
                        // The download starts only after file permission is granted; on denial the
                        // tap does nothing more.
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
