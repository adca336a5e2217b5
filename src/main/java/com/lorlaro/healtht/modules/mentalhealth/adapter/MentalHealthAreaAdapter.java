/*
 * Shows a list of strings as rows with one text view each. onCreateViewHolder inflates the row
 * layout with the stored context, and the Holder wires its text view through ButterKnife.
 * onBindViewHolder copies the string at the row's position, taken from mData in MyBaseAdapter,
 * into that view.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;

public class MentalHealthAreaAdapter extends MyBaseAdapter<String, MentalHealthAreaAdapter.Holder> {

    private final Context mContext;

    public MentalHealthAreaAdapter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_mental_health_area, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tv.setText(mData.get(position));
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
