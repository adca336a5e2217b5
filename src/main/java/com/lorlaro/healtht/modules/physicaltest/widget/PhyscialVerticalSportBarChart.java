/*
 * Draws a horizontal bar chart with one rounded bar per bean, stacked top to bottom, each with a
 * text label to the left of a vertical axis and its value inside the bar's right end. setData
 * stores the list and its size and requests layout and a redraw. onMeasure derives a wrap height
 * from the bar count, and onSizeChanged and onMeasure store the content size that onDraw reads.
 * onDraw lays a fixed 0–120 scale, with ticks every 20, across the width right of the label
 * column, shades 0–60 with a gradient, and marks 60 with a blue dashed line. The Paint objects
 * built once in init are shared, and onDraw changes grayText's alignment and colour between steps.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarNewBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class PhyscialVerticalSportBarChart extends View {

    List<PhyscialHorizontalBarNewBean> pyHorizontalBeans;
    /**
     * Size of the list passed to setData; onMeasure and onDraw skip the chart while the list is
     * null or this is zero.
     */
    int length;

    Paint yLine;
    Paint grayText;
    Paint barPaint;
    Paint whitePaint;
    Paint bluePointPaint;
    Paint whitePointPaint;
    Paint barText;
    /**
     * Height from baseline to the top of barText glyphs; adding half of it to a centre y puts a
     * baseline that roughly centres one line on that y.
     */
    float barTextH;
    /**
     * Written by both onMeasure (full measured width) and onSizeChanged (width minus padding), so
     * onDraw sees whichever ran last.
     */
    private int mTotalWidth;
    private int mTotalHeight;
    Bitmap bitmap;
    Resources resources;
    Paint circlePaint;
    Paint bgPaint;
    Paint roundRectPaint;
    Paint xuxianPaint;
    Paint xuxianBluePaint;
    Paint selectBarPaint;
    Paint selectJianbianPaint;
    /**
     * setData resets this to 50 with y_unit 10, and raises it to 100 with y_unit 20 when any
     * bean's num is above 50.
     */
    int maxY = 50;
    int y_unit = 10;
    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_6;
    int dp_8;
    int dp_10;
    int dp_15;
    int dp_12_5;
    int dp_20;
    int dp_26;
    int dp_30;
    int dp_35;
    int dp_40;
    int dp_45;
    int dp_50;
    int dp_140;

    /**
     * Animated from 0 to 1 by startAnimation.
     */
    private float percent = 1f;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    private Context mContext;

    public PhyscialVerticalSportBarChart(Context context) {
        super(context);
        init(context);
    }

    public PhyscialVerticalSportBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhyscialVerticalSportBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        mContext = context;
        resources = this.getResources();
        // The resource must decode to a BitmapDrawable, or this cast throws.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) resources.getDrawable(R.mipmap.jigexian);
        bitmap = bitmapDrawable.getBitmap();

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
        dp_26 = DisplayUtil.dp2px(context, 26);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_35 = DisplayUtil.dp2px(context, 35);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_45 = DisplayUtil.dp2px(context, 45);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#D0D2D7"));
        // Dashes are 5dp on and 5dp off, starting with a dash at the path start.
        DashPathEffect xuxianPaintEffects = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(xuxianPaintEffects);

        xuxianBluePaint = new Paint();
        xuxianBluePaint.setAntiAlias(true);
        xuxianBluePaint.setStyle(Paint.Style.STROKE);
        xuxianBluePaint.setStrokeWidth(dp_1);
        xuxianBluePaint.setColor(Color.parseColor("#9FD1FF"));
        DashPathEffect xuxianPaintBlueEffects = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianBluePaint.setPathEffect(xuxianPaintBlueEffects);

        yLine = new Paint();
        yLine.setAntiAlias(true);
        yLine.setColor(Color.parseColor("#D0D2D7"));
        yLine.setStrokeWidth(dp_1);
        yLine.setStyle(Paint.Style.FILL);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);

        selectBarPaint = new Paint();
        selectBarPaint.setAntiAlias(true);
        selectBarPaint.setColor(Color.parseColor("#4AA2FF"));
        selectBarPaint.setStyle(Paint.Style.FILL);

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
        barText.setColor(Color.parseColor("#ffffff"));
        barText.setTextSize(DisplayUtil.dp2px(context, 13));
        barText.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics fontMetricsChild = barText.getFontMetrics();
        barTextH = 0 - fontMetricsChild.ascent;

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#555658"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        // The width of this fixed five-character label sets how wide the label column left of the
        // axis is.
        text_w = grayText.measureText("坐前体前屈");
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_h = fontMetrics.descent - fontMetrics.ascent;
        // Half the ascent of grayText, kept in pianyi.
        pianyi = 0 - fontMetrics.ascent;
        pianyi = pianyi / 2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(0xFFFFFFFF);

    }

    float pianyi;
    float text_w;
    float text_100_w;
    float text_50_w;
    float text_0_w;
    float text_h;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //初始化宽高信息
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Log.v("onMeasure", "宽的模式:" + mWidthMode);
        Log.v("onMeasure", "高的模式:" + mHeightMode);

        Log.v("onMeasure", "宽的尺寸:" + width);
        Log.v("onMeasure", "高的尺寸:" + height);

        int mWidth = 0;
        int mHeight = 0;
        // Under AT_MOST or UNSPECIFIED the width stays 0; only an exact width is taken.
        if (mWidthMode == MeasureSpec.EXACTLY) {
            mWidth = width;
        }
        if (mHeightMode == MeasureSpec.EXACTLY) {
            mHeight = height;
        } else {
            if (pyHorizontalBeans != null && length > 0) {
                //每个Bar高30dp，Bar之间间隔20dp，再加上顶部和底部的留白
                mHeight = dp_30 * length + (length - 1) * dp_20 + dp_10 + dp_26 + dp_35;
            }
        }

        mTotalWidth = mWidth;
        mTotalHeight = mHeight;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pyHorizontalBeans != null && length > 0) {
            //坐标系原点x位置
            float originalWidth = text_w + dp_10 + dp_10;
            //坐标系原点y位置
            float originalHeight = dp_26;
            //坐标轴终点y位置
            float endHeight = originalHeight + (length * dp_30 + (length - 1) * dp_20 + dp_10);
            //x方向每个刻度的间距
            float endWidth = (mTotalWidth - originalWidth - dp_30) / 6;
            Path path1 = new Path();
            grayText.setTextAlign(Paint.Align.CENTER);
            grayText.setColor(Color.parseColor("#555658"));
            // Ticks 20, 40, 80, 100 and 120 get grey dashed lines and centred labels; 60 is
            // skipped here and drawn in blue below.
            for (int i = 1; i <= 6; i++) {
                if (i != 3) {
                    float start = originalWidth + endWidth * i;
                    path1.moveTo(start, endHeight);
                    path1.lineTo(start, originalHeight);
                    canvas.drawText(String.valueOf(20 * i), start, endHeight + dp_20, grayText);
                }
            }

            // x of the value 60, three intervals from the axis.
            float select = originalWidth + endWidth * 3;
            Path path = new Path();
            path.moveTo(originalWidth, originalHeight);
            path.lineTo(select, originalHeight);
            path.lineTo(select, endHeight);
            path.lineTo(originalWidth, endHeight);

            // Shades 0–60 from white to a pale blue; the region ends at select, so the REPEAT
            // tiling never shows.
            LinearGradient linearGradient = new LinearGradient(originalWidth, 0, select, 0,
                    Color.parseColor("#ffffff"), Color.parseColor("#F0F8FF"), Shader.TileMode.REPEAT);
            selectJianbianPaint.setShader(linearGradient);
            canvas.drawPath(path, selectJianbianPaint);
            canvas.drawText(String.valueOf(0), originalWidth, endHeight + dp_20, grayText);
            grayText.setColor(Color.parseColor("#0387FF"));
            canvas.drawText(String.valueOf(60), select, endHeight + dp_20, grayText);
            // Drawn after the gradient fill so the grey dashed lines sit on top of it.
            canvas.drawPath(path1, xuxianPaint);

            Path path2 = new Path();
            path2.moveTo(select, endHeight);
            path2.lineTo(select, originalHeight);
            canvas.drawPath(path2, xuxianBluePaint);

            float spac = dp_50;
            // Equals six tick intervals, so num maps onto the same 0–120 scale as the ticks.
            float barArea = mTotalWidth - originalWidth - dp_30;
            grayText.setTextAlign(Paint.Align.RIGHT);
            grayText.setColor(Color.parseColor("#555658"));
            for (int i = 0; i < length; i++) {
                PhyscialHorizontalBarNewBean pyHorizontalBean = pyHorizontalBeans.get(i);
                barPaint.setColor(pyHorizontalBean.color);
                // Example: with endWidth 100px, barArea is 600px and num 60 gives 300px, reaching
                // the blue line at select. Small values are raised to 15dp.
                float barwidth = pyHorizontalBean.num * barArea / 120;
                // The bar starts 8dp left of the axis; the white strip drawn after the loop hides
                // that rounded end.
                float left = originalWidth - dp_8;
                if (barwidth < dp_15) {
                    barwidth = dp_15;
                }
                float right = originalWidth + barwidth;
                // Bars are 30dp tall on a 50dp pitch: bar 0 is centred at 46dp (spanning 31–61dp,
                // below the axis top at 26dp), bar 1 at 96dp.
                float centerY = i * spac + (dp_20 + dp_26);
                canvas.drawRoundRect(left, centerY - dp_15, right, centerY + dp_15, dp_8, dp_8, barPaint);
                // barText is right-aligned, so the value ends 5dp inside the bar's right edge.
                canvas.drawText(StringUtils.floatToString(pyHorizontalBean.num), right - dp_5, centerY + barTextH / 2, barText);
                if (pyHorizontalBean.status != null) {
                    // Labels longer than five characters go on two lines, except that one exact
                    // label stays on a single line. The BMI label always breaks after its first
                    // four characters.
                    if (pyHorizontalBean.status.length() > 5 && !pyHorizontalBean.status.equals("1000米跑")) {
                        if (pyHorizontalBean.status.equals("体重指数（BMI）")) {
                            canvas.drawText(pyHorizontalBean.status.substring(0, 4), originalWidth - dp_10, centerY, grayText);
                            canvas.drawText(pyHorizontalBean.status.substring(4), originalWidth - dp_10, centerY + barTextH, grayText);
                        } else {
                            // The first line takes the larger half: 7 characters give center 4, so
                            // lines of 4 and 3. The first baseline is centerY and the second is
                            // one barTextH lower.
                            int center = pyHorizontalBean.status.length() % 2 == 0 ? pyHorizontalBean.status.length() / 2 : pyHorizontalBean.status.length() / 2 + 1;
                            canvas.drawText(pyHorizontalBean.status.substring(0, center), originalWidth - dp_10, centerY, grayText);
                            canvas.drawText(pyHorizontalBean.status.substring(center), originalWidth - dp_10, centerY + barTextH, grayText);
                        }
                    } else {
                        canvas.drawText(pyHorizontalBean.status, originalWidth - dp_10, centerY + barTextH / 2, grayText);
                    }
                }
            }

            // Painted after all bars so this white strip covers the 8dp overhang of every bar,
            // then the axis line is drawn over its right edge.
            canvas.drawRect(originalWidth - dp_10, originalHeight, originalWidth, endHeight, whitePaint);
            canvas.drawLine(originalWidth, originalHeight, originalWidth, endHeight, yLine);
            // Leaves grayText left-aligned and lighter grey at the end of each draw; the next
            // onDraw sets alignment and colour again before using it.
            grayText.setTextAlign(Paint.Align.LEFT);
            grayText.setColor(Color.parseColor("#8C8C8C"));
        }
    }

    public void setData(List<PhyscialHorizontalBarNewBean> pyHorizontalBeans) {
        this.pyHorizontalBeans = pyHorizontalBeans;
        // A null list throws here; an empty list sets length 0 and the chart draws nothing.
        length = pyHorizontalBeans.size();
        maxY = 50;
        y_unit = 10;
        for (PhyscialHorizontalBarNewBean phbean : pyHorizontalBeans) {
            if (phbean.num > 50) {
                maxY = 100;
                y_unit = 20;
            }
        }
        // Layout is requested as well as a redraw because the wrap height depends on length.
        requestLayout();
        invalidate();
    }

    public void startAnimation(int duration) {
        // Each call starts a new animator that moves percent from 0 to 1 over duration ms, slowing
        // near the end, and invalidates on every frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                //重绘
                invalidate();
            }
        });

        animator.start();
    }
}
