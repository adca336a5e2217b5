/*
 * Binds one video row of an assessment detail list. Only the first row shows the top block with
 * the project name and time. Every row gets a 1-based number before its name, a done mark when
 * complete, and a cover image.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.VediosListBean;
import com.lorlaro.healtht.utils.ImageLoaderUtils;

public class AssessmentVideoDetailHolder   extends BaseViewHolder<VediosListBean> {
   FrameLayout fl_top;
   TextView tv_project_name,tv_time,tv_content;
    ImageView iv_content;
    ImageView iv_done;
    public AssessmentVideoDetailHolder(ViewGroup parent, int res) {
        super(parent, res);
        fl_top=$(R.id.fl_top);
        tv_project_name=$(R.id.tv_project_name);
        tv_time=$(R.id.tv_time);
        tv_content=$(R.id.tv_content);
        iv_content=$(R.id.iv_content);
        iv_done=$(R.id.iv_done);
    }

    @Override
    public void setData(VediosListBean object) {
        super.setData(object);
        // The header is tied to position 0, and rows bound at any other position hide it. A null
        // project name or time shows as empty text.
        if(getAdapterPosition()==0){
            fl_top.setVisibility(View.VISIBLE);
            tv_project_name.setText(object.project_name==null?"":object.project_name);
            tv_time.setText(object.time!=null?object.time:"");
        }else{
            fl_top.setVisibility(View.GONE);
        }
        int num = getAdapterPosition();
        // is_complete of 0 hides the done mark; any other value shows it.
        if(object.is_complete==0){
            iv_done.setVisibility(View.GONE);
        }else{
            iv_done.setVisibility(View.VISIBLE);
        }
        // At position 2 a row named "Intro" shows "3.Intro", and a null name leaves just "3.".
        tv_content.setText(object.name==null?(num+1)+".":(num+1)+"."+object.name);
        ImageLoaderUtils.loadImage(getContext(),object.cover,iv_content);
    }
}
