/*
 * Stacks a title TextView over a label TextView with a chart-image background inside a
 * FrameLayout, and pads the title with leading tabs so its text begins after the label.
 * setShowLabel adds the label back at index 0, beneath the title, or removes it. After the title's
 * first layout, onGlobalLayout removes the label if it is hidden and then unregisters itself, so
 * it runs once.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * 标签在文字前面的文本控件
 */

public class LabelBeforeTextView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener{
    private boolean isShowLabel = true;
    private TextView tvTitle, tvLabel;
    private int space;// 2个textview之间的间隔
    private String text;
    private LayoutParams labelParams;

    public LabelBeforeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public LabelBeforeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabelBeforeTextView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        space = DisplayUtil.dp2px(context, 5);

        tvTitle = new TextView(context);

        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(15);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setLineSpacing(1,1.2f);
        tvTitle.setIncludeFontPadding(false);
        tvTitle.setTextAppearance(context,R.style.bold_style);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(this);
        tvLabel = new TextView(getContext());
        tvLabel.setBackgroundResource(R.drawable.img_chart_lab);
        labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.rightMargin=4;
        tvLabel.setLayoutParams(labelParams);

        // The label is added before the title, so the title, which matches the parent width, is
        // drawn on top of it.
        addView(tvLabel);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setShowLabel(isShowLabel);
    }

    private void setMoreViewPosition(){
    }

    @Override
    public void onGlobalLayout() {
        if(isShowLabel)
            setMoreViewPosition();
        else
            removeView(tvLabel);
        tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setText(String text){
        this.text = text;
        tvTitle.setText(text);

        //添加制表符，离文字的距离
        int spaceL = labelParams.width+labelParams.rightMargin;
        // labelParams.width is WRAP_CONTENT, which is -2, so spaceL is -2 + 4 = 2 and the loop
        // adds four tabs. The caller's text is trimmed before the tabs are joined to it, so only
        // these tabs set the offset.
        String str="";
        for (int i=0;i<spaceL;i++){
            str+="\t";
            str+="\t";
        }

        //空隙
        str=str+tvTitle.getText().toString().trim();
        tvTitle.setText(str);
    }

    public void setShowLabel(boolean isShowLabel) {
        this.isShowLabel = isShowLabel;
        if(isShowLabel) {
            // Index 0 keeps a re-added label beneath the title.
            if (tvLabel.getParent() == null)
                addView(tvLabel, 0);
            setMoreViewPosition();
        }
        else
            removeView(tvLabel);
    }
}
