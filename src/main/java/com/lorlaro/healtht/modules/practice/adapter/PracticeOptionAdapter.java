/*
 * Binds answer options, each wrapped in ItemWrapper, to PracticeOptionViewHolder rows and holds
 * the selection state that callers read and write. Each holder gets this adapter as its play-click
 * listener, and those clicks are forwarded to the OnRadioButtonClickListener set by the caller.
 * Checked option positions live in a set. The single-choice and multi-choice previous selections
 * and the play position are plain fields that the adapter stores but never acts on itself.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.ItemWrapper;
import com.lorlaro.healtht.modules.practice.beans.SingleAnswer;
import com.lorlaro.healtht.modules.practice.holder.PracticeOptionViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PracticeOptionAdapter extends RecyclerArrayAdapter<ItemWrapper<SingleAnswer.Item>> implements PracticeOptionViewHolder.OnPlayClickListener,
        PracticeOptionViewHolder.OnImagePreivewListener {


    /**
     * A set of positions, so adding one twice keeps a single entry. getCheckedItems hands out this
     * live set, not a copy.
     */
    private Set<Integer> checkedItems = new HashSet<>();
    private int mPlayCheckPosition = -1;
    private int mPrevSelected = -1;
    private List<Integer> mMultiPrevSelected;
    private OnRadioButtonClickListener onRadioButtonClickListener;
    private PracticeOptionViewHolder practiceOptionViewHolder;
    public boolean canScale = false;
    public int scalePosition = -1;
    private PracticeOptionViewHolder.OnImagePreivewListener mOnImagePreivewListener;

    /**
     * Holders receive this listener when they are created. It must therefore be set before the
     * list builds its rows, because holders made earlier keep the old value.
     */
    public void setOnImagePreivewListener(PracticeOptionViewHolder.OnImagePreivewListener onImagePreivewListener) {
        mOnImagePreivewListener = onImagePreivewListener;
    }

    public PracticeOptionAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        // This field only keeps the most recently created holder.
        practiceOptionViewHolder = new PracticeOptionViewHolder(parent, R.layout.item_practice_option, this);
        practiceOptionViewHolder.setOnPlayClickListener(this);
        practiceOptionViewHolder.setOnImagePreivewListener(mOnImagePreivewListener);
        return practiceOptionViewHolder;

    }

    public interface OnRadioButtonClickListener {
        void OnRadioButtonClick(int position, boolean isCheck);
    }

    public void setOnRadioButtonClick(OnRadioButtonClickListener onRadioButtonClickListener) {
        this.onRadioButtonClickListener = onRadioButtonClickListener;
    }

    /**
     * Forwards holder clicks. It throws NullPointerException if setOnRadioButtonClick was never
     * called.
     */
    @Override
    public void onPlayClick(int position, boolean isCheck) {
        onRadioButtonClickListener.OnRadioButtonClick(position, isCheck);
    }

    /**
     * Set.remove takes an Object, so the int is boxed and removed as a value, not as an index.
     */
    public void removeCheckedPosition(int position) {
        checkedItems.remove(position);
    }

    public void clearCheckedItems(){
        checkedItems.clear();
    }

    @Override
    public void onImageClick(int position, ImageView imageView, String objectList) {
        mOnImagePreivewListener.onImageClick(position, imageView, objectList);
    }

    public Set<Integer> getCheckedItems() {
        return checkedItems;
    }

    public void addCheckedPosition(int mCheckPosition) {
        checkedItems.add(mCheckPosition);
    }

    public void addCheckedPositions(List<Integer> indexs){
        checkedItems.addAll(indexs);
    }

    public int getmPlayCheckPosition() {
        return mPlayCheckPosition;
    }

    public void setmPrevSelected(int mPrevSelected) {
        this.mPrevSelected = mPrevSelected;
    }

    public List<Integer> getMultiPrevSelected() {
        return mMultiPrevSelected;
    }

    public void setMultiPrevSelected(List<Integer> multiPrevSelected) {
        mMultiPrevSelected = multiPrevSelected;
    }

    public int getmPrevSelected() {
        return mPrevSelected;
    }

    public void setmPlayCheckPosition(int mPlayCheckPosition) {
        this.mPlayCheckPosition = mPlayCheckPosition;
    }
}
