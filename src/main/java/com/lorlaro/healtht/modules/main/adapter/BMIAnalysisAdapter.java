/*
 * Turns a list of DegreeAnalysisBean statistics into ListView rows, each a coloured circle plus a
 * line reading "label rate%, total N people". The bean's type picks the label set: type 1 uses BMI
 * categories (normal, overweight, obese, mild thinness, moderate-to-severe thinness). Any other
 * type uses vision categories (normal, low, moderate and high myopia, other vision problems).
 * Labels are chosen by row position, so the list must arrive in that category order.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.DegreeAnalysisBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class BMIAnalysisAdapter extends BaseAdapter {
    private List<DegreeAnalysisBean> list;
    private LayoutInflater layoutInflater;
    private Context mContext;


    public BMIAnalysisAdapter(List<DegreeAnalysisBean> list, Context context) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled one, while the inner views are looked
        // up through ViewHodler on every call. Inflating with a null parent means the list does
        // not apply the layout's root parameters.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_bmi_analysis,null);
        }

        CircleView circleView= ViewHodler.get(convertView, R.id.circle_view);
        TextView tvContent = ViewHodler.get(convertView, R.id.tv_content);

        DegreeAnalysisBean degreeAnalysisBean=list.get(position);
        circleView.setColor(degreeAnalysisBean.color);

        StringBuilder sb=new StringBuilder();
        // A null rate is shown as "0.00". For example, with type 1, position 0, no rate and num
        // "12", the row reads "正常0.00%，共12人".
        int num= StringUtils.parseInt(degreeAnalysisBean.num);
        String percent = degreeAnalysisBean.rate == null ? "0.00" : degreeAnalysisBean.rate;
        // Row position, not a bean field, selects the label: with type 1, position 2 yields "肥胖"
        // (obese). Positions above 4 match no case and leave the text empty.
        if(degreeAnalysisBean.type==1){

            switch (position){
                case 0:
                    sb.append("正常").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 1:
                    sb.append("超重").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 2:
                    sb.append("肥胖").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 3:
                    sb.append("轻度消瘦").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 4:
                    sb.append("中重度消瘦").append(percent).append("%，").append("共").append(num).append("人");
                    break;
            }
        }else {
            switch (position){
                case 0:
                    sb.append("视力正常").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 1:
                    sb.append("低度近视").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 2:
                    sb.append("中度近视").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 3:
                    sb.append("高度近视").append(percent).append("%，").append("共").append(num).append("人");
                    break;
                case 4:
                    sb.append("其他视力问题").append(percent).append("%，").append("共").append(num).append("人");
                    break;
            }
        }
        tvContent.setText(sb.toString());

        return convertView;
    }
}
