/*
 * Draws a ring chart, clockwise from 12 o'clock, whose slice angles are each entry's rate over the
 * sum of all rates, with two lines of text in the middle. setDataList, setTotalP and setCanClick
 * change what onDraw shows, and startAnimation grows the ring from nothing by raising
 * animatedValue. When clicking is enabled, onTouchEvent maps a tap on the ring to a slice with the
 * same angle rule as onDraw. It stores that slice in selectIndex, which onDraw then offsets and
 * describes in the centre.
 */
package com.lorlaro.healtht.common.views.chartView.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形饼图: 每块按 rate 所占百分比画出, 中间显示总人数. 可点击时, 点中的一块向外突出,
 * 中间改为显示这一块的名称和所占百分比.
 */
public class PieChart extends View {

    private Paint arcPaint;
    private Paint textPaint;
    private RectF arcRect = new RectF();
    private RectF selectRect = new RectF();

    private List<PieDataEntity> dataList = new ArrayList<>();
    /**
     * Shown as the centre value when nothing is selected; it is not derived from the data.
     */
    private int totalP;
    private boolean canClick;
    //点中的一块, -1 为没有
    private int selectIndex = -1;
    //动画进度 0..1, 画出的角度为 360 * animatedValue
    private float animatedValue = 1f;

    /**
     * Ring stroke width (24dp) and the outward shift of a selected slice (6dp); both also shrink
     * the radius so the ring fits in the view.
     */
    private final int ringWidth;
    private final int selectOffset;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = DisplayUtil.dp2px(context, 24);
        selectOffset = DisplayUtil.dp2px(context, 6);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ringWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtil.dp2px(context, 14));
    }

    public void setTotalP(int totalP) {
        this.totalP = totalP;
        invalidate();
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        if (!canClick) {
            selectIndex = -1;
            invalidate();
        }
    }

    public void setDataList(List<PieDataEntity> dataList) {
        // Keeps the given list object itself, so later changes by the caller appear on the next
        // redraw. The old selection is dropped because its index may no longer match.
        this.dataList = dataList == null ? new ArrayList<PieDataEntity>() : dataList;
        selectIndex = -1;
        invalidate();
    }

    /**
     * 从 0 度开始按顺时针在 duration 毫秒内画满整个圆
     */
    public void startAnimation(int duration) {
        // Each call starts a new animator from 0. Until one runs, animatedValue stays 1 and the
        // full ring is drawn.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Rates are weights and need not sum to 100; an empty list or all-zero rates give 0, and then
     * no ring is drawn.
     */
    private float totalRate() {
        float total = 0;
        for (PieDataEntity entity : dataList) {
            total += entity.getRate();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 外圈留出选中突出的距离
        float radius = Math.min(cx, cy) - ringWidth / 2f - selectOffset;
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = totalRate();
        if (total > 0) {
            float startAngle = -90;
            float drawnLimit = 360 * animatedValue;
            float drawn = 0;
            for (int i = 0; i < dataList.size(); i++) {
                PieDataEntity entity = dataList.get(i);
                // Example: rates 30, 50 and 20 give 108, 180 and 72 degrees. At animatedValue 0.5
                // the limit is 180, so the first slice is whole, the second is cut to 72 degrees,
                // and the loop stops before the third.
                float sweep = entity.getRate() * 360 / total;
                float visible = Math.min(sweep, drawnLimit - drawn);
                if (drawn >= drawnLimit) { // the animation has drawn this far; an empty slice is passed over
                    break;
                }
                arcPaint.setColor(Color.parseColor(entity.getColor()));
                if (i == selectIndex) {
                    // 选中的一块沿自身中线方向外移
                    double middle = Math.toRadians(startAngle + sweep / 2);
                    float dx = (float) (Math.cos(middle) * selectOffset);
                    float dy = (float) (Math.sin(middle) * selectOffset);
                    selectRect.set(arcRect.left + dx, arcRect.top + dy, arcRect.right + dx, arcRect.bottom + dy);
                    canvas.drawArc(selectRect, startAngle, visible, false, arcPaint);
                } else {
                    canvas.drawArc(arcRect, startAngle, visible, false, arcPaint);
                }
                // startAngle and drawn advance by the full sweep even when only part of the slice
                // was drawn.
                startAngle += sweep;
                drawn += sweep;
            }
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        String title;
        String value;
        // The range check makes an index outside the list fall back to the total.
        if (selectIndex >= 0 && selectIndex < dataList.size()) {
            title = dataList.get(selectIndex).getName();
            // The centre shows the raw rate, not its share of the total.
            float rate = dataList.get(selectIndex).getRate();
            // 整数不带小数点, 例如 75.0 显示 "75%", 62.5 显示 "62.5%"
            value = (rate == (int) rate ? String.valueOf((int) rate) : String.valueOf(rate)) + "%";
        } else {
            title = "总人数";
            value = totalP + "人";
        }
        // The title's baseline sits one descent above the centre, so its text ends at cy. The
        // value's baseline is one ascent below the centre plus a tenth of a line, so it starts
        // just under the centre.
        canvas.drawText(title, cx, cy - fm.descent, textPaint);
        canvas.drawText(value, cx, cy - fm.ascent + lineHeight * 0.1f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With clicking off or no data, touches go to the default View handling.
        if (!canClick || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming DOWN is needed to receive the UP that does the selecting.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            // The accepted band is the ring half-width plus the shift, so a tap up to 18dp (12 +
            // 6) either side of the ring's centre line counts.
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            // Same radius as in onDraw, so hit testing matches the drawn ring.
            float radius = Math.min(getWidth(), getHeight()) / 2f - ringWidth / 2f - selectOffset;
            int index = -1;
            // 只有点在圆环上才算点中某一块
            if (Math.abs(distance - radius) <= ringWidth / 2f + selectOffset) {
                // 角度从 12 点方向顺时针算起, 与绘制一致
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90;
                // atan2 with screen y pointing down gives 0 at 3 o'clock, growing clockwise;
                // adding 90 and wrapping makes 12 o'clock 0. Straight up gives 0, straight left
                // gives 270, and upper-left gives -45 + 360 = 315.
                if (angle < 0) {
                    angle += 360;
                }
                float total = totalRate();
                float start = 0;
                // Uses full sweeps, not animated ones, so during the animation a slice is picked
                // by where it will end.
                for (int i = 0; i < dataList.size() && total > 0; i++) {
                    float sweep = dataList.get(i).getRate() * 360 / total;
                    if (angle >= start && angle < start + sweep) {
                        index = i;
                        break;
                    }
                    start += sweep;
                }
            }
            // 再点一次同一块则取消选中
            selectIndex = index == selectIndex ? -1 : index;
            invalidate();
            // performClick lets an OnClickListener set on the chart run after each tap that
            // reaches this point.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
