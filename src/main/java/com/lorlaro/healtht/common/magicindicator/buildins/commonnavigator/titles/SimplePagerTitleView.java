/*
 * Sets the text color from the two stored colors only on select and deselect, with no blending
 * while pages move. It also reports where its text lies, for indicators in MODE_WRAP_CONTENT.
 * Horizontal bounds come from the measured text width, centred in the view; vertical bounds come
 * from the font's full height, also centred.
 */
package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Text tab title: selected color when its tab is selected, normal color otherwise.
 */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {

    /**
     * Both colors stay 0 until they are set.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // The side padding is 10dp, for example 20px at density 2.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * Measures the current text with this view's paint and allocates a new Rect on every call.
     */
    private Rect textBounds() {
        Rect bound = new Rect();
        String text = getText().toString();
        getPaint().getTextBounds(text, 0, text.length(), bound);
        return bound;
    }

    @Override
    public int getContentLeft() {
        // Takes the view's centre in parent coordinates minus half the text width. Left 100, width
        // 120 and text 40 wide give 140, and getContentRight gives 180.
        return getLeft() + getWidth() / 2 - textBounds().width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // Counted from this view's own top edge. Height 48 and a font span of 20 give 14 here, and
        // getContentBottom gives 34.
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textBounds().width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }
}
