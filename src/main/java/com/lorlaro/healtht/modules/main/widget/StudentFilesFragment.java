/*
 * Shows one student's records of a single kind in a pull-to-refresh list and opens a detail screen
 * when a row is tapped. The `type` argument chooses both the list taken from the record response
 * and the detail request sent on a tap. A refresh calls `GetHPRecordPresenter`, whose callback
 * flattens the date groups into adapter rows. A tap shows progress and sends the detail request
 * for that type, and the matching callback hides progress, then either starts the detail activity
 * with the serialized response or shows the server message.
 */
package com.lorlaro.healtht.modules.main.widget;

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
import com.lorlaro.healtht.modules.health.request.GetHealthListRequest;
import com.lorlaro.healtht.modules.main.adapter.StudentHealthPhyRecordAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetHPRecordPresenter;
import com.lorlaro.healtht.modules.main.view.IGetHealthPhyRecordView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyResponse;
import com.lorlaro.healtht.modules.physicaltest.activity.HealthRecordPersonalDetailPopActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.HeartFileDetailActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.PhysicalRecordPersonalDetailPopActivity;
import com.lorlaro.healtht.modules.physicaltest.bean.StudentHealthPhyRecordBean;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetHealthResultNewPresenter;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetPhyscialPersonalDetailPresenter;
import com.lorlaro.healtht.modules.physicaltest.presenter.HeartFileDetailPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.HeartFileDetailView;
import com.lorlaro.healtht.modules.physicaltest.view.IGetHealthResultView;
import com.lorlaro.healtht.modules.physicaltest.view.PhysicalRecordPersonalView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentFilesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IGetHealthPhyRecordView, PhysicalRecordPersonalView, IGetHealthResultView, HeartFileDetailView {


    /**
     * Bound by ButterKnife from the layout in `getLayoutId`, so it is only usable once the base
     * fragment has bound the view.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Copied from the arguments in `initData`; the type-2 detail request uses this field rather
     * than the student id stored on the tapped row.
     */
    int student_id;
    /**
     * 1 selects the health list, 2 the sports list, and any other value the `xinli` list; taps act
     * only for 1, 2 and 3.
     */
    int type;
    private String from;
    GetHealthResultNewPresenter newPresenter;
    GetHealthListRequest newRequest;
    GetPhyscialPersonalDetailPresenter presenter;
    GetPhyscialPersonalDetailRequest request;
    GetHPRecordPresenter getHPRecordPresenter;
    GetStudentHealthAndPhyRecordRequest recordRequest;
    StudentHealthPhyRecordAdapter mAdapter;
    /**
     * Stored when a type-2 row is tapped and forwarded to the detail activity once the response
     * arrives.
     */
    int is_complete;
    private HeartFileDetailPresenter detailPresenter;
    private HeartFileDetailRequest detailRequest;

    /**
     * Only `student_id` and `type` are put into the arguments here; `initData` also reads an
     * optional `from` string.
     */
    public static StudentFilesFragment newInstance(int student_id, int type) {
        Bundle args = new Bundle();
        args.putInt("student_id", student_id);
        args.putInt("type", type);
        args.putInt("type", type);
        StudentFilesFragment fragment = new StudentFilesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_files;
    }


    @Override
    public void initData() {
        // `getArguments()` is dereferenced directly, so the fragment must be created with
        // arguments, as `newInstance` does.
        student_id = getArguments().getInt("student_id");
        type = getArguments().getInt("type");
        from = getArguments().getString("from");
        presenter = new GetPhyscialPersonalDetailPresenter(this);
        getHPRecordPresenter = new GetHPRecordPresenter(this);
        recordRequest = new GetStudentHealthAndPhyRecordRequest();
        recordRequest.student_id = student_id;
        recordRequest.type = type;
        // `from` is copied only when non-empty; otherwise the request keeps its own default value.
        if (StringUtils.isNotEmpty(from))
            recordRequest.from = from;
        newPresenter = new GetHealthResultNewPresenter(this);
        newRequest = new GetHealthListRequest();
        detailPresenter = new HeartFileDetailPresenter(this);
        // The adapter is created here and attached in `initView`, so this must run first.
        mAdapter = new StudentHealthPhyRecordAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // `setAdapterWithProgress` attaches the adapter; `startRefresh` then puts the list into
        // its refreshing state before any data has arrived.
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.startRefresh();

    }


    @Override
    public void initEvent() {
        // Pull-to-refresh calls `onRefresh` on this fragment, which reloads `recordRequest`.
        recyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (type == 1) {
                    showProgress();
                    // The health request takes its result id and student id from the tapped row,
                    // so it is rebuilt on every tap.
                    newRequest.result_id = StringUtils.parseInt(mAdapter.getItem(position).getResult_id());
                    newRequest.student_id = mAdapter.getItem(position).getStudent_id();
                    newPresenter.getHealthNewResult(newRequest);
                } else if (type == 2) {
                    showProgress();
                    is_complete = mAdapter.getItem(position).getIs_complete();
                    // The record id is parsed from the row's string. The student id comes from the
                    // fragment field.
                    request = new GetPhyscialPersonalDetailRequest(0, StringUtils.parseInt(mAdapter.getItem(position).getRecord_id()), student_id);
                    presenter.studentSportsTaskInfo(request);
                } else if (type == 3) {
                    // Saved because `getHeartFileDetailCallBack` reads the row at this index again
                    // to fill the extras it passes on.
                    currentPosition = position;
                    showProgress();
                    detailRequest = new HeartFileDetailRequest(mAdapter.getItem(position).getRecord_id(), String.valueOf(mAdapter.getItem(position).getStudent_id()));
                    detailPresenter.getFileDetail(detailRequest);
                }
            }
        });

    }

    private int currentPosition;

    @Override
    public void onRefresh() {
        // Offline, no request is sent and the spinner is stopped at once. Online, it keeps
        // spinning until `getRecordCallBack` arrives.
        if (NetworkUtils.isConnected(getContext())) {
            getHPRecordPresenter.studentHealthSportsTaskList(recordRequest);
        } else {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }

    }

    @Override
    public void getRecordCallBack(GetStudentHealthAndPhyResponse entity) {
        // The spinner stops on every response, but rows are cleared and replaced only when the
        // code is 0 and data is present. A failed response leaves the previous rows visible.
        recyclerView.setRefreshing(false);
        if (entity != null && entity.code == 0 && entity.getData() != null) {
            mAdapter.clear();
            if (type == 1) {
                mapDate(entity.getData().getHealth_list());
            } else if (type == 2) {
                mapDate(entity.getData().getSports_list());
            } else {
                mapDate(entity.getData().getXinli_list());
            }
        }
    }

    /**
     * Flattens date groups into one row per record, copying the group's name into each row as its
     * date. Example: group "A" with two records and group "B" with one give three rows, and
     * `showDate` is true for rows 0 and 2. A group with a null list adds no rows and no header.
     */
    private void mapDate(List<GetStudentHealthAndPhyResponse.DataBean.HealthListBean> data) {
        if (data != null) {
            List<StudentHealthPhyRecordBean> list = new ArrayList<>();
            for (GetStudentHealthAndPhyResponse.DataBean.HealthListBean bean : data) {
                String date = bean.getName();
                if (bean.getList() != null) {
                    int i = 0;
                    for (GetStudentHealthAndPhyResponse.DataBean.HealthListBean.ListBean record : bean.getList()) {
                        StudentHealthPhyRecordBean studentHealthPhyRecordBean = new StudentHealthPhyRecordBean();
                        // only the first record of each date group shows the date header
                        if (i == 0) {
                            // `i` rises only once, so it works as a first-record flag rather than
                            // as a counter.
                            i++;
                            studentHealthPhyRecordBean.showDate = true;
                        }
                        studentHealthPhyRecordBean.setDate(date);
                        studentHealthPhyRecordBean.setIs_complete(record.getIs_complete());
                        studentHealthPhyRecordBean.setName(record.getName());
                        studentHealthPhyRecordBean.setRecord_id(record.getRecord_id());
                        studentHealthPhyRecordBean.setResult_id(record.getResult_id());
                        studentHealthPhyRecordBean.setScore(record.getScore());
                        studentHealthPhyRecordBean.setSchool_name(record.getSchool_name());
                        studentHealthPhyRecordBean.setStudent_id(record.getStudent_id());
                        // Each row stores the fragment's type so that the adapter can tell list
                        // kinds apart.
                        studentHealthPhyRecordBean.type = type;
                        list.add(studentHealthPhyRecordBean);
                    }
                }
            }
            // All rows are added in one call after the loop. A null `data` adds nothing, and the
            // adapter stays empty after the earlier `clear`.
            mAdapter.addAll(list);
        }
    }

    @Override
    public void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse entity) {
        // Progress is hidden before the code is checked, so the indicator goes away on both
        // success and failure.
        hideProgress();
        if (entity.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("is_complete", is_complete);
            bundle.putSerializable("data", entity);
            // The whole response travels to the detail activity as a Serializable extra. The fade
            // animations must be set right after the activity is started so that they apply to
            // that transition.
            toActivity(PhysicalRecordPersonalDetailPopActivity.class, bundle);
            getBaseActivity().overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
        } else {
            showToast(entity.msg);
        }
    }

    @Override
    public void getPhyscialPersonalDetailError() {
        hideProgress();
    }

    @Override
    public void getHealthResultNewCallBack(GetHealthResultNewResponse entity) {
        hideProgress();
        if (entity.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", entity);
            toActivity(HealthRecordPersonalDetailPopActivity.class, bundle);
            getBaseActivity().overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
        } else {
            showToast(entity.msg);
        }
    }

    @Override
    public void getHealthResultNewError() {
        hideProgress();
    }

    @Override
    public void getHeartFileDetailCallBack(HeartFileDetailResponse entity) {
        hideProgress();
        if (entity.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", entity);
            // The row data comes from the adapter at the saved index, so the list must keep the
            // same contents between the tap and this response. The completion flag is passed as a
            // string here, whereas the type-2 path passes an int.
            bundle.putString("record_id", mAdapter.getItem(currentPosition).getRecord_id());
            bundle.putString("student_id", String.valueOf(mAdapter.getItem(currentPosition).getStudent_id()));
            bundle.putString("school_name", mAdapter.getItem(currentPosition).getSchool_name());
            bundle.putString("is_complete", String.valueOf(mAdapter.getItem(currentPosition).getIs_complete()));
            toActivity(HeartFileDetailActivity.class, bundle);
        } else {
            showToast(entity.msg);
        }
    }

    @Override
    public void getHeartFileDetailError(String msg) {
        // The `msg` argument is ignored, and a fixed toast is shown instead.
        hideProgress();
        showToast("网络异常");
    }
}
