/*
 * Shows a list of models in a ViewPager. For more than one model the pager gets count × 2000 pages
 * and starts in the middle, so it can move far either way while positions map back to models by
 * modulo. The adapter inflates one page per position and hands it to XBannerAdapter, and page
 * changes recolour the dots and set the tip text. A self-reposting runnable advances the page;
 * touch, window visibility and setData stop and restart it.
 */
package com.lorlaro.healtht.common.views.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per model, each inflated from the layout given to setData and filled
 * by the XBannerAdapter. With more than one page it loops and turns every AUTO_PLAY_INTERVAL ms
 * while shown and not touched; dots at the bottom mark the current page.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private static final int AUTO_PLAY_INTERVAL = 5000;
    /** pages on each side of the start page of a looping banner */
    private static final int LOOP_PAGES = 1000;

    private ViewPager mViewPager;
    private LinearLayout mPointContainer;
    private TextView mTipView;
    private int mLayoutResId;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean mPointsIsVisible = true;

    /**
     * Moves one page on and posts itself again; once there is one model or none it stops
     * reposting, which ends the loop.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (getRealCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The bottom bar is built in code: the tip text takes the remaining width (weight 1) and
        // the dots sit at its right end, over the bottom of the pages.
        int padding = dp(8);
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(padding, padding, padding, padding);
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setSingleLine();
        bottom.addView(mTipView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(mPointContainer, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(getRealPosition(position));
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private int getRealCount() {
        return mModels == null ? 0 : mModels.size();
    }

    private int getRealPosition(int pagerPosition) {
        int count = getRealCount();
        // Maps a pager position to a model index: with 3 models, pager position 3004 is model 1.
        return count == 0 ? 0 : pagerPosition % count;
    }

    /**
     * Shows the models, one page each, inflated from layoutResId.
     *
     * @param tips text shown under each page, or null for none
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        // Auto-play is stopped here and restarted at the end, so the first advance comes a full
        // interval after the new data.
        stopAutoPlay();
        mLayoutResId = layoutResId;
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mViewPager.setAdapter(new BannerPagerAdapter());
        int count = getRealCount();
        // The start page is a multiple of count, so it shows model 0 with count × 1000 pages on
        // either side; with 3 models it is page 3000 of 6000. One model or none uses page 0 and no
        // looping.
        mViewPager.setCurrentItem(count > 1 ? count * LOOP_PAGES : 0, false);
        mPointContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mPointContainer.addView(point, lp);
        }
        mPointContainer.setVisibility(mPointsIsVisible && count > 1 ? VISIBLE : GONE);
        // The points are created after setCurrentItem, so the dots and tip for model 0 are set
        // here.
        showPoint(0);
        startAutoPlay();
    }

    /**
     * Replacing the pager adapter makes every page instantiate again with the new XBannerAdapter;
     * the current position is put back without animation.
     */
    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        if (mViewPager.getAdapter() != null) {
            int current = mViewPager.getCurrentItem();
            mViewPager.setAdapter(new BannerPagerAdapter());
            mViewPager.setCurrentItem(current, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setPointsIsVisible(boolean visible) {
        mPointsIsVisible = visible;
        // Dots stay hidden for a single model or none, whatever the flag.
        mPointContainer.setVisibility(visible && getRealCount() > 1 ? VISIBLE : GONE);
    }

    /**
     * Height of the pages, in pixels.
     */
    public void setImageHeight(int height) {
        ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
        // Only the height changes; the FrameLayout params set in the constructor keep their width.
        lp.height = height;
        mViewPager.setLayoutParams(lp);
    }

    /**
     * Moves the banner to the page of the model at position.
     */
    public void onPageSelected(int position) {
        int count = getRealCount();
        if (count == 0) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        // Stays in the current block of count pages: with 3 models at page 3004 (model 1),
        // position 2 jumps to 3005. The position is taken modulo count, so 5 also means model 2.
        mViewPager.setCurrentItem(current - getRealPosition(current) + position % count, false);
        showPoint(position % count);
    }

    private void showPoint(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is white and the others half-transparent white; a new drawable is
            // made for each dot on every call.
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
        // Tips are matched by model index; a null list or a missing entry clears the text.
        if (mTips != null && position < mTips.size()) {
            mTipView.setText(mTips.get(position));
        } else {
            mTipView.setText(null);
        }
    }

    private void startAutoPlay() {
        // Removing any pending post first keeps at most one advance queued.
        removeCallbacks(mAutoPlayTask);
        if (getRealCount() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Auto-play pauses while a finger is down and restarts with a full interval when it lifts
        // or the gesture is cancelled; the event is then passed on as usual.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Stops advancing while the window is hidden and resumes when it shows again.
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = getRealCount();
            // One model gives one page and none gives zero, so only two or more models loop.
            return count > 1 ? count * LOOP_PAGES * 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so the key and the view are
            // compared directly.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = getRealPosition(position);
            final Object model = mModels.get(realPosition);
            // Inflated with the container as parent for its layout params but not attached;
            // addView below attaches it.
            final View view = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            // OnDoubleClickListener ignores a click within 1000 ms of the last one it passed on,
            // separately for each page.
            view.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, view, realPosition);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, view, realPosition);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
