/*
 * Shows the list of video plans for one assessment result, given as a record id and an
 * AssessmentBadResult, loads the list through GetVideoPlanPresenter and opens
 * AssessmentVideoListActivity when a plan is tapped. initData reads the arguments that newInstance
 * stored and builds the request, presenter and adapter. initView and initEvent both use that
 * adapter, so initData has to run before them. Loading is lazy: the fragment at position 0
 * refreshes itself in initEvent, and the others wait for a RefreshVideoFragmentEvent carrying
 * their position. Results arrive in getVideoPlanCallback, and a RefreshVideoPlanListEvent marks a
 * watched video complete in the data already loaded.
 */
package com.lorlaro.healtht.modules.main.fragment;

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
import com.lorlaro.healtht.modules.main.activity.AssessmentVideoListActivity;
import com.lorlaro.healtht.modules.main.adapter.AssessmentVideoListAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessVideoListBean;
import com.lorlaro.healtht.modules.main.bean.AssessmentBadResult;
import com.lorlaro.healtht.modules.main.bean.VediosListBean;
import com.lorlaro.healtht.modules.main.event.RefreshVideoFragmentEvent;
import com.lorlaro.healtht.modules.main.event.RefreshVideoPlanListEvent;
import com.lorlaro.healtht.modules.main.presenter.GetVideoPlanPresenter;
import com.lorlaro.healtht.modules.main.view.GetVideoPlanView;
import com.lorlaro.healtht.modules.main.vo.GetVideoPlanResponse;
import com.lorlaro.healtht.modules.main.vo.GetspineVideoPlanRequest;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

/**
 * 测评视频指南列表
 */

public class AssessmentVideoGudieFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetVideoPlanView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Index of this fragment among its siblings. At 0 it loads by itself in initEvent; any other
     * value waits for a RefreshVideoFragmentEvent with the same position.
     */
    private int  position;
    private int record_id;
    private AssessmentBadResult assessmentBadResult;
    private boolean loaded = false;     //是否已经加载过了

    private GetVideoPlanPresenter impl;
    private GetspineVideoPlanRequest request;
    private AssessmentVideoListAdapter adapter;

    /**
     * The AssessmentBadResult travels as a Serializable; initData reads the same three keys back.
     */
    public static AssessmentVideoGudieFragment newInstance(int record_id, AssessmentBadResult assessmentBadResult, int position) {
        Bundle args = new Bundle();
        args.putInt("record_id", record_id);
        args.putSerializable("assessmentBadResult", assessmentBadResult);
        args.putInt("position",position);
        AssessmentVideoGudieFragment fragment = new AssessmentVideoGudieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_news;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Subscribe
	public void subRefreshVideoFragmentEvent(RefreshVideoFragmentEvent event){
        // The first event that matches a non-zero position starts the single load. After that,
        // every event, whatever its position, only switches the list to its empty view when the
        // adapter holds no items. For example, position 2 ignores an event for 1 and then loads on
        // an event for 2.
        if(!loaded&&position!=0&&position==event.position){
            loaded=true;
            recyclerView.startRefresh();
        }else if(loaded){
            if(adapter!=null&&adapter.getAllData().size()<=0){
                recyclerView.showEmpty();
            }
        }

    }

    @Override
    public void initEvent() {
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("record_id", record_id);
				// The ids are held as strings and parsed here. The plan's video list is cast to
				// Serializable so it can go into the bundle.
				bundle.putInt("disease_id", StringUtils.parseInt(assessmentBadResult.id));
				bundle.putInt("plan_id", StringUtils.parseInt(adapter.getItem(position).id));
				bundle.putString("project_name", assessmentBadResult.name);
				bundle.putString("time", adapter.getItem(position).title);
				bundle.putSerializable("video_list", (Serializable) adapter.getItem(position).vedios);
				toActivity(AssessmentVideoListActivity.class, bundle);
			}
		});
        recyclerView.setRefreshListener(this);
        // Only the first page starts its own load here; the other pages rely on the event handler
        // above.
        if(position==0&&!loaded){
            loaded=true;
            recyclerView.startRefresh();
        }
    }

    @Override
    public void initData() {
        record_id = getArguments().getInt("record_id", 0);
        position=getArguments().getInt("position",0);
        assessmentBadResult = (AssessmentBadResult) getArguments().getSerializable("assessmentBadResult");
        // The null checks keep one request, presenter and adapter across repeated initData calls,
        // so the request keeps the record and disease ids from the first call.
        if(request==null){
            request = new GetspineVideoPlanRequest();
            request.record_id = String.valueOf(record_id);
            request.disease_id = assessmentBadResult.id;
        }
        if(impl==null){
            impl=new GetVideoPlanPresenter(this);
        }
        if(adapter==null){
            adapter = new AssessmentVideoListAdapter(getContext());
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
    }


    @Override
    public void onRefresh() {
        // Sends the same request on every refresh; the answer returns through getVideoPlanCallback
        // or getVideoPlanError.
        impl.spineHealthCheckingDiseasePlan(request);
    }

    @Override
    public void getVideoPlanCallback(GetVideoPlanResponse response) {
        recyclerView.setRefreshing(false);
        // Code 0 replaces all items with response.data. Any other code keeps the old items and
        // shows response.msg.
        if (0==response.code) {
            adapter.clear();
            adapter.addAll(response.data);
        }else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getVideoPlanError() {
        // Only stops the refresh indicator; the list keeps whatever it showed before.
        recyclerView.setRefreshing(false);
    }

    @Subscribe
    public void subRefreshVideoPlanListEvent(RefreshVideoPlanListEvent event) {
		// Acts only when the event's disease id matches this fragment's result and data is loaded.
		// For the plan whose id equals event.plan_id and which has a video list, it adds one to
		// the completed count, stores the completion time and flags the first video with id
		// plan_vedio_id as complete. Both loops stop at the first match, and the whole list is
		// then redrawn.
		if(StringUtils.parseInt(assessmentBadResult.id) == event.disease_id && adapter!=null && adapter.getAllData().size()>0) {
			for (AssessVideoListBean bean : adapter.getAllData()) {
				if(bean.vedios!=null && StringUtils.parseInt(bean.id) == event.plan_id) {
					bean.complete_vedio_num++;
					bean.complete_time = event.complete_time;
					for (VediosListBean vediosBean : bean.vedios) {
						if(StringUtils.parseInt(vediosBean.id) == event.plan_vedio_id) {
							vediosBean.is_complete = 1;
							break;
						}
					}
					break;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}
}
