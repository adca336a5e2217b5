/*
 * Shows a practice item whose answer is an uploaded image. initData parses the item's answer JSON.
 * initView then hides the single-answer area and shows a frame holding the student's upload and,
 * when present, the teacher's marked image and written remark. Which views appear depends on
 * whether a valid upload exists, on the hosting activity's entry type and on offline_type. The
 * image click handler relies on imageUrls, which initView fills. Audio, download and
 * background-file hooks of the base class return null or do nothing.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.modules.practice.beans.PaintExpressionAnswer;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;

public class PaintExpressionFragment extends BaseTestingFragment<PaintExpressionAnswer> {
    @Bind(R.id.ll_sing_answer)
    LinearLayout ll_sing_answer;

    @Bind(R.id.fl_paint_expression)
    FrameLayout fl_paint_expression;

    @Bind(R.id.ll_up_load)
    LinearLayout ll_up_load;

    @Bind(R.id.image_paint_expression)
    ImageView image_paint_expression;
    @Bind(R.id.image_up_load)
    ImageView image_up_load;

    @Bind(R.id.image_teacher_paint_expression)
    ImageView image_teacher_paint_expression;

    @Bind(R.id.tv_pingyu)
    TextView tv_pingyu;    //老师评语

    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;  //具体评语

    @Bind(R.id.tv_re_upload)
    TextView tv_re_upload; //重新上传

    private String local_image;

    /**
     * Image list for the preview dialog, filled from getPaintOptionImage in initView; the click
     * handler appends the upload URL to it at most once.
     */
    private ArrayList<String> imageUrls;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_expression;
    }

    @Override
    public void initData() {
        super.initData();

        // Activity type 5 takes the answer from question_answer and every other type from answer;
        // both are parsed into PaintExpressionAnswer with the shared Gson instance.
        if(mActivity.getType() == 5){
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintExpressionAnswer.class);
        }else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintExpressionAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // For this item type the picture frame replaces the single-answer layout.
        fl_paint_expression.setVisibility(View.VISIBLE);
        ll_sing_answer.setVisibility(View.GONE);

        imageUrls = getPaintOptionImage();

        ll_score_analysis.setVisibility(View.GONE);


        // An upload counts only when it is non-empty and not the marker "-1"; then the picture is
        // shown, and both the upload prompt and the right/wrong label are hidden.
        if(!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)){ //有效的已上传
            ll_up_load.setVisibility(View.GONE);
            tv_re_upload.setVisibility(View.GONE);

            tv_right_wrong.setVisibility(View.GONE);

            image_paint_expression.setVisibility(View.VISIBLE);
            // The click handler opens the preview only when the tag reads "1", so with "0" a tap
            // reloads the picture through the loader instead.
            image_paint_expression.setTag("0");
            ImageLoaderUtils.displayPHeaderByGlide(mActivity, practiceBean.upload_answer, image_paint_expression);

            if(!StringUtils.isEmpty(practiceBean.teacher_image_remark)){
                image_teacher_paint_expression.setVisibility(View.VISIBLE);
                // The teacher's marked image is loaded with DiskCacheStrategy.ALL, so both the
                // source and the resized result are kept in the disk cache.
                Glide.with(mActivity)
                        .load(practiceBean.teacher_image_remark)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(image_teacher_paint_expression);
            } else {
                image_teacher_paint_expression.setVisibility(View.GONE);
            }

        }else { //未上传

            tv_re_upload.setVisibility(View.GONE);

            // Entry types 1, 3 and 5 show no status label; any other entry type shows a "not
            // uploaded" label.
            if(mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5){
                tv_right_wrong.setText("");
                tv_right_wrong.setVisibility(View.GONE);
            }else {
                tv_right_wrong.setText("未上传");
                tv_right_wrong.setVisibility(View.VISIBLE);
            }

            image_paint_expression.setVisibility(View.GONE);
            image_teacher_paint_expression.setVisibility(View.GONE);

            ll_up_load.setVisibility(View.GONE);

        }


        // Runs after both branches above, so its result wins: unless offline_type is exactly "2",
        // the upload area and the re-upload link stay hidden.
        if(StringUtils.isEmpty(practiceBean.offline_type) || !"2".equals(practiceBean.offline_type)){ //不需要显示上传
            ll_up_load.setVisibility(View.GONE);
            tv_re_upload.setVisibility(View.GONE);
        }


        // The remark heading and text are made visible only for a non-empty teacher remark;
        // otherwise they keep their layout defaults.
        if(!StringUtils.isEmpty(practiceBean.teacher_remark)){
            tv_pingyu.setVisibility(View.VISIBLE);
            tv_evaluate.setVisibility(View.VISIBLE);
            tv_evaluate.setText(practiceBean.teacher_remark);
        }


    }



    @Override
    public void initEvent() {
        super.initEvent();

        image_paint_expression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: imageUrls holds two option images and the upload URL is new, so it is
                // appended as the third entry and the preview opens at index 2, which is the
                // upload itself; a second tap finds it already present and opens the same index.
                if(image_paint_expression.getTag() != null && image_paint_expression.getTag().toString().equals("1")){

                    if(!imageUrls.contains(practiceBean.upload_answer)) {
                        imageUrls.add(practiceBean.upload_answer);
                    }
                    showPreviewDialog(image_paint_expression, imageUrls, imageUrls.size() - 1);
                }else {
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, practiceBean.upload_answer, image_paint_expression);
                }

            }
        });
    }


    /**
     * Reacts only to messages whose what is 1, showing an upload-failure toast. The no-argument
     * Handler constructor ties it to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                showErrorToast("上传失败");
            }
        }
    };





    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void checkIfBackGroundFileExist() {

    }


    /**
     * Keeps the score analysis area hidden, the same as initView does.
     */
    @Override
    protected void initPerformanceBySubClass() {
        ll_score_analysis.setVisibility(View.GONE);
    }

    /**
     * This item reports 0 as its practice type constant; the URL getters around it return null.
     */
    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String soundUrl) {

    }
}
