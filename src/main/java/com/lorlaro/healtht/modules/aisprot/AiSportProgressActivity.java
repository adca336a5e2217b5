/*
 * Shows upload progress for one AI sport record. It reads the record id, name, type and state from
 * the launching intent and binds a pull-to-refresh list. It fetches the record's progress page
 * each time a refresh starts. The first load comes from calling startRefresh at the end of view
 * setup, which leads into onRefresh; the refresh text button takes the same path. A successful
 * response fills the counters and replaces the list, while a failure switches the list to its
 * error view.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.event.AiSportClassDetailEvent;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportProgressAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

public class AiSportProgressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.status)
    View status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag_progress)
    TextView tv_tag_progress;
    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Filled from the launching intent in initData. record_id comes from the "ID" extra and is
     * both the request key in onRefresh and the "record_id" value passed to the detail screen.
     */
    String record_id;
    String name;
    String type;
    String state;
    AiSportProgressAdapter adapter;

    private static final String[] CHANNELS = new String[]{"全部", "已完成", "未完成"};
    private List<String> mChannelsList = Arrays.asList(CHANNELS);

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ai_sport_progress);
    }

    @Override
    protected void initData() {
        super.initData();
        record_id = getIntent().getStringExtra("ID");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        state = getIntent().getStringExtra("state");

    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the list's refresh, which calls onRefresh because this activity is registered as
        // the list's refresh listener below.
        tv_refresh.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                recyclerView.startRefresh();
            }
        });

        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Sizes the placeholder view to the status bar height so the header content sits below the
        // status bar.
        status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);

        tv_task_name.setText(name);

        adapter = new AiSportProgressAdapter(activity, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapterWithProgress(adapter);
        // Triggers the first load through onRefresh. It relies on initData having already read
        // name and record_id from the intent.
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        AiSportHttp.get().getIotProjectRoomInfo(record_id, new HttpCallBack<PageEntity<HealthCkeckTaskProgressBean>>() {
            @Override
            public void onSuccess(PageEntity<HealthCkeckTaskProgressBean> result) {

                // Shows uploaded over total, e.g. upload_num 3 and num 10 give "3/10". A rate of
                // 30 gives "（30%）" in full-width parentheses.
                tv_totle.setText(result.getUpload_num() + "/" + result.getNum());
                tv_progress.setText("（" + result.getRate() + "%）");

                recyclerView.setRefreshing(false);

                // Clearing before adding makes each refresh replace the rows rather than append to
                // them. A page with no rows leaves the count at zero and switches to the empty
                // view.
                adapter.clear();
                adapter.addAll(result.getList());
                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                    return;
                }

            }

            @Override
            public void onFailure(String msg) {
                // Stops the refresh spinner before showing the error view, so a failed request
                // does not leave the list stuck refreshing.
                recyclerView.setRefreshing(false);
                recyclerView.showError();
            }
        });
    }

    /**
     * Otto calls this for each posted AiSportClassDetailEvent while this activity is registered on
     * the bus. It opens the class detail screen with the event's class bean plus the stored record
     * id, type and state.
     */
    @Subscribe
    public void subAiSportClassDetailEvent(AiSportClassDetailEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("record_id", record_id);
        bundle.putSerializable("HealthCheckProgressClassBean", event.progressClassBean);
        bundle.putString("type", type);
        bundle.putString("state", state);
        toActivity(AiSportClassDetailActivity.class, bundle);
    }
}
