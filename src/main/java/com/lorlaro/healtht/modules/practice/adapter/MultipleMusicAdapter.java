/*
 * Adapter that lists CooperationAnswer entries by sub_title and treats sub_select == 1 as
 * selected. A selected row gets a green background on its container and white text. Every other
 * sub_select value, such as 0 or 2, counts as not selected.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.CooperationAnswer;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class MultipleMusicAdapter extends BaseAdapter {

    private List<CooperationAnswer> musicBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    public MultipleMusicAdapter(List<CooperationAnswer> musicBeans, Context context) {
        this.musicBeans = musicBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
     * Replaces the list reference and redraws. Selection changes show only after this call or
     * notifyDataSetChanged.
     */
    public void updateList(List<CooperationAnswer> musicBeans) {
        this.musicBeans = musicBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_mulitiple_music, null);
        TextView tv_music = ViewHodler.get(convertView, R.id.tv_music);
        LinearLayout ll_music = ViewHodler.get(convertView, R.id.ll_music);
        CooperationAnswer musicBean = musicBeans.get(position);
        // Only the exact value 1 selects. The highlight goes on the LinearLayout ll_music, not on
        // the TextView as in EBookEnjoyMusicAdapter.
        if (musicBean.sub_select == 1) {
            tv_music.setTextColor(Color.parseColor("#FFFFFF"));
            ll_music.setBackgroundResource(R.drawable.bg_multiple_music_green);
        } else {
            tv_music.setTextColor(ContextCompat.getColor(context, R.color.test_item_option_bg));
            // Resource 0 removes the container background for unselected rows.
            ll_music.setBackgroundResource(0);
        }
        tv_music.setText(musicBean.sub_title);
        return convertView;
    }

}
