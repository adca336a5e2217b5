/*
 * Hosts three physical-record analysis pages in a ViewPager under a tab indicator, and lets the
 * user narrow them by task and by grade and class through bottom popup wheels. The task list,
 * grade names, grade values and rooms per grade arrive through subSetRecordData from a
 * ChangeRecordDataEvent, and the popups read them from there; while they are still null, both
 * pickers only show a toast. Each confirmed choice updates room_id, record_id or grade_id and
 * posts a RefreshSportFragmentEvent carrying the current page index. Paging posts a
 * SelectSportFragmentEvent, and the ids held when initView runs are the ones handed to the three
 * child fragments.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.physicaltest.bean.ChangeRecordDataEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyRecordBean;
import com.lorlaro.healtht.modules.physicaltest.bean.RefreshSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.SelectSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.fragment.PhyscialRecord2Fragment;
import com.lorlaro.healtht.modules.physicaltest.fragment.PhyscialRecord3Fragment;
import com.lorlaro.healtht.modules.physicaltest.fragment.PhyscialRecordAllFragment;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.google.gson.internal.LinkedTreeMap;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PhyscialRecordViewPagerFragment extends BaseFragment {
    @BindView(R.id.main)
    LinearLayout parent;
    @BindView(R.id.review_viewpager)
    ViewPager reviewViewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.rl_choose_class)
    RelativeLayout rl_choose_class;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.rl_choose_seme)
    RelativeLayout rl_choose_seme;
    @BindView(R.id.tv_seme)
    TextView tv_seme;
    /**
     * Grade names in event order; selectedGrade indexes both this array and gradeIDs, so the two
     * must stay the same length and order.
     */
    private String[] gradeDatas;
    private String[] gradeIDs;
    /**
     * Keyed by grade name, so two grades with the same name share one entry, the later put
     * replacing the earlier.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    /**
     * Task names, index-aligned with recordBeans, so selectedSeme picks both the label and the
     * record id.
     */
    private String[] semeDatas;
    private List<PhyRecordBean> recordBeans;
    /**
     * These are wheel positions, not ids; a task change resets the grade and class positions to 0.
     */
    private int selectedGrade = 0;
    private int selectedClass = 0;
    private int selectedSeme = 0;
    /**
     * Tab titles; a title click jumps to the page with the same index, so this order must match
     * the fragment order in setupViewPager.
     */
    private static final String[] CHANNELS = new String[]{"概况分析", "体质指标详情", "学生体质分析"};
    private List<String> mChannelsList = Arrays.asList(CHANNELS);
    /**
     * One popup field serves both pickers; a new instance is built on each open, and while one is
     * showing, another open returns early.
     */
    SelectPopupWindow recordConditionSelect;
    /**
     * Index of the page last selected by the user; it starts at 0 and goes out with every refresh
     * event.
     */
    int cur_position;
    /**
     * Current filter ids for the child fragments; choosing a task resets room_id and grade_id to
     * 0.
     */
    public int room_id = 0;
    public int record_id = 0;
    public int grade_id = 0;

    /**
     * Builds a navigator whose title count follows mChannelsList and binds it to reviewViewPager;
     * initView calls this after setupViewPager has set the adapter.
     */
    private void initMagicIndicator() {
        mTablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator mNavigator = new CommonNavigator(getContext());
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a colour-flipping text view wrapped in a badge container; the
                // final index captured here lets the click select that page.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);

                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4.0f));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                // Sizes are given in dp and converted to pixels for the current screen density.
                indicator.setYOffset(DisplayUtil.dp2px(getContext(), 5));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        mTablayout.setNavigator(mNavigator);
        ViewPagerHelper.bind(mTablayout, reviewViewPager);
    }

    /**
     * Wires the two picker rows and the page listener; only page selection is handled, and the
     * scroll callbacks are left empty.
     */
    @Override
    public void initEvent() {
        // 班级切换
        rl_choose_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onPageSelected(int i) {
                // Remembered so that later refresh events tell the children which page is showing.
                cur_position = i;
                //切换fragment通知data
                sendEvent(new SelectSportFragmentEvent(i));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Opens a single-wheel task picker starting at selectedSeme, or shows a toast when no tasks
     * have arrived yet.
     */
    private void showSemePop() {
        if (semeDatas != null && semeDatas.length > 0) {
            if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
                return;
            }
            recordConditionSelect = new SelectPopupWindow((Activity) getContext());
            recordConditionSelect.addWheelView("任务", semeDatas, false, selectedSeme);
            recordConditionSelect.setType("选择任务");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // getValues is keyed by the label passed to addWheelView, so this key must
                    // match that label exactly.
                    int selectedIndex = (int) recordConditionSelect.getValues().get("任务");
                    // Example: with three tasks and the second one chosen, selectedSeme becomes 1
                    // and record_id becomes the id of recordBeans[1].
                    selectedSeme = selectedIndex;
                    tv_seme.setText(semeDatas[selectedSeme]);
                    tv_seme.setTextColor(Color.parseColor("#636363"));
                    //设置record_id
                    record_id = recordBeans.get(selectedSeme).getId();
                    //清空room_id和grade_id
                    room_id = 0;
                    grade_id = 0;
                    //清空班级
                    mRooms = null;
                    // Together with mRooms above, dropping the grade arrays makes showClassPop
                    // toast until the next ChangeRecordDataEvent, because subSetRecordData
                    // rebuilds them only while mRooms is null.
                    gradeIDs = null;
                    gradeDatas = null;
                    selectedGrade = 0;
                    selectedClass = 0;
                    // Posted with room_id and grade_id both 0 and the page the user is on.
                    sendEvent(new RefreshSportFragmentEvent(cur_position,room_id,record_id,grade_id));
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
                    // Restores full window opacity on any dismissal, whether through OK, cancel or
                    // otherwise.
                    setBackgroundAlpha(1.0f);
                }
            });
        } else {
            Toast.makeText(getContext(), "暂无任务", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a two-level grade and class picker seeded with the current positions and the rooms
     * map; confirming resolves the chosen room and grade.
     */
    private void showClassPop() {

        if (gradeDatas != null && gradeDatas.length > 0) {
            if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
                return;
            }
            recordConditionSelect = new SelectPopupWindow((Activity) getContext());
            recordConditionSelect.addGradeClassInPhy(gradeDatas, selectedGrade, selectedClass, mRooms);
            recordConditionSelect.setType("选择班级");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // The grade position selects the name, which is the key into mRooms, and by
                    // the same index the grade value in gradeIDs.
                    int selectedIndex = (int) recordConditionSelect.getValues().get("年级");
                    selectedGrade = selectedIndex;
                    String gradeName = gradeDatas[selectedGrade];
                    ArrayList<RoomBean> list = mRooms.get(gradeName);
                    int selectedClassIndex = (int) recordConditionSelect.getValues().get("班级");
                    // This local string hides the int field grade_id, which stays unchanged here;
                    // it is parsed only for the event.
                    String grade_id = gradeIDs[selectedGrade];
                    selectedClass = selectedClassIndex;
                    // Example: grade name G and the room named R at selectedClass give the label G
                    // followed directly by R, with no separator.
                    String className = gradeDatas[selectedGrade] + list.get(selectedClass).getName();
                    tv_class.setText(className);
                    // room_id is parsed from the chosen RoomBean's room_id string.
                    room_id = StringUtils.parseInt(list.get(selectedClass).room_id);
                    sendEvent(new RefreshSportFragmentEvent(cur_position,room_id,record_id,StringUtils.parseInt(grade_id)));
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
        } else {
            Toast.makeText((Activity) getContext(), "暂无班级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Changes the alpha of the host activity's window; the attributes read from getAttributes only
     * take effect once passed back through setAttributes.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = this.getBaseActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getBaseActivity().getWindow().setAttributes(layoutParams);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_physcial_record;
    }

    @Override
    public void initData() {
    }

    /**
     * If the data is already present, shows the last task and the current class of the selected
     * grade, then builds the pager with the resulting ids and the tab indicator; otherwise the ids
     * keep their current values.
     */
    @Override
    public void initView() {

        if (semeDatas != null && semeDatas.length > 0) {
            // Example: with four tasks, selectedSeme becomes 3 and record_id is taken from
            // recordBeans[3].
            selectedSeme = semeDatas.length - 1;
            tv_seme.setText(semeDatas[selectedSeme]);
            tv_seme.setTextColor(Color.parseColor("#636363"));
            record_id = recordBeans.get(selectedSeme).getId();
        }
        if (gradeDatas != null && gradeDatas.length > 0) {
            String grade_id = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
            ArrayList<RoomBean> list = mRooms.get(gradeDatas[selectedGrade]);
            String className = this.gradeDatas[selectedGrade] + list.get(selectedClass).getName();
            tv_class.setText(className);
            tv_class.setTextColor(Color.parseColor("#636363"));
            room_id = StringUtils.parseInt(list.get(selectedClass).room_id);
        }

        setupViewPager(reviewViewPager);
        initMagicIndicator();

    }

    /**
     * Adds the three pages in the same order as CHANNELS, each created with the ids current at
     * this moment; later id changes are announced through RefreshSportFragmentEvent.
     */
    private void setupViewPager(ViewPager reviewViewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(PhyscialRecordAllFragment.newInstance(room_id, record_id,grade_id), "概况分析");
        adapter.addFragment(PhyscialRecord2Fragment.newInstance(room_id, record_id,grade_id), "体质指标详情");
        adapter.addFragment(PhyscialRecord3Fragment.newInstance(room_id, record_id,grade_id), "学生体质分析");
        reviewViewPager.setAdapter(adapter);
        // A limit of 3 with only three pages keeps every page alive once created.
        reviewViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Overwrites the three ids from each event, but builds the task list only while recordBeans is
     * null and the grade and room tables only while mRooms is null, so later events update the ids
     * without replacing the choices.
     */
    @Subscribe
    public void subSetRecordData(final ChangeRecordDataEvent event) {
        record_id = StringUtils.parseInt(event.response.getData().getRecord_id());
        room_id = StringUtils.parseInt(event.response.getData().getRoom_id());
        grade_id = StringUtils.parseInt(event.response.getData().getGrade());
        if (recordBeans == null) {
            recordBeans = new ArrayList<>();
            recordBeans.clear();
            // If the event has no records, recordBeans stays an empty list, so this block never
            // runs again, and semeDatas stays as it was.
            if (event.response.getData().getRecord_list() != null && event.response.getData().getRecord_list().size() > 0) {
                recordBeans.addAll(event.response.getData().getRecord_list());
                semeDatas = new String[recordBeans.size()];
                for (int j = 0; j < recordBeans.size(); j++) {
                    semeDatas[j] = (recordBeans.get(j).getName());
                }
                // The label shows the first task here, while initView selects the last.
                tv_seme.setText(semeDatas[0]);
            }
        }

        if (mRooms == null) {
            if (event.response.getData().getTeacher_rooms() != null && event.response.getData().getTeacher_rooms().size() > 0) {
                // gradeDatas and gradeIDs are parallel arrays sized to the teacher-room list;
                // Gson's LinkedTreeMap keeps insertion order.
                gradeDatas = new String[event.response.getData().getTeacher_rooms().size()];
                gradeIDs = new String[event.response.getData().getTeacher_rooms().size()];
                mRooms = new LinkedTreeMap<>();
                for (int i = 0; i < event.response.getData().getTeacher_rooms().size(); i++) {
                    this.gradeDatas[i] = (event.response.getData().getTeacher_rooms().get(i).getName());
                    this.gradeIDs[i] = (event.response.getData().getTeacher_rooms().get(i).getGrade());
                    this.mRooms.put(event.response.getData().getTeacher_rooms().get(i).getName(),
                            event.response.getData().getTeacher_rooms().get(i).getRoom());
                }
                // Labels the class using the retained selectedGrade and selectedClass, which a
                // task change has reset to 0.
                ArrayList<RoomBean> list = mRooms.get(gradeDatas[selectedGrade]);
                String className = gradeDatas[selectedGrade] + list.get(selectedClass).getName();
                tv_class.setText(className);
            }
        }


    }
}
