/*
 * Binds one preview group: it sets the title and builds a five-column grid of the group's
 * practices with a new PreviewDragRecycleAdapter. Long-press starts a drag through an
 * ItemTouchHelper and MyItemTouchCallback, which reorder the group's own practice list in place.
 * When a drag ends, onFinishDrag posts PreviewFinishDragEvent. Handlers left over from an earlier
 * bind are removed before new ones are attached.
 */
package com.lorlaro.healtht.modules.performance.holder;

import android.app.Activity;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolGridManager;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyEasyRecycleView;
import com.lorlaro.healtht.common.views.MyItemTouchCallback;
import com.lorlaro.healtht.common.views.OnRecyclerItemClickListener;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.PreviewFinishDragEvent;
import com.lorlaro.healtht.modules.performance.adapter.PreviewDragRecycleAdapter;
import com.lorlaro.healtht.modules.performance.beans.PreviewPracticeTypeBean;
import com.lorlaro.healtht.utils.VibratorUtil;

import java.util.List;

public class PreviewViewHolder extends BaseViewHolder<PreviewPracticeTypeBean> implements MyItemTouchCallback.OnDragListener {

    ItemTouchHelper itemTouchHelper;
    OnRecyclerItemClickListener itemClickListener;
    /**
     * Set from PreviewRecycleAdapter; when false, long-press never starts a drag.
     */
    boolean canDrag = true;

    TextView tv_scanstron_title;
    MyEasyRecycleView recyclerView;
    /**
     * The outer adapter's full list, used to find this group from this holder's adapter position.
     */
    List<PreviewPracticeTypeBean> previewPracticeTypeBeans;


    public PreviewViewHolder(ViewGroup parent, @LayoutRes int res,
                             List<PreviewPracticeTypeBean> previewPracticeTypeBeans, boolean canDrag) {
        super(parent, res);
        tv_scanstron_title = $(R.id.tv_scanstron_title);
        recyclerView = $(R.id.recyclerView);
        this.previewPracticeTypeBeans = previewPracticeTypeBeans;
        this.canDrag = canDrag;
    }

    @Override
    public void setData(PreviewPracticeTypeBean data) {
        super.setData(data);
        tv_scanstron_title.setText(data.title);
        // A new inner adapter on each bind, so a recycled holder never shows the last group's
        // items.
        PreviewDragRecycleAdapter adapter = new PreviewDragRecycleAdapter(getContext());
        recyclerView.setLayoutManager(new NoScroolGridManager(getContext(), 5));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // The old helper and click listener are removed first; otherwise a recycled holder would
        // stack touch handlers still tied to earlier adapters.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        if (itemClickListener != null) {
            recyclerView.removeOnItemTouchListener(itemClickListener);
        }
        // This holder is the drag listener, so MyItemTouchCallback can call onFinishDrag when a
        // drag ends.
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(adapter).setOnDragListener(this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        itemClickListener = new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Drag starts only if allowed and the pressed cell is not the add cell; the cell
                // is found by this holder's position in the outer list and then vh's position in
                // that group.
                if (canDrag) {
                    if (previewPracticeTypeBeans.get(PreviewViewHolder.this.getAdapterPosition()).practiceBeans
                            .get(vh.getAdapterPosition()).addPreviewType == 0) {
                        itemTouchHelper.startDrag(vh);
                        // The context is cast to Activity for the vibration call, so this holder
                        // must sit in an Activity.
                        VibratorUtil.Vibrate((Activity) PreviewViewHolder.this.getContext(), 70L);

                    }
                }
            }
        };
        recyclerView.addOnItemTouchListener(itemClickListener);
        // The adapter's item list is filled first, then setPracticeBeanList gives onMove and
        // onSwiped the same list object held by data.
        adapter.clear();
        adapter.addAll(data.practiceBeans);
        adapter.setPracticeBeanList(data.practiceBeans);

    }


    /**
     * Posts only a bare PreviewFinishDragEvent; receivers read the new order from the shared
     * practice lists.
     */
    @Override
    public void onFinishDrag() {
        BusProvider.getBusInstance().post(new PreviewFinishDragEvent());
    }
}
