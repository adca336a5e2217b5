/*
 * Binds code-type rows into a list and highlights one of them: the row whose layout position
 * equals selectId, which starts at 0, so the first row is highlighted until another is chosen. The
 * selected row gets the check icon, the pressed background and blue text. getSelectData reads the
 * item at that same index.
 */
package com.lorlaro.healtht.modules.codeprint.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.db.bean.CodeTypeBean;

import java.util.List;

public class CodeTypeAdapter extends BaseQuickAdapter<CodeTypeBean, BaseViewHolder> {

    public CodeTypeAdapter(List<CodeTypeBean> data, Context context) {
        super(R.layout.item_code_type, data);
    }
    /**
     * Position of the highlighted row, not an id carried by the bean.
     */
    int selectId=0;
    @Override
    protected void convert(BaseViewHolder holder, CodeTypeBean homeFuncBean) {
        holder.setText(R.id.tv_name,homeFuncBean.name);
        TextView tv_name=holder.getView(R.id.tv_name);
        ImageView iv_select=holder.getView(R.id.iv_select);
        LinearLayout ll_bg=holder.getView(R.id.ll_bg);
        if(selectId==holder.getLayoutPosition()){
            iv_select.setVisibility(View.VISIBLE);
            ll_bg.setBackgroundResource(R.drawable.bg_devicce_find_pressed);
            tv_name.setTextColor(Color.parseColor("#2A8CF8"));
        }else{
            iv_select.setVisibility(View.GONE);
            ll_bg.setBackgroundResource(R.drawable.bg_devicce_find_normal);
            tv_name.setTextColor(Color.parseColor("#333333"));
        }
    }
    /**
     * Only stores the index. Rows change their highlight only when the list binds them again, so
     * callers refresh the adapter after calling this.
     */
    public void setSelectId(int selectId){
        this.selectId=selectId;
    }
    public CodeTypeBean getSelectData(){
        return getItem(selectId);
    }
}
