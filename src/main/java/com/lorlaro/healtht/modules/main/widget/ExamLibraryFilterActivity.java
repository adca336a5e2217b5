/*
 * Lets the user pick exam-paper filters and hands the chosen values to a result screen. Two grids
 * show single-select chips: picking a category rebuilds the textbook-edition chip list. Three rows
 * each open a wheel popup for semester, grade or paper source. Every popup reuses one shared
 * field, so only one can be open at a time. Each filter keeps two values: an index* wheel
 * position, used for the row text and to reopen the wheel, and a selected* code mapped from it.
 * The search button sends only the selected* codes.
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

public class ExamLibraryFilterActivity extends BaseActivity {

    /**
     * These annotated fields are filled by the generated ViewBinder, so their names and types must
     * match what it assigns.
     */
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_exam_reel_time)
    RelativeLayout rl_exam_reel_time;
    @Bind(R.id.tv_exam_reel_time)
    TextView tv_exam_reel_time;
    @Bind(R.id.rl_exam_reel_grade)
    RelativeLayout rl_exam_reel_grade;
    @Bind(R.id.tv_exam_reel_grade)
    TextView tv_exam_reel_grade;
    @Bind(R.id.rl_exam_reel_sou)
    RelativeLayout rl_exam_reel_sou;
    @Bind(R.id.tv_exam_reel_sou)
    TextView tv_exam_reel_sou;
    @Bind(R.id.gv_exam_textbook)
    MyGridView gv_exam_textbook;
    @Bind(R.id.gv_exam_cate)
    MyGridView gv_exam_cate;
    @Bind(R.id.tv_exam_reel_search)
    TextView tv_exam_reel_search;

    /**
     * Selection state lives in each LabelBean's isSelected flag inside these adapters' lists, not
     * in a separate index.
     */
    FilterLocaAdapter textBookAdapter;
    FilterLocaAdapter cateAdapter;

    SelectPopupWindow attenConditionSelect;//筛选条件弹出框

    /**
     * Wheel labels loaded from resources; the index* fields below are positions into these arrays.
     */
    private String[] gradeDatas;
    private String[] semeDatas;
    private String[] reelDatas;

    /**
     * The defaults agree with each other: index 0 on every wheel, category id 0 (the first chip,
     * preselected), book id 1 (the first textbook chip, preselected), and selectedReel 2, which is
     * the code the source mapping gives wheel position 0.
     */
    private int indexGrade = 0;
    private int selectedGrade = 0;
    private int indexSeme = 0;
    private int indexReel = 0;
    private int selectedReel = 2;//0校内真题(自创卷),1模拟真题(命题卷)，2 全部
    private int selectedSeme = 0;
    private int selectedBook = 1;
    private int selectedCate = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initView indexes into the arrays loaded here and installs these adapters, so this must run
     * first. In both lists only the first bean starts selected, matching selectedBook 1 and
     * selectedCate 0.
     */
    @Override
    protected void initData() {
        super.initData();
        List<LabelBean> textBookLabels = new ArrayList<>();
        textBookLabels.add(new LabelBean("苏少版","1",true));
        textBookLabels.add(new LabelBean("人教版","2",false));
        textBookLabels.add(new LabelBean("人音版","3",false));
        textBookLabels.add(new LabelBean("人美版","4",false));
        textBookLabels.add(new LabelBean("岭南版","5",false));
        textBookLabels.add(new LabelBean("湘艺版","6",false));
        textBookAdapter = new FilterLocaAdapter(ExamLibraryFilterActivity.this,textBookLabels);
        List<LabelBean> cateLabels = new ArrayList<>();
        cateLabels.add(new LabelBean("全部","0",true));
        cateLabels.add(new LabelBean("音乐","1",false));
        cateLabels.add(new LabelBean("美术","2",false));
        cateLabels.add(new LabelBean("综合","3",false));
        cateAdapter = new FilterLocaAdapter(ExamLibraryFilterActivity.this,cateLabels);

        gradeDatas = getResources().getStringArray(R.array.exam_grade);
        semeDatas = getResources().getStringArray(R.array.homework_seme);
        reelDatas = getResources().getStringArray(R.array.reel_type);

    }

    /**
     * Row text starts at each array's element at the current index, 0, so an empty resource array
     * would throw here.
     */
    @Override
    protected void initView() {
        super.initView();
        tv_exam_reel_time.setText(semeDatas[indexSeme]);
        tv_exam_reel_grade.setText(gradeDatas[indexGrade]);
        tv_exam_reel_sou.setText(reelDatas[indexReel]);
        gv_exam_textbook.setAdapter(textBookAdapter);
        gv_exam_cate.setAdapter(cateAdapter);
    }

    @Override
    protected void initEvent() {
        gv_exam_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) cateAdapter.getItem(position);
                // Tapping the chip that is already selected does nothing, so the textbook list and
                // its selection are kept.
                if(!bean.isSelected){
                    List<LabelBean> list = cateAdapter.getList();
                    if(list != null && list.size() > 0){
                        // Single-select pass: only the tapped bean stays selected, and
                        // selectedCate takes that bean's id parsed as an int, e.g. tapping the
                        // third chip gives 2.
                        for (int i = 0; i < list.size(); i++) {
                            if(position == i){
                                list.get(i).setSelected(true);
                                selectedCate = Integer.parseInt(list.get(i).getId());
                            }else{
                                list.get(i).setSelected(false);
                            }

                        }
                    }
                    //根据所选类别重建教材版本列表：音乐加人音版、湘艺版，美术加人美版、岭南版，综合只保留苏少版、人教版
                    selectedBook = 1;
                    // The edition list is rebuilt with its first chip (id 1) selected, matching
                    // the reset of selectedBook above. For example, choosing category id 2 yields
                    // edition ids 1, 2, 4, 5.
                    List<LabelBean> cateLabels = new ArrayList<>();
                    LabelBean reYin = new LabelBean("人音版","3",false);
                    LabelBean reMei = new LabelBean("人美版","4",false);
                    LabelBean linLan = new LabelBean("岭南版","5",false);
                    LabelBean xYi = new LabelBean("湘艺版","6",false);
                    cateLabels.add(new LabelBean("苏少版","1",true));
                    cateLabels.add(new LabelBean("人教版","2",false));
                    // Category ids here are 0–3, so the parse succeeds. Case 0 restores all six
                    // editions, and case 3 keeps only the first two.
                    switch (Integer.parseInt(bean.getId())){
                        case 0://全部
                            cateLabels.add(reYin);
                            cateLabels.add(reMei);
                            cateLabels.add(linLan);
                            cateLabels.add(xYi);
                            break;
                        case 1://音乐
                            cateLabels.add(reYin);
                            cateLabels.add(xYi);
                            break;
                        case 2://美术
                            cateLabels.add(reMei);
                            cateLabels.add(linLan);
                            break;
                        case 3://综合
                            break;
                    }
                    // The edition grid receives its new list through updataLabel, while the
                    // category grid is redrawn to show the moved selection.
                    textBookAdapter.updataLabel(cateLabels);
                    cateAdapter.notifyDataSetChanged();
                }

            }
        });

        gv_exam_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-select pattern as the category grid, but it only records
                // selectedBook and does not touch other lists.
                LabelBean bean = (LabelBean) textBookAdapter.getItem(position);
                if(!bean.isSelected){
                    List<LabelBean> list = textBookAdapter.getList();
                    if(list != null && list.size() > 0){
                        for (int i = 0; i < list.size(); i++) {
                            if(position == i){
                                list.get(i).setSelected(true);
                                selectedBook = Integer.parseInt(list.get(i).getId());
                            }else{
                                list.get(i).setSelected(false);
                            }

                        }
                    }
                    textBookAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_exam_reel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mapped selected* codes are sent, never the wheel positions; for
                // example, the default source sends reel 2.
                Bundle bundle = new Bundle();
                bundle.putInt("seme",selectedSeme);
                bundle.putInt("grade",selectedGrade);
                bundle.putInt("reel",selectedReel);
                bundle.putInt("type",selectedCate);
                bundle.putInt("book",selectedBook);
                toActivity(ExamLibraryFilterResultActivity.class,bundle);
            }
        });
        rl_exam_reel_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePop();
            }
        });
        rl_exam_reel_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCradePop();
            }
        });
        rl_exam_reel_sou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReelTypePop();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_library_filter);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The guard blocks a second popup while one is showing. Otherwise a fresh instance replaces
     * the shared field, so whichever of the three pop methods ran last owns it. The wheel opens at
     * the current indexGrade, with a stored -2 treated as 0.
     */
    private void showCradePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(ExamLibraryFilterActivity.this); //显示的效果窗口
            attenConditionSelect.addWheelView("年级", gradeDatas, false, indexGrade == -2 ? 0 : indexGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // Reads back the chosen position under the same label that was passed to
                    // addWheelView.
                    int gradeIndex = attenConditionSelect.getValues().get("年级");
                    indexGrade = gradeIndex;
                    tv_exam_reel_grade.setText(gradeDatas[indexGrade]);
                    // indexGrade keeps the raw position for the row text and for reopening the
                    // wheel, while selectedGrade holds the value derived by
                    // CommonUtils.getRealGrade for the search.
                    selectedGrade = CommonUtils.getRealGrade(gradeIndex);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();

                }
            });
            //添加pop窗口关闭事件
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // Runs whenever the popup closes, whether by OK, cancel or otherwise, and resets
                // the window alpha to fully opaque.
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Same flow as the grade popup, for the semester wheel. Here the code mapping is delegated to
     * getRealSelectedSeme.
     */
    private void showDatePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(ExamLibraryFilterActivity.this); //显示的效果窗口
            attenConditionSelect.addWheelView("学期", semeDatas, false, indexSeme == -2 ? 0 : indexSeme);
            attenConditionSelect.setType("选择学期");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int dateIndex = attenConditionSelect.getValues().get("学期");
                    indexSeme = dateIndex;
                    tv_exam_reel_time.setText(semeDatas[indexSeme]);
                    // The semester code is set as a side effect on selectedSeme; nothing is
                    // returned.
                    getRealSelectedSeme(dateIndex);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();

                }
            });
            //添加pop窗口关闭事件
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }
    /**
     * Maps a semester wheel position to the code sent to the search: 0→0, 1→-1, 2→1, 3→2. For
     * example, picking position 1 sends seme -1. Any other position leaves selectedSeme unchanged.
     */
    private void getRealSelectedSeme(int index) {
        switch (index) {
            case 0:
                //全部
                selectedSeme = 0;
                break;
            case 1:
                //上学期
                selectedSeme = -1;
                break;
            case 2:
                //中考
                selectedSeme = 1;
                break;
            case 3:
                //下学期
                selectedSeme = 2;
                break;
        }
    }
    /**
     * Same popup flow for the paper-source wheel. Its position-to-code mapping is inline in the OK
     * handler.
     */
    private void showReelTypePop() {
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(ExamLibraryFilterActivity.this); //显示的效果窗口
            attenConditionSelect.addWheelView("来源", reelDatas, false, indexReel == -2 ? 0 : indexReel);
            attenConditionSelect.setType("选择来源");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int reelIndex = attenConditionSelect.getValues().get("来源");

                    indexReel = reelIndex;
                    // Mapping: position 0→2, 1→0, 2→1, so the first wheel entry corresponds to the
                    // default code 2. A position outside 0–2 leaves selectedReel as it was, though
                    // the row text still updates.
                    switch (indexReel){
                        case 0:
                            //全部
                            selectedReel = 2;
                            break;
                        case 1:
                            //校内真题
                            selectedReel = 0;
                            break;
                        case 2:
                            //模拟真题
                            selectedReel = 1;
                            break;
                    }
                    tv_exam_reel_sou.setText(reelDatas[indexReel]);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();

                }
            });
            //添加pop窗口关闭事件
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * Changes the alpha of the whole activity window. The attributes must be written back through
     * setAttributes for the change to apply; 1f means fully opaque.
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
