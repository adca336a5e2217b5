/*
 * Shows warning-level grades as a dialog of swipeable pages. setmChannelsList stores the grade
 * list and the warning type. onCreateView sizes and styles the dialog window, and initView builds
 * one WarningLevelFragment per grade in a ViewPager, with a matching tab strip whose titles are
 * the grade names. The list has to be set before the view is built, because both the pager and the
 * tab count read it, and tapping the dismiss text closes the dialog.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.magicindicator.ViewPagerHelper;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.healtht.modules.main.bean.WarningLevelGradeBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class WarningLevelFragmentDialog extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Grades to show, one page and one tab each; index i in the list is both page i and tab i.
     */
    List<WarningLevelGradeBean> mChannelsList;
    /**
     * Passed unchanged to every page created in setupViewPager.
     */
    int warning_type;

    /**
     * Must run before the view is built, because setupViewPager loops over the list with no null
     * check.
     */
    public void setmChannelsList(List<WarningLevelGradeBean> mChannelsList, int warning_type) {
        this.mChannelsList = mChannelsList;
        this.warning_type = warning_type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去头
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The no-title feature has to be requested before the dialog's content is added, which is
        // why this runs ahead of super.onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //dialog进入、退出效果
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        // The decor padding of space_30 on the left and right keeps the content off the screen
        // edges when the width is MATCH_PARENT.
        Window dialogWindow = getDialog().getWindow();
        //减去左右边距
        dialogWindow.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        new DisplayUtil(getContext());
        int widthInDp = DisplayUtil.getWidthInDp(getContext());
        // LayoutParams.width is in pixels, so a 1024dp-wide tablet gets a 540px dialog, while a
        // 400dp phone falls through to MATCH_PARENT, the full width less the side padding set
        // above.
        if (widthInDp >= 800) {
            lp.width = 540;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writes the changed width and height back to the window so they take effect.
        dialogWindow.setAttributes(lp);

        // The window is configured first, and inflating the content is left to the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_warning_level;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setupViewPager(view_pager);
        initMagicIndicator();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        for (WarningLevelGradeBean bean : mChannelsList) {
            WarningLevelFragment warningLevelFragment = WarningLevelFragment.newInstance(bean,warning_type);
            // The page title is left empty because the visible tab text comes from the navigator
            // adapter.
            mAdapter.addFragment(warningLevelFragment, "");
        }

        viewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so with four or fewer
        // grades no page is rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initEvent() {

    }

    private void initMagicIndicator() {
        indicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the bar's full width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs rather than an exception.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index).grade_name);
                simplePagerTitleView.setNormalColor(Color.parseColor("#505050"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because index is final, each listener captures its own tab's position,
                        // and tapping a title jumps the pager to the same page.
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Links pager scrolling and page changes to the indicator so the underline follows swipes.
        ViewPagerHelper.bind(indicator, view_pager);
    }

    @OnClick({R.id.tv_dismiss})
    public void click(View view) {
        // Only the dismiss text is wired to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
        }
    }

}
