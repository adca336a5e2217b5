package com.lorlaro.healtht.common.views.easyrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A RecyclerView inside a SwipeRefreshLayout, with a progress, an empty and an error view laid
 * over it. Once the adapter reports data the list is shown, or the empty view when it has no
 * rows, and the refresh spinner stops. Pull-to-refresh is on only after setRefreshListener.
 * <p>
 * XML: app:layout_progress, app:layout_empty and app:layout_error replace the default views.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mPtrLayout;
    private RecyclerView mRecycler;
    private FrameLayout mProgressView;
    private FrameLayout mEmptyView;
    private FrameLayout mErrorView;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyRecyclerView);
        int progressLayout = a.getResourceId(R.styleable.EasyRecyclerView_layout_progress, R.layout.easy_recycler_view_progress);
        int emptyLayout = a.getResourceId(R.styleable.EasyRecyclerView_layout_empty, R.layout.easy_recycler_view_empty);
        int errorLayout = a.getResourceId(R.styleable.EasyRecyclerView_layout_error, R.layout.easy_recycler_view_error);
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.easy_recycler_view_layout, this);
        mPtrLayout = findViewById(R.id.easy_ptr_layout);
        mRecycler = findViewById(R.id.easy_recycler);
        mProgressView = findViewById(R.id.easy_progress);
        mEmptyView = findViewById(R.id.easy_empty);
        mErrorView = findViewById(R.id.easy_error);
        LayoutInflater.from(context).inflate(progressLayout, mProgressView);
        LayoutInflater.from(context).inflate(emptyLayout, mEmptyView);
        LayoutInflater.from(context).inflate(errorLayout, mErrorView);

        // the refresh gesture starts only when the shown list is at its top
        mPtrLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return mRecycler.getVisibility() == VISIBLE && mRecycler.canScrollVertically(-1);
            }
        });
        mPtrLayout.setEnabled(false);
        showRecycler();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public RecyclerView getmRecycler() {
        return mRecycler;
    }

    /**
     * Sets the adapter and shows the list (or the empty view) from its data right away.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new EasyDataObserver(adapter));
        showRecycler();
    }

    /**
     * Sets the adapter and shows the progress view until the adapter reports its first data; an
     * adapter that already holds rows shows them at once.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new EasyDataObserver(adapter));
        if (adapter.getItemCount() == 0) {
            showProgress();
        } else {
            showRecycler();
        }
    }

    /**
     * Replaces the empty view with the given layout.
     */
    public void setEmptyView(@LayoutRes int emptyLayout) {
        mEmptyView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(emptyLayout, mEmptyView);
    }

    // ---------------------------------------------------------------- shown state

    private void hideViews() {
        mRecycler.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mPtrLayout.setRefreshing(false);
    }

    /**
     * Hides the list and all state views.
     */
    public void hideAll() {
        hideViews();
    }

    private void showProgress() {
        hideViews();
        mProgressView.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        hideViews();
        mEmptyView.setVisibility(VISIBLE);
    }

    public void showError() {
        hideViews();
        mErrorView.setVisibility(VISIBLE);
    }

    public void showRecycler() {
        hideViews();
        mRecycler.setVisibility(VISIBLE);
    }

    // ---------------------------------------------------------------- refresh

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshListener = listener;
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    /**
     * Shows the refresh spinner and runs the refresh listener, as a pull would. The listener runs
     * from the view's queue, because screens call this in initView and set the listener after.
     */
    public void startRefresh() {
        mPtrLayout.setRefreshing(true);
        mPtrLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setRefreshingColorResources(int... colorRes) {
        mPtrLayout.setColorSchemeResources(colorRes);
    }

    /**
     * Follows the adapter: any data change shows the list, or the empty view when there are no
     * rows (footers are not rows).
     */
    private class EasyDataObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter adapter;

        EasyDataObserver(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        private void update() {
            if (mRecycler.getAdapter() != adapter) {
                return;
            }
            int count;
            if (adapter instanceof RecyclerArrayAdapter) {
                RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
                count = arrayAdapter.getHeaderCount() + arrayAdapter.getCount();
            } else {
                count = adapter.getItemCount();
            }
            if (count == 0) {
                showEmpty();
            } else {
                showRecycler();
            }
        }

        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    }
}
