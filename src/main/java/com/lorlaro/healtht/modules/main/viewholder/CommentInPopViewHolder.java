/*
 * Renders one comment inside a popup list as a single styled line of text. setData picks a grey or
 * a dark text colour from the comment's state. It then builds the line with a
 * SpannableStringBuilder and uses setClickableSpan to colour each user name.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.utils.StringUtils;

/**
 *  类描述：PopWindow 中的评论内容项
 */

public class CommentInPopViewHolder extends BaseViewHolder<CommentsBean> {

    TextView       tv_content;

    public CommentInPopViewHolder(ViewGroup parent, int itemId) {
        super(parent, itemId);

        tv_content = $(R.id.tv_content);
    }

    @Override
    public void setData(CommentsBean data) {
        super.setData(data);

        // A state of "3" draws the comment grey. Any other state, including null, gets the dark
        // colour. The colour is set on every bind, so a reused holder does not keep the grey of an
        // earlier item.
        if (data.getState() != null && data.getState().equals("3")) {
            tv_content.setTextColor(Color.parseColor("#808080"));
        }else {
            tv_content.setTextColor(Color.parseColor("#333333"));
        }

        String type = data.getType();
        boolean isReply = false;
        if (type != null){
            isReply = type.equals("2");
            isReply = type.equals("3");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // When isReply is set, the line reads "user 回复 to_user : context". Otherwise it reads
        // "user : context". In both cases the names are coloured and the content is plain.
        if (isReply){
            spannableStringBuilder.append(setClickableSpan(data.getUser_name()));
            spannableStringBuilder.append(" 回复 ");
            spannableStringBuilder.append(setClickableSpan(data.getTo_user_name()));
        }else {
            spannableStringBuilder.append(setClickableSpan(data.getUser_name()));
        }

        spannableStringBuilder.append(" : ");
        spannableStringBuilder.append(data.getContext());
        tv_content.setText(spannableStringBuilder);
    }

    /**
     * Wraps a name in one foreground-colour span that covers its whole length; the method attaches
     * no click handler. An empty or null name is replaced by the literal text "null", so the span
     * always has text to cover and the line still shows a placeholder.
     */
    public SpannableString setClickableSpan(String toName){

        if(StringUtils.isEmpty(toName))
            toName = "null";
        SpannableString upLoadName = new SpannableString(toName);
        upLoadName.setSpan(new ForegroundColorSpan(Color.parseColor("#5882C1")), 0, upLoadName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return upLoadName;
    }
}
