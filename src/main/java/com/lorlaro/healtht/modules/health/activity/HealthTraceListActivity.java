/*
 * Shows a refreshable list of health tracking entries, and each entry opens a screen chosen by its
 * type string. initData builds the adapter and presenter and reads the score number of the
 * "dayhealth" daily task. initView needs that adapter: it configures the list, adds a footer that
 * shows the number, and starts the first refresh. Each refresh asks the presenter for data, and
 * its callback prefixes the first two values of "xueya" entries before it replaces the adapter
 * contents. A RefreshTraceEvent reloads at once, while a RefreshTraceByWebEvent only sets a flag
 * that onResume uses to refresh later.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.RefreshTraceByWebEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthTraceAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthTraceBean;
import com.lorlaro.healtht.modules.health.bean.HealthTraceResultBean;
import com.lorlaro.healtht.modules.health.event.RefreshTraceEvent;
import com.lorlaro.healtht.modules.health.iview.HealthTraceIndexView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthTraceIndexNewsImpl;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceResultResponse;
import com.lorlaro.healtht.modules.main.widget.QueqinActivity;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class HealthTraceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,HealthTraceIndexView {

    /**
     * Left empty; the presenter is created in initData instead.
     */
    @Override
    public void initPresenter() {
    }

    /**
     * Each healthTraceIndex call on it answers through healthTraceIndexCallBack or
     * healthTraceIndexError.
     */
    private GetHealthTraceIndexNewsImpl impl;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    HealthTraceAdapter adapter;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Score number of the "dayhealth" task; it stays null when no such task exists and becomes "0"
     * when the footer is built.
     */
    String day_ask_jkd;
    @Override
    protected void initData() {
        super.initData();

        adapter = new HealthTraceAdapter(this);
        impl=new GetHealthTraceIndexNewsImpl(this);
        // The stored task response may be null, so each level is checked before the loop.
        GetStudentTaskResponse taskResponse = AppContext.getStudentTask(this);

        if(taskResponse !=null && taskResponse.getData()!=null && taskResponse.getData().getDaily_task()!=null) {
            // If several tasks have point "dayhealth", the last one in the list sets the value.
            for (GetStudentTaskResponse.DataBean.DailyTaskBean taskBean : taskResponse.getData().getDaily_task()) {
                if(taskBean.getScore()!=null && taskBean.getPoint() !=null && taskBean.getPoint().equals("dayhealth")){
                    day_ask_jkd = taskBean.getScore().getNum();
                }
            }
        }

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Taps that come too soon after the previous one are ignored.
                if(ClickUtil.isNotFastClick()){
                    HealthTraceBean bean=adapter.getItem(i);
                    // An entry whose type is null or not one of the strings below does nothing
                    // when tapped.
                    if( bean.type!=null ){
                        if(bean.type.equals("tizhong")){
                            // For "tizhong" the target depends on the results: a non-empty
                            // result_list opens HealthWeightChartActivity, and a null or empty one
                            // opens HealthCompleteWeightActivity.
                            if(bean.result_list !=null && bean.result_list.size()>0){
                                Intent intent = new Intent(HealthTraceListActivity.this, HealthWeightChartActivity.class);
                                HealthTraceListActivity.this.startActivity(intent);
                            }else{
                                Intent intent = new Intent(HealthTraceListActivity.this, HealthCompleteWeightActivity.class);
                                HealthTraceListActivity.this.startActivity(intent);
                            }
                        }else if(bean.type.equals("tiwen")){
                            toActivity(HealthTemperatureChartActivity.class);
                        }else if(bean.type.equals("shenti")){
                            toActivity(PhyStatusChartActivity.class);
                        }else if(bean.type.equals("xuetang")){
                            toActivity(BloodSugarActivity.class);
                        }else if(bean.type.equals("xueya")){
                            toActivity(BloodPressureActivity.class);
                        }else if(bean.type.equals("xinlv")){
                            toActivity(HeartRateChartActivity.class);
                        }else if(bean.type.equals("shangbao")){
                            toActivity(QueqinActivity.class);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zhongdian_message);
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText("健康跟踪");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // The footer is added after the refresh has started; its view is built later, in
        // onCreateView.
        recyclerView.startRefresh();
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup viewGroup) {

                View view = LayoutInflater.from(HealthTraceListActivity.this).inflate(R.layout.health_trace_footer, null);
                TextView tv_dou = (TextView) view.findViewById(R.id.tv_dou);

                // A missing or empty score shows as "0", so the span below always has a number to
                // cover.
                if(StringUtils.isEmpty(day_ask_jkd)) day_ask_jkd = "0";
                SpannableString spannableString = new SpannableString("每日记录1项+"+day_ask_jkd+"豆");
                // The fixed text before the number is seven characters, so index 6 is its last
                // character and length+7 ends just after the number; with "5" the span is [6,8),
                // which colours that last character and the 5.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), 6, day_ask_jkd.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_dou.setText(spannableString);

                return view;
            }

            @Override
            public void onBindView(View view) {

            }
        });
    }


    @Override
    public void onRefresh() {
        // Loads asynchronously; the result arrives in healthTraceIndexCallBack or
        // healthTraceIndexError.
        impl.healthTraceIndex();
    }

    @Override
    public void healthTraceIndexCallBack(GetHealthTraceResultResponse response) {
        // The refresh indicator stops whatever the response says.
        recyclerView.setRefreshing(false);
        if(response.code == 0){
            // The adapter is cleared only when the new list is non-empty, so a successful response
            // with no entries keeps the old items.
            if(response.getData()!=null && response.getData().getList() !=null && response.getData().getList().size()>0) {
                adapter.clear();
                for(HealthTraceBean bean:response.data.list){
                    // Entries with a null result_list skip the relabelling but are still added to
                    // the adapter below.
                    if(bean.result_list==null) continue;
                    // i is the position in result_list; for a "xueya" entry only positions 0 and 1
                    // get prefixes, so values "120","80","70" change the first two and leave "70"
                    // as it is.
                    int i=0;
                    for (HealthTraceResultBean resultBean:bean.result_list) {
                        if(bean.type!=null && bean.type.equals("xueya")){
                            if(i==0){
                                // The value is changed in place on the response object, so each
                                // response is prefixed only once.
                                resultBean.value="收缩压："+resultBean.value;
                            }else if(i==1){
                                resultBean.value="舒张压："+resultBean.value;
                            }
                        }
                        i++;
                    }


                }
                adapter.addAll(response.data.list);
            }
        }
        else{
           showErrorToast(response.msg);
        }
        // The empty view also shows when a failed response meets an empty adapter.
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void healthTraceIndexError() {
        // Unlike the callback, a failed request leaves the current items and never shows the empty
        // view.
        recyclerView.setRefreshing(false);
        showErrorToast("请求失败");
    }
    @Subscribe
    public void subRefreshTraceEvent(RefreshTraceEvent event) {
        // Reloads without starting the refresh indicator; the result goes through the same
        // callback.
        impl.healthTraceIndex();
    }


    /**
     * Set by subRefreshByWeb and consumed in onResume.
     */
    boolean needRefresh=false;
    @Override
    protected void onResume() {
        super.onResume();
        if(needRefresh){
            // The flag is reset before refreshing, so each web event causes at most one reload.
            needRefresh=false;
            recyclerView.startRefresh();
        }
    }
    @Subscribe
    public void subRefreshByWeb(RefreshTraceByWebEvent event) {
        // The reload waits until the activity resumes.
        needRefresh=true;

    }
}
