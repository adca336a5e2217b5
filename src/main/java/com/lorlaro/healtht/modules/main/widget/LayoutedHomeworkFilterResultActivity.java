/*
 * Shows a paged, pull-to-refresh list of homework that matches filter values passed in the
 * launching intent's "bundle" extra. initPresenter creates the request and presenter, initData
 * copies the filters into the request, and initView wires the list and sends the first fetch. The
 * presenter answers through getLayoutedHomeworkDataCallback or getLayoutedHomeworkDataError. The
 * isRef flag is set before each fetch and tells those callbacks what to do. For a first load or
 * pull-to-refresh they replace the list and stop the spinner; for a load-more page they append to
 * it. Tapping an item that has records opens CheckHomeworkActivity.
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
import com.lorlaro.healtht.modules.main.adapter.LayoutedHomeworkAdapter;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkDataView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class LayoutedHomeworkFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, IGetHomeworkDataView{

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Created in initData and then used by initView and initEvent, so both need initData to have
     * run first.
     */
    LayoutedHomeworkAdapter mAdapter;
    private GetHomeworkDataPresenterImpl mPresenter;
    private GetLayoutedHomeworkRequest mRequest;

    /**
     * True while the pending fetch is a first load or a refresh, false while it is a load-more
     * page.
     */
    private boolean isRef = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();
        // mRequest is only created in initPresenter, so that method must run before this one or
        // the assignments below fail on null. The keys map as written: "state" fills stage and
        // "grade" fills year.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String date = bundle.getString("date");
        int state = bundle.getInt("state");
        int type = bundle.getInt("type");
        int grade =bundle.getInt("grade");
        mAdapter = new LayoutedHomeworkAdapter(this);
        mRequest.stage=state;
        mRequest.year=grade;
        mRequest.date=date;
        mRequest.type=type;

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        isRef = true;
        // The initial fetch is treated as a refresh, so its result replaces the list contents.
        mPresenter.getLayoutedHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeworkBean bean=mAdapter.getItem(position);
                // Only items with at least one record open the check screen, passing the item id
                // and its record_over value as "state"; any other item only shows a short toast.
                if (bean.record_num>0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.id);
                    bundle.putInt("state", bean.record_over);
                    toActivity(CheckHomeworkActivity.class,bundle);
                }else {
                    Toast.makeText(LayoutedHomeworkFilterResultActivity.this,"暂无学生提交练习",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_layouted_homework_filter_result);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetLayoutedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
    }


    @Override
    public void onRefresh() {
        // The toast only informs; the request below is still sent, and a failure reaches
        // getLayoutedHomeworkDataError.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        isRef = true;
        mRequest.page = 1;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // Moves to the next page; if that fetch fails, the error callback steps it back. For
            // example, page 2 becomes 3, the fetch fails, page returns to 2, and the next scroll
            // asks for 3 again.
            mRequest.page = mRequest.page+1;
            mPresenter.getLayoutedHomeworkData(mRequest);
        }else{
            mAdapter.stopMore();
        }
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {

    }

    @Override
    public void getHomeworkDataError() {

    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<HomeworkBean> games = response.data;
            if (isRef) {
                mAdapter.clear();
            }
            // A null or empty page marks the end of the data and stops further load-more calls.
            if (games != null && games.size() > 0) {
                mAdapter.addAll(games);
            } else {
                mAdapter.stopMore();
            }

        } else {
            Toast.makeText(LayoutedHomeworkFilterResultActivity.this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // Runs after both a success and a non-zero code, so an empty adapter shows the empty view
        // in either case.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getLayoutedHomeworkDataError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            // Undoes the increment made in onLoadMore so the failed page is requested again next
            // time.
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {

    }

    @Override
    public void checkStartedHomeworkDataError() {

    }
}
