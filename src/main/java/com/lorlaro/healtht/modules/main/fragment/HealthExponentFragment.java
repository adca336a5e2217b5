/*
 * Shows a school health index screen: a summary card with three scores and a grid of per-class
 * entries. The list reloads on pull-to-refresh or when a grade is picked in a wheel popup.
 * initData builds the grade list from the stored login info and creates the presenter, request and
 * adapter, which initView needs when it binds the grid and starts the first load. The shared
 * request object carries the chosen grade into every later load. getSchoolRoomHealthScoreCallBack
 * copies each response into exponentBeans, the two record ids and the score views, and a grid tap
 * passes those ids to the class detail pages.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.ShadowDrawable;
import com.lorlaro.healtht.modules.health.activity.HealthClassPaimingViewPageActivity;
import com.lorlaro.healtht.modules.health.activity.HealthExponentDetailViewPagerActivity;
import com.lorlaro.healtht.modules.health.bean.HealthScoreBean;
import com.lorlaro.healtht.modules.health.iview.GetSchoolRoomHealthScoreView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthExponentPresenter;
import com.lorlaro.healtht.modules.health.request.SchoolRoomHealthScoreRequest;
import com.lorlaro.healtht.modules.health.response.GetSchoolRoomHealthScoreResponse;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.HealthExponentActivityAdapter;
import com.lorlaro.healtht.modules.main.bean.HealthExponentBean;
import com.lorlaro.healtht.modules.main.presenter.GetHomeInformationPresenterImpl;
import com.lorlaro.healtht.utils.AnimationUtil;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HealthExponentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, GetSchoolRoomHealthScoreView {
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.myscrollview)
    ScrollView scrollView;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;
    @BindView(R.id.rl_paiming)
    RelativeLayout rl_paiming;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.grid_view)
    MyGridView gridview;

    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.ll_fliter)
    LinearLayout ll_fliter;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_status;
    @BindView(R.id.tv_status)
    RoundTextView tv_status;
    @BindView(R.id.tv_fliter)
    TextView tv_fliter;
    @BindView(R.id.tv_fen1)
    TextView tv_fen1;
    @BindView(R.id.tv_fen2)
    TextView tv_fen2;
    @BindView(R.id.tv_fen3)
    TextView tv_fen3;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_tizhi_score)
    TextView tv_tizhi_score;
    @BindView(R.id.tv_jinshi_score)
    TextView tv_jinshi_score;

    @BindView(R.id.image_fliter)
    ImageView image_fliter;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Read from the local database in initData and may be null; gradeDatas then stays null and the
     * grade popup never opens.
     */
    private LoginInfo mLoginInfo;
    /**
     * Keys are grade index strings, turned into display names with StringUtils.toInt and
     * CommonUtils.getGradeByIndex; the map's iteration order sets the order of the wheel.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    private String[] gradeDatas;//筛选条件数据源
    /**
     * A new popup is built each time the filter row is tapped, and the OK and cancel callbacks use
     * this field to reach the current one.
     */
    SelectPopupWindow examConditionSelect;
    SelectPopupWindow recordConditionSelect;
    private GetHomeInformationPresenterImpl mActivityPresenter;
    GetHealthExponentPresenter presenter;
    SchoolRoomHealthScoreRequest request;
    /**
     * Used only to post the delayed endRefreshing after a response.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private int mWidth;
    private List<HealthExponentBean> tempExponentBeans;
    private int indexReel = 0;//筛选条件下标
    /**
     * The adapter holds this same list instance, so responses refill it in place instead of
     * replacing it. A grid position indexes straight into it.
     */
    private List<HealthExponentBean> exponentBeans;
    private HealthExponentActivityAdapter exponentActivityAdapter;
    /**
     * This id and record_id come from the last successful response and stay 0 until one arrives;
     * both go into the detail bundle.
     */
    int sports_record_id;
    private int record_id;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_exponent;
    }


    @Override
    public void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLifecycleActivity().finish();
            }
        });
        refresh_layout.setDelegate(this);
        rl_paiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(HealthClassPaimingViewPageActivity.class);
            }
        });
        ll_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReelTypePop();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps that ClickUtil reports as too fast are dropped, so a double tap cannot open
                // two detail screens.
                if(!ClickUtil.isNotFastClick()){
                    return;
                }
                HealthExponentBean exponentBean = exponentBeans.get(i);
                // A class opens only if it has a positive health level or a non-empty sports level
                // name; with neither, a toast is shown and navigation stops.
                if(StringUtils.parseInt(exponentBean.getHealth_level()) <=0 && StringUtils.isEmpty(exponentBean.getSports_level_name())){
                    showToast("暂无班级指数");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("record_id",record_id);
                bundle.putInt("room_id", StringUtils.parseInt(exponentBean.getId()));
                bundle.putInt("sports_record_id", sports_record_id);
                bundle.putString("className",exponentBean.getGrade_name());
                // Counts the entry event with the analytics helper before navigating.
                CommonUtils.getCountByUmeng(getContext(), UMengType.IntoClassHealthIndex);
                toActivity(HealthExponentDetailViewPagerActivity.class,bundle);
            }
        });
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver
                    .OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        // Pull-to-refresh is enabled only when the scroll view is at the very top,
                        // so dragging down mid-page scrolls the content instead of starting a
                        // reload.
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (mLoginInfo != null) {
            mRooms = mLoginInfo.getRooms();
        }
        // Slot 0 is reserved and the grades fill slots 1 to n. For example, three grade keys give
        // an array of length 4, with slots 1 to 3 filled in map order.
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size() + 1];
            int i = 1;
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String gradeName = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeDatas[i] = gradeName;
                i++;
            }
        }
        // With no rooms the array is never created, so the fixed first label is set only when
        // grades exist.
        if (gradeDatas != null) {
            gradeDatas[0] = "全校";
        }
        presenter = new GetHealthExponentPresenter(this);
        request = new SchoolRoomHealthScoreRequest();
        mWidth = DisplayUtil.getWidthInPx(mActivity);
        exponentBeans = new ArrayList<>();
        tempExponentBeans = new ArrayList<>();
        exponentActivityAdapter = new HealthExponentActivityAdapter(exponentBeans,getContext());
    }

    @Override
    public void initView() {
        // On API 18 and up the toolbar is sized to the status bar height to act as a spacer; on
        // older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            toolbar.getLayoutParams().height = DisplayUtil.getStatusHeight(getLifecycleActivity());
        } else {
            toolbar.setVisibility(View.GONE);
        }
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refresh_layout.setRefreshViewHolder(refreshViewHolder);
        gridview.setAdapter(exponentActivityAdapter);
        ShadowDrawable.setShadowDrawable(rl_status, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(),8.0f), Color.parseColor("#508C96A4"), DisplayUtil.dp2px(getContext(),5.0f), 0, 0);
        // The first load uses the request with no grade chosen yet; the progress indicator is
        // hidden by both the success and the error callback.
        showProgress();
        presenter.getSchoolRoomHealthScore(request);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Reuses the shared request, so a reload keeps the grade last picked in the popup.
        presenter.getSchoolRoomHealthScore(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means the layout never starts a load-more.
        return false;
    }

    private void showReelTypePop() {
        AnimationUtil.rotateUpImageAnimation(image_fliter);
        if (gradeDatas != null && gradeDatas.length > 0) {
            examConditionSelect = new SelectPopupWindow(getBaseActivity());
            // The wheel opens on the last chosen index; the value -2 is mapped to position 0.
            examConditionSelect.addWheelView("来源", gradeDatas, false, new int[]{indexReel == -2 ? 0 : indexReel});
            examConditionSelect.setType("选择年级");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    // The selection is read back under the same key passed to addWheelView, as a
                    // position in gradeDatas.
                    int pos1 = (int) examConditionSelect.getValues().get("来源");
                    indexReel = pos1;
                    // For example, picking position 2 takes the grade name in gradeDatas[2], maps
                    // it back to its index string with getGradeIndexByString, and stores the
                    // parsed number as request.grade.
                    String text = gradeDatas[indexReel];
                    String gradesIndexStr = CommonUtils.getGradeIndexByString(text);
                    request.grade = StringUtils.parseInt(gradesIndexStr);
                    // beginRefreshing makes the layout call onBGARefreshLayoutBeginRefreshing,
                    // which reloads with the updated request.
                    refresh_layout.beginRefreshing();
                    tv_fliter.setText(text);
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AnimationUtil.rotateDownImageAnimation(image_fliter);
                    // Whatever way the popup closes, the arrow rotates back and the window is set
                    // back to full opacity.
                    setBackgroundAlpha(1.0f);
                }
            });
        }

    }

    /**
     * Sets the alpha of the host activity's whole window; 1.0 is fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void getSchoolRoomHealthScoreCallBack(GetSchoolRoomHealthScoreResponse response) {
        hideProgress();
        // The refresh header is closed 500 ms after a response, while the error path closes it at
        // once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.endRefreshing();
            }
        }, 500);
        // A non-zero code shows the server message and leaves the previous list and scores on
        // screen.
        if (response.code == 0) {
            if (response.getData() != null) {
                sports_record_id = response.getData().getSports_record_id();
                record_id = response.getData().getRecord_id();
                // A null or empty list shows the no-data view and hides the grid and the summary
                // card. exponentBeans keeps its old rows but they are not shown.
                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                    gridview.setVisibility(View.VISIBLE);
                    rl_status.setVisibility(View.VISIBLE);
                    // Cleared and refilled rather than reassigned, because the adapter keeps a
                    // reference to this list.
                    exponentBeans.clear();
                    exponentBeans.addAll(response.getData().getList());
                    tempExponentBeans.clear();
                    tempExponentBeans.addAll(response.getData().getList());
                    exponentActivityAdapter.notifyDataSetChanged();
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                    rl_status.setVisibility(View.GONE);
                }

                // Needs at least three score entries: entry 0 holds the overall level name, color
                // and score, and entries 1 and 2 hold the two other scores. With fewer, the
                // summary views keep their previous values.
                if (response.getData().getScore_arr() != null && response.getData().getScore_arr().size() >= 3) {
                    if (StringUtils.isEmpty(response.getData().getScore_arr().get(0).getLevel_name())) {
                        tv_status.setText("暂无");
                    } else {
                        tv_status.setText(response.getData().getScore_arr().get(0).getLevel_name());
                    }
                    tv_status.setBackgroungColor(Color.parseColor(response.getData().getScore_arr().get(0).getColor()));
                    if (StringUtils.isEmpty(response.getData().getScore_arr().get(0).getVal())) {
                        tv_score.setText("--");
                        tv_fen1.setVisibility(View.GONE);
                    } else {
                        // The unit is stripped and its separate label shown, so "85分" shows as
                        // "85" with tv_fen1 visible. An empty value shows "--" and hides the unit
                        // label.
                        tv_score.setText(response.getData().getScore_arr().get(0).getVal().replace("分", ""));
                        tv_fen1.setVisibility(View.VISIBLE);
                    }

                    tv_score.setTextColor(Color.parseColor(response.getData().getScore_arr().get(0).getColor()));

                    if (StringUtils.isEmpty(response.getData().getScore_arr().get(1).getVal())) {
                        tv_tizhi_score.setText("--");
                        tv_fen2.setVisibility(View.GONE);
                    } else {
                        tv_tizhi_score.setText(response.getData().getScore_arr().get(1).getVal().replace("分", ""));
                        tv_fen2.setVisibility(View.VISIBLE);
                    }

                    tv_tizhi_score.setTextColor(Color.parseColor(response.getData().getScore_arr().get(1).getColor()));

                    if (StringUtils.isEmpty(response.getData().getScore_arr().get(2).getVal())) {
                        tv_jinshi_score.setText("--");
                        tv_fen3.setVisibility(View.GONE);
                    } else {
                        // The third score strips a percent sign instead, so "92%" shows as "92".
                        tv_jinshi_score.setText(response.getData().getScore_arr().get(2).getVal().replace("%", ""));
                        tv_fen3.setVisibility(View.VISIBLE);
                    }

                    tv_jinshi_score.setTextColor(Color.parseColor(response.getData().getScore_arr().get(2).getColor()));
                }
            }
        } else {
            showToast(response.msg);
        }
    }
    @Override
    public void getSchoolRoomHealthScoreError() {
        hideProgress();
        refresh_layout.endRefreshing();
    }
}
