/*
 * Shows an art-lesson ordering question: initData parses the answer JSON and builds PaintSortBean
 * lists from the option images, numbering the options from 1 in answer order. In activity type 5
 * it builds a correct-order list and a list ranked by the user's submitted order. Other types get
 * a single shuffled list. initPerformanceBySubClass then attaches these adapters to the two grids,
 * depending on the entry type.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.practice.adapter.PaintSortAdapter;
import com.lorlaro.healtht.modules.practice.beans.PaintSortAnswer;
import com.lorlaro.healtht.modules.practice.beans.PaintSortBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 美术课练习的排序题
 */

public class PaintSortFragment extends BaseTestingFragment<PaintSortAnswer> {
    @Bind(R.id.gridview_sort)
    MyGridView gridview_sort;
    @Bind(R.id.analysis_gridview_sort)
    MyGridView analysis_gridview_sort;
    @Bind(R.id.tv_answer)
    TextView tv_answer;
    @Bind(R.id.fl_sort)
    FrameLayout fl_sort;

    PaintSortAdapter adapter;
    PaintSortAdapter analysis_adapter;
    List<Integer> sortList;
    List<PaintSortBean> sortBeanList;
    List<PaintSortBean> analysisSortBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_sort;
    }

    @Override
    public void initData() {
        super.initData();
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintSortAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintSortAnswer.class);
        }
        // The adapter check means the lists are built only once for each fragment instance, even
        // if initData runs again.
        if (adapter == null) {
            if (mActivity.getType() == 5) {
                analysisSortBeanList = new ArrayList<>();
                // In the correct-order list, option i is at position i, so its index and
                // sort_index are equal.
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean paintSortBean = new PaintSortBean();
                    paintSortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    paintSortBean.index = i;
                    paintSortBean.sort_index = i;
                    analysisSortBeanList.add(paintSortBean);
                }
                analysis_adapter = new PaintSortAdapter(analysisSortBeanList, getContext(), false);

                sortBeanList = new ArrayList<>();
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean paintSortBean = new PaintSortBean();
                    paintSortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    paintSortBean.index = i;
                    sortBeanList.add(paintSortBean);
                }
                // 按用户提交的顺序给每张图标记排序位置
                if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
                    String[] mSort = practiceBean.upload_answer.split(",");
                    for (int i = 0; i < mSort.length; i++) {
                        for (PaintSortBean paintSortBean : sortBeanList) {
                            if (StringUtils.parseInt(mSort[i]) == paintSortBean.index) {
                                paintSortBean.sort_index = i + 1;
                                break;
                            }
                        }
                    }
                }
                adapter = new PaintSortAdapter(sortBeanList, getContext(), true);
            } else {
                // Outside type 5 each option gets a -1 slot in sortList, and analysis_adapter
                // stays null.
                sortList = new ArrayList<>();
                sortBeanList = new ArrayList<>();
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean paintSortBean = new PaintSortBean();
                    paintSortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    paintSortBean.index = i;
                    sortBeanList.add(paintSortBean);
                    sortList.add(-1);
                }
                // Shuffling changes only the display order; each bean's index still names its
                // option.
                Collections.shuffle(sortBeanList);
                adapter = new PaintSortAdapter(sortBeanList, getContext(), false);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
        tv_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        // Review entry types show both grids: the user's order in gridview_sort and the correct
        // order in analysis_gridview_sort.
        if (mTActivity.comeInType != 1 && mTActivity.comeInType != 3 && mTActivity.comeInType != 5) {
            tv_result.setVisibility(View.VISIBLE);
            fl_sort.setVisibility(View.VISIBLE);
            gridview_sort.setAdapter(adapter);
            analysis_gridview_sort.setAdapter(analysis_adapter);
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                // Non-empty real_score must parse as a float, or parseFloat throws; the score is
                // shown rounded to a whole number.
                float f = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(f) + "分");
            } else {
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }
            // This check runs after the score text is set, so an answer of "0" replaces it with
            // the "not answered" text in orange.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            }
            tv_result.setText("正确答案:");
        } else {
            // Entry types 1, 3 and 5 show the correct-order adapter in the main grid. That adapter
            // exists only in activity type 5.
            gridview_sort.setAdapter(analysis_adapter);
        }
    }

    /**
     * This question type needs no backing track, background file or download. These overrides
     * return 0 or null, or do nothing.
     */
    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    public void checkIfBackGroundFileExist() {
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {
    }
}
