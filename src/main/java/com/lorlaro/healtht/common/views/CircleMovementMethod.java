/*
 * Handles touches on a TextView's text. A press on a ClickableSpan selects that span's text and
 * highlights it with a background span, while a press elsewhere tints the whole view. Lifting the
 * finger runs the span's onClick, or the view's performClick when no span was hit. mClickLinks and
 * mBgSpan carry the pressed state from ACTION_DOWN to ACTION_UP or ACTION_CANCEL, and clearPressed
 * resets them, the selection and the view background.
 */
package com.lorlaro.healtht.common.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 评论文字的点击处理：按下的ClickableSpan显示按下背景色，抬起时触发点击；
 * 点在文字外时交给TextView自身处理
 */
public class CircleMovementMethod extends BaseMovementMethod {
    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    private BackgroundColorSpan mBgSpan;
    private ClickableSpan[] mClickLinks;

    /**
     * @param clickableSpanBgColor 按下ClickableSpan时的背景色
     * @param textViewBgColor      按下文字其余部分时的背景色
     */
    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Moves the touch from view coordinates into layout coordinates by removing the
            // padding and adding the scroll, so the line and offset match the text under the
            // finger.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // An empty range returns the spans that touch that offset; when several overlap, only
            // the first one is used.
            mClickLinks = buffer.getSpans(off, off, ClickableSpan.class);
            if (mClickLinks.length > 0) {
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLinks[0]), buffer.getSpanEnd(mClickLinks[0]));
                mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLinks[0]), buffer.getSpanEnd(mClickLinks[0]),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                widget.setBackgroundColor(textViewBgColor);
            }
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            // mClickLinks is null when no ACTION_DOWN was recorded since the last reset, so the
            // view's own click runs instead.
            if (mClickLinks != null && mClickLinks.length > 0) {
                mClickLinks[0].onClick(widget);
            } else {
                widget.performClick();
            }
            clearPressed(widget, buffer);
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clearPressed(widget, buffer);
            return true;
        }
        // Any other action, such as ACTION_MOVE, goes to BaseMovementMethod.
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Undoes the pressed state set on ACTION_DOWN; the background becomes transparent, not
     * whatever colour the view had before the press.
     */
    private void clearPressed(TextView widget, Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        mClickLinks = null;
        Selection.removeSelection(buffer);
        widget.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }
}
