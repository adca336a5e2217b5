/*
 * Lets the user pick an academic year, an exercise state, an exercise type and a grade, then opens
 * the filter-result screen with those choices. initData builds ten year labels and three label
 * lists whose string ids hold the numeric codes, initView attaches each list to its grid, and
 * initEvent wires the taps. Each grid acts as a single choice: tapping an unselected label marks
 * it as the only selected one and copies its parsed id into the matching selected field. The year
 * comes from a wheel popup whose confirmation updates indexSeme, the shown label and selectedSeme;
 * the four values are read only when the filter button is tapped.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.main.adapter.FilterLocaAdapter;
import com.lorlaro.healtht.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LayoutedHomeworkFilterActivity extends BaseActivity {

    @Bind(R.id.parent)
    View parent;

    @Bind(R.id.rl_homeworded_filter_time)
    RelativeLayout rl_homeworded_filter_time;

    @Bind(R.id.tv_homeworded_filter_time)
    TextView tv_homeworded_filter_time;

    @Bind(R.id.gv_homeworked_state)
    MyGridView gv_homeworked_state;

    @Bind(R.id.gv_homeworked_type)
    MyGridView gv_homeworked_type;

    @Bind(R.id.gv_homeworked_grade)
    MyGridView gv_homeworked_grade;

    @Bind(R.id.tv_homeworked_filter)
    TextView tv_homeworked_filter;

    /**
     * Each adapter owns the label list its grid shows; the click handlers change the selected
     * flags in that list in place and then refresh the adapter.
     */
    FilterLocaAdapter stateAdapter;
    FilterLocaAdapter typeAdapter;
    FilterLocaAdapter gradeAdapter;
    /**
     * Kept so that a tap while the popup is already showing does not open a second one.
     */
    SelectPopupWindow attenConditionSelect;

    /**
     * Ten labels built in initData, newest first; index 0 is the year starting in the current
     * calendar year.
     */
    private String[] semeDatas;
    /**
     * Position in semeDatas of the confirmed year, also used as the wheel's starting position.
     */
    private int indexSeme = 0;


    private String selectedSeme; // 选中的学年
    private int selectedState = 0; // 选中的练习状态：0 全部，1 进行中，2 已完成，3 已结束
    private int selectedType = 0; // 选中的练习类型：0 全部，1 日常练习，2 周练习
    private int selectedGrade = 0; // 选中的练习年级：0 全部，1 一年级 ，2 二年级。。。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar c = Calendar.getInstance();
        //年
        int currentYear = c.get(Calendar.YEAR);
        semeDatas = new String[10];
        // For current year Y, entry i reads "(Y−i)-(Y−i+1)" followed by the 学年 suffix, so entry 0
        // spans Y to Y+1 and entry 9 spans Y−9 to Y−8.
        for (int i = 0;i<10;i++){
            String yString =String.valueOf(currentYear - i)+"-"+String.valueOf(currentYear - i+1);
            semeDatas[i] = yString+"学年";
        }
        // Writes to a bound view, so the views must already be bound when initData runs.
        tv_homeworded_filter_time.setText(semeDatas[indexSeme]);
        // Splitting on "学" keeps only the year span, so "Y-(Y+1)学年" gives "Y-(Y+1)", the form sent
        // under "date".
        selectedSeme = semeDatas[indexSeme].split("学")[0];
        List<LabelBean> stateLabels = new ArrayList<>();
        // Ids are parsed to ints on tap, so they must stay numeric; the first label starts
        // selected to match the zero defaults of the selected fields.
        stateLabels.add(new LabelBean("全部","0",true));

        stateLabels.add(new LabelBean("进行中","1",false));
        stateLabels.add(new LabelBean("已完成","2",false));
        stateLabels.add(new LabelBean("已结束","3",false));

        stateAdapter = new FilterLocaAdapter(this,stateLabels);

        List<LabelBean> typeLabels = new ArrayList<>();
        typeLabels.add(new LabelBean("全部","0",true));

        typeLabels.add(new LabelBean("日常练习","1",false));
        typeLabels.add(new LabelBean("周练习","2",false));

        typeAdapter = new FilterLocaAdapter(this,typeLabels);

        List<LabelBean> gradeLabels = new ArrayList<>();
        gradeLabels.add(new LabelBean("全部","0",true));

        gradeLabels.add(new LabelBean("一年级","1",false));
        gradeLabels.add(new LabelBean("二年级","2",false));
        gradeLabels.add(new LabelBean("三年级","3",false));
        gradeLabels.add(new LabelBean("四年级","4",false));
        gradeLabels.add(new LabelBean("五年级","5",false));
        gradeLabels.add(new LabelBean("六年级","6",false));
        gradeLabels.add(new LabelBean("七年级","7",false));
        gradeLabels.add(new LabelBean("八年级","8",false));
        gradeLabels.add(new LabelBean("九年级","9",false));

        gradeAdapter = new FilterLocaAdapter(this,gradeLabels);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapters are created in initData, so that hook must run first.
        gv_homeworked_state.setAdapter(stateAdapter);
        gv_homeworked_type.setAdapter(typeAdapter);
        gv_homeworked_grade.setAdapter(gradeAdapter);
    }

    @Override
    protected void initEvent() {
        rl_homeworded_filter_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSemePop();
            }
        });
        gv_homeworked_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LabelBean bean = (LabelBean) stateAdapter.getItem(i);
                if(!bean.isSelected) { // 只有不是选中的条目才操作，避免重复点击
                    List<LabelBean> list = stateAdapter.getList();
                    if(list!=null && list.size()>0) {
                        // Single pass over the list: the tapped position becomes the only selected
                        // label, and its id becomes the value, e.g. tapping position 2 (id "2")
                        // sets selectedState to 2.
                        for (int j=0;j<list.size();j++){
                            if(i == j) { // 选中的条目
                                list.get(j).setSelected(true);
                                selectedState = Integer.parseInt(list.get(j).getId());
                            } else { // 别的条目
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    stateAdapter.notifyDataSetChanged(); // 刷新
                }
            }
        });
        gv_homeworked_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LabelBean bean = (LabelBean) typeAdapter.getItem(i);
                if(!bean.isSelected) { // 只有不是选中的条目才操作，避免重复点击
                    List<LabelBean> list = typeAdapter.getList();
                    if(list!=null && list.size()>0) {
                        for (int j=0;j<list.size();j++){
                            if(i == j) { // 选中的条目
                                list.get(j).setSelected(true);
                                // Same single-choice update as the state grid, writing
                                // selectedType.
                                selectedType = Integer.parseInt(list.get(j).getId());
                            } else { // 别的条目
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged(); // 刷新
                }
            }
        });

        gv_homeworked_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LabelBean bean = (LabelBean) gradeAdapter.getItem(i);
                if(!bean.isSelected) { // 只有不是选中的条目才操作，避免重复点击
                    List<LabelBean> list = gradeAdapter.getList();
                    if(list!=null && list.size()>0) {
                        for (int j=0;j<list.size();j++){
                            if(i == j) { // 选中的条目
                                list.get(j).setSelected(true);
                                // Grade ids run from 0 to 9 in list order, so tapping the label at
                                // position 5 sets selectedGrade to 5.
                                selectedGrade = Integer.parseInt(list.get(j).getId());
                            } else { // 别的条目
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged(); // 刷新
                }
            }
        });
        tv_homeworked_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the selections current at tap time; filters left untouched send 0, and the
                // year defaults to the span of index 0.
                Bundle bundle = new Bundle();
                bundle.putString("date",selectedSeme);
                bundle.putInt("state",selectedState);
                bundle.putInt("type",selectedType);
                bundle.putInt("grade",selectedGrade);
                toActivity(LayoutedHomeworkFilterResultActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_layouted_homework_filter);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 学年选择框
     */
    private void showSemePop() {
        // A new popup is built only when none exists or the previous one is closed, so taps while
        // it is showing are ignored.
        if (attenConditionSelect == null
                || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // The wheel opens at the last confirmed year; a stored index of -2 is passed as 0.
            attenConditionSelect.addWheelView("学年", semeDatas,false,indexSeme ==-2?0:indexSeme);
            attenConditionSelect.setType("选择学年");
            attenConditionSelect.showAtLocation(parent, 81, 0, 0);
            attenConditionSelect
                    .setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            attenConditionSelect.dismiss();
                            // The wheel value under the "学年" key is the chosen position in
                            // semeDatas; it becomes the new starting index and sets the label and
                            // selectedSeme the same way initData does.
                            int semeIndex = (int)attenConditionSelect.getValues().get("学年");
                            indexSeme = semeIndex;
                            tv_homeworded_filter_time.setText(semeDatas[semeIndex]);
                            selectedSeme = semeDatas[semeIndex].split("学")[0];
                        }
                    });

            attenConditionSelect
                    .setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            // Cancel only closes the popup and leaves indexSeme and the selections
                            // unchanged.
                            attenConditionSelect.dismiss();
                        }
                    });
            // Runs on every dismissal, confirm or cancel, and restores full window opacity.
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // The attributes must be written back with setAttributes for the new alpha to take effect;
        // 1f means fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 - 1.0
        getWindow().setAttributes(lp);
    }
}
