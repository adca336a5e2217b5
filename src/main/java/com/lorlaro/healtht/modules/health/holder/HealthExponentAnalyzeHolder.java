/*
 * Binds one row of a health-index analysis list, choosing between two layouts from the bean's
 * status. Status 0 fills the abnormal-item section with category, project, item name, count and
 * rate, and per-sex counts. Status 1 shows a single summary paragraph with the head_advise text
 * coloured blue. setData first hides every optional section, then gives ll_item a cached rounded
 * shadow background from setShadowDrawable, and finally makes a tap on ll_item post a
 * HealthExponentClickEvent carrying the bound bean on the shared event bus.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ShadowDrawable;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.HealthExponentClickEvent;
import com.lorlaro.healtht.modules.health.bean.HealthExponentAnalyzeBean;
import com.lorlaro.healtht.utils.DisplayUtil;

public class HealthExponentAnalyzeHolder extends BaseViewHolder<HealthExponentAnalyzeBean> {

    LinearLayout ll_advise= $(R.id.ll_advise);
    TextView tv_advise= $(R.id.tv_advise);

    LinearLayout ll_health_error= $(R.id.ll_health_error);
    LinearLayout ll_item= $(R.id.ll_item);
    TextView tv_cate_name= $(R.id.tv_cate_name);
    LinearLayout ll_cate_name= $(R.id.ll_cate_name);
    TextView project_name= $(R.id.project_name);
    LinearLayout project_top= $(R.id.project_top);
    TextView tv_name= $(R.id.tv_name);
    TextView tv_rate= $(R.id.tv_rate);
    TextView tv_boy_num= $(R.id.tv_boy_num);
    TextView tv_girl_num= $(R.id.tv_girl_num);
    View line= $(R.id.line);
    /**
     * Built lazily on the first setData call and reused for every later bind of this holder.
     */
    ShadowDrawable drawable;

    public HealthExponentAnalyzeHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    /**
     * 设置背景色和阴影
     */
    public ShadowDrawable setShadowDrawable(int bgColor, int radius, int shadowColor, int shadowSize, int offsetX, int offsetY) {
        return new ShadowDrawable.Builder()
                .setBgColor(bgColor)
                .setShapeRadius(radius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowSize)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();
    }



    @Override
    public void setData(final HealthExponentAnalyzeBean data) {
        super.setData(data);

        // Every optional section is reset before the status branches run, so a status other than 0
        // or 1 leaves both the advise and error sections hidden.
        line.setVisibility(View.GONE);
        ll_advise.setVisibility(View.GONE);
        ll_health_error.setVisibility(View.GONE);
        ll_cate_name.setVisibility(View.GONE);

        ll_health_error.setBackgroundColor(Color.parseColor("#FFFFFF"));

        ll_item.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Colours are ARGB, so the shadow #407C97B8 has alpha 0x40, about a quarter opacity.
        // Radius and shadow size go through dp2px, while the offsets 0 and 2 are passed as raw
        // pixels.
        if (drawable == null) {
            drawable = setShadowDrawable(Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(), 8), Color.parseColor("#407C97B8"), DisplayUtil.dp2px(getContext(), 5), 0, 2);
        }

        ViewCompat.setBackground(ll_item, drawable);

        if(data.status==0){
            ll_advise.setVisibility(View.GONE);
            ll_health_error.setVisibility(View.VISIBLE);


            // item_status decides how much header a row repeats: 1 shows category, divider and
            // project header, 2 shows only the project header, and 3 shows neither. Any other
            // value leaves ll_cate_name and line hidden by the reset above.
            if(data.item_status == 1){
                ll_cate_name.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                project_name.setVisibility(View.VISIBLE);
                project_top.setVisibility(View.VISIBLE);
            }else if(data.item_status == 2){
                ll_cate_name.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                project_name.setVisibility(View.VISIBLE);
                project_top.setVisibility(View.VISIBLE);
            }else if(data.item_status == 3){
                ll_cate_name.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                project_name.setVisibility(View.GONE);
                project_top.setVisibility(View.GONE);
            }

            // The first row never shows the divider, even when item_status is 1.
            if(getAdapterPosition() == 0){
                line.setVisibility(View.GONE);
            }


            tv_cate_name.setText(data.cate_name==null?"":data.cate_name);
            project_name.setText(data.project_name==null?"":data.project_name);
            tv_name.setText(data.name==null?"":data.name);
            // Count and rate are concatenated as they are, so a num of 12 and a rate of 3.5 render
            // as "12(3.5%)".
            tv_rate.setText(data.num + "(" + data.rate + "%)");

            tv_boy_num.setText(data.boy_num==null?"":data.boy_num);
            tv_girl_num.setText(data.girl_num==null?"":data.girl_num);
        }else if(data.status==1){
            ll_health_error.setVisibility(View.GONE);
            ll_advise.setVisibility(View.VISIBLE);

            // A null head_advise becomes an empty string, so the span below covers zero characters
            // and length() is never called on null.
            String headAdvise = data.head_advise==null?"":data.head_advise;
            StringBuilder content = new StringBuilder("   " + "本次检查涵盖" + headAdvise + "等项目，现将检出的按男女综合检出数量最高的部分异常情况进行统计分析，以反映出学生的健康状况。");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0387FF"));
            SpannableString ss = new SpannableString(content.toString());
            // highlight head_advise, which starts after the 9-character prefix
            ss.setSpan(span,9, 9+headAdvise.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_advise.setText(ss);

            line.setVisibility(View.VISIBLE);
        }





        // A new listener is set on every bind and captures the current bean, so a recycled row
        // posts the event for the data it shows now.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HealthExponentClickEvent(data));
            }
        });

    }


}
