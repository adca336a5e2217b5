/*
 * Binds one cell of the preview grid from a PracticeBean and sends its clicks out on the event
 * bus. An add cell, with addPreviewType 1, shows only an add image; other cells show a numbered
 * text cell or a numbered donut at zero progress, chosen by stype and question type. Clicking a
 * number posts PreviewGridClickEvent with the bean, and clicking the add image posts
 * PreviewAddPracticeEvent with the bean's stype and question type.
 */
package com.lorlaro.healtht.modules.performance.holder;

import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.circleprogress.DonutProgressAna;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.PreviewAddPracticeEvent;
import com.lorlaro.healtht.event.PreviewGridClickEvent;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.utils.StringUtils;

public class PreviewDragViewHolder extends BaseViewHolder<PracticeBean> {

    TextView tv_scanstron;
    DonutProgressAna dp_progress;
    ImageView image_add;

    public PreviewDragViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_scanstron = $(R.id.tv_scanstron);
        dp_progress = $(R.id.dp_progress);
        image_add = $(R.id.image_add);
    }

    @Override
    public void setData(final PracticeBean data) {
        super.setData(data);
        // An add cell hides both number views, so only the add image can be clicked.
        if (data.addPreviewType == 1) {
            image_add.setVisibility(View.VISIBLE);
            tv_scanstron.setVisibility(View.GONE);
            dp_progress.setVisibility(View.GONE);
        }

        else {
            // Holders are reused, so every view is hidden first and only the matching one is shown
            // below; a cell whose stype is neither 1 nor 2 stays blank.
            image_add.setVisibility(View.GONE);
            tv_scanstron.setVisibility(View.GONE);
            dp_progress.setVisibility(View.GONE);
            // For stype 1, question types 1, 2 and 10 get the plain text cell and any other type
            // gets the donut.
            if (data.stype == 1) {
                if (data.question_type == 1 || data.question_type == 2 || data.question_type == 10) {//选择题
                    tv_scanstron.setTextColor(getContext().getResources().getColor(R.color.gray_shallow));
                    tv_scanstron.setBackgroundResource(R.drawable.practice_analysis_undo);
                    // Labels are 1-based: index 0 shows "1", index 4 shows "5".
                    tv_scanstron.setText(String.valueOf(data.index + 1));
                    tv_scanstron.setVisibility(View.VISIBLE);
                    dp_progress.setVisibility(View.GONE);
                } else {
                    dp_progress.setTextColor(getContext().getResources().getColor(R.color.gray_shallow));
                    dp_progress.setUnfinishedStrokeColor(getContext().getResources().getColor(R.color.gray_shallow));
                    // Progress is reset to 0 so a reused donut does not keep an earlier value.
                    dp_progress.setProgress(0);
                    dp_progress.setText(String.valueOf(data.index + 1));
                    dp_progress.setVisibility(View.VISIBLE);
                    tv_scanstron.setVisibility(View.GONE);
                }
            }

            // For stype 2 the choice is reversed: types passing StringUtils.isPaintTest with 2, or
            // type 4, get the donut and the rest get the text cell.
            if (data.stype == 2) {
                if (StringUtils.isPaintTest(data.question_type, 2) || data.question_type == 4) {//涂卡题
                    dp_progress.setTextColor(getContext().getResources().getColor(R.color.gray_shallow));
                    dp_progress.setUnfinishedStrokeColor(getContext().getResources().getColor(R.color.gray_shallow));
                    dp_progress.setProgress(0);
                    dp_progress.setText(String.valueOf(data.index + 1));
                    dp_progress.setVisibility(View.VISIBLE);
                    tv_scanstron.setVisibility(View.GONE);

                } else {
                    tv_scanstron.setTextColor(getContext().getResources().getColor(R.color.gray_shallow));
                    tv_scanstron.setBackgroundResource(R.drawable.practice_analysis_undo);
                    tv_scanstron.setText(String.valueOf(data.index + 1));
                    tv_scanstron.setVisibility(View.VISIBLE);
                    dp_progress.setVisibility(View.GONE);
                }
            }
        }
        // Listeners are set again on every bind so each one holds the current bean, not the one
        // from an earlier bind of this reused holder.
        tv_scanstron.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new PreviewGridClickEvent(data));
            }
        });
        dp_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new PreviewGridClickEvent(data));
            }
        });
        image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends stype and question type, not the bean, so the receiver knows which kind of
                // question to add.
                BusProvider.getBusInstance().post(new PreviewAddPracticeEvent(data.stype, data.question_type));
            }
        });
    }
}
