/*
 * Backs the image picking list and lets rows be dragged to reorder or swiped away, keeping an
 * outside list in step.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyItemTouchCallback;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ImageBean;
import com.lorlaro.healtht.modules.main.viewholder.ImageViewHolder;

import java.util.List;

/**
 * 添加图片（发布）列表；拖动排序时同步移动页面持有的imageBeanList，最后的添加按钮不参与排序
 */
public class ImageAdapter extends RecyclerArrayAdapter<ImageBean> implements MyItemTouchCallback.ItemTouchAdapter {

    /**
     * A list set by the page. Its indexes are assumed to match the adapter's rows, since every
     * move and removal uses the same position in both.
     */
    private List<ImageBean> imageBeanList;

    public ImageAdapter(Context context) {
        super(context);
    }

    public void setImageBeanList(List<ImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent, R.layout.item_image);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // 添加按钮（del为false）不能被换到
        if (!getItem(fromPosition).del || !getItem(toPosition).del) {
            return;
        }
        // Removing and then inserting shifts the rows in between. Example: moving 0 to 2 in [A, B,
        // C, add] gives [B, C, A, add].
        mObjects.add(toPosition, mObjects.remove(fromPosition));
        if (imageBeanList != null) {
            imageBeanList.add(toPosition, imageBeanList.remove(fromPosition));
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // The outside list is trimmed at the same index before the row itself is removed.
        if (imageBeanList != null) {
            imageBeanList.remove(position);
        }
        remove(position);
    }
}
