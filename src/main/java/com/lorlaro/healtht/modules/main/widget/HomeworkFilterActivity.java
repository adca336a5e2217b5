/*
 * Screen for choosing homework filter conditions and opening the result screen with them. Semester
 * and grade are picked in a wheel popup, which stores both the chosen row and a mapped value.
 * Textbook, category and state are single-choice label grids whose click handlers keep one label
 * selected and copy its id into a field. Choosing a category also rebuilds the textbook grid and
 * resets the textbook to id 1. The filter button sends the five current values as ints in a Bundle
 * to HomeworkFilterResultActivity.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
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
import com.lorlaro.healtht.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFilterActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.parent)
    View parent; // 界面裹基布局

    @Bind(R.id.rl_homework_filter_seme)
    RelativeLayout rl_homework_filter_seme; // 学期选择布局
    @Bind(R.id.tv_homework_filter_seme)
    TextView tv_homework_filter_seme; // 学期选择
    @Bind(R.id.rl_homework_filter_grade)
    RelativeLayout rl_homework_filter_grade; // 年级选择布局
    @Bind(R.id.tv_homework_filter_grade)
    TextView tv_homework_filter_grade; // 年级选择

    @Bind(R.id.gv_homework_textbook)
    MyGridView gv_homework_textbook; // 教材版本
    @Bind(R.id.gv_homework_cate)
    MyGridView gv_homework_cate; // 作业类别
    @Bind(R.id.gv_homework_state)
    MyGridView gv_homework_state; // 作业状态

    @Bind(R.id.tv_homework_filter)
    TextView tv_homework_filter; // 筛选按钮

    /**
     * Both pickers share this one field, so only one popup can be open at a time; each show method
     * replaces it with a new instance.
     */
    SelectPopupWindow attenConditionSelect;

    private String[] gradeDatas;
    /**
     * -2 marks that no grade has been confirmed yet, and the grade wheel then opens at row 0.
     */
    private int indexGrade = -2; // 选择的年级在数组中的位置
    private int selectedGrade = 0; // 实际的年级
    private String[] semeDatas;
    /**
     * Same -2 sentinel as indexGrade, used as the semester wheel's start row.
     */
    private int indexSeme = -2; // 选择的学期在数组中的位置
    private int selectedSeme = 0; // 实际的学期
    /**
     * Must equal the id of the selected textbook label; the category handler resets both together.
     */
    private int selectedBook = 1; // 1苏少版，2人教版，3人音版，4人美版，5岭南版，6湘艺版
    private int selectedState = 0; // 作业状态，0：全部，1：已发布，2：未发布

    private int selectedCate = 0; // 作业分类，0：全部，1：音乐， 2：美术，，3：综合

    FilterLocaAdapter textBookAdapter; // 教材版本的适配器
    FilterLocaAdapter cateAdapter; // 作业类型适配器
    FilterLocaAdapter stateAdapter; // 作业状态的适配器

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_homework_filter);
    }

    @Override
    protected void initData() {
        super.initData();

        List<LabelBean> textBook = new ArrayList<LabelBean>();
        LabelBean textBook0 = new LabelBean("苏少版", "1", true);
        LabelBean textBook1 = new LabelBean("人教版", "2", false);
        LabelBean textBook2 = new LabelBean("人音版", "3", false);
        LabelBean textBook3 = new LabelBean("人美版", "4", false);
        LabelBean textBook4 = new LabelBean("岭南版", "5", false);
        LabelBean textBook5 = new LabelBean("湘艺版", "6", false);
        textBook.add(textBook0);
        textBook.add(textBook1);
        textBook.add(textBook2);
        textBook.add(textBook3);
        textBook.add(textBook4);
        textBook.add(textBook5);
        textBookAdapter = new FilterLocaAdapter(this, textBook);

        List<LabelBean> cate = new ArrayList<LabelBean>();
        LabelBean cate0 = new LabelBean("全部", "0", true);
        LabelBean cate1 = new LabelBean("音乐", "1", false);
        LabelBean cate2 = new LabelBean("美术", "2", false);
        LabelBean cate3 = new LabelBean("综合", "3", false);
        cate.add(cate0);
        cate.add(cate1);
        cate.add(cate2);
        cate.add(cate3);
        cateAdapter = new FilterLocaAdapter(this, cate);

        List<LabelBean> state = new ArrayList<LabelBean>();
        LabelBean state0 = new LabelBean("全部", "0", true);
        LabelBean state1 = new LabelBean("已发布", "1", false);
        LabelBean state2 = new LabelBean("未发布", "2", false);
        state.add(state0);
        state.add(state1);
        state.add(state2);
        stateAdapter = new FilterLocaAdapter(this, state);

        gradeDatas = getResources().getStringArray(R.array.homework_grade);
        semeDatas = getResources().getStringArray(R.array.homework_seme);
    }

    @Override
    protected void initView() {
        super.initView();

        tv_homework_filter_seme.setText(semeDatas[0]);
        tv_homework_filter_grade.setText(gradeDatas[0]);

        gv_homework_textbook.setAdapter(textBookAdapter);
        gv_homework_cate.setAdapter(cateAdapter);
        gv_homework_state.setAdapter(stateAdapter);
    }

    @Override
    protected void initEvent() {

        // All three clicks go to onClick, which tells them apart by view id.
        rl_homework_filter_grade.setOnClickListener(this);
        rl_homework_filter_seme.setOnClickListener(this);

        tv_homework_filter.setOnClickListener(this);

        gv_homework_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the already-selected label does nothing, so the textbook grid is
                // rebuilt only when the category really changes.
                LabelBean label = ((LabelBean) cateAdapter.getItem(
                        position));
                if (!label.isSelected) {
                    List<LabelBean> list = cateAdapter.getList();
                    if (list != null && list.size() > 0) {
                        // Marks only the clicked position as selected and copies its id into
                        // selectedCate, leaving one selected label in the grid.
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedCate = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    // 切换选中分类时，改变教材版本的显示数据
                    selectedBook = 1;
                    // New label objects are built on every change, so the new textbook list starts
                    // with id 1 selected, matching selectedBook = 1 above.
                    List<LabelBean> textBook = new ArrayList<LabelBean>();
                    LabelBean textBook2 = new LabelBean("人音版", "3", false);
                    LabelBean textBook3 = new LabelBean("人美版", "4", false);
                    LabelBean textBook4 = new LabelBean("岭南版", "5", false);
                    LabelBean textBook5 = new LabelBean("湘艺版", "6", false);
                    LabelBean textBook0 = new LabelBean("苏少版", "1", true);
                    LabelBean textBook1 = new LabelBean("人教版", "2", false);
                    textBook.add(textBook0);
                    textBook.add(textBook1);
                    // Switches on the clicked category's id: 0 keeps all six textbooks, 1 adds ids
                    // 3 and 6, 2 adds 4 and 5, and 3 leaves only ids 1 and 2. For example, picking
                    // 美术 (id 2) gives ids 1, 2, 4, 5 in that order. An id outside 0–3 also leaves
                    // only 1 and 2.
                    switch (Integer.parseInt(label.getId()) ) {
                        case 0:
                            textBook.add(textBook2);
                            textBook.add(textBook3);
                            textBook.add(textBook4);
                            textBook.add(textBook5);
                            break;
                        case 1:
                            textBook.add(textBook2);
                            textBook.add(textBook5);
                            break;
                        case 2:
                            textBook.add(textBook3);
                            textBook.add(textBook4);
                            break;
                        case 3:
                            break;

                    }
                    // updataLabel hands the new list to the textbook adapter. cateAdapter is
                    // redrawn here because the selected flags of its labels were changed in place.
                    textBookAdapter.updataLabel(textBook);
                    cateAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_homework_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice pattern as the category grid, but it only updates
                // selectedBook and redraws this grid.
                LabelBean label = ((LabelBean) textBookAdapter.getItem(
                        position));
                if (!label.isSelected) {
                    List<LabelBean> list = textBookAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedBook = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    textBookAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_homework_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice pattern again; it only updates selectedState and redraws this
                // grid.
                LabelBean label = ((LabelBean) stateAdapter.getItem(
                        position));
                if (!label.isSelected) {
                    List<LabelBean> list = stateAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                                selectedState = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    stateAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    /**
     * 显示筛选条件选择器-学期
     */
    private void showSemePop(){
        // A new popup is built only when none exists or the current one is closed, so taps made
        // while either picker is showing are ignored.
        if(attenConditionSelect == null || !attenConditionSelect.isShowing()){
            attenConditionSelect = new SelectPopupWindow(this);
            // The wheel starts at the last confirmed row, or at row 0 before any confirmation.
            attenConditionSelect.addWheelView("学期", semeDatas, false, indexSeme == -2 ? 0 : indexSeme);
            attenConditionSelect.setType("选择学期");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // Dismisses first, then reads the confirmed row; the map key must match the
                    // wheel name given to addWheelView above.
                    int scopeIndex = attenConditionSelect.getValues().get("学期");
                    indexSeme = scopeIndex;
                    // Maps the wheel row to the value sent as seme: row 0 gives 0, row 1 gives -1,
                    // row 2 gives 1, row 3 gives 2. A row above 3 leaves selectedSeme unchanged,
                    // while the label text still follows indexSeme.
                    switch (scopeIndex) {
                        case 0:
                            selectedSeme = 0;
                            break;
                        case 1:
                            selectedSeme = -1;
                            break;
                        case 2:
                            selectedSeme = 1;
                            break;
                        case 3:
                            selectedSeme = 2;
                            break;
                    }
                    tv_homework_filter_seme.setText(semeDatas[indexSeme]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            // Runs on every close, whether by OK, by cancel or otherwise, and restores full window
            // opacity.
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 显示筛选条件选择器-年级
     */
    private void showGradePop(){
        if(attenConditionSelect == null || !attenConditionSelect.isShowing()){
            attenConditionSelect = new SelectPopupWindow(this);
            // Same start-row rule as the semester wheel, using indexGrade.
            attenConditionSelect.addWheelView("年级", gradeDatas, false, indexGrade == -2 ? 0 : indexGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int scopeIndex = attenConditionSelect.getValues().get("年级");
                    indexGrade = scopeIndex;
                    // Row 1 maps to -1 and row 0 to 0. Later rows go through
                    // CommonUtils.getRealGrade with the row shifted down by one, so row 3 yields
                    // getRealGrade(2).
                    if (scopeIndex == 1) {
                        selectedGrade = -1;
                    } else if (scopeIndex > 1) {
                        selectedGrade = CommonUtils.getRealGrade(scopeIndex - 1);
                    } else {
                        selectedGrade = scopeIndex;
                    }
                    tv_homework_filter_grade.setText(gradeDatas[indexGrade]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha is written into the window's layout params and then applied with
        // setAttributes; changing lp alone would not update the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_homework_filter_seme: // 选择学期
                showSemePop();
                break;
            case R.id.rl_homework_filter_grade: // 选择年级
                showGradePop();
                break;
            case R.id.tv_homework_filter: // 确认筛选条件，跳转到筛选结果页面
                // Sends the current values even if a picker was never touched, so an untouched
                // screen sends seme 0, grade 0, textbook 1, cate 0 and state 0.
                Bundle toBundle = new Bundle();
                toBundle.putInt("seme", selectedSeme); // 学期
                toBundle.putInt("grade", selectedGrade); // 年级
                toBundle.putInt("textbook", selectedBook); // 教材版本
                toBundle.putInt("cate", selectedCate); // 作业分类
                toBundle.putInt("state", selectedState); // 作业状态
                toActivity(HomeworkFilterResultActivity.class, toBundle);
                break;
        }
    }
}
