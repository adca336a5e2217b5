/*
 * Draws a horizontal bar chart: a label column on the left, one rounded bar per bean whose length
 * maps its num onto a 0–120 scale, dashed vertical grid lines every 20 with the 60 line shown in
 * blue over a shaded band, and a colour legend across the top. setData stores the rows and
 * triggers a re-measure and redraw. onMeasure derives the wrap height from the row count, and
 * onMeasure and onSizeChanged store the content size in mTotalWidth and mTotalHeight. onDraw lays
 * out everything from those sizes and from the pixel values computed once in init. Bars and grid
 * share one scale, so a num of 60 ends exactly on the blue line.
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
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportLevelBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class PhyscialVerticalBarChart extends View {
    /**
     * Content size read by onDraw. onMeasure writes the raw measured size and onSizeChanged writes
     * the size minus padding, so whichever ran last decides the drawing width.
     */
    private int mTotalWidth, mTotalHeight;

    Paint circlePaint;
    Paint yLine;
    Paint xuxianPaint;
    Paint bgPaint;

    Paint bluePointPaint;
    Paint whitePaint;

    Paint whitePointPaint;

    Paint roundRectPaint;
    Paint grayText;
    Paint xuxianBluePaint;

    Paint barText;
    Paint barPaint;
    Paint selectBarPaint;
    Paint selectJianbianPaint;


    /**
     * Rows drawn top to bottom; each bean supplies num, color and an optional status label. It is
     * null until setData.
     */
    List<PhyscialHorizontalBarBean> pyHorizontalBeans;
    /**
     * Legend entries; when null, onDraw falls back to a fixed set of four entries.
     */
    List<SportLevelBean> levelData;

    /**
     * Measured once in init. text_w, the width of a five-character label in the 12dp gray paint,
     * sets both the label column width and the legend centring estimate; barTextH comes from the
     * 13dp bar-value paint.
     */
    float text_w, text_h, text_50_w, text_0_w, text_100_w, barTextH;
    Resources resources;
    private Context mContext;
    int maxY = 50;
    int y_unit = 10;
    /**
     * Pixel sizes from DisplayUtil.dp2px, computed once in init; all layout arithmetic in
     * onMeasure and onDraw uses these fields.
     */
    int dp_1, dp_2, dp_3, dp_4, dp_8, dp_5, dp_6, dp_50, dp_10, dp_15, dp_12_5, dp_20, dp_35, dp_30, dp_45, dp_140, dp_40;
    float pianyi;
    Bitmap bitmap;
    int length;
    /**
     * Animation progress written by startAnimation's listener; it starts at 1 so a chart shown
     * without animation is complete.
     */
    private float percent = 1.0F;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator(); // 设置属性动画的刷新速率

    /**
     * Replaces rows and legend, then requests both layout and redraw because the wrap-content
     * height depends on the row count.
     */
    public void setData(List<PhyscialHorizontalBarBean> pyHorizontalBeans, List<SportLevelBean> levelData) {
        this.pyHorizontalBeans = pyHorizontalBeans;
        // The row count is cached here and onMeasure and onDraw rely on it, so the list must not
        // change size after this call.
        length = pyHorizontalBeans.size();
        // Recomputed from scratch on each call: the values start at 50 and 10 and switch to 100
        // and 20 as soon as any num exceeds 50. For example, nums 30, 48 and 51 give 100 and 20.
        maxY = 50;
        y_unit = 10;
        for (PhyscialHorizontalBarBean bean : pyHorizontalBeans) {
            if (bean.num > 50) {
                maxY = 100;
                y_unit = 20;
            }
        }

        this.levelData = levelData;
        requestLayout();
        invalidate();
    }


    public PhyscialVerticalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Animates from 0 to 1 over duration milliseconds on a decelerating curve, storing each value
     * in percent and invalidating so onDraw runs on every frame.
     */
    public void startAnimation(int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, (float) 1);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(pointInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public PhyscialVerticalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhyscialVerticalBarChart(Context context) {
        super(context);
        init(context);
    }

    /**
     * Shared by all three constructors. It must run before any measure or draw because it fills
     * the dp fields, the paints and the bitmap.
     */
    private void init(Context context) {
        // Without this flag a View may skip onDraw when it has no background.
        setWillNotDraw(false);
        mContext = context;
        resources = getResources();

        Drawable pyDrawable = resources.getDrawable(R.mipmap.jigexian);

        // The cast requires the resource to be a BitmapDrawable, otherwise construction throws
        // ClassCastException. The bitmap is the legend marker drawn last in onDraw.
        bitmap = ((BitmapDrawable) pyDrawable).getBitmap();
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


        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#D0D2D7"));
        // 5dp dashes separated by 5dp gaps.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(dashPathEffect);

        xuxianBluePaint = new Paint();
        xuxianBluePaint.setAntiAlias(true);
        xuxianBluePaint.setStyle(Paint.Style.STROKE);
        xuxianBluePaint.setStrokeWidth(dp_1);
        xuxianBluePaint.setColor(Color.parseColor("#9FD1FF"));
        DashPathEffect blueDash = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianBluePaint.setPathEffect(blueDash);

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
        // Ascent height of the 13dp text. onDraw adds half of it to a row centre so a single text
        // line sits vertically centred on the bar.
        barTextH = 0 - barText.getFontMetrics().ascent;


        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#555658"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        text_w = grayText.measureText("坐前体前屈");
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fm = grayText.getFontMetrics();
        text_h = fm.descent - fm.ascent;
        // Half the gray text ascent; onDraw subtracts it when placing the legend bitmap so the
        // bitmap centres on the mid-height of the legend text.
        pianyi = (0 - fm.ascent) / 2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after onMeasure and only when the size actually changes, replacing the unpadded
        // values onMeasure stored.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }


    /**
     * 获得测量后的值
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        Log.v("onMeasure", "宽的模式:" + widthMode);
        Log.v("onMeasure", "高的模式:" + heightMode);
        Log.v("onMeasure", "宽的尺寸:" + widthSize);
        Log.v("onMeasure", "高的尺寸:" + heightSize);
        int width = 0;
        int height = 0;
        // Only an exact width is used; any other mode gives a width of 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            if (pyHorizontalBeans != null && length > 0) {
                // With 3 rows: 10 + 45 + 90 + 40 + 35 = 220dp. Without data the wrap height stays
                // 0.
                height = dp_10 + dp_45 + (length * dp_30) + dp_20 * (length - 1) + dp_35;
            }
        }
        mTotalWidth = width;
        mTotalHeight = height;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without rows; this also keeps the (length - 1) terms below from going
        // negative.
        if (pyHorizontalBeans == null || length <= 0) {
            return;
        }
        // The axis sits 20dp right of the label column; labels are right-aligned 10dp left of it.
        float startX = text_w + dp_10 + dp_10;
        float startY = dp_45;
        // With 3 rows: 45 + 10 + 90 + 40 = 185dp, which is 5dp below the bottom of the last bar.
        float endY = dp_45 + dp_10 + length * dp_30 + dp_20 * (length - 1);
        float wanghang_w = 6;
        float bufujuli = dp_30;
        // wanghang_w becomes one sixth of the width left after reserving 30dp on the right, so
        // each column covers 20 units of the 0–120 scale. For example, a 360px width and a startX
        // of 100px give 230 / 6 ≈ 38.3px per column.
        wanghang_w = (mTotalWidth - startX - bufujuli) / wanghang_w;
        Path path = new Path();
        grayText.setTextAlign(Paint.Align.CENTER);
        grayText.setColor(Color.parseColor("#555658"));

        // Column 3 (the 60 mark) is skipped here because it gets its own blue line and label
        // below.
        for (int i = 1; i <= 6; i++) {
            if (i == 3) {
                continue;
            }
            float endX = startX + wanghang_w * i;
            path.moveTo(endX, endY);
            path.lineTo(endX, startY);
            String fenshu = (i * 20) + "";
            canvas.drawText(fenshu, endX, endY + dp_20, grayText);
        }

        float selectStartY = startY;
        float selectEndY = endY;
        float endX = startX + wanghang_w * 3;

        // The band runs from the axis to the 60 line over the full chart height. Its gradient
        // spans exactly that width, and it is drawn before the grid so the dashed lines stay on
        // top.
        Path selectPath = new Path();
        selectPath.moveTo(startX, selectStartY);
        selectPath.lineTo(endX, selectStartY);
        selectPath.lineTo(endX, selectEndY);
        selectPath.lineTo(startX, selectEndY);


        LinearGradient verticalGradient = new LinearGradient(startX,
                0, endX, 0, Color
                .parseColor("#ffffff"), Color.parseColor("#F0F8FF"), Shader
                .TileMode.REPEAT);//参数是起始x，起始y，终止x，终止y，颜色起始值，颜色结束值，线性渐变模式
        selectJianbianPaint.setShader(verticalGradient);
        canvas.drawPath(selectPath, selectJianbianPaint);

        canvas.drawText(String.valueOf(0), startX, endY + dp_20, grayText);

        // This colour applies only to the 60 label; it is reset before the row labels are drawn.
        grayText.setColor(Color.parseColor("#0387FF"));
        canvas.drawText(String.valueOf(60), endX, endY + dp_20, grayText);

        canvas.drawPath(path, xuxianPaint);

        Path path2 = new Path();
        path2.moveTo(endX, endY);
        path2.lineTo(endX, selectStartY);
        canvas.drawPath(path2, xuxianBluePaint);

        //画柱状条
        //柱状条的最大宽度
        float unit = dp_50;
        // This equals six columns, so num * total / 120 lines up with the grid: num 60 gives half
        // the width, three columns, ending at the blue line, and num 120 reaches the last grid
        // line.
        float total_zhuzhuang_w = mTotalWidth - startX - dp_30;
        //画文字
        grayText.setTextAlign(Paint.Align.RIGHT);
        grayText.setColor(Color.parseColor("#555658"));
        for (int i = 0; i < length; i++) {
            PhyscialHorizontalBarBean pyHorizontalBean = pyHorizontalBeans.get(i);
            barPaint.setColor(pyHorizontalBean.color);
            float width = pyHorizontalBean.num * total_zhuzhuang_w / 120.0F;
            // Bars begin 8dp left of the axis. The white strip drawn after the loop hides that
            // overhang and its rounded corners, so each bar appears to start square at the axis.
            float left = startX - dp_8;
            float right;
            // Widths under 15dp, including zero or negative nums, are stretched to 15dp so the
            // value text still has room inside the bar.
            if (width < dp_15) {
                right = startX + dp_15;
            } else {
                right = startX + width;
            }
            // Rows are 50dp apart (a 30dp bar plus a 20dp gap). Row i is centred at 65dp + 50dp·i
            // and spans ±15dp, so row 0 runs from 50dp to 80dp, just under startY at 45dp.
            float oneEndY = unit * i + (dp_20 + dp_45);
            canvas.drawRoundRect(left, oneEndY - dp_15,
                    right, oneEndY + dp_15, dp_8, dp_8, barPaint);


            // The value is right-aligned 5dp inside the bar's end.
            canvas.drawText(pyHorizontalBean.num + "", right - dp_5, oneEndY + barTextH / 2, barText);

            if (pyHorizontalBean.status != null) {
                // Labels longer than five characters are split onto two lines, except "1000米跑",
                // which stays on one. The first baseline is at the row centre and the second is
                // barTextH lower.
                if (pyHorizontalBean.status.length() > 5 && !pyHorizontalBean.status.equals("1000米跑")) {
                    int dw = 0;
                    // The BMI label is split after four characters, which puts the bracketed part
                    // on the second line.
                    if (pyHorizontalBean.status.equals("体重指数（BMI）")) {
                        String status1 = pyHorizontalBean.status.substring(0, 4);
                        String status2 = pyHorizontalBean.status.substring(4);
                        canvas.drawText(status1, startX - dp_10, oneEndY, grayText);
                        canvas.drawText(status2, startX - dp_10, oneEndY + barTextH, grayText);
                    } else {
                        // dw is the length divided by two, rounded up: 7 characters split 4 + 3,
                        // and 6 characters split 3 + 3.
                        dw = pyHorizontalBean.status.length() % 2 == 0 ? pyHorizontalBean.status.length() / 2 :
                                pyHorizontalBean.status.length() / 2 + 1;
                        String status1 = pyHorizontalBean.status.substring(0, dw);
                        String status2 = pyHorizontalBean.status.substring(dw);
                        canvas.drawText(status1, startX - dp_10, oneEndY, grayText);
                        canvas.drawText(status2, startX - dp_10, oneEndY + barTextH, grayText);
                    }


                } else {
                    // Baseline at centre plus half the ascent, which centres one line vertically
                    // on the bar.
                    canvas.drawText(pyHorizontalBean.status, startX - dp_10, oneEndY + barTextH / 2, grayText);
                }
            }
        }

        // A 10dp white strip left of the axis covers the bar overhang. It is drawn after the bars
        // and before the axis line; labels end 10dp left of the axis, so they are not covered.
        canvas.drawRect(startX - dp_10, startY, startX, endY, whitePaint);
        //左侧线
        canvas.drawLine(startX, startY, startX, endY, yLine);


        //画图例
        float total_w = mTotalWidth;
        float margin = total_w;

        grayText.setTextAlign(Paint.Align.LEFT);
        grayText.setColor(Color.parseColor("#8C8C8C"));
        Paint.FontMetrics fm2 = grayText.getFontMetrics();
        float text_tuli_h = 0 - fm2.ascent;


        // Centres the legend from an estimated width of three label widths plus five 6dp and four
        // 20dp gaps; half of what remains is the left margin. Each entry actually advances by its
        // text width plus 25dp.
        float kedu_w = text_w * 3;
        float blank_bt_point_w = dp_6 * 5;
        float blank_point_left_w = dp_20 * 4;
        margin = margin - kedu_w - blank_bt_point_w - blank_point_left_w;
        float left = margin / 2;
        // Shared baseline of all legend text, 30dp from the top and above the chart area, which
        // starts at 45dp.
        float bt_w = dp_30;
        if (levelData != null) {
            for (SportLevelBean item : levelData) {
                // item.color must be a string Color.parseColor accepts, otherwise it throws
                // IllegalArgumentException.
                circlePaint.setColor(Color.parseColor(item.color));
                float tuliwenzi_w = grayText.measureText(item.level_name);
                // 3dp dot centred half an ascent above the baseline, so it sits at the text's
                // mid-height; the text starts 6dp to its right.
                canvas.drawCircle(left, bt_w - text_tuli_h / 2, dp_3, circlePaint);
                canvas.drawText(item.level_name, left + dp_6, bt_w, grayText);
                left = left + tuliwenzi_w + dp_20 + dp_5;
            }
        } else {
            String[] kedus = new String[]{"优秀", "良好", "及格", "不及格", "及格参考线"};
            // the reference line entry is drawn below with its bitmap instead of a dot
            for (int i = 0; i < 4; i++) {
                switch (i) {
                    case 0:
                        circlePaint.setColor(Color.parseColor("#5B8FF9"));
                        break;
                    case 1:
                        circlePaint.setColor(Color.parseColor("#74DEB3"));
                        break;
                    case 2:
                        circlePaint.setColor(Color.parseColor("#F7C739"));
                        break;
                    case 3:
                        circlePaint.setColor(Color.parseColor("#7585A2"));
                        break;
                    case 4:
                        circlePaint.setColor(Color.parseColor("#9FD1FF"));
                        break;
                }
                float tuliwenzi_w = grayText.measureText(kedus[i]);
                canvas.drawCircle(left, bt_w - text_tuli_h / 2, dp_3, circlePaint);
                canvas.drawText(kedus[i], left + dp_6, bt_w, grayText);
                left = left + tuliwenzi_w + dp_20 + dp_5;
            }
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // After either branch, left points past the last legend entry, so the reference-line
        // bitmap and its label always come last in the row.
        int bitmap_w = bitmap.getWidth();
        int bitmap_h = bitmap.getHeight();
        canvas.drawBitmap(bitmap, left, bt_w - bitmap_h / 2 - pianyi, paint);
        canvas.drawText("及格参考线", left + bitmap_w + dp_5, bt_w, grayText);
    }


}
