/*
 * Caches child views per row: the row's tag holds a SparseArray from view id to child, so each id
 * is looked up with findViewById once per row.
 */
package com.lorlaro.healtht.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView适配器中复用子View：查到的子View缓存在convertView的tag里
 */
public class ViewHodler {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unused or already this SparseArray; any other tag object makes
        // this cast throw.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
