/*
 * Shows found devices as rows with the name and the MAC in parentheses. The row at selectId, the
 * first by default, gets the check icon and the pressed background. As in the code-type list, the
 * selection is a position index, and getSelectData reads the item at that index.
 */
package com.lorlaro.healtht.modules.codeprint.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.db.bean.DeviceFindBean;

import java.util.List;

public class DeviceFIndAdapter extends BaseQuickAdapter<DeviceFindBean, BaseViewHolder> {

    public DeviceFIndAdapter(List<DeviceFindBean> data, Context context) {
        super(R.layout.item_device_find, data);
    }
    /**
     * Position of the highlighted row, compared with the holder's layout position during binding.
     */
    int selectId=0;
    @Override
    protected void convert(BaseViewHolder holder, DeviceFindBean homeFuncBean) {
        holder.setText(R.id.tv_name,homeFuncBean.name);
        holder.setText(R.id.tv_mac,"("+homeFuncBean.mac+")");
        ImageView iv_select=holder.getView(R.id.iv_select);
        LinearLayout ll_bg=holder.getView(R.id.ll_bg);
        if(selectId==holder.getLayoutPosition()){
            iv_select.setVisibility(View.VISIBLE);
            ll_bg.setBackgroundResource(R.drawable.bg_devicce_find_pressed);
        }else{
            iv_select.setVisibility(View.GONE);
            ll_bg.setBackgroundResource(R.drawable.bg_devicce_find_normal);
        }
    }
    /**
     * Only stores the index; visible rows keep their old highlight until the adapter is refreshed.
     */
    public void setSelectId(int selectId){
        this.selectId=selectId;
    }
    public DeviceFindBean getSelectData(){
        return getItem(selectId);
    }
}
