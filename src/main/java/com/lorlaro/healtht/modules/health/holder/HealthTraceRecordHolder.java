/*
 * Binds one record of a single measurement type to a list row. The type string given at
 * construction decides which bean field fills tv_value and which of the status, unit and icon
 * views are shown. Every row then shows do_time, read as seconds, as a date and a time of day. A
 * holder's type never changes, so the style changes made for one type stay the same each time the
 * holder is reused.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthTraceRecordBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HealthTraceRecordHolder extends BaseViewHolder<HealthTraceRecordBean> {
    ImageView iv_status;
    TextView tv_date;
    TextView tv_date2;
    TextView tv_value;
    TextView tv_unit;
    TextView tv_status;
    /**
     * Each holder owns its own pair of formatters; both use the device's default time zone and
     * locale.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("HH:mm");

    /**
     * Set once in the constructor and never reassigned; a null type skips all view setup except
     * the dates.
     */
    String type;

    public HealthTraceRecordHolder(ViewGroup parent, int res,String type) {
        super(parent, res);
        this.type = type;
        tv_value =  $(R.id.tv_value);
        tv_unit =  $(R.id.tv_unit);
        tv_status =  $(R.id.tv_status);
        iv_status =  $(R.id.iv_status);
        tv_date =  $(R.id.tv_date);
        tv_date2 =  $(R.id.tv_date2);
    }

    @Override
    public void setData(HealthTraceRecordBean data) {
        super.setData(data);
        if (type != null) {
            if (type.equals("tizhong")) {
                iv_status.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.VISIBLE);
                tv_unit.setVisibility(View.VISIBLE);
                // Weight is shown with a fixed kg unit; status text, color and icon all come from
                // CommonUtils, keyed by the parsed status.
                tv_value.setText(data.weight != null ? data.weight : "");
                tv_unit.setText("kg");
                tv_status.setText(CommonUtils.getWeightStatus(StringUtils.parseInt(data.status)));
                tv_status.setTextColor(CommonUtils.getWeightColor(StringUtils.parseInt(data.status)));
                // Status 1 hides the icon; any other status shows the image that getWeightImageRes
                // returns.
                if(StringUtils.parseInt(data.status) ==1){
                    iv_status.setVisibility(View.GONE);
                }else {
                    iv_status.setVisibility(View.VISIBLE);
                    iv_status.setBackgroundResource(CommonUtils.getWeightImageRes(StringUtils.parseInt(data.status)));
                }

            } else if (type.equals("shenti")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                tv_unit.setVisibility(View.GONE);
                tv_value.setText(data.field_str != null ? data.field_str : "");
            }else if (type.equals("shili")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                tv_unit.setVisibility(View.GONE);
                tv_value.setText(data.field_str != null ? data.field_str : "");
                // shili and xueya show plain text at 16 in normal weight; setTextSize(float) takes
                // scaled pixels.
                tv_value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_value.setTextSize(16);
            } else if (type.equals("tiwen")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_unit.setVisibility(View.VISIBLE);
                // The ℃ sign is stripped from the stored value because tv_unit shows it, so
                // "36.5℃" displays as "36.5".
                tv_value.setText(data.tiwen != null ? data.tiwen.replace("℃", "") : "");
                tv_unit.setText("℃");
                tv_status.setText(CommonUtils.getTiwenStatus(StringUtils.parseInt(data.status)));
                tv_status.setTextColor(CommonUtils.getTiwenColor(StringUtils.parseInt(data.status)));

            } else if (type.equals("xinlv")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_unit.setVisibility(View.VISIBLE);
                tv_value.setText(data.xinlv == null ? "" : data.xinlv);
                tv_unit.setText("次/分钟");
                // xinlv and xuetang both show the server's result text, colored by
                // getHeartRateColor from the parsed status.
                tv_status.setText(data.result != null ? data.result : "");
                tv_status.setTextColor(CommonUtils.getHeartRateColor(StringUtils.parseInt(data.status)));
            }else if (type.equals("xuetang")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_unit.setVisibility(View.GONE);
                tv_value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_value.setText(data.xuetang == null ? "" : data.xuetang);
                tv_status.setText(data.result != null ? data.result : "");
                tv_status.setTextColor(CommonUtils.getHeartRateColor(StringUtils.parseInt(data.status)));
            }
            else if (type.equals("xueya")) {
                iv_status.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                tv_unit.setVisibility(View.GONE);
                tv_value.setText(data.value != null ? data.value : "");
                tv_value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_value.setTextSize(16);
            }
        }
        // do_time holds seconds and Date takes milliseconds, hence the factor 1000: "1" becomes
        // 1000 ms, one second after the epoch.
        Date date = new Date(StringUtils.parseLong(data.do_time)*1000);
        String _date = date_detail_format.format(date);
        String time = date_format.format(date);

        tv_date.setText(_date);
        tv_date2.setText(time);
    }


}
