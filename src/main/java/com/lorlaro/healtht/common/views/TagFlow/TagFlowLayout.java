/*
 * Registers itself as the adapter's data listener. On setAdapter and on every data change it
 * removes all tags and builds them again from the adapter, wiring each tag's click to report its
 * position to OnSelectListener.
 */
package com.lorlaro.healtht.common.views.TagFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：标签由 TagAdapter 提供，点击标签回调 OnSelectListener.onSelected，
 * 选中状态由调用方保存在数据里并通过 notifyDataChanged 刷新
 */
public class TagFlowLayout extends FlowLayout1 implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Must come before changeAdapter so later notifyDataChanged calls reach this layout; the
        // adapter keeps one listener, so a second layout given the same adapter takes it over.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Copied into a final local so each click listener reports the position of its own
            // tag.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setAdapter still works,
                    // and clicks before then are ignored.
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onSelected(position);
                    }
                }
            });
            addView(tagView);
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
