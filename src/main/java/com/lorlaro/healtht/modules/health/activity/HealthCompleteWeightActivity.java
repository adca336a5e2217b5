/*
 * Collects sex, height, weight and birth date and submits them as a "tizhong" health-trace request
 * through HealthTraceSubmitImpl. The sex highlight and birth date are first filled from the stored
 * login info. The date can then be replaced through a year/month/day popup, whose positions index
 * the yDatas and month-name arrays. Pressing done checks that both numbers are present, fills the
 * shared request and submits it. The presenter reports back through healthTraceSubmitCallBack or
 * healthTraceSubmit. On success, after 800 ms, the screen either opens the weight chart or posts
 * UpdateHeightWeightEvent, depending on the is_reset extra.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.modules.health.event.RefreshTraceEvent;
import com.lorlaro.healtht.modules.health.event.UpdateHeightWeightEvent;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.presenter.HealthTraceSubmitImpl;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.utils.DecimalDigitsInputFilter;
import com.lorlaro.healtht.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HealthCompleteWeightActivity extends BaseActivity implements HealthTraceSubmitView {
    /**
     * Sex code sent to the server: "1" for boy, "2" for girl. It keeps the default "1" when the
     * stored login has no sex, but then neither option is highlighted until the user taps one.
     */
    private String sex = "1";

    @BindView(R.id.v_blue_bg_boy)
    View v_blue_bg_boy;
    @BindView(R.id.iv_check_boy)
    ImageView iv_check_boy;
    @BindView(R.id.tv_goy)
    TextView tv_goy;
    @BindView(R.id.v_blue_bg_girl)
    View v_blue_bg_girl;
    @BindView(R.id.iv_check_girl)
    ImageView iv_check_girl;
    @BindView(R.id.tv_girl)
    TextView tv_girl;
    @BindView(R.id.main)
    View parent;
    @BindView(R.id.tv_height)
    EditText tv_height;
    @BindView(R.id.tv_weight)
    EditText tv_weight;
    @BindView(R.id.tv_date)
    TextView tv_date;
    private String sTime;
    /**
     * Read from the intent, defaulting to 0. It decides what happens after a successful submit: 0
     * opens the weight chart, anything else posts UpdateHeightWeightEvent.
     */
    private int is_reset;

    /**
     * Sixty year labels. Index 0 is the current year and index i is the current year minus i, so
     * index 59 is 59 years back.
     */
    private String[] yDatas = new String[60];
    private String[] mSDatas;
    /**
     * Popup positions, all zero-based: sYear indexes yDatas (0 = current year), sMonth indexes
     * mSDatas and sDay is day-of-month minus one.
     */
    private int sYear = 0;
    private int sMonth = 0;
    private int sDay = 0;
    Handler handler = new Handler();
    SelectPopupWindow attenConditionSelect;

    HealthTraceSubmitImpl submit;
    HealthTraceSubmitRequest request;

    @Override
    protected void initData() {
        super.initData();
        is_reset = getIntent().getIntExtra("is_reset",0);
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        yDatas[0]= String.valueOf(mYear);
        for (int i = 1; i < 60; i++) {
            yDatas[i] = String.valueOf(mYear - i);
        }
        mSDatas = getResources().getStringArray(R.array.full_month);

        // Calendar.MONTH is already zero-based, so it can index the month-name array directly. The
        // day is shifted down by one to match the popup's zero-based days, so the 15th becomes 14.
        sMonth = ca.get(Calendar.MONTH);
        sDay = ca.get(Calendar.DATE)-1;
    }

    @Override
    protected void initEvent() {
        // setFilters replaces any filters the layout gave these fields, leaving only the decimal
        // filter.
        tv_height.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        tv_weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});

        // The cursor stays hidden until the first touch. The listener returns false so the
        // EditText still handles that touch itself (focus, keyboard).
        tv_weight.setCursorVisible(false);//隐藏光标
        tv_weight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tv_weight.setCursorVisible(true);// 再次点击显示光标
                        break;
                }
                return false;
            }
        });

        tv_height.setCursorVisible(false);//隐藏光标
        tv_height.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tv_height.setCursorVisible(true);// 再次点击显示光标
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_complete_weight);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its view, so results come back through
        // healthTraceSubmitCallBack or healthTraceSubmit.
        submit = new HealthTraceSubmitImpl(this);
        // One request object is reused for every submit. Its do_type is fixed here, and the other
        // fields are overwritten on each press of done.
        request = new HealthTraceSubmitRequest();
        request.do_type = "tizhong";
    }

    @Override
    protected void initView() {
        super.initView();
        // A stored sex of "0" is treated as "1" (boy). Any other value that does not parse to 1,
        // such as "2", highlights girl.
        if(!StringUtils.isEmpty(AppContext.getInstance().getLoginInfoFromDb().getSex())){
            sex  = AppContext.getInstance().getLoginInfoFromDb().getSex();
            if(StringUtils.parseInt(sex) == 0){
                sex="1";
            }
            if (StringUtils.parseInt(sex) == 1) {
                setBoy();
            } else {
                setGirl();
            }
        }
        if(StringUtils.isEmpty(AppContext.getInstance().getLoginInfoFromDb().getBirth())){
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            tv_date.setText(format.format(date));
        }else{
            // The stored birth value is taken as seconds since the epoch, hence the ×1000 for
            // Date's milliseconds. When it is empty, today's date is shown instead.
            Date date = new Date(StringUtils.parseLong(AppContext.getInstance().getLoginInfoFromDb().getBirth()) * 1000);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            tv_date.setText(format.format(date));
        }

    }

    /**
     * One handler serves all five views; the generated binding routes their debounced clicks here.
     */
    @OnClick({R.id.fl_boy, R.id.fl_girl, R.id.tv_cancle, R.id.tv_done,R.id.tv_date})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.fl_boy:
                sex = "1";
                setBoy();
                break;
            case R.id.fl_girl:
                sex = "2";
                setGirl();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_date:
                showDatePop();
                break;
            case R.id.tv_done:
                // Only emptiness is checked. The raw text, whatever the input filter allowed, goes
                // into the request as is.
                if (StringUtils.isEmpty(tv_height.getText().toString())) {
                    showErrorToast("请输入身高");
                    return;
                }
                if (StringUtils.isEmpty(tv_weight.getText().toString())) {
                    showErrorToast("请输入体重");
                    return;
                }
                showProgress();
                request.sex = sex;
                request.height = tv_height.getText().toString();
                request.weight = tv_weight.getText().toString();
                // Birth is sent as the displayed yyyy-MM-dd text, whether it was prefilled or
                // built by setTime.
                request.birth = tv_date.getText().toString();
                submit.healthTraceSubmit(request);
                break;
        }
    }


    private void setGirl() {
        v_blue_bg_girl.setVisibility(View.VISIBLE);
        iv_check_girl.setVisibility(View.VISIBLE);
        tv_girl.setTextColor(Color.parseColor("#333333"));
        v_blue_bg_boy.setVisibility(View.INVISIBLE);
        iv_check_boy.setVisibility(View.INVISIBLE);
        tv_goy.setTextColor(Color.parseColor("#90333333"));
    }

    private void setBoy(){
        v_blue_bg_boy.setVisibility(View.VISIBLE);
        iv_check_boy.setVisibility(View.VISIBLE);
        tv_goy.setTextColor(Color.parseColor("#333333"));
        v_blue_bg_girl.setVisibility(View.INVISIBLE);
        iv_check_girl.setVisibility(View.INVISIBLE);
        tv_girl.setTextColor(Color.parseColor("#90333333"));
    }

    private void showDatePop() {
        // A second tap while the popup is open does nothing. Otherwise a fresh popup is built,
        // opened at the last chosen year/month/day positions.
        if (attenConditionSelect != null && attenConditionSelect.isShowing())
            return;
        attenConditionSelect = new SelectPopupWindow(this);
        attenConditionSelect.setType("选择时间");
        attenConditionSelect.addYMDBySemester(this, yDatas, mSDatas,sYear , sMonth, sDay);

        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
                // These locals shadow the fields. The values map, keyed by the year, month and day
                // labels, holds zero-based positions, which setTime stores back into the fields.
                int sYear = (int) attenConditionSelect.getValues().get("年");
                int sMonth = (int) attenConditionSelect.getValues().get("月");
                int sDay = (int) attenConditionSelect.getValues().get("日");
                setTime(sYear, sMonth, sDay);
            }
        });
        attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
            }
        });
        //弹框消失，背景恢复
        attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Window alpha goes back to fully opaque whenever the popup closes, whether by OK,
                // cancel or any other dismissal.
                setBackgroundAlpha(1f);
            }
        });
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setTime(int sYear, int sMonth, int sDay){
        // The zero-based day index becomes a padded day number: index 4 gives "5", then "05";
        // index 20 gives "21".
        String newD = String.valueOf(sDay + 1);
        int nL = newD.length();
        if(nL == 1){
            newD = "0"+newD;
        }
        // The month names are refreshed from the popup before indexing, so sMonth picks from the
        // popup's current month list. With year index 2, month index 0 and day index 4, the text
        // is yDatas[2] + "-" + mSDatas[0] + "-05".
        mSDatas = attenConditionSelect.getNewMData();
        String mTime = yDatas[sYear]+"-"+mSDatas[sMonth]+"-"+newD;
        this.sYear = sYear;
        this.sMonth = sMonth;
        this.sDay = sDay;
        sTime = mTime;
        tv_date.setText(mTime);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * param bgAlpha
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alpha applies to the whole window, from 0.0 (transparent) to 1.0 (opaque).
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public void healthTraceSubmitCallBack(GetJkdNumResponse response) {
        hideProgress();
        // Code 0 means success. Any other code only shows the server's msg and leaves the screen
        // open.
        if(response.code == 0){
            // When beans were awarded, UpdataJkdEvent carries the new total jkd_num and is marked
            // as coming from a finished health trace.
            if(response.getData().add_jkd_num > 0){
                showToast("完成记录健康状况，获得+" + response.getData().add_jkd_num + "健康豆");
                UpdataJkdEvent jkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                jkdEvent.is_health_trace_done = true;
                sendEvent(jkdEvent);
            }else {
                showToast("提交成功");
            }

            // Posted on every success, whether or not beans were awarded.
            sendEvent(new RefreshTraceEvent());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The request's height and weight are read when the delayed task runs. Either
                    // way the activity finishes, but only the is_reset == 0 path starts the chart
                    // screen.
                    if(is_reset == 0){
                        Intent intentTen = new Intent(HealthCompleteWeightActivity.this, HealthWeightChartActivity.class);
                        intentTen.putExtra("fromWanshan",true);
                        intentTen.putExtra("height", request.height);
                        intentTen.putExtra("weight", request.weight);
                        startActivity(intentTen);
                        finish();
                    }else {
                        sendEvent(new UpdateHeightWeightEvent(request.height, request.weight));
                        finish();
                    }
                }
            }, 800);
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void healthTraceSubmit() {
        // Failure path of the presenter: it clears the progress shown by the done click and shows
        // a network-error toast.
        hideProgress();
        showToast("网络异常");
    }
}
