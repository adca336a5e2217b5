/*
 * Builds an EasyRecyclerView in a plain activity with a NameAdapter of strings. The adapter is set
 * through setAdapterWithProgress, so a progress view shows until the first data arrives. layout()
 * idles the main looper, measures and lays out the inner RecyclerView at 480×800, and idles again
 * to run whatever the layout posted. textAt reads a bound row's text, and rows are only bound
 * after layout.
 */
package com.lorlaro.healtht.common.views.easyrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * EasyRecyclerView set up the way the list screens do it: adapter with progress, view_more /
 * view_nomore footers, addAll / clear / stopMore from the request callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EasyRecyclerViewTest {

    static class NameHolder extends BaseViewHolder<String> {
        NameHolder(ViewGroup parent) {
            // simple_list_item_1 provides the text1 TextView that setData fills.
            super(parent, android.R.layout.simple_list_item_1);
        }

        @Override
        public void setData(String data) {
            ((TextView) $(android.R.id.text1)).setText(data);
        }
    }

    static class NameAdapter extends RecyclerArrayAdapter<String> {
        NameAdapter(Activity context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored here, so every data row is a NameHolder.
            return new NameHolder(parent);
        }
    }

    private EasyRecyclerView recyclerView;
    private NameAdapter adapter;
    /**
     * Counts the load-more listener's calls, so the tests can assert how many times the next page
     * was requested.
     */
    private int loadMoreCalls;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new EasyRecyclerView(activity);
        activity.setContentView(recyclerView);
        adapter = new NameAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapterWithProgress(adapter);
    }

    private void layout() {
        // The first idle runs pending adapter notifications so the RecyclerView knows the new
        // items before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = recyclerView.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String textAt(int position) {
        RecyclerView.ViewHolder holder = recyclerView.getRecyclerView().findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void addedRowsReplaceTheProgressAndClearingShowsTheEmptyView() {
        // Right after setAdapterWithProgress, the list stays hidden while the progress view shows.
        assertEquals(View.GONE, recyclerView.getRecyclerView().getVisibility());

        adapter.addAll(Arrays.asList("张三", "李四"));
        adapter.add("王五");
        layout();

        assertEquals(View.VISIBLE, recyclerView.getRecyclerView().getVisibility());
        assertEquals(3, adapter.getCount());
        // addAll and then add keep their order, so the single added row sits last, at position 2.
        assertEquals("李四", textAt(1));
        assertEquals("王五", textAt(2));

        adapter.clear();
        assertEquals(0, adapter.getCount());
        // Clearing to zero rows hides the list and shows the empty view without any layout pass.
        assertEquals(View.GONE, recyclerView.getRecyclerView().getVisibility());
        assertTrue(recyclerView.findViewById(R.id.easy_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theMoreFooterOnScreenAsksForTheNextPageUntilStopMore() {
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        adapter.setNoMore(R.layout.view_nomore);

        // first page: the footer fits on screen, so the next page is asked for once
        adapter.addAll(Arrays.asList("a", "b", "c"));
        layout();
        // The second pass checks that laying out again, with the footer still on screen, does not
        // request the same page twice.
        layout();
        assertEquals(1, loadMoreCalls);
        // Three rows plus the more footer make 4 items.
        assertEquals(4, adapter.getItemCount());

        // second page arrives: the footer is still on screen, so the third page is asked for
        adapter.addAll(Arrays.asList("d", "e"));
        layout();
        // New data re-arms the footer, and because it is still visible, the next page is requested
        // once more.
        assertEquals(2, loadMoreCalls);
        // Positions 0 to 4 hold a to e, and the footer sits at 5.
        assertEquals("e", textAt(4));

        // a short page ends paging: the footer turns into the no-more view and stops asking
        adapter.stopMore();
        layout();
        layout();
        assertEquals(2, loadMoreCalls);
        // Five rows plus the no-more footer make 6 items. The count stays at 2 across two more
        // layout passes.
        assertEquals(6, adapter.getItemCount());
    }

    @Test
    public void anEmptyFirstPageEndsTheProgressWithTheEmptyView() {
        assertEquals(View.VISIBLE, recyclerView.findViewById(R.id.easy_progress).getVisibility());

        // An empty list still counts as the first answer, so the progress view gives way to the
        // empty view.
        adapter.addAll(new ArrayList<String>());

        assertEquals(View.GONE, recyclerView.findViewById(R.id.easy_progress).getVisibility());
        assertEquals(View.VISIBLE, recyclerView.findViewById(R.id.easy_empty).getVisibility());
    }
}
