/*
 * Recycler adapter for fill-in answer items. It gives its question index and itself to every
 * FillInOptionViewHolder, so each holder can read the flags kept here: whether answers may be
 * edited, the user's entered answers in textEd, and isTeacherAnay. The setters only store values
 * and do not notify, so set them before rows are bound or refresh afterwards.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.FillInAnswer;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.UserFillInBean;
import com.lorlaro.healtht.modules.practice.holder.FillInOptionViewHolder;

import java.util.List;

public class FillInOptionAdapter extends RecyclerArrayAdapter<ItemWrapper<FillInAnswer.Item>> {

    private boolean canEdit;
    /**
     * Holds only the most recently created holder, because each OnCreateViewHolder call overwrites
     * it.
     */
    private FillInOptionViewHolder fillInOptionViewHolder;
    private List<UserFillInBean> textEd;
    private int testIndex;
    /**
     * Starts false. canEdit also starts false and textEd starts null until their setters run.
     */
    private boolean isTeacherAnay = false;

    public FillInOptionAdapter(Context context, int index) {
        super(context);
        // testIndex is fixed when the adapter is built and is passed to every holder.
        testIndex = index;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        fillInOptionViewHolder = new FillInOptionViewHolder(parent, R.layout.item_fillin_option, testIndex, this);
        return fillInOptionViewHolder;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public List<UserFillInBean> getTextEd() {
        return textEd;
    }

    public void setTextEd(List<UserFillInBean> textEd) {
        this.textEd = textEd;
    }

    public boolean isTeacherAnay() {
        return isTeacherAnay;
    }

    public void setTeacherAnay(boolean teacherAnay) {
        isTeacherAnay = teacherAnay;
    }
}
