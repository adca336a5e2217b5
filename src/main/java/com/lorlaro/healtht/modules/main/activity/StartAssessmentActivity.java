/*
 * Starts the spine health self check and opens the result of the check taken during this visit.
 * initData takes the question data passed in and stores its checking_desc in SharedPreferences. A
 * tap on start goes either to the process guide or straight to the questions, depending on a
 * stored flag. After an upload, RefreshStartAssessmentEvent supplies the record id and reveals the
 * result entry. A tap on that entry asks GetAssessmentResultPresenter for the result and opens
 * AssessmentResultActivity on success.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.event.RefreshStartAssessmentEvent;
import com.lorlaro.healtht.modules.main.presenter.GetAssessmentResultPresenter;
import com.lorlaro.healtht.modules.main.view.GetAssessmentResultView;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultRequest;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultResponse;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

/**
 * 脊柱健康自检开始页
 * 开始自检：第一次先看自检流程（AssessmentLiuChengActivity），之后直接答题；答题上传后可查看本次评估结果
 */
public class StartAssessmentActivity extends BaseActivity implements GetAssessmentResultView {
    TextView tv_check_last_result;

    /**
     * spineTeacherHealthCheckingIndex的返回：题目和自检流程说明
     */
    AssessmentTestResponse response;
    GetAssessmentResultPresenter resultPresenter;
    /**
     * Created once in initPresenter and reused for each result query. Its record_id is set only by
     * RefreshStartAssessmentEvent.
     */
    GetAssessmentResultRequest resultRequest;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_start_assessment);
    }

    @Override
    public void initPresenter() {
        resultPresenter = new GetAssessmentResultPresenter(this);
        resultRequest = new GetAssessmentResultRequest();
    }

    @Override
    protected void initData() {
        super.initData();
        response = (AssessmentTestResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        //自检流程页从这里读取说明
        if (response != null && response.getData() != null) {
            // A null description is stored as an empty string.
            SharedPreferencesUtils.setParam(this, "checking_desc", response.getData().getChecking_desc() == null ? "" : response.getData().getChecking_desc());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        //本次还没有评估记录
        tv_check_last_result.setVisibility(View.GONE);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_zijian: //开始自检
                // Without question data the start tap does nothing.
                if (response == null || response.getData() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The flag defaults to false, so the guide is shown first until the flag is stored
                // as true; this screen never sets it.
                boolean watched = (boolean) SharedPreferencesUtils.getParam(this, "WATCH_ASSESSMENT_LIUCHENG", false);
                if (!watched) { //第一次：先看自检流程
                    bundle.putBoolean("isFirstAssessment", true);
                    bundle.putSerializable("data", response);
                    toActivity(AssessmentLiuChengActivity.class, bundle);
                } else {
                    // The question list is cast to Serializable so it fits in the bundle.
                    bundle.putSerializable("data", (Serializable) response.getData().getQuestions());
                    bundle.putString("liucheng", response.getData().getChecking_desc());
                    toActivity(AssessmentJizhuViewPageActivity.class, bundle);
                }
                break;
            case R.id.tv_check_last_result: //查看上次结果
                // The progress shown here is hidden again in both presenter callbacks.
                showProgress();
                resultPresenter.spineHealthCheckingRecordResult(resultRequest);
                break;
        }
    }

    /**
     * 答题上传成功后带回本次的记录id
     */
    @Subscribe
    public void subRefreshStartAssessmentEvent(RefreshStartAssessmentEvent event) {
        resultRequest.record_id = event.record_id;
        tv_check_last_result.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAssessmentResultCallBack(GetAssessmentResultResponse response) {
        hideProgress();
        // Code 0 means success. The result string is parsed to an int, and the record id comes
        // from the request.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
            bundle.putInt("result", StringUtils.parseInt(response.getData().getResult()));
            bundle.putInt("record_id", resultRequest.record_id);
            toActivity(AssessmentResultActivity.class, bundle);
        } else {
            // Any other code shows the server's message.
            showToast(response.msg);
        }
    }

    @Override
    public void getAssessmentResultError() {
        hideProgress();
        showToast(R.string.net_error);
    }
}
