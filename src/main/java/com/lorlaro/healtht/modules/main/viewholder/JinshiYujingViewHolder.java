/*
 * Binds a two-faced warning card for an area's obesity or myopia figures, which flips between
 * faces with a Rotate3D animation. setData makes sure the bean holds an animation built for this
 * holder's views and shows the face recorded in isFirst. It fills both faces from the bean,
 * colours the dot and front background by sort level, and composes a warning sentence whose count
 * and percentage share that colour. Click handlers on the two face images run the flip and update
 * isFirst, so the bean remembers which face is up across binds.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.StudyWarningBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.modules.main.widget.TextRoundProgress;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.Rotate3D;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 功能描述：预警item，正反两面可翻转
 */

public class JinshiYujingViewHolder extends BaseViewHolder<StudyWarningBean> {

    private TextView tv_study_stage, tv_study_stage2, tv_level_name,tv_diff,tv_warning_content;
    private LinearLayout parent_ll;
    private RelativeLayout rl_first,rl_sencend;
    private ImageView iv_first,iv_second,iv_jiantou;
    private TextRoundProgress progress;
    private CircleView circle_view;

    public JinshiYujingViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        parent_ll = $(R.id.parent_ll);
        rl_first = $(R.id.rl_first);
        rl_sencend = $(R.id.rl_sencend);
        iv_first = $(R.id.iv_first);
        iv_second = $(R.id.iv_second);
        tv_study_stage = $(R.id.tv_study_stage);
        tv_study_stage2 = $(R.id.tv_study_stage2);
        progress = $(R.id.progress);
        tv_level_name = $(R.id.tv_level_name);
        iv_jiantou = $(R.id.iv_jiantou);
        tv_diff = $(R.id.tv_diff);
        circle_view = $(R.id.circle_view);
        tv_warning_content = $(R.id.tv_warning_content);
    }

    @Override
    public void setData(final StudyWarningBean data) {
        super.setData(data);
        // Marks the holder as not recyclable, so the RecyclerView does not hand these views to
        // another item while this one owns them. The flip animation stays tied to these exact
        // views.
        setIsRecyclable(false);

        // The animation is stored on the bean. Later binds to the same views reuse it instead of
        // creating a new one.
        if(data.anim == null || parent_ll.getTag() != data.anim) {
            // Runs when the bean has no animation yet, or when parent_ll's tag is not the bean's
            // animation, meaning the animation was built for some other holder's views. The new
            // animation binds this holder's parent and both faces, and is tagged on parent_ll so
            // the next bind of the same bean here can keep it.
            data.anim = new Rotate3D.Builder(getContext())
                    .bindParentView(parent_ll)
                    .bindPositiveView(rl_first)
                    .bindNegativeView(rl_sencend)
                    .create();
            parent_ll.setTag(data.anim);
        }

        // isFirst picks the visible face on each bind, with no animation, so a rebound card
        // matches the face last flipped to.
        if(data.isFirst){
            rl_first.setVisibility(View.VISIBLE);
            rl_sencend.setVisibility(View.GONE);
        }else{
            rl_first.setVisibility(View.GONE);
            rl_sencend.setVisibility(View.VISIBLE);
        }
        // Each click first flips the card and then records the face now showing, so the front
        // image leads to the back and the back image leads to the front.
        iv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.anim.transform();
                data.isFirst = false;

            }
        });
        iv_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.anim.transform();
                data.isFirst = true;
            }
        });
        tv_study_stage.setText(data.study_level_name == null?"":data.study_level_name);
        tv_study_stage2.setText(data.study_level_name == null?"":data.study_level_name);
        progress.setMax(100);
        progress.setProgress(data.rate);
        // diff_rate is parsed as a float. A positive value is shown as written plus "%", with an
        // up arrow. A negative value has its minus sign removed and gets a down arrow, so "-2.5"
        // becomes "2.5%". A value that parses to zero shows dashes and no arrow.
        float diff = StringUtils.parseFloat(data.diff_rate);
        if(diff > 0){

            tv_diff.setText(data.diff_rate != null?(data.diff_rate+"%"):"— —");
            iv_jiantou.setVisibility(View.VISIBLE);
            iv_jiantou.setBackgroundResource(R.mipmap.image_bmi_up);
        }else if(StringUtils.parseFloat(data.diff_rate) < 0){
            tv_diff.setText(data.diff_rate != null?(data.diff_rate.replace("-","")+"%"):"— —");
            iv_jiantou.setVisibility(View.VISIBLE);
            iv_jiantou.setBackgroundResource(R.mipmap.image_bmi_down);
        }else{
            tv_diff.setText("— —");
            iv_jiantou.setVisibility(View.GONE);
        }
        // The parsed sort level drives both the dot colour (through CommonUtils.getWarningColor)
        // and the front background. Levels 1, 2 and 3 each have their own drawable, and any other
        // level uses the normal one.
        int color = CommonUtils.getWarningColor(StringUtils.parseInt(data.sort));
        circle_view.setColor(color);

        if(StringUtils.parseInt(data.sort) == 1){
            rl_first.setBackgroundResource(R.drawable.gj_8_bmi_first_bg);
        }else if(StringUtils.parseInt(data.sort) == 2){
            rl_first.setBackgroundResource(R.drawable.gj_8_bmi_second_bg);
        }else if(StringUtils.parseInt(data.sort) == 3){
            rl_first.setBackgroundResource(R.drawable.gj_8_bmi_third_bg);
        }else{
            rl_first.setBackgroundResource(R.drawable.gj_8_bmi_normal_bg);
        }

        StringBuilder warning = new StringBuilder();
        // Type 1 is obesity and type 2 is myopia. For sort levels below 4 the level name is
        // prefixed with the category word. At 4 or above, sort_name is shown unchanged. A null
        // sort_name always leaves the label empty.
        if(data.type == 1){
            warning.append("区域内学生肥胖人数");
            if(StringUtils.parseInt(data.sort) < 4) {
                tv_level_name.setText(data.sort_name == null ? "" : "肥胖" + data.sort_name);
            }else{
                tv_level_name.setText(data.sort_name == null?"":data.sort_name);
            }
        }else if(data.type == 2){
            warning.append("区域内学生近视人数");
            if(StringUtils.parseInt(data.sort) < 4) {
                tv_level_name.setText(data.sort_name == null ? "" : "近视" + data.sort_name);
            }else{
                tv_level_name.setText(data.sort_name == null?"":data.sort_name);
            }
        }

        warning.append(data.feipang_num == null?"0":data.feipang_num);
        warning.append("人，占总人数");
        warning.append(data.rate != null?data.rate:"0");
        warning.append("%，");
        warning.append(data.sort_name != null?data.sort_name:"");
        warning.append("，");

        // Level 1 asks for the strongest attention and level 2 for high attention. Every other
        // level gets the general call for effective prevention measures.
        if(StringUtils.parseInt(data.sort) == 1){
            warning.append("必须高度关注，重点防范。");
        }else if(StringUtils.parseInt(data.sort) == 2){
            warning.append("需要高度关注，重点防范。");
        }else{
            warning.append("应采取有效防控措施。");
        }

        int num_count = 0;
        int rate_count = 0;
        if(!(StringUtils.isEmpty(data.feipang_num))){
            num_count = data.feipang_num.length();
        }
        if(!(StringUtils.isEmpty(data.rate))){
            rate_count = data.rate.length();
        }

        // The span offsets assume the 9-character prefix appended for type 1 or 2. With
        // feipang_num "12" and rate "30", the text starts "区域内学生肥胖人数12人，占总人数30%，". The first span
        // covers 9 to 11 ("12"). The second starts after the 6 characters "人，占总人数", at 15 + 2 =
        // 17, and ends at 16 + 2 + 2 = 20, so it covers "30%".
        SpannableString spanText = new SpannableString(warning);
        //设置字体颜色
        spanText.setSpan(new ForegroundColorSpan(color), 9, 9+num_count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(color), 15+num_count, 16+num_count+rate_count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_warning_content.setText(spanText);

    }
}
