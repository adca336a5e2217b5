/*
 * Binds one score category from a student archive response. The header shows its score and total,
 * each child becomes a progress row appended to ll_root, and each grand-child becomes a smaller
 * progress row inside that child's collapsible section. The same DetailBean type serves all three
 * levels. ll_root is cleared completely before each bind. The expanded state lives on each child
 * bean's isShow flag, which the toggle's click listener flips while animating the section and the
 * arrow.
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
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class AcademicDetailViewHolder2  extends BaseViewHolder<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> {
    TextView tv_fa_name,text_sum_socre,text_my_score;
    LinearLayout ll_root;

    public AcademicDetailViewHolder2(ViewGroup parent, int res) {
        super(parent, res);
        tv_fa_name=$(R.id.tv_fa_name);
        text_sum_socre=$(R.id.text_sum_socre);
        text_my_score=$(R.id.text_my_score);

        ll_root=$(R.id.ll_root);
    }

    @Override
    public void setData(StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean bean) {
        super.setData(bean);
        //设置数据
        text_my_score.setText(bean.getMy_score()+"");
        text_sum_socre.setText("/"+bean.getFull_score());
        tv_fa_name.setText(bean.getCat_name());
        // Every child of ll_root is removed, so the only rows left are the ones this bind adds.
        ll_root.removeAllViews();
        for (final StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean childrenBean : bean.getChildren()) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_progress, null);
            TextView  tvName=view.findViewById(R.id.tv_name);
            final FrameLayout fl_open=view.findViewById(R.id.fl_open);
            LinearLayout llTwo=view.findViewById(R.id.ll_two);
            final LinearLayout ll_animation=view.findViewById(R.id.ll_animation);
            TextView tvScore=view.findViewById(R.id.tv_score);
            ProgressBar progress=view.findViewById(R.id.progress);//一级进度条
            if (childrenBean.getCat_name()!=null&&childrenBean.getCat_name().length()>4) {
                tvName.setText(childrenBean.getCat_name() + ":");

            }else {
                tvName.setText(childrenBean.getCat_name() + ":");
            }
            // Only the label depends on whether a score exists. The bar below is always set from
            // the parsed full and earned scores, so 30 of 40 fills three quarters.
            if (StringUtils.isEmpty(childrenBean.getMy_score())){
                tvScore.setText("未打分");
            }else {
                tvScore.setText(childrenBean.getMy_score()+"分/"+childrenBean.getFull_score()+"分");
            }

             progress.setMax(StringUtils.parseInt(childrenBean.getFull_score()));
             progress.setProgress(StringUtils.parseInt(childrenBean.getMy_score()));

            // The section's visibility and the arrow's angle follow the bean's stored isShow flag,
            // 180 degrees when open and 360 when closed, and this is set before the grand-children
            // check.
            if (childrenBean.isShow()) {
                ll_animation.setVisibility(View.VISIBLE);
                fl_open.setRotation(180);
            } else {

                ll_animation.setVisibility(View.GONE);
                fl_open.setRotation(360);
            }

            //判断是否有最后一项子集
            if (childrenBean.getChildren()==null||childrenBean.getChildren().size()<=0){
                fl_open.setEnabled(false);
                fl_open.setVisibility(View.INVISIBLE);
            }else {
                fl_open.setEnabled(true);
                fl_open.setVisibility(View.VISIBLE);

                for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean child : childrenBean.getChildren()) {
                    View view2 = LayoutInflater.from(getContext()).
                            inflate(R.layout.item_academic_two_progress, null);
                    AlignTextView tvName2=view2.findViewById(R.id.tv_name);
                    ProgressBar progress2=view2.findViewById(R.id.progress);
                    TextView tvScore2=view2.findViewById(R.id.tv_score);
                    // Names longer than four characters use plain setText, and shorter ones go
                    // through the AlignTextView's setAlingText.
                    if (child.getCat_name()!=null&&child.getCat_name().length()>4){
                        tvName2.setText(child.getCat_name()+":");
                    }else {
                        tvName2.setAlingText(child.getCat_name()+":");
                    }
                    if (StringUtils.isEmpty(child.getMy_score())){
                        tvScore2.setText("未打分");
                    }else {
                        tvScore2.setText(child.getMy_score()+"/"+child.getFull_score());
                    }
                    progress2.setMax(StringUtils.parseInt(child.getFull_score()));
                    progress2.setProgress(StringUtils.parseInt(child.getMy_score()));
                    llTwo.addView(view2);
                }
            }
            // The listener is attached on every row, but a disabled toggle delivers no clicks, so
            // it only acts where grand-children exist.
            fl_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childrenBean.isShow()) {
                        childrenBean.setShow(false);
                        CommonUtils.animateNoExpanding(ll_animation);
                        CommonUtils.rotateDownImageAnimation(fl_open);
                    } else {
                        // Visibility is set before the expand animation because the section may be
                        // GONE. On collapse the flag is cleared first and the animation handles
                        // hiding.
                        ll_animation.setVisibility(View.VISIBLE);
                        childrenBean.setShow(true);
                        CommonUtils.animateExpanding(ll_animation);
                        CommonUtils.rotateUpImageAnimation(fl_open);
                    }

                }
            });
            ll_root.addView(view);
        }
    }


}
