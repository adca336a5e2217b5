/*
 * Shows a paged list of health-room tasks filtered by state, and lets the user create, edit,
 * start, end, delete and inspect tasks. When the logged-in account has no open smart room, it
 * instead shows an auto-scrolling strip of success cases and a call button. Task pages come
 * straight from HealthRoomHttp through healthRoomTaskList, while start, delete, end and the
 * pre-end analysis go through the two presenters, whose success callbacks reload page 1. The task
 * adapter reports taps through OnHealthRoomTaskListener as positional Object varargs that each
 * handler casts by index. initData must run before initView, and initView before initEvent,
 * because each reads objects the earlier one creates.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.listener.PopupListener;
import com.lorlaro.healtht.common.popup.SelectCommonWindow;
import com.lorlaro.healtht.common.views.RoundTextView2;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.common.vr.AutoPollAdapter;
import com.lorlaro.healtht.common.vr.AutoPollRecyclerView;
import com.lorlaro.healtht.http.HealthRoomHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.interfaces.OnHealthRoomTaskListener;
import com.lorlaro.healtht.interfaces.OnItemClickListener1;
import com.lorlaro.healtht.modules.health.activity.HealthCheckTaskProgressActivity;
import com.lorlaro.healtht.modules.health.activity.HealthFileDetailActivity;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.modules.health.iview.IGetSuccessCaseDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetSuccessCaseDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetSuccessCaseDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.activity.ClassCodeActivity;
import com.lorlaro.healtht.modules.main.activity.CreateTaskActivity;
import com.lorlaro.healtht.modules.main.activity.UrlActivity;
import com.lorlaro.healtht.modules.main.adapter.AreaAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthRoomTaskAdapter;
import com.lorlaro.healtht.modules.main.adapter.ItemAdapter;
import com.lorlaro.healtht.modules.main.bean.AreaItemBean;
import com.lorlaro.healtht.modules.main.bean.ErrorCountBean;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;
import com.lorlaro.healtht.modules.main.bean.ProjectNameBean;
import com.lorlaro.healtht.modules.main.presenter.HealthRoomDoingPresenter;
import com.lorlaro.healtht.modules.main.presenter.HealthRoomNotStartPresenter;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomDoingResultView;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomNotStartResultView;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;
import com.lorlaro.healtht.modules.main.vo.HealthRoomNotStartRequest;
import com.lorlaro.healtht.modules.main.vo.HealthRoomStartRequest;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;
import com.lorlaro.healtht.modules.personal.vo.GetSuccessCaseResponse;
import com.lorlaro.healtht.modules.personal.widget.HealthRoomDisplayScrollPopActivity;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HealthRoomTaskFragment extends BaseFragment implements IGetSuccessCaseDetailView ,OnRefreshLoadMoreListener, GetHealthRoomNotStartResultView, OnHealthRoomTaskListener, GetHealthRoomDoingResultView , BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page that loaded successfully. healthRoomTaskList assigns it only when a response with
     * code 0 and non-null data arrives, so a failed load-more leaves it unchanged and the next
     * pull asks for the same page number again.
     */
    private int mPage = 1;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_select_state)
    LinearLayout ll_select_state;
    @BindView(R.id.tv_select_state)
    TextView tv_select_state;
    @BindView(R.id.iv_select_state_jiantou)
    ImageView iv_select_state_jiantou;
    @BindView(R.id.tv_health_room_qrcode)
    TextView tv_health_room_qrcode;
    @BindView(R.id.iv_health_room_task_add)
    ImageView iv_health_room_task_add;
    /**
     * Value passed to newInstance, read back from the arguments in initView.
     */
    int type;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_room_task;
    }

    private LoginInfo loginInfo;


    private HealthRoomTaskAdapter adapter;
    private HealthRoomNotStartPresenter healthRoomNotStartPresenter;
    private HealthRoomDoingPresenter healthRoomDoingPresenter;
    /**
     * Filter sent as the request's state: an empty string for all tasks, otherwise the chosen
     * SelectEntity id as text, e.g. "1".
     */
    String state = "";
    /**
     * Choices for the state popup; ids -1, 0, 1 and 2 become selectState, and every id except -1
     * also becomes the state string.
     */
    List<SelectEntity> selectUploadStatusList = new ArrayList<>();
    /**
     * Id of the chosen filter entry, with -1 meaning all tasks; handed to SelectCommonWindow each
     * time the popup opens.
     */
    int selectState = -1;
    private HealthRoomNotStartRequest healthRoomNotStartRequest;

    /**
     * Each dialog is built once on first use and kept. Every show call inflates a fresh content
     * view and rebinds its listeners, so the ids captured by those listeners come from the latest
     * call.
     */
    private Dialog areaDialog;
    private Dialog confirmDialog;
    private Dialog itemDialog;
    private Dialog confirmEndDialog;
    private Dialog confirmDeleteDialog;

    /**
     * Record id of the task being ended through the analysis path. setOnEndClickListener sets it
     * and every later asynchronous step of that chain reads it, so starting a second end mid-chain
     * would overwrite it.
     */
    private String endId;
    /**
     * Task-type index 0, 1 or 2 passed as the index extra to CreateTaskActivity; both the create
     * dialog and setOnEditClickListener write it.
     */
    private int currentSelect;
    private Dialog createTaskDialog = null;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_has_smart_room)
    LinearLayout llHasSmartRoom;
    @BindView(R.id.rl_no_smart)
    RelativeLayout rlNoSmart;
    @BindView(R.id.tv_call)
    RoundTextView2 tvCall;
    @BindView(R.id.refreshLayout_2)
    BGARefreshLayout refreshLayout_2;
    @BindView(R.id.recyclerView_2)
    AutoPollRecyclerView recyclerView_2;
    private AutoPollAdapter autoPollAdapter;
    /**
     * Success cases shown in the auto-poll strip; replaced as a whole when cached or fresh data
     * arrives.
     */
    List<SuccessCaseListBean> mData;
    private GetSuccessCaseDetailRequest getSuccessCaseDetailRequest;
    private GetSuccessCaseDetailPresenter getSuccessCaseDetailPresenter;
    @BindView(R.id.fl_display)
    FrameLayout flDisplay;

    /**
     * Stores type in the arguments bundle so it survives fragment recreation by the framework,
     * which a constructor argument would not.
     */
    public static HealthRoomTaskFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        HealthRoomTaskFragment fragment = new HealthRoomTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Assumes the fragment was created through newInstance; without arguments this call
        // throws.
        type = getArguments().getInt("type");
        adapter = new HealthRoomTaskAdapter(getLifecycleActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayout.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Cleared first so that a repeated initView does not duplicate the four filter entries.
        selectUploadStatusList.clear();
        selectUploadStatusList.add(new SelectEntity(-1, "全部任务"));
        selectUploadStatusList.add(new SelectEntity(0, "未开始"));
        selectUploadStatusList.add(new SelectEntity(1, "进行中"));
        selectUploadStatusList.add(new SelectEntity(2, "已完成"));

        // Pull-to-refresh header for the success-case strip; load-more there is also declined by
        // onBGARefreshLayoutBeginLoadingMore returning false.
        BGARefreshViewHolder stickyNavLayoutViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        //设置下拉刷新和上拉加载更多的风格
        refreshLayout_2.setRefreshViewHolder(stickyNavLayoutViewHolder);

        // loginInfo must already be set by initData. A flag of 1 shows the task list and the add
        // button; any other value switches to the success-case layout through setDisplayView.
        if (loginInfo.getIs_open_smart_room() == 1){
            llHasSmartRoom.setVisibility(View.VISIBLE);
            refreshLayout_2.setVisibility(View.GONE);
            rlNoSmart.setVisibility(View.GONE);
            iv_health_room_task_add.setVisibility(View.VISIBLE);
        }else {
            setDisplayView();
            iv_health_room_task_add.setVisibility(View.GONE);
        }
        // Page 1 is requested in both layouts.
        healthRoomTaskList(1);
    }

    @Override
    public void initData() {
        // Later writes such as the success-case cache in getSuccessCaseCallBack go to this same
        // loginInfo object.
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // Created here rather than in initEvent because setDisplayView, called from initView,
        // already uses it.
        getSuccessCaseDetailPresenter = new GetSuccessCaseDetailPresenter(this);
    }

    /**
     * Wires listeners on views and adapters that initView created, so initView must have run
     * first. The two presenters created here are needed before any start, end or delete action can
     * be sent.
     */
    @Override
    public void initEvent() {
        adapter.setOnHealthRoomListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        healthRoomNotStartPresenter = new HealthRoomNotStartPresenter(this);
        healthRoomDoingPresenter = new HealthRoomDoingPresenter(this);
        ll_select_state.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectProjectPop();
            }
        });
        tv_health_room_qrcode.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), ClassCodeActivity.class);
                startActivity(intent);
            }
        });
        iv_health_room_task_add.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showCreateTaskDialog();
            }
        });

        // Opens the dialer prefilled with the smart room's phone when it is non-empty, otherwise
        // with the fixed default number. getSmart_room_info() must be non-null here. ACTION_DIAL
        // only prefills the number and does not place the call.
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = "13800000000";
                if (!StringUtils.isEmpty(loginInfo.getSmart_room_info().getPhone())) {
                    phone = loginInfo.getSmart_room_info().getPhone();
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getContext().startActivity(intent);
            }
        });

        // autoPollAdapter exists only if setDisplayView ran in initView, that is for accounts
        // without an open smart room; otherwise no item listener is attached.
        if (autoPollAdapter != null){
            autoPollAdapter.setOnItemClickListener1(new OnItemClickListener1() {
                @Override
                public void onItemClick(int position) {
                    // The request goes out if either connectivity check passes; only when both
                    // fail is the toast shown and the tap ignored.
                    if (!NetUtils.isNetworkConnected(getContext()) && !NetUtils.isWifiConnected(getContext())) {
                        showToast("请检查网络");
                        return;
                    }
                    showProgress();

                    // Fetches the detail of the tapped case; the reply lands in
                    // getSuccessCaseDetailCallBack, which hides the progress shown above.
                    String id = autoPollAdapter.getItem(position).getId();
                    getSuccessCaseDetailRequest = new GetSuccessCaseDetailRequest(id);
                    getSuccessCaseDetailPresenter.getSmartRoomsSuccessCaseDetail(getSuccessCaseDetailRequest);
                }
            });
        }

        refreshLayout_2.setDelegate(this);

        // Pull-to-refresh on the task list is enabled only while the scroll view is at its top.
        // For example, scrollY 0 enables it and scrollY 40 disables it, so dragging down inside
        // scrolled content scrolls instead of refreshing.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refreshLayout != null) {
                        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * Requests one page of tasks with the current state filter. The parameter shadows the field,
     * and the field is assigned only on a successful response, so a failure never advances paging.
     * Page 1 hides the list, empty and error views and shows progress until the reply arrives;
     * later pages keep the current rows visible meanwhile.
     */
    public void healthRoomTaskList(int mPage) {
        healthRoomNotStartRequest = new HealthRoomNotStartRequest();
        healthRoomNotStartRequest.page = mPage;
        healthRoomNotStartRequest.state = state;
        if (mPage == 1) {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            ll_progress.setVisibility(View.VISIBLE);
            ll_error.setVisibility(View.GONE);
        }
        HealthRoomHttp.get().getHealthHomeList(healthRoomNotStartRequest, new HttpCallBack<GetHealthRoomAchieveBean>() {
            @Override
            public void onSuccess(GetHealthRoomAchieveBean model) {
                // A nonzero code or null data changes no rows but still falls through to update
                // the views from whatever the adapter already holds.
                if (model.code == 0 && model.getData() != null) {
                    HealthRoomTaskFragment.this.mPage = mPage;
                    if (HealthRoomTaskFragment.this.mPage == 1) {
                        // Page 1 replaces all rows; this is how refresh, filter changes and
                        // post-action reloads discard stale tasks.
                        adapter.setDataList(model.getData().getTask_list());
                        if (adapter.getItemCount() > 0) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        adapter.addDataList(model.getData().getTask_list());
                    }
                }
                ll_progress.setVisibility(View.GONE);
                // An empty adapter after success shows the no-data view, e.g. when a filter
                // matches no tasks.
                if (adapter.getItemCount() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String err) {
                ll_progress.setVisibility(View.GONE);
                // The error view replaces the screen only when nothing is loaded; a failed
                // load-more keeps the existing rows visible.
                if (adapter.getItemCount() == 0) {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    ll_error.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Asks for the page after the last successful one, e.g. mPage 2 requests page 3. The loading
     * indicator is closed right away instead of waiting for the reply.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        healthRoomTaskList(mPage + 1);
        refreshLayout.finishLoadMore();

    }

    /**
     * Reloads page 1; the refresh indicator closes immediately, and the page-1 progress view
     * covers the wait.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        healthRoomTaskList(1);
        refreshLayout.finishRefresh();
    }

    /**
     * params[0] is a JSON array string of areas, wrapped and parsed in showAreaDialog.
     */
    @Override
    public void setOnSeeClickListener(Object... params) {
        String result = (String) params[0];
        showAreaDialog(result);
    }

    /**
     * params[0] is the task's project list and params[1] its state string, which decides which
     * link each item opens.
     */
    @Override
    public void setOnSeeItemClickListener(Object... params) {
        List<ProjectNameBean> projectname = (List<ProjectNameBean>) params[0];
        String state = (String) params[1];
        showItemDialog(projectname, state);
    }

    /**
     * Indices 2 to 7 carry state, id, name, zhouqi, quest_id and is_cross_year; a wrong type at
     * any index throws ClassCastException. zhouqi travels as the mode string beside the bean to
     * the progress screen.
     */
    @Override
    public void setOnDetailClickListener(Object... params) {
        String state = (String) params[2];
        final String id = (String) params[3];
        String name = (String) params[4];
        String zhouqi = (String) params[5];
        String quest_id = (String) params[6];
        int is_cross_year = (int) params[7];
        HealthManageListBean bean = new HealthManageListBean();
        bean.setState(state);
        bean.setId(id);
        bean.setName(name);
        bean.setQuest_id(quest_id);
        bean.setIs_cross_year(is_cross_year);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordBean", bean);
        bundle.putString("mode", zhouqi);
        toActivity(HealthCheckTaskProgressActivity.class, bundle);
    }

    @Override
    public void setOnSeeReportClickListener(Object... params) {
        String state = (String) params[2];
        String id = (String) params[3];
        String name = (String) params[4];
        String zhouqi = (String) params[5];
        String quest_id = (String) params[6];
        String count = (String) params[7];
        String report_file = (String) params[8];
        Log.d(TAG, "setOnSeeReportClickListener: "+quest_id+",record:"+count);
        // Chooses how to open HealthFileDetailActivity. For zhouqi "1": a positive quest_id with
        // zero count and zero report_file opens index 1; a positive count or report_file plus a
        // positive quest_id opens the chooser; a positive count or report_file without quest_id
        // opens index 0; any other combination does nothing. zhouqi "3" always opens index 1, any
        // other value index 0. E.g. zhouqi "1", quest_id "5", count "0", report_file "0" opens
        // index 1.
        if (zhouqi.equals("1")) {
            if (StringUtils.parseInt(quest_id) > 0 && StringUtils.parseInt(count) == 0 && StringUtils.parseInt(report_file) == 0) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasHeart", false);
                bundle.putInt("index", 1);
                // Unlike the StringUtils.parseInt checks above, Integer.parseInt throws
                // NumberFormatException for text that is not a decimal integer, so state, id and
                // quest_id must be numeric strings on every path that reaches here.
                bundle.putInt("record_state", Integer.parseInt(state));
                bundle.putInt("record_id", Integer.parseInt(id));
                bundle.putInt("quest_id", Integer.parseInt(quest_id));
                Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                intent.putExtra("bundle", bundle);
                // hasHeart is false on every path that skips the report chooser; only
                // showSelectReportDialog sends true. The same bundle goes in the bundle extra and
                // is also passed as startActivity's options argument.
                startActivity(intent, bundle);
            } else if (StringUtils.parseInt(count) > 0 || StringUtils.parseInt(report_file) > 0) {
                if (StringUtils.parseInt(quest_id) > 0) {
                    showSelectReportDialog(state, id, name, quest_id);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("hasHeart", false);
                    bundle.putInt("index", 0);
                    bundle.putInt("record_state", Integer.parseInt(state));
                    bundle.putInt("record_id", Integer.parseInt(id));
                    bundle.putInt("quest_id", Integer.parseInt(quest_id));
                    Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent, bundle);
                }
            }
        } else if (zhouqi.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasHeart", false);
            bundle.putInt("index", 1);
            bundle.putInt("record_state", Integer.parseInt(state));
            bundle.putInt("record_id", Integer.parseInt(id));
            bundle.putInt("quest_id", Integer.parseInt(quest_id));
            Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("hasHeart", false);
            bundle.putInt("index", 0);
            bundle.putInt("record_state", Integer.parseInt(state));
            bundle.putInt("record_id", Integer.parseInt(id));
            bundle.putInt("quest_id", Integer.parseInt(quest_id));
            Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
            intent.putExtra("bundle", bundle);
            startActivity(intent, bundle);
        }
    }

    /**
     * zhouqi "1", "2" and "3" map to indexes 0, 1 and 2, the same order as the create dialog's
     * three options; any other value keeps whatever currentSelect held before. The result comes
     * back to onActivityResult.
     */
    @Override
    public void setOnEditClickListener(Object... params) {
        final String id = (String) params[2];
        final String zhouqi = (String) params[4];
        if (zhouqi.equals("1")) {
            currentSelect = 0;
        } else if (zhouqi.equals("2")) {
            currentSelect = 1;
        } else if (zhouqi.equals("3")) {
            currentSelect = 2;
        }
        Intent intent = new Intent(getLifecycleActivity(), CreateTaskActivity.class);
        intent.putExtra("index", currentSelect);
        intent.putExtra("IS_EDIT", true);
        intent.putExtra("ID", id);
        startActivityForResult(intent, COMMON_REQUEST_CODE);

    }

    /**
     * Request code for editing. onActivityResult does not compare it with REQUEST_CODE_REFRESH, so
     * edit and create both lead to the same reload.
     */
    private static final int COMMON_REQUEST_CODE = 101;//普通的请求code值

    /**
     * params[1] is the record id; deletion waits for the user's confirmation.
     */
    @Override
    public void setOnDeleteClickListener(Object... params) {
        final String id = (String) params[1];
        showConfirmDelete(id);
    }

    /**
     * Status 0 ends the task after a plain confirmation. Any other status first runs the analysis
     * chain: startAnalysisWrongData, then getErrorCount polling, then endTask directly or after a
     * confirmation showing the abnormal count. endId keeps the record id across those asynchronous
     * steps.
     */
    @Override
    public void setOnEndClickListener(Object... params) {
        final String id = (String) params[1];
        final int status = (int) params[2];
        if (status == 0){
            showConfirmEnd(id);
        }else {
            endId = id;
            startAnalysisWrongData();
        }
    }

    /**
     * Same navigation as setOnDetailClickListener, except that no is_cross_year value is set on
     * the bean.
     */
    @Override
    public void setOnProgressClickListener(Object... params) {
        String state = (String) params[2];
        String id = (String) params[3];
        String name = (String) params[4];
        String zhouqi = (String) params[5];
        String quest_id = (String) params[6];

        HealthManageListBean bean = new HealthManageListBean();
        bean.setState(state);
        bean.setId(id);
        bean.setName(name);
        bean.setQuest_id(quest_id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recordBean", bean);
        bundle.putString("mode", zhouqi);
        toActivity(HealthCheckTaskProgressActivity.class, bundle);
    }

    /**
     * params[1] is the record id; the presenter replies through startTaskCallBack or
     * startTaskError, both of which close this progress.
     */
    @Override
    public void setOnStartListener(Object... params) {
        showProgress("正在提交...");
        HealthRoomStartRequest healthRoomNotStartRequest = new HealthRoomStartRequest();
        final String smart_record_id = (String) params[1];
        healthRoomNotStartRequest.smart_record_id = smart_record_id;
        healthRoomNotStartPresenter.startTask(healthRoomNotStartRequest);

    }

    /**
     * Final step of every end path; the reply arrives in endTaskCallBack or endTaskError.
     */
    public void endTask(String smart_record_id) {
        HealthRoomStartRequest healthRoomNotStartRequest = new HealthRoomStartRequest();
        healthRoomNotStartRequest.smart_record_id = smart_record_id;
        showProgress("正在结束任务...");
        healthRoomDoingPresenter.endTask(healthRoomNotStartRequest);
    }

    private Dialog selectReportDialog;

    /**
     * id is captured per call, so even though the dialog instance is reused, confirm ends the task
     * the user picked most recently.
     */
    private void showConfirmEnd(String id) {
        if (confirmEndDialog == null) {
            confirmEndDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View inflate = View.inflate(getLifecycleActivity(), R.layout.dialog_confirm_end, null);
        confirmEndDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        confirmEndDialog.setContentView(inflate);
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmEndDialog.dismiss();
                endTask(id);
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmEndDialog.dismiss();
            }
        });
        confirmEndDialog.show();
    }

    /**
     * Bottom sheet letting the user open index 0 or index 1 of the detail screen, both with
     * hasHeart true. It is reached only for zhouqi "1" tasks that have records or report files and
     * a positive quest_id.
     */
    private void showSelectReportDialog(String state, String id, String name, String quest_id) {
        if (selectReportDialog == null) {
            selectReportDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_select_report, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectReportDialog.setContentView(view, layoutParams);

        Window dialogWindow = selectReportDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.findViewById(R.id.ll_comprehensive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectReportDialog.dismiss();

                Bundle bundle = new Bundle();
                bundle.putBoolean("hasHeart", true);
                bundle.putInt("index", 0);
                bundle.putInt("record_state", Integer.parseInt(state));
                bundle.putInt("record_id", Integer.parseInt(id));
                bundle.putInt("quest_id", Integer.parseInt(quest_id));
                Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent, bundle);

            }
        });
        view.findViewById(R.id.ll_heart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectReportDialog.dismiss();

                Bundle bundle = new Bundle();
                bundle.putBoolean("hasHeart", true);
                bundle.putInt("index", 1);
                bundle.putInt("record_state", Integer.parseInt(state));
                bundle.putInt("record_id", Integer.parseInt(id));
                bundle.putInt("quest_id", Integer.parseInt(quest_id));
                Intent intent = new Intent(getContext(), HealthFileDetailActivity.class);
                intent.putExtra("bundle", bundle);
                startActivity(intent, bundle);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectReportDialog.dismiss();
            }
        });
        selectReportDialog.show();
    }

    private void showConfirmDelete(String id) {
        if (confirmDeleteDialog == null) {
            confirmDeleteDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View inflate = View.inflate(getLifecycleActivity(), R.layout.dialog_confirm_delete, null);
        confirmDeleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        confirmDeleteDialog.setContentView(inflate);
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteDialog.dismiss();
                deleteTask(id);
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteDialog.dismiss();
            }
        });
        confirmDeleteDialog.show();
    }


    /**
     * The reply arrives in deleteTaskCallBack or deleteTaskError, which close this progress.
     */
    private void deleteTask(String smart_record_id) {
        showProgress("正在删除...");
        HealthRoomStartRequest healthRoomNotStartRequest = new HealthRoomStartRequest();
        healthRoomNotStartRequest.smart_record_id = smart_record_id;
        healthRoomNotStartPresenter.deleteTask(healthRoomNotStartRequest);
    }

    /**
     * Bottom sheet whose content is fixed at 510 dp high, listing the task's project items.
     */
    private void showItemDialog(List<ProjectNameBean> item, final String state) {
        if (itemDialog == null) {
            itemDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510));
        itemDialog.setContentView(view, layoutParams);

        Window dialogWindow = itemDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayout.VERTICAL, false));
        ItemAdapter itemAdapter = new ItemAdapter(getLifecycleActivity());
        recycler_view.setAdapter(itemAdapter);
        itemAdapter.setDataList(item);

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemDialog.dismiss();
            }
        });
        itemAdapter.setOnDesClickListener(new ItemAdapter.OnDesClickListener() {
            @Override
            public void setOnDesClickListener(int position, String id, String smart_record_id) {
                Intent intent = new Intent(getLifecycleActivity(), UrlActivity.class);
                // State "0" links by the questionnaire id; any other state links by the record id.
                if (state.equals("0")) {
                    intent.putExtra("H5_URL", "http://mobile.example/wenjuan/detail?wenjuan_id=" + id);
                } else {
                    intent.putExtra("H5_URL", "http://mobile.example/wenjuan/detail?wenjuan_record_id=" + smart_record_id);
                }
                startActivity(intent);
            }
        });

        itemDialog.show();
    }


    /**
     * result is a bare JSON array, so it is wrapped as an object with an item key to fit
     * AreaItemBean; e.g. [{...}] becomes {"item":[{...}]}. If deserialization yields null, the
     * failure is only logged and no dialog appears.
     */
    private void showAreaDialog(String result) {


        result = "{\"item\":" + result + "}";
        Log.e("当前result", "" + result);
        AreaItemBean areaItemBean = JsonUtils.deserialize(result, AreaItemBean.class);
        if (areaItemBean == null) {
            Log.e("没有数据", "" + result);
            return;
        }


        if (areaDialog == null) {
            areaDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_area, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510));
        areaDialog.setContentView(view, layoutParams);

        Window dialogWindow = areaDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayout.VERTICAL, false));
        AreaAdapter areaAdapter = new AreaAdapter(getLifecycleActivity());
        recycler_view.setAdapter(areaAdapter);
        areaAdapter.setDataList(areaItemBean.getItem());
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaDialog.dismiss();
            }
        });

        areaDialog.show();
    }

    /**
     * All three task actions share this shape: code 0 closes the progress and reloads page 1,
     * while any other code shows the message as a failure.
     */
    @Override
    public void startTaskCallBack(BaseResponse response) {
        if (response.code == 0) {
            hideProgress();
            healthRoomTaskList(1);
        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void startTaskError(String err) {
        hideProgressFailure(err);
    }

    @Override
    public void endTaskCallBack(BaseResponse response) {
        if (response.code == 0) {
            hideProgress();
            healthRoomTaskList(1);
        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void endTaskError(String err) {
        hideProgressFailure(err);
    }

    @Override
    public void deleteTaskCallBack(BaseResponse response) {
        if (response.code == 0) {
            hideProgress();
            healthRoomTaskList(1);
        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void deleteTaskError(String err) {
        hideProgressFailure(err);
    }

    @Override
    public void getHealthRoomDoingCallBack(GetHealthRoomDoingBean getManageDetailBean) {
    }

    @Override
    public void getHealthRoomDoingError(String err) {

    }

    /**
     * Analysis accepted: polling of the abnormal-data count begins. On any other code, the chain
     * stops here without ending the task.
     */
    @Override
    public void startAnalysisCallBack(BaseResponse response) {
        if (response.code == 0) {
            getErrorCount();
        } else {
            hideProgress();
            showErrorToast(response.msg);
        }
    }

    @Override
    public void startAnalysisError(String err) {
        hideProgress();
        showErrorToast(err);
    }


    /**
     * While state is 0, getErrorCount is called again at once, with no delay, until state changes
     * or a call fails; each retry shows the progress again. Once state is nonzero, cnt 0 ends the
     * task directly, whereas e.g. cnt 3 hides the progress and shows a dialog citing 3 entries,
     * ending only if the user confirms.
     */
    @Override
    public void getErrorCountCallBack(ErrorCountBean response) {
        if (response.code == 0) {
            if (response.getData().getState() == 0) {
                getErrorCount();
            } else if (response.getData().getCnt() == 0) {
                endTask(endId);
            } else {
                hideProgress();
                showConfirmError(response.getData().getCnt());
            }
        } else {
            hideProgress();
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getErrorCountError(String err) {
        hideProgress();
        showErrorToast(err);
    }


    /**
     * Confirm ends the task stored in endId; cancel only closes the dialog.
     */
    private void showConfirmError(int cnt) {
        if (confirmDialog == null) {
            confirmDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_confirm_error, null);
        confirmDialog.setContentView(view);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText("存在" + cnt + "条异常数据待确认，\n可以通过健康校园老师端进行核验。");

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                endTask(endId);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }


    /**
     * Starts the end chain for endId; the reply lands in startAnalysisCallBack or
     * startAnalysisError.
     */
    private void startAnalysisWrongData() {
        showProgress("正在结束任务...");
        HealthRoomStartRequest healthRoomNotStartRequest = new HealthRoomStartRequest();
        healthRoomNotStartRequest.smart_record_id = endId;
        healthRoomDoingPresenter.startAnalysis(healthRoomNotStartRequest);
    }

    /**
     * Also the repeated polling step; it shows progress each time because the previous step may
     * have hidden it.
     */
    private void getErrorCount() {
        showProgress("正在结束任务...");
        HealthRoomStartRequest healthRoomNotStartRequest = new HealthRoomStartRequest();
        healthRoomNotStartRequest.smart_record_id = endId;
        healthRoomDoingPresenter.getErrorCount(healthRoomNotStartRequest);
    }

    /**
     * Parallel lists of the create dialog's three options, indexed 0 for the all views, 1 for eye
     * and 2 for heart. They are rebuilt on each show so that they point at the newly inflated
     * views.
     */
    private List<TextView> itemDesLists;
    private List<ImageView> itemImgLists;
    private List<TextView> itemTitleLists;
    private List<RelativeLayout> itemLists;


    /**
     * Each show resets the selection to option 0; confirm passes currentSelect as the index extra
     * to CreateTaskActivity in create mode.
     */
    private void showCreateTaskDialog() {
        if (createTaskDialog == null) {
            createTaskDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_create_health_room, null);

        createTaskDialog.setContentView(view);
        Window dialogWindow = createTaskDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLists = new ArrayList<>();
        itemTitleLists = new ArrayList<>();
        itemDesLists = new ArrayList<>();
        itemImgLists = new ArrayList<>();

        RelativeLayout rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
        RelativeLayout rl_eye = (RelativeLayout) view.findViewById(R.id.rl_eye);
        RelativeLayout rl_heart = (RelativeLayout) view.findViewById(R.id.rl_heart);
        itemLists.add(rl_all);
        itemLists.add(rl_eye);
        itemLists.add(rl_heart);
        TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
        TextView tv_eye = (TextView) view.findViewById(R.id.tv_eye);
        TextView tv_heart = (TextView) view.findViewById(R.id.tv_heart);
        itemTitleLists.add(tv_all);
        itemTitleLists.add(tv_eye);
        itemTitleLists.add(tv_heart);
        TextView tv_all_des = (TextView) view.findViewById(R.id.tv_all_des);
        TextView tv_eye_des = (TextView) view.findViewById(R.id.tv_eye_des);
        TextView tv_heart_des = (TextView) view.findViewById(R.id.tv_heart_des);
        itemDesLists.add(tv_all_des);
        itemDesLists.add(tv_eye_des);
        itemDesLists.add(tv_heart_des);
        ImageView iv_create_all = (ImageView) view.findViewById(R.id.iv_create_all);
        ImageView iv_create_eye = (ImageView) view.findViewById(R.id.iv_create_eye);
        ImageView iv_create_heart = (ImageView) view.findViewById(R.id.iv_create_heart);
        itemImgLists.add(iv_create_all);
        itemImgLists.add(iv_create_eye);
        itemImgLists.add(iv_create_heart);
        rl_all.setSelected(true);
        iv_create_all.setSelected(true);
        currentSelect = 0;
        // Looked up through the dialog rather than the inflated view; both find it once
        // setContentView has run.
        createTaskDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTaskDialog.dismiss();
            }
        });
        createTaskDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTaskDialog.dismiss();
                Intent intent = new Intent(getLifecycleActivity(), CreateTaskActivity.class);
                intent.putExtra("index", currentSelect);
                intent.putExtra("IS_EDIT", false);
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
            }
        });
        // Clicking option i sets every option to unselected with blue text, then marks i as
        // selected with white text and stores it, e.g. tapping the heart row sets currentSelect to
        // 2.
        for (int i = 0; i < itemLists.size(); i++) {
            final int finalI = i;
            itemLists.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int ii = 0; ii < itemLists.size(); ii++) {
                        itemLists.get(ii).setSelected(false);
                        itemDesLists.get(ii).setTextColor(Color.parseColor("#0091FF"));
                        itemTitleLists.get(ii).setTextColor(Color.parseColor("#0091FF"));
                        itemImgLists.get(ii).setSelected(false);
                    }
                    currentSelect = finalI;
                    itemLists.get(finalI).setSelected(true);
                    itemDesLists.get(finalI).setTextColor(Color.WHITE);
                    itemTitleLists.get(finalI).setTextColor(Color.WHITE);
                    itemImgLists.get(finalI).setSelected(true);
                }
            });
        }

        createTaskDialog.show();

    }


    /**
     * Request code for creation; onActivityResult ignores which code returned.
     */
    private final int REQUEST_CODE_REFRESH = 100;

    /**
     * Any activity that returns RESULT_OK reloads page 1, since requestCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            healthRoomTaskList(1);
        }
    }

    /**
     * Public entry for a host to reload the list from page 1.
     */
    public void refresh() {
        healthRoomTaskList(1);

    }


    /**
     * The arrow rotates 180 degrees as the popup opens; the arrow view is also handed to the
     * popup.
     */
    private void showSelectProjectPop() {
        iv_select_state_jiantou.setRotation(180);

        SelectCommonWindow popupWindow = new SelectCommonWindow(getLifecycleActivity(), ll_select_state, iv_select_state_jiantou, selectState, selectUploadStatusList, new PopupListener() {
            @Override
            public void select(SelectEntity content) {
                // Choosing -1 clears the state filter and greys the label; any other id becomes
                // the filter text and turns the label blue. The list always reloads from page 1.
                selectState = content.getId();

                tv_select_state.setText(content.getContent());
                if (selectState == -1) {
                    state = "";
                    tv_select_state.setTextColor(Color.parseColor("#333333"));
                } else {
                    state = selectState + "";
                    tv_select_state.setTextColor(getResources().getColor(R.color.text_blue_color));
                }
                healthRoomTaskList(1);
                refreshLayout.finishRefresh();
            }

            @Override
            public void dismiss() {


            }
        });


    }


    /**
     * A null response only hides the progress. Otherwise the whole response is passed as the
     * serializable data extra and the screen opens with a fade; getContext() is cast to Activity
     * for the transition.
     */
    @Override
    public void getSuccessCaseDetailCallBack(GetSuccessCaseDetailResponse response) {
        hideProgress();
        if (response != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            toActivity(HealthRoomDisplayScrollPopActivity.class, bundle);
            ((Activity) getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
        }
    }

    /**
     * Layout for accounts without an open smart room. The strip first shows the list cached on
     * loginInfo, so it can appear before the network replies, and hides its frame when nothing is
     * cached. It then starts auto-scrolling and asks for fresh cases, which getSuccessCaseCallBack
     * handles.
     */
    private void setDisplayView() {
        mData = new ArrayList<>();
        autoPollAdapter = new AutoPollAdapter(mData, getContext());
        recyclerView_2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView_2.setAdapter(autoPollAdapter);

        List<SuccessCaseListBean> successCaseListBeanList = loginInfo.getSuccessCaseListBeanList();
        if (successCaseListBeanList != null && successCaseListBeanList.size() > 0) {
            mData = successCaseListBeanList;
            autoPollAdapter.setmData(successCaseListBeanList);
            flDisplay.setVisibility(View.VISIBLE);
        } else {
            flDisplay.setVisibility(View.GONE);
        }

        llHasSmartRoom.setVisibility(View.GONE);
        refreshLayout_2.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        rlNoSmart.setVisibility(View.VISIBLE);

        recyclerView_2.start();
        getSuccessCaseDetailPresenter.getSmartRoomsSuccessCase();

    }

    /**
     * Stops the pull-refresh spinner whether or not data came back, then replaces the strip's data
     * and caches it on loginInfo for the next setDisplayView. A null response, data or list leaves
     * the old strip as it was.
     */
    @Override
    public void getSuccessCaseCallBack(GetSuccessCaseResponse response) {
        refreshLayout_2.endRefreshing();
        if (response != null && response.getData()!= null && response.getData().getList() != null) {
            mData = response.getData().getList();
            autoPollAdapter.setmData(mData);
            loginInfo.setSuccessCaseListBeanList(response.getData().getList());
        }
    }

    /**
     * If both connectivity checks fail, it shows a toast and stops the spinner at once; otherwise
     * getSuccessCaseCallBack stops it when the reply arrives.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetUtils.isNetworkConnected(getContext()) && !NetUtils.isWifiConnected(getContext())) {
            showToast("请检查网络");
            refreshLayout.endRefreshing();
            return;
        }
        getSuccessCaseDetailPresenter.getSmartRoomsSuccessCase();
    }

    /**
     * Returning false declines load-more, so the strip supports only pull-to-refresh.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
