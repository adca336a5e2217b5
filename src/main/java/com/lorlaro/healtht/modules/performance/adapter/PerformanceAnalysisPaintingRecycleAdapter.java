/*
 * Displays a painting test's answer sheet as a RecyclerView list of sections, one per question-set
 * key, each with a grid of numbered question cells. The constructor copies the incoming map's
 * lists for keys 1 through 11 into a TreeMap, so sections appear in ascending key order whatever
 * the input order, and adapter position p maps to the p-th key of that map. Each bind builds a
 * fresh BaseAdapter for the section's grid, whose cells compute a running question number across
 * all earlier sections. comeInType and startIndex are shared by every cell: the first picks
 * between graded and ungraded display, and the second offsets only the shown number.
 */
package com.lorlaro.healtht.modules.performance.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.circleprogress.DonutProgressAna;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.interfaces.OnGridItemClickListener;
import com.lorlaro.healtht.modules.performance.beans.PracticeAnalysisBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class PerformanceAnalysisPaintingRecycleAdapter extends RecyclerView.Adapter<PerformanceAnalysisPaintingRecycleAdapter.ViewHolder> {
    /**
     * Input map as passed in, keyed by question-set number; read only by
     * generateQuestionsIntegrate.
     */
    private LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions;
    /**
     * Sections actually shown. As a TreeMap, its ascending key order defines adapter positions,
     * and the running question numbers in getView depend on that same order.
     */
    private TreeMap<Integer, ArrayList<PracticeAnalysisBean>> questionsIntegrate;
    private Context context;
    /**
     * Values 1 and 3 switch every cell to the ungraded look: gray text, no result icon or score,
     * and an empty ring. Any other value shows results.
     */
    private int comeInType;
    /**
     * Shared by all cells; click handlers call it directly, so it must be set through one of the
     * setters before a cell is clicked.
     */
    public OnGridItemClickListener onGridItemClickListener;
    private int startIndex;

    /**
     * Offset added to the number shown on each cell, so startIndex 20 makes the first cell read
     * 21; the index passed to the click listener does not include it. Cells bound after the call
     * pick up the new value.
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    //构造函数
    public PerformanceAnalysisPaintingRecycleAdapter(int comeInType, Context context, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> content) {
        this.context = context;
        this.comeInType = comeInType;
        // A null map leaves both maps empty, so getItemCount returns 0.
        questionsIntegrate = new TreeMap<>();
        if (content == null) {
            questions = new LinkedHashMap<>();
        } else {
            questions = content;
            generateQuestionsIntegrate();
        }
    }

    /*
     * 合并题目
     */
    private void generateQuestionsIntegrate() {
        // Each key from 1 to 11 goes to a section under the same key; key 0 and any key outside
        // that range are dropped. Unboxing the key for the switch means a null key would throw.
        Set<Integer> sets = questions.keySet();
        for (Integer set : sets) {
            switch (set) {
                case 0:
                    break;
                case 1:
                    putArray(1, questions.get(set));
                    break;
                case 2:
                    putArray(2, questions.get(set));
                    break;
                case 3:
                    putArray(3, questions.get(set));
                    break;
                case 4:
                    putArray(4, questions.get(set));
                    break;
                case 5:
                    putArray(5, questions.get(set));
                    break;
                case 6:
                    putArray(6, questions.get(set));
                    break;
                case 7:
                    putArray(7, questions.get(set));
                    break;
                case 8:
                    putArray(8, questions.get(set));
                    break;
                case 9:
                    putArray(9, questions.get(set));
                    break;
                case 10:
                    putArray(10, questions.get(set));
                    break;
                case 11:
                    putArray(11, questions.get(set));
                    break;
            }
        }
    }

    /*
     * 设置题目
     */
    private void putArray(Integer set, ArrayList<PracticeAnalysisBean> practiceBeens) {
        // The first time a key is seen, its list is copied into a new list, so the section does
        // not share the caller's list; later calls for the same key append in call order.
        if (questionsIntegrate.get(set) == null) {
            ArrayList<PracticeAnalysisBean> data = new ArrayList<>();
            data.addAll(practiceBeens);
            questionsIntegrate.put(set, data);
        } else {
            questionsIntegrate.get(set).addAll(practiceBeens);
        }
    }

    /**
     * This typed setter and the raw one below write the same field, so whichever is called last
     * wins.
     */
    public void setOnGridItemClickListener(OnGridItemClickListener<PracticeAnalysisBean> onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public PerformanceAnalysisPaintingRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row inflates the section layout, which holds a title, an empty-state label and the
        // question grid.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scantron, viewGroup, false);
        return new ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position indexes the sorted key array: with keys {1, 3, 8}, position 1 selects key 3 and
        // its test name.
        final String type = StringUtils.getPaintingTestName((questionsIntegrate.keySet().toArray(new Integer[0])[position]));
        final List<PracticeAnalysisBean> practiceBeens = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]);
        String itemType = type;
        // The summary takes the first question's set_score as the score of every question in the
        // section. For example, 5 questions with set_score "2" give the suffix (共5题,每小题2分,共10分).
        if (!practiceBeens.isEmpty() && !StringUtils.isEmpty(practiceBeens.get(0).set_score)) {
            int number = StringUtils.parseInt(practiceBeens.get(0).set_score);
            int count = practiceBeens.size();
            itemType = type + "(" + "共" + count + "题" + "," + "每小题" + number + "分" + "," + "共" + count * number + "分" + ")";
        }
        viewHolder.tv_scanstron_title.setText(itemType);

        // An empty section shows the no-item label and detaches the grid's adapter, so a recycled
        // row does not keep the previous section's cells.
        if (practiceBeens.size() == 0) {
            viewHolder.tv_no_item.setVisibility(View.VISIBLE);
            viewHolder.gv_scantron.setAdapter(null);
        } else {
            viewHolder.tv_no_item.setVisibility(View.GONE);
            viewHolder.gv_scantron.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return practiceBeens.size();
                }

                @Override
                public Object getItem(int item) {
                    return practiceBeens.get(item);
                }

                @Override
                public long getItemId(int id) {
                    return id;
                }

                @Override
                public View getView(final int pos, View view, ViewGroup parent) {
                    // Running number: the sizes of all earlier sections, plus pos, plus one. With
                    // section sizes 3 and 4, the cell at pos 2 of position 1 gets index 3 + 2 + 1
                    // = 6 and index1 = 5.
                    int index = 0;
                    for (int i = 0; i < position; i++) {
                        index += questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[i]).size();
                    }
                    index = index + pos + 1;
                    final int index1 = index - 1;
                    // Every cell is inflated and filled anew. A passed-in view is not reused, as
                    // it may hold another item's state or the other layout.
                    {
                        final PracticeAnalysisBean curr = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]).get(pos);
                        int questionType = StringUtils.parseInt(curr.question_type);
                        // Types for which isPaintTest(type, 2) holds, and type 4, use the donut
                        // cell with a score or accuracy; all other types use the icon cell.
                        if (StringUtils.isPaintTest(questionType, 2) || questionType == 4) {
                            view = View.inflate(context, R.layout.item_scantron_non_single, null);
                            TextView tv = (TextView) view.findViewById(R.id.tv_accuracy);
                            DonutProgressAna dp = (DonutProgressAna) view.findViewById(R.id.dp_progress);

                            final PracticeAnalysisBean bean = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]).get(pos);
                            dp.setMax(100);
                            if (comeInType != 1 && comeInType != 3) {
                                // Without real_score, the cell shows accuracy as a percentage,
                                // unless answer is "0", which shows the unanswered label in gray.
                                // The ring's progress is the accuracy either way.
                                if (bean.real_score == null) {
                                    if ("0".equals(bean.answer)) {
                                        tv.setText("未答题");
                                        tv.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                                        dp.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                                        dp.setUnfinishedStrokeColor(context.getResources().getColor(R.color.gray_shallow));
                                    } else {
                                        tv.setText(bean.accuracy + "%");
                                    }
                                    dp.setProgress((int) StringUtils.parseFloat(bean.accuracy));
                                } else {
                                    // With real_score, progress is real_score over set_score as a
                                    // percentage, so 3 of 5 gives 60. An empty or "0" answer shows
                                    // the unanswered label instead of the score.
                                    float realScore = StringUtils.parseFloat(bean.real_score);
                                    if (StringUtils.isEmpty(bean.answer) || bean.answer.equals("0")) {
                                        tv.setText("未答题");
                                        tv.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                                        dp.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                                        dp.setUnfinishedStrokeColor(context.getResources().getColor(R.color.gray_shallow));
                                    } else {
                                        tv.setText(StringUtils.getIntFromFloat(realScore) + "分");
                                    }
                                    dp.setProgress((int)(StringUtils.parseFloat(bean.real_score) / StringUtils.parseFloat(bean.set_score) * 100));
                                }
                            } else {
                                // Ungraded mode hides the accuracy text and draws the ring empty
                                // in gray.
                                tv.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                                dp.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                                dp.setUnfinishedStrokeColor(context.getResources().getColor(R.color.gray_shallow));
                                tv.setVisibility(View.GONE);
                                dp.setProgress(0);
                            }
                            // The ring's text is the shown question number, offset by startIndex.
                            dp.setText(String.valueOf(startIndex + index));
                            // The listener receives the bean and index1, which does not include
                            // startIndex.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onGridItemClickListener.onGridItemClick(practiceBeens.get(pos), index1); //索引从0开始而不是index从1开始
                                }
                            });
                        } else {
                            view = View.inflate(context, R.layout.item_new_scantron_title, null);
                            ImageView iv_scanstron = (ImageView) view.findViewById(R.id.iv_scanstron);
                            TextView tv_scanstron = (TextView) view.findViewById(R.id.tv_scanstron);
                            if (comeInType != 1 && comeInType != 3) {
                                // Answer "1" shows the right icon and "2" the wrong icon; any
                                // other value, or an empty answer, shows the neutral icon.
                                if (!StringUtils.isEmpty(practiceBeens.get(pos).answer)) {
                                    switch (practiceBeens.get(pos).answer) {
                                        case "1":
                                            iv_scanstron.setBackgroundResource(R.mipmap.image_analysis_right);
                                            break;
                                        case "2":
                                            iv_scanstron.setBackgroundResource(R.mipmap.image_analysis_error);
                                            break;
                                        default:
                                            iv_scanstron.setBackgroundResource(R.mipmap.image_analysis_none);
                                            break;
                                    }
                                } else {
                                    iv_scanstron.setBackgroundResource(R.mipmap.image_analysis_none);
                                }
                            } else {
                                // Ungraded mode hides the icon and draws the number on the undo
                                // background in gray.
                                iv_scanstron.setVisibility(View.GONE);
                                tv_scanstron.setTextColor(context.getResources().getColor(R.color.gray_shallow));
                                tv_scanstron.setBackgroundResource(R.drawable.practice_analysis_undo);
                            }
                            tv_scanstron.setText(String.valueOf(startIndex + index));
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onGridItemClickListener.onGridItemClick(practiceBeens.get(pos), index1);//索引从0开始而不是index从1开始
                                }
                            });
                        }
                    }
                    return view;
                }
            });
        }
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // One row per section, not per question.
        return questionsIntegrate.size();
    }

    //添加数据
    public void addItem(LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> content, int position) {
        // Entries go straight into the section map. A key already present has its list replaced,
        // and unlike the constructor, keys are not filtered and lists are not copied. RecyclerView
        // is told of one insertion at the caller's position.
        questionsIntegrate.putAll(content);
        notifyItemInserted(position);
    }

    /**
     * Raw-typed counterpart of setOnGridItemClickListener, writing the same field.
     */
    public void setOnGridViewItemClickListener(OnGridItemClickListener listener) {
        this.onGridItemClickListener = listener;
    }

    //自定义的ViewHolder类
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row and reused on every rebind of that row.
         */
        public TextView tv_no_item;
        public TextView tv_scanstron_title;
        public MyGridView gv_scantron;

        public ViewHolder(View view) {
            super(view);
            tv_no_item = (TextView) view.findViewById(R.id.tv_no_item);
            tv_scanstron_title = (TextView) view.findViewById(R.id.tv_scanstron_title);
            gv_scantron = (MyGridView) view.findViewById(R.id.gv_scantron);
        }
    }
}
