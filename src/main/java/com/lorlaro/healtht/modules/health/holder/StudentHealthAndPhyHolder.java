/*
 * Fills one student row with an avatar, a name, three counts and a sex icon, and highlights the
 * whole row when Jianyi_red_num is positive.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.StudentHealthPhyBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class StudentHealthAndPhyHolder extends BaseViewHolder<StudentHealthPhyBean> {
    /**
     * Bound in field initializers, which run after the super constructor returns.
     */
    ImageView iv_head = $(R.id.iv_head);
    LinearLayout ll_xsda_item = $(R.id.ll_xsda_item);
    TextView tv_name = $(R.id.tv_name);
    TextView tv_phy_num = $(R.id.tv_phy_num);
    TextView tv_heart_num = $(R.id.tv_heart_num);
    TextView tv_health_num = $(R.id.tv_health_num);
    ImageView iv_sex = $(R.id.iv_sex);



    public StudentHealthAndPhyHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(StudentHealthPhyBean data) {
        super.setData(data);

        // Logs Jianyi_red_num at debug level each time a row is bound.
        Log.d(TAG, "setData: "+data.Jianyi_red_num);
        // A positive Jianyi_red_num switches the row to the xsda_item_bgc drawable; zero or a
        // negative value restores white, which a reused row needs.
        if(data.Jianyi_red_num > 0){
            ll_xsda_item.setBackgroundResource(R.drawable.xsda_item_bgc);
        }else {
            ll_xsda_item.setBackgroundResource(R.color.white);
        }

        CommonUtils.load_head(getContext(), data.getHead_img(), iv_head);
        tv_name.setText(data.getStudent_name());
        // Each count shows in #FF408CFF when above zero and in #FFC7C7C7 otherwise. Archives fill
        // tv_health_num, sports fill tv_phy_num and xinli fill tv_heart_num.
        if (data.getArchives_num() > 0) {
            tv_health_num.setTextColor(Color.parseColor("#FF408CFF"));
        } else {
            tv_health_num.setTextColor(Color.parseColor("#FFC7C7C7"));
        }
        if (data.getSports_num() > 0) {
            tv_phy_num.setTextColor(Color.parseColor("#FF408CFF"));
        } else {
            tv_phy_num.setTextColor(Color.parseColor("#FFC7C7C7"));
        }
        if (data.getXinli_num() > 0) {
            tv_heart_num.setTextColor(Color.parseColor("#FF408CFF"));
        } else {
            tv_heart_num.setTextColor(Color.parseColor("#FFC7C7C7"));
        }
        tv_health_num.setText(String.valueOf(data.getArchives_num()));
        tv_phy_num.setText(String.valueOf(data.getSports_num()));
        tv_heart_num.setText(String.valueOf(data.getXinli_num()));

        // A student_sex that parses to 1 picks the boy image; any other result picks the girl
        // image.
        if(StringUtils.parseInt(data.student_sex) == 1){
            iv_sex.setBackgroundResource(R.mipmap.image_boy);
        }else {
            iv_sex.setBackgroundResource(R.mipmap.image_girl);
        }

    }

}
