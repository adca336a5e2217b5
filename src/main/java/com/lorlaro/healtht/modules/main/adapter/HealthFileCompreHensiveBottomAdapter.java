/*
 * Binds HealthCheckSchoolProgressBean items into a RecyclerView as chart rows of two layouts: an
 * item_type of 1 gets a DoubleHolder with a HealthSchoolDoubleHorizontalBarChart, and any other
 * value gets a Holder with a HealthSchoolHorizontalBarChart. getItemViewType reads the type from
 * mData, inherited from BaseAdapter, so creation and binding pick the same branch for a position
 * as long as the item is unchanged between the two calls. Binding chooses an icon and a label
 * background from the item's abbreviation, passes chartBeanList to the chart and shows or hides
 * the category label.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.HealthCheckSchoolProgressBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolDoubleHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolHorizontalBarChart;

public class HealthFileCompreHensiveBottomAdapter extends BaseAdapter<HealthCheckSchoolProgressBean, RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to load drawables from resources while binding.
     */
    private Context context;

    public HealthFileCompreHensiveBottomAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1, including 0 or negative values, falls to the single-chart
        // layout; the holder class returned here must match the cast made later in
        // onBindViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comprehensive_double_view, parent, false);
            return new DoubleHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_comprehensive_single_view, parent, false);
            return new Holder(view);
        }
    }


    @Override
    public int getItemViewType(int position) {

        // The item's own item_type is the view type, so RecyclerView keeps a separate recycled
        // pool per value and only hands a DoubleHolder back to positions whose item_type is 1.
        return mData.get(position).getItem_type();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Both stay null when a non-empty abbreviation matches none of the codes below; the later
        // setBackgroundDrawable calls then clear the label background and the icon instead of
        // keeping those of a recycled row.
        Drawable image = null;
        Drawable imageBg = null;
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
        // abbreviation also gets the img_jcjl icon on the green background.
        if (TextUtils.isEmpty(mData.get(position).getAbbreviation())) {
            image = context.getResources().getDrawable(R.drawable.img_jcjl);
            imageBg = context.getResources().getDrawable(R.drawable.img_chart_green);
        } else {
            // Codes are matched exactly and case-sensitively; for example "JCJL" gives the same
            // img_jcjl icon as an empty abbreviation, but on img_chart_yellow instead of
            // img_chart_green.
            if (mData.get(position).getAbbreviation().equals("NK")) {
                image = context.getResources().getDrawable(R.drawable.img_nk);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_green);
            } else if (mData.get(position).getAbbreviation().equals("WK")) {
                image = context.getResources().getDrawable(R.drawable.img_wk);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_green);
            } else if (mData.get(position).getAbbreviation().equals("SLZB")) {
                image = context.getResources().getDrawable(R.drawable.img_slzb);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_blue);
            } else if (mData.get(position).getAbbreviation().equals("XLJKPG")) {
                image = context.getResources().getDrawable(R.drawable.img_xljkpg);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_green);
            } else if (mData.get(position).getAbbreviation().equals("XTZB")) {
                image = context.getResources().getDrawable(R.drawable.img_xtzb);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_yellow);
            } else if (mData.get(position).getAbbreviation().equals("KQ")) {
                image = context.getResources().getDrawable(R.drawable.img_kq);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_orange);
            } else if (mData.get(position).getAbbreviation().equals("XBXJC")) {
                image = context.getResources().getDrawable(R.drawable.img_xbxx);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_purple);
            } else if (mData.get(position).getAbbreviation().equals("WZ")) {
                image = context.getResources().getDrawable(R.drawable.img_wz);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_purple);
            } else if (mData.get(position).getAbbreviation().equals("SYSJC")) {
                image = context.getResources().getDrawable(R.drawable.img_sysjc);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_yellow);
            } else if (mData.get(position).getAbbreviation().equals("EBHK")) {
                image = context.getResources().getDrawable(R.drawable.img_ebhk);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_green);
            }else if (mData.get(position).getAbbreviation().equals("YK")) {
                image = context.getResources().getDrawable(R.drawable.img_yk);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_blue);
            }else if (mData.get(position).getAbbreviation().equals("JCJL")) {
                image = context.getResources().getDrawable(R.drawable.img_jcjl);
                imageBg = context.getResources().getDrawable(R.drawable.img_chart_yellow);
            }

        }
        // The view type is recomputed from the data, not taken from the holder, so the casts below
        // hold only while item_type at this position still matches the type the holder was created
        // for; a mismatch throws ClassCastException.
        if (getItemViewType(position) == 1) {
            ((DoubleHolder) holder).double_bar_chart.setData(mData.get(position).chartBeanList);
            ((DoubleHolder) holder).tv_cate_name.setText(mData.get(position).getCate_name());
            ((DoubleHolder) holder).tvProjectName.setText(mData.get(position).getProject_name());
            ((DoubleHolder) holder).tvProjectName.setBackgroundDrawable(imageBg);

            // Visibility is set both ways on every bind because a recycled row may still carry the
            // state of its previous item; GONE also frees the space the label took.
            if (mData.get(position).isShow_cate()) {
                ((DoubleHolder) holder).llLabel.setVisibility(View.VISIBLE);
            } else {
                ((DoubleHolder) holder).llLabel.setVisibility(View.GONE);
            }
            // The icon is replaced when an abbreviation picked one, and cleared otherwise.
            if (image != null) {
                ((DoubleHolder) holder).img.setBackgroundDrawable(image);
            } else {
                ((DoubleHolder) holder).img.setBackgroundDrawable(null);
            }

        } else {
            ((Holder) holder).barChart.setData(mData.get(position).chartBeanList);
            ((Holder) holder).tv_cate_name.setText(mData.get(position).getCate_name());
            ((Holder) holder).tvProjectName.setText(mData.get(position).getProject_name());
            ((Holder) holder).tvProjectName.setBackgroundDrawable(imageBg);
            // As in the double branch, the label is shown or hidden on every bind, so a reused
            // Holder drops the state of the item it last showed.
            if (mData.get(position).isShow_cate()) {
                ((Holder) holder).llLabel.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).llLabel.setVisibility(View.GONE);
            }
            // The icon is replaced when an abbreviation picked one, and cleared otherwise.
            if (image != null) {
                ((Holder) holder).img.setBackgroundDrawable(image);
            } else {
                ((Holder) holder).img.setBackgroundDrawable(null);
            }
        }

    }


    /**
     * Holder for the single-chart layout; ButterKnife.bind fills its fields through
     * HealthFileCompreHensiveBottomAdapter$Holder_ViewBinding, which throws if any of the five ids
     * is missing from item_comprehensive_single_view.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_cate_name)
        TextView tv_cate_name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.bar_chart)
        HealthSchoolHorizontalBarChart barChart;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Same five roles as Holder, but the chart is a HealthSchoolDoubleHorizontalBarChart found
     * under double_bar_chart, so this holder can only be built from item_comprehensive_double_view
     * or another layout with that id.
     */
    class DoubleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_cate_name)
        TextView tv_cate_name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.double_bar_chart)
        HealthSchoolDoubleHorizontalBarChart double_bar_chart;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;

        public DoubleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
