/*
 * Shows a paged list of task records in a fragment, filtered by a task-state choice and by a
 * standard/training type toggle, and lets the user create, edit, start, end, delete and inspect
 * records. Every change that affects the list goes through iotProjectRecordList, which fetches one
 * page through AiSportHttp and switches between the loading, empty, error and list views; a
 * request counter lets only the latest response take effect. The adapter calls back through the
 * OnHealthRoomTaskListener methods, passing record data in their varargs. Those callbacks open
 * dialogs, start detail or report activities, or confirm and call the server, then reload page 1.
 * Create and edit screens are started for a result, and a RESULT_OK return also reloads page 1.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.listener.DialogOnClickListener;
import com.lorlaro.healtht.common.listener.PopupListener;
import com.lorlaro.healtht.common.popup.SelectCommonWindow;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.db.bean.ProjectConfigBean;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.db.bean.ProjectRecordBean;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.interfaces.OnHealthRoomTaskListener;
import com.lorlaro.healtht.modules.aisprot.AiSportCreateActivity;
import com.lorlaro.healtht.modules.aisprot.AiSportProgressActivity;
import com.lorlaro.healtht.modules.aisprot.AiSportSchoolStandardReportActivity;
import com.lorlaro.healtht.modules.aisprot.AiSportSchoolTrainReportActivity;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportShowProject2Adapter;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportShowProjectAdapter;
import com.lorlaro.healtht.modules.main.adapter.AreaAdapter;
import com.lorlaro.healtht.modules.main.adapter.HealthRoomAiSportAdapter;
import com.lorlaro.healtht.modules.main.bean.AreaItemBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthAiSportFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnHealthRoomTaskListener {
    /**
     * Request code for every create and edit launch; onActivityResult never compares it, so any OK
     * result from a screen started here reloads the list.
     */
    private static final int COMMON_REQUEST_CODE = 101;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.tv_select_state)
    TextView tv_select_state;
    @BindView(R.id.iv_select_state_jiantou)
    ImageView iv_select_state_jiantou;
    @BindView(R.id.ll_select_state)
    LinearLayout ll_select_state;
    @BindView(R.id.tv_teype_0)
    TextView tv_teype_0;
    @BindView(R.id.tv_teype_1)
    TextView tv_teype_1;
    @BindView(R.id.iv_health_room_task_add)
    ImageView iv_health_room_task_add;

    private HealthRoomAiSportAdapter adapter;
    /**
     * Last page whose response was applied; it changes only in onSuccess, so after a failed
     * load-more the next one asks for the same page again, e.g. mPage 2, request for 3 fails, next
     * load-more requests 3 again.
     */
    private int mPage = 1;
    /**
     * Counts list requests. Only the response of the most recent request is applied.
     */
    private int mRequestSeq = 0;
    /**
     * State filter sent to the server: an empty string means all tasks, otherwise the chosen
     * entry's id as text, such as "1" for in progress; set only by the state popup.
     */
    String state = "";
    /**
     * Record type sent with each list request and read by the add button: 0 for standard, 1 for
     * training, switched by the two tabs.
     */
    int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_room_aisport;
    }

    /**
     * Registers the adapter's listener, so initView must already have created the adapter when
     * this runs.
     */
    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnHealthRoomNotStartListener(this);

        ll_select_state.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSelectProjectPop();
            }
        });

        // 标准
        tv_teype_0.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The highlight moves to this tab, and the reload starts at page 1 so rows of the
                // other type are replaced rather than appended.
                tv_teype_0.setBackgroundResource(R.drawable.shape_round_white18);
                tv_teype_1.setBackground(null);
                type = 0;
                iotProjectRecordList(1);
            }
        });
        // 训练
        tv_teype_1.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                tv_teype_0.setBackground(null);
                tv_teype_1.setBackgroundResource(R.drawable.shape_round_white18);
                type = 1;
                iotProjectRecordList(1);
            }
        });

        // 刷新
        tv_refresh.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                iotProjectRecordList(1);
            }
        });

        // 添加任务
        iv_health_room_task_add.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Standard first opens a picker dialog that decides the create screen's index;
                // training goes straight to the create screen with index 1.
                if (type == 0) { // 标准
                    showCreateTaskDialog();
                } else { // 训练
                    Intent intent = new Intent(getLifecycleActivity(), AiSportCreateActivity.class);
                    intent.putExtra("index", 1);
                    intent.putExtra("IS_EDIT", false);
                    startActivityForResult(intent, COMMON_REQUEST_CODE);
                }
            }
        });
    }


    /**
     * Builds the list and the four state choices, then fetches page 1; the choices are cleared
     * first so a repeated call does not duplicate them.
     */
    @Override
    public void initView() {
        adapter = new HealthRoomAiSportAdapter(getLifecycleActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Ids map to the state filter: -1 all tasks, 0 not started, 1 in progress, 2 completed.
        selectUploadStatusList.clear();
        selectUploadStatusList.add(new SelectEntity(-1, "全部任务"));
        selectUploadStatusList.add(new SelectEntity(0, "未开始"));
        selectUploadStatusList.add(new SelectEntity(1, "进行中"));
        selectUploadStatusList.add(new SelectEntity(2, "已完成"));

        iotProjectRecordList(1);
    }

    @Override
    public void initData() {

    }


    /**
     * 项目任务列表
     */
    public void iotProjectRecordList(int page) {
        // Only a first-page load hides the list and shows the spinner; a later page keeps the
        // current rows visible while it loads.
        if (page == 1) {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            ll_progress.setVisibility(View.VISIBLE);
            ll_error.setVisibility(View.GONE);
        }

        // Each call takes a new number that its callbacks capture; e.g. two quick tab taps get 4
        // and 5, and if the reply for 4 arrives after 5 was issued, both of its callbacks return
        // early.
        final int seq = ++mRequestSeq;
        AiSportHttp.get().iotProjectRecordList(page, state, type, new HttpCallBack<List<ProjectRecordBean>>() {
            @Override
            public void onSuccess(List<ProjectRecordBean> s) {
                if (seq != mRequestSeq) {
                    return;
                }
                // The page number is taken from this call's argument. Responses to superseded
                // requests are ignored.
                mPage = page;

                // Page 1 replaces the rows and scrolls to the top; later pages append, so an empty
                // later page leaves earlier rows in place.
                if (mPage == 1) {
                    adapter.setDataList(s);
                    if (adapter.getItemCount() > 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    adapter.addDataList(s);
                }

                ll_progress.setVisibility(View.GONE);
                // The empty view depends on the adapter's total count, not on the size of this
                // page.
                if (adapter.getItemCount() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // A stale failure is ignored just like a stale success, so it cannot hide a newer
                // spinner.
                if (seq != mRequestSeq) {
                    return;
                }
                ll_progress.setVisibility(View.GONE);
                // The error panel appears only when there is nothing to show; if a reload fails
                // while rows exist, the old rows stay visible.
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
     * Id of the chosen state entry, handed to the popup so it can mark the current choice; -1
     * stands for all tasks.
     */
    int selectState = -1;
    List<SelectEntity> selectUploadStatusList = new ArrayList<>();

    private void showSelectProjectPop() {
        // The arrow is turned to show the popup is open; the popup also receives the arrow view.
        iv_select_state_jiantou.setRotation(180);
        new SelectCommonWindow(getLifecycleActivity(), ll_select_state, iv_select_state_jiantou, selectState, selectUploadStatusList, new PopupListener() {
            @Override
            public void select(SelectEntity e) {
                selectState = e.getId();
                tv_select_state.setText(e.getContent());
                // The all-tasks entry clears the filter and uses grey text; any other entry sends
                // its id as text and uses the blue color.
                if (selectState == -1) {
                    state = "";
                    tv_select_state.setTextColor(Color.parseColor("#333333"));
                } else {
                    state = selectState + "";
                    tv_select_state.setTextColor(getResources().getColor(R.color.text_blue_color));
                }
                iotProjectRecordList(1);
                // Only stops any running refresh animation; the fetch started above continues
                // asynchronously.
                refreshLayout.finishRefresh();
            }

            @Override
            public void dismiss() {

            }
        });
    }


    /**
     * Created on first use and reused; its content is inflated again on every show.
     */
    private Dialog areaDialog;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        iotProjectRecordList(mPage + 1);
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        iotProjectRecordList(1);
        refreshLayout.finishRefresh();
    }


    @Override
    public void setOnSeeClickListener(Object... obj) {
        // obj[0] is cast unchecked to the area list, so the adapter must pass that list as the
        // first argument.
        List<AreaItemBean.ItemBean> list = (List<AreaItemBean.ItemBean>) obj[0];
        showAreaDialog(list);
    }

    @Override
    public void setOnSeeItemClickListener(Object... obj) {
        // The record comes from obj[0]; its type must be non-null because equals is called on it.
        ProjectRecordBean bean = (ProjectRecordBean) obj[0];
        // Type "0" shows project info as it is in a grid; any other type first merges values from
        // the record's config JSON.
        if (bean.getType().equals("0")) {
            showSelectProjectGBDialog(bean);
        } else {
            showSelectProjectDialog(bean);
        }
    }

    @Override
    public void setOnProgressClickListener(Object... obj) {
        // Opens the progress screen with id, name, type and state; the detail callback below sends
        // exactly the same extras.
        ProjectRecordBean bean = (ProjectRecordBean) obj[0];
        Intent intent = new Intent(getLifecycleActivity(), AiSportProgressActivity.class);
        intent.putExtra("ID", bean.getId());
        intent.putExtra("name", bean.getName());
        intent.putExtra("type", bean.getType());
        intent.putExtra("state", bean.getState());
        startActivity(intent);
    }

    @Override
    public void setOnDetailClickListener(Object... obj) {
        ProjectRecordBean bean = (ProjectRecordBean) obj[0];
        Intent intent = new Intent(getLifecycleActivity(), AiSportProgressActivity.class);
        intent.putExtra("ID", bean.getId());
        intent.putExtra("name", bean.getName());
        intent.putExtra("type", bean.getType());
        intent.putExtra("state", bean.getState());
        startActivity(intent);
    }

    @Override
    public void setOnSeeReportClickListener(Object... obj) {
        ProjectRecordBean bean = (ProjectRecordBean) obj[0];
        // The report screen is chosen by type: "0" opens the standard report, any other type the
        // training report, each given only the id.
        if (bean.getType().equals("0")) {
            Intent intent = new Intent(getLifecycleActivity(), AiSportSchoolStandardReportActivity.class);
            intent.putExtra("ID", bean.getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getLifecycleActivity(), AiSportSchoolTrainReportActivity.class);
            intent.putExtra("ID", bean.getId());
            startActivity(intent);
        }
    }

    @Override
    public void setOnEditClickListener(Object... obj) {
        // Unlike the other callbacks, the record is read from obj[1]; the type string is turned
        // into the create screen's index.
        ProjectRecordBean bean = (ProjectRecordBean) obj[1];
        Intent intent = new Intent(getLifecycleActivity(), AiSportCreateActivity.class);
        intent.putExtra("index", StringUtils.toInt(bean.getType()));
        intent.putExtra("IS_EDIT", true);
        // The record reaches the edit screen through a static field on AiSportCreateActivity, not
        // as an intent extra, so it is set before the launch.
        AiSportCreateActivity.bean = bean;
        startActivityForResult(intent, COMMON_REQUEST_CODE);
    }

    @Override
    public void setOnDeleteClickListener(Object... obj) {
        // Nothing is sent until the user confirms; obj[1] is then read as the record id.
        showConfirmEnd(R.layout.dialog_confirm_delete, new DialogOnClickListener() {
            @Override
            public void sure() {
                String id = (String) obj[1];

                showProgress("正在删除...");
                AiSportHttp.get().delIotProjectRecord(id, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        // Success reloads page 1; failure toasts the server message and leaves the
                        // list unchanged.
                        hideProgress();
                        iotProjectRecordList(1);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideProgress();
                        Toaster.showShort(errMsg);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void setOnEndClickListener(Object... obj) {
        // Ending sends status 2 for the id in obj[1]; starting below uses the same call with
        // status 1.
        showConfirmEnd(R.layout.dialog_confirm_end, new DialogOnClickListener() {
            @Override
            public void sure() {
                showProgress("正在提交...");
                AiSportHttp.get().startEndIotProjectRecord((String) obj[1], 2, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        hideProgress();
                        iotProjectRecordList(1);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideProgress();
                        Toaster.showShort(errMsg);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void setOnStartListener(Object... obj) {
        showConfirmEnd(R.layout.dialog_confirm_start, new DialogOnClickListener() {
            @Override
            public void sure() {
                showProgress("正在提交...");
                // Status 1 starts the record; a success reloads page 1 and a failure shows the
                // server message.
                AiSportHttp.get().startEndIotProjectRecord((String) obj[1], 1, new HttpCallBack<Object>() {
                    @Override
                    public void onSuccess(Object s) {
                        hideProgress();
                        iotProjectRecordList(1);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        hideProgress();
                        Toaster.showShort(errMsg);
                    }
                });
            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Builds a new dialog from the given layout on each call; that layout must contain tv_confirm
     * and tv_cancel, and each button dismisses the dialog before calling the listener.
     */
    private void showConfirmEnd(int layout, DialogOnClickListener listener) {

        Dialog confirmEndDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        View dialog = View.inflate(getLifecycleActivity(), layout, null);
        confirmEndDialog.setContentView(dialog);
        confirmEndDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEndDialog.dismiss();
                listener.sure();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEndDialog.dismiss();
                listener.cancel();
            }
        });

        confirmEndDialog.show();
    }


    /**
     * Reuses areaDialog but inflates fresh content each time, with a 510dp tall content area shown
     * full width at the bottom of the screen.
     */
    private void showAreaDialog(List<AreaItemBean.ItemBean> list) {
        if (areaDialog == null) {
            areaDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View dialog = View.inflate(getLifecycleActivity(), R.layout.dialog_area, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getLifecycleActivity(), 510));
        areaDialog.setContentView(dialog, params);

        Window window = areaDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        areaDialog.setCanceledOnTouchOutside(true);
        areaDialog.setCancelable(true);


        RecyclerView roomRecyclerView = dialog.findViewById(R.id.recycler_view);
        roomRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        AreaAdapter adapter = new AreaAdapter(getLifecycleActivity());
        roomRecyclerView.setAdapter(adapter);

        // The list passed from setOnSeeClickListener is shown as given; confirm only closes the
        // dialog.
        adapter.setDataList(list);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaDialog.dismiss();
            }
        });

        areaDialog.show();
    }


    private Dialog createTaskDialog = null;
    private int currentSelect;

    /**
     * Reuses the dialog but inflates new content, so each show starts with the first option
     * selected and currentSelect at 0.
     */
    private void showCreateTaskDialog() {
        if (createTaskDialog == null) {
            createTaskDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View dialog = View.inflate(getLifecycleActivity(), R.layout.dialog_create_health_room_ai_sport, null);
        createTaskDialog.setContentView(dialog);

        Window window = createTaskDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        createTaskDialog.setCanceledOnTouchOutside(true);
        createTaskDialog.setCancelable(true);

        RelativeLayout rl_select_type_0 = dialog.findViewById(R.id.rl_select_type_0);
        RelativeLayout rl_select_type_1 = dialog.findViewById(R.id.rl_select_type_1);
        TextView tv_type_0 = dialog.findViewById(R.id.tv_type_0);
        TextView tv_type_1 = dialog.findViewById(R.id.tv_type_1);
        TextView tv_type_0_des = dialog.findViewById(R.id.tv_type_0_des);
        TextView tv_type_1_des = dialog.findViewById(R.id.tv_type_1_des);

        // Only selection state is set here; text colors come from the layout until one of the rows
        // is tapped.
        rl_select_type_0.setSelected(true);
        currentSelect = 0;
        rl_select_type_0.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                rl_select_type_0.setSelected(true);
                tv_type_0.setTextColor(Color.WHITE);
                tv_type_0_des.setTextColor(Color.WHITE);
                currentSelect = 0;

                rl_select_type_1.setSelected(false);
                tv_type_1.setTextColor(Color.parseColor("#0091FF"));
                tv_type_1_des.setTextColor(Color.parseColor("#0091FF"));
            }
        });
        rl_select_type_1.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                rl_select_type_0.setSelected(false);
                tv_type_0.setTextColor(Color.parseColor("#0091FF"));
                tv_type_0_des.setTextColor(Color.parseColor("#0091FF"));
                // The second option stores 2, not 1, and that value is sent as the create screen's
                // index when confirmed.
                currentSelect = 2;

                rl_select_type_1.setSelected(true);
                tv_type_1.setTextColor(Color.WHITE);
                tv_type_1_des.setTextColor(Color.WHITE);
            }
        });

        createTaskDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTaskDialog.dismiss();
            }
        });

        createTaskDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the create screen starts, passing whichever option
                // was last tapped.
                createTaskDialog.dismiss();
                Intent intent = new Intent(getLifecycleActivity(), AiSportCreateActivity.class);
                intent.putExtra("index", currentSelect);
                intent.putExtra("IS_EDIT", false);
                startActivityForResult(intent, COMMON_REQUEST_CODE);
            }
        });

        createTaskDialog.show();
    }


    /**
     * Shared by both project-detail dialogs; each show replaces its content.
     */
    private Dialog selectRoomDialog;

    /**
     * Shows a non-standard record's projects after adding limits from its config.
     */
    private void showSelectProjectDialog(ProjectRecordBean bean) {
        if (selectRoomDialog == null) {
            selectRoomDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }

        // The config JSON must deserialize to a list, since the loop below iterates over it.
        List<ProjectConfigBean> config = (List<ProjectConfigBean>) JsonUtils.deserialize(bean.getProject_config(), new TypeToken<List<ProjectConfigBean>>() {
        }.getType());
        // Config entries are keyed by project_type; a later entry with the same type overwrites an
        // earlier one.
        Map<String, ProjectConfigBean> infoList = new HashMap<>();
        for (ProjectConfigBean temp : config) {
            infoList.put(temp.getProject_type(), temp);
        }
        List<ProjectInfoBean> project_info = bean.getProject_info();
        // Each info item takes its key as its type, then copies limit_ts and target_num from the
        // matching config; e.g. config type "a" with limit 60 and target 30 gives info key "a"
        // those values, while key "b" only gets its type. The record's own info objects are
        // changed in place.
        for (ProjectInfoBean temp : project_info) {
            temp.setType(temp.getKey());
            if (infoList.containsKey(temp.getType())) {
                temp.setLimit_ts(infoList.get(temp.getType()).getLimit_ts());
                temp.setTarget_num(infoList.get(temp.getType()).getTarget_num());
            }
        }


        View dialog = View.inflate(getLifecycleActivity(), R.layout.dialog_select_project, null);
        selectRoomDialog.setContentView(dialog);

        Window window = selectRoomDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectRoomDialog.setCanceledOnTouchOutside(true);
        selectRoomDialog.setCancelable(true);


        RecyclerView roomRecyclerView = dialog.findViewById(R.id.recycler_view);
        roomRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        AiSportShowProject2Adapter adapter = new AiSportShowProject2Adapter(getLifecycleActivity());
        roomRecyclerView.setAdapter(adapter);

        adapter.setDataList(project_info);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRoomDialog.dismiss();
            }
        });

        // The close icon is hidden; the confirm button, back or an outside tap closes the dialog.
        dialog.findViewById(R.id.iv_close).setVisibility(View.GONE);

        selectRoomDialog.show();
    }

    /**
     * Shows a standard record's project info unchanged in a two-column grid with 15dp spacing,
     * using the same dialog and layout as the method above.
     */
    private void showSelectProjectGBDialog(ProjectRecordBean bean) {
        if (selectRoomDialog == null) {
            selectRoomDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }

        View dialog = View.inflate(getLifecycleActivity(), R.layout.dialog_select_project, null);
        selectRoomDialog.setContentView(dialog);

        Window window = selectRoomDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectRoomDialog.setCanceledOnTouchOutside(true);
        selectRoomDialog.setCancelable(true);


        RecyclerView roomRecyclerView = dialog.findViewById(R.id.recycler_view);
        roomRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));

        // The grid manager replaces the linear one set just above; the decoration is added to a
        // freshly inflated RecyclerView, so decorations do not pile up across shows.
        roomRecyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2, GridLayoutManager.VERTICAL, false));
        roomRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(getLifecycleActivity(), 15), false));

        AiSportShowProjectAdapter adapter = new AiSportShowProjectAdapter(getLifecycleActivity());
        roomRecyclerView.setAdapter(adapter);

        adapter.setDataList(bean.getProject_info());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRoomDialog.dismiss();
            }
        });

        dialog.findViewById(R.id.iv_close).setVisibility(View.GONE);

        selectRoomDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result reloads page 1; a cancelled create or edit leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            iotProjectRecordList(1);
        }
    }


    /**
     * Public entry that reloads page 1 with the current state and type filters.
     */
    public void refresh() {
        iotProjectRecordList(1);
    }

}
