/*
 * Drag-to-dismiss popup page that lists ZoneSupportBean entries. newInstance packs the list into
 * the fragment arguments, initData reads it back and creates the adapter, and initView fills the
 * EasyRecyclerView and hands it to the base class for dragging.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.main.adapter.SupportInPopAdapter;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;
import com.lorlaro.healtht.modules.main.widget.BaseDragPopFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论弹框中的点赞列表
 */
public class SupportInPopFragment extends BaseDragPopFragment {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private SupportInPopAdapter adapter;
    /**
     * Never null after initData, because a missing argument is replaced by an empty list.
     */
    private List<ZoneSupportBean> supportList;

    /**
     * type: 3点赞；can_replay: 点赞不能回复，为0
     */
    public static SupportInPopFragment newInstance(int type, int can_replay, List<ZoneSupportBean> supportList) {
        // The list is cast to Serializable, so a List implementation that is not Serializable
        // makes this throw a ClassCastException; a null list is stored as null.
        SupportInPopFragment fragment = new SupportInPopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("can_replay", can_replay);
        bundle.putSerializable("list", (Serializable) supportList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_support_in_pop;
    }

    @Override
    public void initData() {
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        supportList = (List<ZoneSupportBean>) getArguments().getSerializable("list");
        if (supportList == null) {
            supportList = new ArrayList<>();
        }
        // initView uses this adapter and supportList, so initData must run before initView or
        // initView fails on a null adapter.
        adapter = new SupportInPopAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The items are added after setAdapter, so the list shows them as soon as they are added.
        adapter.addAll(supportList);
        setDragRecycleView(recyclerView);
    }

    @Override
    public void initEvent() {

    }
}
