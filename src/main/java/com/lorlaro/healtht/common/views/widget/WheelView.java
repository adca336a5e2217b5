/*
 * Vertical picker that draws adapter item views itself, keeping a hidden FrameLayout only as their
 * parent for inflation. Position is the pair currentItem and scrollingOffset. Drags feed pixel
 * deltas to doScroll, and flings run a Scroller whose steps animationRunnable feeds to doScroll.
 * justify then animates the leftover offset to zero through justifyRunnable, and finishScrolling
 * clears the state. isScrollingPerformed marks a gesture in progress, so started is sent once per
 * gesture and finished when the flag is cleared.
 */
package com.lorlaro.healtht.common.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.lorlaro.healtht.common.views.widget.adapters.ArrayWheelAdapter;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器: 一次显示 5 项, 中间一项为当前项. 拖动或快速滑动后停在最近的一项上.
 * 当前项每次改变都通知 OnWheelChangedListener; 手指开始拖动和滚轮停稳时通知 OnWheelScrollListener.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 200;

    private ArrayWheelAdapter<?> adapter;
    private int currentItem = 0;
    //当前项相对中心的偏移, 正值表示内容向上移动 (朝后面的项)
    private int scrollingOffset = 0;
    /**
     * 0 means not yet measured; getItemHeight fills it and setViewAdapter resets it.
     */
    private int itemHeight = 0;
    //步数设置样式: 中间一项用色块标出, 不画上下两条线
    private boolean isStep = false;

    private boolean isScrollingPerformed = false;
    /**
     * Scroller position at the last step, so each step passes only the change since then to
     * doScroll.
     */
    private int lastScrollY;
    private Scroller scroller;
    private GestureDetector gestureDetector;

    //测量和绘制条目用的父布局, 不显示
    private FrameLayout itemsParent;
    /**
     * One reusable view per drawing slot, handed back to the adapter as the convert view.
     */
    private List<View> itemViews = new ArrayList<>();

    private Paint linePaint;
    private Paint stepPaint;

    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        itemsParent = new FrameLayout(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        stepPaint = new Paint();
        stepPaint.setColor(Color.parseColor("#1A0387FF"));
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        itemViews.clear();
        itemHeight = 0;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Example: with 3 items, currentItem 5 becomes 2, and with no items it becomes 0. No
        // change listener is told.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        // Layout is requested because the measured height depends on the new item height.
        requestLayout();
        invalidate();
    }

    public void setStep(boolean isStep) {
        this.isStep = isStep;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的值按两端处理; 值有变化时通知 OnWheelChangedListener
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: with 10 items, 15 becomes 9 and -2 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private View getItemView(int slot, int index) {
        // Slot 0 is shared with getItemHeight, which measures index 0 there.
        View convert = slot < itemViews.size() ? itemViews.get(slot) : null;
        View view = adapter.getItem(index, convert, itemsParent);
        if (slot < itemViews.size()) {
            itemViews.set(slot, view);
        } else {
            itemViews.add(view);
        }
        return view;
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            if (adapter != null) {
                View view = getItemView(0, 0);
                view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = view.getMeasuredHeight();
            }
            if (itemHeight == 0) {
                // Falls back to 40 dp when there is no adapter or the item measures 0 high.
                itemHeight = DisplayUtil.dp2px(getContext(), 40);
            }
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: item height 120 px with no padding gives 600 px, room for five items.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = DisplayUtil.dp2px(getContext(), 100);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getItemHeight();
        float centerY = getHeight() / 2f;
        if (isStep) {
            canvas.drawRect(0, centerY - h / 2f, getWidth(), centerY + h / 2f, stepPaint);
        }
        if (adapter != null && adapter.getItemsCount() > 0) {
            // 5 / 2 + 1 = 3, so seven items are drawn, one more on each side than the five
            // visible. This lets a partial item slide in while the offset is non-zero. Indices
            // outside the adapter come back blank.
            int half = VISIBLE_ITEMS / 2 + 1;
            int slot = 0;
            for (int i = currentItem - half; i <= currentItem + half; i++, slot++) {
                View view = getItemView(slot, i);
                view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                view.layout(0, 0, getWidth(), h);
                // Example: view 500 px high, item 100 px and offset 30 give the item after the
                // current one a top of 250 - 50 + 100 - 30 = 270.
                float top = centerY - h / 2f + (i - currentItem) * h - scrollingOffset;
                // 离中心越远越淡
                float distance = Math.abs(top + h / 2f - centerY) / h;
                // Distance is measured in item heights: one item away gives 0.7 of full alpha, and
                // from about 2.67 items on the alpha stays at 0.2.
                int alpha = (int) (255 * Math.max(0.2f, 1f - distance * 0.3f));
                // Each item gets its own layer, so its alpha and translation end with
                // restoreToCount.
                int save = canvas.saveLayerAlpha(0, top, getWidth(), top + h, alpha);
                canvas.translate(0, top);
                view.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        if (!isStep) {
            canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, linePaint);
            canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null || adapter.getItemsCount() == 0) {
            // Returns true even when disabled or empty, so the view still takes the whole gesture.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A fling makes the detector return true, so the snap is left to animationRunnable. A
        // plain drag ends here. A tap also reaches justify, but justify returns at once because no
        // scroll started.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            if (isScrollingPerformed) {
                // A touch during a fling or snap stops the scroller so the wheel halts under the
                // finger. isScrollingPerformed stays set, so no second started notification
                // follows.
                scroller.forceFinished(true);
                removeCallbacks(animationRunnable);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is positive when the finger moves up, which raises the offset toward later
            // items.
            doScroll((int) distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            lastScrollY = 0;
            // Velocity is negated so an upward fling yields a growing y, matching the offset sign.
            // The bounds are huge because doScroll handles the ends.
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
            postOnAnimation(animationRunnable);
            return true;
        }
    };

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * 移动 delta 像素, 跨过整项时换当前项; 到两端后不再继续移动, 这时返回 true
     */
    private boolean doScroll(int delta) {
        int h = getItemHeight();
        int count = adapter.getItemsCount();
        scrollingOffset += delta;
        // Example: item 100 px, current 4 of 10, offset 30 and delta 180 give 210, so two items
        // are moved to current 6 with offset 10. Division truncates toward zero, so -120 moves one
        // item back and leaves -20.
        int itemsMoved = scrollingOffset / h;
        int target = currentItem + itemsMoved;
        if (target < 0) {
            target = 0;
        } else if (target >= count) {
            target = count - 1;
        }
        int moved = target - currentItem;
        // Only the items actually moved are removed, so at an end the surplus stays in the offset
        // until the check below clears it.
        scrollingOffset -= moved * h;
        if (moved != 0) {
            int old = currentItem;
            currentItem = target;
            notifyChangingListeners(old, currentItem);
        }
        boolean atEnd = false;
        // At the first item nothing may lie above, and at the last nothing below. The offset is
        // zeroed and true is returned so a fling stops.
        if ((currentItem == 0 && scrollingOffset < 0) || (currentItem == count - 1 && scrollingOffset > 0)) {
            scrollingOffset = 0;
            atEnd = true;
        }
        invalidate();
        return atEnd;
    }

    /**
     * 停到最近的一项上; 已经对齐时结束滚动
     */
    private void justify() {
        if (!isScrollingPerformed) {
            return;
        }
        int h = getItemHeight();
        int offset = scrollingOffset;
        // Beyond half an item the snap goes to the neighbour. With items 100 px high, offset 70
        // becomes -30, so the scroll adds 30 and doScroll moves to the next item with offset 0.
        // Offset 30 is scrolled back by 30.
        if (Math.abs(offset) > h / 2) {
            offset = offset > 0 ? offset - h : offset + h;
        }
        if (offset != 0) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, -offset, JUSTIFY_DURATION);
            postOnAnimation(justifyRunnable);
        } else {
            finishScrolling();
        }
    }

    private void finishScrolling() {
        scrollingOffset = 0;
        isScrollingPerformed = false;
        invalidate();
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                // The scroller reports a running total, so the step is the difference from
                // lastScrollY.
                boolean atEnd = doScroll(y - lastScrollY);
                lastScrollY = y;
                // 到了两端就不必再等惯性结束
                if (atEnd) {
                    scroller.forceFinished(true);
                    justify();
                    return;
                }
                postOnAnimation(this);
            } else {
                justify();
            }
        }
    };

    private Runnable justifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastScrollY);
                lastScrollY = y;
                postOnAnimation(this);
            } else {
                finishScrolling();
            }
        }
    };
}
