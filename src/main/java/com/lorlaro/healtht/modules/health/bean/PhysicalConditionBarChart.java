/*
 * Draws a fixed twelve-row chart, one row per month, with a label column in the middle. The
 * "zhengchang" segment of each month grows left from that column, and all other segments are
 * stacked to its right. setData stores the list and widens the shared scale max_value. onDraw
 * paints the stripes, the selection highlight, the column and labels, then the bars. onTouchEvent
 * only records a tap and invalidates; the next onDraw resolves it into a month row, sets isSelect
 * and selectIndex, and calls the ClickItemLisenter, while dismissPop clears that selection.
 */
package com.lorlaro.healtht.modules.health.bean;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class PhysicalConditionBarChart extends View {
    Paint line_paint,text_paint,rect_paint,rect_white_paint,grey_rect_paint;
    int mTotalHeight;
    int mTotalWidth;

    /**
     * isClick is set by onTouchEvent on a tap and reset by the next onDraw; isSelect and
     * selectIndex keep the highlighted row between draws.
     */
    boolean isClick;
    boolean isSelect;
    int selectIndex;
    float downX;
    float downY;

    /**
     * Value that maps to a full half-width bar; it starts at 20 and setData only ever raises it,
     * so the scale never drops below 20 or below an earlier data set's peak.
     */
    float max_value = 20;
    /**
     * Results of DisplayUtil.dp2px for the size in each name, set once in init and reused for all
     * layout math.
     */
    int dp_1;//1
    int dp_3;//3
    int dp_4;//4
    int dp_5;//5
    int dp_6;//6
    int dp_8;//8
    int dp_10;//10
    int dp_11;//11
    int dp_12;//12
    int dp_16;//16
    int dp_17;//17
    int dp_19;//19
    int dp_22;//22
    int dp_28;//28
    int dp_34;//34
    int dp_38;//38
    /**
     * Full font height (bottom minus top) of text_paint, used to centre the month labels within
     * their rows.
     */
    float text_12_h;
    List<PhysicalConditionBarBean> physicalConditionBarBeans;

    /**
     * Number of rows drawn and measured; a tapped row index is clamped to 0..month-1.
     */
    int month = 12;
    /**
     * Gradient stops at the left edge, middle and right edge of the width; the first and last
     * colors are the same, so both edges of a stripe match.
     */
    int[] colors = new int[]{Color.parseColor("#50FBFBFB"),
            Color.parseColor("#50E0E0E0"),
            Color.parseColor("#50FBFBFB")};
    float[] position = new float[]{0f, 0.5f, 1f};
    /**
     * Built lazily on the first draw from the mTotalWidth of that moment, and reused on every
     * later draw.
     */
    LinearGradient linearGradient;

    /**
     * Receives the tapped month's bean and a y offset inside this view equal to the row top plus
     * dp_3 plus dp_22.
     */
    public interface ClickItemLisenter {
        void clickItem(PhysicalConditionBarBean physicalBarChartBean, float startY);
    }

    ClickItemLisenter itemLisenter;

    public PhysicalConditionBarChart(Context context) {
        super(context);
        init(context);
    }

    public PhysicalConditionBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhysicalConditionBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all constructors: caches the pixel sizes and builds each Paint once, so onDraw
     * creates no paints.
     */
    private void init(Context context)
    {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_11 = DisplayUtil.dp2px(context, 11);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_17 = DisplayUtil.dp2px(context, 17);
        dp_19 = DisplayUtil.dp2px(context, 19);
        dp_28 = DisplayUtil.dp2px(context, 28);
        dp_22 = DisplayUtil.dp2px(context, 22);
        dp_34 = DisplayUtil.dp2px(context, 34);
        dp_38 = DisplayUtil.dp2px(context, 38);

        text_paint = new Paint();
        text_paint.setAntiAlias(true);
        text_paint.setColor(Color.parseColor("#000000"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 11));
        text_paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm_12 = text_paint.getFontMetrics();
        text_12_h = fm_12.bottom - fm_12.top;

        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        rect_paint.setColor(Color.parseColor("#4AA2FF"));
        rect_paint.setStyle(Paint.Style.FILL);

        rect_white_paint = new Paint();
        rect_white_paint.setAntiAlias(true);
        rect_white_paint.setColor(Color.parseColor("#ffffff"));
        rect_white_paint.setStyle(Paint.Style.FILL);

        grey_rect_paint=new Paint();
        grey_rect_paint.setStyle(Paint.Style.FILL);
        grey_rect_paint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        grey_rect_paint.setAntiAlias(true);

        line_paint = new Paint();
        line_paint.setAntiAlias(true);
        line_paint.setStrokeWidth(dp_1);
        line_paint.setColor(Color.parseColor("#20000000"));
        line_paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size inside the padding; onDraw uses mTotalWidth for all horizontal layout and
        // mTotalHeight for the column height.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at twelve rows plus dp_4 above and below, ignoring heightMeasureSpec; at
        // 1 px per dp that is 34*12+8 = 416.
        float chartHeight = dp_34 * month + dp_8;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) chartHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < month; i++) {
            // Only odd rows (months 2, 4, ... 12) are shaded, each as a band dp_34 high starting
            // at dp_4 + dp_34*i.
            if (i % 2 == 1) {
                Path path = new Path();
                path.moveTo(0, dp_4 + dp_34 * i);
                path.lineTo(mTotalWidth, dp_4 + dp_34 * i);
                path.lineTo(mTotalWidth, dp_4 + dp_34 * i + dp_34);
                path.lineTo(0, dp_4 + dp_34 * i + dp_34);
                path.close();
                if(linearGradient==null) {
                    LinearGradient linearGradient = new LinearGradient(0, 0, mTotalWidth, 0,
                            colors,
                            position,
                            Shader.TileMode.CLAMP);
                    this.linearGradient = linearGradient;
                }
                grey_rect_paint.setShader(linearGradient);
                canvas.drawPath(path, grey_rect_paint);
            }
        }
        // A tap recorded by onTouchEvent is resolved here, and isClick is reset so a redraw for
        // any other reason does not repeat it.
        if (isClick) {
            isClick = false;
            // If a row is already selected, any tap just clears it; otherwise the tapped row is
            // looked up.
            if (!isSelect) {
                //当前点击点，是几月的位置
                int currentI = (int) ((downY - dp_4) / dp_34);
                // Taps above the first row or below the last are clamped to a valid row.
                if (currentI >= month) {
                    currentI = month - 1;
                }
                if (currentI < 0) {
                    currentI = 0;
                }
                if (physicalConditionBarBeans != null && physicalConditionBarBeans.size() > 0) {
                    int count = physicalConditionBarBeans.size();
                    for (int i = 0; i < count; i++) {
                        PhysicalConditionBarBean physicalConditionBarBean = physicalConditionBarBeans.get(i);
                        int month = StringUtils.parseInt(physicalConditionBarBean.month.replace("月", ""));
                        // A row is selected only when a listener is set and some bean's month,
                        // with 月 removed, equals the row number, so months without data ignore
                        // taps. For the example above the y passed is 4+68+3+22 = 97.
                        if (itemLisenter != null && month == currentI + 1) {
                            isSelect = true;
                            selectIndex = currentI;
                            itemLisenter.clickItem(physicalConditionBarBean, dp_4 + currentI * dp_34 + dp_3 + dp_22);
                            break;
                        }
                    }
                }
            }else {
                isSelect = false;
            }
        }
        // The highlight is drawn after the stripes but before the column and bars, so both stay
        // visible on top of it; rect_paint's color is set again for each bar below.
        if (isSelect) {
            rect_paint.setColor(Color.parseColor("#E6F2FF"));
            canvas.drawRect(0, dp_4 + selectIndex * dp_34, mTotalWidth, dp_4 + selectIndex * dp_34 + dp_34, rect_paint);
        }

        /*
            画中间的月份列和月份文字
        */
        float startX = (float) mTotalWidth / 2 - dp_19;
        // The column is dp_38 wide and centred, with startX as its left edge and endX as its
        // right. The space on each side of it is also startX wide, which is why bars are scaled to
        // startX.
        float endX = (float) mTotalWidth / 2 + dp_38 - dp_19;
        float endY = mTotalHeight;
        canvas.drawRect(startX, 0, endX, endY, rect_white_paint);
        // These two vertical lines mark the column's left and right edges.
        canvas.drawLine(startX, 0, endX - dp_38, endY, line_paint);
        canvas.drawLine(startX + dp_38, 0, endX, endY, line_paint);
        for (int i = 0; i < month; i++) {
            // The baseline sits at the row centre plus half the text height minus dp_3, which
            // places each label near the vertical middle of its row.
            canvas.drawText((i + 1) + "月", (float) mTotalWidth / 2, dp_34 * (i) + dp_34 / 2f + dp_4 + text_12_h / 2 - dp_3, text_paint);
        }

        if (physicalConditionBarBeans != null && physicalConditionBarBeans.size() > 0) {
            int count = physicalConditionBarBeans.size();
            for (int i = 0; i < count; i++) {
                PhysicalConditionBarBean physicalConditionBarBean = physicalConditionBarBeans.get(i);
                // Month text like "3月" gives 3. The bar spans from dp_6 below the top of row
                // month-1 to dp_6 above its bottom, since dp_34 - dp_28 = dp_6 at 1 px per dp.
                int month = StringUtils.parseInt(physicalConditionBarBean.month.replace("月", ""));
                float rectStartY = dp_34 * month + dp_4 - dp_28;
                float rectEndY = dp_34 * month + dp_4 - dp_6;
                if (physicalConditionBarBean.list != null && physicalConditionBarBean.list.size() > 0) {
                    int count2 = physicalConditionBarBean.list.size();
                    // Segments other than "zhengchang" are stacked left to right from the column's
                    // right edge, with lastX advancing by each segment's width.
                    float lastX = startX + dp_38;
                    for (int j = 0; j < count2; j++) {
                        PhysicalTypeBean typeBean = physicalConditionBarBean.list.get(j);
                        // max_value maps to startX; with startX 181, max_value 20 and num 10, the
                        // width is 90.5 px.
                        float width = typeBean.num * startX / max_value;

                        // The "zhengchang" segment grows leftward and ends at the column's left
                        // edge; if several entries share that key, each is drawn from startX and
                        // they overlap.
                        if (typeBean.key != null && typeBean.key.equals("zhengchang")) {
                            rect_paint.setColor(Color.parseColor(typeBean.color));
                            canvas.drawRect(startX - width, rectStartY, startX, rectEndY, rect_paint);

                        } else {
                            float currentX=lastX + width;
                            rect_paint.setColor(Color.parseColor(typeBean.color));
                            canvas.drawRect(lastX, rectStartY, currentX, rectEndY, rect_paint);
                            lastX = currentX;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns true for down, move, up and cancel so this view keeps receiving the gesture; any
        // other action goes to View.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clears any unresolved tap at the start of a new gesture.
                isClick = false;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_CANCEL:
            // A tap is an up or cancel within dp_3 of the down point on both axes; only then is a
            // redraw requested, and onDraw uses downY, not the release point.
            case MotionEvent.ACTION_UP:
                float currentX = ev.getX();
                float currentY = ev.getY();
                if (Math.abs(currentX - downX) < dp_3 && Math.abs(currentY - downY) < dp_3) {
                    isClick = true;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(ev);
        }
        return true;
    }

    /**
     * 设置数据集
     */
    public void setData(List<PhysicalConditionBarBean> physicalConditionBarBeans) {
        this.physicalConditionBarBeans = physicalConditionBarBeans;
        if (physicalConditionBarBeans != null) {
            for (PhysicalConditionBarBean physicalConditionBarBean : physicalConditionBarBeans) {
                int zhengKuan = 0;
                int yiChangKuan=0;
                if (physicalConditionBarBean.list != null) {
                    for (PhysicalTypeBean physicalTypeBean : physicalConditionBarBean.list) {
                        if ("zhengchang".equals(physicalTypeBean.key)) {
                            // With duplicate "zhengchang" entries, the last one's num is used for
                            // scaling.
                            zhengKuan = physicalTypeBean.num;
                        }else{
                            yiChangKuan +=physicalTypeBean.num;
                        }
                    }
                }
                if (zhengKuan > max_value) {
                    max_value = zhengKuan;
                }
                if(yiChangKuan>max_value) {
                    max_value = yiChangKuan;
                }
            }
        }
        invalidate();
    }

    public void setItemLisenter(ClickItemLisenter itemLisenter) {
        this.itemLisenter = itemLisenter;
    }

    /**
     * Clears the pending tap and the highlight without calling the listener, so the next tap
     * selects a row again.
     */
    public void dismissPop(){
        isClick = false;
        isSelect = false;
        invalidate();

    }
}
