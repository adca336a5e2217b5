/*
 * Binds one entry in a health monitoring timeline. setData hides the top connector for the first
 * adapter position. It styles the badge and status text from the entry's type and abnormal flag,
 * then fills the time, name and remark. The next check-up row is shown only when a next time is
 * present.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.vo.HealthMonitorDataResponse;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 功能描述：健康监测视图
 */

public class HealthJIanceHolder extends BaseViewHolder<HealthMonitorDataResponse.DataBean.InfoBean> {

    private TextView tv_yichang,tv_create_time,tv_content1,tv_content2,tv_status,tv_TjTime;
    private View viewTop,v_line;
    private LinearLayout ll_next_time;

    public HealthJIanceHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        viewTop = $(R.id.view_top);
        tv_yichang = $(R.id.tv_yichang);
        tv_create_time = $(R.id.tv_create_time);
        tv_content1 = $(R.id.tv_content1);
        tv_content2 = $(R.id.tv_content2);
        tv_status = $(R.id.tv_status);
        tv_TjTime = $(R.id.next_tjtime);
        v_line = $(R.id.v_line);
        ll_next_time = $(R.id.ll_next_time);
    }

    @Override
    public void setData(final HealthMonitorDataResponse.DataBean.InfoBean bean) {
        super.setData(bean);
        // The position is read at bind time, so only the item at position 0 drops the top
        // connector; every other position shows it.
        boolean isTop = getAdapterPosition() == 0;
        if(isTop){
            viewTop.setVisibility(View.GONE);
        }else{
            viewTop.setVisibility(View.VISIBLE);
        }

        // Type "0" is an ongoing monitor, and its badge, label and colour depend on is_yichang,
        // where "0" means normal (green) and "1" means abnormal (red). Type "1" marks monitoring
        // as removed and uses its own badge with a blue label.
        if("0".equals(bean.getType())){
            //原有监测
            if("0".equals(bean.getIs_yichang())){
                //正常
                tv_yichang.setBackgroundResource(R.drawable.not_yichang_shape);
                tv_status.setText("正常");
                tv_status.setTextColor(Color.parseColor("#0BCAB5"));
            }else if("1".equals(bean.getIs_yichang())) {
                //异常
                tv_yichang.setBackgroundResource(R.drawable.yichang_shape);
                tv_status.setText("异常");
                tv_status.setTextColor(Color.parseColor("#ffff6a6a"));
            }
        }else if("1".equals(bean.getType())){
            //移除监测
            tv_yichang.setBackgroundResource(R.drawable.ycjh_yichang_shape);
            tv_status.setText("移除监测");
            tv_status.setTextColor(Color.parseColor("#446BEB"));
        }
            tv_create_time.setText(bean.getCreate_time());
            tv_content1.setText(bean.getName());
            tv_content2.setText(bean.getRemark());

        // The divider line and the next-time row are always shown or hidden together, so the
        // divider only appears when there is a next check-up time below it.
        if(!(StringUtils.isEmpty(bean.getNext_time()))){
            //不为空
            tv_TjTime.setText(bean.getNext_time());
            v_line.setVisibility(View.VISIBLE);
            ll_next_time.setVisibility(View.VISIBLE);
        }else{
            v_line.setVisibility(View.GONE);
            ll_next_time.setVisibility(View.GONE);
        }
    }
}
