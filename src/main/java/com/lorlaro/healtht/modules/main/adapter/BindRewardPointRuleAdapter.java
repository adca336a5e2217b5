/*
 * Drives a ListView of binding tasks shown as numbered steps: each BindTaskBean becomes a row with
 * a step badge and the task name. Tasks with done == 1 show the rule_get image and no number. All
 * others show a bordered badge with their 1-based position.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.bean.BindTaskBean;

import java.util.List;

public class BindRewardPointRuleAdapter extends BaseAdapter {
    private List<BindTaskBean> ruleList;
    private LayoutInflater inflater;
    public BindRewardPointRuleAdapter(Context context,List<BindTaskBean> ruleList){
        this.inflater = LayoutInflater.from(context);
        this.ruleList = ruleList;
    }

    @Override
    public int getCount() {
        return ruleList.size();
    }

    @Override
    public Object getItem(int position) {
        return ruleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardRuleViewHolder rewardRuleViewHolder;
        View rowView = convertView;
        // View-holder pattern: the two text views are found once, when a row is first inflated,
        // and cached in its tag. Recycled rows then get them back through getTag.
        if (convertView == null) {
            rewardRuleViewHolder = new RewardRuleViewHolder();
            rowView = this.inflater.inflate(R.layout.item_student_bind_reward, null);
            rewardRuleViewHolder.stepText = (TextView) rowView.findViewById(R.id.tv_point_can_step);
            rewardRuleViewHolder.rule = (TextView) rowView.findViewById(R.id.tv_point_can_rule);

            rowView.setTag(rewardRuleViewHolder);
        } else {
            rewardRuleViewHolder = (RewardRuleViewHolder) convertView.getTag();
        }
        BindTaskBean bindTaskBean= ruleList.get(position);

        // Both branches set the text and the background, so a recycled row never keeps the
        // previous task's badge. For example, an unfinished task at position 0 shows "1".
        if(bindTaskBean.done==1){
            rewardRuleViewHolder.stepText.setBackgroundResource(R.mipmap.rule_get);
            rewardRuleViewHolder.stepText.setText("");
        }else {
            rewardRuleViewHolder.stepText.setBackgroundResource(R.drawable.border_bind_step);
            rewardRuleViewHolder.stepText.setText((position+1)+"");
        }
        rewardRuleViewHolder.rule.setText(bindTaskBean.name);
        return rowView;
    }

    /**
     * Cache of a row's two text views, stored as that row's tag.
     */
    public class RewardRuleViewHolder {
        public TextView stepText;
        public TextView rule;
    }
}
