/*
 * Screen listing art activities in a paged, pull-to-refresh list, with a filter button and a
 * create button. Three presenters drive it: the list presenter fills the adapter through
 * getPromotionalCallback, the detail presenter opens a detail screen for a tapped item, and the
 * label presenter checks grade labels before the create screen opens. Refresh, load-more and both
 * event-bus subscriptions reuse one request object, whose page field and the isRef flag together
 * decide whether a reply replaces or extends the list and how a failure rolls the page back.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.event.RefPromotionalEevnt;
import com.lorlaro.healtht.event.UpdatePromotionalStateEevnt;
import com.lorlaro.healtht.modules.main.adapter.ZoneActivityAdapter;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.modules.main.presenter.GetLabelPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetPromotionalDetailPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetPromotionalPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetPromotionalDetailView;
import com.lorlaro.healtht.modules.main.view.IGetLabelView;
import com.lorlaro.healtht.modules.main.view.IGetPromotionalView;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailResponse;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalRequest;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalResponse;
import com.lorlaro.healtht.modules.main.vo.GrowAllLabelResponse;
import com.lorlaro.healtht.modules.main.vo.GrowLabelRequest;
import com.lorlaro.healtht.modules.main.vo.GrowLabelResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.io.Serializable;
import java.util.List;

public class ArtActActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		RecyclerArrayAdapter.OnLoadMoreListener, IGetPromotionalView,
		GetPromotionalDetailView, IGetLabelView {

	@Bind(R.id.recyclerView)
	EasyRecyclerView recyclerView;
	/**
	 * Must exist before initView runs, since initView attaches it to the list and sets its
	 * footers.
	 */
	ZoneActivityAdapter mAdapter;
	private GetPromotionalPresenterImpl mPresenter;
	private GetPromotionalDetailPresenterImpl mDetailPresenter;
	private GetLabelPresenterImpl mLabelPresenter;
	/**
	 * The one request reused by every list call; this class only ever changes its page field.
	 */
	private GetPromotionalRequest mRequest;
	/**
	 * True when the pending list request is a first load or refresh, so its reply clears the
	 * adapter; false for load-more, whose failure must undo the page increment.
	 */
	private boolean isRef = false;

	@Bind(R.id.img_filter)
	ImageView img_filter;
	@Bind(R.id.tv_creat_act)
	TextView tv_creat_act;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		super.initData();
		mAdapter = new ZoneActivityAdapter(this);
	}

	@Override
	protected void initView() {
		super.initView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapterWithProgress(mAdapter);
		mAdapter.setMore(R.layout.view_more, this);
		mAdapter.setNoMore(R.layout.view_nomore);

		// The first load counts as a refresh so its reply clears the adapter; mPresenter and
		// mRequest must already be built by initPresenter here, and page keeps whatever the new
		// request starts with.
		isRef = true;
		mPresenter.getActivityList(mRequest);
		showProgress(getResources().getString(R.string.wait_moment));

	}

	@Override
	protected void initEvent() {
		recyclerView.setRefreshListener(this);
		mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				ArtActivityBean item = mAdapter.getItem(position);
				// The detail is fetched first; the detail screen opens only from
				// getPromotionalDetailCallback once the fetch succeeds.
				mDetailPresenter.getActivityDetail(new GetPromotionalDetailRequest(
						item.id));
				showProgress(getResources().getString(R.string.wait_moment));
			}
		});
		img_filter.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				CommonUtils.getCountByUmeng(ArtActActivity.this,
						UMengType.GOTO_Art_filter);
				toActivity(PromotionalFilterActivity.class);

			}
		});

		tv_creat_act.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				// Labels are loaded first, and getAllLabelCallBack decides whether the create
				// screen opens.
				mLabelPresenter.getAllLable(new GrowLabelRequest(0));
				showProgress(getResources().getString(R.string.wait_moment));
			}
		});
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_art_act);
	}

	@Override
	public void initPresenter() {
		mRequest = new GetPromotionalRequest();
		mPresenter = new GetPromotionalPresenterImpl(this);
		mDetailPresenter = new GetPromotionalDetailPresenterImpl(this);
		mLabelPresenter = new GetLabelPresenterImpl(this);

	}

	@Override
	public void onRefresh() {
		// With no connection the spinner is stopped at once, since no callback will come to stop
		// it.
		if (!NetworkUtils.isConnected(this)) {
			showToast("网络异常");
			recyclerView.setRefreshing(false);
		} else {
			isRef = true;
			mRequest.page = 1;
			mPresenter.getActivityList(mRequest);
		}
	}

	@Override
	public void onLoadMore() {
		if (NetUtils.isNetworkConnected(this)) {
			isRef = false;
			// The page goes up before the call and the callbacks take it back on failure, so page
			// 2 becomes 3 here and returns to 2 if the load fails.
			mRequest.page = mRequest.page + 1;
			mPresenter.getActivityList(mRequest);
		} else {
			mAdapter.stopMore();
		}
	}

	@Override
	public void getPromotionalCallback(GetPromotionalResponse response) {
		// Only a refresh shows the swipe spinner, so only then is it stopped.
		if (isRef) {
			recyclerView.setRefreshing(false);
		}
		if (response.code == 0) {
			List<ArtActivityBean> list = response.data;
			// A refresh replaces the list; load-more appends to it.
			if (isRef)
				mAdapter.clear();
			if (list != null && list.size() > 0) {
				mAdapter.addAll(list);
			} else {
				// An empty page means there is nothing further, so load-more is stopped.
				mAdapter.stopMore();
			}

		} else {
			// A failed load-more undoes the increment from onLoadMore, so the same page is asked
			// for next time.
			if (!isRef)
				mRequest.page = mRequest.page - 1;
			Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
		}
		// Runs after both outcomes, so an empty adapter shows the empty view whether the reply
		// failed or simply returned nothing.
		if (mAdapter.getCount() == 0) {
			recyclerView.showEmpty();
		}
	}

	@Override
	public void getPromotionalError() {
		if (isRef) {
			recyclerView.setRefreshing(false);
		} else {
			// A failed load-more steps back to the last page that loaded.
			mRequest.page = mRequest.page - 1;
		}
		if (mAdapter.getCount() == 0) {
			recyclerView.showEmpty();
		}
	}

	@Subscribe
	public void subscribeUpdateState(UpdatePromotionalStateEevnt event) {
		List<ArtActivityBean> list = mAdapter.getAllData();
		if(list != null && list.size()>0){
			for (int i = 0; i < list.size(); i++) {
				ArtActivityBean bean = list.get(i);
				if (bean.id == event.id) {
					// State 3 drops the item from the list getAllData returned; any other state
					// updates state and stage in place, and notifyDataSetChanged then redraws the
					// list.
					if (event.state == 3) {
						list.remove(bean);
					} else {
						bean.state = event.state;
						bean.stage = event.stage;
					}
				}

			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe
	public void subscribeRef(RefPromotionalEevnt event) {
		// Stops any spinner now, then after 500 ms starts a visible refresh and reloads from page
		// 1, clearing the list when the reply comes.
		recyclerView.setRefreshing(false);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				recyclerView.startRefresh();
				isRef = true;
				mRequest.page = 1;
				mPresenter.getActivityList(mRequest);

			}
		}, 500);

	}

	@Override
	public void getPromotionalDetailCallback(
			GetPromotionalDetailResponse response) {
		// Only a successful reply with data opens the detail screen, passing that data as a
		// Serializable under "datas"; any other reply, and getPromotionalDetailError, does nothing
		// further.
		if (response.code == 0
				&& response.data != null) {

			CommonUtils.getCountByUmeng(this,
					UMengType.GOTO_Art_detail);
			Bundle bundle = new Bundle();
			bundle.putSerializable("datas", response.data);
			toActivity(ArtActivityDetailActivity.class, bundle);
		}
	}

	@Override
	public void getPromotionalDetailError() {

	}

	@Override
	public void getLabelCallBack(GrowLabelResponse response) {

	}

	@Override
	public void getLabelError() {

	}

	@Override
	public void getAllLabelCallBack(GrowAllLabelResponse response) {
		if (response.code == 0) {
			if (response.data != null && response.data.size() > 0) {
				// When the lists under keys "1" and "2" are both empty, a toast says the grade
				// indicators are not configured; otherwise the whole map goes to the create screen
				// under "lable". A successful reply with a null or empty map does nothing.
				if (response.data.get("1").size() == 0
						&& response.data.get("2").size() == 0) {
					Toast.makeText(this, "年级指标未配置", Toast.LENGTH_SHORT).show();
				} else {
					CommonUtils.getCountByUmeng(ArtActActivity.this,
							UMengType.GOTO_Art_creat);
					Bundle bundle = new Bundle();
					bundle.putSerializable("lable", (Serializable) response.data);
					toActivity(PromotionalActivity.class, bundle);
				}
			}
		} else {
			Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
		}
	}
}
