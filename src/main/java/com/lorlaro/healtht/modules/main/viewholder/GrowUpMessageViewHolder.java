/*
 * Shows one growth-record notification, made of the teacher's name, a line of text chosen by the
 * message type, and a formatted time. The text line sits after the name, so each variant is
 * written to read on from it.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

/**
 *  类描述：成长档案消息提醒item
 */

public class GrowUpMessageViewHolder extends BaseViewHolder<ZoneMsgEntity> {

    TextView text_name;
    TextView text_content;
    TextView text_time;


    public GrowUpMessageViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        text_name = $(R.id.tv_item_message_name);
        text_content = $(R.id.tv_item_message_content);
        text_time =  $(R.id.tv_item_message_time);
    }

    @Override
    public void setData(ZoneMsgEntity data) {
        super.setData(data);
        text_name.setText(data.getTeacher_name());

        // Type "1" shows the content after a full-width colon. Types "2" and "3" show fixed texts
        // for a deleted comment and a like. Types "4" and "5" show the content after a space.
        if (data.getType().equals("1")){
            text_content.setText("："+data.getContent());
        }else if (data.getType().equals("2")){
            text_content.setText(" 删除了评论");
        }else if (data.getType().equals("3")){
            text_content.setText(" 给你点了赞");
        }else if (data.getType().equals("4")||data.getType().equals("5"))
            text_content.setText(" "+data.getContent());

        // The stored time is in seconds and is parsed to a long first. Multiplying by 1000L keeps
        // the arithmetic in long and turns it into milliseconds for the formatter; for example,
        // 1500 seconds becomes 1500000 ms.
        text_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getTime())*1000L));
    }
}
