/*
 * Binds tasks that have not started to rows showing name, creation date, mode and project count,
 * with a bottom spacer on the last row only. Taps on the class section, project count and start
 * button go straight to an optional listener, while the more button opens a popup whose edit and
 * delete entries dismiss it and then call the listener. Handlers look up the task at the holder's
 * layout position in mData when tapped, not when bound.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnHealthRoomNotStartListener;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.text.SimpleDateFormat;

public class HealthRoomNotStartAdapter extends MyBaseAdapter<GetHealthRoomDoingBean.DataBean.TaskListBean, HealthRoomNotStartAdapter.Holder> {
    private Context mContext;
    /**
     * Optional; each handler checks it for null, so taps are ignored until
     * setOnHealthRoomNotStartListener is called.
     */
    private OnHealthRoomNotStartListener onHealthRoomNotStartListener;

    public HealthRoomNotStartAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public HealthRoomNotStartAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_room_not_start, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(HealthRoomNotStartAdapter.Holder holder, final int position) {
        holder.tvName.setText(mData.get(position).getName());
        // A new formatter is made on every bind; it uses the device's default time zone and
        // locale.
        SimpleDateFormat sdf =  new SimpleDateFormat( "yyyy-MM-dd");
        // create_time holds seconds as text, and appending 000 turns it into milliseconds before
        // parsing; e.g. 1500 becomes 1500000 ms. Text that is not all digits makes parseLong
        // throw.
        holder.tvTime.setText("时间：" + sdf.format(Long.parseLong(mData.get(position).getCreate_time() + "000")));
        // Codes 1, 2 and 3 choose the mode label; other codes leave tvMode untouched here.
        if(mData.get(position).getSmart_mode().equals("1")){
            holder.tvMode.setText("模式：全方位健康");
        }else if(mData.get(position).getSmart_mode().equals("2")){
            holder.tvMode.setText("模式：近视防控");
        }else if(mData.get(position).getSmart_mode().equals("3")){
            holder.tvMode.setText("模式：心理健康");
        }
        if (mData.get(position).getProject_name() == null) {
            holder.tvTotal.setText("共0项");
        } else {
            // Childless projects count one each and projects with children count their children;
            // e.g. two childless projects and one with two children give 2 + 2 = 4, shown as 共4项.
            int num = 0;
            for (ProjectNameBean bean : mData.get(position).getProject_name()) {
                if (bean.getChild() == null || bean.getChild().size() == 0) {
                    num++;
                } else {
                    for (ProjectNameBean.ChildBean childBean : bean.getChild()) {
                        num++;
                    }
                }
            }
            holder.tvTotal.setText("共" + num + "项");
        }

        // Only the last position shows the spacer; the GONE branch is needed because a recycled
        // holder may have shown it before.
        if (position == getItemCount() - 1) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }

    }

    /**
     * Inner class so its handlers can use the adapter's mData, mContext and listener.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mode)
        TextView tvMode;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.ll_see)
        LinearLayout llSee;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.view)
        View view;

        public Holder(View itemView) {
            super(itemView);
            // Binding has to come first, as the fields used below are null until then.
            ButterKnife.bind(this, itemView);
            llSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomNotStartListener != null) {
                        onHealthRoomNotStartListener.setOnSeeClickListener(mData.get(getLayoutPosition()).getGrade_room());
                    }
                }
            });

            llTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomNotStartListener != null) {
                        onHealthRoomNotStartListener.setOnSeeItemClickListener(mData.get(getLayoutPosition()).getProject_name(),mData.get(getLayoutPosition()).getState());
                    }
                }
            });

            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHealthRoomNotStartListener != null) {
                        // Start passes only the position and the task id.
                        onHealthRoomNotStartListener.setOnStartListener(getLayoutPosition(),mData.get(getLayoutPosition()).getId());
                    }
                }
            });

            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new popup is built on each tap, 140 dp wide and as tall as its content.
                    final PopupWindow popupWindow = new PopupWindow(DisplayUtil.dp2px(mContext, 140), WindowManager.LayoutParams.WRAP_CONTENT);
                    View popupView = View.inflate(mContext, R.layout.popup_health_file_more, null);
                    popupWindow.setContentView(popupView);
                    popupWindow.setOutsideTouchable(true);

                    // Tapping the popup's root layout closes it without calling the listener.
                    popupView.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    //编辑
                    popupView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is dismissed before the listener runs, and the task is
                            // read again at the holder's current position.
                            popupWindow.dismiss();
                            if (onHealthRoomNotStartListener != null) {
                                onHealthRoomNotStartListener.setOnEditClickListener(getLayoutPosition(),mData.get(getLayoutPosition()).getState(),mData.get(getLayoutPosition()).getId(),mData.get(getLayoutPosition()).getName(),mData.get(getLayoutPosition()).getSmart_mode());
                            }
                        }
                    });
                    //删除
                    popupView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            if (onHealthRoomNotStartListener != null) {
                                // Delete passes the position, the task id and health_num.
                                onHealthRoomNotStartListener.setOnDeleteClickListener(getLayoutPosition(),mData.get(getLayoutPosition()).getId(),mData.get(getLayoutPosition()).getHealth_num());
                            }
                        }
                    });
                    // Anchors the popup below tv_more, shifted 50 dp left and 2 dp up from the
                    // anchor's bottom-left corner.
                    popupWindow.showAsDropDown(tv_more, -DisplayUtil.dp2px(mContext, 50), -DisplayUtil.dp2px(mContext, 2));

                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null turns all row callbacks off.
     */
    public void setOnHealthRoomNotStartListener(OnHealthRoomNotStartListener onHealthRoomNotStartListener) {
        this.onHealthRoomNotStartListener = onHealthRoomNotStartListener;
    }

}
