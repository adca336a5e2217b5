/*
 * Binds one physical-test entry row that holds two editable values. It shows the bean's name and
 * number and shades the row by position parity. Each EditText writes its text straight back into
 * the bound bean. Because the holder is recycled, each setData call retags both fields with the
 * new bean, detaches the watcher from the previous bind, attaches a fresh one, and only then
 * restores the stored text. Both fields get the same InputFilterMinMax arguments.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.PhysicalTestEnterBean;
import com.lorlaro.healtht.utils.InputFilterMinMax;
import com.lorlaro.healtht.utils.StringUtils;

public class PhysicalTestEnterType2ViewHolder extends BaseViewHolder<PhysicalTestEnterBean> {
    TextView tv_item_physical_name = $(R.id.tv_item_physical_name);
    TextView tv_item_physical_no = $(R.id.tv_item_physical_no);
    EditText ed_enter1 = $(R.id.ed_enter1);
    EditText ed_enter2 = $(R.id.ed_enter2);
    View view_bg = $(R.id.view_bg);
    /**
     * Kept so the next bind can detach it; without this a recycled holder would pile up watchers,
     * and every one would fire on each edit.
     */
    private TextWatcher firstEntryWatcher;
    private TextWatcher secondEntryWatcher;

    public PhysicalTestEnterType2ViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(PhysicalTestEnterBean data) {
        super.setData(data);
        if (StringUtils.isEmpty(data.name)) {
            tv_item_physical_name.setText("");
        } else {
            tv_item_physical_name.setText(data.name);
        }
        if (StringUtils.isEmpty(data.no)) {
            tv_item_physical_no.setText("");
        } else {
            tv_item_physical_no.setText(data.no);
        }
        // Even positions get white and odd positions grey, so 0 and 2 are white and 3 is grey.
        // With no adapter position, getAdapterPosition returns -1, and -1 % 2 is -1 in Java, so
        // that row gets grey.
        if (getAdapterPosition() % 2 == 0) {
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_white);
        } else {
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_grey);
        }

        // The watcher reads its bean from this tag, so after a rebind edits reach the newly bound
        // bean, not the one shown before.
        ed_enter1.setTag(data);
        ed_enter1.clearFocus();
        // On the first bind the field is still null, and removing a watcher that was never added
        // changes nothing.
        ed_enter1.removeTextChangedListener(firstEntryWatcher);
        firstEntryWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhysicalTestEnterBean entity = (PhysicalTestEnterBean) ed_enter1.getTag();
                entity.value1 = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ed_enter1.addTextChangedListener(firstEntryWatcher);

        // The new watcher is already attached, so setText echoes the value back into value1; a
        // null value1 ends up as "".
        if (StringUtils.isEmpty(data.value1)) {
            ed_enter1.setText("");
        } else {
            ed_enter1.setText(data.value1);
        }

        ed_enter2.setTag(data);
        ed_enter2.clearFocus();
        ed_enter2.removeTextChangedListener(secondEntryWatcher);
        secondEntryWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhysicalTestEnterBean entity = (PhysicalTestEnterBean) ed_enter2.getTag();
                entity.value2 = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ed_enter2.addTextChangedListener(secondEntryWatcher);
        // setFilters replaces every filter the field had, including any set in the layout. For
        // ed_enter2 the filter is in place before its text is restored below.
        ed_enter1.setFilters(new InputFilter[]{new InputFilterMinMax(0.0f, 1000.0f, 2)});
        ed_enter2.setFilters(new InputFilter[]{new InputFilterMinMax(0.0f, 1000.0f, 2)});
        if (StringUtils.isEmpty(data.value2)) {
            ed_enter2.setText("");
        } else {
            ed_enter2.setText(data.value2);
        }
    }
}
