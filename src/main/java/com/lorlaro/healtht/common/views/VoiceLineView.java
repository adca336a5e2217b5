/*
 * Draws one sine wave across the view whose height follows a smoothed volume level. setVolume
 * raises a target level, and after start a frame runnable reposts itself every 40 ms. Each frame
 * eases the drawn level toward that target, decays the target and shifts the phase. onDraw builds
 * the wave path from those values, and detaching stops the loop.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音音量波形：setVolume 传入采样峰值（0-32767），start 后波形随音量起伏移动
 */
public class VoiceLineView extends View {
    private static final int MAX_VOLUME = 32767;
    private static final long FRAME_DELAY = 40;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float amplitude;
    private float targetAmplitude;
    private float phase;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Eases toward the last volume and slowly settles when no new volume comes in.
            amplitude += (targetAmplitude - amplitude) * 0.3f;
            targetAmplitude *= 0.9f;
            phase += 0.5f;
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3F80F6"));
    }

    // 设置当前音量
    public void setVolume(int volume) {
        // Clamps to 0..32767 and scales to 0..1, so 16384 gives about 0.5; keeping the larger of
        // the old and new target holds the loudest peak reported between frames.
        float ratio = Math.max(0, Math.min(MAX_VOLUME, volume)) / (float) MAX_VOLUME;
        targetAmplitude = Math.max(targetAmplitude, ratio);
    }

    // 开始波形动画
    public void start() {
        // A second start would post a second self-reposting chain and update twice as often, so it
        // returns early while running.
        if (running) {
            return;
        }
        running = true;
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // A flat line when silent; at least a small ripple so the line visibly moves.
        float height = (getHeight() / 2f - paint.getStrokeWidth()) * Math.max(0.05f, amplitude);
        path.reset();
        path.moveTo(0, centerY);
        for (int x = 0; x <= width; x += 4) {
            // The envelope is zero at both ends and largest in the middle, which pins the wave to
            // the centre line at the edges; the inner sine makes three full waves across the
            // width, and the phase slides them along.
            double edge = Math.sin(Math.PI * x / width);
            float y = (float) (centerY + height * edge * Math.sin(x * 2 * Math.PI * 3 / width + phase));
            path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }
}
