/*
 * Runs a question-by-question health assessment: the question list from the intent bundle becomes
 * one AssessmentTaskFragment per page in a ViewPager. Answers arrive as
 * SelectAssessmentAnswerEvent on the Otto bus and are written into the shared data list. The count
 * of answered items drives the progress bar and a single button that is disabled, "next" or
 * "submit". Submitting encodes every answer into one string, uploads it through
 * UploadAssessmentTestPresenter and, on success, opens AssessmentResultActivity. setupViewPager
 * returns early when data is null, so the bundle must be read before the view is set up.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.RoundTextView2;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.main.bean.AssessmentItemOptionBean;
import com.lorlaro.healtht.modules.main.bean.AssessmentTestBean;
import com.lorlaro.healtht.modules.main.event.RefreshHomeJizhuEvent;
import com.lorlaro.healtht.modules.main.event.RefreshStartAssessmentEvent;
import com.lorlaro.healtht.modules.main.event.SelectAssessmentAnswerEvent;
import com.lorlaro.healtht.modules.main.fragment.AssessmentTaskFragment;
import com.lorlaro.healtht.modules.main.presenter.UploadAssessmentTestPresenter;
import com.lorlaro.healtht.modules.main.view.UploadAssessmentView;
import com.lorlaro.healtht.modules.main.vo.UploadAssessmentRequest;
import com.lorlaro.healtht.modules.main.vo.UploadAssessmentResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.List;

/*
 * 健康测评
 * */
public class AssessmentJizhuViewPageActivity extends BaseActivity implements UploadAssessmentView, OnClickOkListener, OnClickCancleListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * 手势提示
     */

    @BindView(R.id.sdv_hint_slide_right)
    SimpleDraweeView sdv_hint_slide_right;
    /**
     * Created in initPresenter; this activity receives its callbacks through UploadAssessmentView.
     */
    UploadAssessmentTestPresenter uploadAssessmentTestPresenter;
    @BindView(R.id.v_status)
    View v_status;

    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_next)
    RoundTextView2 tv_next;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    BaseViewPagerFragmentAdapter mAdapter;


    /**
     * Questions in pager order; an item's select is negative while unanswered and holds the chosen
     * option index once answered.
     */
    List<AssessmentTestBean> data;
    String liucheng;
    String resultStr;
    /**
     * Updated only by onPageSelected; the "next" search starts from here.
     */
    int cur_position;

    /**
     * Written by onPageSelected (0 when the current page is unanswered) and by setNextStatus (1 or
     * 2); the button click reads it.
     */
    int NEXT_BTN_STATUS = 0;//0不可点击/1下一个/2提交
    /**
     * Set once in setupViewPager, so it stays 0 when no question list was passed.
     */
    int totle_num;

    /**
     * Holds the delayed jump to the result screen, so confirming exit can cancel it.
     */
    Handler handler = new Handler();

    /**
     * Built in initPresenter; only its result field is filled, just before upload.
     */
    UploadAssessmentRequest request;

    @Override
    public void onBackPressed() {
        // Back never finishes directly; finishing waits for OK on the "finish" dialog.
        showCancleDialog("finish", "正在答题，是否继续退出？");
    }

    @Override
    protected void initEvent() {

        tv_next.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (NEXT_BTN_STATUS == 0) {
                    return;
                } else if (NEXT_BTN_STATUS == 1) {//下一个
                    // Both targets start at -1 so that "nothing found" falls through the range
                    // check below.
                    int target_next_position = -1;
                    int target_pre_position = -1;
                    boolean have_next_position = false;
                    // Example with 5 questions, cur_position 3 and only question 1 unanswered:
                    // this forward pass finds nothing, so the backward pass below picks 1.
                    for (int i = 0; i < totle_num; i++) {//优先找当前位置的下一个
                        AssessmentTestBean select_item = data.get(i);
                        if (i > cur_position && select_item.select < 0) {
                            target_next_position = i;
                            have_next_position = true;
                            break;
                        }
                    }
                    if (!have_next_position) {//后面已基本答题完毕，跳到前面未做的题目
                        for (int i = 0; i < totle_num; i++) {
                            AssessmentTestBean select_item = data.get(i);
                            if (i < cur_position && select_item.select < 0) {
                                target_pre_position = i;
                                have_next_position = true;
                                break;
                            }
                        }
                        target_next_position = target_pre_position;
                    }
                    // Skips the page change when no unanswered question exists anywhere.
                    if (target_next_position >= 0 && target_next_position < totle_num)
                        viewpage.setCurrentItem(target_next_position);
                } else if (NEXT_BTN_STATUS == 2) {//提交
                    // Builds "id:select:flag" for each question, joined by "|", where flag is 2
                    // for a correct answer, 1 for a wrong one and 0 for an unanswered one; e.g. id
                    // 7 answered 2 with correct "2" gives "7:2:2".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        AssessmentTestBean select_item = data.get(i);
                        builder.append(select_item.id).append(":").append(select_item.select);
                        if (select_item.select >= 0) {
                            // The correct option index lives inside the options JSON and is
                            // compared as an int with select.
                            AssessmentItemOptionBean optionBean = CommonUtils.getGson().fromJson(select_item.options, AssessmentItemOptionBean.class);
                            if (StringUtils.parseInt(optionBean.getCorrect()) == select_item.select) {//对
                                builder.append(":").append("2");
                            } else {//错
                                builder.append(":").append("1");
                            }
                        } else {//未做
                            builder.append(":").append("0");
                        }
                        builder.append("|");
                    }
                    resultStr = builder.deleteCharAt(builder.length() - 1).toString();// 删掉最后一个|

                    // The progress indicator is hidden again by either uploadAssessmentCallback or
                    // uploadAssessmentError.
                    showProgress();
                    request.result=resultStr;
                    uploadAssessmentTestPresenter.spineHealthCheckingUpload(request);//上传答案
                }
            }
        });
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The hint gesture is shown on every page but the last. An unanswered page
                // disables the button even when other pages are answered.
                cur_position = position;
                //判断是否是最后一条数据，执行对应的逻辑
                if (position >= data.size() - 1) {
                    sdv_hint_slide_right.setVisibility(View.GONE);
                } else {
                    sdv_hint_slide_right.setVisibility(View.VISIBLE);
                }
                if (data.get(position).select < 0) {
                    NEXT_BTN_STATUS = 0;
                    tv_next.setShow_click_state(false);
                    tv_next.setBackgroungColor(Color.parseColor("#BCBCBC"));
                } else {
                    setNextStatus();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Keys match what AssessmentLiuChengActivity puts in: "data" is the question list and
        // "liucheng" is the checking description.
        liucheng = getIntent().getBundleExtra("bundle").getString("liucheng");
        data = (List<AssessmentTestBean>) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_jizhu_assessment_viewpage);
    }

    @Override
    public void initPresenter() {
        uploadAssessmentTestPresenter = new UploadAssessmentTestPresenter(this);
        request=new UploadAssessmentRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and up the spacer takes the status-bar height; below that it is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }
        setupViewPager(viewpage);
        initFingerAnimation();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The adapter is built before the null check, so mAdapter is never null even when the
        // pager gets no adapter.
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        if (data == null) return;
        int position = 0;
        for (AssessmentTestBean bean : data) {
            // The index given here is what the fragment reports back as event.position.
            mAdapter.addFragment(AssessmentTaskFragment.newInstance(bean, position++, liucheng));
        }
        viewPager.setAdapter(mAdapter);
        totle_num = data.size();
        // The bar's max is the question count, so progress maps one-to-one to answered questions.
        progress_bar.setMax(totle_num);

        tv_progress.setText("0/" + totle_num);
    }

    @Subscribe
    public void subSelectAnswerEvent(SelectAssessmentAnswerEvent event) {
        // Writes the answer into the shared list first, because setNextStatus recounts from that
        // list.
        data.get(event.position).select = event.testBean.select;
        int pos = setNextStatus();
        // E.g. 3 of 10 answered shows "3/10"; API 24 and up animates the bar.
        tv_progress.setText(pos + "/" + totle_num);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progress_bar.setProgress(pos, true);
        } else {
            progress_bar.setProgress(pos);
        }
    }

    /**
     * Enables the button, recounts answered items and picks the mode: with 10 questions, 9
     * answered gives status 1 ("下一题") and 10 answered gives status 2 ("提交"); returns the count.
     */
    private int setNextStatus() {
        tv_next.setShow_click_state(true);
        tv_next.setBackgroungColor(Color.parseColor("#2A8CF8"));
        int progress = 0;
        for (AssessmentTestBean item : data) {
            if (item.select >= 0) {
                progress++;
            }
        }
        if (progress < totle_num) {
            NEXT_BTN_STATUS = 1;
            tv_next.setText("下一题");
        } else {
            NEXT_BTN_STATUS = 2;
            tv_next.setText("提交");
        }
        return progress;
    }

    /**
     * 退出确认框
     */
    DialogFragmentWithConfirm cancleDialog;

    private void showCancleDialog(String tag, String message) {
        if (cancleDialog == null) {
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(message);
        // Only the "submit" and "finish" tags set button labels; any other tag keeps the labels
        // from the previous call.
        if (tag.equals("submit")) {
            cancleDialog.setOk("继续作答");
            cancleDialog.setCancel("放弃");
        } else if (tag.equals("finish")) {
            cancleDialog.setOk("确定");
            cancleDialog.setCancel("取消");
        }
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    @Override
    public void onCLickOk(String tag) {
        // Only the "finish" tag acts: pending delayed navigation is dropped before finishing so it
        // cannot fire afterwards.
        if (!"submit".equals(tag) && "finish".equals(tag)) {
            handler.removeCallbacksAndMessages(null);
            finish();
        }
    }

    @Override
    public void onClickCancle(String tag) {
        // Cancel on "submit" means give up and leave; cancel on "finish" does nothing here.
        if ("submit".equals(tag)) {
            finish();
        }
    }

    @Override
    public void uploadAssessmentCallback(UploadAssessmentResponse response) {
        hideProgress();
        // On code 0 with null data, only the progress indicator is hidden and the user stays on
        // the page.
        if (response.code == 0) {
            if (response.getData() != null) {
                //响应完成，跳转界面
                //刷新首页/checking记录id
                sendEvent(new RefreshStartAssessmentEvent(response.getData().getRecord_id()));
                //刷新首页显示上次检查得分
                sendEvent(new RefreshHomeJizhuEvent());
                // Carries the disease info, score and record id to AssessmentResultActivity.
                Bundle bundle = new Bundle();
                bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
                bundle.putInt("result", response.getData().getResult());
                bundle.putInt("record_id", response.getData().getRecord_id());
                // When beans were earned, the toast and balance event go out first and the jump to
                // the result screen waits 1000 ms on handler.
                if (response.getData().getAdd_jkd_num() > 0) {
                    //显示获得健康豆提示
                    showToast("完成记录健康状况，获得+" + response.getData().getAdd_jkd_num() + "健康豆");
                    //更新健康豆显示
                    UpdataJkdEvent event = new UpdataJkdEvent(response.getData().getJkd_num());
                    event.is_assessment_done = true;
                    sendEvent(event);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toActivity(AssessmentResultActivity.class, bundle);
                            finish();
                        }
                    }, 1000);
                } else {
                    toActivity(AssessmentResultActivity.class, bundle);
                    finish();
                }
            }
        } else {
            // On failure the answers stay in place, so submit can be pressed again.
            showErrorToast(response.msg);
        }
    }

    @Override
    public void uploadAssessmentError() {
        hideProgress();
    }

    public void initFingerAnimation() {
        // The cast needs animation_test_finger to have a set as its root element.
        AnimationSet myAnimationSet = (AnimationSet) AnimationUtils.loadAnimation(AssessmentJizhuViewPageActivity.this, R.anim.animation_test_finger);
        sdv_hint_slide_right.startAnimation(myAnimationSet);
    }
}
