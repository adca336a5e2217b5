/*
 * Shows a four-page health index screen driven by the "bundle" extra of the launching intent.
 * initData reads the ids and title and builds the tab list. initView creates the page fragments
 * from those ids and then attaches a custom tab strip to the pager. initEvent wires the report
 * button and tracks the selected page in cur_position, which decides whether the button shows and
 * which record dialog it opens. record_id and sports_record_id start from the intent but are
 * overwritten by refresh events from the bus, so the dialogs receive the latest ids while the
 * fragments keep the ids they were created with.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.magicindicator.ViewPagerHelper;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.healtht.common.views.DialogHealthExponentRecordFragment;
import com.lorlaro.healtht.common.views.DialogSportExponentRecordFragment;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.event.HealthExponentViewPagerEvent;
import com.lorlaro.healtht.event.RefreshHealthExponentEvent;
import com.lorlaro.healtht.event.RefreshSportExponentEvent;
import com.lorlaro.healtht.modules.health.bean.TabBean;
import com.lorlaro.healtht.modules.health.fragment.HealthExponentAllFragment;
import com.lorlaro.healtht.modules.health.fragment.HealthExponentAnalyzeFragment;
import com.lorlaro.healtht.modules.health.fragment.PhyscialExponentFragment;
import com.lorlaro.healtht.modules.health.fragment.ShiliExponentAnalyzeFragment;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthExponentDetailViewPagerActivity extends BaseActivity {


    @BindView(R.id.review_viewpager)
    ViewPager reviewViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    /**
     * Tab labels and icons in page order; entry i must match page i added in setupViewPager,
     * because a title click calls setCurrentItem with the same index.
     */
    private List<TabBean> mChannelsList;
    private CommonNavigator commonNavigator;
    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    /**
     * Index of the selected page, written only by onPageSelected; it is 0 until the first page
     * change, so a report tap before any page change does nothing.
     */
    int cur_position;
    /**
     * Created on the first matching report tap and reused afterwards, so later taps reshow the
     * same instance with a fresh position and record id.
     */
    private DialogHealthExponentRecordFragment dialogHealthExponentRecordFragment;
    private DialogSportExponentRecordFragment dialogSportExponentRecordFragment;
    String className;
    /**
     * Start from the launching bundle, where a missing key gives 0, and are replaced by the
     * refresh subscribers at the end of the class.
     */
    int sports_record_id;
    int room_id;
    int record_id;

    @Override
    protected void initData() {
        super.initData();
        // Each line repeats getBundleExtra; if the "bundle" extra is absent these calls throw a
        // NullPointerException.
        sports_record_id = getIntent().getBundleExtra("bundle").getInt("sports_record_id",0);
        room_id = getIntent().getBundleExtra("bundle").getInt("room_id");
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        className = getIntent().getBundleExtra("bundle").getString("className");
        // Four entries, in the same order as the four fragments added in setupViewPager.
        mChannelsList = new ArrayList<>();
        mChannelsList.add(new TabBean("总览", R.mipmap.image_tab_zonglan));
        mChannelsList.add(new TabBean("健康分析", R.mipmap.image_tab_fenxi));
        mChannelsList.add(new TabBean("视力分析", R.mipmap.image_tab_shili));
        mChannelsList.add(new TabBean("体质分析", R.mipmap.image_tizhifenxi));
    }

    /**
     * Builds the tab strip: each tab is a custom title view whose text shrinks and whose icon
     * fades in while its page is left, and the reverse while it is entered. initView calls this
     * after setupViewPager, so the pager already has its adapter when it is bound to the strip.
     */
    private void initMagicIndicator() {
        mTablayout.setBackgroundColor(Color.parseColor("#408CFF"));
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four tabs across the strip width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(HealthExponentDetailViewPagerActivity.this);
                // The first tab uses its own layout; both layouts need iv_type, fl_bg and tv_type,
                // which are looked up below.
                if (index == 0)
                    commonPagerTitleView.setContentView(R.layout.tab_health_center);
                else
                    commonPagerTitleView.setContentView(R.layout.tab_health);
                // Tapping a title moves the pager to the same index; the title styling then
                // follows from the change listener below.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reviewViewPager.setCurrentItem(index);
                    }
                });
                final ImageView titleImg = commonPagerTitleView.findViewById(R.id.iv_type);
                final FrameLayout layout = (FrameLayout) commonPagerTitleView.findViewById(R.id.fl_bg);
                titleImg.setImageResource(mChannelsList.get(index).res);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.tv_type);
                titleText.setText(mChannelsList.get(index).name);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                        titleImg.setAlpha(0f);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#90ffffff"));
                        titleImg.setAlpha(1f);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // As the page scrolls away, at leavePercent 0.5 the text scales to 1 - 0.5
                        // * 0.3 = 0.85 and the icon alpha becomes 0.5.
                        titleText.setScaleX(1 - leavePercent * 0.3f);
                        titleText.setScaleY(1 - leavePercent * 0.3f);
                        titleImg.setAlpha(leavePercent * 1f);
                        // Tab 0 shifts its text by up to 10dp, the others by up to 5dp; at
                        // leavePercent 0.5 the left margin is half of that.
                        int dp10 = index == 0 ? DisplayUtil.dp2px(HealthExponentDetailViewPagerActivity.this, 10) :
                                DisplayUtil.dp2px(HealthExponentDetailViewPagerActivity.this, 5);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                        layoutParams.leftMargin = (int) (dp10 * leavePercent);
                        // Changing leftMargin on the existing params takes effect only after
                        // requestLayout.
                        titleText.requestLayout();
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // Mirror of onLeave: at enterPercent 0 the text is at 0.7 scale with full
                        // margin and an opaque icon; at 1 it is back to scale 1.0, margin 0 and
                        // icon alpha 0.
                        titleText.setScaleX(0.7f + 0.3f * enterPercent);
                        titleText.setScaleY(0.7f + 0.3f * enterPercent);
                        titleImg.setAlpha(1f - enterPercent * 1f);
                        int dp10 = index == 0 ? DisplayUtil.dp2px(HealthExponentDetailViewPagerActivity.this, 10) :
                                DisplayUtil.dp2px(HealthExponentDetailViewPagerActivity.this, 5);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                        layoutParams.leftMargin = (int) (dp10 * (1.0 - enterPercent));
                        titleText.requestLayout();
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab is shown only by its title styling.
                return null;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Binding forwards pager scrolls and selections to the strip, which drives the onLeave,
        // onEnter, onSelected and onDeselected callbacks above.
        ViewPagerHelper.bind(mTablayout, reviewViewPager);
    }

    @Override
    protected void initEvent() {
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages 1 and 2 share the health record dialog, page 3 uses the sport record
                // dialog with sports_record_id, and page 0 does nothing.
                if (cur_position == 1 || cur_position == 2) {
                    if(null == dialogHealthExponentRecordFragment){
                        dialogHealthExponentRecordFragment = DialogHealthExponentRecordFragment.newInstance();
                    }
                    // Only the health dialog path records a usage count before showing.
                    CommonUtils.getCountByUmeng(HealthExponentDetailViewPagerActivity.this, UMengType.TouchHealthIndexOverTheYears);
                    // Position and record id are set on every tap, so a record id changed by a
                    // refresh event reaches the reused dialog.
                    dialogHealthExponentRecordFragment.setCur_position(cur_position);
                    dialogHealthExponentRecordFragment.setCur_record_id(record_id);
                    // The two dialogs use different tags, "record" and "sport_record", and both
                    // are shown through the inherited fragmentManager.
                    DialogHelp.showSpecifiedFragmentDialog(dialogHealthExponentRecordFragment, fragmentManager, "record");
                } else if (cur_position == 3) {
                    if(null == dialogSportExponentRecordFragment){
                        dialogSportExponentRecordFragment = DialogSportExponentRecordFragment.newInstance();
                    }
                    dialogSportExponentRecordFragment.setCur_position(cur_position);
                    dialogSportExponentRecordFragment.setCur_record_id(sports_record_id);
                    DialogHelp.showSpecifiedFragmentDialog(dialogSportExponentRecordFragment, fragmentManager, "sport_record");
                }
            }
        });

        reviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps cur_position in step with the visible page so the report button opens the
                // matching dialog.
                cur_position = position;
                if (cur_position == 0) {
                    tv_report.setVisibility(View.GONE);
                } else if (cur_position == 1 || cur_position == 2) {
                    tv_report.setVisibility(View.VISIBLE);
                    tv_report.setText("健康报告");
                } else if (cur_position == 3) {
                    tv_report.setVisibility(View.VISIBLE);
                    tv_report.setText("体质报告");
                }

                // Posted for every selection, page 0 included, carrying the new page index.
                sendEvent(new HealthExponentViewPagerEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_health_exponent);
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar.setBackgroundColor(Color.parseColor("#408CFF"));
        // Uses className and the ids read in initData, so initData has to run before initView.
        toolbar_title.setText(className);
        setupViewPager(reviewViewPager);
        initMagicIndicator();
    }

    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(HealthExponentAllFragment.newInstance(room_id,record_id,sports_record_id), "总览");
        adapter.addFragment(HealthExponentAnalyzeFragment.newInstance(room_id,record_id,sports_record_id), "健康分析");
        adapter.addFragment(ShiliExponentAnalyzeFragment.newInstance(room_id,record_id,sports_record_id), "视力分析");
        // The fourth page takes only room_id and sports_record_id, not record_id.
        adapter.addFragment(PhyscialExponentFragment.newInstance(room_id,sports_record_id), "体质分析");
        viewPager.setAdapter(adapter);
        // A limit of 5 is above the four pages, so every page stays loaded once created.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Called by the Otto bus when a RefreshHealthExponentEvent is posted and this activity is
     * registered; the new id is used by the next health report tap, not by the fragments already
     * built.
     */
    @Subscribe
    public void subRefreshHealthExponentEvent(final RefreshHealthExponentEvent event) {
       record_id = event.record_id;
    }

    @Subscribe
    public void subRefreshSportExponentEvent(final RefreshSportExponentEvent event) {
        // Same as above for the sport dialog; PhyscialExponentFragment keeps the id it was created
        // with.
        sports_record_id = event.record_id;
    }
}
