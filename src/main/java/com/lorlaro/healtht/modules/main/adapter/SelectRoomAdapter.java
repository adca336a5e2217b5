/*
 * Shows a multi-select list of rooms and keeps the chosen ids and names as two comma-separated
 * strings. Binding reads selectClassId to colour and check each row. A row tap adds or removes
 * that row's id and name in both strings and redraws every row, so the strings are the whole
 * selection state. Callers seed both strings in the constructor and read them back through the
 * getters.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;

public class SelectRoomAdapter extends MyBaseAdapter<TaskInfoBean.DataBean.SmartroomListBean, SelectRoomAdapter.Holder> {
    private Context mContext;
    private String selectClassId;
    private String selectClassName;


    public SelectRoomAdapter(Context mContext,String selectClassId,String selectClassName) {
        this.mContext = mContext;
        this.selectClassId = selectClassId;
        this.selectClassName = selectClassName;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_name, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A null or empty selection shows every row unchecked in the unselected colour.
        if(TextUtils.isEmpty(selectClassId)) {
            holder.tvName.setTextColor(Color.parseColor("#ff666666"));
            holder.ivCheck.setSelected(false);
        } else {
            // Ids are compared as whole parts after splitting, so with "1,15" a row whose id is
            // "5" stays unchecked; a single id without commas is compared directly.
            if(selectClassId.contains(",")) {
                String[] split = selectClassId.split(",");
                boolean selected = false;
                for (String s : split) {
                    if(mData.get(position).getId().equals(s)) {
                        selected = true;
                    }
                }
                if(selected) {
                    holder.tvName.setTextColor(Color.parseColor("#0091FF"));
                    holder.ivCheck.setSelected(true);
                } else {
                    holder.tvName.setTextColor(Color.parseColor("#ff666666"));
                    holder.ivCheck.setSelected(false);
                }
            } else {
                if(mData.get(position).getId().equals(selectClassId)) {
                    holder.tvName.setTextColor(Color.parseColor("#0091FF"));
                    holder.ivCheck.setSelected(true);
                } else {
                    holder.tvName.setTextColor(Color.parseColor("#ff666666"));
                    holder.ivCheck.setSelected(false);
                }
            }
        }
        holder.tvName.setText(mData.get(position).getName());
    }

    /**
     * A non-static holder, so its click handler edits the adapter's selection strings directly and
     * reads mData at the position from getLayoutPosition.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.line)
        View line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mData.get(getLayoutPosition()).getId();
                    String name = mData.get(getLayoutPosition()).getName();
                    // Whether to remove or add is decided by the check state set at the last bind,
                    // not by searching the strings; both strings must be non-null here.
                    if(ivCheck.isSelected()) {
                        // Removal example: with ids "3,5,7" and names "A,B,C", tapping id 5 named
                        // B leaves "3,7" and "A,C". Every id part equal to the tapped id is
                        // dropped, but only the first matching name is dropped, through the
                        // removed flag.
                        if(selectClassId.contains(",")) {
                            String[] split = selectClassId.split(",");
                            String idResult = "";
                            for (String s : split) {
                                if(!s.equals(id)) {
                                    if(idResult.isEmpty()) {
                                        idResult += s;
                                    } else {
                                        idResult += ",";
                                        idResult += s;
                                    }
                                }
                            }
                            String split1[] = selectClassName.split(",");
                            String result = "";
                            boolean removed = false;
                            for (String s : split1) {
                                if(removed || !s.equals(name)) {
                                    if(result.isEmpty()) {
                                        result += s;
                                    } else {
                                        result += ",";
                                        result += s;
                                    }
                                } else {
                                    removed = true;
                                }
                            }
                            selectClassId = idResult;
                            selectClassName = result;
                        } else {
                            selectClassId = "";
                            selectClassName = "";
                        }
                    } else {
                        // Adding appends with a comma unless the string is empty: "3" and "A",
                        // plus id 9 named D, give "3,9" and "A,D".
                        if(selectClassId.isEmpty()) {
                            selectClassId += id;
                        } else {
                            selectClassId += ",";
                            selectClassId += id;
                        }
                        if(selectClassName.isEmpty()) {
                            selectClassName += name;
                        } else {
                            selectClassName += ",";
                            selectClassName += name;
                        }
                    }
                    // All rows are rebound because binding, not the tap, updates the colour and
                    // the check mark.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public String getSelectClassId() {
        return selectClassId;
    }

    public String getSelectClassName() {
        return selectClassName;
    }

}
