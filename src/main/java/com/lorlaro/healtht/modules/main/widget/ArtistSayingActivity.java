/*
 * Screen listing artist sayings in a paged list with pull-to-refresh and load-more; tapping an
 * item opens a detail screen with its id and redirect URL. One reused request carries the page
 * number, and the isRef flag marks whether a reply should replace the list or extend it. A collect
 * event from elsewhere updates an item's supported flag and like count in place.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.event.ArtistSayingCollectEvent;
import com.lorlaro.healtht.modules.main.adapter.ArtistSayingAdapter;
import com.lorlaro.healtht.modules.main.bean.ArtistSayingBean;
import com.lorlaro.healtht.modules.main.presenter.GetArtistSayingPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetArtistSayingView;
import com.lorlaro.healtht.modules.main.vo.GetArtistSayingRequest;
import com.lorlaro.healtht.modules.main.vo.GetArtistSayingResponse;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

/**
 * 艺术家说
 */
public class ArtistSayingActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener,
		RecyclerArrayAdapter.OnLoadMoreListener, GetArtistSayingView {

	@Bind(R.id.recyclerView)
	EasyRecyclerView recyclerView;
	ArtistSayingAdapter mAdapter;
	private GetArtistSayingPresenterImpl mPresenter;
	private GetArtistSayingRequest mRequest;
	private boolean isRef = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		super.initData();
		mAdapter = new ArtistSayingAdapter(this);

		// The first load starts here, so mRequest and mPresenter must already exist from
		// initPresenter, and mAdapter is created first because the reply fills it.
		isRef = true;
		mRequest.page = 1;
		mPresenter.getArtistSaying(mRequest);
		showProgress(getString(R.string.wait_moment));

	}

	@Override
	protected void initView() {
		super.initView();
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapterWithProgress(mAdapter);
		recyclerView.setRefreshingColorResources(R.color.colorPrimary,
				R.color.colorPrimaryDark, R.color.colorPrimaryLight,
				R.color.colorAccent);
		mAdapter.setMore(R.layout.view_more, this);
		mAdapter.setNoMore(R.layout.view_nomore);
	}

	@Override
	protected void initEvent() {
		recyclerView.setRefreshListener(this);
		mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				ArtistSayingBean item = mAdapter.getItem(position);
				Bundle bundle = new Bundle();
				bundle.putString("id", item.id);
				bundle.putString("url", item.redirect_url);
				toActivity(ArtistSayingDetailActivity.class, bundle);
			}
		});
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_artist_saying);
	}

	@Override
	public void initPresenter() {
		mRequest = new GetArtistSayingRequest();
		mPresenter = new GetArtistSayingPresenterImpl(this);

	}

	@Override
	public void onRefresh() {
		if (!NetworkUtils.isConnected(this)) {
			showToast("网络异常");
			recyclerView.setRefreshing(false);
		} else {
			isRef = true;
			mRequest.page = 1;
			mPresenter.getArtistSaying(mRequest);
		}
	}

	@Override
	public void onLoadMore() {
		if (NetUtils.isNetworkConnected(this)) {
			isRef = false;
			// The page goes up before the call, and a failed reply or error takes it back, so page
			// 3 returns to 2.
			mRequest.page = mRequest.page + 1;
			mPresenter.getArtistSaying(mRequest);
		} else {
			mAdapter.stopMore();
		}
	}

	@Override
	public void getArtistSayingCallBack(GetArtistSayingResponse response) {
		// The spinner is stopped on every reply, whether it came from a refresh or a load-more.
		recyclerView.setRefreshing(false);
		if (response.code == 0) {

			if (isRef)
				mAdapter.clear();
			// A successful reply must carry data; a null or empty list ends load-more.
			if (response.data.list != null && response.data.list.size() > 0) {
				mAdapter.addAll(response.data.list);
			} else {
				mAdapter.stopMore();
			}
		} else {
			Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
			// Only load-more failures roll the page back and stop the footer, so a failed refresh
			// keeps the current page.
			if (!isRef) {
				mRequest.page = mRequest.page - 1;
				mAdapter.stopMore();
			}
		}
		if (mAdapter.getCount() == 0) {
			recyclerView.showEmpty();
		}

	}

	@Override
	public void getArtistSayingError() {
		recyclerView.setRefreshing(false);
		if (!isRef) {
			mRequest.page = mRequest.page - 1;
			mAdapter.stopMore();
		}
		if (mAdapter.getCount() == 0) {
			recyclerView.showEmpty();
		}
	}

	@Subscribe
	public void upCollectState(ArtistSayingCollectEvent event) {
		List<ArtistSayingBean> list = mAdapter.getAllData();
		for (int i = 0; i < list.size(); i++) {
			ArtistSayingBean bean = list.get(i);
			// If the item already has this supported value, the event is a repeat, so the loop
			// stops without changing the count again.
			if (bean.id.equals(event.id)) {
				if(bean.supported.equals(event.type)){
					break;
				}
				bean.supported = event.type;
				// Other counts are parsed and adjusted by one, so "12" becomes "13" for type "1"
				// and "11" for type "0".
				if(bean.like_num.endsWith("w")||bean.like_num.endsWith("W")){
					//大于一万的数字，不做修改，
				}else{
					int likeNum = StringUtils.parseInt(bean.like_num);
					// A type other than "0" or "1" changes supported but leaves the count as it
					// is.
					switch (event.type){
					case "0":
						bean.like_num = String.valueOf(likeNum-1);
						break;
					case "1":
						bean.like_num = String.valueOf(likeNum+1);
						break;

					}
				}

			}

		}
		mAdapter.notifyDataSetChanged();
	}

}
