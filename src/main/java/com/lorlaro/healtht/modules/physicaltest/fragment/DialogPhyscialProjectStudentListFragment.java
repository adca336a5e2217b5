/*
 * Shows, in a dialog window, the students matching one record, room, level and project type,
 * fetched through GetJianchuStudentPresenter. The caller passes the four values with setData
 * before the fragment builds its state. initData copies them into a request, initView starts a
 * refresh, and onRefresh sends that request. The presenter answers through
 * getJianchuStudentListCallBack, which fills the adapter, or through getJianchuStudentListError,
 * which only stops the spinner. The close icon dismisses the dialog.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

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
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.iview.GetJianchuStudentListView;
import com.lorlaro.healtht.modules.health.presenter.GetJianchuStudentPresenter;
import com.lorlaro.healtht.modules.health.response.GetJianchuStudentListResponse;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialProjectStudentListAdapter;
import com.lorlaro.healtht.modules.physicaltest.vo.PhyscialProjectStudnetRequest;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogPhyscialProjectStudentListFragment extends BaseFragment implements GetJianchuStudentListView , SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    GetJianchuStudentPresenter presenter;
    PhyscialProjectStudentListAdapter adapter;
    PhyscialProjectStudnetRequest request;
    List<StudentHealthExponentBean> healthExponentRecordBeans;

    public static DialogPhyscialProjectStudentListFragment newInstance() {
        Bundle args = new Bundle();
        DialogPhyscialProjectStudentListFragment fragment = new DialogPhyscialProjectStudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filter values for the query; they must be set before initData runs, because the request
     * copies them there.
     */
    public int record_id,room_id,level,project_type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_physcial_student_list;
    }

    /**
     * Styles the dialog window before the view is inflated: transparent background, no title bar,
     * side padding from the space_15 dimension, full width and a fixed height of 400dp converted
     * to pixels (1200px at a density of 3). The title feature has to be requested before the
     * dialog gets its content, which is why it sits here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //修改fragment的dialog宽高
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        //设置边框
        int padding15dp = (int) getResources().getDimension(R.dimen.space_15);
        window.getDecorView().setPadding(padding15dp, 0, padding15dp, 0);
        //设置dialog宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtil.dp2px(getContext(),400);
        window.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh calls onRefresh on this fragment.
        recyclerView.setRefreshListener(this);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the query values. Call it before the fragment is shown: initData copies them into the
     * request, and a later call does not update that request.
     */
    public void setData(int record_id, int room_id,int level, int project_type) {
        this.record_id = record_id;
        this.room_id = room_id;
        this.level = level;
        this.project_type = project_type;
    }
    @Override
    public void initData() {
        presenter =new GetJianchuStudentPresenter(this);
        // The request keeps the values present at this moment; a setData after this point does not
        // reach it.
        request = new PhyscialProjectStudnetRequest(record_id,room_id,level,project_type);
        healthExponentRecordBeans = new ArrayList<>();
        adapter = new PhyscialProjectStudentListAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        // Starts the first load once the list is set up, so the dialog fetches data without the
        // user pulling.
        recyclerView.startRefresh();
    }

    @Override
    public void getJianchuStudentListCallBack(GetJianchuStudentListResponse response) {
        recyclerView.setRefreshing(false);
        if(response.code == 0){
            if (response.getData() != null && response.getData().getStudent_list() != null) {
                adapter.clear();
                adapter.addAll(response.getData().getStudent_list());
            }
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void getJianchuStudentListError() {
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Every refresh resends the same request object built in initData.
        presenter.getPhyscialProjectStudnet(request);
    }
}
