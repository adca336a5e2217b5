/*
 * Shows one student's health examination results in a refreshable list and lets the user report an
 * abnormal item. newInstance packs the ids into arguments. initData turns those ids into a fetch
 * request and an upload request. initView sets up the list and starts a refresh. Pulling the list
 * calls onRefresh, which asks the presenter for results; they come back through
 * getHealthResultCallBack or getHealthResultError. A ShowHealthReportDialogEvent puts a category
 * on the shared upload request and opens a confirm dialog whose OK button sends that request.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.event.ShowHealthReportDialogEvent;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.health.adapter.HealthExaminationResultAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.healtht.modules.health.iview.GetHealthResultView;
import com.lorlaro.healtht.modules.health.iview.UploadHealthErrorView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthAdviceResultPresenter;
import com.lorlaro.healtht.modules.health.presenter.UploadHealthErrorPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.healtht.modules.health.request.UploadHealthErrorResquest;
import com.lorlaro.healtht.utils.DialogHelp;
import com.squareup.otto.Subscribe;

import java.util.List;

public class HealthExaminationResultFragment extends BaseFragment implements GetHealthResultView,
        SwipeRefreshLayout.OnRefreshListener,OnClickOkListener,OnClickCancleListener,UploadHealthErrorView{
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    HealthExaminationResultAdapter adapter;

    int record_id;//健康检查记录ID
    int student_id;
    GetHealthAdviseRequest request;
    GetHealthAdviceResultPresenter presenter;
    UploadHealthErrorPresenter uploadHealthErrorPresenter;
    DialogFragmentWithConfirm dialogFragmentWithConfirm;
    UploadHealthErrorResquest uploadHealthErrorResquest;

    /**
     * Arguments go into a Bundle so the ids survive fragment re-creation. initData reads them back
     * under the same keys.
     */
    public static HealthExaminationResultFragment newInstance(int type,int student_id,int record_id){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("record_id",record_id);
        bundle.putInt("student_id",student_id);
        HealthExaminationResultFragment fragment = new HealthExaminationResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_examination_result;
    }

    @Override
    public void initEvent() {
          // A pull on the list calls onRefresh below, which reloads the results.
          recyclerview.setRefreshListener(this);
    }

    @Override
    public void initData() {
        uploadHealthErrorPresenter = new UploadHealthErrorPresenter(this);
        uploadHealthErrorResquest = new UploadHealthErrorResquest();
        // Relies on the arguments set by newInstance. Both requests carry the same record_id, and
        // only the fetch request also gets student_id.
        record_id = getArguments().getInt("record_id");
        student_id = getArguments().getInt("student_id");
        uploadHealthErrorResquest.record_id  =record_id;
        presenter = new GetHealthAdviceResultPresenter(this);
        request = new GetHealthAdviseRequest();
        request.record_id  =record_id;
        request.student_id = student_id;
        adapter = new HealthExaminationResultAdapter(getContext());
    }

    @Override
    public void initView() {
           recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
           recyclerview.setItemAnimator(new DefaultItemAnimator());
           // The adapter is created in initData, so initData must run before this method or a null
           // adapter is attached.
           recyclerview.setAdapterWithProgress(adapter);
           // Requests a refresh as soon as the list is set up.
           recyclerview.startRefresh();
    }


    @Override
    public void getHealthResultCallBack(List<HealthExaminationResultBean> data, int code, String msg) {
          // The refresh indicator is stopped before the code is checked, so it stops for success,
          // an empty list and a server error alike.
          recyclerview.setRefreshing(false);
          if(code==0){
              // A non-empty list replaces the shown rows by clearing the adapter and then calling
              // addAll; for example, 3 results give exactly 3 rows. An empty list shows the empty
              // view instead.
              if(data.size()>0){
                  adapter.clear();
                  adapter.addAll(data);
              }else{
                  recyclerview.showEmpty();
              }
          }else{
              showErrorToast(msg);
          }
    }

    @Override
    public void getHealthResultError() {
          // On this failure path only the refresh indicator stops; no message is shown.
          recyclerview.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
           presenter.getHealthInfo(request);
    }

    /**
     * 该Fragment接收到弹出异常提示框的事件
     */
    @Subscribe
    public void subShowHealthReportDialogEvent(ShowHealthReportDialogEvent event) {
        // Each event overwrites cate_id on the single shared upload request, so OK sends the
        // category of the most recent event.
        uploadHealthErrorResquest.cate_id  = event.cate_id;
        // The dialog is built once and reused. This fragment is both its OK and its cancel
        // listener, and the reportError tag routes clicks to the cases below. setCancelable(false)
        // leaves the two buttons as the only way to close it.
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = DialogHelp.newInstance("是否报告此异常", "确定", "取消", this, this, "reportError");
            dialogFragmentWithConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, getFragmentManager(), "reportError");

    }

    @Override
    public void onCLickOk(String tag) {
        switch (tag){
            case "reportError":
                // The progress indicator shown here is hidden again by both
                // uploadHealthErrorCallBack and uploadHealthError.
                showProgress("请稍等");
                uploadHealthErrorPresenter.uploadHealthError(uploadHealthErrorResquest);
                break;
        }

    }

    @Override
    public void onClickCancle(String tag) {
        switch (tag){
            // Cancelling does nothing, and cate_id stays on the request until the next event
            // replaces it.
            case "reportError":
                break;
        }
    }

    @Override
    public void uploadHealthErrorCallBack(CallbackBaseResponse data) {
         hideProgress();
         // Code 0 means the report was accepted; any other code shows the server's message.
         if(data.code==0){
             showToast("提交成功");
         }else{
             showToast(data.msg);
         }
    }

    @Override
    public void uploadHealthError() {
           // On failure the progress indicator is hidden without a message.
           hideProgress();
    }
}
