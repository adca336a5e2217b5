/*
 * Binds questionnaire answer rows into a BaseQuickAdapter list. Each row may start with a titled
 * header, then shows the answer name, an optional image, an optional grid of result pictures and
 * the prebuilt styled result text. Tapping the image or a grid picture opens MNImageBrowser with a
 * Glide image engine, using the Activity passed to the constructor. Every visibility is set in
 * both branches because rows are recycled and would otherwise keep the previous item's state.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.glide.GlideApp;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.modules.health.adapter.ExamPicAdapter;
import com.lorlaro.healtht.modules.main.bean.HeartFileAnswerBean;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeartAnswerAnalysisAdapter extends BaseQuickAdapter<HeartFileAnswerBean, BaseViewHolder> {

    Activity activity;

    public HeartAnswerAnalysisAdapter(List<HeartFileAnswerBean> data, Activity activity) {
        super(R.layout.item_heart_answer_analysis, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HeartFileAnswerBean item) {

        RelativeLayout rl_bottom = (RelativeLayout) helper.getView(R.id.rl_bottom);

        // Only the row at layout position 1 shows the bottom block.
        if (helper.getLayoutPosition() == 1) {
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            rl_bottom.setVisibility(View.GONE);
        }
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        final View v = helper.getView(R.id.v);
        LinearLayout ll_lab = (LinearLayout) helper.getView(R.id.ll_lab);

        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_result = (TextView) helper.getView(R.id.tv_result);
        LinearLayout ll_result = (LinearLayout) helper.getView(R.id.ll_result);
        RecyclerView rv_pic = (RecyclerView) helper.getView(R.id.rv_pic);

        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        // Header titles show only on rows flagged isShowHead, and the divider above the header is
        // hidden on the row at layout position 1.
        if (item.isShowHead()) {
            ll_lab.setVisibility(View.VISIBLE);
            tv_title.setText(item.getTitle());
            if (helper.getLayoutPosition() == 1) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
        } else {
            ll_lab.setVisibility(View.GONE);
        }

        tv_name.setText(item.getName());
        if (StringUtils.isNotEmpty(item.getImg())) {
            iv_img.setVisibility(View.VISIBLE);
            GlideApp.loadImage(item.getImg(), iv_img);
            // Opens the browser on a one-item list that holds this image, starting at index 0.
            iv_img.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View clickedView) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(item.getImg());
                    MNImageBrowser.with(activity)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(0)
                            .setImageEngine(new GlideImageEngine())
                            .setImageList(list).show(v);
                }
            });
        } else {
            iv_img.setVisibility(View.GONE);
        }
        // For "pic" items the result is read as comma-separated URLs; for example, "a.jpg,b.jpg"
        // gives two cells in the first row of a three-column grid, and a new ExamPicAdapter is
        // built on each bind.
        if (!StringUtils.isEmpty(item.getItem_type()) && item.getItem_type().equals("pic")) {
            ll_result.setVisibility(View.VISIBLE);
            final List picLsit = Arrays.asList(item.getResult().split(","));
            ExamPicAdapter picAdapter = new ExamPicAdapter(picLsit, activity);
            rv_pic.setLayoutManager(new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false));
            // The row's RecyclerView is reused across binds, so the spacing decoration is added
            // only once; adding it on every bind would stack the gaps.
            if (rv_pic.getItemDecorationCount() == 0) {
                rv_pic.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(activity, 8), false));
            }
            rv_pic.setAdapter(picAdapter);
            picAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ArrayList<String> list = new ArrayList<>();
                    for (String url : (List<String>) picLsit) {
                        list.add(url);
                    }
                    MNImageBrowser.with(activity)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(position)
                            .setImageEngine(new GlideImageEngine())
                            .setImageList(list).show(view);
                }
            });
        } else {
            ll_result.setVisibility(View.GONE);
        }
        // The result text is set for every item type, including picture rows.
        tv_result.setText(item.spanned);

    }
}
