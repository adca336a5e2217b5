/*
 * Binds a two-entry row like the other entry holder, and adds a check icon. The icon's visibility
 * follows isShowCheck and its image follows isChecked. The two fields get different
 * InputFilterMinMax arguments: 0, 10000 and 0 for the first, and 0, 60 and 2 for the second. On
 * each bind a field is retagged with the bean, loses the previous watcher and gets a new one that
 * copies every text change into value1 or value2. Each field's filter is installed before its
 * stored text is restored.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.PhysicalTestEnterBean;
import com.lorlaro.healtht.utils.InputFilterMinMax;
import com.lorlaro.healtht.utils.StringUtils;

public class PhysicalTestEnterType3ViewHolder extends BaseViewHolder<PhysicalTestEnterBean> {
    TextView tv_item_physical_name = $(R.id.tv_item_physical_name);
    TextView tv_item_physical_no = $(R.id.tv_item_physical_no);
    EditText ed_enter1 = $(R.id.ed_enter1);
    EditText ed_enter2 = $(R.id.ed_enter2);
    ImageView iv_check = $(R.id.iv_check);
    View view_bg = $(R.id.view_bg);
    /**
     * Held so the next bind can detach it before adding a new one; otherwise watchers would pile
     * up on a reused holder.
     */
    private TextWatcher firstEntryWatcher;
    private TextWatcher secondEntryWatcher;

    public PhysicalTestEnterType3ViewHolder(ViewGroup parent, int res) {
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
        // Position 4 gives white and 5 grey; a position of -1 gives -1 % 2 == -1, so grey.
        if (getAdapterPosition() % 2 == 0) {
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_white);
        } else {
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_grey);
        }
        // GONE also frees the icon's layout space, unlike INVISIBLE.
        if (data.isShowCheck) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }
        // The image is chosen even when the icon is hidden, so it is already correct if
        // isShowCheck later turns on.
        if (data.isChecked) {
            iv_check.setBackgroundResource(R.mipmap.image_checked);
        } else {
            iv_check.setBackgroundResource(R.mipmap.image_check_no);
        }

        // The watcher resolves its bean through this tag, so edits always land in the bean bound
        // most recently.
        ed_enter1.setTag(data);
        ed_enter1.clearFocus();
        ed_enter1.removeTextChangedListener(firstEntryWatcher);
        // The assignment inside the call stores the watcher and attaches it in one step, and the
        // next bind removes it the same way.
        ed_enter1.addTextChangedListener(firstEntryWatcher = new TextWatcher() {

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
        });
        // This comes before setText, so the restored value also passes through this filter.
        ed_enter1.setFilters(new InputFilter[]{new InputFilterMinMax(0.0f, 10000.0f, 0)});

        // Since the watcher is attached first, this setText writes the text back into value1, and
        // a null value1 becomes "".
        if (StringUtils.isEmpty(data.value1)) {
            ed_enter1.setText("");
        } else {
            ed_enter1.setText(data.value1);
        }

        ed_enter2.setTag(data);
        ed_enter2.clearFocus();
        ed_enter2.removeTextChangedListener(secondEntryWatcher);
        ed_enter2.addTextChangedListener(secondEntryWatcher = new TextWatcher() {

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
        });

        // This replaces any filters the field had before; it runs ahead of the setText below.
        ed_enter2.setFilters(new InputFilter[]{new InputFilterMinMax(0.0f, 60.0f, 2)});
        if (StringUtils.isEmpty(data.value2)) {
            ed_enter2.setText("");
        } else {
            ed_enter2.setText(data.value2);
        }
    }
}
