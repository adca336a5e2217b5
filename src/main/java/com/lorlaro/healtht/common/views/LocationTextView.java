/*
 * Shows text in which each match of a regular expression is coloured blue. setTextString passes
 * the text and pattern to parseImageText, which sets the plain text when the pattern is empty;
 * otherwise it wraps the text in a SpannableString and has dealExpression add one colour span per
 * match.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import com.lorlaro.healtht.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字定位
 */


public class LocationTextView extends TextView {
    private static final int ZOOM_IN = 4; // 放大
    private static final int ZOOM_OUT = 5; // 缩小
    /**
     * Field initialisers run after the TextView constructor returns, so this reads the size after
     * the XML attributes have been applied.
     */
    private float firstSize = getTextSize(); // 初始字体大小
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private int mZoomMsg = -1; // 记录缩放的操作类型
    private float mScaleFactor = 1.0f; // 记录缩放的倍数

    public LocationTextView(Context context) {
        super(context);
        initView(context);
    }

    public LocationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        });
        mGestureDetector.setOnDoubleTapListener(null);
    }

    public void setTextString(String mTextString,String REGEX_TEXT){
        parseImageText(mTextString, REGEX_TEXT);
    }
    private void parseImageText(String html, String REGEX_TEXT) {

        if(StringUtils.isEmpty(REGEX_TEXT)){
            setText(html);
        }else{
            SpannableString spannableString = new SpannableString(html);

            // The argument is compiled as a regular expression, so its special characters act as
            // regex syntax, and an invalid pattern throws PatternSyntaxException.
            Pattern pattern = Pattern.compile(REGEX_TEXT);
            dealExpression(spannableString, pattern); // 高亮匹配的文字
            setText(spannableString);
        }

    }

    /**
     * 为匹配到的文字设置颜色
     *
     * @param spannableString
     * @param patten
     */
    private void dealExpression(SpannableString spannableString, Pattern patten) {

        Matcher matcher = patten.matcher(spannableString);
        // Each match gets a new span object, because setting the same span instance again would
        // move it rather than add a second highlight.
        while (matcher.find()) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#446BEC"));
            String key = matcher.group();
            // For example, a match of "abc" starting at 4 gives end 7, the same as matcher.end();
            // a zero-length match adds an empty span.
            int end = matcher.start() + key.length();
            spannableString.setSpan(colorSpan,matcher.start(),end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

}
