/*
 * Supplies wheel item views from an array. getItem inflates the item layout only when no convert
 * view is given and writes the item's text into the first TextView found; getItemsCount bounds the
 * valid indices.
 */
package com.lorlaro.healtht.common.views.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滚轮的数据: 每一项用 itemResource 布局显示, 文字放进布局里的 TextView (布局本身或其中第一个).
 */
public class ArrayWheelAdapter<T> {

    private Context context;
    private int itemResource;
    private T[] items;

    public ArrayWheelAdapter(Context context, int itemResource, T[] items) {
        this.context = context;
        this.itemResource = itemResource;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    /**
     * index 超出范围时返回空文字的一项, 用于滚轮两端的空白
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent without attaching it lets the layout's own layout params apply.
            convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView textView = findTextView(convertView);
        if (textView != null) {
            if (index >= 0 && index < getItemsCount()) {
                T item = items[index];
                // A null entry shows as empty text rather than the word null.
                textView.setText(item == null ? "" : item.toString());
            } else {
                textView.setText("");
            }
        }
        return convertView;
    }

    private TextView findTextView(View view) {
        // Searches depth-first in child order: the view itself if it is a TextView, else the first
        // one among its descendants. Returns null when there is none, in which case getItem leaves
        // the text unset.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
