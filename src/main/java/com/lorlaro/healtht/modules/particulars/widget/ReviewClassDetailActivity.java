/*
 * Shows per-class statistics for either self-test or review mode, with a wheel popup for choosing
 * the time period. initData reads fromType from the intent's "bundle" extra, builds the adapter,
 * presenter and request, and starts the first fetch. initView uses fromType and the adapter that
 * initData creates, so initData must run before it. All fetches reuse one ReviewClassRequest, so
 * pull-to-refresh repeats the last chosen time_type. Replies come back through getClassList or
 * getClassListError, and tapping a class opens ReviewStudentDetailActivity for that room.
 */
package com.lorlaro.healtht.modules.particulars.widget;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.particulars.adapter.ReviewClassAdapter;
import com.lorlaro.healtht.modules.particulars.persenter.ReviewClassPersenterImp;
import com.lorlaro.healtht.modules.particulars.view.ReviewClassView;
import com.lorlaro.healtht.modules.particulars.vo.ReviewClassRequest;
import com.lorlaro.healtht.modules.particulars.vo.ReviewClassResponse;
import com.lorlaro.healtht.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewClassDetailActivity extends BaseActivity implements ReviewClassView {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.rl_date)
    RelativeLayout rl_date;
    @Bind(R.id.tv_date)
    TextView tv_date;


    /**
     * Read from the intent in initData, compared against SELF_STUDY, and sent as request.type.
     */
    int fromType;//1 自测 2 复习
    /**
     * Holds the same rows as the adapter; both are cleared and refilled together on each
     * successful reply.
     */
    List<ReviewClassResponse.DataBean> reviewBeanList;
    ReviewClassAdapter reviewClassAdapter;
    /**
     * Reused only while it is showing; showDatePop builds a new popup whenever none exists or the
     * last one has closed.
     */
    SelectPopupWindow attenConditionSelect;

    /**
     * Created once in initData and changed in place, so a refresh or a date pick sends the current
     * time_type.
     */
    private ReviewClassRequest request;
    private ReviewClassPersenterImp persenterImp;
    /**
     * Labels from R.array.exam_date; the wheel's selected index is used both as request.time_type
     * and as the index into this array for tv_date.
     */
    private String[] dateDatas;


    final int SELF_STUDY = 1;
    final int REVIEW_STUDY = 2;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_review_class_detail);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();

        // Only self-test mode changes the labels; any other fromType keeps the texts from the
        // layout.
        if (fromType == SELF_STUDY) {
            toolbar_title.setText("学生自测");
            tv_title.setText("自学模测分析");
            tv_3.setText("自测次数");

        }

        //显示数据
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Depends on initData having already created reviewClassAdapter.
        recyclerView.setAdapterWithProgress(reviewClassAdapter);


    }

    @Override
    protected void initData() {
        super.initData();
        // getBundleExtra returns null when the "bundle" extra is missing, which makes this call
        // throw; a missing fromType key gives 0, which matches neither mode constant.
        fromType = getIntent().getBundleExtra("bundle").getInt("fromType");

        dateDatas = getResources().getStringArray(R.array.exam_date);
        reviewBeanList = new ArrayList<>();
        reviewClassAdapter = new ReviewClassAdapter(this);
        persenterImp = new ReviewClassPersenterImp(this);
        request = new ReviewClassRequest();
        request.type = fromType;
        // Index 0, the first entry of dateDatas, is used until the user picks another period.
        request.time_type = 0;
        showProgress(getResources().getString(R.string.wait_moment));
        persenterImp.getReviewClass(request);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // No progress dialog here; the list shows its own refresh indicator, and both
                // reply handlers turn it off.
                persenterImp.getReviewClass(request);
            }
        });

        reviewClassAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps that ClickUtil rejects as too fast are ignored.
                if (ClickUtil.isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType", fromType); //界面类型
                    // The room id travels as a String, exactly as getRoom_id returns it.
                    bundle.putString("room_id", reviewClassAdapter.getItem(position).getRoom_id());
                    bundle.putString("room_name", reviewClassAdapter.getItem(position).getGrade());
                    toActivity(ReviewStudentDetailActivity.class, bundle);
                }
            }
        });

        //选择时间
        rl_date.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDatePop();
            }
        });


    }

    private void showDatePop() {
        // A new popup is built only when none is showing, so tapping again while it is open does
        // nothing.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // selectedDate stays -2 until the first pick, so the wheel opens at index 0 the first
            // time and at the last chosen index after that.
            attenConditionSelect.addWheelView("时间", dateDatas, false, selectedDate == -2 ? 0 : selectedDate);
            attenConditionSelect.setType("选择时间");
            // 显示窗口
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // The value is read under the same "时间" label that was passed to addWheelView;
                    // for example, picking the third entry gives 2, which sets time_type to 2 and
                    // shows dateDatas[2].
                    int dateIndex = (int) attenConditionSelect.getValues().get("时间");
                    selectedDate = dateIndex;
                    request.time_type = dateIndex;
                    tv_date.setText(dateDatas[dateIndex]);
                    showProgress(getResources().getString(R.string.wait_moment));
                    persenterImp.getReviewClass(request);
                }
            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }
            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Brings the window back to full opacity whenever the popup closes, whether by
                    // OK or by cancel.
                    setBackgroundAlpha(1f);
                }
            });

        }

    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * -2 means no period has been chosen yet; showDatePop turns it into wheel index 0.
     */
    private int selectedDate = -2;


    @Override
    public void getClassList(ReviewClassResponse response) {
        // Only code 0 counts as success; any other code shows msg and leaves the current rows in
        // place.
        if (response.code == 0) {
            recyclerView.setRefreshing(false);
            // Clearing before adding replaces the rows instead of appending, so a refresh never
            // duplicates them.
            reviewBeanList.clear();
            reviewClassAdapter.clear();
            reviewBeanList.addAll(response.getData());
            reviewClassAdapter.addAll(response.getData());
        } else {
            recyclerView.setRefreshing(false);
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getClassListError() {
        // On a network failure the rows already shown stay, and only the error toast appears.
        recyclerView.setRefreshing(false);
        showErrorToast(getResources().getString(R.string.net_error));
    }


}
