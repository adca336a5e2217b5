/*
 * Shows a drag-the-line question: lines read from the answer JSON in a 600 by 400 coordinate space
 * are scaled onto a canvas as wide as the screen less 30dp, and ClickLineView draws them over a
 * picture loaded with Glide. initData must run before initView and initPerformanceBySubClass,
 * because those pass canvasW, canvasH and the line lists to the views. For any activity type but 5
 * the correct lines are shifted at random before display. For type 5 the user's uploaded lines are
 * parsed as well, and the review branch of initPerformanceBySubClass shows them beside the correct
 * lines.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.views.ClickLineView;
import com.lorlaro.healtht.common.views.RedLine;
import com.lorlaro.healtht.modules.practice.beans.PaintDragLineAnswer;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.Random;

public class PaintDragLineFragment extends BaseTestingFragment<PaintDragLineAnswer> {
    @Bind(R.id.image_drag_line)
    ImageView image_drag_line;
    @Bind(R.id.tv_answer)
    TextView tv_answer;
    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.click_line_view)
    ClickLineView click_line_view;
    @Bind(R.id.fl_drag_line)
    FrameLayout fl_drag_line;
    @Bind(R.id.fl_drag_line1)
    FrameLayout fl_drag_line1;
    @Bind(R.id.analusis_image_p)
    ImageView analusis_image_p;
    @Bind(R.id.analusis_image_drag_line)
    ImageView analusis_image_drag_line;
    @Bind(R.id.analusis_click_line_view)
    ClickLineView analusis_click_line_view;
    /**
     * Canvas size in pixels; every parsed coordinate is scaled from 600 by 400 into this size, and
     * the image and line views are set to canvasH tall so the lines sit on the picture.
     */
    int canvasW;
    int canvasH;
    /**
     * Correct lines from the answer JSON; built once, because initData skips all parsing when this
     * list is already set.
     */
    ArrayList<RedLine> redLines;
    /**
     * User's uploaded lines, parsed only when the activity type is 5 and otherwise left null.
     */
    ArrayList<RedLine> myAnswerRedLines;
    /**
     * Single-entry list holding the picture URL, passed to the preview dialog.
     */
    ArrayList<String> urls;
    /**
     * Set true only by a successful Glide load; the click handlers use it to choose between
     * opening the preview and retrying the load.
     */
    boolean loadImageSuccess = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drag_line;
    }

    @Override
    public void initData() {
        super.initData();
        // Type 5 reads question_answer and any other type reads answer; both are parsed into the
        // same PaintDragLineAnswer shape.
        if(mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintDragLineAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintDragLineAnswer.class);
        }
        // Height keeps the 600:400 ratio; for example a 1080px screen at density 3 loses 90px, so
        // canvasW is 990 and canvasH is 660.
        canvasW = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 30);
        canvasH = (int) (canvasW * 400 / 600f);
        urls = new ArrayList<>();
        urls.add(mAnswer.getArt_pic());
        if (redLines == null) {
            redLines = new ArrayList<>();
            for (PaintDragLineAnswer.CorrectBean correctBean : mAnswer.getCorrect()) {
                RedLine redLine = new RedLine();
                redLine.type = correctBean.getMove();
                // Points are comma-separated, each written as x-y; only the first two are used, as
                // start and stop, and a point without exactly two parts is skipped, leaving those
                // coordinates unassigned. On the canvas above, 300-200 becomes 495, 330.
                String[] points = correctBean.getPoints().split(",");
                for (int i = 0; i < points.length; i++) {
                    String[] point = points[i].split("-");
                    if (point != null && point.length == 2) {
                        if (i == 0) {
                            redLine.startX = StringUtils.parseFloat(point[0]) * canvasW / 600;
                            redLine.startY = StringUtils.parseFloat(point[1]) * canvasH / 400;
                        }
                        if (i == 1) {
                            redLine.stopX = StringUtils.parseFloat(point[0]) * canvasW / 600;
                            redLine.stopY = StringUtils.parseFloat(point[1]) * canvasH / 400;
                        }
                    }
                }
                redLines.add(redLine);
            }

            // Outside type 5 each line is moved away from its correct place before display.
            if (mActivity.getType() != 5) {
                Random rand = new Random();
                for (RedLine redLine : redLines) {
                    // Type 1 shifts the whole line horizontally by a random amount toward the
                    // wider margin: a line from x 100 to 300 on a 990px canvas has 690px of room
                    // on the right and 100 on the left, so it moves right by 0 to 689.
                    if (redLine.type == 1) {
                        float maxSX = Math.max(redLine.startX, redLine.stopX);
                        float minSX = Math.min(redLine.startX, redLine.stopX);
                        float canMoveRightX = canvasW - maxSX;
                        float canMoveLeftX = minSX;
                        if (canMoveRightX >= canMoveLeftX) {
                            int randomX = rand.nextInt((int) (canMoveRightX));
                            redLine.startX += randomX;
                            redLine.stopX += randomX;
                        } else {
                            int randomX = rand.nextInt((int) (canMoveLeftX));
                            redLine.startX -= randomX;
                            redLine.stopX -= randomX;
                        }
                    }
                    // Type 2 does the same vertically, moving toward whichever of the bottom and
                    // top margins is larger.
                    if (redLine.type == 2) {
                        float maxSY = Math.max(redLine.startY, redLine.stopY);
                        float minSY = Math.min(redLine.startY, redLine.stopY);
                        float canMoveDownY = canvasH - maxSY;
                        float canMoveTopY = minSY;
                        if (canMoveDownY >= canMoveTopY) {
                            int randomY = rand.nextInt((int) (canMoveDownY));
                            redLine.startY += randomY;
                            redLine.stopY += randomY;
                        } else {
                            int randomY = rand.nextInt((int) (canMoveTopY));
                            redLine.startY -= randomY;
                            redLine.stopY -= randomY;
                        }
                    }
                    // Type 3 moves only the start point, to a random spot anywhere on the canvas;
                    // the stop point keeps its scaled value.
                    if (redLine.type == 3) {
                        redLine.startX = rand.nextInt(canvasW);
                        redLine.startY = rand.nextInt(canvasH);
                    }
                    // Each line, whatever its type, has its scrambled position copied into the old
                    // fields.
                    redLine.oldstartX = redLine.startX;
                    redLine.oldstartY = redLine.startY;
                    redLine.oldstopX = redLine.stopX;
                    redLine.oldstopY = redLine.stopY;
                }
            } else {
                myAnswerRedLines = new ArrayList<>();
                // Empty or -1 upload_answer leaves myAnswerRedLines empty. Otherwise lines are
                // separated by semicolons, points by commas and x from y by a caret, and each
                // coordinate is scaled like the correct lines.
                if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
                    String[] points = practiceBean.upload_answer.split(";");
                    for (int i = 0; i < points.length; i++) {
                        String[] point = points[i].split(",");
                        RedLine redLine = new RedLine();
                        // Two points make a type 1 line and one point a type 3 line; any other
                        // count leaves the type unassigned.
                        if (point.length == 2)
                            redLine.type = 1;
                        if (point.length == 1)
                            redLine.type = 3;
                        for (int j = 0; j < point.length; j++) {
                            String[] xy = point[j].split("\\^");
                            if (xy != null && xy.length == 2) {
                                if (j == 0) {
                                    redLine.startX = StringUtils.parseFloat(xy[0]) * canvasW / 600;
                                    redLine.startY = StringUtils.parseFloat(xy[1]) * canvasH / 400;
                                }
                                if (j == 1) {
                                    redLine.stopX = StringUtils.parseFloat(xy[0]) * canvasW / 600;
                                    redLine.stopY = StringUtils.parseFloat(xy[1]) * canvasH / 400;
                                }
                            }
                        }
                        myAnswerRedLines.add(redLine);
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The image load starts first and reports back asynchronously, so the line view is sized
        // while it is still pending.
        loadImage();
        // Only the interactive case gets the scrambled lines here; initPerformanceBySubClass
        // configures the line views again in either of its branches.
        if (mActivity.getType() != 5) {
            click_line_view.setMaxXP(canvasW);
            click_line_view.setMaxYP(canvasH);
            click_line_view.getLayoutParams().height = canvasH;
            click_line_view.setRedLines(redLines);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Either frame opens a full preview once the picture has loaded, and calls loadImage again
        // after a failure or while a load is still pending.
        fl_drag_line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadImageSuccess) {
                    showPreviewDialog(image_p, urls, 0);
                } else {
                    loadImage();
                }
            }
        });

        fl_drag_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadImageSuccess) {
                    showPreviewDialog(analusis_image_p, urls, 0);
                } else {
                    loadImage();
                }
            }
        });
    }

    /**
     * Each call resets the flag and puts the loading placeholder in both image slots before Glide
     * reports success or failure.
     */
    private void loadImage() {
        loadImageSuccess = false;
        image_p.setImageResource(R.mipmap.image_loading_new);
        analusis_image_p.setImageResource(R.mipmap.image_loading_new);
        Glide.with(getActivity()).load(mAnswer.getArt_pic()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                loadImageSuccess = true;
                // The image is forced to canvasH tall so its area matches the coordinate space of
                // the lines.
                image_drag_line.getLayoutParams().height = canvasH;
                image_drag_line.setImageBitmap(bitmap);
                image_p.setVisibility(View.GONE);
                // The analysis image is filled only for type 5; otherwise its slot keeps the
                // loading placeholder.
                if (mActivity.getType() == 5) {
                    analusis_image_drag_line.getLayoutParams().height = canvasH;
                    analusis_image_drag_line.setImageBitmap(bitmap);
                    analusis_image_p.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // Both slots show the reload picture, and the next tap on either frame calls
                // loadImage again.
                loadImageSuccess = false;
                image_p.setVisibility(View.VISIBLE);
                analusis_image_p.setVisibility(View.VISIBLE);
                image_p.setImageResource(R.mipmap.image_practice_reload);
                analusis_image_p.setImageResource(R.mipmap.image_practice_reload);
            }
        });
    }

    /**
     * Left empty, as is checkIfBackGroundFileExist, while getDownloadUrl and getBanzouUrl return
     * null: this question prepares no extra downloads.
     */
    @Override
    protected void generateDownloadBean(String url) {
    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    /**
     * comeInType 1, 3 or 5 keeps the draggable lines built in initData; any other value shows a
     * read-only review with the user's lines in click_line_view and the correct ones in
     * analusis_click_line_view.
     */
    @Override
    protected void initPerformanceBySubClass() {
        tv_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            click_line_view.setMaxXP(canvasW);
            click_line_view.setMaxYP(canvasH);
            click_line_view.getLayoutParams().height = canvasH;
            click_line_view.setRedLines(redLines);
        } else {
            fl_drag_line.setVisibility(View.VISIBLE);
            tv_result.setVisibility(View.VISIBLE);
            // A real_score takes precedence over accuracy and is rounded to a whole number, so
            // 87.6 shows as 88 followed by the points suffix.
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                float f = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(f) + "分");
            } else {
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }
            // An answer of 0 marks the question as unanswered and replaces whichever score text
            // was just set, shown in orange.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            }
            tv_result.setText("正确答案:");
            click_line_view.setMaxXP(canvasW);
            click_line_view.setMaxYP(canvasH);
            click_line_view.getLayoutParams().height = canvasH;
            // setCanDrag(false) on both views keeps the review lines fixed in place.
            click_line_view.setCanDrag(false);
            click_line_view.setRedLines(myAnswerRedLines);
            analusis_click_line_view.setMaxXP(canvasW);
            analusis_click_line_view.setMaxYP(canvasH);
            analusis_click_line_view.getLayoutParams().height = canvasH;
            analusis_click_line_view.setCanDrag(false);
            analusis_click_line_view.setRedLines(redLines);
        }
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

}
