/*
 * Builds a courseware filter screen: three rows each open a wheel popup for semester, grade and
 * source, and two grids let the user pick a category and a textbook edition. Each wheel choice is
 * kept twice, as the wheel index used for the row text and as a mapped code that the search button
 * sends on. Picking a category rebuilds the textbook grid with a subset of editions and resets the
 * textbook to id 1. All three popups share one SelectPopupWindow field. Their OK callbacks write
 * the index and code fields, and the search click later packs those fields into a Bundle for
 * TeachingCoursewareListActivity.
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
import com.lorlaro.healtht.modules.main.adapter.FilterLocaAdapter2;
import com.lorlaro.healtht.modules.main.bean.LabelBean;
import com.lorlaro.healtht.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseFilterActivity extends BaseActivity {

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
     * Each index field holds the wheel position last confirmed by the user and chooses the string
     * shown in the row text. The selected fields hold the codes sent on search, and they differ
     * from the indexes because each popup maps the position to a code.
     */
    private int indexGrade=0;
    private int selectedGrade = 0;
    private int indexSeme=0;
    private int indexReel=0;
    /**
     * Starts at 2 because the source popup maps wheel index 0 to code 2, so the default matches
     * indexReel = 0.
     */
    private int selectedReel = 2;
    private int selectedSeme = 0;
    /**
     * Starts at 1 to match the textbook label with id "1", which is the only one created as
     * selected.
     */
    private int selectedBook=1;
    private int selectedCate= 0;
    /**
     * One popup instance is shared by all three rows. Each show method replaces it with a new
     * window only when none is currently showing.
     */
    SelectPopupWindow attenConditionSelect;
    private String[] gradeDatas;
    private String[] semeDatas;
    private String[] reelDatas;
    FilterLocaAdapter2 textBookAdapter;
    FilterLocaAdapter2 cateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_course_filter);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Builds the two grid label lists and loads the three string arrays. initView indexes into
     * these arrays and attaches these adapters, so initData must run before it.
     */
    @Override
    protected void initData() {
        super.initData();
        List<LabelBean> textBookLabels = new ArrayList<LabelBean>();
        textBookLabels.add(new LabelBean("苏少版", "1", true));
        textBookLabels.add(new LabelBean("人教版", "2", false));
        textBookLabels.add(new LabelBean("人音版", "3", false));
        textBookLabels.add(new LabelBean("人美版", "4", false));
        textBookLabels.add(new LabelBean("岭南版", "5", false));
        textBookLabels.add(new LabelBean("湘艺版", "6", false));
        // The labels with ids "9" and "8" are added in reverse order, so in the initial grid id 8
        // comes before id 9. The category click handler keeps the same order when it rebuilds the
        // list.
        LabelBean xMei = new LabelBean("湘美版", "9", false);
        LabelBean luJiao =new LabelBean("鲁教版", "8", false);
        textBookLabels.add(luJiao);
        textBookLabels.add(xMei);
        textBookAdapter = new FilterLocaAdapter2(this, textBookLabels);
        List<LabelBean> cateLabels = new ArrayList<LabelBean>();
        cateLabels.add(new LabelBean("全部", "0", true));
        cateLabels.add(new LabelBean("综合", "3", false));
        cateLabels.add(new LabelBean("音乐", "1", false));
        cateLabels.add(new LabelBean("美术", "2", false));
        cateAdapter = new FilterLocaAdapter2(this, cateLabels);
        // The arrays are indexed directly by indexGrade, indexSeme and indexReel, and by the popup
        // results. Each array therefore has to be longer than any position its wheel can return.
        gradeDatas = getResources().getStringArray(R.array.exam_grade);
        semeDatas = getResources().getStringArray(R.array.homework_seme);
        reelDatas = getResources().getStringArray(R.array.course_type);
    }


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
        // A category click changes the category selection and also replaces the whole textbook
        // list, because each category allows only certain textbook editions.
        gv_exam_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) cateAdapter.getItem(position);
                // Tapping the label that is already selected does nothing, so the textbook grid
                // and selectedBook are not reset again.
                if (labelBean.isSelected) return;
                List<LabelBean> list = cateAdapter.getList();
                if (list != null && list.size() > 0) {
                    // Marks only the clicked position as selected and clears all other labels.
                    // selectedCate takes the clicked label's id parsed as an int, so every id has
                    // to be numeric.
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            list.get(i).setSelected(true);
                            selectedCate = Integer.parseInt(list.get(i).getId());
                        } else {
                            list.get(i).setSelected(false);
                        }
                    }
                }
                //重新设置教材
                selectedBook = 1;
                // Every rebuilt list starts with ids 1 (selected) and 2, which matches
                // selectedBook being reset to 1 just above. The list is named cateLabels, but it
                // holds textbook labels.
                List<LabelBean> cateLabels = new ArrayList<LabelBean>();
                LabelBean reYin = new LabelBean("人音版", "3", false);
                LabelBean reMei = new LabelBean("人美版", "4", false);
                LabelBean linLan = new LabelBean("岭南版", "5", false);
                LabelBean xYi = new LabelBean("湘艺版", "6", false);
                LabelBean xMei = new LabelBean("湘美版", "9", false);
                LabelBean luJiao =new LabelBean("鲁教版", "8", false);
                cateLabels.add(new LabelBean("苏少版", "1", true));
                cateLabels.add(new LabelBean("人教版", "2", false));
                // Uses the clicked category id, not its grid position, to pick the extra editions.
                // For example, id 1 adds 3, 6 and 8; id 2 adds 4, 5, 8 and 9; id 3 adds only 8; id
                // 0 adds all six. Any other id leaves just ids 1 and 2.
                switch (Integer.parseInt(labelBean.getId())) {
                    case 0 :
                        cateLabels.add(reYin);
                        cateLabels.add(reMei);
                        cateLabels.add(linLan);
                        cateLabels.add(xYi);
                        cateLabels.add(luJiao);
                        cateLabels.add(xMei);
                        break;
                    case 1 :
                        cateLabels.add(reYin);
                        cateLabels.add(xYi);
                        cateLabels.add(luJiao);
                        break;
                    case 2 :
                        cateLabels.add(reMei);
                        cateLabels.add(linLan);
                        cateLabels.add(luJiao);
                        cateLabels.add(xMei);
                        break;
                    case 3 :
                        cateLabels.add(luJiao);
                        break;
                }
                // Hands the new textbook list to its adapter through updataLabel, while
                // cateAdapter is refreshed to redraw the changed selection flags.
                textBookAdapter.updataLabel(cateLabels);
                cateAdapter.notifyDataSetChanged();
            }
        });
        gv_exam_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean labelBean = (LabelBean) textBookAdapter.getItem(position);
                // Works the same way as the category handler: an already selected edition is
                // ignored, and otherwise only the clicked label stays selected and its numeric id
                // becomes selectedBook.
                if (labelBean.isSelected) return;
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
        });
        tv_exam_reel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the five mapped codes, not the wheel indexes, plus isGone set to true.
                // With no popup confirmed, the values are seme 0, grade 0, reel 2, type 0 and book
                // 1.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGone", true);
                bundle.putInt("seme",selectedSeme);
                bundle.putInt("grade",selectedGrade);
                bundle.putInt("reel",selectedReel);
                bundle.putInt("type",selectedCate);
                bundle.putInt("book",selectedBook);
                toActivity(TeachingCoursewareListActivity.class, bundle);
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

    private void showCradePop() {
        // Opens only when no popup is open. This stops a second tap from stacking another window
        // on top, because the field would be overwritten while the first window is still visible.
        if (null == attenConditionSelect || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // The wheel title "年级" is also the key read back from getValues() on OK, so the two
            // strings must match. A stored index of -2 starts the wheel at 0.
            attenConditionSelect.addWheelView("年级", gradeDatas, false,indexGrade==-2?0:indexGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // Updates the row text from the raw wheel index before turning that index into
                    // the grade code.
                    int result = attenConditionSelect.getValues().get("年级");
                    indexGrade = result;
                    tv_exam_reel_grade.setText(gradeDatas[indexGrade]);
                    // selectedGrade gets the value returned by CommonUtils.getRealGrade for the
                    // wheel index, and that value is what search sends.
                    selectedGrade = CommonUtils.getRealGrade(result);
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
                    // Every popup dismissal, whether from OK, cancel or elsewhere, restores the
                    // window to full opacity.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    private void showDatePop() {
        if (null == attenConditionSelect || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("学期", semeDatas, false,indexSeme==-2?0:indexSeme);
            attenConditionSelect.setType("选择学期");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int result = attenConditionSelect.getValues().get("学期");
                    indexSeme = result;
                    tv_exam_reel_time.setText(semeDatas[indexSeme]);
                    getRealSelectedSeme(result);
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
     * Converts the semester wheel index to the code sent on search: 0→0, 1→-1, 2→1, 3→2. Any other
     * index leaves selectedSeme unchanged, so a fifth entry in the array would need its own case
     * here.
     */
    private void getRealSelectedSeme(int result) {
        switch (result) {
            case 0:
                selectedSeme=0;
                break;
            case 1:
                selectedSeme=-1;
                break;
            case 2:
                selectedSeme=1;
                break;
            case 3:
                selectedSeme=2;
                break;
        }
    }

    private void showReelTypePop() {
        if (null == attenConditionSelect || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            attenConditionSelect.addWheelView("来源",reelDatas , false,indexReel==-2?0:indexReel);
            attenConditionSelect.setType("选择来源");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    int result = attenConditionSelect.getValues().get("来源");
                    indexReel = result;
                    // Converts the source wheel index to a code: 0→2, 1→1, 2→3, 3→4. Other indexes
                    // keep the previous selectedReel, but the row text below still changes.
                    switch (indexReel) {
                        case 0:
                            selectedReel = 2;
                            break;
                        case 1:
                            selectedReel = 1;
                            break;
                        case 2:
                            selectedReel = 3;
                            break;
                        case 3:
                            selectedReel = 4;
                            break;
                    }
                    // Uses result, which is the same value just stored in indexReel, to choose the
                    // displayed source string.
                    tv_exam_reel_sou.setText(reelDatas[result]);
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
     * 改变背景透明度
     *
     * @param bgAlpha 背景透明值
     */
     @Override
     public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; the dismiss listeners above call this
        // with 1f to make it fully opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
