/*
 * Binds one row of a fill-in-the-blank answer list: a numbered label and a text field. The owning
 * FillInOptionAdapter picks the mode on each bind. When it allows editing, the field is enabled
 * and filled from the adapter's saved entries. Otherwise the row is read-only and shows either the
 * item's own text (teacher analysis mode) or the saved user answer, coloured and badged by its
 * isRight flag. Saved entries are looked up by adapter position, so the adapter's list has to line
 * up with the rows.
 */
package com.lorlaro.healtht.modules.practice.holder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.adapter.FillInOptionAdapter;
import com.lorlaro.healtht.modules.practice.beans.FillInAnswer;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.UserFillInBean;
import com.lorlaro.healtht.utils.StringUtils;

public class FillInOptionViewHolder extends BaseViewHolder<ItemWrapper<FillInAnswer.Item>> {
    public   RadioButton rb_option;
    public LinearLayout ll_option;
    public int testIndex;
    public EditText et_item;
    /**
     * Consulted on every bind for the edit flag, the teacher analysis flag and the saved per-row
     * answers.
     */
    FillInOptionAdapter adapter;
    public FillInOptionViewHolder(ViewGroup parent, @LayoutRes int res,
                                  int index, FillInOptionAdapter adapter) {
        super(parent, res);
        this.testIndex = index;
        this.adapter = adapter;
        init();
    }
    private void init() {
        // Views are looked up once here and reused on every bind of this recycled row.
        rb_option = (RadioButton) $(R.id.rb_option);
        ll_option = (LinearLayout) $(R.id.ll_option);
        et_item = (EditText) $(R.id.et_item);
    }
    @Override
    public void setData(ItemWrapper<FillInAnswer.Item> data) {
        super.setData(data);
        // The position indexes the adapter's saved-answer list in both modes.
        final int position = getAdapterPosition();
        // The label is 1-based: the row at position 0 shows "1" and position 2 shows "3".
        rb_option.setText(String.valueOf(getAdapterPosition() + 1));
        // The background and text colour are reset on each bind because rbState may have changed
        // them on this recycled view.
        rb_option.setBackgroundResource(R.drawable.practice_option_item_rb_selector);
        rb_option.setTextColor(Color.parseColor("#70CABE"));
        final FillInAnswer.Item item = data.item;
        // In edit mode, the field is cleared and only a non-empty saved answer is written back into it.
        if(adapter.isCanEdit()){
            et_item.setEnabled(true);
            et_item.setText("");

            // An empty or null saved list leaves the field blank.
            if(adapter.getTextEd() != null&&adapter.getTextEd().size()>0){
                String userEdit = adapter.getTextEd().get(position).textEd;
                if(!StringUtils.isEmpty(userEdit)){
                    et_item.setText(userEdit);
                    et_item.setSelection(userEdit.length());
                }
            }
        }else{
            // Read-only mode: the field is disabled, accepts no input type and uses the unselected
            // underline.
            et_item.setEnabled(false);
            et_item.setInputType(InputType.TYPE_NULL);
            et_item.setBackgroundResource(R.drawable.et_underline_unselected);

            // Teacher analysis mode ignores saved answers: it shows the item's own text and always
            // marks the label as right.
            if(adapter.isTeacherAnay()){
                et_item.setText(data.item.text);
                et_item.setTextColor(ContextCompat.getColor(getContext(),R.color.test_item_option_bg));
                rbState(rb_option,true);
            }else if(adapter.getTextEd() != null&&adapter.getTextEd().size()!=0){
                // Otherwise the row's saved entry is used. Empty text shows the placeholder
                // string, and non-empty text is passed through StringUtils.replaceBlank first.
                UserFillInBean userAnsw = adapter.getTextEd().get(position);
                if(StringUtils.isEmpty(userAnsw.textEd)){
                    et_item.setText("未填写答案");
                }else{
                    et_item.setText(StringUtils.replaceBlank(userAnsw.textEd));
                }
                // isRight alone chooses the text colour and the label badge.
                if(userAnsw.isRight){
                    et_item.setTextColor(ContextCompat.getColor(getContext(),R.color.test_item_option_bg));
                    rbState(rb_option,true);
                }else{
                    et_item.setTextColor(ContextCompat.getColor(getContext(),R.color.orange));
                    rbState(rb_option,false);
                }
            }else{
                // With no saved entries at all, the row shows the placeholder in orange with the
                // wrong badge.
                et_item.setText("未填写答案");
                et_item.setTextColor(ContextCompat.getColor(getContext(),R.color.orange));
                rbState(rb_option,false);
            }
        }

    }
    /**
     * Both branches set white text and an explicit scale, so a recycled label never keeps a
     * previous row's enlargement. True gives 1.2x with the pressed background, and false gives
     * 1.0x with the wrong background.
     */
    private void rbState(RadioButton rb,boolean rightOrWorng) {
        rb.setTextColor(getContext().getResources().getColor(android.R.color.white));
        if(rightOrWorng){
            rb.setScaleY(1.2f);
            rb.setScaleX(1.2f);
            rb.setBackgroundResource(R.drawable.practice_option_item_pressed); // 选中要变大的框
        }else{
            rb.setScaleY(1.0f);
            rb.setScaleX(1.0f);
            rb.setBackgroundResource(R.drawable.practice_analysis_wrong);
        }
    }
    /**
     * Installs a filter that drops an insertion whose source equals "@". setFilters replaces the
     * whole filter array, so any filter set on the field earlier is removed.
     */
    public void setEditTextInput(EditText editText) {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source,
                                       int start,
                                       int end,
                                       Spanned dest,
                                       int dstart,
                                       int dend) {
                if( source.equals("@")){
                    return ""; //返回空，则表示不允许输入@键
                }
                return null; //返回null则表示允许输入
            }
        };
        editText.setFilters(new InputFilter[]{inputFilter});
    }
}
