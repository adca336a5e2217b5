/*
 * Lists ProjectInfoBean entries as selectable rows that also let the user edit a target count and,
 * for timed entries, pick a time limit. onBindViewHolder fills each row from mData, and tapping a
 * row toggles its type in selectId. Edits flow back into the beans: typing in et_num writes
 * target_num, leaving the field with a value below 1 resets it to "1", and choosing from the time
 * dialog writes limit_ts in seconds. focusedEditText tracks the count field being edited, so
 * clearFocusAndHideKeyboard can close the keyboard before the time dialog opens.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.dialog.DialogUtils;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.dialog.listener.DialogSelectListener;
import com.lorlaro.healtht.common.glide.GlideApp;
import com.lorlaro.healtht.common.views.RoundAngleRelativeLayout;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectAiSportProject2Adapter extends MyBaseAdapter<ProjectInfoBean, SelectAiSportProject2Adapter.Holder> {

    /**
     * Used to inflate rows, convert dp to pixels and show the time dialog, which casts it to
     * Activity, so it must be one.
     */
    private Context mContext;
    private List<String> selectId = new ArrayList<>();

    public SelectAiSportProject2Adapter(Context mContext, List<String> selectId) {
        this.mContext = mContext;
        // Copies the caller's selection, so later changes to the passed list do not affect this
        // adapter.
        this.selectId.addAll(selectId);
    }

    @NonNull
    @Override
    public SelectAiSportProject2Adapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

       View  view  = LayoutInflater.from(mContext).inflate(R.layout.item_select_ai_sport_project_2, parent, false);

        return new SelectAiSportProject2Adapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAiSportProject2Adapter.Holder holder, int position) {

        ProjectInfoBean bean = mData.get(position);
        // Color.parseColor throws on a string it cannot parse, so every bean needs a valid color
        // such as "#RRGGBB".
        holder.iv_bg2.setBackgroundColor(Color.parseColor(bean.getColor()));
        holder.tv_name.setText(bean.getName());
        if (selectId.contains(bean.getType())){
            holder.iv_bg.setBackgroundResource(R.drawable.ic_select_probject_2_pressed);

        }else {
            holder.iv_bg.setBackgroundResource(R.drawable.ic_select_probject_2_normal);
        }

        GlideApp.loadImage(bean.getIcon(), holder.iv_pic);

        // Both tags give the combined hardware and AI label, and "iot_ai" alone gives the AI
        // label. Anything else, including neither tag, falls back to the hardware label.
        if (bean.getUse().contains("iot_hard") && bean.getUse().contains("iot_ai")) {
            holder.tv_device.setText("[智能硬件 | AI测评]");
        } else if (bean.getUse().contains("iot_ai")) {
            holder.tv_device.setText("[AI测评]");
        } else {
            holder.tv_device.setText("[智能硬件]");
        }

        // A positive limit_ts shows the time row and narrows et_num to 50dp; zero or less hides
        // the row and widens et_num to 70dp.
        if (bean.getLimit_ts() > 0) {
            holder.tv_info1.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_info2.setVisibility(View.VISIBLE);
            holder.et_num.getLayoutParams().width = DisplayUtil.dp2px(mContext, 50);

        } else {
            holder.tv_info1.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_info2.setVisibility(View.GONE);
            holder.et_num.getLayoutParams().width = DisplayUtil.dp2px(mContext, 70);
        }

        // Minutes by integer division of the seconds: 180 gives "3" and 90 gives "1". This is set
        // even when the row is hidden.
        holder.tv_time.setText("" + bean.getLimit_ts() / 60);
        // setText fires the TextWatcher added in Holder, which writes the same value back into
        // this bean.
        holder.et_num.setText(bean.getTarget_num());
        holder.tv_info3.setText(bean.getUnit());

    }

    /**
     * Held weakly, so this reference alone does not keep the field alive; it is cleared when the
     * field loses focus.
     */
    private WeakReference<EditText> focusedEditText;
    /**
     * Hides the keyboard and clears focus on the tracked field. That fires its focus listener, so
     * the minimum-of-1 check runs before the reference is dropped.
     */
    public void clearFocusAndHideKeyboard(Context context) {
        if (focusedEditText != null) {
            EditText editText = focusedEditText.get();
            if (editText != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
            }

            focusedEditText = null;
        }

    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bg)
        RoundAngleRelativeLayout rl_bg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.iv_bg2)
        ImageView iv_bg2;
        @BindView(R.id.tv_device)
        TextView tv_device;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.et_num)
        EditText et_num;
        @BindView(R.id.tv_info1)
        TextView tv_info1;
        @BindView(R.id.tv_info2)
        TextView tv_info2;
        @BindView(R.id.tv_info3)
        TextView tv_info3;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The selection holds types, so this adds or removes the row's type and then
                    // rebinds every row, including others that share the type.
                    String type = mData.get(getLayoutPosition()).getType();
                    if (selectId.contains(type)) {
                        selectId.remove(type);
                    } else {
                        selectId.add(type);
                    }
                    notifyDataSetChanged();
                }
            });


            et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Copies each keystroke straight into the bean at this holder's current
                    // position, so the data holds the latest text even before the minimum check.
                    mData.get(getLayoutPosition()).setTarget_num(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            et_num.setOnFocusChangeListener((v, hasFocus) -> {


                // Only when leaving the field: a value that converts to less than 1, such as "0",
                // is replaced by "1" in both the view and the bean.
                if (!hasFocus && StringUtils.toInt(et_num.getText().toString()) < 1) {
                    et_num.setText("1");
                    mData.get(getLayoutPosition()).setTarget_num("1");
                }

                // Gaining focus records this field. Losing focus forgets it only if it is still
                // the one recorded, so a field that has already taken focus stays tracked.
                if (hasFocus) {
                    focusedEditText = new WeakReference<>((EditText) v);
                } else {
                    if (focusedEditText != null && focusedEditText.get() == v) {
                        focusedEditText = null;
                    }
                }

            });

            tv_time.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {


                    // Ending the edit first makes the count check run and the keyboard close
                    // before the dialog opens.
                    clearFocusAndHideKeyboard(mContext);
                    // Preselects the current minutes minus one, so "3" opens on the third option;
                    // if the text does not convert, the default 1 gives index 0. The choices are 1
                    // to 5 minutes.
                    DialogUtils.createSelectBottom(StringUtils.toInt(tv_time.getText().toString(),1) - 1, "选择时间", (Activity) mContext, new DialogSelectListener() {

                        @Override
                        public void select(SelectEntity selectEntity) {
                            tv_time.setText(selectEntity.getContent());
                            // The option id is zero-based: id 2 stores (2+1)*60 = 180 seconds,
                            // which the bind then shows as "3".
                            mData.get(getLayoutPosition()).setLimit_ts((selectEntity.getId() + 1) * 60);
                            notifyDataSetChanged();
                        }
                    }, "1", "2", "3", "4", "5");
                }
            });


        }
    }

    public List<String> getSelectId() {
        // Returns the live list, so callers see later toggles.
        return selectId;
    }

    public void setSelectId(List<String> selectId) {
        // Keeps the given list itself, not a copy, and does not redraw the rows.
        this.selectId = selectId;
    }
}
