/*
 * Binds a PhysicalTestEnterBean as an entry row with name, number and unit labels, an optional
 * check icon, and an EditText whose text is written back into the bean's value1. The bean is
 * stored as the EditText's tag. A single TextWatcher per holder reads that tag, so input goes to
 * whichever bean the holder was last bound to. setData removes the old watcher before adding a new
 * one, which keeps watchers from piling up on a recycled holder.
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

public class PhysicalTestEnterType1ViewHolder extends BaseViewHolder<PhysicalTestEnterBean> {

    TextView tv_item_physical_name;
    TextView tv_item_physical_no;
    TextView tv_unit;
    EditText ed_enter;
    View view_bg;
    ImageView iv_check;
    /**
     * Holds the watcher added in the latest bind so the next bind can remove it; it is null until
     * the first bind.
     */
    private TextWatcher enterWatcher;

    public PhysicalTestEnterType1ViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        tv_item_physical_name = (TextView) $(R.id.tv_item_physical_name);
        tv_item_physical_no = (TextView) $(R.id.tv_item_physical_no);
        tv_unit = (TextView) $(R.id.tv_unit);
        ed_enter = (EditText) $(R.id.ed_enter);
        view_bg = $(R.id.view_bg);
        iv_check = (ImageView) $(R.id.iv_check);
    }


    @Override
    public void setData(PhysicalTestEnterBean data) {
        super.setData(data);

        if(StringUtils.isEmpty(data.name)){
            tv_item_physical_name.setText("");
        }else {
            tv_item_physical_name.setText(data.name);
        }

        if(StringUtils.isEmpty(data.no)){
            tv_item_physical_no.setText("");
        }else {
            tv_item_physical_no.setText(data.no);
        }

        if(StringUtils.isEmpty(data.unit)){
            tv_unit.setText("");
        }else {
            tv_unit.setText(data.unit);
        }

        if (getAdapterPosition() % 2==0){
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_white);
        }else{
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_grey);
        }

        // isShowCheck controls visibility while isChecked picks the image, so the checked image is
        // set even when the icon is hidden.
        if(data.isShowCheck){
            iv_check.setVisibility(View.VISIBLE);
        }else {
            iv_check.setVisibility(View.GONE);
        }

        if(data.isChecked){
            iv_check.setBackgroundResource(R.mipmap.image_checked);
        }else {
            iv_check.setBackgroundResource(R.mipmap.image_check_no);
        }


        ed_enter.setHint(data.hint);
        ed_enter.setTag(data);
        ed_enter.clearFocus();

        // Each bind replaces the previous watcher; it reads the current tag, so it writes to
        // the bean bound now.
        if (enterWatcher != null) {
            ed_enter.removeTextChangedListener(enterWatcher);
        }
        enterWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tag is set above before this watcher is added, so here it holds the bean of
                // the current bind.
                PhysicalTestEnterBean bean= (PhysicalTestEnterBean) ed_enter.getTag();

                // Every text change, including those made by the setText calls below, stores the
                // full current text as a string and not as a number.
                bean.value1=s.toString();
            }



            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ed_enter.addTextChangedListener(enterWatcher);

        // Filters are replaced on each bind rather than added. InputFilterMinMax gets -1E06F and
        // 1E06F, that is -1,000,000 and 1,000,000, and 2; what it enforces is defined in that
        // class.
        ed_enter.setFilters(new InputFilter[]{new InputFilterMinMax(-1E06F,1E06F,2)});

        // setText fires the watcher, which writes the same value back into the tagged bean; the
        // empty case clears text left by an earlier row.
        if(StringUtils.isEmpty(data.value1)){
            ed_enter.setText("");
        }else {
            ed_enter.setText(data.value1);
        }
    }
}
