/*
 * Adapts ArtistSayingBean items to an easy-recyclerview list, creating one ArtistSayingViewHolder
 * per row over item_artist_saying.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ArtistSayingBean;
import com.lorlaro.healtht.modules.main.viewholder.ArtistSayingViewHolder;

public class ArtistSayingAdapter extends RecyclerArrayAdapter<ArtistSayingBean> {
    public ArtistSayingAdapter(Context context) {
        super(context);
    }

    /**
     * Every viewType gets the same holder and layout. Binding a bean to the row's views is left to
     * the holder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistSayingViewHolder(parent, R.layout.item_artist_saying);
    }


}
