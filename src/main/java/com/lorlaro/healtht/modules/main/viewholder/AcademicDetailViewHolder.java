/*
 * Binds one score category to a card. The header shows the category's own score and total. For
 * each child category a progress row is inflated and appended under the header, and any
 * grand-children become smaller progress rows inside that row's collapsible section. setData first
 * strips the rows added by the previous bind, so a recycled holder keeps only the layout's own
 * views. Each child's expanded or collapsed state is kept on the child bean through isShow, so it
 * outlives recycling and rebinding; the toggle's click listener flips that flag and animates the
 * section and the arrow.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.AlignTextView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.ClassTrackRecordBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class AcademicDetailViewHolder extends BaseViewHolder<ClassTrackRecordBean.TrackRecordBean.ScoreDetail> {
    TextView tv_fa_name, text_sum_socre, text_my_score;
    LinearLayout ll_root;
    /**
     * Number of children ll_root has straight from the layout. It is captured once in the
     * constructor so later binds can remove only the rows they added and keep those static views.
     */
    private final int baseChildCount;

    public AcademicDetailViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_fa_name = $(R.id.tv_fa_name);
        text_sum_socre = $(R.id.text_sum_socre);
        text_my_score = $(R.id.text_my_score);

        ll_root = $(R.id.ll_root);
        baseChildCount = ll_root.getChildCount();
    }

    @Override
    public void setData(ClassTrackRecordBean.TrackRecordBean.ScoreDetail bean) {
        super.setData(bean);
        //设置数据
        text_my_score.setText(bean.getMy_score());
        text_sum_socre.setText("/" + bean.getFull_score());
        tv_fa_name.setText(bean.getCat_name());
        // Removes everything past the layout's own children. For example, with 2 static views and
        // 3 rows from the last bind, getChildCount is 5, and removeViews(2, 3) leaves the 2 static
        // ones.
        ll_root.removeViews(baseChildCount, ll_root.getChildCount() - baseChildCount);
        for (final ClassTrackRecordBean.TrackRecordBean.ScoreDetail.ChildDetail childrenBean : bean.getChildren()) {
            // A fresh row is inflated for each child on every bind, with no parent, and is
            // attached by addView at the end of the loop.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_progress, null);
            final FrameLayout fl_open = view.findViewById(R.id.fl_open);
            LinearLayout llTwo = view.findViewById(R.id.ll_two);
            final LinearLayout ll_animation = view.findViewById(R.id.ll_animation);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvScore = view.findViewById(R.id.tv_score);
            ProgressBar progress = view.findViewById(R.id.progress);//一级进度条
            if (childrenBean.getCat_name() != null && childrenBean.getCat_name().length() > 4) {
                tvName.setText(childrenBean.getCat_name() + ":");

            } else {
                tvName.setText(childrenBean.getCat_name() + ":");
            }
            // An empty score shows a not-scored label with an empty bar on a 0 to 100 scale.
            // Otherwise the bar's maximum is the parsed full score and its progress the parsed
            // earned score, so 45 of 60 fills three quarters.
            if (StringUtils.isEmpty(childrenBean.getMy_score())) {
                tvScore.setText("未打分");
                progress.setMax(100);
                progress.setProgress(0);//进度条0
            } else {
                tvScore.setText(childrenBean.getMy_score() + "分/" + childrenBean.getFull_score() + "分");
                progress.setMax(StringUtils.parseInt(childrenBean.getFull_score()));//进度条设置成分数
                progress.setProgress(StringUtils.parseInt(childrenBean.getMy_score()));
            }

            final List<ClassTrackRecordBean.TrackRecordBean.ScoreDetail.ChildDetail.DownChild> children = childrenBean.children;

            // The toggle shows only when grand-children exist. Their rows are built even while
            // collapsed, so expanding only changes visibility.
            if (children != null && children.size() != 0) {
                fl_open.setVisibility(View.VISIBLE);
                // The stored isShow flag sets the initial state: 180 degrees turns the arrow for
                // an open section, and 360 is the rest position for a closed one.
                if (childrenBean.isShow()) {
                    ll_animation.setVisibility(View.VISIBLE);
                    fl_open.setRotation(180);
                } else {
                    ll_animation.setVisibility(View.GONE);
                    fl_open.setRotation(360);
                }

                for (int i = 0; i < children.size(); i++) {
                    View view2 = LayoutInflater.from(getContext()).
                            inflate(R.layout.item_academic_two_progress, null);
                    AlignTextView tvName2 = view2.findViewById(R.id.tv_name);
                    TextView tvScore2 = view2.findViewById(R.id.tv_score);
                    ProgressBar progress2 = view2.findViewById(R.id.progress);
                    if (children.get(i).getCat_name() != null && children.get(i).getCat_name().length() > 4) {
                        tvName2.setText(children.get(i).getCat_name() + ":");
                    } else {
                        // Names of four characters or fewer go through the AlignTextView's
                        // setAlingText, and longer ones through plain setText.
                        tvName2.setAlingText(children.get(i).getCat_name() + ":");
                    }
                    if (StringUtils.isEmpty(children.get(i).getMy_score())) {
                        tvScore2.setText("未打分");
                        progress2.setMax(100);
                        progress2.setProgress(0);
                    } else {
                        tvScore2.setText(children.get(i).getMy_score() + "/" + children.get(i).getFull_score());
                        progress2.setMax(StringUtils.parseInt(children.get(i).getFull_score()));
                        progress2.setProgress(StringUtils.parseInt(children.get(i).getMy_score()));
                    }
                    llTwo.addView(view2);
                }
                // The listener captures this row's bean and views, so each row toggles only its
                // own section and flag.
                fl_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (childrenBean.isShow()) {
                            childrenBean.setShow(false);
                            CommonUtils.animateNoExpanding(ll_animation);
                            CommonUtils.rotateDownImageAnimation(fl_open);
                        } else {
                            // The section is made visible before the expand animation starts so
                            // there is something to show. Collapsing clears the flag first and
                            // leaves hiding to animateNoExpanding.
                            ll_animation.setVisibility(View.VISIBLE);
                            childrenBean.setShow(true);
                            CommonUtils.animateExpanding(ll_animation);
                            CommonUtils.rotateUpImageAnimation(fl_open);
                        }

                    }
                });
            } else {
                fl_open.setVisibility(View.GONE);
            }
            ll_root.addView(view);
        }
    }


}
