/*
 * Renders a list of comments as a vertical stack of TextViews, one per CommentsBean. The list is
 * rebuilt from scratch each time notifyDataSetChanged runs after setList has supplied the data.
 * Each row is a SpannableStringBuilder of clickable pieces: the author name, for replies the reply
 * marker and target name, a separator, and then the comment text. When the text measures wider
 * than two lines, it is cut and followed by an expand link. Every piece except the expand link
 * reports to the one registered onItemClickListener through onItemClick, while the expand link
 * calls onAllTextClick with the full text.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;
import java.util.Objects;

public class CommentsView extends LinearLayout {
    public CommentsView(Context context) {
        this(context, null);
    }
    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        // One line's usable width is the screen width minus 55dp, and two_row_width doubles it so
        // getView can compare measured pixel widths against a two-line budget. For a 1080px screen
        // where 55dp converts to 165px, the line width is 915 and two_row_width is 1830.
        int screenWidth = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 55 );
        two_row_width = screenWidth * 2;
    }
    private final int ARROW_WIDTH = 15; //气泡小三角宽度
    private final int ARROW_HEIGHT = 7; //气泡小三角高度
    //内容区域
    private List<CommentsBean> mDatas;
    /**
     * Set only in the constructor, so the two-line budget is not recomputed afterwards.
     */
    float two_row_width;
    private Context mContext;
    private PopupWindow popupWindow;
    private LinearLayout popView;
    private LinearLayout ll_collect_expression,ll_copy,ll_forward,ll_delete;
    /**
     * Only stores the reference; nothing is drawn until notifyDataSetChanged is called.
     */
    public void setList(List<CommentsBean> datas) {
        this.mDatas = datas;
    }

    private onItemClickListener listener;

    /**
     * 设置监听器
     *
     * @param listener listener
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        // All rows are dropped first, so each call rebuilds the whole list, and a null or empty
        // list leaves the view empty.
        this.removeAllViews();
        if (mDatas == null || mDatas.size() <= 0)
            return;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each row gets a 5px bottom gap, and the same params object is passed for every row.
        params.setMargins(0, 0, 0, 5);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            Objects.requireNonNull(view, "listview item layout is null, please check getView()...");
            this.addView(view, i, params);
        }
    }

    private View getView(final int position) {
        final CommentsBean commentItem = mDatas.get(position);
        String state = commentItem.getType();
        boolean fade = state != null && state.equals("2");
        // Type "3" marks a reply, which puts the reply marker and the target user's name after the
        // author.
        boolean reply = state != null && state.equals("3");

        final TextView tv = new TextView(mContext);
        tv.setTextSize(13);
        // State "3" greys the row's default text color, but the spans set their own colors in
        // updateDrawState, so only unspanned text such as "..." and the trailing space shows it.
        if(commentItem.getState()!=null&&commentItem.getState().equals("3")){
            tv.setTextColor(Color.parseColor("#808080"));
        }else{
            tv.setTextColor(Color.parseColor("#000000"));
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (reply) {
            ssb.append(setClickableSpan(commentItem.getUser_name(), position, commentItem, tv));
            ssb.append(setClickableSpanPlain(" 回复 ", position, commentItem, tv));
            ssb.append(setClickableSpan(commentItem.getTo_user_name(), position, commentItem, tv));
        } else {
            ssb.append(setClickableSpan(commentItem.getUser_name(), position, commentItem, tv));
        }
        ssb.append(setClickableSpanPlain(" : ", position, commentItem, tv));
        TextPaint tp = tv.getPaint();
        // fullText is the plain prefix plus the whole comment, measured with the TextView's own
        // paint to decide whether it fits in two lines.
        StringBuilder fullText = new StringBuilder(ssb.toString());

        fullText.append(commentItem.getContext());
        float content_width = tp.measureText(fullText.toString());

        // 两行宽度内可容纳的汉字个数：两行宽度除以一个汉字字符宽度
        int size = (int) (two_row_width / tp.measureText("回"));
        // When the text is too wide, the kept text ends at size - 3 characters to leave room for
        // "..." and the link. For example, two_row_width 1830 with "回" measuring 39px gives size
        // 46 and end 43, so with a 10-character prefix the comment keeps fullText characters 10 to
        // 42. If size - 3 exceeds the length, as with narrow Latin text, the cut falls 3
        // characters before the end instead.
        if ( content_width > two_row_width) {
            int end;
            if (size - 3 > fullText.length()) {
                end = fullText.length() - 3;
            } else {
                end = size - 3;
            }
            // Clamps end to the prefix length so subSequence never gets an end before its start
            // when the names alone fill the budget; the content part is then empty.
            if (end < ssb.length()) {
                end = ssb.length();
            }
            CharSequence subSequence = fullText.subSequence(ssb.toString().length(), end);
            ssb.append(setClickableSpanContent(subSequence.toString(), position, commentItem, tv));
            ssb.append("...");
            ssb.append(setClickableAllSpan("全文", commentItem.getContext()));
        } else {
            // Short comments get the full text as one span plus a trailing space.
            ssb.append(setClickableSpanContent(commentItem.getContext(), position, commentItem, tv));
            ssb.append(" ");
        }

        tv.setText(ssb);
        // A transparent highlight keeps a tapped span from showing a selection color, and
        // CircleMovementMethod is given that same transparent color for both of its color
        // arguments.
        int color = getResources().getColor(android.R.color.transparent);
        tv.setHighlightColor(color);
        tv.setMovementMethod(new CircleMovementMethod(color, color));
        if (commentItem.getState()!=null){
            if (commentItem.getState().equals("3")) {
            }
        }
        return tv;
    }

    //评论内容
    public SpannableString setClickableSpanContent(String content, final int position, final CommentsBean commentItem, final TextView tv) {
        // The whole content string is one span, drawn black without underline; a tap reports the
        // row's position, bean and TextView to onItemClick.
        final SpannableString spanableInfo = new SpannableString(content);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(position, commentItem, tv);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#000000"));
                ds.setUnderlineText(false); //去除下划线
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    //用户名
    public SpannableString setClickableSpan(String tocontent, final int position, final CommentsBean commentItem, final TextView tv) {
        // An empty name, as judged by StringUtils.isEmpty, is shown as the literal text "null".
        String clickString;
        if (StringUtils.isEmpty(tocontent)) {
            clickString = "null";
        } else {
            clickString = tocontent;
        }
        final SpannableString spanableInfo = new SpannableString(clickString);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(position, commentItem, tv);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Names are drawn blue without underline, yet a tap goes to onItemClick like the
                // rest of the row, not to onNameClick.
                ds.setColor(Color.parseColor("#5882C1"));
                ds.setUnderlineText(false); //去除下划线
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    /**
     * 普通文字（回复、分隔符）
     */
    public SpannableString setClickableSpanPlain(String tocontent, final int position, final CommentsBean commentItem, final TextView tv) {
        // Works like the name span but draws the text black; it is used for the reply marker and
        // the separator, so taps on them also reach onItemClick.
        String clickString;
        if (StringUtils.isEmpty(tocontent)) {
            clickString = "null";
        } else {
            clickString = tocontent;
        }
        final SpannableString spanableInfo = new SpannableString(clickString);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(position, commentItem, tv);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#000000"));
                ds.setUnderlineText(false); //去除下划线
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    //全文
    public SpannableString setClickableAllSpan(String alltext, final String content) {
        // Unlike the other spans, this one carries only the full comment text and passes it to
        // onAllTextClick; no position or bean reaches the listener.
        String clickString;
        if (StringUtils.isEmpty(alltext)) {
            clickString = "null";
        } else {
            clickString = alltext;
        }
        final SpannableString spanableInfo = new SpannableString(clickString);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onAllTextClick(content);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#5882C1"));
                ds.setUnderlineText(false); //去除下划线
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }


    /**
     * onItemClick is fired by the name, separator and content spans, and onAllTextClick by the
     * expand link with the untruncated comment.
     */
    public interface onItemClickListener {
        void onItemClick(int position, CommentsBean commentItem, TextView tv);

        void onAllTextClick(String commentText);//点击全文

        void onNameClick(CommentsBean commentItem, int position);

        void onItemDelClick(CommentsBean commentItem);
    }


    private void showPopWindow(View v, View view1, CommentsBean commentItem) {
    }
}
