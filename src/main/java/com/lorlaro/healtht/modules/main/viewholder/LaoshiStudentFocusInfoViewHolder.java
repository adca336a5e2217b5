/*
 * Renders one entry of a student's focus and warning history: the date, a coloured type label
 * chosen by flg, the evaluation level from is_smart, the record name, the remark, a discard mark
 * from is_del, and a content block. The content field has no fixed type. A String shows in a text
 * view, and any other value is turned into a list of FocusInfoContent for a nested RecyclerView.
 * Rows are recycled, so each view that is toggled is set in every branch.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.adapter.LaoshiStudentFocusInfoContentAdapter;
import com.lorlaro.healtht.modules.main.bean.LaoshiStudentFocusInfoBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LaoshiStudentFocusInfoViewHolder extends BaseViewHolder<LaoshiStudentFocusInfoBean> {

    CircleView dot_view;
    RelativeLayout rl_date;
    TextView tv_date, tv_smart, tv_type, tv_record_name, tv_remark, tv_content;
    RecyclerView rv_list;
    ImageView iv_item_discard;
    View v_divider;

    public LaoshiStudentFocusInfoViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        dot_view = $(R.id.dot_view);
        rl_date = $(R.id.rl_date);
        tv_date = $(R.id.tv_date);
        tv_smart = $(R.id.tv_smart);
        tv_type = $(R.id.tv_type);
        tv_record_name = $(R.id.tv_record_name);
        tv_remark = $(R.id.tv_remark);
        tv_content = $(R.id.tv_content);
        rv_list = $(R.id.rv_list);
        iv_item_discard = $(R.id.iv_item_discard);
        v_divider = $(R.id.v_divider);
    }

    @Override
    public void setData(LaoshiStudentFocusInfoBean data) {
        super.setData(data);
        dot_view.setColor(Color.parseColor("#C2C2CE"));
        tv_date.setText(data.create_time);

        // Both views are set visible first because only flg 1 hides them. Without this reset, a
        // row last bound with flg 1 would keep them hidden.
        tv_record_name.setVisibility(View.VISIBLE);
        tv_smart.setVisibility(View.VISIBLE);
        // flg 1 and 3 share red text on shape_round_type4, and flg 2 uses blue on
        // shape_round_type3. Any other value, including 0, falls to the last branch and is
        // labelled as a lifted warning.
        if(data.flg == 1){
            tv_record_name.setVisibility(View.GONE);
            tv_smart.setVisibility(View.GONE);
            tv_type.setText("进入重点关注名单");
            tv_type.setBackgroundResource(R.drawable.shape_round_type4);
            tv_type.setTextColor(Color.parseColor("#FF6161"));
        }else if(data.flg == 2){
            tv_type.setText("取消重点关注");
            tv_type.setBackgroundResource(R.drawable.shape_round_type3);
            tv_type.setTextColor(Color.parseColor("#446BEB"));
        }else if(data.flg == 3){
            tv_type.setText("进入预警名单");
            tv_type.setBackgroundResource(R.drawable.shape_round_type4);
            tv_type.setTextColor(Color.parseColor("#FF6161"));
        }else{
            tv_type.setText("解除预警");
            tv_type.setBackgroundResource(R.drawable.shape_round_type3);
            tv_type.setTextColor(Color.parseColor("#446BEB"));
        }
        // is_smart 为 0 显示市级，其余显示校级
        if(data.is_smart == 0){
            tv_smart.setText("市级测评");
        }else{
            tv_smart.setText("校级测评");
        }

        tv_record_name.setText(data.record_name);

        tv_remark.setText(data.remark);
        // 根据 is_del 显示废弃标记
        if (data.is_del == 1) {
            iv_item_discard.setVisibility(View.VISIBLE);
        } else {
            iv_item_discard.setVisibility(View.GONE);
        }

        // Only a String takes the text branch; a null content is not an instance of String and
        // goes to the list branch.
        if (data.content instanceof String) {
            tv_content.setText((String) data.content);
            rv_list.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            v_divider.setVisibility(View.VISIBLE);
        } else {
            rv_list.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            v_divider.setVisibility(View.GONE);

            // The content is round-tripped through JSON with Gson so that a value without a
            // concrete element type becomes typed FocusInfoContent objects, read with the
            // TypeToken below.
            Object content = data.content;
            Gson gson = JsonUtils.buildGson();
            String json = gson.toJson(content);
            List<LaoshiStudentFocusInfoBean.FocusInfoContent> list = (List<LaoshiStudentFocusInfoBean.FocusInfoContent>) JsonUtils.deserialize(json, new TypeToken<List<LaoshiStudentFocusInfoBean.FocusInfoContent>>() {
            }.getType());
            // A new adapter and layout manager are built on every bind, so the nested list shows
            // this item's content and not a recycled row's.
            LaoshiStudentFocusInfoContentAdapter adapter = new LaoshiStudentFocusInfoContentAdapter(list, getContext());
            rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_list.setAdapter(adapter);
        }
    }
}
