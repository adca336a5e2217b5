/*
 * Draws a donut chart from a list of beans, whose values are percentages of a full turn, with a
 * leader line and count/rate label for each non-zero segment, an optional legend row along the
 * bottom, and a score and status text in the middle. setData stores the list and the centre
 * strings and asks for a redraw. onSizeChanged records the padded content size that positions the
 * legend. onDraw recomputes the radius from the view size on every pass and walks the segments
 * clockwise from 12 o'clock, accumulating the start angle. Nothing is drawn until setData has
 * supplied a non-empty list.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class HealthFileCircleView extends View {

    /**
     * Stroke paint for the ring; its stroke of stroke_white is centred on mOuterRadius, so the
     * ring extends half the stroke inside and half outside that radius.
     */
    private Paint mPaint;

    /**
     * Outer radius minus the full stroke width; it is used only to place the score text.
     */
    private float mEnterRadius;

    private float mOuterRadius;

    /**
     * Running start angle in degrees; canvas angles go clockwise from 3 o'clock, so -90 is 12
     * o'clock.
     */
    private float mStartAngle = -90;

    /**
     * Padded content size from onSizeChanged, used only for the legend, while the circle centre
     * comes from the full getWidth/getHeight.
     */
    private int mTotalWidth, mTotalHeight;

    private List<PhyscialCircleBean> circleBeanList;

    private float centerX, centerY;

    private int stroke_white;

    float dp_30, dp_20, dp_15, dp_13, dp_10, dp_5, dp_3;

    private Paint black_15sp_paint;

    private Paint grey_12sp_paint;

    private Paint blue_15sp_paint;

    private Paint black_12sp_paint;

    private Paint round_rect_paint;

    private String totle_score, totle_status;

    /**
     * Size captured in setData and iterated by onDraw, so a list whose size changes later must be
     * passed to setData again.
     */
    private int length;

    Paint circlePaint;

    /**
     * When false the bottom legend is skipped; ring, labels and centre texts are still drawn.
     */
    public boolean show_status = true;

    public boolean is_health = false;

    Paint pathpaint;
    /**
     * Full line height of the score paint, used to move the score baseline down by half of it.
     */
    float text_15_h;
    /**
     * Half the ascent of the score paint, added to drop the status baseline below the centre.
     */
    float pianyi;

    public HealthFileCircleView(Context context) {
        super(context);
        init(context);
    }

    public HealthFileCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        stroke_white = DisplayUtil.dp2px(context, 26);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_13 = DisplayUtil.dp2px(context, dp_13);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_3 = DisplayUtil.dp2px(context, 3);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke_white);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        //中心分数字体
        black_15sp_paint = new Paint();
        black_15sp_paint.setAntiAlias(true);
        black_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 18));
        black_15sp_paint.setColor(Color.parseColor("#333333"));
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);
        black_15sp_paint.setFakeBoldText(true);
        //中心状态字体
        blue_15sp_paint = new Paint();
        blue_15sp_paint.setAntiAlias(true);
        blue_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 11));
        blue_15sp_paint.setColor(Color.parseColor("#8C8C8C"));
        blue_15sp_paint.setTextAlign(Paint.Align.CENTER);
        blue_15sp_paint.setFakeBoldText(true);
        //扇形标注字体
        black_12sp_paint = new Paint();
        black_12sp_paint.setAntiAlias(true);
        black_12sp_paint.setTextSize(DisplayUtil.dp2px(context, 11));
        black_12sp_paint.setColor(Color.parseColor("#333333"));

        grey_12sp_paint = new Paint();
        grey_12sp_paint.setAntiAlias(true);
        grey_12sp_paint.setTextSize(DisplayUtil.dp2px(context, 12));
        grey_12sp_paint.setColor(Color.parseColor("#8C8C8C"));

        round_rect_paint = new Paint();
        round_rect_paint.setAntiAlias(true);
        round_rect_paint.setColor(Color.parseColor("#DBEEFF"));

        pathpaint = new Paint();
        pathpaint.setAntiAlias(true);
        pathpaint.setStyle(Paint.Style.STROKE);
        pathpaint.setStrokeWidth(DisplayUtil.dp2px(context, 1.5f));
        CornerPathEffect corEffect = new CornerPathEffect(DisplayUtil.dp2px(context, 3));
        pathpaint.setPathEffect(corEffect);

        // Read once here after the text size is set, so changing black_15sp_paint's size later
        // would not update these two values.
        Paint.FontMetrics fm = black_15sp_paint.getFontMetrics();
        text_15_h = fm.descent - fm.ascent;
        pianyi = (0 - fm.ascent) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null == circleBeanList || length <= 0) {
            return;
        }
        this.centerX = getWidth() / 2f;
        this.centerY = getHeight() / 2.0f;
        // Radius is a quarter of the smaller dimension plus dp_5; e.g. a 400x300 px view gives
        // centerY 150, so 75 + dp_5.
        if (centerX < centerY) {
            mOuterRadius = this.centerX / 2;
        }else {
            mOuterRadius = this.centerY / 2;
        }
        mOuterRadius += dp_5;

        mEnterRadius = mOuterRadius - stroke_white;
        // Reset on every draw because the segment loop advances it; without this a redraw would
        // start where the last one ended.
        mStartAngle = -90;
        //图例 计算起始位置
        float start_x = 0;
            // Estimates the legend width at 2*dp_3 + dp_5 + text width + dp_20 per entry, minus
            // dp_30, then centres it in the padded width; the same loop counts the segments with a
            // value above zero.
            float sum_view_width = 0;
            int not_null_num = 0;
            for (int i = 0; i < length; i++) {
                PhyscialCircleBean Bean = circleBeanList.get(i);
                if (Bean.value > 0) {
                    not_null_num += 1;
                }
                float stu_width = grey_12sp_paint.measureText(Bean.status);
                sum_view_width += dp_3 * 2 + dp_5 + stu_width + dp_20;
            }
            sum_view_width -= dp_30;

                start_x = (mTotalWidth - sum_view_width) / 2;
        //画底部背景比例
        Path pathBg = new Path();
        RectF oval = new RectF(centerX - mOuterRadius, centerY - mOuterRadius,
                centerX + mOuterRadius, centerY + mOuterRadius);
        // Full-circle background ring, drawn first so that the coloured segments cover it.
        pathBg.addArc(oval, mStartAngle, 360f);
        mPaint.setColor(Color.parseColor("#FAFBFC"));
        canvas.drawPath(pathBg, mPaint);
        for (int i = 0; i < length; i++) {
            PhyscialCircleBean Bean = circleBeanList.get(i);
            // A zero segment gets no arc and no label, but it still gets a legend entry below.
            if (Bean.value == 0) {
                continue;
            }
            Path path = new Path();
            // Value read as a percentage: 25 gives 90°.
            float sweepAngle = (float) (360 * Bean.value / 100);
            Log.e("sweepAngle", sweepAngle + "角度");
            // With more than one visible segment each arc is drawn 1° short to leave a gap, and
            // Math.max keeps segments under 1° from going negative; a single segment is drawn in
            // full, so 100 closes the ring.
            if (not_null_num > 1) {
                path.addArc(oval, mStartAngle, Math.max(0, sweepAngle - 1));
            } else {
                path.addArc(oval, mStartAngle, sweepAngle);
            }
            mPaint.setColor(Bean.color);
            canvas.drawPath(path, mPaint);
            //扇形中线
            float middle_angle = (sweepAngle + mStartAngle * 2) / 2;
            double hu_quan = (middle_angle * Math.PI) / 180;

            // Must stay after the midpoint is computed, since the midpoint uses this segment's
            // start.
            mStartAngle += sweepAngle;//旋转角度

            // The leader starts on the ring's centre line at mOuterRadius and bends at
            // mOuterRadius + dp_20.
            float enter_ragle_point_x = (float) (centerX + mOuterRadius * Math.cos(hu_quan));
            float enter_ragle_point_y = (float) (centerY + mOuterRadius * Math.sin(hu_quan));

            float cos_line_angle = (float) (Math.cos(hu_quan));
            float sin_line_angle = (float) (Math.sin(hu_quan));
            float middle_base_x = (float) (centerX + (mOuterRadius + dp_20) * Math.cos(hu_quan));
            float middle_base_y;
            // Slices under 10° move the bend 20 px up on the right half and down on the left, so
            // labels of neighbouring thin slices are less likely to overlap.
            if (sweepAngle < 10) {
                if (middle_angle >= -90 && middle_angle < 90) {
                    middle_base_y = (float) (centerY + (mOuterRadius + dp_20) * Math.sin(hu_quan)) - 20;
                } else {
                    middle_base_y = (float) (centerY + (mOuterRadius + dp_20) * Math.sin(hu_quan)) + 20;
                }
            } else {
                middle_base_y = (float) (centerY + (mOuterRadius + dp_20) * Math.sin(hu_quan));
            }

            float middle_point_x, middle_point_y;
            // Label width is the wider of the count text and the rate.
            float text_width = black_12sp_paint.measureText(Bean.num + "人");
            if (!TextUtils.isEmpty(Bean.rate)) {
                text_width = Math.max(text_width, black_12sp_paint.measureText(Bean.rate));
            }
            float text_height = 0 - black_12sp_paint.getFontMetrics().ascent;
            float cos_text_angle = (float) (Math.cos(hu_quan));
            float sin_text_angle = (float) (Math.sin(hu_quan));
            pathpaint.setColor(Bean.color);
            Path linePath = new Path();
            linePath.moveTo(enter_ragle_point_x, enter_ragle_point_y);
            linePath.lineTo(middle_base_x, middle_base_y);
            // Angles run from -90 to 270, so [-90, 90) is the right half. There the stub runs
            // right and the text starts dp_3*2 past it. On the left the text begins text_width
            // before an offset, so it ends left of the bend, and the line runs on to the text's
            // left edge, under it.
            if (middle_angle >= -90 && middle_angle < 90) {
                black_12sp_paint.setTextAlign(Paint.Align.LEFT);
                middle_point_x = middle_base_x + dp_15 + dp_3 + dp_3 * 2;
                middle_point_y = middle_base_y;
                linePath.lineTo(middle_base_x + dp_15 + dp_3, middle_base_y);
            } else {
                black_12sp_paint.setTextAlign(Paint.Align.LEFT);
                middle_point_x = middle_base_x - dp_15 - dp_3 * 2 - text_width;
                middle_point_y = middle_base_y;
                linePath.lineTo(middle_point_x, middle_base_y);
            }
            circlePaint.setColor(Bean.color);
            canvas.drawPath(linePath, pathpaint);
            // The count baseline sits half a text height above the leader line and the rate a full
            // height below, putting the line between the two rows.
            canvas.drawText(Bean.num + "人", middle_point_x, middle_point_y - text_height/2, black_12sp_paint);
            if(!TextUtils.isEmpty(Bean.rate)) {
                canvas.drawText(Bean.rate, middle_point_x, middle_point_y + text_height, black_12sp_paint);
            }
        }
        //（显示数值和图例的情况下）
        if (show_status) {
            float next_start_x = start_x;
            // Legend entries run left to right; each dot is centred half a text height above a
            // baseline dp_5 over the padded bottom.
            for (int i = 0; i < length; i++) {
                PhyscialCircleBean Bean = circleBeanList.get(i);
                circlePaint.setColor(Bean.color);
                float text_w = grey_12sp_paint.measureText(Bean.status);
                float text_h = 0 - grey_12sp_paint.getFontMetrics().ascent;
                canvas.drawCircle(next_start_x, mTotalHeight - dp_5 - text_h / 2, dp_3, circlePaint);
                canvas.drawText(Bean.status, next_start_x + dp_5, mTotalHeight - dp_5, grey_12sp_paint);
                next_start_x += (text_w + dp_20 + dp_5);
            }
        }
        //中心分数
        canvas.drawText(totle_score, centerX, centerY - mEnterRadius /2 + text_15_h / 2, black_15sp_paint);
        canvas.drawText(totle_status, centerX, centerY + dp_15 / 2 + pianyi, blue_15sp_paint);
    }


    /**
     * The list is kept by reference; postInvalidate allows this to be called off the UI thread.
     */
    public void setData(List<PhyscialCircleBean> normalCircleBeans, String totle_score, String totle_status) {
        this.circleBeanList = normalCircleBeans;
        this.length = normalCircleBeans.size();
        this.totle_score = totle_score;
        this.totle_status = totle_status;
        postInvalidate();
    }
}
