/*
 * Adapter that shows one line of text per EnjoyMusicBean and marks selected entries with white
 * text on a green background. It keeps the list by reference. Callers change the selection by
 * changing the beans, or by passing a new list to updateList, which triggers a redraw.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.EnjoyMusicBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class EBookEnjoyMusicAdapter extends BaseAdapter {

    private List<EnjoyMusicBean> musicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    public EBookEnjoyMusicAdapter(List<EnjoyMusicBean> musicBeans, Context context) {
        this.musicBeans = musicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null, because it is read directly here.
        return musicBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return musicBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the whole list rather than merging into it, then notifies observers so the visible
     * rows are rebuilt from the new data.
     */
    public void updateList(List<EnjoyMusicBean> musicBeans) {
        this.musicBeans = musicBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each row is built
        // from scratch and needs no state reset.
        convertView = layoutInflater.inflate(R.layout.item_ebook_enjoy_music, null);
        TextView tv_music = ViewHodler.get(convertView, R.id.tv_music);
        EnjoyMusicBean musicBean = musicBeans.get(position);
        if (musicBean.isSelect) {
            tv_music.setTextColor(Color.parseColor("#FFFFFF"));
            tv_music.setBackgroundResource(R.drawable.bg_multiple_music_green);
        } else {
            tv_music.setTextColor(ContextCompat.getColor(context, R.color.test_item_option_bg));
            // Resource 0 removes the background, so an unselected row drops the green drawable.
            tv_music.setBackgroundResource(0);
        }
        tv_music.setText(musicBean.name);
        return convertView;
    }

}
