/*
 * Shows a dialog listing the students of one room and project, filled either from a list handed in
 * through setData(List) or from a request sent through the presenter. A setData overload must be
 * called before initData, because initData builds the request from the stored ids and k. initView
 * then chooses between the preset list and a network load. The presenter answers through
 * getJianchuStudentListCallBack or getJianchuStudentListError, and both stop the refresh spinner.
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
import com.lorlaro.healtht.modules.health.adapter.HealthExponentJianchuStudentListAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.iview.GetJianchuStudentListView;
import com.lorlaro.healtht.modules.health.presenter.GetJianchuStudentPresenter;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthProjectStudentListRequest;
import com.lorlaro.healtht.modules.health.response.GetJianchuStudentListResponse;

import java.util.List;

public class DialogHealthExponentStudentFragment extends BaseFragment implements GetJianchuStudentListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.image_close)
    ImageView image_close ;
    public String analysis_id ;
    public int project_id ;
    /**
     * When non-null, initData uses the request constructor that takes k instead of
     * sports_record_id.
     */
    public String k ;
    public int room_id ;
    public int record_id ;
    /**
     * No method here assigns this, so it stays 0 unless the public field is set from outside; it
     * is sent only when k is null.
     */
    public int sports_record_id ;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView ;
    HealthExponentJianchuStudentListAdapter adapter ;
    GetJianchuStudentPresenter presenter ;
    /**
     * Preset rows: when these are set, initView shows them and sends no request.
     */
    List<StudentHealthExponentBean> healthExponentRecordBeans ;
    GetSchoolRoomHealthProjectStudentListRequest request  ;

    /**
     * The argument bundle stays empty; every input arrives through setData.
     */
    public static DialogHealthExponentStudentFragment newInstance() {
        Bundle args = new Bundle();
        DialogHealthExponentStudentFragment fragment = new DialogHealthExponentStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is styled before the view is inflated, because requestWindowFeature must be
        // called before content is added to the dialog window.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Insets the content by space_15 on the left and right and space_150 at the top and
        // bottom, so the full-width dialog keeps margins.
        window.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_15), (int)getResources().getDimension(R.dimen.space_150), (int)getResources().getDimension(R.dimen.space_15), (int)getResources().getDimension(R.dimen.space_150));
        //设置窗口大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT lets the dialog grow with the list, up to the padded window.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(List<StudentHealthExponentBean> healthExponentRecordBeans) {
        this.healthExponentRecordBeans = healthExponentRecordBeans ;
    }

    /**
     * Resets k to null, so a k left by an earlier five-argument call cannot change which request
     * initData builds.
     */
    public void setData(int record_id,int room_id ,int project_id,String analysis_id) {
        this.record_id = record_id ;
        this.room_id = room_id ;
        this.project_id = project_id ;
        this.analysis_id = analysis_id ;
        this.k = null ;
    }

    public void setData(int record_id,int room_id ,int project_id,String analysis_id,String k) {
        this.record_id = record_id ;
        this.room_id = room_id ;
        this.project_id = project_id ;
        this.analysis_id = analysis_id ;
        this.k = k ;
    }

    @Override
    public void initData() {
        presenter = new GetJianchuStudentPresenter(this);
        // The choice is made once, here; later calls to setData do not rebuild the request.
        if(k == null){
            request =  new GetSchoolRoomHealthProjectStudentListRequest(record_id , room_id , project_id , analysis_id , sports_record_id);
        }else {
            request =  new GetSchoolRoomHealthProjectStudentListRequest(record_id , room_id , project_id , analysis_id , k);
        }
        adapter = new HealthExponentJianchuStudentListAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // A null preset list loads the rows from the presenter, and pull to refresh reloads them.
        if(healthExponentRecordBeans != null){
            adapter.addAll(healthExponentRecordBeans);
        }else {
            recyclerView.setRefreshListener(this);
            // onRefresh is called directly to send the first request, while the adapter, set with
            // progress, shows a loading state until the callback.
            onRefresh();
        }
    }

    @Override
    public void getJianchuStudentListCallBack(GetJianchuStudentListResponse response) {
        // The spinner stops first, whatever the response holds.
        recyclerView.setRefreshing(false);
        if(response.code == 0){
            // A success with null data or a null student_list leaves the current rows in place
            // instead of clearing them.
            if(response.getData() != null && response.getData().getStudent_list() != null){
                adapter.clear();
                adapter.addAll(response.getData().getStudent_list());
            }
        }else {
            // A non-zero code shows the server message and keeps the rows already shown.
            showToast(response.msg);
        }
    }

    @Override
    public void getJianchuStudentListError() {
        // A failed request only stops the spinner; the rows stay as they were.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.schoolRoomHealthProjectStudentList(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_health_exponent_student;
    }
}
