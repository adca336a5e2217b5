/*
 * Binds one row of a health-examination advice list. A row either shows a single result with its
 * advice (status 0), or only the advice block with a divider (status 1). Every bind first hides
 * all optional parts and then turns on what the bean's status, line_status and item_status call
 * for. This keeps a recycled holder from showing parts left over from an earlier row.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthExaminationAdaviseHolder extends BaseViewHolder<HealthExaminationAdviseBean> {

    LinearLayout ll_advise ;
    public LinearLayout ll_health_error ;

    TextView tv_examition_result ;
    TextView tv_advise ;

    TextView tv_cate_name ;
    LinearLayout ll_cate_name ;
    public TextView project_name ;
    TextView tv_advice ;

    View line ;

    public HealthExaminationAdaviseHolder (ViewGroup parent, int layoutResId) {
        super( parent, layoutResId);
        ll_advise = $(R.id.ll_advise);
        ll_health_error = $(R.id.ll_health_error);

        tv_examition_result = $(R.id.tv_examition_result);
        tv_advise = $(R.id.tv_advise);


        tv_cate_name = $(R.id.tv_cate_name);
        ll_cate_name = $(R.id.ll_cate_name);
        project_name = $(R.id.project_name);
        tv_advice = $(R.id.tv_advice);

        line = $(R.id.line);
    }

    @Override
    public void setData(HealthExaminationAdviseBean data) {
        super.setData(data);

        // Reset before branching. Any status other than 0 or 1 leaves every optional part hidden.
        // project_name is not reset here, so its visibility only changes when item_status is 1, 2
        // or 3.
        line.setVisibility(View.GONE);
        ll_advise.setVisibility(View.GONE);
        ll_health_error.setVisibility(View.GONE);
        ll_cate_name.setVisibility(View.GONE);

        ll_health_error.setBackgroundColor(Color.parseColor("#FFFFFF"));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The result text puts the raw value and unit first and the interpreted result in
        // brackets. For example, init_result "5.2", unit "mmol/L" and result "High" give
        // "检查结果：5.2mmol/L(High)". With no init_result only the result follows the label. With an
        // empty result the text is "暂无" (none yet), even when init_result is present.
        if(data.status==0){
            ll_advise.setVisibility(View.GONE);
            ll_health_error.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            sb.append("检查结果：");
            // Null unit and init_result become empty strings so that appending them never writes
            // "null" into the text.
            String unit = data.unit==null?"":data.unit;
            String init_result = data.init_result==null?"":data.init_result;

            if(!StringUtils.isEmpty(data.result)){

                if (StringUtils.isEmpty(init_result)) {
                    sb.append(data.result);
                }else{
                    sb.append(init_result).append(unit).append("(")
                            .append(data.result).append(")");
                }
            }else{
                sb.append("暂无");
            }
            SpannableString spannableString = new SpannableString(sb.toString());
            // The range 0 to 4 covers just the four-character label 检查结果, making it bold and
            // black. The full-width colon after it keeps the default style.
            spannableString.setSpan(styleSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if(data.line_status==1){
                line.setVisibility(View.VISIBLE);
            }else if(data.line_status==0){
                line.setVisibility(View.GONE);
            }

            // This runs after line_status, so for item_status 1, 2 or 3 its line setting wins.
            // Value 1 starts a category and shows the category header, the line and the project
            // name. Value 2 shows only the project name, and value 3 hides all three.
            if(data.item_status==1){
                ll_cate_name.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                project_name.setVisibility(View.VISIBLE);
            }else if(data.item_status==2){
                ll_cate_name.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                project_name.setVisibility(View.VISIBLE);
            }else if(data.item_status==3){
                ll_cate_name.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                project_name.setVisibility(View.GONE);
            }

            tv_examition_result.setText(spannableString);


            // Null names become empty text, and empty advice shows "暂无建议" (no advice yet).
            tv_cate_name.setText(data.cate_name == null ? "" :data.cate_name);
            project_name.setText(data.project_name == null ? "" :data.project_name);
            if (StringUtils.isEmpty(data.advice)) {
                tv_advice.setText("暂无建议");
            }else {
                tv_advice.setText(data.advice);
            }
        }else if(data.status==1){
            ll_health_error.setVisibility(View.GONE);
            ll_advise.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }


    }
}
