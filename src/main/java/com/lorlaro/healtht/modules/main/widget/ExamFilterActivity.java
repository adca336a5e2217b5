/*
 * Screen that collects exam search filters and opens a results screen with them. initData builds
 * the label lists for the textbook, level and category grids and loads the grade and date string
 * arrays; initView shows the first grade and date and attaches the grid adapters; initEvent wires
 * the taps. A grid tap keeps one selected label per grid and copies its numeric id into a selected
 * field, and choosing a category also rebuilds the textbook grid. The grade and date rows open a
 * wheel popup that writes back an index, and the filter button packs the five selected values into
 * a Bundle for ExamFilterResultActivity.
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
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public class ExamFilterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_exam_filter_time)
    RelativeLayout rl_exam_filter_time;
    @Bind(R.id.tv_exam_filter_time)
    TextView tv_exam_filter_time;
    @Bind(R.id.rl_exam_filter_grade)
    RelativeLayout rl_exam_filter_grade;
    @Bind(R.id.tv_exam_filter_grade)
    TextView tv_exam_filter_grade;
    @Bind(R.id.gv_exam_textbook)
    MyGridView gv_exam_textbook;
    @Bind(R.id.gv_exam_level)
    MyGridView gv_exam_level;
    @Bind(R.id.gv_exam_cate)
    MyGridView gv_exam_cate;
    @Bind(R.id.tv_exam_filter)
    TextView tv_exam_filter;
    FilterLocaAdapter textBookAdapter;
    FilterLocaAdapter levelAdapter;
    FilterLocaAdapter cateAdapter;
    /**
     * Index into gradeDatas; it starts at 0 so the first grade is shown. onClick treats -2 as no
     * grade chosen, and the popup opens its wheel at 0 in that case.
     */
    private int indexGrade = 0;//筛选的年级索引
    private String[] gradeDatas;//筛选年级列表
    /**
     * A single popup field shared by the grade and date pickers. Each open replaces it, and its OK
     * listener reads the chosen values back from it.
     */
    SelectPopupWindow attenConditionSelect;
    private String[] dateDatas;
    private int indexDate = 0;//筛选的时间索引
    /**
     * selectedGrade is derived from indexGrade by CommonUtils.getRealGrade, and selectedDate from
     * indexDate by getRealSelectedDate. These derived values, not the indexes, are what the filter
     * button sends.
     */
    private int selectedGrade = 0;//筛选的年级
    private int selectedDate = 0;//筛选的时间
    //考试等级 0：全部 1：普通 2：统考 3：抽考
    private int selectedLevel = 0;
    //教材版本 1：苏少版 2：人教版 3：人音版 4：人美版 5：岭南版 6：湘艺版
    private int selectedBook = 1;
    //考试类型 0：所有 1：音乐 2：美术3：综合
    private int selectedCate = 0;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_filter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each label holds display text, a numeric id string that the click handlers parse with
        // Integer.parseInt, and an initial selected flag. Exactly one label per list starts
        // selected, matching the defaults of the selected fields.
        List<LabelBean> textBookLabels=new ArrayList<>();
        textBookLabels.add(new LabelBean("苏少版","1",true));
        textBookLabels.add(new LabelBean("人教版","2",false));
        textBookLabels.add(new LabelBean("人音版","3",false));
        textBookLabels.add(new LabelBean("人美版","4",false));
        textBookLabels.add(new LabelBean("岭南版","5",false));
        textBookLabels.add(new LabelBean("湘艺版","6",false));
        textBookAdapter=new FilterLocaAdapter(this,textBookLabels);

        List<LabelBean> levelLabels=new ArrayList<>();
        levelLabels.add(new LabelBean("全部","0",true));
        levelLabels.add(new LabelBean("普通","1",false));
        levelLabels.add(new LabelBean("统考","2",false));
        levelLabels.add(new LabelBean("抽考","3",false));

        levelAdapter=new FilterLocaAdapter(this,levelLabels);

        List<LabelBean> cateLabels=new ArrayList<>();
        cateLabels.add(new LabelBean("全部","0",true));
        cateLabels.add(new LabelBean("音乐","1",false));
        cateLabels.add(new LabelBean("美术","2",false));
        cateLabels.add(new LabelBean("综合","3",false));

        cateAdapter=new FilterLocaAdapter(this,cateLabels);

        // Both arrays must be loaded before initView, which indexes them with indexGrade and
        // indexDate.
        gradeDatas=getResources().getStringArray(R.array.exam_grade);
        dateDatas=getResources().getStringArray(R.array.exam_date);
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows index 0 of each array and derives the matching selected values. A search with no
        // changes therefore still sends consistent numbers.
        tv_exam_filter_grade.setText(gradeDatas[indexGrade]);
        selectedGrade= CommonUtils.getRealGrade(indexGrade);
        tv_exam_filter_time.setText(dateDatas[indexDate]);
        getRealSelectedDate(indexDate);
        gv_exam_textbook.setAdapter(textBookAdapter);
        gv_exam_level.setAdapter(levelAdapter);
        gv_exam_cate.setAdapter(cateAdapter);
    }




    @Override
    protected void initEvent() {
        rl_exam_filter_time.setOnClickListener(this);
        rl_exam_filter_grade.setOnClickListener(this);
        tv_exam_filter.setOnClickListener(this);
        // Category tap: selecting a new category resets the textbook choice and rebuilds the
        // textbook grid with editions that depend on the category id.
        gv_exam_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean= (LabelBean) cateAdapter.getItem(position);
                // Tapping the label that is already selected does nothing, so the textbook list
                // and choice stay as they are.
                if (!bean.isSelected){
                    List<LabelBean> list=cateAdapter.getList();
                    if (list!=null&&list.size()>0){
                        // Marks only the tapped position as selected and clears the rest, keeping
                        // a single selection and copying its id into selectedCate.
                        for (int i=0;i<list.size();i++){
                            if (position==i){
                                list.get(i).setSelected(true);
                                selectedCate=Integer.parseInt(list.get(i).getId());
                            }else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    // The rebuilt list always starts with id 1 selected, so selectedBook is reset
                    // to 1 to match it.
                    selectedBook=1;
                    //教材版本 1：苏少版 2：人教版 3：人音版 4：人美版 5：岭南版 6：湘艺版
                    //考试类型 0：所有 1：音乐 2：美术
                    List<LabelBean> cateLabels=new ArrayList<>();
                    LabelBean bean1=new LabelBean("人音版","3",false);
                    LabelBean bean2=new LabelBean("人美版","4",false);
                    LabelBean bean3=new LabelBean("岭南版","5",false);
                    LabelBean bean4=new LabelBean("湘艺版","6",false);
                    LabelBean bean5=new LabelBean("苏少版","1",true);
                    LabelBean bean6=new LabelBean("人教版","2",false);
                    cateLabels.add(bean5);
                    cateLabels.add(bean6);
                    // Ids 1 and 2 are always present. Category 0 adds 3, 4, 5 and 6; category 1
                    // adds 3 and 6; category 2 adds 4 and 5; category 3 or any other id adds
                    // nothing. For example, tapping category 2 leaves the textbook grid with ids
                    // 1, 2, 4 and 5.
                    switch (Integer.parseInt(bean.getId())){
                        case 0:
                            cateLabels.add(bean1);
                            cateLabels.add(bean2);
                            cateLabels.add(bean3);
                            cateLabels.add(bean4);
                            break;
                        case 1:
                            cateLabels.add(bean1);
                            cateLabels.add(bean4);
                            break;
                        case 2:
                            cateLabels.add(bean2);
                            cateLabels.add(bean3);
                            break;
                        case 3:
                            break;
                    }
                    // The textbook grid gets the new list through updataLabel, while cateAdapter
                    // is refreshed so the category grid redraws its changed selection.
                    textBookAdapter.updataLabel(cateLabels);
                    cateAdapter.notifyDataSetChanged();
                }
            }
        });
        gv_exam_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection pattern as the category grid, writing the chosen id into
                // selectedBook.
                LabelBean bean= (LabelBean) textBookAdapter.getItem(position);
                if (!bean.isSelected){
                    List<LabelBean> list=textBookAdapter.getList();
                    if (list!=null&&list.size()>0){
                        for (int i=0;i<list.size();i++){
                            if (position==i){
                                list.get(i).setSelected(true);
                                selectedBook=Integer.parseInt(list.get(i).getId());
                            }else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }

                    textBookAdapter.notifyDataSetChanged();
                }
            }
        });
        gv_exam_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-selection pattern, writing the chosen id into selectedLevel.
                LabelBean bean= (LabelBean) levelAdapter.getItem(position);
                if (!bean.isSelected){
                    List<LabelBean> list=levelAdapter.getList();
                    if (list!=null&&list.size()>0){
                        for (int i=0;i<list.size();i++){
                            if (position==i){
                                list.get(i).setSelected(true);
                                selectedLevel=Integer.parseInt(list.get(i).getId());
                            }else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }

                    levelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 展示年级筛选框
     */
    private void showCradePop(){
        // A new popup is built only when none exists or the current one is closed, so tapping the
        // row while either picker is open does nothing. The wheel starts at indexGrade, or at 0
        // when indexGrade is -2.
        if (attenConditionSelect==null||!attenConditionSelect.isShowing()){
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("年级", gradeDatas, false, indexGrade==-2?0:indexGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The value is read under the same "年级" key the wheel was added with, so the
                    // two strings must stay equal. It is unboxed to an index into gradeDatas,
                    // which then sets both the label text and selectedGrade.
                    int gradeIndex = (int)attenConditionSelect.getValues().get("年级");
                    indexGrade = gradeIndex;
                    tv_exam_filter_grade.setText(gradeDatas[indexGrade]);
                    selectedGrade= CommonUtils.getRealGrade(gradeIndex);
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
                    // Runs after either OK or Cancel dismisses the popup, putting the window back
                    // to full opacity.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 展示日期筛选框
     */
    private void showDatePop(){
        // Same guard as the grade popup. Both pickers share attenConditionSelect, so an open grade
        // popup also blocks this one.
        if (attenConditionSelect==null||!attenConditionSelect.isShowing()){
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("时间",dateDatas, false, indexDate==-2?0:indexDate);
            attenConditionSelect.setType("选择时间");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // Read under the "时间" key used in addWheelView. gradeIndex here holds the date
                    // wheel's index, which is stored in indexDate and mapped through
                    // getRealSelectedDate.
                    int gradeIndex = (int)attenConditionSelect.getValues().get("时间");
                    indexDate = gradeIndex;
                    tv_exam_filter_time.setText(dateDatas[indexDate]);
                    getRealSelectedDate(gradeIndex);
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

    /**
     * 获取真实时间
     */
    private void getRealSelectedDate(int index){
        // Maps the date index to the value sent as time: 0 gives 0, 1 gives 1, 2 gives 3, 3 gives
        // 6 and 4 gives 12. An index outside 0 to 4 matches no case and leaves selectedDate at its
        // previous value, for example 6 after index 3.
        switch (index){
            case 0:
                selectedDate=0;
                break;
            case 1:
                selectedDate=1;
                break;
            case 2:
                selectedDate=3;
                break;
            case 3:
                selectedDate=6;
                break;
            case 4:
                selectedDate=12;
                break;
        }
    }
    /**
     * 设置背景的透明度
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window through its layout attributes; 1f is
        // fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_exam_filter_time:
                showDatePop();
                break;
            case R.id.rl_exam_filter_grade:
                showCradePop();
                break;
            case R.id.tv_exam_filter:
                // The -2 checks stop the search while the date or grade index marks no selection,
                // with the date checked first. Otherwise every selected value goes out under the
                // keys time, grade, textbook, level and cate, which the results screen must read
                // by the same names.
                if (indexDate==-2){
                    Toast.makeText(this,"请选择时间",Toast.LENGTH_SHORT).show();
                }else if (indexGrade==-2){
                    Toast.makeText(this,"请选择年级",Toast.LENGTH_SHORT).show();
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putInt("time",selectedDate);
                    bundle.putInt("grade",selectedGrade);
                    bundle.putInt("textbook",selectedBook);
                    bundle.putInt("level",selectedLevel);
                    bundle.putInt("cate",selectedCate);
                    toActivity(ExamFilterResultActivity.class,bundle);
                }

                break;
        }
    }
}
