/*
 * Base activity for an intro screen: the subclass adds slide fragments in init, and a pager
 * adapter serves them straight from mFragments. Every page change refreshes the dots and buttons
 * and then calls onSlideChanged. The skip, next and done buttons call the matching abstract hooks,
 * and next also advances the pager by one. dispatchTouchEvent sees every gesture before the pager
 * does, to spot a left swipe past the last slide.
 */
package com.lorlaro.healtht.common.views.appintro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro screen: slides added in init are paged through, with dots for the current slide, a skip
 * button, a next button and, on the last slide, a done button. A left swipe on the last slide
 * goes to the LastPageSwipeLeftCallback.
 */
public abstract class AppIntro extends BaseActivity {

    private ViewPager mPager;
    private LinearLayout mIndicator;
    private View mSkipButton;
    private View mNextButton;
    private View mDoneButton;
    private final List<Fragment> mFragments = new ArrayList<>();
    private LastPageSwipeLeftCallback mLastPageSwipeLeftCallback;
    private float mTouchDownX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appintro_layout);
        mPager = (ViewPager) findViewById(R.id.appintro_view_pager);
        mIndicator = (LinearLayout) findViewById(R.id.appintro_indicator);
        mSkipButton = findViewById(R.id.appintro_skip);
        mNextButton = findViewById(R.id.appintro_next);
        mDoneButton = findViewById(R.id.appintro_done);

        // With this behaviour only the fragment on screen reaches the resumed state and the others
        // stay at most started, so a slide's onResume means it is the current one.
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBottomBar();
                onSlideChanged();
            }
        });
        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed();
            }
        });
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is hidden on the last slide, so it only moves forward from earlier
                // slides.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                onNextPressed();
            }
        });
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed();
            }
        });

        // init runs after the adapter is attached so addSlide can notify it; the bar is then
        // refreshed once for all the slides added.
        init(savedInstanceState);
        updateBottomBar();
    }

    /**
     * A left swipe on the last slide cannot move the pager, so it is read from the touches here,
     * before the slides and the pager take them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPager != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mTouchDownX = event.getX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // The swipe counts only on the last slide and only when the finger travels left
                // more than a fifth of the pager width, e.g. more than 216 px on a 1080 px pager;
                // the event is passed on either way.
                boolean onLastPage = mPager.getCurrentItem() == mFragments.size() - 1;
                if (onLastPage && mTouchDownX - event.getX() > mPager.getWidth() / 5f
                        && mLastPageSwipeLeftCallback != null) {
                    mLastPageSwipeLeftCallback.swipeLeftCallback();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Adds the slides (addSlide) and callbacks.
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * Called by the skip button; the base class does nothing more, so closing the screen is left
     * to the subclass.
     */
    public abstract void onSkipPressed();

    public abstract void onDonePressed();

    /**
     * Called after the bottom bar has been updated for the newly selected page.
     */
    public abstract void onSlideChanged();

    public abstract void onNextPressed();

    /**
     * Slides added before onCreate are kept and shown once the adapter is set; after that the
     * adapter is told and the bar rebuilt at once.
     */
    public void addSlide(@NonNull Fragment fragment) {
        mFragments.add(fragment);
        if (mPager != null && mPager.getAdapter() != null) {
            mPager.getAdapter().notifyDataSetChanged();
            updateBottomBar();
        }
    }

    public void setLastPageSwipeLeftCallback(LastPageSwipeLeftCallback callback) {
        mLastPageSwipeLeftCallback = callback;
    }

    private void updateBottomBar() {
        int count = mFragments.size();
        int current = mPager.getCurrentItem();
        // With no slides, current 0 is still at least count - 1 = -1, so the done button shows;
        // with three slides it shows only on slide 2.
        boolean last = current >= count - 1;
        mNextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        mDoneButton.setVisibility(last ? View.VISIBLE : View.GONE);

        mIndicator.removeAllViews();
        // Dots are rebuilt on each call; at density 2 each is 16 px wide with 8 px side margins,
        // giving 16 px gaps.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == current ? Color.parseColor("#0387FF") : Color.parseColor("#CCCCCC"));
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            mIndicator.addView(dot, lp);
        }
    }
}
