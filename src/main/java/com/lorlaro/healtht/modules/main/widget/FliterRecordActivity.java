/*
 * Builds a filter screen and sends the chosen filter to FliterGrowUpDetailActivity as a Bundle.
 * The user picks a record type, a subject (music, art or both), up to three nested tag levels and
 * a start and end date. initData reads the tag tree, default years, ids and allowed subject from
 * the incoming bundle, and creates the record adapter and default times that initView then shows.
 * Selections are kept in two places: the isSelected flags of shared LabelBeanNew lists, and the
 * string fields sub_type, type1 to type3 and record_type. The filter button parses those strings
 * to ints. A LocaLabelChangeEvent, received through an Otto @Subscribe handler, resets the tag ids
 * and decides which subject buttons can be pressed.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.TagFlow.FlowLayout1;
import com.lorlaro.healtht.common.views.TagFlow.TagAdapter;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.healtht.event.LocaLabelChangeEvent;
import com.lorlaro.healtht.modules.main.adapter.GrowUpLabelLocaAdapter;
import com.lorlaro.healtht.modules.main.bean.LabelBean;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FliterRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Third-level tags. This is the same list object as the tags of the chosen second-level entry,
     * so inserting the all entry changes the shared tree.
     */
    List<LabelBeanNew> labelBeanNews3;
    private TagAdapter mType3Adapter;
    List<LabelBeanNew> labelBeanNews2;
    private TagAdapter mType2Adapter;
    List<LabelBeanNew> labelBeanNews1;
    private TagAdapter mType1Adapter;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rl_end_day)
    RelativeLayout rl_end_day;
    @Bind(R.id.rl_start_day)
    RelativeLayout rl_start_day;
    @Bind(R.id.gv_recode_type)
    MyGridView gv_recode_type;
    GrowUpLabelLocaAdapter recoderAdapter;
    ArrayList<LabelBean> recoderLabels;
    private String sub_type = "1";          //1为音乐,2为美术,3为全部
    private String record_type = "2";       //1为学生档案,2为出勤记录,3为得分记录,4为考试记录 5为练习 6为题型 7为复习
    @Bind(R.id.text_music)
    TextView text_music;
    @Bind(R.id.text_paint)
    TextView text_paint;
    @Bind(R.id.text_all)
    TextView text_all;

    /**
     * Set only by locaLabelChangeEvent. canSelect reads it to decide whether text_all is restyled
     * as selectable.
     */
    private boolean allCanClick = false;//true为可点击,false为不可点击
    /**
     * Set by the start and end rows before showDatePop. It decides which index fields and month
     * array the popup and setTime use.
     */
    private boolean isStartDay = true;
    /**
     * Month strings for the start and end pickers. setTime replaces the matching array with the
     * picker's getNewMData after each pick.
     */
    private String[] mSDatas;
    private String[] mEDatas;
    /**
     * Index 0 holds the start default year and index 1 the end default year. sYear and eYear are
     * indices into this array.
     */
    private String[] yDatas = new String[2];
    private String sDefaultYear;
    private String eDefaultYear;
    /**
     * These are picker indices, not calendar values, and day indices are zero-based. initData
     * replaces the initial -2 values.
     */
    private int sYear=-2;
    private int sMonth = 0;
    private int sDay = 0;
    /**
     * initData sets these to 1, 7 and 30: the second year, the eighth entry of the end month
     * array, and day index 30, which setTime turns into day 31.
     */
    private int eYear=-2;
    private int eMonth = 0;
    private int eDay = 0;
    /**
     * Dates formed as year-month-day strings. They are shown in the two time views and sent as
     * stime and etime.
     */
    private String sTime;
    private String eTime;

    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_grow_up_filter)
    TextView tv_grow_up_filter;

    @Bind(R.id.ll_1)
    LinearLayout ll_1;
    @Bind(R.id.ll_2)
    LinearLayout ll_2;
    @Bind(R.id.ll_3)
    LinearLayout ll_3;
    @Bind(R.id.ll_lable)
    LinearLayout ll_lable;
    @Bind(R.id.tf_archive_type1)
    TagFlowLayout tf_archive_type1;
    @Bind(R.id.tf_archive_type2)
    TagFlowLayout tf_archive_type2;
    @Bind(R.id.tf_archive_type3)
    TagFlowLayout tf_archive_type3;



    /**
     * Ids of the chosen tag at each level. "0" is the id of the inserted all entry. The filter
     * button runs Integer.parseInt on these, so every id must be a numeric string.
     */
    private String type1 = "0";//专业类型
    private String type2 = "0";//专业类型
    private String type3 = "0";//专业类型
    /**
     * Read from the bundle key "stype". canSelect reacts only to 1 and 2. The other helpers treat
     * 1 as the music side and any other value as the art side.
     */
    private int mCanSelectType;//可选
    private int mStudentId;
    private int mSchoolId;


    @Override
    protected void initView() {
        super.initView();
        // recoderAdapter and the two times are set in initData, so these views show them only if
        // initData has already run.
        gv_recode_type.setAdapter(recoderAdapter);
        tv_start_time.setText(sTime);
        tv_end_time.setText(eTime);

    }

    /**
     * Created in initData and used by all three tag adapters to inflate item views.
     */
    private LayoutInflater mInflater;

    @Override
    protected void initData() {
        super.initData();
        mInflater = LayoutInflater.from(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // This is an unchecked cast. setLable1 reads index 0 for subject 1 and index 1 for subject
        // 2, so an art-only screen needs at least two entries in the list.
        mLabelList = (List<List<LabelBeanNew>>) bundle.getSerializable("data");
        sDefaultYear = bundle.getString("sDefaultYear");
        eDefaultYear = bundle.getString("eDefaultYear");
        mStudentId = bundle.getInt("stu_id");
        mSchoolId = bundle.getInt("sch_id");
        mCanSelectType = bundle.getInt("stype");
        // With no tag data the activity finishes and returns before any time, index or adapter
        // field is set.
        if (mLabelList == null || mLabelList.size() == 0) {
            finish();
            return;
        }

        // A start year Y gives "Y-09-01" and an end year Z gives "Z-08-31". These are the defaults
        // until the picker changes them.
        sTime = sDefaultYear+"-09-01";
        eTime = eDefaultYear+"-08-31";

        yDatas[0] = sDefaultYear;
        yDatas[1] = eDefaultYear;

        mSDatas = getResources().getStringArray(R.array.s_full_month);
        mEDatas = getResources().getStringArray(R.array.e_full_month);

        // The start indices point at the first year, the first month entry and day index 0, which
        // is day 1.
        sYear = 0;
        sMonth = 0;
        sDay = 0;


        eYear = 1;
        eMonth = 7;
        eDay = 30;

        // The list order differs from the ids, for example position 2 has id "6".
        // locaLabelChangeEvent matches event positions to this list order, not to ids. Only the
        // first entry starts selected.
        recoderLabels = new ArrayList<>();
        recoderLabels.add(new LabelBean("学生档案", "1", true));
        recoderLabels.add(new LabelBean("出勤记录", "2", false));
        recoderLabels.add(new LabelBean("题型训练记录", "6", false));
        recoderLabels.add(new LabelBean("考试记录", "4", false));
        recoderLabels.add(new LabelBean("练习记录", "5", false));
        recoderLabels.add(new LabelBean("复习记录", "7", false));
        recoderLabels.add(new LabelBean("得分记录", "3", false));

        // text_all starts disabled because allCanClick is false until an event with position 3 or
        // 4 arrives.
        text_all.setEnabled(false);
        recoderAdapter = new GrowUpLabelLocaAdapter(this, recoderLabels);

        // This must come after recoderAdapter is created, because it builds the first tag row that
        // the screen shows.
        canSelect(mCanSelectType);
    }


    /**
     * Sets sub_type, styles the chosen subject blue, and disables and grays the other subject.
     * text_all is restyled white only when allCanClick is true. It then rebuilds the first tag row
     * from mLabelList index 0 or 1. Any type other than 1 or 2 changes nothing.
     */
    private void canSelect(int type) {
        switch (type) {
            case 1:
                sub_type = "1";

                setBlue(text_music);
                text_paint.setEnabled(false);
                setGray(text_paint);

                if (allCanClick) {
                    setWhite(text_all);
                }
                setLable1(0);
                break;
            case 2:
                sub_type = "2";

                setBlue(text_paint);
                text_music.setEnabled(false);
                setGray(text_music);
                if (allCanClick) {
                    setWhite(text_all);
                }
                setLable1(1);
                break;
        }
    }

    /**
     * Shows the first tag row for one subject and hides rows two and three. If the subject's list
     * is null or empty, all three rows are hidden instead.
     */
    private void setLable1(int position) {
        labelBeanNews1 = mLabelList.get(position);
        if(labelBeanNews1!=null&&labelBeanNews1.size()>0){
            // The list belongs to mLabelList and is changed in place, so checking the first
            // entry's isAll stops a second all entry being added when this runs again.
            if(!labelBeanNews1.get(0).isAll){
                LabelBeanNew labelBeanNew = new LabelBeanNew();
                labelBeanNew.name = "全部";
                labelBeanNew.id = "0";
                labelBeanNew.isAll = true;
                labelBeanNew.isSelected = true;
                labelBeanNews1.add(0,labelBeanNew);
            }
            // All selections are cleared first, so earlier picks in the shared list do not survive
            // a rebuild. Only the all entry at index 0 ends up selected.
            for (LabelBeanNew labelBeanNew:labelBeanNews1){
                labelBeanNew.isSelected = false;
            }
            labelBeanNews1.get(0).isSelected=true;

            // getView inflates each tag without attaching it to the parent. The width comes from
            // setTagViewPadding, and the isSelected flag chooses a checked or unchecked background
            // and text colour.
            mType1Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews1) {
                @Override
                public View getView(FlowLayout1 parent, int position, LabelBeanNew o) {
                    View rootView = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type1, false);
                    LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                    TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                    setTagViewPadding(tv_grwo,o.name.length());
                    tv_grwo.setText(o.name);
                    if (o.isSelected) {
                        ll_grow.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable.border_item_checked));
                        tv_grwo.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.white));
                    } else {
                        ll_grow.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable.border_item_no_checked));
                        tv_grwo.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.blue_grow_deep));
                    }
                    return rootView;
                }
            };
            tf_archive_type1.setAdapter(mType1Adapter);
            tf_archive_type1.setVisibility(View.VISIBLE);
            ll_1.setVisibility(View.VISIBLE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        }else {
            tf_archive_type1.setVisibility(View.GONE);
            ll_1.setVisibility(View.GONE);
            tf_archive_type2.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            tf_archive_type3.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        // Both date rows set isStartDay before showing the popup, because setTime reads it later
        // to decide which date to update.
        rl_start_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDay = true;
                showDatePop();
            }
        });

        rl_end_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDay = false;
                showDatePop();
            }
        });

        text_music.setOnClickListener(this);
        text_paint.setOnClickListener(this);
        text_all.setOnClickListener(this);

        tv_grow_up_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If several labels are flagged, the last one in list order wins. If none is
                // flagged, record_type keeps its previous value.
                for (LabelBean recoderLabel : recoderLabels) {
                    if (recoderLabel.isSelected) {
                        record_type = recoderLabel.id;
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putInt("stu_id", mStudentId);
                bundle.putInt("sch_id", mSchoolId);
                // Each string field is parsed with Integer.parseInt here, so each must hold digits
                // or the click throws.
                bundle.putInt("record_type", Integer.parseInt(record_type));
                bundle.putInt("sub_type", Integer.parseInt(sub_type));
                bundle.putInt("academic_type", Integer.parseInt(type1));
                bundle.putInt("tag_type", Integer.parseInt(type2));
                bundle.putInt("type3", Integer.parseInt(type3));
                bundle.putString("stime", sTime);
                bundle.putString("etime",eTime);
                toActivity(FliterGrowUpDetailActivity.class,bundle);
            }
        });
        // The first level works as single selection. Tapping the tag that is already selected does
        // nothing. Any other tap sets type1 and resets type2 and type3 to "0", because the lower
        // rows are rebuilt or hidden.
        tf_archive_type1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int postion) {
                if(labelBeanNews1.get(postion).isSelected){
                    return;
                }

                for (LabelBeanNew labelBeanNew:labelBeanNews1){
                    labelBeanNew.isSelected = false;
                }
                labelBeanNews1.get(postion).isSelected=true;
                mType1Adapter.notifyDataChanged();
                type1 = labelBeanNews1.get(postion).id;
                type2 = "0";
                type3 = "0";
                // Choosing the all entry hides the lower rows, since it has no child tags.
                if(labelBeanNews1.get(postion).isAll){
                    tf_archive_type2.setVisibility(View.GONE);
                    ll_2.setVisibility(View.GONE);
                    tf_archive_type3.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                }else {
                    // Child tags become the second row, with an all entry inserted once and
                    // selected. If the tag has no children, rows two and three are hidden.
                    if(labelBeanNews1.get(postion).tags!=null&&labelBeanNews1.get(postion).tags.size()>0){
                        labelBeanNews2 = labelBeanNews1.get(postion).tags;
                        if (!labelBeanNews2.get(0).isAll){
                            LabelBeanNew labelBeanNew = new LabelBeanNew();
                            labelBeanNew.name = "全部";
                            labelBeanNew.isAll = true;
                            labelBeanNew.id = "0";
                            labelBeanNew.isSelected = true;
                            labelBeanNews2.add(0,labelBeanNew);
                        }
                        for (LabelBeanNew labelBeanNew:labelBeanNews2){
                            labelBeanNew.isSelected = false;
                        }
                        labelBeanNews2.get(0).isSelected = true;
                        mType2Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews2) {
                            @Override
                            public View getView(FlowLayout1 parent, int position, LabelBeanNew o) {
                                View rootView = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type2, false);
                                 LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                                TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                                setTagViewPadding(tv_grwo,o.name.length());
                                tv_grwo.setText(o.name);
                                if (o.isSelected) {
                                    ll_grow.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable.border_item_checked));
                                    tv_grwo.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.white));
                                } else {
                                    ll_grow.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable.border_item_no_checked));
                                    tv_grwo.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.blue_grow_deep));
                                }
                                return rootView;
                            }
                        };
                        tf_archive_type2.setAdapter(mType2Adapter);
                        tf_archive_type2.setVisibility(View.VISIBLE);
                        ll_2.setVisibility(View.VISIBLE);
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    }else {
                        tf_archive_type2.setVisibility(View.GONE);
                        ll_2.setVisibility(View.GONE);
                        tf_archive_type3.setVisibility(View.GONE);
                        ll_3.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Same single-selection flow one level down. It sets type2, resets type3 to "0", and
        // builds or hides the third row from the chosen tag's children.
        tf_archive_type2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(final int position) {
                if(labelBeanNews2.get(position).isSelected){
                    return;
                }
                for (LabelBeanNew labelBeanNew:labelBeanNews2){
                    labelBeanNew.isSelected = false;
                }
                labelBeanNews2.get(position).isSelected=true;
                mType2Adapter.notifyDataChanged();
                type2 = labelBeanNews2.get(position).id;
                type3 = "0";
                 if (labelBeanNews2.get(position).isAll){//是全部
                     tf_archive_type3.setVisibility(View.GONE);
                     ll_3.setVisibility(View.GONE);
                 }else {
                     if (labelBeanNews2.get(position).tags!=null&&labelBeanNews2.get(position).tags.size()>0){
                         labelBeanNews3 = labelBeanNews2.get(position).tags;
                         LabelBeanNew labelBeanNew = new LabelBeanNew();
                         if(!labelBeanNews3.get(0).isAll){
                             labelBeanNew.name = "全部";
                             labelBeanNew.isAll = true;
                             labelBeanNew.id = "0";
                             labelBeanNew.isSelected = true;
                             labelBeanNews3.add(0,labelBeanNew);
                         }
                         for (LabelBeanNew labelBeanNew1:labelBeanNews3){
                             labelBeanNew1.isSelected = false;
                         }
                        labelBeanNews3.get(0).isSelected=true;
                         mType3Adapter = new TagAdapter<LabelBeanNew>(labelBeanNews3) {
                             @Override
                             public View getView(FlowLayout1 parent, int position, LabelBeanNew o) {
                                 View rootView = mInflater.inflate(R.layout.item_grow_up_label, tf_archive_type3, false);
                                 LinearLayout ll_grow = (LinearLayout) rootView.findViewById(R.id.item_ll_grow_up_bg);
                                 TextView tv_grwo = (TextView) rootView.findViewById(R.id.item_tv_label);
                                 setTagViewPadding(tv_grwo,o.name.length());
                                 tv_grwo.setText(o.name);
                                 if (o.isSelected) {
                                     ll_grow.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable.border_item_checked));
                                     tv_grwo.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.white));
                                 } else {
                                     ll_grow.setBackground(ContextCompat.getDrawable(FliterRecordActivity.this, R.drawable.border_item_no_checked));
                                     tv_grwo.setTextColor(ContextCompat.getColor(FliterRecordActivity.this, R.color.blue_grow_deep));
                                 }
                                 return rootView;
                             }
                         };
                         tf_archive_type3.setAdapter(mType3Adapter);
                         tf_archive_type3.setVisibility(View.VISIBLE);
                         ll_3.setVisibility(View.VISIBLE);
                     }else {
                         tf_archive_type3.setVisibility(View.GONE);
                         ll_3.setVisibility(View.GONE);
                     }
                 }
            }
        });
        // The third level has no children, so a pick only records type3 after moving the selection
        // flag.
        tf_archive_type3.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                if(labelBeanNews3.get(position).isSelected){
                    return;
                }
                for (LabelBeanNew labelBeanNew:labelBeanNews3){
                    labelBeanNew.isSelected = false;
                }
                labelBeanNews3.get(position).isSelected=true;
                mType3Adapter.notifyDataChanged();
                type3 = labelBeanNews3.get(position).id;
            }
        });
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_filter);
    }

    @Override
    public void initPresenter() {

    }

    SelectPopupWindow attenConditionSelect;

    /**
     * A new popup is built only when none is showing, so taps while it is open are ignored. The
     * picker opens at the stored indices for the start or end date.
     */
    private void showDatePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.setType("选择时间");
            if (isStartDay) {
                attenConditionSelect.addYMDBySemester(this, yDatas, mSDatas, sYear, sMonth, sDay);
            } else {
                attenConditionSelect.addYMDBySemester(this, yDatas, mEDatas, eYear, eMonth, eDay);
            }
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {

                    attenConditionSelect.dismiss();
                    // The values map is unboxed with an int cast, so each of the three keys must
                    // hold an Integer.
                    int yearIndex = (int) attenConditionSelect.getValues().get("年");
                    int monthIndex = (int) attenConditionSelect.getValues().get("月");
                    int dayIndex = (int) attenConditionSelect.getValues().get("日");
                    setTime(yearIndex, monthIndex, dayIndex);
                }
            });

            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            // Restores full window opacity whenever the popup closes, whether by OK, by cancel or
            // otherwise.
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });

            // The popup is anchored to the root parent view at the bottom, centred horizontally.
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        }
    }

    private void setTime(int yearIndex, int monthIndex, int dayIndex) {
        // Turns the zero-based day index into a two-digit day. Index 4 becomes "05" and index 30
        // becomes "31".
        String realDay = String.valueOf(dayIndex+1);
        if (realDay.length() == 1) {
            realDay = "0" + realDay;
        }

        if (isStartDay) {
            // The picker's month array replaces mSDatas before indexing, so monthIndex is read
            // against the same array the picker showed.
            mSDatas = attenConditionSelect.getNewMData();
            String dateSelect = yDatas[yearIndex] + "-" + mSDatas[monthIndex] + "-" + realDay;

            // The indices are stored even if the date is rejected below, so the picker reopens at
            // the rejected choice.
            this.sYear = yearIndex;
            this.sMonth = monthIndex;
            this.sDay = dayIndex;
            Long sLong = CommonUtils.parseDateStringToTamps(dateSelect);
            // A start date later than eTime is rejected with a toast and sTime stays unchanged. An
            // equal date is accepted.
            if (sLong > CommonUtils.parseDateStringToTamps(eTime)) {
                Toast.makeText(this, "当前时间不合法", Toast.LENGTH_SHORT).show();
            } else {
                sTime = dateSelect;
                tv_start_time.setText(sTime);
            }
        } else {
            mEDatas = attenConditionSelect.getNewMData();
            String dateSelect = yDatas[yearIndex] + "-" + mEDatas[monthIndex] + "-" + realDay;
            this.eYear = yearIndex;
            this.eMonth = monthIndex;
            this.eDay = dayIndex;
            Long eLong = CommonUtils.parseDateStringToTamps(dateSelect);
            // An end date earlier than sTime is rejected in the same way. An end date equal to
            // sTime is allowed.
            if (eLong < CommonUtils.parseDateStringToTamps(sTime)) {
                Toast.makeText(this, "当前时间不合法", Toast.LENGTH_SHORT).show();
            } else {
                eTime = dateSelect;
                tv_end_time.setText(eTime);
            }
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the whole window's alpha. A value of 1f is fully opaque, which is what the
        // popup's dismiss listener sets.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The all button sets sub_type to "3". It keeps the allowed subject white and
            // clickable-looking and the other subject gray, based on mCanSelectType.
            case R.id.text_all:

               sub_type = "3";
                setBlue(text_all);
                if(mCanSelectType==1){
                    setWhite(text_music);
                    setGray(text_paint);
                }else {
                    setWhite(text_paint);
                    setGray(text_music);
                }

                break;
            case R.id.text_music:
                // canSelect runs only when the subject actually changes, so tapping the current
                // subject does not rebuild the tag rows or clear tag selections.
                if (!this.sub_type.equals("1")) {
                    canSelect(1);
                }
                break;
            case R.id.text_paint:
                if (!this.sub_type.equals("2")) {
                    canSelect(2);
                }
                break;
        }
    }

    /**
     * 只有音乐或者美术
     */
    private void selectedMusicOrArt() {
        // Only the allowed subject is enabled and selected. The tag rows are rebuilt for it from
        // mLabelList.
        if (mCanSelectType == 1) {
            sub_type = "1";
            text_music.setEnabled(true);
            text_paint.setEnabled(false);
            setBlue(text_music);
            setGray(text_paint);
            setLable1(0);
        } else {
            sub_type = "2";
            text_music.setEnabled(false);
            text_paint.setEnabled(true);
            setBlue(text_paint);
            setGray(text_music);
            setLable1(1);
        }
    }

    /**
     * 都可以选的
     */
    private void selectedMusicAllCan() {
        // Like selectedMusicOrArt, but text_all is also enabled and styled white so both subjects
        // can be chosen together.
        if (mCanSelectType == 1) {
            sub_type = "1";
            text_music.setEnabled(true);
            text_paint.setEnabled(false);
            text_all.setEnabled(true);
            setBlue(text_music);
            setGray(text_paint);
            setWhite(text_all);
            setLable1(0);
        } else {
            sub_type = "2";
            text_music.setEnabled(false);
            text_paint.setEnabled(true);
            text_all.setEnabled(true);
            setGray(text_music);
            setBlue(text_paint);
            setWhite(text_all);
            setLable1(1);
        }


    }

    /**
     * 都不能选的
     */
    private void selectedMusicAllNot() {
        // Does not call setLable1, so the tag rows keep whatever they showed before, and text_all
        // is disabled and gray.
        if (mCanSelectType == 1) {
            sub_type = "1";
            text_music.setEnabled(true);
            text_paint.setEnabled(false);
            text_all.setEnabled(false);
            setBlue(text_music);
            setGray(text_paint);
            setGray(text_all);

        } else {
            sub_type = "2";
            text_music.setEnabled(false);
            text_paint.setEnabled(true);
            text_all.setEnabled(false);
            setBlue(text_paint);
            setGray(text_music);
            setGray(text_all);
        }
    }

    public void setBlue(TextView view) {
        // The checked drawable, white text and 8dp vertical padding with no horizontal padding.
        // setWhite and setGray differ only in drawable and colour.
        view.setBackgroundResource(R.drawable.border_item_checked);
        view.setTextColor(Color.parseColor("#FFFFFF"));
        view.setPadding(0, DisplayUtil.dp2px(this, 8), 0, DisplayUtil.dp2px(this, 8));
    }

    public void setWhite(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_no_checked);
        view.setTextColor(Color.parseColor("#446BEC"));
        view.setPadding(0, DisplayUtil.dp2px(this, 8), 0, DisplayUtil.dp2px(this, 8));
    }

    public void setGray(TextView view) {
        view.setBackgroundResource(R.drawable.border_item_not_check);
        view.setTextColor(Color.parseColor("#808080"));
        view.setPadding(0, DisplayUtil.dp2px(this, 8), 0, DisplayUtil.dp2px(this, 8));
    }

    /**
     * 记录类型改变,重置筛选条件
     * @param event
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void locaLabelChangeEvent(LocaLabelChangeEvent event) {
        // Any change of record type resets all three tag ids to "0". Only the list entry at
        // event.positon stays selected.
        type1 = "0";
        type2 = "0";
        type3 = "0";
         List<LabelBean> list = recoderAdapter.getList();
        for (int i = 0; i < list.size(); i++){
            if(event.positon==i){
                list.get(i).setSelected(true);
            }else {
                list.get(i).setSelected(false);
            }
        }

        recoderAdapter.notifyDataSetChanged();
        // Positions follow the initData list order. Only position 0 shows the tag label area.
        // Positions 3 and 4 allow the combined subject, and position 6 disables it.
        switch (event.positon){
            case 0://学生档案
                allCanClick = false;
                 text_all.setEnabled(false);
                setGray(text_all);

                ll_lable.setVisibility(View.VISIBLE);
                selectedMusicOrArt();
                break;
            case 1://出勤记录
            case 2://题型训练记录
            case 5://复习记录
                allCanClick = false;
                text_all.setEnabled(false);
                setGray(text_all);

                ll_lable.setVisibility(View.GONE);
                selectedMusicOrArt();
                break;
            case 3:
            case 4:
                allCanClick = true;
                selectedMusicAllCan();
                ll_lable.setVisibility(View.GONE);
                break;
            case 6:
                selectedMusicAllNot();
                ll_lable.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * One tag tree per subject. Each entry's tags hold the second level, and their tags hold the
     * third. The all entries are inserted into these lists in place.
     */
    private List<List<LabelBeanNew>> mLabelList;


    public void setTagViewPadding(TextView view,int lenght){
        // Only labels of four characters or fewer get a fixed 75dp width. For example, a
        // three-character name gets 75dp, and a five-character name keeps the layout's own width.
        if(lenght<=4){
            view.getLayoutParams().width=DisplayUtil.dp2px(this,75);
        }
    }
}
