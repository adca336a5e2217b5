/*
 * Shows one class's upload progress and its student list for a record. initData reads record_id,
 * the class bean, type and state from the launching intent's "bundle" extra. initView uses those
 * values to fill the header and build the list adapter, and onRefresh loads the students from
 * AiSportHttp into that adapter. Pull-to-refresh and the refresh text both lead to onRefresh,
 * which writes into the adapter, so the adapter must exist before either can fire. initView and
 * onRefresh read fields set in initData, so initData has to run first.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.db.bean.AiSportClassBean;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportStudentAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCheckProgressClassBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

public class AiSportClassDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.status)
    View status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;

    @BindView(R.id.tv_cur_num)
    TextView tv_cur_num;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_rate)
    TextView tv_rate;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.tv_caozuo)
    TextView tv_caozuo;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_submit_state_title)
    TextView tv_submit_state_title;
    @BindView(R.id.tv_complete_state_title)
    TextView tv_complete_state_title;

    @BindView(R.id.tv_refresh)
    TextView tv_refresh;


    /**
     * Record id sent with each student request and also passed to the adapter.
     */
    String record_id;

    /**
     * Class being shown; it supplies the header name, counts and rate, and its id is the second
     * key of the student request.
     */
    HealthCheckProgressClassBean progressClassBean;
    String type;
    /**
     * Only the value "2" keeps the tv_caozuo column visible.
     */
    String state;

    AiSportStudentAdapter adapter;



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ai_sport_class_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The intent must carry a Bundle under "bundle"; all four values are read from it.
        record_id = bundle.getString("record_id");
        progressClassBean = (HealthCheckProgressClassBean) bundle.getSerializable("HealthCheckProgressClassBean");
        type = bundle.getString("type");
        state = bundle.getString("state");
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        recyclerView.setRefreshListener(this);

        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onRefresh();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        tv_class_name.setText(progressClassBean.getName());

        status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        //刷新页面
        adapter = new AiSportStudentAdapter(activity, state, type, record_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.startRefresh();


        ll_progress.setVisibility(View.VISIBLE);
        // Appending "" turns the count into text, and the total gets a leading slash, so the pair
        // reads like 12 followed by /40人.
        tv_cur_num.setText(progressClassBean.getUpload_num() + "");
        tv_total_num.setText("/" + progressClassBean.getNum() + "人");
        tv_rate.setText(progressClassBean.getUpload_rate() + "%");

        // The rate string is parsed to float and cast to int for the bar, so "66.7" gives progress
        // 66 while the label above still shows 66.7%.
        progress_bar.setProgress((int) StringUtils.parseFloat(progressClassBean.getUpload_rate()));

        if (!state.equals("2")) {
            tv_caozuo.setVisibility(View.GONE);
        }

        // A type of "0" replaces both column titles; other types keep the titles from the layout.
        if (type.equals("0")) {
            tv_submit_state_title.setText("体测状态");
            tv_complete_state_title.setText("漏项/已测");
        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onRefresh() {
        //刷新页面
        AiSportHttp.get().getIotRoomStudentDetail(record_id, progressClassBean.getId(), new HttpCallBack<AiSportClassBean>() {
            @Override
            public void onSuccess(final AiSportClassBean result) {
                recyclerView.setRefreshing(false);
                adapter.clear();
                adapter.addAll(result.getList());
                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String error) {
                // Refreshing is stopped on both paths, so the spinner does not stay on after a
                // failed request, and the error view takes over the list.
                recyclerView.setRefreshing(false);
                recyclerView.showError();
            }
        });
    }

}
