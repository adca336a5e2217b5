/*
 * Binds one HealthRoomStudentDetailBean, a checked project with its initial result and analysis
 * text, into a list row. The constructor looks up each child view once, and setData then sets
 * texts and toggles visibility from the bean's flags. Each branch sets both states, so a recycled
 * row drops what it showed for an earlier bean. A non-empty image list fills a nested vertical
 * list through a fresh ZNKQArchivesAdapter. A single image is shown through ImageLoaderUtils, and
 * when tapped, its URL is handed to the XDTImgCheckListener supplied by the caller.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.adpter.HealthRecordExpandableAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.ZNKQArchivesAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomStudentDetailBean;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthRoomStudentCheckResultViewHolder extends BaseViewHolder<HealthRoomStudentDetailBean> {


    TextView tv_tag;
    ImageView iv_pic;

    TextView tv_project_name;
    TextView tv_project_result;
    TextView tv_project_status;
    LinearLayout ll_bg;
    TextView tv_project_content;
    RecyclerView rv_item;
    /**
     * Receives the URL of the single image when it is tapped; it is fixed at construction, so
     * every bean this holder binds reports to the same listener.
     */
    private HealthRecordExpandableAdapter.XDTImgCheckListener xdtImgCheckListener;

    public HealthRoomStudentCheckResultViewHolder(ViewGroup parent, HealthRecordExpandableAdapter.XDTImgCheckListener xdtImgCheckListener,int layoutId) {
        super(parent, layoutId);

        this.xdtImgCheckListener = xdtImgCheckListener;

        tv_tag = $(R.id.tv_tag);
        iv_pic = $(R.id.iv_pic);

        tv_project_name = $(R.id.tv_project_name);
        tv_project_result = $(R.id.tv_project_result);
        tv_project_status = $(R.id.tv_project_status);
        ll_bg = $(R.id.ll_bg);

        tv_project_content = $(R.id.tv_project_content);
        rv_item = $(R.id.rv_item);
    }


    @Override
    public void setData(HealthRoomStudentDetailBean data) {
        super.setData(data);

        tv_project_name.setText(data.getProject_name());
        tv_project_result.setText(data.getInit_result());
        tv_project_status.setText(data.getAnalysis_desc());

        // tag_type 1 shows an orange "缺检项" badge and 2 a blue "完成项" badge; any other value, such
        // as 0, hides the badge entirely.
        if (data.tag_type == 1) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText("缺检项");
            tv_tag.setTextColor(Color.parseColor("#F6A532"));
            tv_tag.setBackgroundColor(Color.parseColor("#FEF4E8"));
        } else if (data.tag_type == 2) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText("完成项");
            tv_tag.setTextColor(Color.parseColor("#0387FF"));
            tv_tag.setBackgroundColor(Color.parseColor("#D5E6FF"));
        } else {
            tv_tag.setVisibility(View.GONE);
        }

        // bg_type 0 gives a white row; any other value gives a light grey one.
        if (data.bg_type == 0) {
            ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            ll_bg.setBackgroundColor(Color.parseColor("#FAFAFA"));
        }


        // type 0 colours the analysis text orange and hides the result with INVISIBLE, so the
        // result keeps its space in the layout; other types show the result and use dark analysis
        // text.
        if (data.type == 0) {
            tv_project_status.setTextColor(Color.parseColor("#F6A532"));
            tv_project_result.setVisibility(View.INVISIBLE);
        } else {
            tv_project_status.setTextColor(Color.parseColor("#333333"));
            tv_project_result.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(data.content)) {
            tv_project_content.setVisibility(View.GONE);
        } else {
            tv_project_content.setVisibility(View.VISIBLE);
            tv_project_content.setText(data.content);
        }

        // imageList is read without a null check, so it must be non-null. A new layout manager and
        // adapter are built on every bind rather than reused.
        if (data.imageList.size() > 0) {
            rv_item.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rv_item.setLayoutManager(manager);
            ZNKQArchivesAdapter adapter = new ZNKQArchivesAdapter(data.imageList, getContext());
            rv_item.setAdapter(adapter);
        } else {
            rv_item.setVisibility(View.GONE);
        }


        // An empty image hides the picture. Otherwise the click listener is replaced on each bind,
        // so a recycled view reports the image of the bean bound now.
        if (StringUtils.isEmpty(data.image)) {
            iv_pic.setVisibility(View.GONE);
        } else {
            iv_pic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayPreviewImageByGlide(iv_pic.getContext(), data.image, iv_pic);


            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener captures this bind's bean and checks its image again
                    // at click time before passing the URL on.
                    if (!StringUtils.isEmpty(data.image)) {
                        xdtImgCheckListener.getXdtImgUrl(data.image);
                    }
                }
            });
        }


    }
}
