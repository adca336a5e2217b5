/*
 * Draws one horizontal bar split into equal colored segments, one per TemperatureBean, each
 * labeled above with its status text, plus an arrow bitmap under the segment chosen by
 * setPosition. setData and setPosition only store state and invalidate. onDraw reads that state
 * together with the padded width from onSizeChanged. onMeasure fixes the height to the label, the
 * bar and the arrow stacked together.
 */
package com.lorlaro.healtht.modules.health.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class TemperatureBarChart extends View {

    Paint text_paint;
    int mTotalWidth,mTotalHeight;
    /**
     * Pixel sizes are converted once in init. text_12_h is the full line height of the 11dp label
     * font; it also serves as the label baseline, so the bars start just under the text.
     */
    int dp_1,dp_3,dp_4,dp_5,dp_10,dp_12,dp_16,dp_22;
    float text_12_h;
    Paint rect_paint;
    Bitmap bitmap;
    int bitWidth,bitHeight;
    Rect srcRect;
    Rect desRect;

    List<TemperatureBean> temperatureBeans;

    public TemperatureBarChart(Context context) {
        super(context);
        init(context);
    }

    public TemperatureBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TemperatureBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);   //开启软件渲染

        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_22 = DisplayUtil.dp2px(context, 22);

        text_paint = new Paint();
        text_paint.setAntiAlias(true);// 设置画笔的锯齿效果
        text_paint.setColor(Color.parseColor("#A0A4AA"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 11));
        text_paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = text_paint.getFontMetrics();
        text_12_h = fm.bottom - fm.top;

        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);// 设置画笔的锯齿效果
        rect_paint.setColor(Color.parseColor("#4AA2FF"));
        rect_paint.setStyle(Paint.Style.FILL);
        BitmapDrawable bitmapDrawable  = (BitmapDrawable) getResources().getDrawable(R.mipmap.image_tiwen_jiantou);
        bitmap = bitmapDrawable.getBitmap();
        bitWidth = bitmap.getWidth();
        bitHeight = bitmap.getHeight();
        srcRect = new Rect(0, 0, bitWidth, bitHeight);
        // The arrow's vertical placement is fixed here, 5dp below the bar and 12dp tall, so the
        // bitmap is scaled to that height while onDraw moves it only horizontally.
        desRect = new Rect(0, (int) (text_12_h + dp_22 + dp_5), bitWidth, (int) (text_12_h + dp_22 + dp_5 + dp_12));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight(); //总宽度
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();    //总高度
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = text_12_h + dp_22 + dp_5 + dp_12;
        int heightSize = (int) (height);
        // Height ignores the parent's spec and is exactly the label line plus 22dp of bar area, a
        // 5dp gap and the 12dp arrow; width follows the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for null or empty data, not even the arrow.
        if(null == temperatureBeans || temperatureBeans.size() <= 0) return;
        int size = temperatureBeans.size();
        // Each segment gets an equal share: with 300px and 4 beans, item is 75 and segment 2 spans
        // 150 to 225.
        float item = mTotalWidth/(float)(size);
        for(int i = 0; i < size; i++){
            TemperatureBean temperatureBean = temperatureBeans.get(i);
            float base = i * item;
            //文字

            float text_base_y = text_12_h;
            text_paint.setColor(temperatureBean.color);
            canvas.drawText(temperatureBean.status, base + item/2, text_base_y, text_paint);
            //柱状图
            RectF bar_rect_f = new RectF();
            // The 1dp inset on the left leaves a strip of background between neighboring segments.
            bar_rect_f.left = base + dp_1;
            bar_rect_f.right = item*(i+1);
            bar_rect_f.top = text_12_h + dp_3;
            bar_rect_f.bottom = text_12_h + dp_22;
            rect_paint.setColor(temperatureBean.color);
            // End segments draw a rounded rectangle and then a square one over their inner side,
            // so only the outer corners stay rounded. With a single bean, only its left end is
            // rounded.
            if(i == 0){
                RectF bar_rect_f_mid = new RectF();
                bar_rect_f_mid.left = base + dp_10;
                bar_rect_f_mid.right = item*(i+1);
                bar_rect_f_mid.top = text_12_h + dp_3;
                bar_rect_f_mid.bottom = text_12_h + dp_22;
                canvas.drawRoundRect(bar_rect_f, dp_4, dp_4, rect_paint);
                canvas.drawRect(bar_rect_f_mid, rect_paint);
            }else if(i == size - 1){
                RectF bar_rect_f_mid = new RectF();
                bar_rect_f_mid.left = base + dp_1;
                bar_rect_f_mid.right = item*(i+1) - dp_10;
                bar_rect_f_mid.top = text_12_h + dp_3;
                bar_rect_f_mid.bottom = text_12_h + dp_22;
                canvas.drawRoundRect(bar_rect_f, dp_4, dp_4, rect_paint);
                canvas.drawRect(bar_rect_f_mid, rect_paint);
            }else{
                canvas.drawRect(bar_rect_f, rect_paint);
            }
        }
        if(cur_position >= 0){
            rect_paint.setColor(Color.parseColor("#ffffff"));
            // Centers the arrow under segment cur_position: with item 75 and position 2, the
            // center is 187.5.
            desRect.left = (int) (item/2 - bitWidth/2f + cur_position*item);
            desRect.right = (int) (item/2 + bitWidth/2f + item*cur_position);
            canvas.drawBitmap(bitmap, srcRect, desRect, rect_paint);
        }
    }

    public void setData(List<TemperatureBean> temperatureBeans) {
        // The list is kept by reference and read on every draw, so changes made to it show after
        // the next invalidate.
        this.temperatureBeans = temperatureBeans;
        invalidate();
    }

    /**
     * Any negative value, including the default -1, hides the arrow.
     */
    int cur_position = -1;//当前体温在 柱状图的位置
    public void setPosition(int pos) {
        cur_position = pos;
        invalidate();
    }
}
