/*
 * Lists advice entries for one student in a pull-to-refresh list that loads more pages on scroll,
 * filtered by a time range picked from a bottom wheel popup. initPresenter reads student_id from
 * the "bundle" extra, requests page 1 and starts a 15-second timeout. Every request goes through
 * AdviceRequest to the presenter, which answers with getStudentAdviceCallback or
 * getStudentAdviceError. The page and isRefresh fields carry state from a request to its answer:
 * refresh and filter changes reset page to 1 and set isRefresh so the answer replaces the list,
 * while load-more increments page and appends.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.SelectPopupWindow1;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.adapter.StudentAdviceAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetStudentAdvicePresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetStudentAdviceView;
import com.lorlaro.healtht.modules.main.vo.GetStudentAdviceRequest;
import com.lorlaro.healtht.modules.main.vo.StudentAdviceResponse;

public class AdviceTijianActivity extends BaseActivity implements GetStudentAdviceView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.main)
    CoordinatorLayout parent;
    @BindView(R.id.iv_tjjianyi_time)
    ImageView iv_tjjianyi_time;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;//对应页面剩余布局
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private StudentAdviceAdapter adapter;
    private GetStudentAdvicePresenterImpl getStudentAdvicePresenter;
    private int student_id;

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Uses the adapter created in initData, so initData must run before initView.
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, so reaching the list footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new StudentAdviceAdapter(this);
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.iv_tjjianyi_time})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_tjjianyi_time:
                showSelectTime();
                break;
        }
    }

    /**
     * 选择时间段 条件筛选
     */
    private void showSelectTime() {
        selectStagePopupWindow = new SelectPopupWindow1(this);
        // The wheel opens on the last chosen index, 0 at first. Its choice is read back in the OK
        // handler under the same key given here.
        selectStagePopupWindow.addWheelView("", timeDatas, selectedStageIndexForTime);
        selectStagePopupWindow.setType("选择时间");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                //更新选择索引进度
                selectedStageIndexForTime = selectStagePopupWindow.getValues().get("");
                showProgress("请稍等");
                // The wheel index itself becomes the time filter: choosing the third entry gives
                // index 2 and timeType "2".
                timeType = String.valueOf(selectedStageIndexForTime);
                ((TextView) findViewById(R.id.tv_tjjianyi_time)).setText(timeDatas[selectedStageIndexForTime]);
                // Resetting page and setting isRefresh makes the answer replace the list instead
                // of appending to it. No timeout is posted for this request.
                page = 1;
                isRefresh = true;
                AdviceRequest(timeType, student_id, "1");
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });
    }

    private SelectPopupWindow1 selectStagePopupWindow;
    private String[] timeDatas = new String[]{"全部", "最近一个月", "最近三个月", "最近半年"};
    /**
     * 选择时间 默认全部
     */
    private int selectedStageIndexForTime = 0;
    /**
     * 选择时间 默认全部
     */
    private String timeType = "0";


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_advice_tijian);
    }

    @Override
    public void initPresenter() {
        // A missing "bundle" extra throws here; a missing "student_id" entry gives 0.
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        Log.d(TAG, "initPresenter: " + student_id);
        if (getStudentAdvicePresenter == null) {
            getStudentAdvicePresenter = new GetStudentAdvicePresenterImpl(this);
        }
        // The first request runs with isRefresh false, so its items are added to the still-empty
        // adapter rather than clearing it.
        AdviceRequest(timeType, student_id, "1");
        showProgress("请稍等");
        // Fires after 15 * 1000 ms = 15 s unless removed first. Any response, the error callback
        // or onDestroy removes it.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                showToast("请求超时，请稍后重试");
            }
        }, 15 * 1000);
    }

    /**
     * The page is sent as a string; callers pass "1" or the current page counter.
     */
    private void AdviceRequest(String timeType, int student_id, String page) {
        GetStudentAdviceRequest getAdviceRequest = new GetStudentAdviceRequest(timeType, student_id, page);
        getStudentAdvicePresenter.getStudentAdviceData(getAdviceRequest);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        AdviceRequest(timeType, student_id, String.valueOf(page));
    }

    @Override
    public void onLoadMore() {
        Log.d(TAG, "onLoadMore: ====");
        isRefresh = false;
        // The page is advanced before the request, so the first load-more asks for page 2.
        page++;
        AdviceRequest(timeType, student_id, String.valueOf(page));
    }

    /**
     * 下拉 上滑
     */
    int page = 1;//页码
    boolean isRefresh = false;//刷新

    @Override
    public void getStudentAdviceCallback(StudentAdviceResponse response) {
        Log.d(TAG, "getStudentAdviceCallback: " + timeType + "," + student_id
                + ",papapapge:" + page);
        // The refresh spinner stops for every answer, whether its code is zero or not.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            hideProgress();
            removeTimeoutCallback();
            // Only refresh and filter answers clear the list; load-more answers append to it.
            if (isRefresh) {
                adapter.clear();
            }
            // The list stays visible when the page has items or the server total is non-zero.
            if (response.getData().getInfo().size() > 0
                    || response.getData().getTotal() != 0) {
                AppContext.getInstance().isSee = 0;
                ll_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // An empty page after the first, such as page 3 once the end was reached, keeps
                // the items already loaded visible instead of showing the empty view.
                if (response.getData().getPage() > 1) {
                    ll_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            }

            // Items are appended after the visibility choice; an empty page adds nothing.
            adapter.addAll(response.getData().getInfo());
            adapter.notifyDataSetChanged();
        } else {
            // A non-zero code stops the load-more footer, hides the progress and cancels the
            // timeout; the list is left as it is.
            adapter.stopMore();
            hideProgress();
            removeTimeoutCallback();
        }

    }

    @Override
    public void getStudentAdviceError() {
        Log.e(TAG, "StudentAdviceDataError!");
        recyclerView.setRefreshing(false);
        // Stops the load-more footer so it no longer waits for this answer; the list contents are
        // left unchanged.
        adapter.stopMore();
        hideProgress();
        showToast(getString(R.string.net_error));
        removeTimeoutCallback();
    }


    /**
     * Created while the activity is being built, so the timeout runnable runs on that thread's
     * looper. Only the timeout from initPresenter is posted to it.
     */
    private Handler timeoutHandler = new Handler();

    private void removeTimeoutCallback() {
        // Passing null removes every pending callback and message on this handler, which here
        // means the timeout.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending timeout so it cannot hide the progress or show a toast after the
        // screen is gone.
        removeTimeoutCallback();
        super.onDestroy();
    }

}
