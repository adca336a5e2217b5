/*
 * Keeps the first RecyclerView added and puts an overlay FrameLayout on top of it, holding one
 * header holder created from the list's adapter. Scrolls, layout changes and adapter data changes
 * all lead to updateStickyView. It finds the group of the top visible row, binds that group's
 * header into the overlay when the group changes, and shifts the overlay up as the next header
 * reaches it. The data observer is registered the first time updateStickyView meets an adapter,
 * and it moves to a new adapter when the adapter is replaced.
 */
package com.lorlaro.healtht.common.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.common.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;

/**
 * Holds a RecyclerView with a GroupedRecyclerViewAdapter and keeps the header of the group at the
 * top pinned over the list; the next group's header pushes it up as it arrives.
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView mRecyclerView;
    private FrameLayout mStickyLayout;
    private BaseViewHolder mStickyHolder;
    /**
     * Group currently bound into the sticky holder; -1 forces a rebind on the next update.
     */
    private int mStickyGroup = -1;
    private RecyclerView.Adapter<?> mObservedAdapter;
    /**
     * Any change to the adapter's items can change the bound header, so every callback goes
     * through onDataChanged.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged();
        }
    };

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only the first RecyclerView child is taken over; later ones and all other children are
        // added normally.
        if (mRecyclerView == null && child instanceof RecyclerView) {
            mRecyclerView = (RecyclerView) child;
            super.addView(child, index, params);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    updateStickyView();
                }
            });
            // after a data change the children get their new positions only at the next layout
            mRecyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateStickyView());
            mStickyLayout = new FrameLayout(getContext());
            // The overlay is added after the RecyclerView, so it draws above it.
            super.addView(mStickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return;
        }
        super.addView(child, index, params);
    }

    private void onDataChanged() {
        // Clearing the group makes the next update rebind even if the top group is the same, so
        // edited header content shows. The update is posted so that it runs after the current
        // change has been handled.
        mStickyGroup = -1;
        mRecyclerView.post(this::updateStickyView);
    }

    private void updateStickyView() {
        // With no grouped adapter or no visible rows there is nothing to pin, so the overlay is
        // hidden.
        if (!(mRecyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter) || mRecyclerView.getChildCount() == 0) {
            mStickyLayout.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) mRecyclerView.getAdapter();
        if (adapter != mObservedAdapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
            }
            adapter.registerAdapterDataObserver(mDataObserver);
            mObservedAdapter = adapter;
            mStickyGroup = -1;
        }
        // Adapter position of the topmost attached child. When it is NO_POSITION, for example
        // while adapter updates are pending, the overlay is left as it is.
        int firstPosition = mRecyclerView.getChildAdapterPosition(mRecyclerView.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int group = adapter.getGroupPositionForPosition(firstPosition);
        int headerPosition = adapter.getPositionForGroupHeader(group);
        // A group without a header shows no pinned header.
        if (headerPosition < 0) {
            mStickyLayout.setVisibility(GONE);
            return;
        }
        mStickyLayout.setVisibility(VISIBLE);
        if (mStickyHolder == null) {
            // Created once with the header view type and reused for every group.
            mStickyHolder = adapter.onCreateViewHolder(mStickyLayout, GroupedRecyclerViewAdapter.TYPE_HEADER);
            mStickyLayout.addView(mStickyHolder.itemView);
        }
        if (group != mStickyGroup) {
            // Binding through onBindViewHolder with the header's list position gives the pinned
            // view the same content and click handling as the real header.
            adapter.onBindViewHolder(mStickyHolder, headerPosition);
            mStickyGroup = group;
        }

        // the next group's header pushes the pinned one up
        float offset = 0;
        // Once the next header's top is above the overlay's bottom, the overlay moves up by the
        // overlap. A height of 100 and a next top of 60 give an offset of -40. The offset stays 0
        // while that header is not laid out or is lower down.
        int nextHeader = adapter.getPositionForGroupHeader(group + 1);
        if (nextHeader >= 0) {
            RecyclerView.ViewHolder next = mRecyclerView.findViewHolderForAdapterPosition(nextHeader);
            if (next != null && next.itemView.getTop() < mStickyLayout.getHeight()) {
                offset = next.itemView.getTop() - mStickyLayout.getHeight();
            }
        }
        mStickyLayout.setTranslationY(offset);
    }
}
