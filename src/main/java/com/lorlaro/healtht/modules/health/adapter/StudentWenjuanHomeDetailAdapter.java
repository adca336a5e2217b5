/*
 * Shows one answered questionnaire question per row with BaseQuickAdapter, building each row in
 * convert from a QuestionListBean. The stored answer in init_result becomes display text in one of
 * two ways, chosen by type. Type "4" answers are comma-separated Base64 pieces decoded one by one.
 * Every other type holds option indexes looked up in getOptions. Type "3" then shows the looked-up
 * contents as a three-column picture grid that opens MNImageBrowser on tap, while other types show
 * plain text, and an optional description appears below.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentWenjuanHomeDetailAdapter extends BaseQuickAdapter<HeartFileDetailResponse.DataBean.WenjuanChildBean.QuestionListBean, BaseViewHolder> {

    /**
     * Kept from the constructor for the picture grid's layout manager, its spacing in pixels and
     * the image browser.
     */
    Context mContext;

    public StudentWenjuanHomeDetailAdapter(@Nullable List<HeartFileDetailResponse.DataBean.WenjuanChildBean.QuestionListBean> data, Context mcontext) {
        super(R.layout.item_student_wenjuan_home_detail, data);
        mContext = mcontext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HeartFileDetailResponse.DataBean.WenjuanChildBean.QuestionListBean item) {
        // Evaluated left to right, so the position and 1 are added as numbers before joining: row
        // 0 reads "1、" plus the title. Type "4" titles pass through StringUtils.parse first.
        if (item.getType().equals("4")) {
            helper.setText(R.id.tv_title, helper.getLayoutPosition() + 1 + "、" + StringUtils.parse(item.getTitle()));
        } else {
            helper.setText(R.id.tv_title, helper.getLayoutPosition() + 1 + "、" + item.getTitle());
        }
        RecyclerView rv_pic = (RecyclerView) helper.getView(R.id.rv_pic);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        String result = item.getInit_result();
        // Type "4": each comma-separated piece is decoded by StringUtils.decodeBase64 and the
        // results rejoined with commas, with the grid hidden and the text shown.
        if (item.getType().equals("4")) {
            String[] init_results = result.split(",");
            StringBuffer sb = new StringBuffer();
            for (String init_result : init_results) {
                // Puts a separator before every piece but the first.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(StringUtils.decodeBase64(init_result));
            }
            helper.setText(R.id.tv_content, sb.toString());
            rv_pic.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
        } else {
            // Other types hold zero-based indexes into getOptions, one or several joined by
            // commas: with options A, B, C, "0,2" yields "A,C" and "1" yields "B". An entry that
            // is not an integer makes Integer.parseInt throw NumberFormatException.
            StringBuffer sb = new StringBuffer();
            if (result.contains(",")) {
                for (String s : result.split(",")) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(item.getOptions().get(Integer.parseInt(s)).getContent());
                }
            } else {
                int choice = Integer.parseInt(result);
                sb.append(item.getOptions().get(choice).getContent());
            }

            // Type "3": the joined option contents are split back into a list of picture entries
            // and shown in a three-column vertical grid.
            if (item.getType().equals("3")) {
                rv_pic.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                final List<String> picLsit = Arrays.asList(sb.toString().split(","));
                final ExamPicAdapter examPicAdapter = new ExamPicAdapter(picLsit, mContext);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                rv_pic.setLayoutManager(gridLayoutManager);
                // Rows are recycled, so the 8dp spacing (converted by DensityUtil.dip2px) is added
                // only when rv_pic has no decoration yet; adding it on every bind would stack the
                // gaps.
                if (rv_pic.getItemDecorationCount() == 0) {
                    rv_pic.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 8), false));
                }
                rv_pic.setAdapter(examPicAdapter);
                // A tap copies the picture entries into an ArrayList and opens MNImageBrowser at
                // the tapped index, with the indicator shown and GlideImageEngine loading images.
                examPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        ArrayList<String> images = new ArrayList<>();
                        for (String string : picLsit) {
                            images.add(string);
                        }
                        MNImageBrowser.with(mContext)
                                .setIndicatorHide(false)
                                .setCustomShadeView(null)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList(images)
                                .show(view);
                    }
                });
            } else {
                // Both branches set rv_pic and tv_content visibility, so a recycled row never
                // keeps the previous question's layout.
                rv_pic.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_content, sb.toString());
            }
        }

        TextView tv_desc = (TextView) helper.getView(R.id.tv_desc);
        // An empty description hides tv_desc; visibility is set both ways for the same recycling
        // reason.
        if (StringUtils.isEmpty(item.getDesc())) {
            tv_desc.setVisibility(View.GONE);
        } else {
            tv_desc.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_desc, item.getDesc());
        }

    }
}
