/*
 * Shows one class's students ranked by health score in a pull-to-refresh list. The creation
 * arguments supply the room and record ids used to build a single request. A refresh sends that
 * request through the presenter, and its student-list callback refills the adapter. Bus events
 * decide when loading starts: the list loads the first time pager position 1 is reported, and
 * again when a refresh event names a new record. A header tap flips the sort direction and
 * reorders the current rows without a new request.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.event.HealthExponentViewPagerEvent;
import com.lorlaro.healtht.event.RefreshHealthExponentEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentStudentListAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.iview.GetClassHealthExponentStudentView;
import com.lorlaro.healtht.modules.health.presenter.GetClassHealthExponentDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetClassHealthExponentDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentStudentListResponse;
import com.lorlaro.healtht.modules.health.response.GetExponentAllResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HealthExponentStudentListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, GetClassHealthExponentStudentView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Ids read back from the arguments in initData; record_id is later replaced by refresh events.
     */
    int record_id;
    int room_id;
    int sports_record_id;
    @BindView(R.id.ll_paixu)
    LinearLayout ll_paixu;
    @BindView(R.id.image_up)
    ImageView image_up;
    @BindView(R.id.image_down)
    ImageView image_down;
    /**
     * Sort direction shared by the header click and sortList: true ranks the lowest score first,
     * while false, the starting value, ranks the highest first.
     */
    boolean up=false;

    private HealthExponentStudentListAdapter exponentActivityAdapter;
    private GetClassHealthExponentDetailPresenter presenter;
    private GetClassHealthExponentDetailRequest request;

    /**
     * Stores the three ids in the argument bundle under the same keys initData reads, so they are
     * kept if the fragment is recreated.
     */
    public static HealthExponentStudentListFragment newInstance(int roomId, int recordId,int sports_record_id) {
        Bundle args = new Bundle();
        args.putInt("record_id", recordId);
        args.putInt("room_id", roomId);
        args.putInt("sports_record_id", sports_record_id);
        HealthExponentStudentListFragment fragment = new HealthExponentStudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_exponent_student_list;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // Flips the direction before sorting, so the first tap gives ascending order. It then
        // swaps both arrow images, sorts the list from getAllData and notifies the adapter to
        // redraw.
        ll_paixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(up){
                    up=false;
                    image_up.setBackgroundResource(R.mipmap.image_paixu_shang2);
                    image_down.setBackgroundResource(R.mipmap.image_paixu_xia);
                }else{
                    up=true;
                    image_up.setBackgroundResource(R.mipmap.image_paixu_shang);
                    image_down.setBackgroundResource(R.mipmap.image_paixu_xia_1);
                }
                List<StudentHealthExponentBean> allData = exponentActivityAdapter.getAllData();
                sortList(allData);
                exponentActivityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The presenter, request and adapter built here are used by initView, onRefresh and the
        // bus subscribers, so they must exist before any of those run.
        record_id = getArguments().getInt("record_id");
        room_id = getArguments().getInt("room_id");
        sports_record_id = getArguments().getInt("sports_record_id");
        presenter = new GetClassHealthExponentDetailPresenter(this);
        request = new GetClassHealthExponentDetailRequest(record_id, sports_record_id, room_id, 2);
        exponentActivityAdapter = new HealthExponentStudentListAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(exponentActivityAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Always sends the same request object; subRefreshHealthExponentEvent changes its
        // record_id in place so later loads target the new record.
        presenter.getExponentStudentList(request);
    }

    @Override
    public void getClassHealthExponentAnalyzeCallBack(GetClassHealthExponentAnalyzeResponse response) {
    }

    @Override
    public void getClassHealthExponentAnalyzeError() {
    }

    @Override
    public void getExponentStudentListCallBack(GetClassHealthExponentStudentListResponse response) {
        // Stops the spinner before checking the code, so it ends on both success and a server
        // error.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // A null list leaves the current rows on screen. Otherwise the old rows are cleared
            // and the new list is sorted in the current direction before being added.
            if (response.getData().getAll_score_list() != null){
                exponentActivityAdapter.clear();
                sortList(response.getData().getAll_score_list());
                exponentActivityAdapter.addAll(response.getData().getAll_score_list());
            }

        } else {
            showToast(response.msg);
        }
    }

    /**
     * Sorts the given list in place by health score parsed as a double. When up is false the
     * operands are swapped, giving descending order: scores 80, 95, 70 become 95, 80, 70, and with
     * up true they become 70, 80, 95. Equal scores compare as 0, so Collections.sort keeps their
     * existing order.
     */
    private void sortList(List<StudentHealthExponentBean> allData) {
        Collections.sort(allData, new Comparator<StudentHealthExponentBean>() {

            @Override
            public int compare(StudentHealthExponentBean o1, StudentHealthExponentBean o2) {
                double c1;
                double c2;
                if (up) {
                    c1 = StringUtils.parseDouble(o1.getHealth_score());
                    c2 = StringUtils.parseDouble(o2.getHealth_score());
                } else {
                    c1 = StringUtils.parseDouble(o2.getHealth_score());
                    c2 = StringUtils.parseDouble(o1.getHealth_score());
                }

                // Returns only the sign of the difference, because casting the double gap to int
                // would turn gaps below 1, such as 80.5 against 80.2, into 0.
                if (c1 - c2 > 0) {
                    return 1;
                } else if (c1 - c2 < 0) {
                    return -1;
                } else {
                    return 0;
                }

            }
        });
    }

    @Override
    public void getExponentStudentListError() {
        recyclerView.setRefreshing(false);
    }

    /**
     * Keeps repeated position-1 events from reloading the list; it is cleared when a refresh event
     * arrives.
     */
    boolean isLoaded = false;
    @Subscribe
    public void subHealthExponentViewPagerEvent(HealthExponentViewPagerEvent event) {
        // Loads only for pager position 1, and only once until isLoaded is cleared.
        if (event.position == 1 && !isLoaded) {
            isLoaded = true;
            recyclerView.startRefresh();
        }
    }

    @Subscribe
    public void subRefreshHealthExponentEvent(RefreshHealthExponentEvent refresh) {
        // Points the shared request at the new record. If the event names position 1 it reloads
        // now; otherwise isLoaded stays false, so the next position-1 pager event triggers the
        // load.
        isLoaded = false;
        record_id = refresh.record_id;
        request.record_id = refresh.record_id;
        if (refresh.position == 1) {
            isLoaded = true;
            recyclerView.startRefresh();
        }
    }

    @Override
    public void getExponentAllCallBack(GetExponentAllResponse response) {

    }

    @Override
    public void getExponentAllError() {

    }
}
