/*
 * TextView that rewrites its text with explicit line breaks so that no line exceeds the view's
 * inner width. setAdaptiveText sets the raw text, then adaptiveText measures it character by
 * character with the view's own Paint and sets the rewrapped string. Because the width comes from
 * getWidth, the view must already be laid out.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动产生换行的TextView
 *
 */
public class SDAdaptiveTextView extends TextView {

    public SDAdaptiveTextView(Context context) {
        super(context);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置自适应文字
     *
     * @param text
     */
    public void setAdaptiveText(String text) {
        setText(text);

        // The text is set first because adaptiveText reads it back from the view instead of taking
        // the argument.
        String adaptiveText = adaptiveText(SDAdaptiveTextView.this);
        setText(adaptiveText);
    }

    /**
     * 自适应文本
     *
     */
    private String adaptiveText(TextView textView) {
        String mText = textView.getText().toString();
        Paint textPaint = textView.getPaint();
        //校正文字宽度，理论上用android中layout的width均可，但实际发现测出来的width中是包含padding的，所以两边padding要扣除掉
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        //去掉回车
        mText = mText.replaceAll("\r", "");
        // Existing line breaks are kept; each piece is wrapped on its own and rejoined with "\n"
        // below.
        String[] strArray = mText.split("\n");
        String tempStr = "";
        for (int i = 0; i < strArray.length; i++) {
            float textLineWidth = textPaint.measureText(strArray[i]);
            if (textLineWidth > width) {
                float cutValue = 0;
                for (int j = 0; j != strArray[i].length(); j++) {
                    char cutChar = strArray[i].charAt(j);
                    float charWidth = textPaint.measureText(String.valueOf(cutChar));
                    cutValue += charWidth;
                    // A break is only added once the line holds at least one earlier character, so
                    // a character wider than the whole width still sits alone on a line and the
                    // loop cannot get stuck.
                    if (cutValue > width && cutValue > charWidth) {
                        //添加换行
                        tempStr += "\n";
                        // Steps back so the character that overflowed is measured again as the
                        // first character of the new line.
                        j--;
                        cutValue = 0;
                    } else {
                        tempStr += cutChar;
                    }
                }
            } else {
                tempStr += strArray[i];
            }
            if (i != strArray.length - 1) {
                tempStr += "\n";
            }
        }
        return tempStr;
    }
}
