/*
 * Draws a horizontally scrollable line chart with bottom text labels, dashed level lines labelled
 * on the left, and data points joined by lines with a shaded area below them. Callers supply
 * levels, labels and values, either through setData or through the setters followed by
 * invalidateChartView. onDraw lays out the points again on every pass and records the content
 * width in totalTextLength and rightBorder. Those widths bound the touch handling: dragging
 * scrolls the view, and on release the velocity goes to an OverScroller whose positions
 * computeScroll applies frame by frame. dispatchTouchEvent stops the parent from intercepting
 * while the drag is away from either edge.
 */
package com.lorlaro.healtht.common.views.chartView.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ChartView extends View {

    private static final String TAG = "ChartView";


    private Paint bottomLabelPaint;
    private Paint leftLabelPaint;

    private Paint pointPaint;
    /**
     * Circle radius in pixels; the default is 5dp.
     */
    private int pointRadius;
    private Paint shadowPaint;
    /**
     * A single path that is refilled with one quadrilateral per segment and reset after each fill.
     */
    private Path shadowPath;
    private Paint p2pLinePaint;


    private int bottomLabelTextColor;
    private int bottomLabelTextOffset;
    private int bottomLabelTextSize;


    private int leftLabelTextColor;
    private int leftLabelTextSize;
    private Paint axisPaint;
    private Paint lastAxisPaint;
    private int axisColor;
    private int pointColor;
    private int pointValueTextSize;
    private int pointValueTextColor;
    private int pointValueUnitTextSize;
    private int pointValueUnitTextColor;
    private int shadowColor;
    private int p2pLineColor;
    private int p2pLineWidth;

    /**
     * Content width of the bottom labels: the offset plus every label width plus the gaps between
     * labels. onTouchEvent compares it with getWidth() to decide whether scrolling is possible at
     * all.
     */
    private int totalTextLength;
    private Context mContext;


    /**
     * Fallback size of 100dp, used by measure() when the parent does not give an exact size.
     */
    private final int min_size;
    /**
     * Lower clamp for scrollX during a drag.
     */
    private int leftBorder;
    /**
     * Upper content edge. Scrolling stops at rightBorder - getWidth(). onDraw sets it to the
     * larger of the last point plus 30dp and the left padding plus totalTextLength.
     */
    private int rightBorder;
    private VelocityTracker mVelocityTracker;
    private OverScroller mScroller;
    private int mMaxVelocity;
    private int mMinVelocity;
    private float currDownX;
    /**
     * Raw screen X of the previous touch sample. A move is measured against it and it is then
     * advanced, so each MOVE event scrolls only by its own delta.
     */
    private float lastDownX;
    /**
     * Scratch bounds, reused for each text measurement to avoid allocating during draw.
     */
    private Rect textRect = new Rect();
    private Paint verLinePaint;

    /**
     * One laid-out data point: x and y are pixel positions in scrolled content coordinates, and
     * value is the raw data value used to compute y.
     */
    public class Point {
        public float x;
        public float y;
        public float value;
    }

    /**
     * Rebuilt from scratch in every onDraw; getPoints exposes this live list.
     */
    private List<Point> mPoints = new ArrayList<>();
    private final int defaultTextSize;
    private final int defaultColor;
    private Paint pointValueUnitPaint;
    private List<String> pointValues;
    private List<String> labels;

    private List<Float> datas;
    private List<String> levels;
    private String pointValueUnit;
    /**
     * True once a drag has reached scrollX 0 or the right limit. While it is true,
     * dispatchTouchEvent stops re-asking the parent not to intercept.
     */
    private boolean isOnBorder;
    private int touchSlop;


    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        // Measured in pixels, so the fallback size follows screen density.
        min_size = DisplayUtil.dp2px(getResources(), 100);

        defaultTextSize = DisplayUtil.dp2px(mContext, 12);
        defaultColor = Color.parseColor("#D7D7D7");

        // Styled attributes are read with defStyle as the default style. The array is recycled
        // immediately after initAttr, so nothing may read it later.
        final TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(
                attributeSet, R.styleable.ChartView, defStyle, 0);
        initAttr(typedArray);
        typedArray.recycle();
        init();
    }

    /**
     * Reads by index into R.styleable.ChartView, so each index must match that styleable's
     * declaration order. Missing colours fall back to light gray, text sizes to 12dp, the radius
     * to 5dp and the line width to 3dp.
     */
    private void initAttr(TypedArray typedArray) {
        bottomLabelTextColor = typedArray.getColor(0, defaultColor);
        // This value is later replaced in onDraw by the bottom_label_offset dimension resource.
        bottomLabelTextOffset = (int) typedArray.getDimension(1, 0);
        bottomLabelTextSize = (int) typedArray.getDimension(2, defaultTextSize);
        leftLabelTextColor = typedArray.getColor(5, defaultColor);
        leftLabelTextSize = (int) typedArray.getDimension(6, defaultTextSize);
        pointColor = typedArray.getColor(4, defaultColor);
        pointRadius = (int) typedArray.getDimension(9, DisplayUtil.dp2px(mContext, 5));
        shadowColor = typedArray.getColor(14, defaultColor);
        p2pLineColor = typedArray.getColor(7, defaultColor);
        p2pLineWidth = (int) typedArray.getDimension(8, DisplayUtil.dp2px(mContext, 3));
        pointValueTextColor = typedArray.getColor(10, defaultColor);
        pointValueTextSize = (int) typedArray.getDimension(11, defaultTextSize);
        pointValueUnitTextColor = typedArray.getColor(12, defaultColor);
        pointValueUnitTextSize = (int) typedArray.getDimension(13, defaultTextSize);
        axisColor = typedArray.getColor(3, defaultColor);

    }


    private void init() {

        //底部标签的画笔
        bottomLabelPaint = new Paint();
        bottomLabelPaint.setColor(bottomLabelTextColor);
        bottomLabelPaint.setStyle(Paint.Style.FILL);
        bottomLabelPaint.setAntiAlias(true);
        bottomLabelPaint.setTextSize(bottomLabelTextSize);


        // 左侧标签的画笔初始化
        leftLabelPaint = new Paint();
        leftLabelPaint.setColor(leftLabelTextColor);
        leftLabelPaint.setStyle(Paint.Style.FILL);
        leftLabelPaint.setAntiAlias(true);
        // SRC mode makes the white rectangle and the level text drawn with this paint replace
        // whatever is underneath instead of blending with it.
        leftLabelPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        leftLabelPaint.setTextSize(leftLabelTextSize);


        // 轴线的画笔初始化
        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setAntiAlias(true);

        //y轴最后的线颜色跟轴线一致
        lastAxisPaint = new Paint();
        lastAxisPaint.setColor(axisColor);
        lastAxisPaint.setStyle(Paint.Style.STROKE);
        lastAxisPaint.setAntiAlias(true);

        //数据点的画笔
        pointPaint = new Paint();
        pointPaint.setColor(pointColor);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(10);


        // 两点之间连接线的画笔
        p2pLinePaint = new Paint();
        p2pLinePaint.setColor(p2pLineColor);
        p2pLinePaint.setStyle(Paint.Style.FILL);
        p2pLinePaint.setAntiAlias(true);
        p2pLinePaint.setStrokeWidth(p2pLineWidth);


        // 阴影画笔初始化
        shadowPaint = new Paint();
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        // Alpha 51 of 255 gives the shaded area about 20% opacity over the grid.
        shadowPaint.setAlpha(51);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        verLinePaint = new Paint();
        verLinePaint.setColor(p2pLineColor);
        verLinePaint.setStyle(Paint.Style.STROKE);
        verLinePaint.setAntiAlias(true);

        pointValueUnitPaint = new Paint();
        pointValueUnitPaint.setTextSize(pointValueUnitTextSize);
        pointValueUnitPaint.setColor(pointValueUnitTextColor);
        pointValueUnitPaint.setAntiAlias(true);

        shadowPath = new Path();

        // The scroller's default interpolation is used for flings.
        mScroller = new OverScroller(mContext);
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mMaxVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();
        mMinVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Clickable makes super.onTouchEvent return true, so the view consumes ACTION_DOWN and
        // keeps receiving the MOVE and UP events of the gesture.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthM, int heightM) {
        int width;
        int height;


        //根据传入的模式，分别设置宽高的值
        width = measure(widthM);
        height = measure(heightM);

        //最终，调用此方法，保存我们测量的宽高值
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves one dimension from a MeasureSpec. EXACTLY uses the given size, AT_MOST takes the
     * smaller of min_size and the limit, and UNSPECIFIED uses min_size. For example, AT_MOST 80
     * with min_size 300 gives 80.
     */
    private int measure(int origin) {
        int result;
        //获取到模式
        int mode = MeasureSpec.getMode(origin);
        //获取到尺寸大小
        int size = MeasureSpec.getSize(origin);

        //如果是精确值了，那么不需要指定
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = min_size;
            //如果指定了上限，比如AT_MOST，要取最小值
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent events) {
        //计算得出的内容的最小值，比组件本身的宽度小，那么不滑动
        if (totalTextLength <= getWidth()) {
            return false;
        }


        //使用速度追踪
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(events);


        switch (events.getAction()) {
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = mVelocityTracker;
                //每秒滑动速度,mMaxVelocity是最大滑动速度
                velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                //因为从左向右滑动是负值，从右向左是正值，负负得正，所以来个负号
                int initialVelocity = -(int) velocityTracker.getXVelocity();
                fling(initialVelocity);
                // The tracker is pooled, so it is returned at the end of every gesture and
                // obtained fresh at the next one.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                currDownX = events.getRawX();


                // A finger moving left lowers rawX, so dx is positive and the content scrolls
                // right. For example, last 500 and current 480 give dx 20.
                int dx = (int) (lastDownX - currDownX);


                // The edge state is checked before this move is applied, so it reflects where the
                // previous move left the view.
                if (getScrollX() == 0 || getScrollX() == rightBorder - getWidth()) {//滑动到边界
                    isOnBorder = true;
                }


                //当前偏移量+dx的值比leftbound小的时候，只能将偏移位置移动到leftBound
                if (getScrollX() + dx < leftBorder) {
                    scrollTo(leftBorder, 0);
                    //到达边界，允许父容器拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                //下面是判断当前偏移量+显示的宽度+dx是否比总的内容大，如果超出了，
                // 只能偏移到减去刚好组件宽度的内容
                if (getScrollX() + getWidth() + dx > rightBorder) {
                    scrollTo(rightBorder - getWidth(), 0);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                scrollBy(dx, 0);
                isOnBorder = false;
                // lastDownX advances only after a move that stays inside the bounds.
                lastDownX = currDownX;
                break;
        }
        return super.onTouchEvent(events);
    }


    public void fling(int velocityX) {
        mScroller.forceFinished(true);
        // The fling range 0..rightBorder - width matches the clamps in onTouchEvent.
        mScroller.fling(getScrollX(), 0, velocityX, 0, 0, rightBorder - getWidth(), 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //手指按下
                currDownX = lastDownX = event.getRawX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //如果手指移动时还不在左右边界，那么让父容器不拦截
                if (!isOnBorder) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currX = mScroller.getCurrX();
            int currY = mScroller.getCurrY();
            Log.d(TAG, "computeScroll: currX" + currX + "-->currY:" + currY + "-->getScrollX:" + getScrollX());
            scrollTo(currX, currY);
            // Must call this method to trigger appropriate redraw
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * The tracker comes from a pool and is returned by recycleVelocityTracker after UP or CANCEL.
     */
    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is already translated by scrollX, so every x computed below is in content
        // coordinates.
        canvas.drawColor(Color.WHITE);
        int mWidth = getWidth();
        int mHeight = getHeight();

        //获取paddings值
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingtop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        float leftTime = DisplayUtil.dp2px(getResources(), 10);
        // Height available to the plot: the view height minus the bottom padding, the label text
        // size and 10dp. Point and level y values are measured from the top down to this line.
        int mChartHeight = (int) (mHeight - paddingBottom - bottomLabelTextSize - leftTime);
        int labelMaginTop = getResources().getDimensionPixelSize(R.dimen.bottom_label_offset);

        // With no labels nothing but the white background is drawn. When labels exist, datas must
        // hold at least as many values and levels must be non-null.
        if (labels == null || labels.size() == 0) {
            return;
        }
        int count = labels.size();
        bottomLabelTextOffset = getResources().getDimensionPixelSize(R.dimen.bottom_label_offset);

        mPoints.clear();
        int startOffset = bottomLabelTextOffset;
        // Leaves room above the highest point equal to the point value text size plus 5dp.
        int topPadding = pointValueTextSize + DisplayUtil.dp2px(mContext, 5);
        int mTopPadding = paddingtop + topPadding;
        String leftLongestStr = findLongestStr(levels);
        float leftStrWidth = measureTextWidth(leftLabelPaint, leftLongestStr);
        // The plot starts after the widest level string (widest by character count, measured in
        // pixels) plus 10px.
        int mLeftPadding = (int) (paddingLeft + leftStrWidth + 10);

        // This call also sets rightBorder. The value is refined further down, after the points are
        // laid out.
        calculateTotalTextLength(labelMaginTop);
        if (totalTextLength <= mWidth) {
            // When all labels fit, the start is shifted to center them. For example, a width of
            // 1000, offset 20, mLeftPadding 60 and total 500 give
            // (1000+20-60-500)/2 = 230.
            startOffset = (int) ((mWidth + bottomLabelTextOffset - mLeftPadding - totalTextLength) / 2f);
        }

        for (int i = 0; i < count; i++) {

            String label = labels.get(i);
            float labelWidth = measureTextWidth(bottomLabelPaint, label);


            bottomLabelPaint.getTextBounds(label, 0, label.length(), textRect);
            // Since textRect.top is negative, subtracting it puts the top of the glyphs at mHeight
            // - paddingBottom - bottomLabelTextSize rather than putting the baseline there.
            canvas.drawText(label, mLeftPadding + startOffset - textRect.left
                    , mHeight - paddingBottom - bottomLabelTextSize - textRect.top, bottomLabelPaint);


            Point point = new Point();
            point.value = datas.get(i);
            // Each point sits at the horizontal centre of its label, truncated to a whole pixel.
            point.x = (int) (startOffset + (labelWidth / 2f) + mLeftPadding);
            //图表高度已减去底部文字的高度，不然折线会画到x轴下面。
            point.y = mTopPadding + (mChartHeight - mTopPadding) * (1 - point.value);
            mPoints.add(point);
            // Moves the cursor past this label and one gap. The gap is taken back after the last
            // label so the total matches calculateTotalTextLength.
            startOffset = (int) (startOffset + (labelWidth + labelMaginTop));
            if (i == count - 1) {
                startOffset -= labelMaginTop;
            }
        }
        axisPaint.setPathEffect(new DashPathEffect(new float[]{15, 10, 15, 10}, 10));
        //画轴线
        int levelSize = levels.size();
        int leveCount = levelSize - 1;
        // Spreads levels.size() lines evenly from mTopPadding down to about mChartHeight. For
        // example, a span of 400 with 5 levels gives 100px steps, so the first level string is
        // drawn at the top.
        int levelHeight = (int) (((mChartHeight - paddingtop - topPadding) * 1f) / leveCount);
        int paddingLength = DisplayUtil.dp2px(mContext, 30);

        // Grid lines extend 30dp past the last point, and that end also raises rightBorder when it
        // reaches further than the labels.
        int endPoint = (int) (mPoints.get(mPoints.size() - 1).x + paddingLength);
        rightBorder = Math.max(endPoint, mLeftPadding + totalTextLength);
        for (int i = 0; i < levelSize; i++) {
            Path path = new Path();
            float pointY = mTopPadding + i * levelHeight;
            path.moveTo(mLeftPadding, pointY);
            path.lineTo(endPoint, pointY);
            // The bottom line uses lastAxisPaint, which has no dash effect, so it is drawn solid.
            if (i == leveCount) {
                canvas.drawPath(path, lastAxisPaint);
            } else {
                canvas.drawPath(path, axisPaint);
            }
        }


        count = mPoints.size();
        verLinePaint.setPathEffect(new DashPathEffect(new float[]{15, 10, 15, 10}, 10));
        // The path is never reset inside the loop, so each drawPath call also draws the vertical
        // lines of the earlier points again.
        Path verticalPath = new Path();
        //点及其连接线的显示
        for (int i = 0; i < count; i++) {
            Point point = mPoints.get(i);
            //画点
            canvas.drawCircle(point.x, point.y, pointRadius, pointPaint);
            verticalPath.moveTo(point.x, point.y);
            verticalPath.lineTo(point.x, mChartHeight);
            canvas.drawPath(verticalPath, verLinePaint);


            if (i > 0) {
                Point last = mPoints.get(i - 1);
                //画点连线
                canvas.drawLine(last.x, last.y, point.x, point.y, p2pLinePaint);
                // Closes a quadrilateral from the segment down to the chart baseline so the fill
                // covers the area under that segment only.
                shadowPath.moveTo(last.x, last.y);
                shadowPath.lineTo(point.x, point.y);
                shadowPath.lineTo(point.x, mChartHeight);
                shadowPath.lineTo(last.x, mChartHeight);
                shadowPath.lineTo(last.x, last.y);
                //画阴影
                canvas.save();
                canvas.drawPath(shadowPath, shadowPaint);
                canvas.restore();
                shadowPath.reset();
            }
        }


        canvas.save();

        float levelWidth = measureTextWidth(leftLabelPaint, findLongestStr(levels));
        RectF rect = new RectF();
        // The rectangle's right edge includes getScrollX(), so this white strip covers from
        // content x 0 to the visible left edge plus the label width. Points scrolled under the
        // level labels are therefore hidden.
        rect.set(0, 0, paddingLeft + levelWidth + getScrollX(), mHeight);
        // The shared paint is switched to white for the strip and then restored to the label
        // colour before the text is drawn.
        leftLabelPaint.setColor(Color.WHITE);
        canvas.drawRect(rect, leftLabelPaint);
        leftLabelPaint.setColor(leftLabelTextColor);
        levelSize = levels.size();
        int levelOff = DisplayUtil.dp2px(mContext, 2);

        for (int i = 0; i < levelSize; i++) {
            String level = levels.get(i);
            leftLabelPaint.getTextBounds(level, 0, level.length(), textRect);
            float levelStrWidth = measureTextWidth(leftLabelPaint, level);
            // Right-aligns each level string against the widest one and adds scrollX so the labels
            // stay fixed while the content scrolls.
            canvas.drawText(level, paddingLeft - textRect.left + levelWidth - levelStrWidth + getScrollX()
                    , leftLabelTextSize / 2 + mTopPadding + levelHeight * i - levelOff, leftLabelPaint);
        }

        canvas.restore();
    }


    public void setPointValueUnit(String pointValueUnit) {
        this.pointValueUnit = pointValueUnit;
    }

    /**
     * Returns offset + sum of widths + (count - 1) gaps. For example, offset 20, widths 100, 120
     * and 80 and a gap of 30 give 20 + 300 + 60 = 380, which is stored in both totalTextLength and
     * rightBorder.
     */
    private int calculateTotalTextLength(int levelPadding) {
        int labelMaginTop = levelPadding;
        int count = labels.size();
        totalTextLength = bottomLabelTextOffset;
        for (int i = 0; i < count; i++) {
            String label = labels.get(i);
            float labelWidth = measureTextWidth(bottomLabelPaint, label);
            totalTextLength = (int) (totalTextLength + (labelWidth + labelMaginTop));
            if (i == count - 1) {
                totalTextLength -= labelMaginTop;
            }
        }
        rightBorder = totalTextLength;
        return rightBorder;
    }

    /**
     * Picks the string with the most characters, not the most pixels. Because of the >= test a tie
     * goes to the later entry, and an empty list gives "".
     */
    private String findLongestStr(List<String> list) {
        String str = "";
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                str = list.get(i);
            } else {
                String item = list.get(i);
                if (item.length() >= str.length()) {
                    str = item;
                }
            }
        }
        return str;
    }

    private float measureTextWidth(Paint paint, String str) {
        return paint.measureText(str);
    }

    public List<String> getLevels() {
        return levels;
    }

    /**
     * Setting only the levels does not redraw; call invalidateChartView afterwards, or use
     * setData.
     */
    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setDatas(List<Float> datas) {
        this.datas = datas;
    }

    public void invalidateChartView() {
        invalidate();
    }

    /**
     * Returns the list filled by the latest onDraw; it is empty or stale before the first draw and
     * after the data changes.
     */
    public List<Point> getPoints() {
        return mPoints;
    }

    public void setPointValues(List<String> pointValues) {
        this.pointValues = pointValues;
    }

    /**
     * Replaces all three inputs at once and schedules a redraw, which rebuilds the points and the
     * scroll bounds.
     */
    public void setData(List<String> levels, List<String> labels, List<Float> datas) {
        this.levels = levels;
        this.labels = labels;
        this.datas = datas;
        this.invalidate();
    }

}
