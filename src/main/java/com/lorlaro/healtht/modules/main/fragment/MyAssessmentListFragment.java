/*
 * Shows assessment records in a paged list with pull-to-refresh and load-more, and opens a
 * record's result screen when an item is tapped. The list presenter reports to
 * getMyAssessmentListCallback or getMyAssessmentListError, which use isRefresh and request.page to
 * choose between replacing and appending rows and to undo a failed page step. A tap stores the
 * item's id in record_id and asks the result presenter; getAssessmentResultCallBack then passes
 * that id with the returned data to AssessmentResultActivity. initData must run before initView
 * and initEvent, since both use the adapter it creates.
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
import com.lorlaro.healtht.modules.main.activity.AssessmentResultActivity;
import com.lorlaro.healtht.modules.main.adapter.MyAssessmentAdapter;
import com.lorlaro.healtht.modules.main.bean.AssessmentListBean;
import com.lorlaro.healtht.modules.main.presenter.GetAssessmentResultPresenter;
import com.lorlaro.healtht.modules.main.presenter.GetMyAssessmentListPresenter;
import com.lorlaro.healtht.modules.main.view.GetAssessmentResultView;
import com.lorlaro.healtht.modules.main.view.GetMyassessmentListView;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultRequest;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultResponse;
import com.lorlaro.healtht.modules.main.vo.GetMyAssessmentRequest;
import com.lorlaro.healtht.modules.main.vo.MyAssessmentListResponse;
import com.lorlaro.healtht.utils.StringUtils;

import java.io.Serializable;

public class MyAssessmentListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
  SwipeRefreshLayout.OnRefreshListener, GetMyassessmentListView, GetAssessmentResultView {

  @BindView(R.id.recyclerView)
  EasyRecyclerView recyclerView;

  /**
   * True while the current load started from onRefresh. The callbacks read it to decide whether to
   * clear rows and whether request.page must be stepped back.
   */
  boolean isRefresh = false;
  MyAssessmentAdapter adapter;
  GetMyAssessmentListPresenter presenter;
  GetMyAssessmentRequest request;

  GetAssessmentResultPresenter resultPresenter;
  GetAssessmentResultRequest resultRequest;
  /**
   * Id of the most recently tapped item. The result callback reads this field rather than the
   * response, so a second tap before the reply arrives changes which id is passed on.
   */
  int record_id;

  public static MyAssessmentListFragment newInstance() {
    Bundle args = new Bundle();

    MyAssessmentListFragment fragment = new MyAssessmentListFragment();
    fragment.setArguments(args);
    return fragment;
  }



  @Override
  public int getLayoutId() {
    return R.layout.activity_my_assessment;
  }

  @Override
  public void initData() {
    adapter = new MyAssessmentAdapter(getContext());
    presenter = new GetMyAssessmentListPresenter(this);
    // The same request object is reused for every page; only its page changes between calls.
    request = new GetMyAssessmentRequest();
    request.type = 1;
    resultPresenter = new GetAssessmentResultPresenter(this);
    resultRequest = new GetAssessmentResultRequest();

  }

  @Override
  public void initEvent() {
    recyclerView.setRefreshListener(this);

    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        showProgress();
        // 查看结果
        AssessmentListBean bean = adapter.getItem(position);
        record_id = StringUtils.parseInt(bean.id);
        resultRequest.record_id = record_id;

        resultPresenter.spineHealthCheckingRecordResult(resultRequest);
      }
    });
  }

  @Override
  public void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapterWithProgress(adapter);
    adapter.setMore(R.layout.view_more, this);
    adapter.setNoMore(R.layout.view_nomore);

    recyclerView.startRefresh();
  }

  @Override
  public void onRefresh() {
    isRefresh = true;
    request.page = 1;
    presenter.studentHealthShopSignList(request);
  }

  @Override
  public void onLoadMore() {
    isRefresh = false;
    // Example: after page 2 has loaded, this asks for page 3. If that fails, page steps back to 2,
    // so the next load-more asks for 3 again.
    request.page += 1;
    presenter.studentHealthShopSignList(request);
  }

  @Override
  public void getMyAssessmentListCallback(MyAssessmentListResponse response) {
    recyclerView.setRefreshing(false);
    // A successful reply with no list is treated as the end of the data: it stops the load-more
    // footer instead of adding rows.
    if(response.code == 0){
      if(response.getData() != null && response.getData().getList() != null){
        if(isRefresh){
          adapter.clear();
        }
        adapter.addAll(response.getData().getList());
      }else{
        adapter.stopMore();
      }
    }else {
      showToast(response.msg);
      // Only a failed load-more rolls the page back; a failed refresh leaves page at 1 and keeps
      // the rows already shown.
      if(!isRefresh){
        request.page -= 1;
        adapter.stopMore();
      }
    }
    // Checked after every reply, so a first load that added nothing shows the empty view.
    if(adapter.getCount() <= 0){
      recyclerView.showEmpty();
    }
  }

  @Override
  public void getMyAssessmentListError() {
    // A network failure stops the indicator; a failed load-more gives its page back and ends the footer.
    recyclerView.setRefreshing(false);
    if(!isRefresh){
      request.page -= 1;
      adapter.stopMore();
    }
  }

  @Override
  public void getAssessmentResultCallBack(GetAssessmentResultResponse response) {
    hideProgress();
    if(response.code == 0){
      // 跳到评估结果
      Bundle bundle = new Bundle();
      // disease_info is cast to Serializable so it can go into the Bundle, and result arrives as
      // text that is parsed to an int.
      bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
      bundle.putInt("result", StringUtils.parseInt(response.getData().getResult()));
      bundle.putInt("record_id", record_id);
      toActivity(AssessmentResultActivity.class, bundle);
    }else {
      showToast(response.msg);
    }
  }

  @Override
  public void getAssessmentResultError() {
    hideProgress();
    showToast(R.string.net_error);
  }
}
