/*
 * Shows a three-page physical test record screen with a tab strip and two pickers, one for grade
 * and class and one for school year. initData turns the stored login's rooms and years into label
 * arrays. initView picks the default selection from those arrays and creates the three fragments
 * with the resulting room_id, select_year and grade_id, then ties the tab strip to the pager.
 * Later page changes and confirmed picker choices reach the fragments only as events carrying the
 * current page and the selected ids.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.beans.SelectYearBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.physicaltest.bean.RefreshSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.SelectSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.fragment.PhyscialRecord2Fragment;
import com.lorlaro.healtht.modules.physicaltest.fragment.PhyscialRecord3Fragment;
import com.lorlaro.healtht.modules.physicaltest.fragment.PhyscialRecordAllFragment;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.lorlaro.healtht.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.magicindicator.ViewPagerHelper;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class PhyscialRecordViewPagerActivity extends BaseActivity {

    /**
     * Tab titles in page order; setupViewPager adds the fragments with the same three labels in
     * the same order, so tab index i selects page i.
     */
    private static final String[] CHANNELS = new String[]{"概况分析", "体质指标详情", "学生体质分析"};

    @Bind(R.id.main)
    LinearLayout parent;
    @Bind(R.id.review_viewpager)
    ViewPager reviewViewPager;
    @Bind(R.id.tab_layout)
    MagicIndicator mTablayout;

    /**
     * Fixed-size list over CHANNELS that gives the navigator adapter its count and titles.
     */
    private List<String> mChannelsList = Arrays.asList(CHANNELS);
    /**
     * Grade labels in the iteration order of mRooms' keys; selectedGrade indexes this array, and a
     * label is turned back into a map key when its rooms are looked up.
     */
    private String[] gradeDatas;
    /**
     * School-year names parallel to yearBeanList: semeDatas[i] is yearBeanList.get(i).name, so one
     * index serves both.
     */
    private String[] semeDatas;
    /**
     * Chosen indices into gradeDatas, into the chosen grade's room list and into semeDatas; they
     * seed the wheels when a picker opens again.
     */
    private int selectedGrade = 0;
    private int selectedClass = 0;
    private int selectedSeme = 0;
    private Map<String, ArrayList<RoomBean>> mRooms;
    private List<SelectYearBean> yearBeanList;

    @Bind(R.id.rl_choose_class)
    RelativeLayout rl_choose_class;
    @Bind(R.id.tv_class)
    TextView tv_class;
    @Bind(R.id.rl_choose_seme)
    RelativeLayout rl_choose_seme;
    @Bind(R.id.tv_seme)
    TextView tv_seme;

    /**
     * One popup field shared by both pickers; a new popup is built only when this is null or not
     * showing, so a tap while one is open does nothing.
     */
    SelectPopupWindow recordConditionSelect;

    /**
     * Filter id passed to the fragments at creation and in every refresh event; it stays 0 until
     * initView or the class picker sets it.
     */
    public int room_id ;
    /**
     * Index of the last selected page, sent with refresh events; it is 0 until the first page
     * change.
     */
    int cur_position;

    public int select_year ;
    int grade_id;

    /**
     * Builds the picker labels from the stored login. Each room key is parsed to an int and turned
     * into a grade label, so gradeDatas has one entry per key, for example two keys give a
     * two-element array. If the rooms are null or empty, or there are no years, the matching array
     * stays null and its picker later shows a toast instead of opening.
     */
    @Override
    protected void initData() {
        super.initData();
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = loginInfo.getRooms();
        if (mRooms != null && mRooms.size() > 0) {
            List<Integer> gradeIntegerList = new ArrayList<>();
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                int intGrade = StringUtils.toInt(entry.getKey());
                gradeIntegerList.add(intGrade);
            }
            gradeDatas = new String[gradeIntegerList.size()];
            for (int j = 0; j < gradeIntegerList.size(); j++) {
                String grade = CommonUtils.getGradeByIndex(gradeIntegerList.get(j));
                gradeDatas[j] = grade;
            }
        }

        yearBeanList = loginInfo.getSelect_year();
        if (yearBeanList != null) {
            int size = yearBeanList.size();
            if (size > 0) {
                semeDatas = new String[size];
                for (int i = 0; i < size; i++) {
                    SelectYearBean selectYearBean = yearBeanList.get(i);
                    semeDatas[i] = selectYearBean.name;
                }
            }
        }
    }


    /**
     * Builds the tab strip in adjust mode, with one title per channel and a line indicator, then
     * binds it to the pager with ViewPagerHelper so that page scrolling drives the indicator.
     */
    private void initMagicIndicator() {
        mTablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The colored title is wrapped in a badge container and the wrapper is returned as
                // the title view; auto-cancel is off, so any badge stays after its tab is
                // selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only moves the pager; the pager's own change then moves
                        // the indicator and fires onPageSelected.
                        reviewViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line height, width, corner radius and offset are given in dp and converted to
                // pixels for the current display.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(DisplayUtil.dp2px(PhyscialRecordViewPagerActivity.this, 5));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, reviewViewPager);
    }

    /**
     * Wires both picker rows and the page listener onto the bound views.
     */
    @Override
    protected void initEvent() {
        rl_choose_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });

        rl_choose_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });

        reviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the page so later refresh events name it, and tells the fragments which
                // page is now shown.
                cur_position = position;
                sendEvent(new SelectSportFragmentEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens a single wheel of school-year names that starts at selectedSeme; with no years it only
     * shows a toast.
     */
    private void showSemePop() {
        if (semeDatas != null && semeDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(this);
                String type = "学年";
                recordConditionSelect.addWheelView(type, semeDatas, false, selectedSeme);
                recordConditionSelect.setType("选择学年");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();

                        // The popup stores each wheel's chosen index under its title, here type.
                        // Because the arrays are parallel, choosing index 1 shows semeDatas[1] and
                        // takes select_year from yearBeanList.get(1).year.
                        int semeIndex = (int) recordConditionSelect.getValues().get(type);
                        selectedSeme = semeIndex;
                        tv_seme.setText(semeDatas[selectedSeme]);
                        tv_seme.setTextColor(Color.parseColor("#636363"));
                        select_year = StringUtils.parseInt(yearBeanList.get(selectedSeme).year) ;
                        isRef = true ;
                        // The refresh carries the current page plus all three ids, so room_id and
                        // grade_id keep the values from the last class choice.
                        sendEvent(new RefreshSportFragmentEvent(cur_position, room_id, select_year, grade_id));
                    }
                });

                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });

                recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity whenever the popup closes, whether through
                        // OK, cancel or any other dismissal.
                        setBackgroundAlpha(1.0f);
                    }
                });
            }
        } else {
            Toast.makeText(PhyscialRecordViewPagerActivity.this, "没有学年", Toast.LENGTH_SHORT).show();
        }
    }


    boolean isRef ;

    /**
     * Opens a grade-and-class picker seeded with the last chosen indices, with mRooms supplying
     * each grade's classes; with no grades it only shows a toast.
     */
    private void showClassPop() {
        if (gradeDatas != null && gradeDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(this);
                recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
                recordConditionSelect.setType("选择班级");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        int gradeIndex = (int) recordConditionSelect.getValues().get("年级");
                        selectedGrade = gradeIndex;

                        //根据所选年级查询班级
                        String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        // The label is mapped back to its key, which serves both as grade_id and
                        // as the key for the room list; the lookup finds a list only if this
                        // inverts the label conversion in initData.
                        grade_id = StringUtils.parseInt(currentGradeString);
                        ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);

                        // The class index counts within the chosen grade's rooms, for example
                        // grade index 0 and class index 2 give the label gradeDatas[0] followed by
                        // that grade's third room name.
                        int classIndex = (int) recordConditionSelect.getValues().get("班级");
                        selectedClass = classIndex;
                        String gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
                        tv_class.setText(gradeAndClass);

                        // room_id comes from the chosen room, while select_year keeps its last
                        // value.
                        room_id = StringUtils.parseInt(roomList.get(selectedClass).room_id);
                        isRef = true ;
                        sendEvent(new RefreshSportFragmentEvent(cur_position, room_id, select_year, grade_id));
                    }
                });

                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });

                recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1.0f);
                    }
                });
            }
        } else {
            Toast.makeText(PhyscialRecordViewPagerActivity.this, "没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the alpha of the whole window through its layout params, from 0.0 (fully transparent)
     * to 1.0 (opaque); the params must be written back with setAttributes for the change to take
     * effect.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physcial_record);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Chooses the defaults before the fragments are made, because the fragments receive room_id,
     * select_year and grade_id only at creation. It reads the arrays filled by initData, and if
     * either is null the matching label and ids stay at 0.
     */
    @Override
    protected void initView() {
        super.initView();

        if (semeDatas != null && semeDatas.length > 0) {
            // The default year is the last entry, for example three years give selectedSeme 2.
            selectedSeme = semeDatas.length - 1;
            tv_seme.setText(semeDatas[selectedSeme]);
            tv_seme.setTextColor(Color.parseColor("#636363"));
            select_year = StringUtils.parseInt(yearBeanList.get(selectedSeme).year) ;
        }

        if (gradeDatas != null && gradeDatas.length > 0) {
            // The default class is index 0 in the first grade label's room list, found through the
            // same label-to-key mapping that the class picker uses.
            String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
            grade_id = StringUtils.parseInt(currentGradeString);
            ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
            String gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
            tv_class.setText(gradeAndClass);
            tv_class.setTextColor(Color.parseColor("#636363"));
            room_id = StringUtils.parseInt(roomList.get(selectedClass).room_id);
        }

        // The pager gets its adapter before the tab strip is bound to it.
        setupViewPager(reviewViewPager);
        initMagicIndicator();
    }

    /**
     * All three fragments get the same starting ids, and their order matches CHANNELS.
     */
    private void setupViewPager(ViewPager mViewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(PhyscialRecordAllFragment.newInstance(room_id, select_year, grade_id), "概况分析");
        adapter.addFragment(PhyscialRecord2Fragment.newInstance(room_id, select_year, grade_id), "体质指标详情");
        adapter.addFragment(PhyscialRecord3Fragment.newInstance(room_id, select_year, grade_id), "学生体质分析");
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page's fragment alive while it is off screen
        // instead of rebuilding it.
        mViewPager.setOffscreenPageLimit(3);
    }

}
