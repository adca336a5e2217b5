/*
 * Lets the user pick a daily step target on a wheel, from 1000 to 30000 in steps of 1000, and
 * submit it. initView preselects the wheel from the stored target, onChanged tracks the chosen
 * index, and the confirm button sends that value through SetStepPresenterImpl. On a success code
 * the new target is broadcast as a SetStepTargetEvent and written to the login info, and the
 * screen closes.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.views.widget.OnWheelChangedListener;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.common.views.widget.adapters.ArrayWheelAdapter;
import com.lorlaro.healtht.modules.health.event.SetStepTargetEvent;
import com.lorlaro.healtht.modules.health.iview.SetStepView;
import com.lorlaro.healtht.modules.health.presenter.SetStepPresenterImpl;
import com.lorlaro.healtht.modules.health.request.StepTargetRequest;
import com.lorlaro.healtht.utils.StringUtils;

public class StepSettingActivity extends BaseActivity implements SetStepView,OnWheelChangedListener {
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.wheel_view)
    WheelView wheel_view;

    SetStepPresenterImpl setStepPresenter;
    String[] datas ;
    StepTargetRequest request;
    /**
     * Wheel index last reported by onChanged; it stays 0 until the wheel reports a change.
     */
    int curItem;

    @Override
    public void initPresenter() {
        setStepPresenter = new SetStepPresenterImpl(this);
        request = new StepTargetRequest();
    }

    @Override
    protected void initData() {
        super.initData();
        datas = new String[30];
        for(int i=0;i<30;i++){
            // Index i holds (i+1)*1000, so index 0 is "1000" and index 29 is "30000".
            datas[i] = String.valueOf(1000+i*1000);
        }
    }

    @Override
    protected void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("请稍等");
                // Parses the chosen label back into a number; setStepSuccess reuses
                // request.target.
                request.target = StringUtils.parseInt(datas[curItem]);
                setStepPresenter.setTarget(request);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting_step);
    }

    @Override
    protected void initView() {
        super.initView();
        wheel_view.setStep(true);
        wheel_view.setViewAdapter(new ArrayWheelAdapter<String>(this, R.layout.item_step_wheelview,datas));
        wheel_view.addChangingListener(this);
        int moving_target = AppContext.getInstance().getLoginInfoFromDb().getMoving_target();
        // Integer division maps a target to its wheel index: 8000 gives 8 and index 7, and 8500
        // also lands on 8000.
        int start = moving_target/1000;
        wheel_view.setCurrentItem(start -1);
    }

    @Override
    public void setStepSuccess(CallbackBaseResponse response) {
        hideProgress();
        // Code 0 is success; otherwise the server's msg is shown and the screen stays open.
        if(response.code == 0){
            showToast("设置成功");
            // The event carries request.target; StepDetailActivity's subSetStepTargetEvent takes
            // this event type to redraw its target label and arc.
            sendEvent(new SetStepTargetEvent(request.target));
            AppContext.getInstance().getLoginInfoFromDb().setMoving_target(request.target);
            // The 800 ms delay lets the success toast appear before the screen finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    StepSettingActivity.this.finish();
                }
            },800);
        }else {
            showToast(response.msg);
        }
    }

    @Override
    public void setStepError() {

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        curItem = newValue;
    }

    /**
     * Used only to post the delayed finish.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

}
