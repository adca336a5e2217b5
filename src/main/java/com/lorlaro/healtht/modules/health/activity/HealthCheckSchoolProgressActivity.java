/*
 * Shows a school's health check progress for one record. The screen holds a ring chart of checked
 * versus unchecked students, two count lines with the number highlighted, and a list of
 * per-project bar charts. The record id and state come from the launch intent. initView starts a
 * refresh, onRefresh picks the in-progress or finished request by state, and the presenter answers
 * through one of the two callbacks. Both callbacks fill the header the same way and rebuild the
 * list from scratch. The finished callback also appends xinli rows of a second item type after the
 * health rows.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.adapter.HealthCheckSchoolChartAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCheckSchoolProgressBean;
import com.lorlaro.healtht.modules.health.bean.HealthDataBean;
import com.lorlaro.healtht.modules.health.bean.XinliSchoolEndDataBean;
import com.lorlaro.healtht.modules.health.iview.GetSmartRoomSchoolDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetSmartRoomSchoolDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomGoingRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomSchoolEndResponse;
import com.lorlaro.healtht.modules.main.widget.CircleProgressView;
import com.lorlaro.healtht.modules.physicaltest.bean.CircleProgressBean;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener and as the view the presenter reports to, so pull-to-refresh
 * and result delivery both land in this class.
 */
public class HealthCheckSchoolProgressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GetSmartRoomSchoolDetailView {

    @BindView(R.id.status)
    View status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.progress_view)
    CircleProgressView progress_view;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_yijian)
    TextView tv_yijian;
    @BindView(R.id.tv_weijian)
    TextView tv_weijian;

    HealthCheckSchoolChartAdapter adapter;
    /**
     * A value of 1 means the check is still running and 2 that it has ended. It decides which
     * request onRefresh sends.
     */
    int record_state;
    int record_id;
    GetSmartRoomSchoolDetailPresenter presenter;
    /**
     * Built once in initData and reused for every refresh in either state.
     */
    GetSmartRoomGoingRequest request;

    @Override
    protected void initData() {
        super.initData();

        // The launching intent must carry a Bundle under the key "bundle". getInt returns 0 for a
        // missing key, which matches neither state.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        record_state = bundle.getInt("record_state");
        record_id = bundle.getInt("record_id");

        // Carries the record id as a string with an empty second argument. The same object serves
        // both presenter calls.
        request = new GetSmartRoomGoingRequest(String.valueOf(record_id), "");
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh goes to onRefresh, the same path as the first load.
        recyclerView.setRefreshListener(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_check_task_school_progress);
    }

    @Override
    public void initPresenter() {
        presenter = new GetSmartRoomSchoolDetailPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the status spacer to the status bar height so the header content sits below the
        // bar.
        status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);

        adapter = new HealthCheckSchoolChartAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(adapter);
        // Triggers the first load. onRefresh then relies on presenter and request already being
        // set.
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        // Any state other than 1 or 2 sends no request at all.
        if (record_state == 1) { //进行中
            presenter.getSmartRoomsSchedule(request);
        } else if (record_state == 2) { //已完成
            presenter.getSmartRoomsSchoolEnd(request);
        }
    }

    @Override
    public void getSmartRoomGoingCallBack(GetSmartRoomGoingResponse response) {
        // Refreshing is switched off before any check, so the spinner stops even for a null
        // response or a non-zero code. In those cases the list and header keep their previous
        // contents.
        recyclerView.setRefreshing(false);
        if (response == null) return;
        if (response.code == 0) {
            // The label before the count is five characters, so the span from 5 to 5 plus the
            // count's length colours just the number. For a count of "120", the span runs from 5
            // to 8 and covers the three digits.
            CommonUtils.setTextColor("已检人数：" + response.getData().getStudent_upload_num() + "人，占" + response.getData().getStudent_upload_rate() + "%", tv_yijian, 5, 5 + response.getData().getStudent_upload_num().length(), Color.parseColor("#408CFF"));
            CommonUtils.setTextColor("未检人数：" + response.getData().getStudent_un_upload_num() + "人，占" + response.getData().getStudent_un_upload_rate() + "%", tv_weijian, 5, 5 + response.getData().getStudent_un_upload_num().length(), Color.parseColor("#408CFF"));

            //完成统计图
            List<CircleProgressBean> list = new ArrayList<>();
            // The ring has two segments, the checked and unchecked counts parsed from strings,
            // with the total student number shown in its centre.
            CircleProgressBean progressBean1 = new CircleProgressBean();
            progressBean1.color = Color.parseColor("#5B8FF9");
            progressBean1.value = StringUtils.parseDouble(response.getData().getStudent_upload_num());
            progressBean1.status = "已完成";
            progressBean1.status_text = "已完成";

            CircleProgressBean progressBean2 = new CircleProgressBean();
            progressBean2.color = Color.parseColor("#7385A1");
            progressBean2.value = StringUtils.parseDouble(response.getData().getStudent_un_upload_num());
            progressBean2.status = "未完成";
            progressBean2.status_text = "未完成";
            list.add(progressBean1);
            list.add(progressBean2);
            //完成统计图
            progress_view.setData(list, String.valueOf(response.getData().getStudent_total_num()), "总人数");

            // The list is rebuilt in full on every successful response, so repeated refreshes do
            // not pile up rows.
            adapter.clear();
            List<HealthCheckSchoolProgressBean> item_list = new ArrayList<>();
            for (GetSmartRoomGoingResponse.DataBean.ListBeanX listBeanX : response.getData().getList()) {
                // Reset per category so that only the first project row of each category sets
                // show_cate and carries the header. A category with three projects yields one
                // headed row and two plain ones.
                int cate_index = 0;
                for (GetSmartRoomGoingResponse.DataBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                    HealthCheckSchoolProgressBean healthCheckSchoolProgressBean = new HealthCheckSchoolProgressBean();
                    if (cate_index == 0) {
                        healthCheckSchoolProgressBean.setShow_cate(true);
                    }
                    // Type 0 marks an ordinary project row with one flat bar per attribute.
                    healthCheckSchoolProgressBean.item_type = 0;
                    healthCheckSchoolProgressBean.setCate_name(listBeanX.getName());
                    healthCheckSchoolProgressBean.setProject_name(listBean.getName());
                    healthCheckSchoolProgressBean.setAbbreviation(listBean.getAbbr());
                    List<HealthRoomHorizontalBarBean> chartBeanList = new ArrayList<>();
                    // Bars take colours by position within a project. The first attribute of every
                    // project gets the colour for index 0, the second the colour for index 1, and
                    // so on.
                    int color_index = 0;
                    for (GetSmartRoomGoingResponse.DataBean.ListBeanX.ListBean.AttrBean attrBean : listBean.getAttr()) {
                        HealthRoomHorizontalBarBean barBean = new HealthRoomHorizontalBarBean();
                        // Attribute values arrive as strings here and are parsed, whereas the
                        // finished response already holds integer counts.
                        barBean.setNum(StringUtils.parseInt(attrBean.getValue()));
                        barBean.setStatus(attrBean.getName());
                        barBean.setColor(CommonUtils.getHealthRoomBarColor(color_index));
                        chartBeanList.add(barBean);
                        color_index++;
                    }
                    healthCheckSchoolProgressBean.setChartBeanList(chartBeanList);
                    item_list.add(healthCheckSchoolProgressBean);
                    cate_index++;
                }
            }
            // Rows are added in one batch after the whole response has been walked.
            adapter.addAll(item_list);
        }
    }

    @Override
    public void getSmartRoomSchoolEndCallBack(GetSmartRoomSchoolEndResponse response) {
        // Refresh handling and the header are the same as in the in-progress callback. Only the
        // source of the list rows differs.
        recyclerView.setRefreshing(false);
        if (response == null) return;
        if (response.code == 0) {
            CommonUtils.setTextColor("已检人数：" + response.getData().getStudent_upload_num() + "人，占" + response.getData().getStudent_upload_rate() + "%", tv_yijian, 5, 5 + response.getData().getStudent_upload_num().length(), Color.parseColor("#408CFF"));
            CommonUtils.setTextColor("未检人数：" + response.getData().getStudent_un_upload_num() + "人，占" + response.getData().getStudent_un_upload_rate() + "%", tv_weijian, 5, 5 + response.getData().getStudent_un_upload_num().length(), Color.parseColor("#408CFF"));

            //完成统计图
            List<CircleProgressBean> list = new ArrayList<>();
            CircleProgressBean progressBean1 = new CircleProgressBean();
            progressBean1.color = Color.parseColor("#5B8FF9");
            progressBean1.value = StringUtils.parseDouble(response.getData().getStudent_upload_num());
            progressBean1.status = "已完成";
            progressBean1.status_text = "已完成";

            CircleProgressBean progressBean2 = new CircleProgressBean();
            progressBean2.color = Color.parseColor("#7385A1");
            progressBean2.value = StringUtils.parseDouble(response.getData().getStudent_un_upload_num());
            progressBean2.status = "未完成";
            progressBean2.status_text = "未完成";
            list.add(progressBean1);
            list.add(progressBean2);
            //完成统计图
            progress_view.setData(list, String.valueOf(response.getData().getStudent_total_num()), "总人数");

            adapter.clear();
            List<HealthCheckSchoolProgressBean> item_list = new ArrayList<>();
            // Health projects are grouped by category exactly as in the in-progress callback, with
            // the header on each category's first row.
            for (HealthDataBean HealthDataBean : response.getData().getHealth_data()) {
                int cate_index = 0;
                for (HealthDataBean.DataBean dataBean : HealthDataBean.getData()) {
                    HealthCheckSchoolProgressBean healthCheckSchoolProgressBean = new HealthCheckSchoolProgressBean();
                    if (cate_index == 0) {
                        healthCheckSchoolProgressBean.setShow_cate(true);
                    }
                    healthCheckSchoolProgressBean.item_type = 0;
                    healthCheckSchoolProgressBean.setCate_name(HealthDataBean.getCate_name());
                    healthCheckSchoolProgressBean.setProject_name(dataBean.getName());
                    healthCheckSchoolProgressBean.setAbbreviation(dataBean.getAbbreviation());
                    List<HealthRoomHorizontalBarBean> chartBeanList = new ArrayList<>();
                    int color_index = 0;
                    // Each bar takes its count directly from current_num, with colours again
                    // assigned by position.
                    for (HealthDataBean.DataBean.ListBean listBean : dataBean.getList()) {
                        HealthRoomHorizontalBarBean barBean = new HealthRoomHorizontalBarBean();
                        barBean.setNum(listBean.getCurrent_num());
                        barBean.setStatus(listBean.getName());
                        barBean.setColor(CommonUtils.getHealthRoomBarColor(color_index));
                        chartBeanList.add(barBean);
                        color_index++;
                    }
                    healthCheckSchoolProgressBean.setChartBeanList(chartBeanList);
                    item_list.add(healthCheckSchoolProgressBean);
                    cate_index++;
                }
            }

            // The xinli block is optional. Without it the list holds only the health rows.
            if (response.getData().getXinli_data() != null) {
                // Declared outside the loop, so only the first xinli row shows the category
                // header, which takes the block's own name.
                int cate_index = 0;
                for (XinliSchoolEndDataBean.ListBeanXX listBeanXX : response.getData().getXinli_data().getList()) {
                    HealthCheckSchoolProgressBean healthCheckSchoolProgressBean = new HealthCheckSchoolProgressBean();
                    if (cate_index == 0) {
                        healthCheckSchoolProgressBean.setShow_cate(true);
                    }
                    // Type 1 rows hold one bar per group, and each group bar carries child bars
                    // instead of a single count.
                    healthCheckSchoolProgressBean.item_type = 1;
                    healthCheckSchoolProgressBean.setCate_name(response.getData().getXinli_data().getName());
                    healthCheckSchoolProgressBean.setProject_name(listBeanXX.getName());
                    List<HealthRoomHorizontalBarBean> chartBeanList = new ArrayList<>();
                    for (XinliSchoolEndDataBean.ListBeanXX.ListBeanX listBeanX : listBeanXX.getList()) {
                        HealthRoomHorizontalBarBean barBean = new HealthRoomHorizontalBarBean();
                        barBean.setStatus(listBeanX.getName());
                        List<HealthRoomHorizontalBarBean> childBeanList = new ArrayList<>();
                        for (XinliSchoolEndDataBean.ListBeanXX.ListBeanX.ListBean listBean : listBeanX.getList()) {
                            HealthRoomHorizontalBarBean childBarBean = new HealthRoomHorizontalBarBean();
                            childBarBean.setStatus(listBean.getName());
                            childBarBean.setNum(listBean.getNum());
                            // A child with status 1 gets the first colour, and every other status
                            // gets the second.
                            if (listBean.getStatus() == 1) {
                                childBarBean.setColor(Color.parseColor("#73A0FA"));
                            } else {
                                childBarBean.setColor(Color.parseColor("#F6C748"));
                            }

                            childBeanList.add(childBarBean);
                        }
                        barBean.setChildBeanList(childBeanList);
                        chartBeanList.add(barBean);
                    }
                    healthCheckSchoolProgressBean.setChartBeanList(chartBeanList);
                    item_list.add(healthCheckSchoolProgressBean);
                    cate_index++;
                }
            }

            // Health rows come first and xinli rows follow, in the order they were built.
            adapter.addAll(item_list);
        }
    }

}
