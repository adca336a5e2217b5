/*
 * Shows a paged list of promotional activities filtered by four integer criteria from the
 * launching intent, and opens an item's detail when it is tapped. The criteria are copied into one
 * shared request object. Its page field is reset for pull-to-refresh, incremented for load-more
 * and rolled back when a load-more fails. The isRef flag records which kind of call is pending, so
 * the shared callbacks know whether to clear the list or undo the page step. Two event-bus
 * subscriptions patch items in place or trigger a delayed full reload. initPresenter must have
 * created the request and presenters before initView fills and sends the first request.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.RefPromotionalEevnt;
import com.lorlaro.healtht.event.UpdatePromotionalStateEevnt;
import com.lorlaro.healtht.modules.main.adapter.ZoneActivityAdapter;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.modules.main.presenter.GetPromotionalDetailPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetPromotionalPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetPromotionalDetailView;
import com.lorlaro.healtht.modules.main.view.IGetPromotionalView;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailResponse;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalRequest;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class PromotionalFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetPromotionalView,
		GetPromotionalDetailView {

	@BindView(R.id.recyclerView) EasyRecyclerView recyclerView;

	ZoneActivityAdapter mAdapter;

	private GetPromotionalPresenterImpl mPresenter;

	private GetPromotionalRequest mRequest;

	/**
	 * True while the pending list call is a refresh (the first load, a pull-down or a
	 * bus-triggered reload) and false for a load-more. Both list callbacks read it to choose
	 * between clearing and stopping the spinner, or rolling back the page.
	 */
	private boolean isRef = false;

	private int mType;

	private int mLable;

	private int mState;

	private int mStage;

	private GetPromotionalDetailPresenterImpl mDetailPresenter;

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_promotional_filter_result);
	}

	@Override
	protected void initData() {
		super.initData();

		// The launching intent must carry a Bundle extra named bundle. getInt yields 0 for any
		// missing key, so an absent criterion goes out as 0.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		mType = bundle.getInt("type");
		mLable = bundle.getInt("tag_id");
		mState = bundle.getInt("state");
		mStage = bundle.getInt("stage");

		mAdapter = new ZoneActivityAdapter(this);

	}
	
	@Override
	protected void initView() {
		super.initView();

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapterWithProgress(mAdapter);
		// Reaching the load-more footer calls onLoadMore on this activity. The no-more footer
		// appears once stopMore is called.
		mAdapter.setMore(R.layout.view_more, this);
		mAdapter.setNoMore(R.layout.view_nomore);

		// The first load counts as a refresh, so its callback clears the list instead of
		// appending. The page field is not set here and keeps the request object's starting value.
		isRef = true;
		mRequest.stype = mType;
		mRequest.tag_id = mLable;
		mRequest.state = mState;
		mRequest.stage = mStage;

		mPresenter.getActivityList(mRequest);
		showProgress(getResources().getString(R.string.wait_moment));

	}
	
	@Override
	protected void initEvent() {
		recyclerView.setRefreshListener(this);
		mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override public void onItemClick(View view, int position) {
				ArtActivityBean bean = mAdapter.getItem(position);
				// Fetches the full detail by the tapped item's id. On success,
				// getPromotionalDetailCallback opens the detail screen.
				mDetailPresenter.getActivityDetail(new GetPromotionalDetailRequest(bean.id));
				showProgress(getResources().getString(R.string.wait_moment));
			}
		});
	}

	@Override
	public void initPresenter() {
		mRequest = new GetPromotionalRequest();
		mPresenter = new GetPromotionalPresenterImpl(this);
		mDetailPresenter = new GetPromotionalDetailPresenterImpl(this);
	}

	@Override
	public void onRefresh() {
		if (!NetworkUtils.isConnected(this)) {
			showToast("网络异常");
			recyclerView.setRefreshing(false);
			return;
		}
		isRef = true;
		// Restarting from page 1 with isRef true makes the success callback replace every item.
		mRequest.page = 1;
		mPresenter.getActivityList(mRequest);
	}

	@Override
	public void onLoadMore() {
		if (NetUtils.isNetworkConnected(this)) {
			isRef = false;
			// The page is advanced before the call, and a failure in either callback subtracts it
			// again. For example, page 3 becomes 4 for the request and returns to 3 on error.
			mRequest.page++;
			mPresenter.getActivityList(mRequest);
		}else{
			// An offline load-more only stops the footer and leaves the page untouched.
			mAdapter.stopMore();
		}
	}

	@Override
	public void getPromotionalCallback(GetPromotionalResponse response) {

		if (isRef) {
			recyclerView.setRefreshing(false);
		}

		// Code 0 is treated as success. A refresh drops the old items first, while a load-more
		// appends. A null or empty page ends paging through stopMore.
		if (response.code == 0) {
			List<ArtActivityBean> datas = response.data;

			if (isRef) {
				mAdapter.clear();
			}

			if (datas != null && datas.size() > 0) {
				mAdapter.addAll(datas);
			} else {
				mAdapter.stopMore();
			}

		} else {
			// A non-zero code on a refresh leaves the existing items in place. Only a failed
			// load-more rolls the page back.
			Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
			if (!isRef) {
				mRequest.page--;
				mAdapter.stopMore();
			}
		}

		// This runs after either branch, so an empty adapter shows the empty view whether the page
		// was empty or the call failed.
		if (mAdapter.getCount() == 0) {
			recyclerView.showEmpty();
		}
	}

	@Override
	public void getPromotionalError() {

		// A network-level failure gets the same rollback as a non-zero code, but shows no toast.
		if (isRef) {
			recyclerView.setRefreshing(false);
		} else {
			mRequest.page--;
			mAdapter.stopMore();
		}

		if (mAdapter.getCount() == 0) {
			recyclerView.showEmpty();
		}
	}

	@Subscribe
	public void subscribeUpdateState(UpdatePromotionalStateEevnt eevnt){
		// Every item whose id matches the event is updated with the event's state and stage,
		// unless it is dropped. The adapter is redrawn once, after the loop.
		List<ArtActivityBean> data = mAdapter.getAllData();
		if(data != null && data.size() > 0){
			for (int i = 0; i < data.size(); i++) {
				ArtActivityBean artActivityBean = data.get(i);
				if(artActivityBean.id == eevnt.id){
					// state 3: the item is dropped from the list
					if(eevnt.state == 3){
						data.remove(artActivityBean);
					}else {
						artActivityBean.state = eevnt.state;
						artActivityBean.stage = eevnt.stage;
					}
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe
	public void subscribeRef(RefPromotionalEevnt eevnt){
		// Stops any running spinner first. After 500 ms it shows the spinner again and reloads
		// from page 1 as a refresh.
		recyclerView.setRefreshing(false);
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				recyclerView.startRefresh();
				isRef = true;
				mRequest.page = 1;
				mPresenter.getActivityList(mRequest);
			}
		},500);
	}

	@Override
	public void getPromotionalDetailCallback(GetPromotionalDetailResponse response) {
		// Opens the detail screen only when code is 0 and data is present, after counting the
		// visit with the analytics counter. The data travels serialized under the key datas.
		if (response.code == 0 && response.data != null) {
			CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_detail);
			Bundle bundle = new Bundle();
			bundle.putSerializable("datas",response.data);
			toActivity(ArtActivityDetailActivity.class, bundle);
		}
	}

	@Override
	public void getPromotionalDetailError() {
	}
}
