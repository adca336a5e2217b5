/*
 * Shows a dialog with a fixed 400dp height that always loads its student list from the presenter,
 * using a request built from the ids given to setData. setData must be called before initData,
 * because the request is built there once. initEvent attaches the pull-to-refresh listener,
 * initView starts a refresh, and the presenter callbacks replace the rows or stop the spinner.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.modules.health.adapter.HealthStudentListAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.iview.GetJianchuStudentListView;
import com.lorlaro.healtht.modules.health.presenter.GetJianchuStudentPresenter;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthProjectStudentListRequest;
import com.lorlaro.healtht.modules.health.response.GetJianchuStudentListResponse;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogHealthStudentFragment extends BaseFragment implements GetJianchuStudentListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.image_close)
    ImageView image_close ;
    public String analysis_id ;
    public int project_id ;
    public int room_id ;
    public int record_id ;
    /**
     * Unlike the other ids, this one is set by setData and is always sent in the request.
     */
    public int sports_record_id ;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView ;
    HealthStudentListAdapter adapter ;
    GetJianchuStudentPresenter presenter ;
    List<StudentHealthExponentBean> healthExponentRecordBeans ;
    GetSchoolRoomHealthProjectStudentListRequest request  ;

    public static DialogHealthStudentFragment newInstance() {
        Bundle args = new Bundle();
        DialogHealthStudentFragment fragment = new DialogHealthStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // There is no vertical padding; the height comes from params.height below instead.
        window.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_15), 0, (int)getResources().getDimension(R.dimen.space_15), 0);
        //设置窗口大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A fixed 400dp converted to pixels, so the dialog stays the same height whether the list
        // is short or long.
        params.height = DisplayUtil.dp2px(getContext() , 400) ;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        // onRefresh is only ever called through this listener, so every load, the first included,
        // passes through it.
        recyclerView.setRefreshListener(this);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * All five values go into the request built in initData; calling this afterwards has no effect
     * on the current request.
     */
    public void setData(int record_id,int room_id ,int project_id,String analysis_id,int sports_record_id) {
        this.record_id = record_id ;
        this.sports_record_id = sports_record_id ;
        this.room_id = room_id ;
        this.project_id = project_id ;
        this.analysis_id = analysis_id ;
    }

    @Override
    public void initData() {
        presenter = new GetJianchuStudentPresenter(this);
        request =  new GetSchoolRoomHealthProjectStudentListRequest(record_id , room_id , project_id , analysis_id , sports_record_id);
        healthExponentRecordBeans = new ArrayList<>() ;
        adapter = new HealthStudentListAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Nothing else in this class sends the first request, so the initial load depends on this
        // refresh reaching onRefresh through the listener set in initEvent.
        recyclerView.startRefresh();
    }

    @Override
    public void getJianchuStudentListCallBack(GetJianchuStudentListResponse response) {
        recyclerView.setRefreshing(false);
        if(response.code == 0){
            // A success with null data or a null student_list keeps the current rows instead of
            // clearing them.
            if(response.getData() != null && response.getData().getStudent_list() != null){
                adapter.clear();
                adapter.addAll(response.getData().getStudent_list());
            }
        }else {
            // A non-zero code shows the server message and leaves the list unchanged.
            showToast(response.msg);
        }
    }

    @Override
    public void getJianchuStudentListError() {
        // On failure the rows stay and only the spinner stops.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.schoolRoomHealthProjectStudentList(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_health_student;
    }
}
