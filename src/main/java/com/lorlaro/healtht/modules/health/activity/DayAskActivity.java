/*
 * Shows the entry screen for the daily questions: the user's photo, a reward line and a start
 * button. Tapping start shows progress and asks GetStudentDailyQuestionPresenter for the day's
 * questions. A success code with data passes the question list under "data" to
 * DayAskViewPageActivity, and a failure code shows the server message. This screen stays open
 * behind that activity and finishes when a FinishStartActivityEvent arrives through Otto.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.modules.health.event.FinishStartActivityEvent;
import com.lorlaro.healtht.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.healtht.modules.health.presenter.GetStudentDailyQuestionPresenter;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.UIHelper;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

public class DayAskActivity extends BaseActivity implements StudentDailyQuestionView{

    /**
     * This fixed count is inserted into the reward line, and its length sets how far the highlight
     * span reaches.
     */
    String day_ask_condition = "1";
    String day_ask_jkd;
    GetStudentDailyQuestionPresenter getStudentDailyQuestionPresenter;



    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_start)
    ImageView iv_start;

    @BindView(R.id.circle_view)
    CircleImageView circle_view;

    @BindView(R.id.tv_day_jkd)
    TextView tv_day_jkd;

    @BindView(R.id.v_status)
    View v_status;


    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                getStudentDailyQuestionPresenter.getDayQuestion();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to "0" both when the key is absent and when it holds an empty string.
        day_ask_jkd = getIntent().getBundleExtra("bundle").getString("day_ask_jkd","0");
        if (StringUtils.isEmpty(day_ask_jkd)){
            day_ask_jkd = "0";
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_day_ask);
    }

    @Override
    public void initPresenter() {
        getStudentDailyQuestionPresenter = new GetStudentDailyQuestionPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // From API 18 the status-bar spacer is sized to the status bar height; on older versions
        // it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            ViewGroup.LayoutParams params = v_status.getLayoutParams();
            params.height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }

        UIHelper.updatePhoto(this, circle_view);

        // highlight the question count
        SpannableString spannableString = new SpannableString("每答对 " + day_ask_condition + " 题 +");
        // "每答对 " is four characters, so index 4 is the first character of the count. With "1" the
        // span covers index 4 up to 5, colouring only the number.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2a8cf8")), 4, 4 + day_ask_condition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_day_jkd.setText(spannableString);
    }


    @Override
    public void getstudentDailyQuestionCallBack(GetStudentDayAskResponse response) {
        hideProgress();
        if (response.code==0){
            // With a success code but null data, the progress is hidden and nothing else happens.
            if (response.getData()!=null){
                Bundle bundle = new Bundle();
                // The question list must be Serializable at runtime, or this cast throws
                // ClassCastException.
                bundle.putSerializable("data", (Serializable) response.getData().getData());
                toActivity(DayAskViewPageActivity.class, bundle);
            }
        }else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response) {
        hideProgress();

    }

    @Override
    public void getstudentDailyQuestionError() {

        hideProgress();
    }

    /**
     * Otto calls this when another screen posts FinishStartActivityEvent, closing the entry
     * screen.
     */
    @Subscribe
    public void subFinishStartActivityEvent(FinishStartActivityEvent event){
        finish();
    }
}
