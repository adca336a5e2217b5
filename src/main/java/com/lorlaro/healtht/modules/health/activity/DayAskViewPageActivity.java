/*
 * Runs the daily quiz, or its answer review, with one DayAskFragment per question in a ViewPager.
 * The question list and the isJiexi flag come from the launching bundle. In answer mode,
 * SelectAnswerEvent writes each choice back into the shared data list, and the submit button
 * encodes that list and sends it through UploadDayAskPresenter. A confirmation dialog guards both
 * submitting with unanswered questions and leaving mid-quiz, and the dialog's tag decides what
 * onCLickOk does. A successful upload opens DayAskResultActivity with the counts and closes this
 * screen.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.health.bean.DayAskBean;
import com.lorlaro.healtht.modules.health.event.FinishStartActivityEvent;
import com.lorlaro.healtht.modules.health.event.SelectAnswerEvent;
import com.lorlaro.healtht.modules.health.fragment.DayAskFragment;
import com.lorlaro.healtht.modules.health.iview.UploadDayaskView;
import com.lorlaro.healtht.modules.health.presenter.UploadDayAskPresenter;
import com.lorlaro.healtht.modules.health.request.UploadDayAskRequest;
import com.lorlaro.healtht.modules.health.response.UploadDayAskAnswerResponse;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

//每日一测做题或者解析
public class DayAskViewPageActivity extends BaseActivity implements UploadDayaskView, OnClickOkListener, OnClickCancleListener {
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Index i in this list is the page index given to DayAskFragment.newInstance, and it is the
     * position that SelectAnswerEvent carries back.
     */
    List<DayAskBean> data;
    BaseViewPagerFragmentAdapter mAdapter;
    UploadDayAskPresenter uploadDayAskPresenter;
    UploadDayAskRequest request;
    /**
     * Kept from the submit click until onCLickOk, so a confirmed upload sends exactly the same
     * encoding.
     */
    String resultStr;
    //    是否是解析
    boolean isJiexi = false;
    DialogFragmentWithConfirm cancleDialog;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_day_ask_viewpage);
    }

    @Override
    protected void initData() {
        super.initData();
        // Unchecked cast. The screen requires the "bundle" extra with a list under "data", because
        // setupViewPager iterates over it.
        data = (List<DayAskBean>) getIntent().getBundleExtra("bundle").getSerializable("data");
        isJiexi = getIntent().getBundleExtra("bundle").getBoolean("isJiexi", false);
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                StringBuilder allResult = new StringBuilder();
                int num = 0;
                for (DayAskBean bean : data) {
                    allResult.append(bean.id);
                    allResult.append(":");
                    allResult.append(bean.select);
                    allResult.append("|");
                    // A select value of 0 or more counts as answered. A negative value counts as
                    // unanswered but is still sent.
                    if (bean.select >= 0) {
                        num++;
                    }
                }

                // Removes the trailing "|". For example, ids 7, 8, 9 with selections 1, -1, 2 give
                // "7:1|8:-1|9:2" and num 2, so the dialog reports 1 unanswered question. An empty
                // list gives "" with num equal to the size 0, so it uploads directly.
                resultStr = allResult.length() > 0 ? allResult.deleteCharAt(allResult.length() - 1).toString() : "";
                if (num < data.size()) {
                    showCancleDialog("submit", "还有" + (data.size() - num) + "题未作答，是否继续提交？");
                } else {
                    showProgress();
                    request.result = resultStr;
                    uploadDayAskPresenter.uploadDayAsk(request);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Review mode closes at once. Answer mode only asks here, and the screen closes only when
        // onCLickOk receives "finish".
        if (isJiexi) {
            finish();
        } else {
            showCancleDialog("finish", "正在答题，是否继续退出？");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }
        if (isJiexi) {
            tv_submit.setVisibility(View.GONE);
        } else {
            tv_submit.setVisibility(View.VISIBLE);
        }
        setupViewPager(viewpage);
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int i = 0;
        for (DayAskBean bean : data) {
            // isJiexi is passed to every page so each one renders in review or answer mode.
            mAdapter.addFragment(DayAskFragment.newInstance(bean, i, isJiexi));
            i++;
        }
        viewPager.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {
        uploadDayAskPresenter = new UploadDayAskPresenter(this);
        request = new UploadDayAskRequest();
    }

    @Subscribe
    public void subSelectAnswerEvent(SelectAnswerEvent evnet) {
        // Copies the choice into the list entry at the event's position. A position outside the
        // list throws IndexOutOfBoundsException.
        data.get(evnet.position).select = evnet.dayAskBean.select;
    }

    @Override
    public void uploadDayaskCallBack(UploadDayAskAnswerResponse response) {
        hideProgress();
        if (response.code == 0) {
            // If the code is 0 but there is no data, nothing happens beyond hiding the progress
            // indicator, and the screen stays open.
            if (response.getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("correct_num", response.getData().correct_num);
                bundle.putString("error_num", response.getData().error_num);
                bundle.putString("add_jkd_num", response.getData().add_jkd_num);
                bundle.putString("student_total_jkd_num", response.getData().student_total_jkd_num);
                toActivity(DayAskResultActivity.class, bundle);
                sendEvent(new FinishStartActivityEvent());
                finish();
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void uploadDayaskError() {
        // A failure only hides the progress indicator and shows no message. The answers stay in
        // data, so the user can submit again.
        hideProgress();
    }

    private void showCancleDialog(String tag, String content) {
        // The dialog is built once and reused. Only its tag and message change per call, so both
        // prompts share the same listeners.
        if (cancleDialog == null) {
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(content);
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    @Override
    public void onClickCancle(String action) {

    }

    @Override
    public void onCLickOk(String action) {
        // The action string is compared with the tags that showCancleDialog passes: "submit" and
        // "finish".
        if ("submit".equals(action)) {
            showProgress();
            request.result = resultStr;
            uploadDayAskPresenter.uploadDayAsk(request);
        } else if ("finish".equals(action)) {
            finish();
        }
    }
}
