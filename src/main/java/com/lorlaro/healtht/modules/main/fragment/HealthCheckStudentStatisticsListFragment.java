/*
 * Shows per-project bar charts of a health-check room's statistics, which a presenter fetches and
 * the callbacks rebuild into the adapter's list. initData reads back the ids stored by newInstance
 * to build a single request. record_state decides which presenter call onRefresh makes, and so
 * which callback answers. Loading does not start by itself: the first StartRefreshSRClassEvent
 * starts the refresh. Each successful callback flattens the nested response into chart rows and
 * rebroadcasts the response as a GetClassGoingSmartRoomEvent.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.adapter.HealthCheckChartAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCheckChartBean;
import com.lorlaro.healtht.modules.health.bean.HealthDataBean;
import com.lorlaro.healtht.modules.health.bean.XinliClassDataBean;
import com.lorlaro.healtht.modules.health.event.GetClassGoingSmartRoomEvent;
import com.lorlaro.healtht.modules.health.event.StartRefreshSRClassEvent;
import com.lorlaro.healtht.modules.health.iview.GetSmartRoomGoingView;
import com.lorlaro.healtht.modules.health.presenter.GetSmartRoomGoingPresenter;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomGoingRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthCheckStudentStatisticsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetSmartRoomGoingView {


    /**
     * Filled only by the two callbacks. Each clears it before adding the rebuilt rows, so a
     * refresh replaces the rows rather than appending to them.
     */
    HealthCheckChartAdapter adapter;

    GetSmartRoomGoingPresenter getSmartRoomGoingPresenter;
    GetSmartRoomGoingRequest getSmartRoomGoingRequest;
    /**
     * Guards the event-driven first load, so repeated StartRefreshSRClassEvent posts start only
     * one automatic refresh. Pull-to-refresh is not affected by this flag.
     */
    boolean loaded = false;

    /**
     * Chooses the request in onRefresh: 1 loads the in-progress schedule and 2 the ended one. Any
     * other value makes onRefresh send nothing.
     */
    int record_state;

    int record_id;

    int room_id;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Stores the three ids under the same keys that initData reads, so the values travel with the
     * fragment's arguments.
     */
    public static HealthCheckStudentStatisticsListFragment newInstance(int record_state, int record_id, int room_id) {
        Bundle args = new Bundle();
        args.putInt("record_state", record_state);
        args.putInt("record_id", record_id);
        args.putInt("room_id", room_id);
        HealthCheckStudentStatisticsListFragment fragment = new HealthCheckStudentStatisticsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_check_student_statistic_list;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initData() {
        record_state = getArguments().getInt("record_state");
        record_id = getArguments().getInt("record_id");
        room_id = getArguments().getInt("room_id");
        getSmartRoomGoingPresenter = new GetSmartRoomGoingPresenter(this);
        // The request carries the ids as strings and is built once, so every refresh resends the
        // same record and room.
        getSmartRoomGoingRequest = new GetSmartRoomGoingRequest(String.valueOf(record_id), String.valueOf(room_id));
    }

    @Override
    public void initView() {
        adapter = new HealthCheckChartAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapterWithProgress(adapter);
    }

    /**
     * Otto subscriber. Only the first event after creation starts the list's refresh, and that
     * refresh in turn calls onRefresh.
     */
    @Subscribe
    public void subStartRefreshSRClassEvent(StartRefreshSRClassEvent event) {
        if (!loaded) {
            loaded = true;
            recyclerView.startRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (record_state == 1) {
            getSmartRoomGoingPresenter.getSmartRoomsSchedule(getSmartRoomGoingRequest);
        } else if (record_state == 2) {
            getSmartRoomGoingPresenter.getSmartRoomsEndSchedule(getSmartRoomGoingRequest);
        }
    }

    @Override
    public void getSmartRoomGoingCallBack(GetSmartRoomGoingResponse response) {
        recyclerView.setRefreshing(false);
        if (response != null && response.code == 0) {
            adapter.clear();
            List<HealthCheckChartBean> dataList = new ArrayList<>();
            for (GetSmartRoomGoingResponse.DataBean.ListBeanX listBeanX : response.getData().getList()) {
                // Reset for each category, so only the category's first project row is flagged to
                // show the category name. For example, a category with projects A and B yields row
                // A with the header shown and row B without it.
                int projectIndex = 0;
                for (GetSmartRoomGoingResponse.DataBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                    HealthCheckChartBean data = new HealthCheckChartBean();
                    if (projectIndex == 0) {
                        data.setShow_cate(true);
                    }
                    data.setCate_name(listBeanX.getName());
                    data.setProject_name(listBean.getName());
                    List<HealthRoomHorizontalBarBean> list = new ArrayList<>();
                    // Restarts for each project, so bar colours follow position within that
                    // project. The first attribute always gets getHealthRoomBarColor(0) and the
                    // second gets index 1.
                    int barIndex = 0;
                    for (GetSmartRoomGoingResponse.DataBean.ListBeanX.ListBean.AttrBean attrBean : listBean.getAttr()) {
                        HealthRoomHorizontalBarBean bean = new HealthRoomHorizontalBarBean();
                        // Attribute values arrive as strings and are converted with
                        // StringUtils.parseInt before they are charted.
                        bean.setNum(StringUtils.parseInt(attrBean.getValue()));
                        bean.setStatus(attrBean.getName());
                        bean.setColor(CommonUtils.getHealthRoomBarColor(barIndex));
                        list.add(bean);
                        barIndex++;
                    }
                    data.setChartBeanList(list);
                    dataList.add(data);
                    projectIndex++;
                }
            }
            adapter.addAll(dataList);
            // Forwards the whole response to other listeners once the list has been rebuilt.
            sendEvent(new GetClassGoingSmartRoomEvent(response));
        }
    }

    @Override
    public void getSmartRoomEndCallBack(GetSmartRoomGoingResponse response) {
        recyclerView.setRefreshing(false);
        if (response != null && response.code == 0) {
            adapter.clear();
            List<HealthCheckChartBean> dataList = new ArrayList<>();
            for (HealthDataBean healthDataBean : response.getData().getHealth_data()) {
                int projectIndex = 0;
                for (HealthDataBean.DataBean dataBean : healthDataBean.getData()) {
                    HealthCheckChartBean data = new HealthCheckChartBean();
                    if (projectIndex == 0) {
                        data.setShow_cate(true);
                    }
                    data.setCate_name(healthDataBean.getCate_name());
                    data.setProject_name(dataBean.getName());
                    List<HealthRoomHorizontalBarBean> list = new ArrayList<>();
                    int barIndex = 0;
                    for (HealthDataBean.DataBean.ListBean dataBean1 : dataBean.getList()) {
                        HealthRoomHorizontalBarBean bean = new HealthRoomHorizontalBarBean();
                        bean.setNum(dataBean1.getCurrent_num());
                        bean.setStatus(dataBean1.getName());
                        bean.setColor(CommonUtils.getHealthRoomBarColor(barIndex));
                        list.add(bean);
                        barIndex++;
                    }
                    data.setChartBeanList(list);
                    dataList.add(data);
                    projectIndex++;
                }
            }

            // xinli_data is optional. When present, it forms one more category whose rows are
            // appended after all health_data rows, and its name comes from xinli_data itself. The
            // first of these rows is flagged to show the category name.
            if (response.getData().getXinli_data() != null) {
                int projectIndex = 0;
                for (XinliClassDataBean.ListBeanX listBeanX : response.getData().getXinli_data().getList()) {
                    HealthCheckChartBean data1 = new HealthCheckChartBean();
                    if (projectIndex == 0) {
                        data1.setShow_cate(true);
                    }
                    data1.setCate_name(response.getData().getXinli_data().getName());
                    data1.setProject_name(listBeanX.getName());
                    List<HealthRoomHorizontalBarBean> barList = new ArrayList<>();
                    int barIndex = 0;
                    for (XinliClassDataBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                        HealthRoomHorizontalBarBean bean = new HealthRoomHorizontalBarBean();
                        bean.setNum(listBean.getNum());
                        bean.setStatus(listBean.getName());
                        bean.setColor(CommonUtils.getHealthRoomBarColor(barIndex));
                        barList.add(bean);
                        barIndex++;
                    }
                    data1.setChartBeanList(barList);
                    dataList.add(data1);
                    projectIndex++;
                }
            }

            adapter.addAll(dataList);
            sendEvent(new GetClassGoingSmartRoomEvent(response));
        }
    }


}
