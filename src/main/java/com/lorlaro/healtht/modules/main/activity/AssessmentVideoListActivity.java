/*
 * Lists the videos of one rehabilitation plan day and opens the player for a tapped video.
 * initData reads ids, names and the video list from the launching bundle and stamps the project
 * name and time onto every video bean. initView shows the beans through
 * AssessmentVideoDetailListAdapter. When a RefreshVideoPlanListEvent for this plan and disease
 * arrives, the matching row is marked done and the list is redrawn.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.adapter.AssessmentVideoDetailListAdapter;
import com.lorlaro.healtht.modules.main.bean.VediosListBean;
import com.lorlaro.healtht.modules.main.event.RefreshVideoPlanListEvent;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 康复计划某一天的视频列表，点击播放；看完的视频打勾
 */
public class AssessmentVideoListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    int record_id;
    int disease_id;
    int plan_id;
    String project_name;
    String time;
    /**
     * Null when the bundle has no video_list; every use below checks for that.
     */
    List<VediosListBean> video_list;
    AssessmentVideoDetailListAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_video_list);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        record_id = bundle.getInt("record_id");
        disease_id = bundle.getInt("disease_id");
        plan_id = bundle.getInt("plan_id");
        project_name = bundle.getString("project_name");
        time = bundle.getString("time");
        // Unchecked cast, because the bundle holds the list as a Serializable.
        video_list = (List<VediosListBean>) bundle.getSerializable("video_list");
        //第一行的头部显示风险项名称和计划时间
        if (video_list != null) {
            for (VediosListBean bean : video_list) {
                bean.project_name = project_name;
                bean.time = time;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing name shows as empty text instead of null.
        tv_title.setText(project_name == null ? "" : project_name);
        adapter = new AssessmentVideoDetailListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (video_list != null) {
            adapter.addAll(video_list);
        }
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", record_id);
                bundle.putInt("disease_id", disease_id);
                bundle.putInt("plan_id", plan_id);
                // The tapped bean goes to the player along with this screen's record, disease and
                // plan ids.
                bundle.putSerializable("vediosListBean", adapter.getItem(position));
                toActivity(HVideoPlayActivity.class, bundle);
            }
        });
    }

    /**
     * 播放页上报完成后，把这个视频标为已完成
     */
    @Subscribe
    public void subRefreshVideoPlanListEvent(RefreshVideoPlanListEvent event) {
        // Both plan_id and disease_id must match this screen; an event for any other plan or
        // disease is ignored.
        if (event.plan_id != plan_id || event.disease_id != disease_id) {
            return;
        }
        for (VediosListBean bean : adapter.getAllData()) {
            // Bean ids are strings, so each one is parsed before comparing, and only the first
            // match is marked. Example: plan_vedio_id 12 marks the bean whose id is "12" and then
            // stops the loop.
            if (StringUtils.parseInt(bean.id) == event.plan_vedio_id) {
                bean.is_complete = 1;
                break;
            }
        }
        // Redraws even when no bean matched.
        adapter.notifyDataSetChanged();
    }
}
