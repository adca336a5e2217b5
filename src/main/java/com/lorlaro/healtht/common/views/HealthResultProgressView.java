/*
 * Draws a horizontal reference bar: a grey full-width track, a lighter segment for the normal
 * range between min and max, and a ring marker at value, with optional text centred above and
 * below the marker. Callers set the fields through the setters and then call refresh(), which goes
 * through the overridden invalidate() so init() rebuilds paints and dp sizes before the redraw.
 * onDraw maps the view width onto min + max, or onto twice the single nonzero bound, and places
 * the range and the marker on that scale.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 运动评估参考范围
 */
public class HealthResultProgressView extends View {

    private Context context;
    private String topText; //顶部文字
    private String bottomText; //底部文字
    private float value;//结果
    private int status;//状态
    private float min;//正常值范围的最小值
    private float max;//正常值范围的最大值


    private int blue;
    private int red;
    private Paint circlePaint;
    private Paint circleFillPaint;
    private Paint greyPaint;
    private Paint normalPaint;
    private Paint bluePaint;
    private int dp_20;
    private int dp_10;
    private int dp_6;
    private int dp_3;
    private int dp_1;
    private int dp_2;

    public HealthResultProgressView(Context context) {
        this(context, null);
    }

    public HealthResultProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthResultProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    @Override
    public void invalidate() {
        // Every invalidate re-runs init(), so paints and dp sizes are rebuilt before each redraw.
        init();
        super.invalidate();
    }

    public void init() {
        blue = Color.parseColor("#466DED");
        red = Color.parseColor("#FF6474");
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_1 = DisplayUtil.dp2px(context, 1);
        bluePaint = new Paint();
        bluePaint.setColor(blue);
        bluePaint.setTextSize(DisplayUtil.sp2px(getResources(), 13));
        bluePaint.setAntiAlias(true);
        greyPaint = new Paint();
        greyPaint.setColor(Color.parseColor("#D7D7D7"));
        greyPaint.setAntiAlias(true);
        normalPaint = new Paint();
        normalPaint.setColor(Color.parseColor("#A2B5F6"));
        normalPaint.setAntiAlias(true);
        circlePaint = new Paint();
        circlePaint.setColor(blue);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dp_2);
        circlePaint.setAntiAlias(true);
        circleFillPaint = new Paint();
        circleFillPaint.setColor(Color.parseColor("#ffffff"));
        circleFillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Only status 1 draws the marker and texts in blue; any other value, including the default
        // 0, draws them in red.
        if (status == 1) {
            bluePaint.setColor(blue);
            circlePaint.setColor(blue);
        } else {
            bluePaint.setColor(red);
            circlePaint.setColor(red);
        }
        float startX = 0;
        float endX = 0;
        float totalValue = 0;
        // Example: width 320, min 60, max 100 gives totalValue 160, the range from 120 to 200, and
        // a value of 80 at x 160. With only min set, the range runs from the middle to the right
        // edge; with only max set, it runs from 0 to the middle; with both 0, the range is empty.
        if (min != 0 && max != 0) {
            totalValue = min + max;
            startX = width * min / totalValue;
            endX = width * max / totalValue;
        } else if (min != 0) {
            totalValue = min * 2;
            startX = width * min / totalValue;
            endX = width;
        } else if (max != 0) {
            totalValue = max * 2;
            startX = 0;
            endX = width * max / totalValue;
        }
        // A value above totalValue gives circleX past the width; the marker and the texts are
        // clamped separately below.
        float circleX = totalValue != 0 ? width * value / totalValue : 0;
        if (!StringUtils.isEmpty(topText)) {
            float textWidth = bluePaint.measureText(topText);
            float textX = circleX - textWidth / 2;
            // Shifts the label so it stays inside the view instead of centring past either edge.
            if (textX <= 0) {
                textX = 0;
            } else if (textX + textWidth >= width) {
                textX = width - textWidth;
            }
            canvas.drawText(topText, textX, dp_10, bluePaint);
        }
        RectF greyRect = new RectF();
        greyRect.left = 0;
        greyRect.right = width;
        // The track is 6dp tall, from 20dp to 26dp, with a 3dp corner radius, and the range
        // segment uses the same bounds.
        greyRect.top = dp_20;
        greyRect.bottom = dp_20 + dp_6;
        canvas.drawRoundRect(greyRect, dp_3, dp_3, greyPaint);
        RectF normalRect = new RectF();
        normalRect.left = startX;
        normalRect.right = endX;
        normalRect.top = dp_20;
        normalRect.bottom = dp_20 + dp_6;
        canvas.drawRoundRect(normalRect, dp_3, dp_3, normalPaint);
        // the circle is kept inside the view, the bottom text follows the unclamped position
        float circleDrawX = circleX;
        // The margin is the 6dp radius plus half of the 2dp stroke, so the ring's outline is not
        // cut off at either edge.
        if (circleDrawX > width - dp_6 - dp_1) {
            circleDrawX = width - dp_6 - dp_1;
        }
        if (circleDrawX < dp_6 + dp_1) {
            circleDrawX = dp_6 + dp_1;
        }
        // The white fill is drawn first and the coloured ring on top, centred vertically on the
        // track at 23dp.
        canvas.drawCircle(circleDrawX, dp_20 + dp_3, dp_6, circleFillPaint);
        canvas.drawCircle(circleDrawX, dp_20 + dp_3, dp_6, circlePaint);
        if (!StringUtils.isEmpty(bottomText)) {
            float textWidth = bluePaint.measureText(bottomText);
            float textX = circleX - textWidth / 2;
            if (textX <= 0) {
                textX = 0;
            } else if (textX + textWidth >= width) {
                textX = width - textWidth;
            }
            // The baseline is at 50dp, below the marker.
            canvas.drawText(bottomText, textX, dp_20 + dp_20 + dp_10, bluePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    /**
     * Goes through the overridden invalidate(), so new field values are drawn with freshly built
     * paints.
     */
    public void refresh() {
        invalidate();
    }

}
