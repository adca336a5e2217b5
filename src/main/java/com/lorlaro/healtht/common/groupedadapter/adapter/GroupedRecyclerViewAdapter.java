/*
 * Flattens the groups into one RecyclerView position sequence and computes every position on
 * demand from the subclass's counts, with no stored index. getItemCount sums the rows of all
 * groups and at the same time records each group's child count. notifyChildrenRemoved later reads
 * that record, because after a collapse getChildrenCount already gives the new count.
 * getItemViewType and onBindViewHolder derive the row type, the group and the child index from the
 * position, and onBindViewHolder also installs the click callbacks. Each lookup walks the groups
 * from the first one, so its cost grows with the group index.
 */
package com.lorlaro.healtht.common.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a list made of groups: each group is an optional header, its children and an optional
 * footer, one after the other. Subclasses say how many groups and children there are and bind
 * each kind of row. After the group data changes, call notifyDataChanged, or
 * notifyChildrenInserted / notifyChildrenRemoved when one group is expanded or collapsed.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    /**
     * These view types are returned by getItemViewType and passed on to the matching layout
     * getter.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    /** children count of each group as the list last counted them, to know how many rows a collapse removes */
    private List<Integer> mNotifiedChildrenCounts = new ArrayList<>();

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    // ---------------------------------------------------------------- structure

    private int countGroupItems(int groupPosition) {
        // Number of rows a group takes: a header, 3 children and no footer give 1 + 3 + 0 = 4.
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /**
     * List position of the first row of the group.
     */
    private int getGroupStart(int groupPosition) {
        // Sums the rows of all groups before this one; for group 0 the loop does not run and the
        // start is 0.
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += countGroupItems(i);
        }
        return position;
    }

    /**
     * Group that the row at position belongs to, or -1.
     */
    public int getGroupPositionForPosition(int position) {
        // Running end of the groups seen so far: with groups of 4 and 2 rows, position 5 passes
        // group 0 (end 4), is below 6 and yields group 1, while position 6 or more yields -1.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItems(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    /**
     * List position of the group's header, or -1 when it has none.
     */
    public int getPositionForGroupHeader(int groupPosition) {
        // Out-of-range groups return -1 instead of a position; this covers the -1 from
        // getGroupPositionForPosition and a group past the last one, which StickyHeaderLayout asks
        // for with group + 1.
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !hasHeader(groupPosition)) {
            return -1;
        }
        return getGroupStart(groupPosition);
    }

    // ---------------------------------------------------------------- notify

    public void notifyDataChanged() {
        // A full refresh makes RecyclerView call getItemCount again, and that rebuilds the
        // child-count record.
        notifyDataSetChanged();
    }

    /**
     * The children of the group were added (e.g. the group was expanded).
     */
    public void notifyChildrenInserted(int groupPosition) {
        // Children begin right after the header when there is one. The count is the new one the
        // subclass reports after the insert.
        int start = getGroupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            notifyItemRangeInserted(start, count);
        }
    }

    /**
     * The children of the group were taken away (e.g. the group was collapsed).
     */
    public void notifyChildrenRemoved(int groupPosition) {
        int start = getGroupStart(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        // Uses the count recorded at the last getItemCount, because the subclass already reports
        // the reduced count. A group beyond that record counts as 0, and then nothing is notified.
        int count = groupPosition < mNotifiedChildrenCounts.size() ? mNotifiedChildrenCounts.get(groupPosition) : 0;
        if (count > 0) {
            notifyItemRangeRemoved(start, count);
        }
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        int count = 0;
        // The record is rebuilt on every count, so it always matches the rows the list last saw
        // for each group.
        mNotifiedChildrenCounts.clear();
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItems(i);
            mNotifiedChildrenCounts.add(getChildrenCount(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        // The offset inside the group decides the type. In a group that starts at 10 and has a
        // header, 2 children and a footer, 10 is the header, 13 the footer, and 11 and 12 are
        // children.
        int inGroup = position - getGroupStart(groupPosition);
        if (hasHeader(groupPosition) && inGroup == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(groupPosition) && inGroup == countGroupItems(groupPosition) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer layouts are asked for with their fixed type; every other type gets the
        // child layout.
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        // The parent supplies the layout params but the view is not attached, because RecyclerView
        // attaches it itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int groupPosition = getGroupPositionForPosition(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            // The listener is set again on each bind, so the captured group position matches the
            // row this holder now shows. Footers get no click listener here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still takes
                    // effect.
                    if (mOnHeaderClickListener != null) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, groupPosition);
                    }
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            // The child index is the offset inside the group minus the header row: a group
            // starting at 10 with a header gives child 1 for position 12.
            final int childPosition = position - getGroupStart(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, groupPosition, childPosition);
                    }
                }
            });
            onBindChildViewHolder(holder, groupPosition, childPosition);
        }
    }
}
