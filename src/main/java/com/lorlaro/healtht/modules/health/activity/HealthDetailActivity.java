/*
 * Shows one health examination record for a student and lets the user drill into its projects.
 * initData reads the ids and a filter flag from the intent's "bundle" extra and builds the
 * presenter and two adapters. initView attaches the adapters and asks GetHealthPresenter for the
 * record, so initData must have run first. The presenter answers through getHealthCallBack or
 * getHealthError, and setViewData fills the header and splits projects across two columns. The
 * stored response and file_url are later read by the button clicks and by Otto item-click events
 * to open the filter list, the detail pager or the more-detail screen. Pull-to-refresh reissues
 * the same request.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.event.HealthProjectItemClickEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthManAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthManProjectBean;
import com.lorlaro.healtht.modules.health.iview.GetHealthInfoView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthDetailActivity extends BaseActivity implements GetHealthInfoView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.tv_health_examination)
    TextView tv_health_examination;
    @BindView(R.id.tv_semester)
    TextView tv_semester;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.list_left)
    MyListView list_left;
    @BindView(R.id.list_right)
    MyListView list_right;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_fliter)
    ImageView iv_fliter;
    @BindView(R.id.image_man)
    ImageView image_man;


    /**
     * Created in initData; null before that, which is why the refresh delegate checks it.
     */
    GetHealthPresenter presenter;
    int id;
    int student_id;
    /**
     * Last response that had data, kept so clicks can pass its record id or the whole object
     * onward; null until the first load with data.
     */
    GetHealthInfoResponse response;

    HealthManAdapter leftAdapter;
    HealthManAdapter rightAdapter;
    List<HealthManProjectBean> leftProjectList;
    List<HealthManProjectBean> rightProjectList;
    /**
     * Comma-separated report image list from the response, forwarded to the detail pager.
     */
    String file_url;
    boolean  isShowFliter=false;
    @Override
    public void initPresenter() {

    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_detail);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 18 and up the top bar becomes 45dp plus the status-bar height. The params object
        // is edited in place, and rl_top must already be bound by super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
        }
    }

    @Override
    public void initEvent() {
        refresh_layout.setDelegate(this);

        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        // Refresh is allowed only when the scroll view is at its very top, so a
                        // downward drag in scrolled content scrolls rather than starting a
                        // refresh.
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }

    }

    @Override
    public void initData() {
        presenter = new GetHealthPresenter(this);
        // The intent must carry a Bundle under "bundle"; absent keys read as 0, or false for the
        // flag.
        id = getIntent().getBundleExtra("bundle").getInt("id");
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        isShowFliter=getIntent().getBundleExtra("bundle").getBoolean("isShowFliter",false);
        leftProjectList = new ArrayList<>();
        rightProjectList = new ArrayList<>();
        // Both columns use adapter type 2, the same type clickItem filters events by.
        leftAdapter = new HealthManAdapter(leftProjectList, this, 2);
        rightAdapter = new HealthManAdapter(rightProjectList, this, 2);
    }

    @Override
    public void initView() {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refresh_layout.setRefreshViewHolder(refreshViewHolder);
        list_left.setAdapter(leftAdapter);
        list_right.setAdapter(rightAdapter);
        showProgress();
        // The first load runs here; later loads come only from pull-to-refresh with the same id
        // pair.
        presenter.getHealthInfo(new GetHealthInfoRequest(id, student_id));
        if(isShowFliter){
            iv_fliter.setVisibility(View.VISIBLE);
        }else{
            iv_fliter.setVisibility(View.GONE);
        }
    }


    @Override
    public void getHealthCallBack(GetHealthInfoResponse getHealthInfoResponse) {
        // Stops the refresh spinner before branching, so it ends on success, empty data and error
        // codes alike.
        refresh_layout.endRefreshing();
        // Code 0 with null data shows the empty view; a nonzero code only toasts msg and leaves
        // the current views as they were.
        if (getHealthInfoResponse.code == 0) {
            if(getHealthInfoResponse.getData()!=null){
                file_url = getHealthInfoResponse.getData().getFile_url();
                setViewData(getHealthInfoResponse);
            }else{
                no_data.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
            }

        } else {
            showErrorToast(getHealthInfoResponse.msg);
        }
    }

    @Override
    public void getHealthError() {
        refresh_layout.endRefreshing();
    }

    /**
     * Expects getData() to be non-null, which getHealthCallBack checks before calling.
     */
    public void setViewData(GetHealthInfoResponse getHealthInfoResponse) {
        this.response = getHealthInfoResponse;
        if(getHealthInfoResponse.getData().getStudent_info()!=null){
            // A sex value parsing to 1 picks the male image and any other value the female one;
            // without student_info the image is left unchanged.
            if((1== StringUtils.parseInt(getHealthInfoResponse.getData().getStudent_info().sex))){
                image_man.setImageResource(R.mipmap.health_man);
            }else{
                image_man.setImageResource(R.mipmap.health_weman);
            }
        }
        if (getHealthInfoResponse.getData().getRecord() != null) {
            no_data.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            tv_health_examination.setText(getHealthInfoResponse.getData().getRecord().getName());
            tv_semester.setText(getHealthInfoResponse.getData().getRecord().getYear());
            tv_time.setText(getHealthInfoResponse.getData().getRecord().getStart_time() + " ~ "
                    + getHealthInfoResponse.getData().getRecord().getEnd_time());
            // Cleared before refilling so a refresh replaces the columns instead of appending to
            // them.
            leftProjectList.clear();
            rightProjectList.clear();
            // The first 13 projects alternate between the two columns; after that a single "more" entry is appended
            int i = 0;
            // Worked example with 15 projects. Indices 0 to 12 give 7 left (even) and 6 right
            // (odd). The 14th project adds the extra entry on the right, making 7 each, and the
            // loop stops. With 13 or fewer projects no extra entry is added.
            for (GetHealthInfoResponse.DataBean.ProjectListBean projectListBean : getHealthInfoResponse.getData().getProject_list()) {
                if (i >= 0 && i < 13) {
                    HealthManProjectBean healthManProjectBean = new HealthManProjectBean();
                    healthManProjectBean.project_name = projectListBean.getName();
                    // The analysis result is turned into a string here and parsed back to an int
                    // in clickItem.
                    healthManProjectBean.project_status = projectListBean.getAnalysis_result()+"";
                    healthManProjectBean.project_id=projectListBean.getProject_id();
                    if ((i % 2 == 0)) {

                        leftProjectList.add(healthManProjectBean);

                    } else {
                        rightProjectList.add(healthManProjectBean);
                    }
                    i++;
                } else {
                    HealthManProjectBean healthManProjectBean = new HealthManProjectBean();
                    healthManProjectBean.project_name = "更多";
                    // Status "0" is what makes clickItem open the more-detail screen for this
                    // entry.
                    healthManProjectBean.project_status =0+"";
                    healthManProjectBean.project_id=projectListBean.getProject_id();
                    rightProjectList.add(healthManProjectBean);
                    break;
                }
            }
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        } else {
            no_data.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_fliter, R.id.tv_more_project_detail, R.id.back})
    public void click(View view) {
        // This local id is the clicked view's id, not the record id field.
        int id = view.getId();
        if (id == R.id.back) {
              onBackPressed();
        } else if (id == R.id.iv_fliter) {
            Bundle bundle = new Bundle();
            bundle.putInt("student_id", student_id);
            toActivity(HealthListActivity.class, bundle);
        }else if(id==R.id.tv_more_project_detail){
            Bundle bundle = new Bundle();
            // Reads the record id from the stored response, so it depends on a loaded record.
            bundle.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
            bundle.putString("file_url", file_url);
            bundle.putInt("student_id", student_id);
            // Records a UMeng count event before opening the detail pager.
            CommonUtils.getCountByUmeng(HealthDetailActivity.this, UMengType.SutdentHealthLookOverDetail);
            toActivity(HealthExaminationDetailViewPagerActivity.class, bundle);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means no load-more ever starts.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.getHealthInfo(new GetHealthInfoRequest(id, student_id));
        }
    }

    @Subscribe
    public void clickItem(HealthProjectItemClickEvent healthProjectItemClickEvent) {
        // Only type-2 events are handled. Status 0, the extra entry, opens the more-detail screen
        // with the whole serialized response. Status 2 opens the pager with that project's name.
        // Every other status does nothing.
        if (healthProjectItemClickEvent.type == 2) {
            int status = StringUtils.parseInt(healthProjectItemClickEvent.healthManProjectBean.project_status);
            if (status == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("response", response);
                bundle.putInt("student_id", student_id);
                toActivity(HealthMoreDetailActivity.class, bundle
                );
            } else if (status == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", StringUtils.parseInt(response.getData().getRecord().getRecord_id()));
                bundle.putString("project_name", healthProjectItemClickEvent.healthManProjectBean.project_name);
                bundle.putString("file_url", file_url);
                bundle.putInt("student_id", student_id);
                toActivity(HealthExaminationDetailViewPagerActivity.class, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
