/*
 * Lists heart health factors. Each row shows the factor name, a collapsible panel, a strip of
 * method labels, and two inner lists of grade names and per-grade values. onBindViewHolder
 * rebuilds the labels, resets the panel to collapsed, and gives the row new inner adapters that
 * share one grade_list. Clicking a label toggles its selection, clears the other labels, and
 * bubble-sorts that list in place by the clicked label's num before handing it back to both inner
 * adapters. The Holder keeps the two scroll strips in step and toggles the panel, reporting
 * changes to the listeners.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ObservableScrollView;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.bean.YinzifenleiListBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 心脏健康因子
 */
public class HeartHealthReasonAdapter extends BaseAdapter<YinzifenleiListBean, HeartHealthReasonAdapter.Holder> {


    private Context mContext;
    /**
     * Called by the Holder's click handlers on each panel toggle, with the row's layout position
     * and the new expanded state; it may stay null.
     */
    private OnCommonItemClickListener onCommonItemClickListener;
    /**
     * Called on each label click with the row position, the label index and the new selection
     * state; null means no callback.
     */
    private OnLabClickListener onLabClickListener;
    /**
     * Display width in pixels, read once in the constructor and used to split the width among
     * fewer than three labels.
     */
    private final int screenWidth;

    public HeartHealthReasonAdapter(Context mContext) {
        this.mContext = mContext;
        final DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        Log.e("当前屏幕的宽度", screenWidth + "px");
    }

    @Override
    public HeartHealthReasonAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_health_reason, parent, false);
        return new HeartHealthReasonAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final HeartHealthReasonAdapter.Holder holder, final int position) {

        // Appends the suffix 因子 to the bean's name for the row title.
        holder.tvReasonName.setText(mData.get(position).getName() + "因子");
        // Holders are recycled, so the expanded state starts collapsed on each bind.
        holder.llExpanded.setSelected(false);
        holder.llBottom.setVisibility(View.GONE);
        holder.tvExpanded.setText("展开");
        holder.tvExpanded.setTextColor(Color.parseColor("#ffa0a4aa"));
        holder.ivExpanded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_heart_arrow_bottom_gray));

        // Each MethodBean becomes one clickable label. Its index here is the index used into every
        // grade's value list when sorting.
        final List<YinzifenleiListBean.MethodBean> lab = mData.get(position).getMethod();
        final int childCount = lab.size();
        final List<View> mViewList;
        final List<ImageView> mImageViewList;
        // Old labels from a recycled holder are removed, so a rebind does not stack a second set.
        holder.ll_child.removeAllViews();
        //点击预处理
        mViewList = new ArrayList<>();
        // Both lists are created on each bind and captured by this bind's click listeners, so each
        // label view and its icon sit at the same index.
        mImageViewList = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View labView = LayoutInflater.from(mContext).inflate(R.layout.item_heart_health_lab, null, false);
            //标签点击
            TextView labName = (TextView) labView.findViewById(R.id.tv);
            ImageView labLabel = (ImageView) labView.findViewById(R.id.iv);

            //设置宽度
            if (childCount < 3) {
                //数量小于3，平均分配宽度
                int w = screenWidth - DisplayUtil.dp2px(mContext, 164);
                // Only reached with a childCount of 1 or 2. For example, if screenWidth is 1080
                // and 164 dp is 492 px, w is 588 and each of two labels gets 294 px.
                int cellWidth = w / childCount;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = cellWidth;
                labView.setLayoutParams(params);
                Log.e("分配的宽度1", cellWidth + "px");
            } else {
                //数量不少于3，每个固定宽度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Three or more labels each get a fixed 80 dp width instead of a share of the
                // screen.
                int fixedWidth = DisplayUtil.dp2px(mContext, 80);
                params.width = fixedWidth;
                labView.setLayoutParams(params);
                Log.e("分配的宽度1", "80px");
            }

            labName.setText(lab.get(i).getName());
            holder.ll_child.addView(labView);
            mViewList.add(labView);
            // Each icon is stored at the same index as its label, so the click handler can reach
            // it by finalI.
            mImageViewList.add(labLabel);
        }


        // A new layout manager and new inner adapters are set on each bind, so the inner lists
        // never carry data from another row.
        holder.gradeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The local variable has the same name as its class. Later in this method,
        // HeartHealthGradeAdapter.setDataList calls this instance, because Java resolves the name
        // to the variable first.
        final HeartHealthGradeAdapter HeartHealthGradeAdapter = new HeartHealthGradeAdapter(mContext);
        holder.gradeRecyclerView.setAdapter(HeartHealthGradeAdapter);
        //班级
        HeartHealthGradeAdapter.setDataList(mData.get(position).getGrade_list());

        //各班级数值
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final HeartHealthChildAdapter gradeItemAdapter = new HeartHealthChildAdapter(mContext);
        holder.childRecyclerView.setAdapter(gradeItemAdapter);
        // Both inner adapters get the same grade_list object, so a later in-place sort reorders
        // grade names and values together.
        gradeItemAdapter.setDataList(mData.get(position).getGrade_list());

        //标签点击
        for (int i = 0; i < mViewList.size(); i++) {
            // Copies the loop index into a final local so the anonymous listener can capture it.
            final int finalI = i;
            mViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //标签点击
                    boolean isSelect = !mImageViewList.get(finalI).isSelected();
                    for (ImageView view : mImageViewList) {
                        view.setSelected(false);
                    }

                    mImageViewList.get(finalI).setSelected(isSelect);
                    if (onLabClickListener != null) {
                        // level is the factor row position captured at bind time, and index is the
                        // label index.
                        onLabClickListener.setOnLabClickListener(position, finalI, isSelect);
                    }
                    //按所选标签的数值排序
                    List<YinzifenleiListBean.GradeListBean> exam_list = mData.get(position).getGrade_list();

                    // A null or empty list is left alone. Otherwise the bubble sort compares each
                    // grade's entry at finalI, so every grade's list needs more than finalI
                    // entries. Strict comparisons keep equal values in their current order. For
                    // example, nums 3, 7, 5 become 7, 5, 3 when selected and 3, 5, 7 when not.
                    if (exam_list != null && exam_list.size() > 0) {
                        //选中降序，未选中升序
                        if (isSelect) {
                            //降序
                            //外层循环，控制循环多少轮
                            for (int i = 0; i < exam_list.size() - 1; i++) {
                                //内层循环，控制比较的次数
                                for (int j = 0; j < exam_list.size() - 1 - i; j++) {
                                    //比较前一个数据是否比后一个数据小
                                    if (exam_list.get(j).getList().get(finalI).getNum() < exam_list.get(j + 1).getList().get(finalI).getNum()) {
                                        //如果前一个数比后一个数小
                                        YinzifenleiListBean.GradeListBean temp = new YinzifenleiListBean.GradeListBean();
                                        // Swaps by copying name and list between the two beans
                                        // through a new temp bean. The bean objects stay in place
                                        // and only those two fields move.
                                        temp.setName(exam_list.get(j).getName());
                                        temp.setList(exam_list.get(j).getList());

                                        exam_list.get(j).setName(exam_list.get(j + 1).getName());
                                        exam_list.get(j).setList(exam_list.get(j + 1).getList());

                                        exam_list.get(j + 1).setName(temp.getName());
                                        exam_list.get(j + 1).setList(temp.getList());
                                    }
                                }
                            }


                        } else {
                            //升序
                            //外层循环，控制循环多少轮
                            for (int i = 0; i < exam_list.size() - 1; i++) {
                                //内层循环，控制比较的次数
                                for (int j = 0; j < exam_list.size() - 1 - i; j++) {
                                    //比较前一个数据是否比后一个数据大
                                    if (exam_list.get(j).getList().get(finalI).getNum() > exam_list.get(j + 1).getList().get(finalI).getNum()) {
                                        //如果前一个数比后一个数大
                                        YinzifenleiListBean.GradeListBean temp = new YinzifenleiListBean.GradeListBean();
                                        // The same field-by-field swap as the descending branch,
                                        // taken when the earlier value is larger.
                                        temp.setName(exam_list.get(j).getName());
                                        temp.setList(exam_list.get(j).getList());

                                        exam_list.get(j).setName(exam_list.get(j + 1).getName());
                                        exam_list.get(j).setList(exam_list.get(j + 1).getList());

                                        exam_list.get(j + 1).setName(temp.getName());
                                        exam_list.get(j + 1).setList(temp.getList());
                                    }
                                }
                            }
                        }
                        // The sort changed the beans inside mData, so the same reordered list is
                        // given to both inner adapters again. The new order also stays in mData
                        // for later binds, but the label selection does not, because the labels
                        // are rebuilt on each bind.
                        HeartHealthGradeAdapter.setDataList(mData.get(position).getGrade_list());
                        gradeItemAdapter.setDataList(mData.get(position).getGrade_list());
                    }


                }
            });
        }

    }

    //设置标签点击监听
    public void setOnLabClickListener(OnLabClickListener onLabClickListener) {
        // Replaces any earlier listener; passing null turns label callbacks off.
        this.onLabClickListener = onLabClickListener;
    }

    /**
     * Stores the listener that the Holder's expand and collapse handlers call.
     */
    public void setOnCommonItemClickListener(OnCommonItemClickListener commonItemClickListener) {
        onCommonItemClickListener = commonItemClickListener;
    }


    //    点击事件
    public interface OnLabClickListener {
        /*
         * @param level  条目位置
         * @param index 标签位置
         */
        void setOnLabClickListener(int level, int index, boolean isSelect);
    }

    /**
     * Returns how many grade beans the factor at position has, or 0 when its grade_list is null.
     */
    public int getItemChildCount(int position) {
        int size = 0;
        List<YinzifenleiListBean.GradeListBean> grade_list = mData.get(position).getGrade_list();
        if (grade_list != null) {
            size = grade_list.size();
        }
        return size;
    }

    //-------------------------------- holder ------------------------------------------

    class Holder extends RecyclerView.ViewHolder {
        //        因子名称
        @BindView(R.id.tv_reason_name)
        TextView tvReasonName;
        @BindView(R.id.iv_expanded)
        ImageView ivExpanded;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.ll_expanded)
        LinearLayout llExpanded;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.grade_recycler_view)
        RecyclerView gradeRecyclerView;
        @BindView(R.id.child_recycler_view)
        RecyclerView childRecyclerView;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.tv_expanded)
        TextView tvExpanded;
        @BindView(R.id.ll_child)
        LinearLayout ll_child;
        @BindView(R.id.hs_tab)
        ObservableScrollView hsTab;
        @BindView(R.id.hs_child)
        ObservableScrollView hsChild;

        public Holder(View itemView) {
            super(itemView);
            // Binding must finish before the listener setup below, which uses hsTab, hsChild,
            // llExpanded and rlTitle.
            ButterKnife.bind(this, itemView);
            //两个滚动视图联动
            hsTab.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    Log.e("滑动了", x + "x" + y + "y");
                    // Each strip copies the other's offset, so scrolling either one moves both to
                    // the same x and y.
                    hsChild.scrollTo(x, y);
                }
            });
            hsChild.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                    Log.e("滑动了", x + "x" + y + "y");
                    hsTab.scrollTo(x, y);
                }
            });

            //点击展示隐藏
            llExpanded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded state is kept in llExpanded's selected flag. onBindViewHolder
                    // clears it, and this handler flips it and then sets the bottom panel, text,
                    // colour and arrow to match.
                    llExpanded.setSelected(!llExpanded.isSelected());
                    if (llExpanded.isSelected()) {
                        llBottom.setVisibility(View.VISIBLE);
                        tvExpanded.setText("收起");
                        tvExpanded.setTextColor(Color.parseColor("#446BEB"));
                        ivExpanded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_heart_arrow_top_blue));
                    } else {
                        llBottom.setVisibility(View.GONE);
                        tvExpanded.setText("展开");
                        tvExpanded.setTextColor(Color.parseColor("#ffa0a4aa"));
                        ivExpanded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_heart_arrow_bottom_gray));
                    }
                    if (onCommonItemClickListener != null) {
                        // getLayoutPosition is read at click time, so the reported row follows the
                        // holder after it is recycled or moved.
                        onCommonItemClickListener.setOnCommonItemClickListener(getLayoutPosition(), llExpanded.isSelected());
                    }
                }
            });
            //点击标题展示隐藏
            rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the title runs the same toggle as tapping llExpanded, so both views
                    // share one state.
                    llExpanded.setSelected(!llExpanded.isSelected());
                    if (llExpanded.isSelected()) {
                        llBottom.setVisibility(View.VISIBLE);
                        tvExpanded.setText("收起");
                        tvExpanded.setTextColor(Color.parseColor("#446BEB"));
                        ivExpanded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_heart_arrow_top_blue));
                    } else {
                        llBottom.setVisibility(View.GONE);
                        tvExpanded.setText("展开");
                        tvExpanded.setTextColor(Color.parseColor("#ffa0a4aa"));
                        ivExpanded.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_heart_arrow_bottom_gray));
                    }
                    if (onCommonItemClickListener != null) {
                        onCommonItemClickListener.setOnCommonItemClickListener(getLayoutPosition(), llExpanded.isSelected());
                    }

                }
            });
        }
    }

}
