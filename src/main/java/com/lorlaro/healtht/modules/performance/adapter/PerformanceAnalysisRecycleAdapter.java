/*
 * Displays a music test's answer sheet as a RecyclerView list of sections, each with a grid of
 * numbered question cells. Incoming lists are merged by question-set key: keys 3 to 7 form one
 * section under 3, keys 8 and 9 one under 8, keys 1, 2, 10 and 11 keep their own sections, and key
 * 0 is dropped. Sections are held in a TreeMap, so adapter position p is the p-th smallest key,
 * and each cell's number is a running count across all earlier sections. addItem merges new input
 * into the kept original map and rebuilds every section from it.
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
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PerformanceAnalysisRecycleAdapter extends RecyclerView.Adapter<PerformanceAnalysisRecycleAdapter.ViewHolder> {
    /**
     * Cached total question count for getInnerItemCount; 0 means it has not been computed yet.
     */
    private int itemCount = 0;
    /**
     * Original input keyed by question-set number, kept so that addItem can merge into it and
     * rebuild the sections.
     */
    private LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions;
    /**
     * Merged sections. Their ascending key order defines adapter positions and the running
     * question numbers.
     */
    private TreeMap<Integer, ArrayList<PracticeAnalysisBean>> questionsIntegrate;
    private Context context;
    /**
     * A value of 1 or 3 selects the ungraded look for every cell; other values show results.
     */
    private int comeInType;
    /**
     * Clicks call it directly, so it must be set before any cell can be clicked.
     */
    public OnGridItemClickListener onGridItemClickListener;

    //构造函数
    public PerformanceAnalysisRecycleAdapter(int comeInType, Context context, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> content) {
        this.context = context;
        this.comeInType = comeInType;
        // A null map gives an empty adapter, and getInnerItemCount then returns 0.
        questionsIntegrate = new TreeMap<>();
        if (content == null) {
            questions = new LinkedHashMap<>();
        } else {
            questions = content;
            generateQuestionsIntegrate();
        }
    }

    public int getInnerItemCount(){
        // Sums the list sizes of the original map, including key 0, which has no section: keys 0,
        // 3 and 4 with 2, 5 and 1 questions give 8. Once the value is non-zero it is kept, and
        // addItem does not reset it; a total of 0 is recomputed on every call.
        if(itemCount == 0){
            Set<Map.Entry<Integer, ArrayList<PracticeAnalysisBean>>> entries = questions.entrySet();
            for(Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> entry : entries) {
                itemCount+=entry.getValue().size();
            }
        }
        return itemCount;
    }

    /*
     * 合并题目
     */
    private void generateQuestionsIntegrate() {
        // Lists for merged keys are appended in the input map's iteration order. Keys 3 (4 items),
        // 5 (2 items) and 7 (1 item) yield one section 3 of 7 questions, with key 5's questions
        // after key 3's.
        Set<Integer> sets = questions.keySet();
        for (Integer set : sets) {
            switch (set) {
                case 0:
                    break;
                case 1:
                    putArray(set, questions.get(set));
                    break;
                case 2:
                    putArray(set, questions.get(set));
                    break;
                case 3:
                    putArray(3, questions.get(set));
                    break;
                case 4:
                    putArray(3, questions.get(set));
                    break;
                case 5:
                    putArray(3, questions.get(set));
                    break;
                case 6:
                    putArray(3, questions.get(set));
                    break;
                case 7:
                    putArray(3, questions.get(set));
                    break;
                case 8:
                    putArray(8, questions.get(set));
                    break;
                case 9:
                    putArray(8, questions.get(set));
                    break;
                case 10:
                    putArray(set, questions.get(set));
                    break;
                case 11:
                    putArray(set, questions.get(set));
                    break;
            }
        }
    }

    /*
     * 设置题目
     */
    private void putArray(Integer set, ArrayList<PracticeAnalysisBean> practiceBeens) {
        // The first list for a section is copied into a new list, so appends from merged keys
        // never change the caller's lists.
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
    public PerformanceAnalysisRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row inflates the section layout, which holds a title, an empty-state label and the
        // question grid.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scantron, viewGroup, false);
        return new ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position selects the position-th smallest key; the section name comes from
        // getMusicTestName for that key.
        final String type = StringUtils.getMusicTestName((questionsIntegrate.keySet().toArray(new Integer[0])[position]));
        final List<PracticeAnalysisBean> practiceBeens = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]);

        String itemType = type;
        // The first question's set_score is used for every question, including in merged sections.
        // For example, 4 questions with set_score "3" give (共4题,每小题3分,共12分).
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
                    // section sizes 2 and 5, the cell at pos 0 of position 1 gets index 3 and
                    // index1 = 2.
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
                        // Types 1, 2 and 10 get the icon cell showing right, wrong or neutral;
                        // every other type gets the donut cell with a score or accuracy.
                        if (questionType == 1 || questionType == 2 || questionType == 10) {
                            view = View.inflate(context, R.layout.item_new_scantron_title, null);
                            ImageView iv_scanstron = (ImageView) view.findViewById(R.id.iv_scanstron);
                            TextView tv_scanstron = (TextView) view.findViewById(R.id.tv_scanstron);
                            if (comeInType != 1 && comeInType != 3) {
                                if (!StringUtils.isEmpty(practiceBeens.get(pos).answer)) {
                                    // Answer "1" shows the right icon and "2" the wrong icon; any
                                    // other value, or an empty answer, shows the neutral icon.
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
                            // The shown number is the running index, with no start offset.
                            tv_scanstron.setText(String.valueOf(index));
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onGridItemClickListener.onGridItemClick(practiceBeens.get(pos), index1); //索引从0开始而不是index从1开始
                                }
                            });
                        } else {
                            view = View.inflate(context, R.layout.item_scantron_non_single, null);
                            TextView tv = (TextView) view.findViewById(R.id.tv_accuracy);
                            DonutProgressAna dp = (DonutProgressAna) view.findViewById(R.id.dp_progress);
                            final PracticeAnalysisBean bean = questionsIntegrate.get(questionsIntegrate.keySet().toArray(new Integer[0])[position]).get(pos);
                            dp.setMax(100);
                            if (comeInType != 1 && comeInType != 3) {
                                // Without real_score, an empty accuracy reads 0% and any other
                                // accuracy is shown as a percentage; answer is not checked on this
                                // path, so no unanswered label appears.
                                if (bean.real_score == null) {
                                    if (StringUtils.isEmpty(bean.accuracy)) {
                                        tv.setText("0%");
                                    } else {
                                        tv.setText(bean.accuracy + "%");
                                    }
                                    dp.setProgress((int) StringUtils.parseFloat(bean.accuracy));
                                } else {
                                    // With real_score, an empty or "0" answer shows the unanswered
                                    // label in gray, and otherwise the text from getIntFromFloat
                                    // followed by 分. Progress is real_score over set_score, so 4
                                    // of 8 gives 50.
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
                            // The ring's text is the running index, with no start offset.
                            dp.setText(String.valueOf(index));
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    onGridItemClickListener.onGridItemClick(practiceBeens.get(pos), index1); //索引从0开始而不是index从1开始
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
        // One row per merged section, not per question.
        return questionsIntegrate.size();
    }

    //添加数据
    public void addItem(LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> content, int position) {
        // New lists replace those under the same key in the original map. The sections are then
        // rebuilt from scratch and the whole list refreshed, because merging can change both the
        // contents and the positions of existing rows.
        questions.putAll(content);
        questionsIntegrate.clear();
        generateQuestionsIntegrate();
        notifyDataSetChanged();
    }

    public void setOnGridViewItemClickListener(OnGridItemClickListener listener) {
        this.onGridItemClickListener = listener;
    }

    //自定义的ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {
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
