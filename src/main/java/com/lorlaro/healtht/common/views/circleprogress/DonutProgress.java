/*
 * Draws a ring progress indicator: a finished arc and an unfinished arc that together close the
 * ring, an optional filled inner circle, a centered label and an optional smaller line below it.
 * The constructor reads XML attributes with fallbacks into plain fields and then creates the
 * paints. Each setter stores its value and calls invalidate. onDraw applies colors, stroke widths
 * and text sizes to the paints on every pass, so what is drawn always follows the current fields.
 * Subclasses change the dp defaults through two overridable hooks and reach the protected fields
 * directly.
 */
package com.lorlaro.healtht.common.views.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * 圆环进度: 从 12 点方向顺时针画出 progress / max 的圆弧, 中间显示文字.
 * 设置了 text 时中间显示 text, 否则显示 前缀 + progress + 后缀, 例如 80 显示 "80%".
 * 布局中可用 app:donut_* 属性 (与 circleprogress 库同名).
 */
public class DonutProgress extends View {

    protected Paint finishedPaint;
    protected Paint unfinishedPaint;
    protected Paint innerCirclePaint;
    protected Paint textPaint;
    protected Paint innerBottomTextPaint;

    /**
     * Arc bounds, refilled at the start of every onDraw from the current size, so they need no
     * separate update on resize.
     */
    private RectF finishedOuterRect = new RectF();
    private RectF unfinishedOuterRect = new RectF();

    /**
     * Raw progress value: the arc clamps it to max, while the center label prints it as it is.
     */
    protected int progress;
    protected int max;
    protected int finishedStrokeColor;
    protected int unfinishedStrokeColor;
    protected float finishedStrokeWidth;
    protected float unfinishedStrokeWidth;
    protected int innerBackgroundColor;
    protected int textColor;
    protected float textSize;
    protected String prefixText;
    protected String suffixText;
    /**
     * Stays null unless set from code, since no XML attribute feeds it.
     */
    protected String text;
    /**
     * Null when the XML attribute is absent; onDraw skips the bottom line for null or empty.
     */
    protected String innerBottomText;
    protected float innerBottomTextSize;
    protected int innerBottomTextColor;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each getter below falls back to its default when the attribute is missing. The dp
        // defaults come from the overridable hooks, which run here inside the super constructor,
        // so an override must not rely on subclass fields.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyleAttr, 0);
        finishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_finished_color, Color.parseColor("#0387FF"));
        unfinishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_unfinished_color, Color.parseColor("#E5E5E5"));
        finishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, DisplayUtil.dp2px(context, defaultStrokeWidthDp()));
        unfinishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_unfinished_stroke_width, DisplayUtil.dp2px(context, defaultStrokeWidthDp()));
        innerBackgroundColor = a.getColor(R.styleable.DonutProgress_donut_background_color, Color.TRANSPARENT);
        textColor = a.getColor(R.styleable.DonutProgress_donut_text_color, Color.parseColor("#333333"));
        textSize = a.getDimension(R.styleable.DonutProgress_donut_text_size, DisplayUtil.dp2px(context, defaultTextSizeDp()));
        max = a.getInt(R.styleable.DonutProgress_donut_max, 100);
        progress = a.getInt(R.styleable.DonutProgress_donut_progress, 0);
        prefixText = a.getString(R.styleable.DonutProgress_donut_prefix_text);
        // getString yields null for a missing attribute; without this the label would start with
        // the string "null" when concatenated.
        if (prefixText == null) {
            prefixText = "";
        }
        suffixText = a.getString(R.styleable.DonutProgress_donut_suffix_text);
        if (suffixText == null) {
            suffixText = "%";
        }
        innerBottomText = a.getString(R.styleable.DonutProgress_donut_inner_bottom_text);
        innerBottomTextSize = a.getDimension(R.styleable.DonutProgress_donut_inner_bottom_text_size, DisplayUtil.dp2px(context, 10));
        innerBottomTextColor = a.getColor(R.styleable.DonutProgress_donut_inner_bottom_text_color, Color.parseColor("#999999"));
        // The TypedArray must be recycled once read; every value now lives in a field.
        a.recycle();
        // Paints are created once here; their colors, stroke widths and text sizes are set in
        // onDraw.
        initPainters();
    }

    /**
     * 圆环默认粗细 (dp)
     */
    protected float defaultStrokeWidthDp() {
        // Subclasses override this and defaultTextSizeDp; the result is used only when the XML
        // gives no value.
        return 6;
    }

    /**
     * 中间文字默认大小 (dp)
     */
    protected float defaultTextSizeDp() {
        return 16;
    }

    private void initPainters() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Center alignment makes drawText's x the horizontal middle of the string, so onDraw
        // passes the view's center x.
        textPaint.setTextAlign(Paint.Align.CENTER);

        innerBottomTextPaint = new Paint();
        innerBottomTextPaint.setAntiAlias(true);
        innerBottomTextPaint.setTextAlign(Paint.Align.CENTER);

        finishedPaint = new Paint();
        finishedPaint.setAntiAlias(true);
        // STROKE style makes drawArc draw only the ring band at the stroke width, not a filled
        // wedge.
        finishedPaint.setStyle(Paint.Style.STROKE);

        unfinishedPaint = new Paint();
        unfinishedPaint.setAntiAlias(true);
        unfinishedPaint.setStyle(Paint.Style.STROKE);

        innerCirclePaint = new Paint();
        // Left in the default fill style, so the inner circle is a solid disc.
        innerCirclePaint.setAntiAlias(true);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 超过 max 时按 max 画满 (max 为 0 时圆弧为空), 小于 0 按 0
     */
    public void setProgress(int progress) {
        this.progress = progress < 0 ? 0 : progress;
        invalidate();
    }

    public void setMax(int max) {
        // A zero or negative max is accepted; getProgressAngle then returns 0 and the whole ring
        // is drawn as unfinished.
        this.max = max;
        invalidate();
    }

    /**
     * 替换中间的 前缀 + 进度 + 后缀; 传 null 恢复显示进度
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    /**
     * 中间显示的文字
     */
    protected String getCenterText() {
        // Any non-null text wins, so an empty string hides the center label instead of falling
        // back to the progress.
        if (text != null) {
            return text;
        }
        return prefixText + progress + suffixText;
    }

    private float getProgressAngle() {
        // Guards the division below.
        if (max <= 0) {
            return 0;
        }
        // Clamps progress to max and scales it to degrees: progress 30 with max 120 gives 30 / 120
        // × 360 = 90, and progress 150 with max 100 gives a full 360.
        return Math.min(progress, max) / (float) max * 360f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default 100dp square. resolveSize keeps an exact size from the parent, caps the default
        // at an at-most limit, and uses the default when the size is unconstrained.
        int defaultSize = DisplayUtil.dp2px(getContext(), 100);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the bounds by half the wider stroke keeps both strokes, which are centered on
        // the arc path, inside the view.
        float delta = Math.max(finishedStrokeWidth, unfinishedStrokeWidth);
        finishedOuterRect.set(delta / 2, delta / 2, getWidth() - delta / 2, getHeight() - delta / 2);
        unfinishedOuterRect.set(delta / 2, delta / 2, getWidth() - delta / 2, getHeight() - delta / 2);

        // The radius reaches the middle of the stroke: a 100px view with a 6px stroke gives (100 −
        // 6) / 2 = 47.
        float innerCircleRadius = (Math.min(getWidth(), getHeight()) - delta) / 2f;
        innerCirclePaint.setColor(innerBackgroundColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, innerCircleRadius, innerCirclePaint);

        float angle = getProgressAngle();
        unfinishedPaint.setColor(unfinishedStrokeColor);
        unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);
        // The unfinished arc starts where the finished one ends and sweeps the rest. With angle 90
        // it starts at 0° (3 o'clock) and sweeps 270°, while the finished arc starts at −90° (12
        // o'clock) and sweeps 90°; the finished arc is drawn second, so it lies on top.
        canvas.drawArc(unfinishedOuterRect, -90 + angle, 360 - angle, false, unfinishedPaint);
        finishedPaint.setColor(finishedStrokeColor);
        finishedPaint.setStrokeWidth(finishedStrokeWidth);
        canvas.drawArc(finishedOuterRect, -90, angle, false, finishedPaint);

        String centerText = getCenterText();
        if (!TextUtils.isEmpty(centerText)) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            // Shifts the baseline so the glyph box is vertically centered: ascent is negative, so
            // with ascent −15 and descent 4 the baseline sits 5.5px below the center.
            float textBaseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(centerText, getWidth() / 2f, textBaseline, textPaint);
        }

        if (!TextUtils.isEmpty(innerBottomText)) {
            innerBottomTextPaint.setColor(innerBottomTextColor);
            innerBottomTextPaint.setTextSize(innerBottomTextSize);
            // 画在中间文字下方, 圆心到下边缘的中点
            float bottomTextBaseline = getHeight() * 3 / 4f - (innerBottomTextPaint.descent() + innerBottomTextPaint.ascent()) / 2;
            canvas.drawText(innerBottomText, getWidth() / 2f, bottomTextBaseline, innerBottomTextPaint);
        }
    }
}
