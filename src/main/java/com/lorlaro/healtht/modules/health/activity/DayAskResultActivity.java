/*
 * Shows the result of a daily quiz after it is submitted and lets the student open the answer
 * review. initData reads the counts passed in by the answering screen. initView replaces empty
 * counts with "0" and builds a colored summary line. The start button asks
 * GetStudentDailyQuestionResultPresenter for the analysis. The presenter answers through
 * getDayAskResultCallBack or getDayAskResultError; both hide the progress indicator, and a
 * successful reply opens DayAskViewPageActivity in review mode.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.modules.health.iview.GetDayAskResultView;
import com.lorlaro.healtht.modules.health.presenter.GetStudentDailyQuestionResultPresenter;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskResultResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.UIHelper;

import java.io.Serializable;

//每日一测结果
public class DayAskResultActivity extends BaseActivity implements GetDayAskResultView {

    @BindView(R.id.ll_start)
    LinearLayout ll_start;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.circle_view)
    CircleImageView circle_view;
    /**
     * Must be created in initPresenter before the start button is tapped, or the click handler
     * throws NullPointerException.
     */
    GetStudentDailyQuestionResultPresenter resultPresenter;
    /**
     * The counts are kept as the strings received. getString substitutes "0" only when a key is
     * missing or null, so initView also replaces empty strings.
     */
    String correct_num;
    String error_num;
    String add_jkd_num;
    String student_total_jkd_num;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_day_ask_result);
    }

    @Override
    protected void initData() {
        super.initData();
        // getBundleExtra returns null when the caller sent no "bundle" extra, so this screen
        // requires one or the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        correct_num = bundle.getString("correct_num","0");
        error_num = bundle.getString("error_num","0");
        add_jkd_num = bundle.getString("add_jkd_num","0");
        student_total_jkd_num = bundle.getString("student_total_jkd_num","0");

    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The progress indicator stays up until one of the two presenter callbacks calls
                // hideProgress.
                showProgress();
                resultPresenter.studentDailyQuestionAnalysis();
            }
        });
    }

    @Override
    public void initPresenter() {
        resultPresenter = new GetStudentDailyQuestionResultPresenter(this);
    }
    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }
        UIHelper.updatePhoto(this, circle_view);
        // Empty counts become "0" so the summary shows a number instead of a blank gap.
        if (StringUtils.isEmpty(correct_num)){
            correct_num = "0";
        }

        if (StringUtils.isEmpty(error_num)){
            error_num = "0";
        }

        if (StringUtils.isEmpty(add_jkd_num)){
            add_jkd_num = "0";
        }
        // Reads "this time X correct, Y wrong". The text before correct_num is 5 characters (four
        // characters and a space), and the gap before error_num adds 6 more, which gives the
        // offsets below.
        String text = "本次答对 "+correct_num+" 题，答错 "+error_num+" 题";


        SpannableString spannableString = new SpannableString(text);
        // For example, correct_num "3" and error_num "12" give "本次答对 3 题，答错 12 题". This span
        // colors indexes 5 to 6 (the "3"), and the next one colors 12 to 14 (the "12"), since 11 +
        // 1 = 12. Any change to the template text must update these offsets.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BCAB5")), 5,
                5 + correct_num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6474")), 11+correct_num.length(),
                11+correct_num.length()+error_num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_result.setText(spannableString);
    }

    @Override
    public void getDayAskResultCallBack(GetStudentDayAskResultResponse response) {
        hideProgress();
        // Code 0 means success; any other code shows the server's message. The review opens with
        // isJiexi true, which hides the submit button there and lets back close it without a
        // prompt.
        if (response.code ==0){
            Bundle bundle = new Bundle();
            bundle.putBoolean("isJiexi",true);
            // The cast only works if the response data is Serializable at runtime.
            // DayAskViewPageActivity reads it back as a List<DayAskBean>.
            bundle.putSerializable("data",(Serializable)response.data);
            toActivity(DayAskViewPageActivity.class,bundle);
        }else {
            showErrorToast(response.msg);

        }
    }

    @Override
    public void getDayAskResultError() {
        hideProgress();
        // Any failure the presenter reports shows the same fixed "network error" message.
        showErrorToast("网络异常");
    }
}
