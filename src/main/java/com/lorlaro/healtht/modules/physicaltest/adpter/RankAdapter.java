/*
 * Backs a BaseAdapter with a list of RankBean entries and shows them as ranked rows numbered from
 * 1. Only the first row shows a highlighted tag. The type field chosen at construction decides
 * whether each row shows the health score or the other score, and also sets the label text. Rows
 * are recycled through convertView, and their child views are looked up with ViewHodler.get.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.RankBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class RankAdapter  extends BaseAdapter {
    List<RankBean> rankBeanList;
    LayoutInflater layoutInflater;
    //1代表健康指数，其他代表体质指数
    int type;
    public RankAdapter(List<RankBean> rankBeanList, Context context,int type) {
        this.type=type;
        // The list is kept by reference, so later edits to that same list appear only after the
        // adapter is notified of the change.
        this.rankBeanList = rankBeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rankBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id, so ids do not stay with a bean if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankBean rankBean;
        // A recycled convertView is reused as is, so every child view below must be set again for
        // the new position, including visibility in both branches.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_rank, null);
        }
        LinearLayout ll_tag = ViewHodler.get(convertView, R.id.ll_tag);
        TextView tv_index = ViewHodler.get(convertView, R.id.tv_index);
        TextView tv_name = ViewHodler.get(convertView, R.id.tv_name);
        TextView tv_score = ViewHodler.get(convertView, R.id.tv_score);
        TextView tv_tag = ViewHodler.get(convertView, R.id.tv_tag);
        rankBean = rankBeanList.get(position);
        // The rank shown is one-based, so position 0 displays 1.
        tv_index.setText(String.valueOf(position + 1));
        // Only the top-ranked row shows ll_tag. Setting GONE in the else branch is needed because
        // a recycled first-row view would otherwise keep its tag.
        if (position == 0) {
            ll_tag.setVisibility(View.VISIBLE);
        } else {
            ll_tag.setVisibility(View.GONE);
        }
        tv_name.setText(rankBean.getStudent_name());
        String content;
        // With type 1 the score comes from getHealth_score. Any other type uses getScore, and
        // tv_tag gets the matching label.
        if (type==1){
            content=rankBean.getHealth_score()+"分";
            tv_tag.setText("健康指数");
        }else {
            content=rankBean.getScore()+"分";
            tv_tag.setText("体质指数");
        }
        // The start and end indices cover only the last character, the one-character suffix added
        // above. For "85分", length 3, the range is 2 to 3.
        CommonUtils.setTextColor(content,tv_score,content.length()-1,content.length(),Color.parseColor("#333333"));

        return convertView;
    }
}
