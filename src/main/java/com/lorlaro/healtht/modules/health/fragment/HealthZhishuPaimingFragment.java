/*
 * Shows a ranked list of score entries in an EasyRecyclerView, in one of two modes chosen by the
 * is_sport argument. In the default mode, a refresh (started once in initView and again on each
 * pull) sends a rank request built from type through the presenter. The presenter's callback
 * numbers the returned entries from 1 and replaces the adapter's rows. In sport mode, the list
 * passed to newInstance is shown as given and no request is made. The fragment must be created
 * through newInstance, because initData reads every value from getArguments().
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.modules.health.adapter.HealthScorePaimingAdapter;
import com.lorlaro.healtht.modules.health.iview.GetHealthScoreView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthScorePaimingPresenter;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthScoreRankRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthScoreResponse;

import java.io.Serializable;
import java.util.List;

public class HealthZhishuPaimingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetHealthScoreView {
    int type;
    boolean is_sport = false;

    /**
     * The list is stored as a Serializable, so the caller's List implementation must be
     * serializable for the cast to succeed. It is read back only when is_sport is true.
     */
    public static HealthZhishuPaimingFragment newInstance(int type,boolean is_sport, List<GetHealthScoreResponse.DataBean.HealthScoreArrBean> sportArrList) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("is_sport", is_sport);
        bundle.putSerializable("sportArrList", (Serializable) sportArrList);
        HealthZhishuPaimingFragment fragment = new HealthZhishuPaimingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_zhishu_paiming;
    }

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    HealthScorePaimingAdapter adapter;

    List<GetHealthScoreResponse.DataBean.HealthScoreArrBean> sportArrList;

    @Override
    public void initEvent() {
        if(!is_sport) {
            recyclerView.setRefreshListener(this);
        }
    }

    GetHealthScorePaimingPresenter paimingPresenter;
    GetSchoolRoomHealthScoreRankRequest request;

    @Override
    public void initData() {
        // Arguments are copied into fields here, and initView relies on them, so initData has to
        // run before initView.
        type = getArguments().getInt("type");
        is_sport = getArguments().getBoolean("is_sport");
        if(is_sport) {
            sportArrList = (List<GetHealthScoreResponse.DataBean.HealthScoreArrBean>) getArguments().getSerializable("sportArrList");
        }
        adapter = new HealthScorePaimingAdapter(getContext());
        paimingPresenter = new GetHealthScorePaimingPresenter(this);
        // One request object is built from type and resent on every refresh.
        request = new GetSchoolRoomHealthScoreRankRequest(type);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Only the default mode starts a network refresh. Sport mode shows the preloaded list, or
        // an empty list when none was passed.
        if(!is_sport) {
            tv_type.setText("健康指数");
            recyclerView.startRefresh();
        }else{
            tv_type.setText("体质指数");
            if(sportArrList != null){
                adapter.addAll(sportArrList);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        paimingPresenter.schoolRoomHealthScoreRank(request);
    }


    @Override
    public void getHealthScoreCallBack(GetHealthScoreResponse getHealthScoreResponse) {
        recyclerView.setRefreshing(false);
        // On a non-zero code only the message is toasted, and the rows already shown stay in
        // place.
        if (getHealthScoreResponse.code == 0) {
            adapter.clear();
            if(getHealthScoreResponse.getData().getHealth_score_arr()!= null) {
                // Writes each entry's 1-based rank into its index field before display. For three
                // entries the ranks are 1, 2 and 3, in response order.
                for (int i = 0, len = getHealthScoreResponse.getData().getHealth_score_arr().size(); i < len; i++) {
                    getHealthScoreResponse.getData().getHealth_score_arr().get(i).index = i + 1;
                }
                adapter.addAll(getHealthScoreResponse.getData().getHealth_score_arr());
            }
        } else {
            showToast(getHealthScoreResponse.msg);
        }
    }

    @Override
    public void getHealthScoreError() {
        // Stops the refresh spinner on failure without touching the rows already shown.
        recyclerView.setRefreshing(false);
    }

}
