/*
 * Lists device entries as collapsible rows. Each row has a name, a title arrow and a hidden panel
 * holding a QR code image and the code text. Binding always redraws a row collapsed. Tapping the
 * title toggles the panel, using ll's selected flag to remember whether it is open, and reports
 * the position and the new open state to the listener. Since each position gets its own view type,
 * holders are not shared between positions.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.bean.DeviceCodeBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.EncodingUtils;

public class DeviceCodeAdapter extends MyBaseAdapter<DeviceCodeBean.DataBean.AllDeviceChildBean, DeviceCodeAdapter.Holder> {

    private Context mContext;
    private OnCommonItemClickListener onCommonItemClickListener;
    private int height;

    public DeviceCodeAdapter(Context context) {
        this.mContext = context;
        this.height = DisplayUtil.dp2px(context, 250.0F);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_code, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The QR bitmap is built from getUnique_number on every bind, using the value dp2px gives
        // for 240 as both width and height, while the text below it shows getUnique_number_str.
        Bitmap qrBitmap = EncodingUtils.createQRCode(mData.get(position).getUnique_number(), DisplayUtil.dp2px(mContext, 240.0F), DisplayUtil.dp2px(mContext, 240.0F), null);
        holder.ivCode.setImageBitmap(qrBitmap);
        holder.tvName.setText(mData.get(position).getName());
        holder.tvCode.setText(mData.get(position).getUnique_number_str());
        holder.tvName.setTextColor(Color.parseColor("#ff666666"));
        holder.ivArrow.setImageResource(R.mipmap.image_next);
        // Every bind resets the row to collapsed: panel gone, selected flag false, vw shown, grey
        // name and the plain arrow image.
        holder.ll.setVisibility(View.GONE);
        holder.ll.setSelected(false);
        holder.vw.setVisibility(View.VISIBLE);
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_code)
        ImageView ivCode;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.view)
        View vw;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isShow;
                    // ll's selected flag marks an open panel. For a closed row, the tap shows ll,
                    // hides vw, turns the name blue and swaps in the blue arrow image; for an open
                    // row, it does the reverse.
                    if (ll.isSelected()) {
                        ll.setVisibility(View.GONE);
                        vw.setVisibility(View.VISIBLE);
                        tvName.setTextColor(Color.parseColor("#ff666666"));
                        ivArrow.setImageResource(R.mipmap.image_next);
                        isShow = false;
                    } else {
                        ll.setVisibility(View.VISIBLE);
                        vw.setVisibility(View.GONE);
                        isShow = true;
                        tvName.setTextColor(Color.parseColor("#205FDE"));
                        ivArrow.setImageResource(R.drawable.img_blue_arrow_bottom);
                    }
                    // The flag is flipped only after the branch has read it, so it always matches
                    // the panel's new visibility.
                    ll.setSelected(!ll.isSelected());

                    if (onCommonItemClickListener != null) {
                        // isShow is true when this tap opened the panel and false when it closed
                        // it.
                        onCommonItemClickListener.setOnCommonItemClickListener(getLayoutPosition(), isShow);
                    }
                }
            });
        }
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
        this.onCommonItemClickListener = onCommonItemClickListener;

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView keeps separate
        // holders per position instead of reusing one row's holder for another.
        return position;
    }
}
