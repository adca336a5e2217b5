/*
 * Shows the combined statistics of one health record as a two-slice circle chart, a list of focus
 * projects and a list of per-project horizontal bar-chart rows. initData reads the record id and
 * record state from the host activity, builds one request and asks the presenter for schedule data
 * when the state is 1 or school-end data when it is 2. Pull-to-refresh repeats the same request.
 * Each of the two callbacks turns its response into circle slices, a focus-project list and
 * HealthCheckSchoolProgressBean rows, and replaces the circle view's data and the contents of both
 * adapters.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.health.activity.HealthFileDetailActivity;
import com.lorlaro.healtht.modules.health.bean.FocusProjectBean;
import com.lorlaro.healtht.modules.health.bean.HealthCheckSchoolProgressBean;
import com.lorlaro.healtht.modules.health.bean.HealthDataBean;
import com.lorlaro.healtht.modules.health.bean.XinliSchoolEndDataBean;
import com.lorlaro.healtht.modules.health.iview.GetSmartRoomSchoolDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetSmartRoomSchoolDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomGoingRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomSchoolEndResponse;
import com.lorlaro.healtht.modules.main.adapter.HealthFileCompreHensiveBottomAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthFileCompreHensiveTopAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthFileCircleView;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HealthFileComprehensiveFragment extends BaseFragment implements OnRefreshListener, GetSmartRoomSchoolDetailView {
    @BindView(R.id.file_circle_view)
    HealthFileCircleView fileCircleView;
    /**
     * Both callbacks show this layout only when the focus-project adapter has at least one row,
     * and hide it with GONE otherwise.
     */
    @BindView(R.id.ll_simple)
    LinearLayout llSimple;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_recycler_view)
    RecyclerView topRecyclerView;
    @BindView(R.id.bottom_recycler_view)
    RecyclerView bottomRecyclerView;
    /**
     * Both callbacks replace the whole contents through setDataList, so a refresh swaps the lists
     * rather than adding to them.
     */
    private HealthFileCompreHensiveTopAdapter topAdapter;
    private HealthFileCompreHensiveBottomAdapter bottomAdapter;
    private GetSmartRoomSchoolDetailPresenter presenter;
    /**
     * Built once in initData and reused by every refresh, so the record id stays fixed for the
     * fragment's lifetime.
     */
    private GetSmartRoomGoingRequest request;
    private HealthFileDetailActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_comprehensive;
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than HealthFileDetailActivity.
        activity = (HealthFileDetailActivity) getLifecycleActivity();
        request = new GetSmartRoomGoingRequest(String.valueOf(activity.getRecord_id()), "");
        presenter = new GetSmartRoomSchoolDetailPresenter(this);
        // Any record state other than 1 or 2 sends no request, so the views keep whatever they
        // already show.
        if (activity.getRecord_state() == 1) {
            presenter.getSmartRoomsSchedule(request);
        } else if (activity.getRecord_state() == 2) {
            presenter.getSmartRoomsSchoolEnd(request);
        }
    }

    @Override
    public void initView() {
        topRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        // Both callbacks call topAdapter and bottomAdapter directly, so this setup has to run
        // before a response arrives.
        topAdapter = new HealthFileCompreHensiveTopAdapter(getLifecycleActivity());
        topRecyclerView.setAdapter(topAdapter);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        bottomAdapter = new HealthFileCompreHensiveBottomAdapter(getLifecycleActivity());
        bottomRecyclerView.setAdapter(bottomAdapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // onRefresh depends on activity, request and presenter from initData being set.
        if (activity.getRecord_state() == 1) {
            presenter.getSmartRoomsSchedule(request);
        } else if (activity.getRecord_state() == 2) {
            presenter.getSmartRoomsSchoolEnd(request);
        }
        // finishRefresh runs right after the request is issued, so the indicator closes without
        // waiting for the response.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getSmartRoomGoingCallBack(GetSmartRoomGoingResponse response) {
        // A null response or a nonzero code leaves every view unchanged.
        if (response != null && response.code == 0) {
            fileCircleView.show_status = true;
            List<PhyscialCircleBean> physcialCircleBeans = new ArrayList<>();
            // Index 0 builds the uploaded slice and index 1 the not-uploaded slice, both measured
            // against the same total.
            for (int i = 0; i < 2; i++) {
                PhyscialCircleBean bean = new PhyscialCircleBean();
                if (i == 0) {
                    bean.status = "已检人数";
                    bean.status_text = "已检人数";
                    bean.color = Color.parseColor("#73A0FA");
                    // The percentage comes from the count strings, for example upload "30" and
                    // total "120" give 3000 / 120 = 25.0. Non-numeric text throws
                    // NumberFormatException. Because the division is done in double, a total of
                    // "0" gives Infinity, or NaN when the upload count is also zero. The rate
                    // label shows the server's own rate string, not this computed value.
                    bean.value = (Double.parseDouble(response.getData().getStudent_upload_num()) * 100) / Double.parseDouble(response.getData().getStudent_total_num());
                    bean.rate = "占" + response.getData().getStudent_upload_rate() + "%";
                    // Integer.parseInt rejects decimal text such as "30.0", while parseDouble on
                    // the line above accepts it.
                    bean.num = Integer.parseInt(response.getData().getStudent_upload_num());
                } else {
                    bean.status = "未检人数";
                    bean.status_text = "未检人数";
                    bean.color = Color.parseColor("#72DDB2");
                    bean.value = (Double.parseDouble(response.getData().getStudent_un_upload_num()) * 100) / Double.parseDouble(response.getData().getStudent_total_num());
                    bean.rate = "占" + response.getData().getStudent_un_upload_rate() + "%";
                    bean.num = Integer.parseInt(response.getData().getStudent_un_upload_num());
                }
                physcialCircleBeans.add(bean);
            }
            fileCircleView.setData(physcialCircleBeans, String.valueOf(response.getData().getStudent_total_num()), "总人数");

            //重点项目
            List<FocusProjectBean> focusProjectBeans = response.getData().getFocus_project();
            topAdapter.setDataList(focusProjectBeans);

            if (topAdapter.getItemCount() == 0) {
                llSimple.setVisibility(View.GONE);
            } else {
                llSimple.setVisibility(View.VISIBLE);
            }

            //下面数据
            List<HealthCheckSchoolProgressBean> bottomList = new ArrayList<>();
            // Flattens categories into one row per project. Every row carries its category's name,
            // and the project's own name and abbreviation.
            for (GetSmartRoomGoingResponse.DataBean.ListBeanX listBeanX : response.getData().getList()) {
                // i restarts for each category, so only the first project of a category gets
                // show_cate. For example, categories with 3 and 2 projects give 5 rows, flagged at
                // positions 0 and 3.
                int i = 0;
                for (GetSmartRoomGoingResponse.DataBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                    HealthCheckSchoolProgressBean bean = new HealthCheckSchoolProgressBean();
                    if (i == 0) {
                        bean.setShow_cate(true);
                    }
                    bean.item_type = 0;
                    bean.setCate_name(listBeanX.getName());
                    bean.setProject_name(listBean.getName());
                    bean.setAbbreviation(listBean.getAbbreviation());
                    List<HealthRoomHorizontalBarBean> healthRoomHorizontalBarBeans = new ArrayList<>();
                    int j = 0;
                    // Each attribute becomes one bar. j restarts for every project, so the colour
                    // sequence from getHealthRoomBarColor starts at index 0 for each row.
                    for (GetSmartRoomGoingResponse.DataBean.ListBeanX.ListBean.AttrBean attrBean : listBean.getAttr()) {
                        HealthRoomHorizontalBarBean healthRoomHorizontalBarBean = new HealthRoomHorizontalBarBean();
                        healthRoomHorizontalBarBean.setNum(StringUtils.parseInt(attrBean.getValue()));
                        healthRoomHorizontalBarBean.setStatus(attrBean.getName());
                        healthRoomHorizontalBarBean.setColor(CommonUtils.getHealthRoomBarColor(j));
                        healthRoomHorizontalBarBeans.add(healthRoomHorizontalBarBean);
                        j++;
                    }
                    bean.setChartBeanList(healthRoomHorizontalBarBeans);
                    bottomList.add(bean);
                    i++;
                }
            }
            bottomAdapter.setDataList(bottomList);
        }
    }

    @Override
    public void getSmartRoomSchoolEndCallBack(GetSmartRoomSchoolEndResponse response) {
        // Same guard as the schedule callback: only a non-null response with code 0 updates the
        // views.
        if (response != null && response.code == 0) {
            fileCircleView.show_status = true;
            List<PhyscialCircleBean> physcialCircleBeans = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                PhyscialCircleBean bean = new PhyscialCircleBean();
                if (i == 0) {
                    bean.status = "男生";
                    bean.status_text = "男生";
                    bean.color = Color.parseColor("#73A0FA");
                    // The boy and girl slices divide the checked students, for example 40 boys and
                    // upload "100" give 40 * 100.0F = 4000.0, and 4000.0 / 100.0 = 40.0. The two
                    // values add up to 100 only when boys plus girls equal the upload count.
                    bean.value = response.getData().getStudent_upload_boy() * 100.0F / Double.parseDouble(response.getData().getStudent_upload_num());
                    bean.num = response.getData().getStudent_upload_boy();
                } else {
                    bean.status = "女生";
                    bean.status_text = "女生";
                    bean.color = Color.parseColor("#72DDB2");
                    bean.value = response.getData().getStudent_upload_girl() * 100.0F / Double.parseDouble(response.getData().getStudent_upload_num());
                    bean.num = response.getData().getStudent_upload_girl();
                }
                physcialCircleBeans.add(bean);
            }
            // Here the centre shows the checked count instead of the total used by the schedule
            // callback.
            fileCircleView.setData(physcialCircleBeans, String.valueOf(response.getData().getStudent_upload_num()), "已检人数");

            //重点项目
            List<FocusProjectBean> focusProjectBeans = response.getData().getFocus_project();
            topAdapter.setDataList(focusProjectBeans);

            if (topAdapter.getItemCount() == 0) {
                llSimple.setVisibility(View.GONE);
            } else {
                llSimple.setVisibility(View.VISIBLE);
            }

            //下面数据
            List<HealthCheckSchoolProgressBean> bottomList = new ArrayList<>();
            // Same flattening as the schedule callback, but the rows come from health_data.
            for (HealthDataBean healthDataBean : response.getData().getHealth_data()) {
                int i = 0;
                for (HealthDataBean.DataBean dataBean : healthDataBean.getData()) {
                    HealthCheckSchoolProgressBean bean = new HealthCheckSchoolProgressBean();
                    if (i == 0) {
                        bean.setShow_cate(true);
                    }
                    bean.item_type = 0;
                    bean.setCate_name(healthDataBean.getCate_name());
                    bean.setProject_name(dataBean.getName());
                    // The abbreviation comes from the category here, whereas the schedule callback
                    // takes it from each project.
                    bean.setAbbreviation(healthDataBean.getAbbreviation());
                    List<HealthRoomHorizontalBarBean> healthRoomHorizontalBarBeans = new ArrayList<>();
                    int j = 0;
                    for (HealthDataBean.DataBean.ListBean listBean : dataBean.getList()) {
                        HealthRoomHorizontalBarBean healthRoomHorizontalBarBean = new HealthRoomHorizontalBarBean();
                        // getCurrent_num is used as it is, with no string parsing as in the other
                        // callback.
                        healthRoomHorizontalBarBean.setNum(listBean.getCurrent_num());
                        healthRoomHorizontalBarBean.setStatus(listBean.getName());
                        healthRoomHorizontalBarBean.setColor(CommonUtils.getHealthRoomBarColor(j));
                        healthRoomHorizontalBarBeans.add(healthRoomHorizontalBarBean);
                        j++;
                    }
                    bean.setChartBeanList(healthRoomHorizontalBarBeans);
                    bottomList.add(bean);
                    i++;
                }
            }

            // The psychology rows are appended after all health rows, and only when xinli_data is
            // present.
            if (response.getData().getXinli_data() != null) {
                //心理健康横条数据
                int i = 0;
                for (XinliSchoolEndDataBean.ListBeanXX listBean : response.getData().getXinli_data().getList()) {
                    HealthCheckSchoolProgressBean bean = new HealthCheckSchoolProgressBean();
                    if (i == 0) {
                        bean.setShow_cate(true);
                    }
                    // item_type 1 marks these rows apart from the item_type 0 health rows built
                    // above.
                    bean.item_type = 1;
                    bean.setCate_name(response.getData().getXinli_data().getName());
                    bean.setAbbreviation(response.getData().getXinli_data().getAbbreviation());
                    bean.setProject_name(listBean.getName());
                    List<HealthRoomHorizontalBarBean> healthRoomHorizontalBarBeans = new ArrayList<>();
                    // These bars get only a status and a list of child bars. Their num and colour
                    // are set on the children.
                    for (XinliSchoolEndDataBean.ListBeanXX.ListBeanX listBeanX : listBean.getList()) {
                        HealthRoomHorizontalBarBean healthRoomHorizontalBarBean = new HealthRoomHorizontalBarBean();
                        healthRoomHorizontalBarBean.setStatus(listBeanX.getName());
                        List<HealthRoomHorizontalBarBean> childBeans = new ArrayList<>();
                        for (XinliSchoolEndDataBean.ListBeanXX.ListBeanX.ListBean listBean1 : listBeanX.getList()) {
                            HealthRoomHorizontalBarBean childBean = new HealthRoomHorizontalBarBean();
                            childBean.setStatus(listBean1.getName());
                            childBean.setNum(listBean1.getNum());
                            // A child with status 1 gets the first colour, and any other status
                            // value gets the second.
                            if (listBean1.getStatus() == 1) {
                                childBean.setColor(Color.parseColor("#73A0FA"));
                            } else {
                                childBean.setColor(Color.parseColor("#F6C748"));
                            }
                            childBeans.add(childBean);
                        }
                        healthRoomHorizontalBarBean.setChildBeanList(childBeans);
                        healthRoomHorizontalBarBeans.add(healthRoomHorizontalBarBean);
                    }
                    bean.setChartBeanList(healthRoomHorizontalBarBeans);
                    bottomList.add(bean);
                    i++;
                }
            }
            bottomAdapter.setDataList(bottomList);
        }
    }
}
