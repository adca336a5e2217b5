/*
 * Shows comments in a draggable popup. The list arrives through the fragment arguments, is loaded
 * into the adapter in initView, and later grows only through the @Subscribe handler. initData has
 * to run before initView and initEvent, because both use the adapter it creates and initView also
 * needs commentList to be non-null. Replies go out as a ReplayCommentFromPopEvent that holds the
 * tapped comment.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.RefreshCommentFromPopEvent;
import com.lorlaro.healtht.event.ReplayCommentFromPopEvent;
import com.lorlaro.healtht.modules.main.adapter.CommentInPopAdapter;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.widget.BaseDragPopFragment;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部评论弹框中的评论列表；点击一条评论回复它，新发的评论由RefreshCommentFromPopEvent加入
 */
public class CommentInPopFragment extends BaseDragPopFragment {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private CommentInPopAdapter adapter;
    private List<CommentsBean> commentList;
    /**
     * 1: 点击评论可回复
     */
    private int can_replay;

    /**
     * type: 2评论；can_replay: 1点击评论可回复
     */
    public static CommentInPopFragment newInstance(int type, int can_replay, List<CommentsBean> commentList) {
        CommentInPopFragment fragment = new CommentInPopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("can_replay", can_replay);
        // The cast throws ClassCastException if the list implementation is not Serializable; a
        // null list is stored as null and replaced with an empty list in initData.
        bundle.putSerializable("list", (Serializable) commentList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_in_pop;
    }

    @Override
    public void initData() {
        can_replay = getArguments().getInt("can_replay");
        commentList = (List<CommentsBean>) getArguments().getSerializable("list");
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        adapter = new CommentInPopAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Copies the argument list into the adapter; commentList is not touched afterwards, since
        // new comments go straight into the adapter.
        adapter.addAll(commentList);
        // Hands the list view to BaseDragPopFragment for its drag handling.
        setDragRecycleView(recyclerView);
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getInt yields 0 when the argument is missing, so tapping does nothing unless 1
                // was passed to newInstance.
                if (can_replay == 1) {
                    sendEvent(new ReplayCommentFromPopEvent(adapter.getItem(position)));
                }
            }
        });
    }

    @Subscribe
    public void subscribeRefreshCommentFromPopEvent(RefreshCommentFromPopEvent event) {
        // Appends at the end of the adapter, not to commentList, so the argument list and the
        // shown list differ after the first event.
        adapter.add(event.commentsBean);
    }
}
