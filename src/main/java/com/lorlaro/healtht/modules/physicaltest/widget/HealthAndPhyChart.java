/*
 * Draws a bar chart of how many people rate excellent (blue) and good (green) in two groups,
 * health and physique, on a fixed 0 to 120 scale with dashed gridlines every 30. setData stores
 * the counts and two flags that choose which groups get bars, then triggers a redraw. onDraw
 * paints the gridlines and scale labels, then the bars, then a white strip over the area below the
 * baseline, and finally the baseline, group names and legend. The strip must come after the bars
 * and before the baseline, because it hides the bars' lower rounded corners.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.modules.physicaltest.bean.HealthAndPhyPersonBean;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * desc : 健康、体质的优秀与良好人数柱状图
 */

public class HealthAndPhyChart extends View {

    //控件总宽度  处理paddingleft right属性
    int mTotalWidth;
    //控件总高度  处理paddingtop bottom属性
    int mTotalHeight;

    Paint bgPaint;

    /**
     * There are max_index gridlines, each worth index_num people. max_num is computed once from
     * these two fields when the object is built, so changing either later leaves it stale.
     */
    int max_index = 4;
    int index_num = 30;
    int max_num = index_num * max_index;

    /**
     * Pixel sizes for the dp values in their names, computed once in init from the context's
     * display density.
     */
    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_6;
    int dp_8;
    int dp_10;
    int dp_11;
    int dp_12;
    int dp_13;
    int dp_15;
    int dp_16;
    int dp_17;
    int dp_19;
    int dp_20;
    int dp_28;
    int dp_23;
    int dp_22;
    int dp_34;
    int dp_37;
    int dp_40;
    int dp_44;
    int dp_50;
    int dp_46;
    int dp_80;
    int dp_90;
    int dp_100;

    Paint rect_paint;  //长方形画笔


    Paint line_paint;
    Paint dashPathPaint;  //间隔虚线画笔

    Paint text_12_paint;  //文字画笔

    Paint bluePaint;
    Paint greenPaint;
    Paint roundRectPaint;

    HealthAndPhyPersonBean personBean;


    boolean show_health;
    boolean show_phy;

    Paint text_10_paint;
    float text_10_h;


    public HealthAndPhyChart(Context context) {
        super(context);
        init(context);
    }

    public HealthAndPhyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public HealthAndPhyChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_11 = DisplayUtil.dp2px(context, 11);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_13 = DisplayUtil.dp2px(context, 13);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_17 = DisplayUtil.dp2px(context, 17);
        dp_19 = DisplayUtil.dp2px(context, 19);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_28 = DisplayUtil.dp2px(context, 28);
        dp_23 = DisplayUtil.dp2px(context, 23);
        dp_22 = DisplayUtil.dp2px(context, 22);
        dp_34 = DisplayUtil.dp2px(context, 34);
        dp_37 = DisplayUtil.dp2px(context, 37);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_44 = DisplayUtil.dp2px(context, 44);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_46 = DisplayUtil.dp2px(context, 46);
        dp_80 = DisplayUtil.dp2px(context, 80);
        dp_90 = DisplayUtil.dp2px(context, 90);
        dp_100 = DisplayUtil.dp2px(context, 100);


        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);//设置画笔为抗锯齿
        bluePaint.setColor(Color.parseColor("#FF5B8FF9"));
        bluePaint.setStyle(Paint.Style.FILL);


        greenPaint = new Paint();
        greenPaint.setAntiAlias(true);//设置画笔为抗锯齿
        greenPaint.setColor(Color.parseColor("#FF74DEB4"));
        greenPaint.setStyle(Paint.Style.FILL);


        text_12_paint = new Paint();
        text_12_paint.setAntiAlias(true);
        text_12_paint.setTextAlign(Paint.Align.CENTER);
        text_12_paint.setColor(Color.parseColor("#FFA0A4AA"));
        text_12_paint.setTextSize(DisplayUtil.dp2px(context, 12));


        text_10_paint = new Paint();
        text_10_paint.setAntiAlias(true);
        text_10_paint.setColor(Color.parseColor("#26416180"));
        text_10_paint.setTextSize(DisplayUtil.dp2px(context, 10));
        text_10_paint.setTextAlign(Paint.Align.RIGHT);
        text_10_h = 0 - text_10_paint.getFontMetrics().ascent;
        rect_paint = new Paint();


        rect_paint.setAntiAlias(true);//设置画笔为抗锯齿
        rect_paint.setColor(Color.parseColor("#4AA2FF"));//画笔颜色
        rect_paint.setStyle(Paint.Style.FILL);


        line_paint = new Paint();
        line_paint.setAntiAlias(true);//设置画笔为抗锯齿
        line_paint.setStrokeWidth(dp_1); //设置画笔粗细
        line_paint.setColor(Color.parseColor("#26416180"));
        line_paint.setStyle(Paint.Style.STROKE);
        //间隔虚线画笔
        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#26416180"));
        dashPathPaint.setStrokeWidth(dp_1); //设置画笔粗细
        // Dashes and gaps are each 4dp long.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{dp_4, dp_4}, 0));

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);//设置画笔为抗锯齿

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
        super.onDraw(canvas);


        // y1 is the chart baseline, 28dp above the bottom of the padded height, which leaves room
        // for the group names below it.
        float y1 = mTotalHeight - dp_28;
        // The zero label is right-aligned at 37dp, so it ends left of the 40dp edge where the
        // white strip starts and is not covered later.
        canvas.drawText("0", dp_37, y1 + dp_3, text_10_paint);

        for (int i = 1; i <= max_index; i++) {
            // Gridline i sits 40dp·i above the baseline and is labelled 30·i, giving 30, 60, 90
            // and 120. Each label is shifted 3dp down to sit roughly level with its line.
            canvas.drawLine(dp_40, y1 - dp_40 * i, mTotalWidth - dp_15, y1 - dp_40 * i, dashPathPaint);  //绘制虚线
            canvas.drawText(String.valueOf(index_num * i), dp_37, y1 - dp_40 * i + dp_3, text_10_paint);
        }//绘制坐标轴分割线（X轴）

        // Pixels per person: 40dp covers 30 people. Example: 45 people give a bar 60dp tall,
        // halfway between the first and second gridlines. Counts over 120 reach above the top
        // gridline.
        float y_lu = dp_40 * max_index / (float) max_num;
        // The plot width between the 40dp left margin and the 15dp right margin is split into
        // eighths. The health group is centred at 2/8 and the physique group at 6/8.
        float x_lu = (mTotalWidth - dp_15 - dp_40) / 8f;//8等份
        // Alignment is reset on every draw because the legend at the end leaves this paint
        // left-aligned.
        text_12_paint.setTextAlign(Paint.Align.CENTER);


        if (personBean != null) {
            if (show_health) {
                // A negative count draws nothing. The excellent bar sits left of the group centre
                // and the good bar right of it, each 40dp wide.
                if (personBean.health_good_num >= 0) {

                    RectF rectF = new RectF();
                    // The bottom reaches 8dp below the baseline, equal to the corner radius. Once
                    // the white strip covers that part, only the top corners look rounded.
                    rectF.bottom = y1 + dp_8;
                    rectF.right = dp_40 + x_lu * 2;
                    rectF.left = rectF.right - dp_40;

                    rectF.top = y1 - personBean.health_good_num * y_lu;
                    // A zero count still shows a 1dp sliver above the baseline, so the bar stays
                    // visible.
                    if (personBean.health_good_num <= 0) {
                        rectF.top = y1 - dp_1;
                    }

                    canvas.drawRoundRect(rectF, dp_8, dp_8, bluePaint);
                    text_12_paint.setColor(Color.parseColor("#FF5B8FF9"));
                    // The count is centred over the bar (group centre minus 20dp, half the bar
                    // width) and 3dp above its top, in the bar's colour.
                    canvas.drawText(personBean.health_good_num + "人", dp_40 + x_lu * 2 - dp_20, rectF.top - dp_3, text_12_paint);
                }

                if (personBean.health_fine_num >= 0) {
                    RectF rectF = new RectF();
                    rectF.bottom = y1 + dp_8;
                    rectF.left = dp_40 + x_lu * 2;
                    rectF.right = rectF.left + dp_40;
                    rectF.top = y1 - personBean.health_fine_num * y_lu;
                    if (personBean.health_fine_num <= 0) {
                        rectF.top = y1 - dp_1;
                    }
                    canvas.drawRoundRect(rectF, dp_8, dp_8, greenPaint);
                    text_12_paint.setColor(Color.parseColor("#FF74DEB4"));
                    canvas.drawText(personBean.health_fine_num + "人", dp_40 + x_lu * 2 + dp_20, rectF.top - dp_3, text_12_paint);
                }
            }

            if (show_phy) {
                // Same layout as the health pair, but centred at 6/8 of the plot width.
                if (personBean.phy_good_num >= 0) {
                    RectF rectF = new RectF();
                    rectF.bottom = y1 + dp_8;
                    rectF.right = dp_40 + x_lu * 6;
                    rectF.left = rectF.right - dp_40;
                    rectF.top = y1 - personBean.phy_good_num * y_lu;
                    if (personBean.phy_good_num <= 0) {
                        rectF.top = y1 - dp_1;
                    }
                    canvas.drawRoundRect(rectF, dp_8, dp_8, bluePaint);
                    text_12_paint.setColor(Color.parseColor("#FF5B8FF9"));
                    canvas.drawText(personBean.phy_good_num + "人", dp_40 + x_lu * 6 - dp_20, rectF.top - dp_3, text_12_paint);
                }

                if (personBean.phy_fine_num >= 0) {
                    RectF rectF = new RectF();
                    rectF.bottom = y1 + dp_8;
                    rectF.left = dp_40 + x_lu * 6;
                    rectF.right = rectF.left + dp_40;
                    rectF.top = y1 - personBean.phy_fine_num * y_lu;
                    if (personBean.phy_fine_num <= 0) {
                        rectF.top = y1 - dp_1;
                    }
                    canvas.drawRoundRect(rectF, dp_8, dp_8, greenPaint);
                    text_12_paint.setColor(Color.parseColor("#FF74DEB4"));
                    canvas.drawText(personBean.phy_fine_num + "人", dp_40 + x_lu * 6 + dp_20, rectF.top - dp_3, text_12_paint);
                }
            }

        }

        // This white strip runs from the baseline to the bottom, starting at 40dp, and hides the
        // bar parts drawn below the baseline.
        RectF rectF_top = new RectF(dp_40, y1, mTotalWidth, mTotalHeight);

        canvas.drawRect(rectF_top, bgPaint);


        // Drawn after the strip so the solid baseline stays on top.
        canvas.drawLine(dp_40, y1, mTotalWidth - dp_15, y1, line_paint);


        // Restores the grey left over from the last bar's colour before drawing the group names
        // 17dp below the baseline. The names are drawn even when neither group has bars.
        text_12_paint.setColor(Color.parseColor("#FFA0A4AA"));
        canvas.drawText("健康", dp_40 + x_lu * 2, y1 + dp_17, text_12_paint);  //绘制横坐标名称
        canvas.drawText("体质", dp_40 + x_lu * 6, y1 + dp_17, text_12_paint);
        text_12_paint.setTextAlign(Paint.Align.LEFT);

        // Legend: each dot is centred 47dp from the top, and its label starts just right of the
        // dot with its baseline 4dp below the dot centre.
        canvas.drawCircle(dp_19, dp_50 - dp_3, dp_4, bluePaint);
        canvas.drawText("优秀", dp_28, dp_50 - dp_3 + dp_4, text_12_paint);

        canvas.drawCircle(dp_80, dp_50 - dp_3, dp_4, greenPaint);
        canvas.drawText("良好", dp_90, dp_50 - dp_3 + dp_4, text_12_paint);

    }


    /**
     * 设置数据
     *
     * @param show_phy
     */
    public void setData(HealthAndPhyPersonBean personBean, boolean show_health, boolean show_phy) {
        this.personBean = personBean;
        this.show_health = show_health;
        this.show_phy = show_phy;

        // invalidate must be called on the UI thread, so setData expects its caller to be on that
        // thread.
        invalidate();
    }
}
