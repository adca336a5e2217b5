/*
 * Binds one health-tracking item to a list row. setData picks an icon from data.type, then
 * switches the row between a pending layout (is_submit 0) and a submitted one, then fills the
 * content area from result_list. Rows of type "shangbao" show up to two result lines in
 * ll_shangbao. Every other type writes its results into tv_content, either as a value line plus a
 * colored xy_result (use_new_xy_normal 1) or as value/result lines whose results are colored one
 * by one. Branches set visibility explicitly because the holder is reused for other items.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthTraceBean;
import com.lorlaro.healtht.modules.health.bean.HealthTraceResultBean;
import com.lorlaro.healtht.utils.ClickableSpanUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthTraceHolder extends BaseViewHolder<HealthTraceBean> {
    /**
     * Field initializers run after the super constructor returns, so these $ lookups happen once
     * per holder, after BaseViewHolder(parent, res) has finished.
     */
    ImageView iv_done =  $(R.id.iv_done);
    TextView tv_project =  $(R.id.tv_project);
    TextView tv_project_unit =  $(R.id.tv_project_unit);
    ImageView iv_project =  $(R.id.iv_project);
    TextView tv_content =  $(R.id.tv_content);
    TextView tv_date =  $(R.id.tv_date);
    TextView tv_daijilu =  $(R.id.tv_daijilu);
    TextView tv_goto =  $(R.id.tv_goto);

    LinearLayout ll_shangbao =  $(R.id.ll_shangbao);
    TextView tv_shangbao1 =  $(R.id.tv_shangbao1);
    TextView tv_shangbao2 =  $(R.id.tv_shangbao2);

    public HealthTraceHolder(ViewGroup parent, int res) {
        super(parent, res);

    }

    @Override
    public void setData(HealthTraceBean data) {
        super.setData(data);
        // A null name or do_time becomes an empty string, so a reused row never keeps the previous
        // item's text here.
        tv_project.setText(data.name == null ? "" : data.name);
        tv_date.setText(data.do_time == null?"":data.do_time);
        // A null type, or one outside these eight, leaves the icon background as it was.
        if (data.type != null) {
            if (data.type.equals("tizhong")) {
                iv_project.setBackgroundResource(R.mipmap.image_tizhong_trace);
            } else if (data.type.equals("tiwen")) {
                iv_project.setBackgroundResource(R.mipmap.image_tiwen);
            } else if (data.type.equals("shenti")) {
                iv_project.setBackgroundResource(R.mipmap.image_shenti);
            }else if (data.type.equals("shili")) {
                iv_project.setBackgroundResource(R.mipmap.image_tab_shili);
            }else if (data.type.equals("xuetang")) {
                iv_project.setBackgroundResource(R.mipmap.image_xuetang);
            }else if (data.type.equals("xueya")) {
                iv_project.setBackgroundResource(R.mipmap.image_xueya);
            }else if (data.type.equals("xinlv")) {
                iv_project.setBackgroundResource(R.mipmap.image_xinlv);
            }else if (data.type.equals("shangbao")) {
                iv_project.setBackgroundResource(R.mipmap.image_shangbao_t);
            }
        }

        // is_submit 0 marks a pending item: tv_daijilu and tv_goto appear and content turns grey
        // #A6A6A6. Any other value hides tv_goto, keeps tv_daijilu's space with INVISIBLE, and
        // shows the date and done mark.
        if(data.is_submit == 0){
            tv_daijilu.setVisibility(View.VISIBLE);
            tv_goto.setVisibility(View.VISIBLE);
            tv_date.setVisibility(View.GONE);
            iv_done.setVisibility(View.GONE);
            tv_content.setTextColor(Color.parseColor("#A6A6A6"));
            // A pending item that already has results still shows its date; iv_done becomes
            // INVISIBLE rather than GONE so it keeps its layout space.
            if(data.result_list != null && data.result_list.size()>0){
                tv_date.setVisibility(View.VISIBLE);
                iv_done.setVisibility(View.INVISIBLE);
            }else{

                // With no results yet, tv_content gets a fixed prompt for the type; the result
                // branches below replace this text only when result_list is non-empty.
                if (data.type != null) {
                    if (data.type.equals("tizhong")) {
                        tv_content.setText("科学管理体重,从现在开始吧");
                    } else if (data.type.equals("tiwen")) {
                        tv_content.setText("每日记录体温状况");
                    } else if (data.type.equals("shenti")) {
                        tv_content.setText("是否感冒、发烧、咳嗽等");
                    }else if (data.type.equals("shili")) {
                        tv_content.setText("关注青少年视力健康");
                    }else if (data.type.equals("xuetang")) {
                        tv_content.setText("关注血糖状况");
                    }else if (data.type.equals("xueya")) {
                        tv_content.setText("关注血压状况");
                    }else if (data.type.equals("xinlv")) {
                        tv_content.setText("关注心率状况");
                    }else if (data.type.equals("shangbao")) {
                        tv_content.setText("每日健康上报，日常疾病监测");
                    }
                }
            }
        }else {
            tv_daijilu.setVisibility(View.INVISIBLE);
            tv_goto.setVisibility(View.GONE);
            tv_date.setVisibility(View.VISIBLE);
            iv_done.setVisibility(View.VISIBLE);
        }
        // The unit label comes only from the first result; an empty list or a blank unit clears
        // it, so a reused row loses the old unit.
        if(data.result_list != null && data.result_list.size()>0 && !StringUtils.isEmpty(data.result_list.get(0).unit)){
            tv_project_unit.setText(data.result_list.get(0).unit);
        }else{
            tv_project_unit.setText("");
        }

        // Both report lines are hidden first, so only the results handled below can show them
        // again.
        if("shangbao".equals(data.type)){
            tv_shangbao1.setVisibility(View.GONE);
            tv_shangbao2.setVisibility(View.GONE);
            if(data.result_list != null && data.result_list.size()>0){
                tv_content.setVisibility(View.GONE);
                ll_shangbao.setVisibility(View.VISIBLE);
                for(int i=0;i<data.result_list.size();i++){
                    HealthTraceResultBean bean = data.result_list.get(i);
                    // Only indexes 0 and 1 have a view; results from index 2 on are read but not
                    // displayed.
                    if(i==0){
                        // Status 1 on the first result shows it in #0387FF and returns at once, so
                        // tv_shangbao2 stays hidden even when a second result exists.
                        if (bean.status==1){
                            tv_shangbao1.setVisibility(View.VISIBLE);
                            tv_shangbao1.setTextColor(Color.parseColor("#0387FF"));
                            if(!StringUtils.isEmpty(bean.result)){
                                tv_shangbao1.setText(bean.result);
                            }
                            return;
                        }else{
                            // Any other status shows a non-blank result in #FF6474; a blank one
                            // hides the line.
                            if(!StringUtils.isEmpty(bean.result)){
                                tv_shangbao1.setVisibility(View.VISIBLE);
                                tv_shangbao1.setText(bean.result);
                                tv_shangbao1.setTextColor(Color.parseColor("#FF6474"));
                            }else{
                                tv_shangbao1.setVisibility(View.GONE);
                            }
                        }
                    }else if(i ==1){
                        // The second line is always #FF6474 and appears only when its result is
                        // non-blank.
                        if(!StringUtils.isEmpty(bean.result)){
                            tv_shangbao2.setVisibility(View.VISIBLE);
                            tv_shangbao2.setText(bean.result);
                            tv_shangbao2.setTextColor(Color.parseColor("#FF6474"));
                        }else{
                            tv_shangbao2.setVisibility(View.GONE);
                        }
                    }
                }
            }else{
                // With no results, tv_content, holding the prompt chosen above for pending items,
                // takes the place of the empty report block.
                tv_content.setVisibility(View.VISIBLE);
                ll_shangbao.setVisibility(View.GONE);
            }

        }else{
            tv_content.setVisibility(View.VISIBLE);
            ll_shangbao.setVisibility(View.GONE);
            if(data.result_list != null && data.result_list.size()>0){
                // Results replace the grey pending color with #333333 before the text is built.
                tv_content.setTextColor(Color.parseColor("#333333"));
                // use_new_xy_normal 1 puts all values on one line, each followed by a full-width
                // space and a space, with the overall xy_result on the line below.
                if(data.use_new_xy_normal == 1){

                    // Cleared first because the line is built with append, which would otherwise
                    // add to the reused row's text.
                    tv_content.setText("");
                    StringBuilder builder = new StringBuilder();
                    for(HealthTraceResultBean bean:data.result_list){
                        if(!StringUtils.isEmpty(bean.value)){
                            builder.append(bean.value);
                        }
                        // The separator is appended even for a blank value, so each result still
                        // takes one slot on the line.
                        builder.append("　 ");
                    }
                    builder.append("\n");
                    tv_content.append(builder.toString() );

                    // Status 2 colors the overall xy_result #FF6474; any other status uses
                    // #0387FF.
                    if (data.status==2){
                        tv_content.append(ClickableSpanUtils.getSpannableStringByColor( "#FF6474",data.xy_result));
                    }else{
                        tv_content.append(ClickableSpanUtils.getSpannableStringByColor( "#0387FF",data.xy_result));
                    }

                }else {
                    // Each result becomes one line: its value and its result, each followed by a
                    // space when non-blank, then a newline. The span offsets below depend on this
                    // layout.
                    StringBuilder builder = new StringBuilder();
                    for(HealthTraceResultBean bean:data.result_list){
                        if(!StringUtils.isEmpty(bean.value)){
                            builder.append(bean.value);
                            builder.append(" ");
                        }
                        if(!StringUtils.isEmpty(bean.result)){
                            builder.append(bean.result);
                            builder.append(" ");
                        }
                        builder.append("\n");
                    }
                    SpannableString spannableString = new SpannableString(builder.toString() );

                    // Offsets follow the builder layout above. Take the rows ("120","高") and
                    // ("80","正常"), which build "120 高 \n80 正常 \n". The spans are 3–5 and 9–12,
                    // each covering the space and the result. spaceIndex is 2 after the first row,
                    // for the previous row's trailing space and newline.
                    int resultTotal = 0;
                    int spaceIndex = 0;
                    int valueTotal = 0;
                    for(HealthTraceResultBean bean:data.result_list) {
                        // Status 1 colors a row's span #0387FF; any other status colors it
                        // #FF6474.
                        int color = bean.status == 1 ? Color.parseColor("#0387FF") : Color.parseColor("#FF6474");

                        // span starts after the value and covers the result that follows it
                        int valueSpace;
                        // valueTotal becomes the span start: the previous row's end plus this
                        // value's length plus the gap. valueSpace 1 makes the span include the
                        // space after a non-blank value.
                        if(!StringUtils.isEmpty(bean.value)){
                            valueTotal = resultTotal+bean.value.length()+spaceIndex;
                            valueSpace = 1;
                        }else{
                            valueTotal = resultTotal+spaceIndex;
                            valueSpace = 0;
                        }
                        // A blank result leaves resultTotal at the previous row's end. The clamp
                        // below then pulls valueTotal back to it, so that row's span is empty.
                        if(!StringUtils.isEmpty(bean.result)){
                            resultTotal = valueTotal+bean.result.length()+valueSpace;
                        }
                        // setSpan throws IndexOutOfBoundsException when end passes the text length
                        // or start passes end, so both offsets are clamped first.
                        if(resultTotal>spannableString.length()){
                            resultTotal = spannableString.length();
                        }
                        if(valueTotal>resultTotal){
                            valueTotal = resultTotal;
                        }
                        spannableString.setSpan(new ForegroundColorSpan(color), valueTotal, resultTotal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spaceIndex = 2;
                    }

                    tv_content.setText(spannableString);
                }
            }
        }

    }

}
