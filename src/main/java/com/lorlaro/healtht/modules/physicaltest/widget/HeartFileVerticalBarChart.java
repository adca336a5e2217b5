/*
 * Draws a horizontal bar chart with one rounded bar per PhyscialHorizontalBarBean. Each bar's
 * length is proportional to num on a fixed 0–120 scale, with a possibly wrapped label to its left,
 * the value to its right and vertical grid lines every 20 units. setData stores the list and its
 * size, computes the wanted height and requests layout and a redraw. onMeasure and onSizeChanged
 * then set mTotalWidth and mTotalHeight, which onDraw reads for the geometry. Paints and dp sizes
 * are built once in init and shared by every draw, and startAnimation drives the percent field
 * with an eased 0–1 animation.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportLevelBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class HeartFileVerticalBarChart extends View {
    private Context mContext;

    //最大Y的值
    int maxY = 50;
    /**
     * Together with maxY, setData resets this to a 50/10 scale and switches it to 100/20 when any
     * bean's num exceeds 50.
     */
    int y_unit = 10;
    // 控件宽高
    private int mTotalWidth;
    /**
     * Drawing size in pixels: onSizeChanged stores it minus padding, while onMeasure stores the
     * full measured size.
     */
    private int mTotalHeight;

    Paint circlePaint;
    Paint xuxianPaint;
    Paint xuxianBluePaint;
    Paint roundRectPaint;
    Paint bgPaint;
    Paint yLine;
    Paint barPaint;
    Paint whitePaint;
    Paint selectBarPaint;
    Paint barText;
    /**
     * Ascent of barText, used to centre one-line text on a bar and as the line step for two-line
     * labels.
     */
    float barTextH;
    Paint grayText;
    /**
     * text_w is the width of a sample label in grayText and fixes how wide the label column left
     * of the axis is.
     */
    float text_w, text_h;
    float text_50_w;
    float text_0_w;
    float text_100_w;
    Paint bluePointPaint;
    Paint whitePointPaint;
    Paint selectJianbianPaint;

    /**
     * Animation fraction in 0..1, written by startAnimation on each frame.
     */
    private float percent = 1f;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();//减速
    Bitmap bitmap;

    /**
     * Cached size of pyHorizontalBeans; onMeasure and onDraw treat zero as nothing to show.
     */
    int length;
    float pianyi;
    Resources resources;
    /**
     * Pixel values of the dp sizes used for layout, converted once for the current display
     * density.
     */
    int dp_1, dp_2, dp_3, dp_4, dp_8, dp_5, dp_6, dp_10, dp_15, dp_12_5, dp_20, dp_30, dp_35, dp_40, dp_45, dp_50, dp_140;
    List<PhyscialHorizontalBarBean> pyHorizontalBeans;
    List<SportLevelBean> levelData;

    public HeartFileVerticalBarChart(Context context) {
        super(context);
        init(context);
    }


    public HeartFileVerticalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public HeartFileVerticalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Clears the will-not-draw flag so onDraw is called.
        setWillNotDraw(false);
        mContext = context;
        resources = getResources();
        // The cast assumes the resource resolves to a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        bitmap = ((BitmapDrawable) resources.getDrawable(R.mipmap.jigexian)).getBitmap();
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_12_5 = DisplayUtil.dp2px(context, 12.5f);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_35 = DisplayUtil.dp2px(context, 35);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_45 = DisplayUtil.dp2px(context, 45);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);

        //圆
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        //刻度竖线
        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#D9D9D9"));
        //60刻度竖线
        xuxianBluePaint = new Paint();
        xuxianBluePaint.setAntiAlias(true);
        xuxianBluePaint.setStyle(Paint.Style.STROKE);
        xuxianBluePaint.setStrokeWidth(dp_1);
        xuxianBluePaint.setColor(Color.parseColor("#D9D9D9"));
        //y轴基准线
        yLine = new Paint();
        yLine.setAntiAlias(true);
        yLine.setColor(Color.parseColor("#D0D2D7"));
        yLine.setStrokeWidth(dp_1);
        yLine.setStyle(Paint.Style.FILL);
        //圆角圆角背景
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        //柱子
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);
        //选中柱子
        selectBarPaint = new Paint();
        selectBarPaint.setAntiAlias(true);
        selectBarPaint.setColor(Color.parseColor("#4AA2FF"));
        selectBarPaint.setStyle(Paint.Style.FILL);
        //选中渐变色
        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setAntiAlias(true);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);

        barText = new Paint();
        barText.setAntiAlias(true);
        barText.setColor(Color.parseColor("#333333"));
        barText.setTextSize(DisplayUtil.dp2px(context, 13));
        barText.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics barTextmetrics = barText.getFontMetrics();
        barTextH = -barTextmetrics.ascent;

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#8C8C8C"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        text_w = grayText.measureText("坐前体前屈");
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics grayTextmetrics = grayText.getFontMetrics();
        text_h = grayTextmetrics.descent - grayTextmetrics.ascent;
        pianyi = -grayTextmetrics.ascent / 2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        //背景
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content size without padding; onMeasure may later overwrite these with the unpadded
        // measured size.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthNum = MeasureSpec.getSize(widthMeasureSpec);
        int heightNum = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        // 如果布局文件指定宽度为确定值
        if (widthMode == MeasureSpec.EXACTLY) {
            // Any other width mode, such as wrap_content, leaves the width at 0.
            width = widthNum;
        }

        // 如果布局文件指定高度为确定值
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightNum;
        } else {
            // Non-exact height comes from the row count, e.g. 3 rows give 3·30 + 2·20 + 10 + 45 +
            // 35 = 220 dp; with no data it stays 0.
            if (pyHorizontalBeans != null && length > 0) {
                height = (length * dp_30) + (length - 1) * dp_20 + dp_10 + dp_45 + dp_35;
            }
        }

        // These replace the values set in onSizeChanged, so onDraw works with whichever callback
        // ran last.
        mTotalWidth = width;
        mTotalHeight = height;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pyHorizontalBeans == null || length <= 0) {
            return;
        }
        // Axis x is the label column width plus 20 dp, so right-aligned labels end 10 dp left of
        // the axis.
        float y_line_left = text_w + dp_10 + dp_10;
        // Despite the name, this is the top y of the plot area, 45 dp below the view top.
        float y_line_right = dp_45;
        // Bottom y equals the measured height minus the 35 dp kept for tick labels: 45 dp top, 30
        // dp per bar, 20 dp between bars and 10 dp spare.
        float y_line_bottom = dp_45 + length * dp_30 + (length - 1) * dp_20 + dp_10;
        float other_bar_left_w = y_line_left;
        // Plot width after the axis and a 30 dp right margin; it spans the 0–120 scale.
        float other_bar_right_w = mTotalWidth - y_line_left - dp_30;

        //刻度竖线
        Path path = new Path();
        grayText.setTextAlign(Paint.Align.CENTER);
        grayText.setColor(Color.parseColor("#8C8C8C"));
        // Six 20-unit steps: with a 600 px plot width, step f=2 sits 200 px right of the axis and
        // is labelled 40. Step 3 (60) is skipped here and drawn below with its own paint.
        for (int f = 1; f <= 6; f++) {
            if (f != 3) {
                float x = other_bar_left_w + (other_bar_right_w / 6) * f;
                path.moveTo(x, y_line_bottom);
                path.lineTo(x, y_line_right);
                canvas.drawText(String.valueOf(f * 20), x, y_line_bottom + dp_20, grayText);
            }
        }
        // x of the 60 mark, half the plot width from the axis.
        float x = other_bar_left_w + (other_bar_right_w / 6) * 3;
        Path gradientPath = new Path();
        gradientPath.moveTo(other_bar_left_w, y_line_right);
        gradientPath.lineTo(x, y_line_right);
        gradientPath.lineTo(x, y_line_bottom);
        gradientPath.lineTo(other_bar_left_w, y_line_bottom);
        LinearGradient linearGradient = new LinearGradient(
                other_bar_left_w, 0, x, 0, Color.parseColor("#ffffff"),
                Color.parseColor("#F0F8FF"), Shader.TileMode.REPEAT);
        selectJianbianPaint.setShader(linearGradient);
        //画直线开始数字0，
        canvas.drawText(String.valueOf(0), other_bar_left_w, y_line_bottom + dp_20, grayText);
        grayText.setColor(Color.parseColor("#8C8C8C"));
        canvas.drawText(String.valueOf(60), x, y_line_bottom + dp_20, grayText);

        // The remaining grid lines share one path stroked once; the 60 line gets a fresh path so
        // it can use xuxianBluePaint.
        canvas.drawPath(path, xuxianPaint);
        path = new Path();
        path.moveTo(x, y_line_bottom);
        path.lineTo(x, y_line_right);
        canvas.drawPath(path, xuxianBluePaint);

        // Rows are 50 dp apart: a 30 dp bar plus the 20 dp gap used in the height formula.
        float y_unit_h = dp_50;
        float w = mTotalWidth - y_line_left - dp_30;
        // Row labels are right-aligned against the axis, so the CENTER alignment used for tick
        // labels above must be switched back first.
        grayText.setTextAlign(Paint.Align.RIGHT);
        grayText.setColor(Color.parseColor("#555658"));
        for (int i = 0; i < length; i++) {
            PhyscialHorizontalBarBean temp = pyHorizontalBeans.get(i);
            barPaint.setColor(temp.color);
            //宽度
            float bar_w = temp.num * w / 120f;
            float right = y_line_left + bar_w;
            // Bars start 8 dp left of the axis so their rounded left corners fall under the white
            // strip drawn after the loop.
            float cx = y_line_left - dp_8;
            // The first bar is centred 65 dp from the top, 20 dp below the plot top, and each
            // later row is 50 dp lower.
            float cy = dp_20 + dp_45 + i * y_unit_h;
            canvas.drawRoundRect(cx, cy - dp_15, right, cy + dp_15, dp_8, dp_8, barPaint);
            // Value text is right-aligned 20 dp past the bar end and lowered by half the ascent so
            // it sits centred on the bar.
            canvas.drawText(String.valueOf(temp.num), right + dp_20, cy + barTextH / 2f, barText);
            //y title，过长时分两行
            if (temp.status != null) {
                // Labels over five characters are split into two lines, except the one literal
                // compared here, which stays on one line.
                if (temp.status.length() > 5 && !temp.status.equals("1000米跑")) {
                    // This label is split after its fourth character instead of at the middle.
                    if (temp.status.equals("体重指数（BMI）")) {
                        canvas.drawText(temp.status.substring(0, 4), y_line_left - dp_10, cy, grayText);
                        canvas.drawText(temp.status.substring(4), y_line_left - dp_10, cy + barTextH, grayText);
                    } else {
                        // The split point is half the length rounded up, so a 7-character label
                        // gives 4 + 3 and a 6-character one 3 + 3.
                        int numb = 0;
                        if (temp.status.length() % 2 == 0) {
                            numb = temp.status.length() / 2;
                        } else {
                            numb = temp.status.length() / 2 + 1;
                        }
                        // The first line sits on the row centre and the second one barTextH lower,
                        // so the pair straddles the bar's middle.
                        canvas.drawText(temp.status.substring(0, numb), y_line_left - dp_10, cy, grayText);
                        canvas.drawText(temp.status.substring(numb), y_line_left - dp_10, cy + barTextH, grayText);
                    }
                } else {
                    canvas.drawText(temp.status, y_line_left - dp_10, cy + barTextH / 2f, grayText);
                }
            }
        }
        //遮住柱子左侧圆角，画y轴竖直基准线
        canvas.drawRect(y_line_left - dp_10, y_line_right, y_line_left, y_line_bottom, whitePaint);
        // Drawn after the bars so the white strip hides their rounded start and the axis line
        // stays on top.
        canvas.drawLine(y_line_left, y_line_right, y_line_left, y_line_bottom, yLine);
    }

    public void setData(List<PhyscialHorizontalBarBean> pyHorizontalBeans, List<SportLevelBean> levelData) {
        this.pyHorizontalBeans = pyHorizontalBeans;
        // Precondition: the list must be non-null, since size() is read here before any null test.
        this.length = this.pyHorizontalBeans.size();
        maxY = 50;
        y_unit = 10;
        // Any bean with num above 50 switches to the 100/20 scale; otherwise the 50/10 values set
        // just above stay, even if earlier data used the larger scale.
        for (PhyscialHorizontalBarBean temp : pyHorizontalBeans) {
            if (temp.num > 50) {
                maxY = 100;
                y_unit = 20;
            }
        }
        this.levelData = levelData;
        if (pyHorizontalBeans != null && length > 0) {
            // Same height formula as onMeasure, so a height is known before the next measure pass.
            mTotalHeight = (length * dp_30) + (length - 1) * dp_20 + dp_10 + dp_45 + dp_35;
        }
        // requestLayout lets onMeasure recompute the height for the new row count, and invalidate
        // schedules the redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 开启动画
     */
    public void startAnimation(int duration) {
        // Each call creates a new animator; the decelerate interpolator eases percent from 0 to 1
        // over the given milliseconds, invalidating on every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
