/*
 * Draws a scrolling pitch chart made of grid rows for the note labels, a rounded bar for each
 * reference note, a vertical line at the start of every bar group, and a dot for each correctly
 * sung note. setCanvasData stores the data and requests a redraw. Time maps to x through getTimeX
 * and note number maps to y through getRowCenterY. The content moves with the view's scroll
 * position, while the labels and play line are drawn relative to getScrollX so they stay in place.
 */
package com.lorlaro.healtht.common.views.pitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 音高图: 纵向为音名 (从下往上 C..B, n = 1..7), 横向为时间, 每毫秒 0.4 像素.
 * 标准音画成横条, 每小节开头画一条竖线, 唱对的音画成圆点.
 * 红色的播放线固定在左侧四分之一处, 外面用 scrollTo 按播放时间移动画布.
 */
public class PitchView extends View {

    //每毫秒对应的像素, 与 PitchActivity 滚动用的比例一致
    private static final float PX_PER_MS = 0.4f;

    private long duration;
    private List<String> labels = new ArrayList<>();
    private List<MusicSystemJBean> jBeans = new ArrayList<>();
    private List<MusicPitchUserBean> rightBeans = new ArrayList<>();

    private Paint labelPaint;
    private Paint gridPaint;
    private Paint notePaint;
    private Paint barLinePaint;
    private Paint rightPaint;
    private Paint playLinePaint;

    private final float noteHeight;
    private final float dotRadius;

    public PitchView(Context context) {
        this(context, null);
    }

    public PitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noteHeight = DisplayUtil.dp2px(context, 8);
        dotRadius = DisplayUtil.dp2px(context, 4);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#CCCCCC"));
        labelPaint.setTextSize(DisplayUtil.dp2px(context, 12));
        gridPaint = new Paint();
        gridPaint.setColor(Color.parseColor("#33FFFFFF"));
        gridPaint.setStrokeWidth(1);
        notePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        notePaint.setColor(Color.parseColor("#4A90E2"));
        barLinePaint = new Paint();
        barLinePaint.setColor(Color.parseColor("#66FFFFFF"));
        barLinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setColor(Color.parseColor("#4CD864"));
        playLinePaint = new Paint();
        playLinePaint.setColor(Color.parseColor("#FF3B30"));
        playLinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
    }

    /**
     * duration: 音乐总时长 (毫秒); labels: 从下往上每行的音名; jBeans: 按小节分好的标准音; rightBeans: 唱对的音
     */
    public void setCanvasData(long duration, List<String> labels, List<MusicSystemJBean> jBeans,
                              List<MusicPitchUserBean> rightBeans) {
        // Keeps the caller's lists as given, so later changes to them appear on the next redraw.
        this.duration = duration;
        this.labels = labels;
        this.jBeans = jBeans;
        this.rightBeans = rightBeans;
        invalidate();
    }

    /**
     * 整首音乐对应的画布长度 (像素), 即可滚动的最大距离
     */
    public float getTotalCanvasLength() {
        // Example: 60000 ms gives 24000 px.
        return duration * PX_PER_MS;
    }

    private float getPlayLineX() {
        return getWidth() / 4f;
    }

    /**
     * 第 n 行 (1 在最下) 的中心 y
     */
    private float getRowCenterY(int n) {
        // At least one row, so an empty label list does not divide by zero.
        int rows = Math.max(labels.size(), 1);
        float rowHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // Example: height 350, no padding and 7 labels give rows 50 px high; n = 1 is centred at
        // 325 and n = 7 at 25.
        return getHeight() - getPaddingBottom() - (n - 0.5f) * rowHeight;
    }

    private float getTimeX(float time) {
        // Time 0 sits on the play line when unscrolled. At width 800 the play line is at 200 and a
        // note at 1000 ms is at 600. That note reaches the play line once scrollX is 400, which is
        // 1000 ms times 0.4.
        return getPlayLineX() + time * PX_PER_MS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Visible span in content coordinates, so grid lines cover only what is on screen after
        // scrolling.
        float left = getScrollX();
        float right = left + getWidth();

        for (int n = 1; n <= labels.size(); n++) {
            float y = getRowCenterY(n);
            canvas.drawLine(left, y, right, y, gridPaint);
        }

        for (MusicSystemJBean jBean : jBeans) {
            if (jBean.PList == null || jBean.PList.isEmpty()) {
                continue;
            }
            // The group's line is placed at the start time of the first note in its list.
            float barX = getTimeX(jBean.PList.get(0).ts);
            canvas.drawLine(barX, getPaddingTop(), barX, getHeight() - getPaddingBottom(), barLinePaint);
            for (MusicPitchSystemBean note : jBean.PList) {
                float y = getRowCenterY(note.n);
                canvas.drawRoundRect(getTimeX(note.ts), y - noteHeight / 2, getTimeX(note.te), y + noteHeight / 2,
                        noteHeight / 2, noteHeight / 2, notePaint);
            }
        }

        for (MusicPitchUserBean bean : rightBeans) {
            canvas.drawCircle(getTimeX(bean.t), getRowCenterY(bean.n), dotRadius, rightPaint);
        }

        //音名和播放线不随画布移动
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // Drawn after the notes and dots so they stay on top of them.
        for (int n = 1; n <= labels.size(); n++) {
            float y = getRowCenterY(n) - (fm.ascent + fm.descent) / 2;
            canvas.drawText(labels.get(n - 1), left + DisplayUtil.dp2px(getContext(), 6), y, labelPaint);
        }
        float playX = left + getPlayLineX();
        canvas.drawLine(playX, getPaddingTop(), playX, getHeight() - getPaddingBottom(), playLinePaint);
    }
}
