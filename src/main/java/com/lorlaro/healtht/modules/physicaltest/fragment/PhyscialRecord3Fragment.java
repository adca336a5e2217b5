/*
 * Loads the student-by-student results for one room, record and grade through
 * GetRoomSportAnalysisPresenter and shows them in a pull-to-refresh EasyRecyclerView. initData
 * reads the arguments and builds the presenter, request, adapter and row list, which initView and
 * initEvent then use, so it must run before them. Otto events decide when to load: a
 * SelectSportFragmentEvent with position 2 starts one refresh, and a RefreshSportFragmentEvent
 * swaps in new request parameters. Each successful response overwrites the ids with the server's
 * values, posts a ChangeRecordDataEvent and replaces every row.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.activity.PhysicalRecordPersonalDetailActivity;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhysicalRecord3Adapter;
import com.lorlaro.healtht.modules.physicaltest.bean.ChangeRecordDataEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord3Bean;
import com.lorlaro.healtht.modules.physicaltest.bean.RefreshSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.SelectSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetRoomSportAnalysisPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportAnalysisView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportStudentAnalysisResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PhyscialRecord3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetRoomSportAnalysisView {
    /**
     * These start from the arguments and are replaced by RefreshSportFragmentEvent and by each
     * successful response, but the request fields change only in subRefreshSportFragmentEvent, so
     * ids read from a response never alter the next request.
     */
    public int room_id, record_id, grade;
    /**
     * 记录当前界面是否被加载，避免多次重复加载
     */
    public boolean isLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_physcial_record3;
    }

    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    PhysicalRecord3Adapter adapter;
    /**
     * Rows in the same order as the adapter, because the callback clears the adapter and adds this
     * whole list; item clicks index into it.
     */
    List<PhyscialRecord3Bean> physcialRecord2BeanList;
    GetRoomSportAnalysisPresenter presenter;
    GetRoomSportAnalysisRequest request;

    /**
     * record_id travels under the key "select_year", which initData reads back and the detail
     * screen receives under the same key.
     */
    public static PhyscialRecord3Fragment newInstance(int room_id, int record_id, int grade) {
        Bundle args = new Bundle();
        args.putInt("room_id", room_id);
        args.putInt("select_year", record_id);
        args.putInt("grade", grade);
        PhyscialRecord3Fragment fragment = new PhyscialRecord3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {
        recyclerview.setRefreshListener(this);
        // A tap on row i opens PhysicalRecordPersonalDetailActivity with the current room, the
        // record and the i-th student's id parsed to an int.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putInt("room_id", room_id);
                bundle.putInt("select_year", record_id);
                bundle.putInt("student_id", StringUtils.parseInt(physcialRecord2BeanList.get(i).id));
                toActivity(PhysicalRecordPersonalDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        room_id = getArguments().getInt("room_id");
        record_id = getArguments().getInt("select_year");
        grade = getArguments().getInt("grade");
        presenter = new GetRoomSportAnalysisPresenter(this);
        request = new GetRoomSportAnalysisRequest();
        request.room_id = String.valueOf(room_id);
        request.record_id = String.valueOf(record_id);
        request.grade = String.valueOf(grade);
        adapter = new PhysicalRecord3Adapter(getContext());
        physcialRecord2BeanList = new ArrayList<>();

    }

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapterWithProgress(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Each refresh sends the same request object, so it carries the room, record and grade set
        // by the last RefreshSportFragmentEvent or by initData.
        presenter.getRoomSportAnalysis(request);
    }

    @Subscribe
    public void subSelectSportFragmentEvent(SelectSportFragmentEvent event) {
        // Position 2 is this fragment's tab; once loaded, selecting it again does nothing until a
        // RefreshSportFragmentEvent clears isLoaded, e.g. select 2 (load), select 0, select 2 (no
        // load).
        if (!isLoaded && event.position == 2) {
            //保证只会每次获取最新数据一次
            isLoaded = true;
            recyclerview.startRefresh();
        }
    }

    @Subscribe
    public void subRefreshSportFragmentEvent(RefreshSportFragmentEvent event) {
        // Clearing the flag first marks this fragment stale even when the event names another
        // position, so the next selection of position 2 reloads with the new parameters.
        isLoaded = false;
        room_id = event.room_id;
        record_id = event.record_id;
        grade = event.grade;
        request.room_id = String.valueOf(room_id);
        request.record_id = String.valueOf(record_id);
        request.grade = String.valueOf(grade);
        if (event.position == 2) {//用户选择完数据后，通知Fragment去刷新数据
            isLoaded = true;
            recyclerview.startRefresh();
        }
    }

    @Override
    public void getRoomSportAnalysisCallBack(GetRoomSportAnalysisResponse response) {
        // The spinner stops whatever the code; a non-zero code only shows response.msg and leaves
        // the rows as they were.
        recyclerview.setRefreshing(false);
        if (response.code == 0) {
            if (response != null && response.getData() != null) {
                // Server ids overwrite the fields, and the whole response goes out in a
                // ChangeRecordDataEvent to other subscribers.
                record_id = StringUtils.parseInt(response.getData().getRecord_id());
                room_id = StringUtils.parseInt(response.getData().getRoom_id());
                grade = StringUtils.parseInt(response.getData().getGrade());

                ChangeRecordDataEvent event = new ChangeRecordDataEvent(response);
                sendEvent(event);
            }
            // The list is emptied before rebuilding; with no data or no student_list the adapter
            // is cleared too, so old rows never remain.
            physcialRecord2BeanList.clear();
            if (response.getData() != null && response.getData().getStudent_list() != null) {
                // Each student becomes one row: name, level name as the result, score and student
                // id.
                for (GetRoomSportAnalysisResponse.DataBean.StudentListBean listBean : response.getData().getStudent_list()) {
                    PhyscialRecord3Bean physcialRecord2Bean = new PhyscialRecord3Bean();
                    physcialRecord2Bean.name = listBean.getStudent_name();
                    physcialRecord2Bean.result = listBean.getLevel_name();
                    physcialRecord2Bean.score = listBean.getScore();
                    physcialRecord2Bean.id = listBean.getStudent_id();
                    physcialRecord2BeanList.add(physcialRecord2Bean);
                }
                adapter.clear();
                adapter.addAll(physcialRecord2BeanList);
            } else {
                adapter.clear();
            }
        } else {
            showToast(response.msg);
        }

    }

    /**
     * Only the spinner stops; rows and isLoaded stay, so reselecting the tab does not retry, while
     * a manual pull or a RefreshSportFragmentEvent does.
     */
    @Override
    public void getRoomSportAnalysisError() {
        recyclerview.setRefreshing(false);
    }

    /**
     * Required by GetRoomSportAnalysisView; this fragment only calls getRoomSportAnalysis, so the
     * student callbacks do nothing.
     */
    @Override
    public void getRoomSportAnalysisStudentCallBack(GetRoomSportStudentAnalysisResponse response) {

    }

    @Override
    public void getRoomSportAnalysisStudentError() {

    }
}
