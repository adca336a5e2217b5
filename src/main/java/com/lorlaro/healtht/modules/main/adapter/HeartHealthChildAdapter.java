/*
 * Fills each grade row with one strip of number labels, one label for each entry in that grade's
 * list. onBindViewHolder empties the row's LinearLayout and then, for each entry, inflates a
 * label, hides its icon, sizes it and shows the entry's num. When there are fewer than three
 * labels, they split screenWidth between them; that width is read once in the constructor. When
 * there are three or more, each label gets a fixed 80 dp.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.YinzifenleiListBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * 心脏健康-各班级数值
 */
public class HeartHealthChildAdapter extends BaseAdapter<YinzifenleiListBean.GradeListBean, HeartHealthChildAdapter.Holder> {

    private Context mContext;
    /**
     * Pixel width of the display, taken once at construction; as a final field it is never
     * refreshed.
     */
    private final int screenWidth;

    public HeartHealthChildAdapter(Context mContext) {
        this.mContext = mContext;
        final DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        Log.e("当前屏幕的宽度",screenWidth+"px");
    }

    @Override
    public HeartHealthChildAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_health_child, parent, false);
        return new HeartHealthChildAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final HeartHealthChildAdapter.Holder holder, final int position) {
        final int childCount = mData.get(position).getList().size();

        // The holder may be recycled from another row, so its old labels are removed before the
        // new ones are added.
        holder.ll_child.removeAllViews();
        for (int i = 0; i < childCount; i++) {
            View labView = LayoutInflater.from(mContext).inflate(R.layout.item_heart_health_lab, null, false);
            //隐藏标签图标
            View labLabel = labView.findViewById(R.id.iv);
            labLabel.setVisibility(View.GONE);
            TextView labName = (TextView) labView.findViewById(R.id.tv);

            //设置宽度
            if(childCount < 3){
                //数量小于3，平均分配宽度
                int w = screenWidth - DisplayUtil.dp2px(mContext, 164);
                // childCount is at least 1 here, because the loop body only runs when it is
                // positive. For example, with a screenWidth of 1080 and dp2px giving 492 for 164
                // dp, w is 588 and each of two labels gets 294 px.
                int cellWidth = w / childCount;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = cellWidth;
                labView.setLayoutParams(params);
                Log.e("分配的宽度1",cellWidth+"px");
            }else {
                //数量不少于3，每个固定宽度
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                int fixedWidth = DisplayUtil.dp2px(mContext, 80);
                params.width = fixedWidth;
                labView.setLayoutParams(params);
                Log.e("分配的宽度1","80px");
            }

            // Concatenating with an empty string turns the numeric num into its text form.
            labName.setText(""+mData.get(position).getList().get(i).getNum());
            holder.ll_child.addView(labView);
        }

    }

    //-------------------------------- holder ------------------------------------------

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_child)
        LinearLayout ll_child;
        public Holder(View itemView) {
            super(itemView);
            // Fills ll_child through the generated Holder_ViewBinding, so it is non-null from here
            // on.
            ButterKnife.bind(this, itemView);
        }
    }
}
