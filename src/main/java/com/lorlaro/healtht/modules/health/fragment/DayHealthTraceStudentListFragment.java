/*
 * Shows a paged list of students' daily health updates for one health type, topped by a header
 * with normal/abnormal tabs and a row of level filters. initData builds one request from the
 * fragment arguments and the host activity's room id, and that request is then mutated by every
 * later action: load-more bumps its page, tab and level taps reset page and status, and bus events
 * set date or room. A HealthDayUpdateListEvent with a matching type redraws the list from the
 * event's response and creates the header once. Presenter callbacks either append a page or
 * replace the list, depending on isLoadMore, and on failure roll the page back. The canClick flag
 * ties the header together, because level filters react only while the abnormal tab is selected.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.FlowLayout;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.activity.StudentHealthTraceActivity;
import com.lorlaro.healtht.modules.health.adapter.DayStudentUpdateAdapter;
import com.lorlaro.healtht.modules.health.bean.DayHealthStudentUpdateListBean;
import com.lorlaro.healtht.modules.health.bean.HealthTraceLevelBean;
import com.lorlaro.healtht.modules.health.event.HealthDayUpdateListEvent;
import com.lorlaro.healtht.modules.health.event.RefreshHealthTraceEvent;
import com.lorlaro.healtht.modules.health.iview.GetDayUpdateDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthTraceDayUpdateDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceDayNumRequest;
import com.lorlaro.healtht.modules.health.response.GetDayUpdateDetailResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DayHealthTraceStudentListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, GetDayUpdateDetailView {

    /**
     * initData reads "health_type" back from these arguments, so the fragment must be created
     * through this method or getArguments() returns null there.
     */
    public static DayHealthTraceStudentListFragment newInstance(String health_type) {
        Bundle bundle = new Bundle();
        bundle.putString("health_type", health_type);
        DayHealthTraceStudentListFragment fragment = new DayHealthTraceStudentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.recycleview)
    EasyRecyclerView recycleview;
    /**
     * The adapter is always refilled from dayHealthStudentUpdateListBeans, which is the full list,
     * not from the newest page alone.
     */
    DayStudentUpdateAdapter adapter;
    List<DayHealthStudentUpdateListBean> dayHealthStudentUpdateListBeans;
    GetHealthTraceDayUpdateDetailPresenter presenter;
    /**
     * The request is shared by paging, tab taps, level taps and bus events, and each one edits it
     * in place before the next fetch.
     */
    GetHealthTraceDayNumRequest request;
    TextView tv_normal, tv_unormal;
    FlowLayout flow_layout;
    List<TextView> textViewList;
    // true while the "abnormal" tab is selected; level filters only react then
    boolean canClick = false;
    /**
     * This flag decides whether a presenter callback appends to the list or replaces it, and
     * whether a failure steps the page back.
     */
    boolean isLoadMore = false;
    /**
     * The header is added to the adapter only once; later setView calls just reset its state.
     */
    boolean hasAddHead = false;
    String health_type;
    /**
     * After the first setView this is the response's own level list, with the extra leading entry
     * inserted at index 0.
     */
    List<HealthTraceLevelBean> levelBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_health_trace_student_list;
    }

    @Override
    public void initData() {
        // getArguments() returns null if the fragment was not built with newInstance.
        health_type = getArguments().getString("health_type");
        adapter = new DayStudentUpdateAdapter(getContext());
        dayHealthStudentUpdateListBeans = new ArrayList<>();
        presenter = new GetHealthTraceDayUpdateDetailPresenter(this);
        request = new GetHealthTraceDayNumRequest();
        request.do_type = health_type;
        request.date = "";
        request.grade = "";
        // This cast requires the host to be a StudentHealthTraceActivity and throws
        // ClassCastException otherwise.
        request.room_id = ((StudentHealthTraceActivity) getLifecycleActivity()).getRoom_id();
        request.status = "";
        request.page = 1;
    }

    @Override
    public void initView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setItemAnimator(new DefaultItemAnimator());
        recycleview.setAdapter(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // The backing list is still empty here, so the adapter starts with no rows until setView
        // or a callback fills it.
        adapter.addAll(dayHealthStudentUpdateListBeans);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLoadMore() {
        // The flag is set before the page is bumped so the callback appends the page. For example,
        // page 1 becomes 2, and a failure steps it back to 1.
        isLoadMore = true;
        request.page++;
        presenter.getHealthTraceDayNum(request);
    }


    /**
     * Rebuilds the whole list from a response without sending a request. A type-2 item always
     * comes first, followed by one type-3 item per student. When there are no students, a single
     * type-4 item follows instead.
     */
    public void setView(GetDayUpdateDetailResponse response) {
        dayHealthStudentUpdateListBeans.clear();
        boolean isEmpty = false;
        if (response.getData() != null && response.getData().getLevel_list() != null) {
            if (!hasAddHead) {
                hasAddHead = true;
                // The extra entry with status -1 goes into the response's list itself, so it
                // becomes index 0 of both levelBeanList and textViewList.
                response.getData().getLevel_list().add(0, new HealthTraceLevelBean("全部", "全部", "all", -1));
                levelBeanList = response.getData().getLevel_list();
                // The header view is only inflated when the adapter calls onCreateView, and that
                // is the point where setHeadView assigns tv_normal, tv_unormal and textViewList.
                adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                    @Override
                    public View onCreateView(ViewGroup parent) {
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_day_health_trace_top, parent, false);
                        setHeadView(view, levelBeanList);
                        return view;
                    }

                    @Override
                    public void onBindView(View headerView) {

                    }
                });
            } else {
                // This puts the header back to the normal tab with the first level highlighted and
                // canClick false. It relies on setHeadView having already filled the header
                // fields.
                resetHeadView();
            }
        }
        dayHealthStudentUpdateListBeans.add(new DayHealthStudentUpdateListBean(2));
        if (response.getData() != null && response.getData().getResult_list() != null && response.getData().getResult_list().size() > 0) {
            for (DayHealthStudentUpdateListBean listBean : response.getData().getResult_list()) {
                dayHealthStudentUpdateListBeans.add(new DayHealthStudentUpdateListBean(3, listBean.getStudent_name(),
                        listBean.getStudent_no(), listBean.getField_arr()));
            }

        } else {
            isEmpty = true;
            dayHealthStudentUpdateListBeans.add(new DayHealthStudentUpdateListBean(4));
        }

        adapter.clear();
        adapter.addAll(dayHealthStudentUpdateListBeans);
        // Only an empty result calls stopMore; a non-empty first page leaves loading more enabled.
        if (isEmpty) {
            adapter.stopMore();
        }
    }


    private void resetHeadView() {
        canClick = false;
        tv_normal.setTextColor(Color.parseColor("#ffffff"));
        tv_normal.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_with_pad);
        tv_unormal.setTextColor(Color.parseColor("#333333"));
        tv_unormal.setBackgroundResource(R.drawable.gj_bg_corner_8_tran_with_pad);
        for (TextView textView : textViewList) {
            textView.setTextColor(Color.parseColor("#A6A6A6"));
        }
        // Index 0 is the leading entry added in setView, so it is marked as selected after a
        // reset.
        textViewList.get(0).setTextColor(Color.parseColor("#3F80F6"));
    }

    /**
     * The level views and their listeners are built only while textViewList is null, which means
     * once. The tab views and their listeners are looked up and reassigned on every call.
     */
    private void setHeadView(View view, List<HealthTraceLevelBean> levelBeanList) {

        tv_normal = (TextView) view.findViewById(R.id.tv_normal);
        tv_unormal = (TextView) view.findViewById(R.id.tv_unormal);
        flow_layout = (FlowLayout) view.findViewById(R.id.flow_layout);

        if (textViewList == null) {
            textViewList = new ArrayList<>();
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every level chip shares these parameters: wrap-content size with a 10dp right
            // margin.
            params.setMargins(0, 0, DisplayUtil.dp2px(getContext(), 10), 0);
            if (flow_layout != null) {
                flow_layout.removeAllViews();
            }
            if (levelBeanList != null) {
                for (int i = 0; i < levelBeanList.size(); i++) {
                    TextView levelView = new TextView(getContext());
                    // The label falls back to name when level_name is empty.
                    if (!StringUtils.isEmpty(levelBeanList.get(i).getLevel_name())) {
                        levelView.setText(levelBeanList.get(i).getLevel_name());
                    } else {
                        levelView.setText(levelBeanList.get(i).getName());
                    }
                    levelView.setSingleLine();
                    levelView.setBackgroundResource(R.drawable.gj_bg_corner_8_tran_with_pad);
                    levelView.setLayoutParams(params);
                    if(i==0) {
                        levelView.setTextColor(Color.parseColor("#3F80F6"));
                    }else{
                        levelView.setTextColor(Color.parseColor("#A6A6A6"));
                    }
                    final int finalI = i;
                    levelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps do nothing unless the abnormal tab is selected.
                            if (canClick) {
                                for (TextView textView : textViewList) {
                                    textView.setTextColor(Color.parseColor("#333333"));
                                }
                                ((TextView) v).setTextColor(Color.parseColor("#3F80F6"));
                                int status = levelBeanList.get(finalI).getStatus();
                                // A request is sent only when the tapped level's status differs
                                // from request.status read as an int. Tapping the current filter
                                // again therefore leaves the list alone.
                                if (status != StringUtils.parseInt(request.status)) {
                                    showProgress();
                                    // The page resets to 1 and isLoadMore is cleared, so the
                                    // callback replaces the list instead of appending to it.
                                    isLoadMore = false;
                                    request.status = String.valueOf(status);
                                    request.page = 1;
                                    presenter.getHealthTraceDayNum(request);
                                }
                            }
                        }
                    });
                    textViewList.add(levelView);
                    flow_layout.addView(levelView, params);
                }
            }
        }

        tv_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only acts while the abnormal tab is selected. It switches back to status
                // "1", turns the level filters off and greys them, keeping the first entry
                // highlighted.
                if (canClick) {
                    tv_normal.setTextColor(Color.parseColor("#ffffff"));
                    tv_normal.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_with_pad);
                    tv_unormal.setTextColor(Color.parseColor("#333333"));
                    tv_unormal.setBackgroundResource(R.drawable.gj_bg_corner_8_tran_with_pad);
                    canClick = false;
                    int i = 0;
                    for (TextView textView : textViewList) {
                        if (i == 0) {
                            textView.setTextColor(Color.parseColor("#3F80F6"));
                        } else {
                            textView.setTextColor(Color.parseColor("#A6A6A6"));
                        }
                        i++;
                    }
                    showProgress();
                    isLoadMore = false;
                    request.status = "1";
                    request.page = 1;
                    presenter.getHealthTraceDayNum(request);
                }
            }
        });

        tv_unormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only acts while the normal tab is selected. It sets status "-1", enables
                // the level filters and resets them so the first entry is highlighted.
                if (!canClick) {
                    tv_unormal.setTextColor(Color.parseColor("#ffffff"));
                    tv_unormal.setBackgroundResource(R.drawable.gj_bg_corner_8_blue_with_pad);
                    tv_normal.setTextColor(Color.parseColor("#333333"));
                    tv_normal.setBackgroundResource(R.drawable.gj_bg_corner_8_tran_with_pad);
                    canClick = true;
                    int i = 0;
                    for (TextView textView : textViewList) {
                        if (i == 0) {
                            textView.setTextColor(Color.parseColor("#3F80F6"));
                        } else {
                            textView.setTextColor(Color.parseColor("#333333"));
                        }
                        i++;
                    }
                    showProgress();
                    isLoadMore = false;
                    request.status = "-1";
                    request.page = 1;
                    presenter.getHealthTraceDayNum(request);

                }
            }
        });
    }

    @Subscribe
    public void subHealthDayUpdateListEvent(HealthDayUpdateListEvent event) {
        // Paging, date and filter are reset only for an event with a matching type, which also
        // redraws the list.
        if (event.curHealthType.equals(health_type)) {
            // Date and filter come from the event, and the list is redrawn from event.response
            // without a new request.
            request.page = 1;
            request.date = event.date;
            request.status = "";
            isLoadMore = false;
            setView(event.response);
        }
    }

    @Subscribe
    public void subRefreshHealthTraceEvent(RefreshHealthTraceEvent event) {
        // This event only edits the request. Nothing is fetched or redrawn here, so the new room
        // and the cleared status take effect at the next fetch.
        request.room_id = event.room_id;
        request.page = 1;
        request.status = "";
        isLoadMore = false;
    }


    @Override
    public void getDayUpdateDetailCallBack(GetDayUpdateDetailResponse response) {
        hideProgress();
        // Only code 0 counts as success; any other code goes to the toast branch.
        if (response.code == 0) {
            boolean isEmpty = false;
            // On load-more, the new students are appended after the rows already in the list,
            // leading items included, and the adapter is refilled from the whole list.
            if (isLoadMore) {
                if (response.getData() != null && response.getData().getResult_list() != null && response.getData().getResult_list().size() > 0) {
                    for (DayHealthStudentUpdateListBean listBean : response.getData().getResult_list()) {
                        dayHealthStudentUpdateListBeans.add(new DayHealthStudentUpdateListBean(3, listBean.getStudent_name(),
                                listBean.getStudent_no(), listBean.getField_arr()));
                    }

                } else {
                    // An empty page adds nothing and stops loading more. The page number stays at
                    // its incremented value.
                    isEmpty = true;
                }
                adapter.clear();
                adapter.addAll(dayHealthStudentUpdateListBeans);
                if (isEmpty) {
                    adapter.stopMore();
                }
            } else {
                // For a fresh query, the list is rebuilt exactly as setView does it, but the
                // header is left untouched.
                dayHealthStudentUpdateListBeans.clear();
                dayHealthStudentUpdateListBeans.add(new DayHealthStudentUpdateListBean(2));

                if (response.getData() != null && response.getData().getResult_list() != null && response.getData().getResult_list().size() > 0) {
                    for (DayHealthStudentUpdateListBean listBean : response.getData().getResult_list()) {
                        dayHealthStudentUpdateListBeans.add(new DayHealthStudentUpdateListBean(3, listBean.getStudent_name(),
                                listBean.getStudent_no(), listBean.getField_arr()));
                    }

                } else {
                    isEmpty = true;
                    dayHealthStudentUpdateListBeans.add(new DayHealthStudentUpdateListBean(4));
                }

                adapter.clear();
                adapter.addAll(dayHealthStudentUpdateListBeans);
                if (isEmpty) {
                    adapter.stopMore();
                }
            }
        } else {
            // A rejected load-more steps the page back. For example, a failed page 3 returns to 2,
            // so the next onLoadMore asks for 3 again.
            if (isLoadMore) {
                request.page--;
            }
            showToast(response.msg);
        }
    }

    @Override
    public void getDayUpdateDetailError() {
        hideProgress();
        // A network failure rolls back a load-more page in the same way, so that page can be
        // retried.
        if (isLoadMore) {
            request.page--;
        }
        showToast(R.string.net_error);
    }

}
