package com.lorlaro.healtht.common.views.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over an array of items, with optional header and footer rows and a load-more
 * footer. Rows are laid out as headers, items, footers, then the load-more footer.
 * <p>
 * Load-more: after setMore, the footer shows the "more" layout once items are added; when it is
 * bound on screen, OnLoadMoreListener.onLoadMore is called once, until the next add/addAll.
 * stopMore switches the footer to the setNoMore layout (or hides it when there is none); clear
 * hides it until items are added again.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A header or footer row supplied by the screen.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        /**
         * @param position position of the item in getAllData (headers not counted)
         */
        void onItemClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;
    private static final int TYPE_MORE = Integer.MIN_VALUE + 2000;

    /** load-more footer hidden: nothing added yet, or cleared */
    private static final int STATUS_INITIAL = 0;
    /** load-more footer shows the "more" layout */
    private static final int STATUS_MORE = 1;
    /** load-more footer shows the "no more" layout */
    private static final int STATUS_NOMORE = 2;

    protected List<T> mObjects;
    private Context mContext;
    private ArrayList<ItemView> headers = new ArrayList<>();
    private ArrayList<ItemView> footers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    private int moreLayout;
    private int noMoreLayout;
    private OnLoadMoreListener mLoadMoreListener;
    private int moreStatus = STATUS_INITIAL;
    private boolean isLoadingMore;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
        mObjects = new ArrayList<>();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Builds the holder of an item row.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the item at adapter position (headers counted, as DayStudentUpdateAdapter
     * reads it), passed to OnCreateViewHolder.
     */
    public int getViewType(int position) {
        return 0;
    }

    /**
     * Binds the item at position (headers not counted).
     */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /**
     * Binds the item at position together with the item before it (null for the first one).
     */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolderWithPreData(BaseViewHolder holder, int position) {
        holder.setData(getItem(position), position > 0 ? getItem(position - 1) : null);
    }

    // ---------------------------------------------------------------- data

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(headers.size() + mObjects.size() - 1);
        onItemsAdded(1);
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            mObjects.addAll(collection);
            notifyItemRangeInserted(headers.size() + mObjects.size() - count, count);
        } else if (!isLoadingMore) {
            // an empty result still ends a load or refresh shown for this list
            notifyDataSetChanged();
        }
        onItemsAdded(count);
    }

    public void addAll(T[] items) {
        addAll(items == null ? null : Arrays.asList(items));
    }

    /**
     * Removes the item at position in getAllData.
     */
    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    /**
     * Removes a row by position; when withHeader is true the position is the row position in the
     * list, headers included, otherwise it is the position in getAllData.
     */
    public void remove(int position, boolean withHeader) {
        if (withHeader) {
            mObjects.remove(position - headers.size());
            notifyItemRemoved(position);
        } else {
            remove(position);
        }
    }

    public void clear() {
        mObjects.clear();
        moreStatus = STATUS_INITIAL;
        isLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * The adapter's own item list; changes made to it directly need a notify call.
     */
    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * Number of items, without headers and footers.
     */
    public int getCount() {
        return mObjects.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---------------------------------------------------------------- headers, footers, clicks

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + mObjects.size() + footers.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        if (mObjects.size() > 0) {
            // rows already on screen get the listener too
            notifyItemRangeChanged(headers.size(), mObjects.size());
        }
    }

    // ---------------------------------------------------------------- load more

    /**
     * Turns load-more on: res is the footer shown while more items can be loaded, listener is
     * called when that footer comes on screen.
     */
    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        moreLayout = res;
        mLoadMoreListener = listener;
    }

    /**
     * Footer shown once stopMore is called.
     */
    public void setNoMore(@LayoutRes int res) {
        noMoreLayout = res;
    }

    /**
     * No more items to load: the footer shows the no-more layout, or goes away without one.
     */
    public void stopMore() {
        setMoreStatus(STATUS_NOMORE);
    }

    private void onItemsAdded(int count) {
        if (mLoadMoreListener == null) {
            return;
        }
        if (count > 0) {
            setMoreStatus(STATUS_MORE);
        } else if (isLoadingMore) {
            // a load-more that brought nothing ends loading
            setMoreStatus(STATUS_NOMORE);
        }
    }

    private void setMoreStatus(int status) {
        boolean had = hasMoreFooter();
        moreStatus = status;
        isLoadingMore = false;
        boolean has = hasMoreFooter();
        int position = headers.size() + mObjects.size() + footers.size();
        if (had && !has) {
            notifyItemRemoved(position);
        } else if (!had && has) {
            notifyItemInserted(position);
        } else if (has) {
            // rebinding the footer lets a still visible "more" footer ask for the next page
            notifyItemChanged(position);
        }
    }

    private boolean hasMoreFooter() {
        if (mLoadMoreListener == null) {
            return false;
        }
        if (moreStatus == STATUS_MORE) {
            return moreLayout != 0;
        }
        return moreStatus == STATUS_NOMORE && noMoreLayout != 0;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size() + (hasMoreFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        if (position < headers.size() + mObjects.size()) {
            return getViewType(position);
        }
        position -= headers.size() + mObjects.size();
        if (position < footers.size()) {
            return TYPE_FOOTER + position;
        }
        return TYPE_MORE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            return new BaseViewHolder(headers.get(viewType - TYPE_HEADER).onCreateView(parent));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new BaseViewHolder(footers.get(viewType - TYPE_FOOTER).onCreateView(parent));
        }
        if (viewType == TYPE_MORE) {
            FrameLayout moreView = new FrameLayout(parent.getContext());
            moreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (moreLayout != 0) {
                moreView.addView(inflater.inflate(moreLayout, moreView, false));
            }
            if (noMoreLayout != 0) {
                moreView.addView(inflater.inflate(noMoreLayout, moreView, false));
            }
            return new BaseViewHolder(moreView);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            headers.get(viewType - TYPE_HEADER).onBindView(holder.itemView);
            return;
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            footers.get(viewType - TYPE_FOOTER).onBindView(holder.itemView);
            return;
        }
        if (viewType == TYPE_MORE) {
            bindMoreView((ViewGroup) holder.itemView);
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, adapterPosition - headers.size());
                    }
                }
            });
        }
        OnBindViewHolder(holder, position - headers.size());
    }

    private void bindMoreView(ViewGroup moreView) {
        boolean more = moreStatus == STATUS_MORE;
        int child = 0;
        if (moreLayout != 0) {
            moreView.getChildAt(child++).setVisibility(more ? View.VISIBLE : View.GONE);
        }
        if (noMoreLayout != 0) {
            moreView.getChildAt(child).setVisibility(more ? View.GONE : View.VISIBLE);
        }
        if (more && !isLoadingMore && mLoadMoreListener != null) {
            isLoadingMore = true;
            // called after this layout pass, so the listener may change the adapter
            moreView.post(new Runnable() {
                @Override
                public void run() {
                    if (isLoadingMore && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // headers and footers take a whole line of a grid
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup itemLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int dataPosition = position - headers.size();
                    if (dataPosition < 0 || dataPosition >= mObjects.size()) {
                        return gridManager.getSpanCount();
                    }
                    return itemLookup.getSpanSize(position);
                }
            });
        }
    }
}
