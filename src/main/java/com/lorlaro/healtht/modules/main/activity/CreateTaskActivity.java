/*
 * Builds a form that creates or edits a screening task in one of three modes, picked by the
 * "index" extra, and submits it through CreateTaskPresenter. Start-up runs in a fixed order:
 * initView lays out the chosen mode, initData asks for task info, and getTaskInfoCallBack either
 * restores the edited record or picks a default room, then calls getItemInfo for that room. Four
 * bottom dialogs edit the selection state that everything shares: a room id, comma-joined area
 * ids, comma-joined item ids and a questionnaire id. That state lives in fields and in the
 * selected flags of the fetched beans. The confirm button checks this state for the current mode
 * and builds one CreateTaskCommitRequest, and createCallBack finishes with RESULT_OK on success.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.views.MyLayoutManager;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.common.views.widget.togglebutton.ToggleButton;
import com.lorlaro.healtht.db.bean.ProjectRecordBean;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.adapter.ClassSelectAdapter;
import com.lorlaro.healtht.modules.main.adapter.CreateItemAdapter;
import com.lorlaro.healtht.modules.main.adapter.GradeSelectAdapter;
import com.lorlaro.healtht.modules.main.adapter.ItemChildSelectAdapter;
import com.lorlaro.healtht.modules.main.adapter.ItemSelectAdapter;
import com.lorlaro.healtht.modules.main.adapter.SelectHeartAdapter;
import com.lorlaro.healtht.modules.main.adapter.SelectRoomAdapter;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;
import com.lorlaro.healtht.modules.main.presenter.CreateTaskPresenter;
import com.lorlaro.healtht.modules.main.view.CreateTaskView;
import com.lorlaro.healtht.modules.main.vo.CreateTaskCommitRequest;
import com.lorlaro.healtht.modules.main.vo.CreateTaskRequest;
import com.lorlaro.healtht.modules.main.vo.ItemInfoRequest;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class CreateTaskActivity extends MyBaseActivity implements CreateTaskView {
    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edt_task_name)
    EditText edtTaskName;
    @BindView(R.id.toggle_weight)
    ToggleButton toggleWeight;
    @BindView(R.id.toggle_heart)
    ToggleButton toggleHeart;
    @BindView(R.id.ll_select_heart)
    LinearLayout llSelectHeart;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.ll_select_item)
    LinearLayout llSelectItem;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_app)
    RelativeLayout llApp;
    @BindView(R.id.toggle_app)
    ToggleButton toggleApp;
    @BindView(R.id.ll_select_room)
    LinearLayout llSelectRoom;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_select_heart)
    TextView tvSelectHeart;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.ll_select_area)
    LinearLayout llSelectArea;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_tt)
    RelativeLayout rlTt;
    @BindView(R.id.tv_confirm)
    RoundTextView tvConfirm;

    ProjectRecordBean bean;

    //全方位 0 近视 1 心理 2
    private int index;
    /**
     * True when the screen is opened with the IS_EDIT extra. In that case mId names the record,
     * the record is read back into the form, and the commit carries smart_record_id.
     */
    private boolean isEdit = false;
    /**
     * Record id taken from the ID extra, and read only in edit mode. When creating it stays null
     * and is still copied into the task-info request.
     */
    private String mId;
    /**
     * Task-info payload, null until getTaskInfoCallBack runs. The room and area rows refuse to
     * open their dialogs while it is null. The child flags inside its school_room_list hold the
     * working area selection while the area dialog is open.
     */
    private TaskInfoBean.DataBean dataBean;
    private CreateTaskPresenter createTaskPresenter;
    /**
     * One reusable request object. Only smart_record_id is set on it before the task-info fetch.
     */
    private CreateTaskRequest createTaskRequest;
    /**
     * Item info for the current room, replaced on every successful getItemInfoCallBack. The
     * questionnaire and item rows, and the mode 1 commit, all need it to be non-null.
     */
    private ItemInfoBean.DataBean itemInfoBeanData;
    /**
     * Grid adapter that exists only in mode 1 and stays null in the other modes. Every use of it
     * sits behind an index == 1 check.
     */
    private CreateItemAdapter adapter;

    //弹窗
    private Dialog selectRoomDialog, selectHeartDialog, selectAreaDialog, selectItemDialog;
    /**
     * Set by any edit of the name and by every dialog confirm. Cleared once after the edited
     * record's name is filled in. It decides whether leaving asks for confirmation.
     */
    private boolean isChange = false;//是否编辑过内容

    /**
     * Created lazily the first time the user tries to leave with unsaved changes, then reused.
     */
    private Dialog confirmDialog = null;

    /**
     * Room id sent as smart_id. In edit mode it comes from the record and may be a comma-joined
     * list, which getTaskInfoCallBack matches against smartroom_list to build the displayed name.
     */
    private String selectClassId;
    private String selectClassName;
    /**
     * Comma-joined ids of the chosen area children, for example "12,15,20", sent as room_id. An
     * empty string means nothing is chosen and blocks the commit.
     */
    private String selectArea = "";
    /**
     * Comma-joined ids of the chosen screening items, sent as projects. It is cleared when the
     * room changes, rebuilt by the item dialog, and in mode 1 recomputed from the grid at commit
     * time.
     */
    private String selectItem = "";
    /**
     * Set in edit mode once the user switches room. The next item-info result may then replace
     * selectItem with the server's recorded items; otherwise edit mode keeps the items from the
     * record.
     */
    private boolean isEditCheckClass;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_create_task;
    }

    @Override
    protected void initView() {
        // The mode defaults to 0 when the extra is absent. The same value later picks smart_mode
        // and the item-info screening type, each as index plus one.
        index = getIntent().getIntExtra("index",0);
        isEdit = getIntent().getBooleanExtra("IS_EDIT",false);
        if(isEdit) mId = getIntent().getStringExtra("ID");
        // is_on is written together with toggleOff because the commit reads is_on and not the
        // drawn state of the button. Every toggle starts off here; edit mode turns some back on in
        // getTaskInfoCallBack.
        toggleWeight.is_on = false;
        toggleHeart.is_on = false;
        toggleApp.is_on = false;
        toggleWeight.toggleOff();
        toggleHeart.toggleOff();
        toggleApp.toggleOff();
        // Mode 0 shows the all-round section and the item row that opens the item dialog. The grid
        // is hidden, so items are picked only through the dialog.
        if(index == 0){
            toolbarTitle.setText("全方位健康筛查");
            llAll.setVisibility(View.VISIBLE);

            llSelectItem.setVisibility(View.VISIBLE);
            llSelectItem.setEnabled(true);
            llItem.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llApp.setVisibility(View.GONE);
        }else if(index == 1){
            toolbarTitle.setText("近视防控筛查");
            llAll.setVisibility(View.GONE);
            llSelectItem.setVisibility(View.VISIBLE);
            llSelectItem.setEnabled(false);
            llSelectHeart.setVisibility(View.GONE);
            llItem.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            adapter = new CreateItemAdapter(mContext);
            recyclerView.setAdapter(adapter);
            llApp.setVisibility(View.GONE);
        }else if(index == 2){
            toolbarTitle.setText("心理健康筛查");
            llAll.setVisibility(View.GONE);
            llSelectItem.setVisibility(View.GONE);

            llSelectHeart.setVisibility(View.VISIBLE);
            llApp.setVisibility(View.VISIBLE);
        }
        // Both objects must exist before initData runs, because it uses them right away.
        createTaskRequest = new CreateTaskRequest();
        createTaskPresenter = new CreateTaskPresenter(this);
    }

    /**
     * Handles message 0, which onRestart posts, by giving the questionnaire dialog back the slide
     * animation that onPause removed. It does nothing if that dialog was never created.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0 && selectHeartDialog != null) {
                selectHeartDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
            }
        }
    };

    @Override
    protected void initData() {
        // In create mode mId is null, so the request goes out without a record id.
        createTaskRequest.smart_record_id = mId;
        createTaskPresenter.getTaskInfo(createTaskRequest);
    }

    @Override
    protected void initListener() {
        // Any change to the name marks the form as changed, including a setText from code. For
        // that reason getTaskInfoCallBack clears the flag again after filling in the edited name.
        edtTaskName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
            }
        });
        // The toolbar back arrow follows the same rule as the system back key: it asks before
        // leaving only when something was changed.
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (isChange) {
                    showConfirmBackListener();
                } else {
                    finish();
                }
            }
        });


        // Copies the new state into is_on, which the commit reads. It also shows the questionnaire
        // row only while the toggle is on.
        toggleHeart.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    llSelectHeart.setVisibility(View.VISIBLE);
                } else {
                    llSelectHeart.setVisibility(View.GONE);
                }
                if (on) {
                    toggleHeart.is_on = true;
                } else {
                    toggleHeart.is_on = false;
                }
            }
        });

        // The weight toggle's state is kept only in is_on. In mode 0 the commit turns it into
        // is_titai "1" or "0".
        toggleWeight.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    toggleWeight.is_on = true;
                } else {
                    toggleWeight.is_on = false;
                }
            }
        });

        // In mode 2 the app toggle picks wenjuan_answer_type at commit time: "2" when it is on,
        // "1" when it is off.
        toggleApp.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    toggleApp.is_on = true;
                } else {
                    toggleApp.is_on = false;
                }
            }
        });

        llSelectRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dataBean stays null until task info has loaded, and the room dialog reads its
                // smartroom_list.
                if (dataBean == null) {
                    Toast.makeText(mContext, "未获取到数据，请重新进入", Toast.LENGTH_SHORT).show();
                    return;
                }
                showSelectRoomDialog();
            }
        });


        llSelectHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The questionnaire list is part of the item info, which is fetched per room. That
                // is why the message asks the user to pick a room again.
                if (itemInfoBeanData == null) {
                    Toast.makeText(mContext, "未获取到数据，请重新选择教室", Toast.LENGTH_SHORT).show();
                    return;
                }
                showSelectHeartDialog();
            }
        });

        llSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean == null) {
                    Toast.makeText(mContext, "未获取到数据，请重新进入", Toast.LENGTH_SHORT).show();
                    return;
                }
                showSelectAreaDialog();
            }
        });

        // initView disables this row in mode 1, so in practice the dialog opens only in mode 0.
        llSelectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemInfoBeanData == null) {
                    Toast.makeText(mContext, "未获取到数据，请重新选择教室", Toast.LENGTH_SHORT).show();
                    return;
                }
                showSelectItemDialog();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: name, room, area, then the fields of the current
                // mode. The first one that fails shows a Toast and returns, so no request is built
                // and no progress is shown.
                if(edtTaskName.getText().toString().trim().isEmpty()){
                    Toast.makeText(mContext, "请输入任务名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(selectClassId)){
                    Toast.makeText(mContext, "请选择教室", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(selectArea)){
                    Toast.makeText(mContext, "请选择任务范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                CreateTaskCommitRequest request = new CreateTaskCommitRequest();
                // Mode 0 needs items from the dialog. When the questionnaire toggle is on it also
                // needs a questionnaire id, and it sends smart_mode "1".
                if(index == 0){
                    if(TextUtils.isEmpty(selectItem)){
                        Toast.makeText(mContext, "请选择筛查项目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(toggleWeight.is_on) {
                        request.is_titai = "1";
                    }else {
                        request.is_titai = "0";
                    }
                    if(toggleHeart.is_on){
                        // A questionnaire id is required only while the toggle is on. With the
                        // toggle off, wenjuan_id is not set even if an id was chosen earlier.
                        if(TextUtils.isEmpty(selectHeartId)){
                            Toast.makeText(mContext, "请选择心理问卷", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        request.is_xinli = "1";
                        request.wenjuan_id = selectHeartId;
                    }else {
                        request.is_xinli = "0";
                    }
                    request.projects = selectItem;
                    request.smart_mode = "1";
                }else if(index == 1){
                    // Mode 1 takes its items from the grid: a top-level project counts as chosen
                    // when its selected flag is 2. For example, flags [2,0,2] on ids 4, 5 and 6
                    // give selectItem "4,6".
                    if(itemInfoBeanData == null){
                        Toast.makeText(mContext, "无数据，请选择或选择教室", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reset here so that only the grid's current flags decide what is sent, not an
                    // earlier dialog choice or a server value.
                    selectItem = "";
                    for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
                        if(projectListBean.getSelected() == 2){
                            if(!TextUtils.isEmpty(selectItem))
                                selectItem = selectItem + "," + projectListBean.getId();
                            else
                                selectItem += projectListBean.getId();
                        }
                    }
                    if(TextUtils.isEmpty(selectItem)){
                        Toast.makeText(mContext, "请选择筛查项目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    request.is_titai = "0";
                    request.is_xinli = "0";
                    request.projects = selectItem;
                    request.smart_mode = "2";
                }else if(index == 2){
                    // Mode 2 always sends is_xinli "1" and smart_mode "3". projects carries
                    // whatever selectItem holds, which may be an empty string in this mode.
                    if(TextUtils.isEmpty(selectHeartId)){
                        Toast.makeText(mContext, "请选择心理问卷", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(toggleApp.is_on){
                        request.wenjuan_answer_type = "2";
                    }else {
                        request.wenjuan_answer_type = "1";
                    }
                    request.is_titai = "0";
                    request.is_xinli = "1";
                    request.wenjuan_id = selectHeartId;
                    request.projects = selectItem;
                    request.smart_mode = "3";
                }
                // Only an edit carries smart_record_id; a new task is sent without it. The three
                // shared fields below are filled in every mode.
                if(isEdit) request.smart_record_id = mId;
                request.name =  edtTaskName.getText().toString().trim();
                request.room_id = selectArea;
                request.smart_id = selectClassId;
                // The progress indicator stays up until createCallBack or createError hides it.
                showProgress("正在提交...");
                createTaskPresenter.commit(request);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar arrow: an unchanged form closes straight away, a changed one
        // asks first.
        if (isChange) {
            showConfirmBackListener();
        } else {
            finish();
        }
    }

    /**
     * The dialog object is kept, but the view is inflated and its listeners bound again on each
     * call. The wording depends on isEdit, and confirming dismisses the dialog before finishing
     * the activity.
     */
    private void showConfirmBackListener() {
        //提示用户确认退出
        if (confirmDialog == null) {
            confirmDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_create_quit_confirm, null);
        confirmDialog.setContentView(view);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出
                confirmDialog.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        TextView tv = (TextView) view.findViewById(R.id.tv);
        if(isEdit){
            tv.setText("您当前任务未编辑完成，确认返\n回吗？");
        }else {
            tv.setText("您当前任务未创建完成，确认返\n回吗？");
        }
        confirmDialog.show();
    }

    /**
     * Shows the room picker as a full-width sheet anchored to the bottom. SelectRoomAdapter is
     * given the current room id and name so it can start from the current choice.
     */
    private void showSelectRoomDialog() {
        if (selectRoomDialog == null) {
            selectRoomDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_select_room, null);
        selectRoomDialog.setContentView(view);
        Window dialogWindow = selectRoomDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        SelectRoomAdapter adapter = new SelectRoomAdapter(mContext,selectClassId,selectClassName);
        recyclerView.setAdapter(adapter);
        // The room list comes from dataBean, which the row's click handler has already checked for
        // null.
        adapter.setDataList(dataBean.getSmartroom_list());
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty id from the adapter means no room is picked, so the dialog stays open.
                if(adapter.getSelectClassId().isEmpty()){
                    Toast.makeText(mContext, "请选择健康教室", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only an actual change of room resets things. Example: current room "3" and
                // picked room "7" clears the items and label, sets isChange and refetches; picking
                // "3" again just closes the dialog.
                if(!TextUtils.equals(selectClassId, adapter.getSelectClassId())){
                    selectClassId = adapter.getSelectClassId();
                    selectClassName = adapter.getSelectClassName();
                    tvClassName.setText(selectClassName);
                    //切换教室，清空选择项目
                    tvItem.setText("");
                    selectItem = "";
                    // In edit mode this lets the next item-info result replace the items with the
                    // server's recorded ones for the new room.
                    if(isEdit) isEditCheckClass = true;
                    isChange = true;
                    // Fetches item info for the new room, and the result replaces
                    // itemInfoBeanData. The chosen questionnaire id is not cleared here.
                    getItemInfo();
                }
                selectRoomDialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRoomDialog.dismiss();
            }
        });
        selectRoomDialog.show();
    }

    /**
     * Questionnaire id sent as wenjuan_id. In edit mode it comes from the record; selectHeartName
     * is used only for the label.
     */
    private String selectHeartId;
    private String selectHeartName;

    /**
     * Shows the questionnaire picker as a 510 dp tall sheet (converted by DisplayUtil.dp2px) at
     * the bottom, over the wenjuan_list of the current item info. The adapter starts with the
     * current id marked.
     */
    private void showSelectHeartDialog() {
        if (selectHeartDialog == null) {
            selectHeartDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_select_heart, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 510.0F));
        selectHeartDialog.setContentView(view,layoutParams);
        Window dialogWindow = selectHeartDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        SelectHeartAdapter adapter = new SelectHeartAdapter(mContext,selectHeartId);
        recyclerView.setAdapter(adapter);
        adapter.setDataList(itemInfoBeanData.getWenjuan_list());
        // A tap moves only the adapter's own selection. The fields change on confirm, so closing
        // the dialog throws the tap away.
        adapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... args) {
                String wenjuanId = (String) args[0];
                String wenjuanTitle = (String) args[1];
                adapter.setSelectHeartId(wenjuanId);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a selection; after that the id and name move into the fields and
                // the label shows "已选择" followed by the title.
                if(adapter.getSelectHeartId().isEmpty()){
                    Toast.makeText(mContext, "请选择心理问卷", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectHeartId = adapter.getSelectHeartId();
                selectHeartName = adapter.getSelectHeartName();
                tvSelectHeart.setText("已选择"+selectHeartName);
                isChange = true;
                selectHeartDialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHeartDialog.dismiss();
            }
        });
        // The detail link opens UrlActivity on the questionnaire's page, passing its id inside the
        // H5_URL extra. This pauses the activity, and onPause then removes the dialog's animation.
        adapter.setOnDetailClickListener(new SelectHeartAdapter.OnDetailClickListener() {
            @Override
            public void setOnDetailClickListener(int position, String wenjuanId) {
                Intent intent = new Intent(mContext, UrlActivity.class);
                intent.putExtra("H5_URL", "http://mobile.example/wenjuan/detail?wenjuan_id=" + wenjuanId);
                startActivity(intent);
            }
        });
        selectHeartDialog.show();
    }

    /**
     * Opens a two-pane area picker with groups from school_room_list on the left and each group's
     * children on the right. Before showing, it rebuilds every child flag from selectArea and
     * derives each group's state: 0 none, 1 some, 2 all.
     */
    private void showSelectAreaDialog() {
        //回显
        for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : dataBean.getSchool_room_list()){
            for(TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : schoolRoomListBean.getChild()){
                // Rule for restoring flags: an empty selectArea clears every child, a comma list
                // is split and matched by exact id, and a single id is compared whole. For
                // example, "12,20" marks children 12 and 20 with 1 and every other child with 0.
                if(TextUtils.isEmpty(selectArea)){
                    childBean.setSelected(0);
                }else {
                    if(selectArea.contains(",")){
                        boolean isSelect = false;
                        String[] split = selectArea.split(",");
                        for(String str : split){
                            if(str.equals(childBean.getId())){
                                childBean.setSelected(1);
                                isSelect = true;
                            }
                        }
                        if(!isSelect) childBean.setSelected(0);
                    }else {
                        if(selectArea.equals(childBean.getId()))
                            childBean.setSelected(1);
                        else childBean.setSelected(0);
                    }
                }
            }
            // Example: a group of 4 children with 2 marked gets state 1; 4 of 4 gives 2. A group
            // with no children gets 0, because the first branch wins.
            int selectNum = 0;
            for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : schoolRoomListBean.getChild()){
                if(childBean.getSelected() == 1){
                    selectNum++;
                }
            }
            if(selectNum == 0){
                //未选
                schoolRoomListBean.setSelected(0);
            }else if(selectNum > 0 && selectNum < schoolRoomListBean.getChild().size()){
                //半选
                schoolRoomListBean.setSelected(1);
            }else if(selectNum == schoolRoomListBean.getChild().size()){
                //全选
                schoolRoomListBean.setSelected(2);
            }
        }

        // The Dialog object is reused while the view is inflated fresh, so the listeners below
        // capture this show's adapters.
        if (selectAreaDialog == null) {
            selectAreaDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_select_area, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 510.0F));
        selectAreaDialog.setContentView(view,layoutParams);
        Window dialogWindow = selectAreaDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // These are the dialog's own views. Inside this method they shadow the activity fields
        // llAll and recyclerView.
        LinearLayout llAll = view.findViewById(R.id.ll_all);
        ImageView ivCheck = view.findViewById(R.id.iv_check);
        TextView tvAll = view.findViewById(R.id.tv_all);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ClassSelectAdapter classSelectAdapter = new ClassSelectAdapter(mContext);
        recyclerView.setAdapter(classSelectAdapter);
        classSelectAdapter.setDataList(dataBean.getSchool_room_list());
        RecyclerView itemRecyclerView = view.findViewById(R.id.item_recycler_view);
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        itemRecyclerView.setLayoutManager(myLayoutManager);
        GradeSelectAdapter gradeSelectAdapter = new GradeSelectAdapter(mContext);
        itemRecyclerView.setAdapter(gradeSelectAdapter);
        // The right pane starts on the first group, so school_room_list must hold at least one
        // group.
        gradeSelectAdapter.setDataList(dataBean.getSchool_room_list().get(0).getChild());
        gradeSelectAdapter.setSelectRooms(selectArea);
        // Despite its name, isCheckAll becomes true when any group is not fully selected, and that
        // leaves the select-all mark off. Only when every group is at state 2 does the mark show
        // as checked.
        boolean isCheckAll = false;
        for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : dataBean.getSchool_room_list()){
            if(schoolRoomListBean.getSelected() != 2)
                isCheckAll = true;
        }
        if(isCheckAll){
            //非全选
            ivCheck.setSelected(false);
            tvAll.setTextColor(Color.parseColor("#ff666666"));
        }else {
            //全选
            ivCheck.setSelected(true);
            tvAll.setTextColor(Color.parseColor("#0091FF"));
        }

        // After a child tap, recounts the current group's children as the adapter has left them,
        // resets that group's state, and redraws the group list. It then rechecks every group to
        // set the select-all mark.
        gradeSelectAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... args) {
                int currentSelect = classSelectAdapter.getCurrentSelect();
                TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean = classSelectAdapter.getData().get(currentSelect);
                int selectNum = 0;
                for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : schoolRoomListBean.getChild()){
                    if(childBean.getSelected() == 1){
                        selectNum++;
                    }
                }
                if(selectNum == 0){
                    //未选
                    schoolRoomListBean.setSelected(0);
                }else if(selectNum > 0 && selectNum < schoolRoomListBean.getChild().size()){
                    //半选
                    schoolRoomListBean.setSelected(1);
                }else if(selectNum == schoolRoomListBean.getChild().size()){
                    //全选
                    schoolRoomListBean.setSelected(2);
                }
                classSelectAdapter.notifyDataSetChanged();

                boolean isCheckAll = false;
                for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean1 : dataBean.getSchool_room_list()){
                    if(schoolRoomListBean1.getSelected() == 1||schoolRoomListBean1.getSelected() == 0)
                        isCheckAll = true;
                }
                if(isCheckAll){
                    //非全选
                    ivCheck.setSelected(false);
                    tvAll.setTextColor(Color.parseColor("#ff666666"));
                }else {
                    //全选
                    ivCheck.setSelected(true);
                    tvAll.setTextColor(Color.parseColor("#0091FF"));
                }
            }
        });

        // Tapping a group only switches the right pane to that group's children and makes it the
        // current group. No flags change.
        classSelectAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... args) {
                int position = (int) args[0];
                gradeSelectAdapter.setDataList(dataBean.getSchool_room_list().get(position).getChild());
                classSelectAdapter.setCurrentSelect(position);
            }
        });

        // currentSelect is the group's state before the tap. A full group goes to none and a none
        // or partial group goes to full, with every child set to match. The tapped group then
        // becomes the one shown on the right.
        classSelectAdapter.setOnItemCheckListener(new ClassSelectAdapter.OnItemCheckListener() {
            @Override
            public void setOnItemCheckListener(int position,int currentSelect) {
                if(currentSelect == 2){
                    //全选变未选
                    dataBean.getSchool_room_list().get(position).setSelected(0);
                    for(TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : dataBean.getSchool_room_list().get(position).getChild()){
                        childBean.setSelected(0);
                    }
                }else {
                    //未选或半选变全选
                    dataBean.getSchool_room_list().get(position).setSelected(2);
                    for(TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : dataBean.getSchool_room_list().get(position).getChild()){
                        childBean.setSelected(1);
                    }
                }
                gradeSelectAdapter.setDataList(dataBean.getSchool_room_list().get(position).getChild());

                classSelectAdapter.setCurrentSelect(position);

                boolean isCheckAll = false;
                for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean1 : dataBean.getSchool_room_list()){
                    if(schoolRoomListBean1.getSelected() == 1||schoolRoomListBean1.getSelected() == 0)
                        isCheckAll = true;
                }
                if(isCheckAll){
                    //非全选
                    ivCheck.setSelected(false);
                    tvAll.setTextColor(Color.parseColor("#ff666666"));
                }else {
                    //全选
                    ivCheck.setSelected(true);
                    tvAll.setTextColor(Color.parseColor("#0091FF"));
                }

            }
        });

        // Confirm needs at least one child marked. It joins the marked ids in group order and then
        // child order: group A with 12 marked and 13 not, plus group B with 20 marked, gives
        // "12,20".
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = false;
                for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : dataBean.getSchool_room_list()){
                    for(TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : schoolRoomListBean.getChild()){
                        if(childBean.getSelected() == 1){
                            isSelect = true;
                        }
                    }
                }
                if(!isSelect){
                    Toast.makeText(mContext, "请选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectArea = "";
                for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : dataBean.getSchool_room_list()){
                    for(TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : schoolRoomListBean.getChild()){
                        if(childBean.getSelected() == 1){
                            if(!TextUtils.isEmpty(selectArea)){
                               selectArea = selectArea + "," + childBean.getId();
                            }else {
                                selectArea += childBean.getId();
                            }
                        }
                    }
                }
                // Refreshes the count label from the new selectArea before the dialog closes.
                setArea();
                isChange = true;
                selectAreaDialog.dismiss();
            }
        });

        // Closing leaves the changed flags in dataBean, but the next open derives every flag again
        // from selectArea, so unconfirmed taps are lost.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAreaDialog.dismiss();
            }
        });

        // Select-all flips according to the current mark. It sets every child and group to all or
        // none, then returns both panes to the first group and redraws them.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ivCheck.isSelected()){
                    ivCheck.setSelected(false);
                    tvAll.setTextColor(Color.parseColor("#ff666666"));
                    //全不选
                    for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : dataBean.getSchool_room_list()){
                        for(TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : schoolRoomListBean.getChild()){
                            childBean.setSelected(0);
                        }
                        schoolRoomListBean.setSelected(0);
                    }
                }else {
                    ivCheck.setSelected(true);
                    tvAll.setTextColor(Color.parseColor("#0091FF"));
                    //全选
                    for(TaskInfoBean.DataBean.SchoolRoomListBean schoolRoomListBean : dataBean.getSchool_room_list()){
                        for(TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean childBean : schoolRoomListBean.getChild()){
                            childBean.setSelected(1);
                        }
                        schoolRoomListBean.setSelected(2);
                    }
                }
                classSelectAdapter.setCurrentSelect(0);
                gradeSelectAdapter.setDataList(dataBean.getSchool_room_list().get(0).getChild());
                classSelectAdapter.notifyDataSetChanged();
                gradeSelectAdapter.notifyDataSetChanged();
            }
        });

        selectAreaDialog.show();
    }

    /**
     * Counts comma parts for the area label. Example: "12,15,20" shows "共3个班组", a single "12"
     * shows "共1个班组", and an empty string clears the label.
     */
    private void setArea() {
        if(TextUtils.isEmpty(selectArea))
            tvAreaName.setText("");
        else if(selectArea.contains(",")){
            String[] split = selectArea.split(",");
            tvAreaName.setText("共"+split.length+"个班组");
        }else {
            tvAreaName.setText("共1个班组");
        }

    }

    /**
     * The same counting rule for the item label. Example: "4,6" shows "共2个项目".
     */
    private void setItem() {
        if(TextUtils.isEmpty(selectItem))
            tvItem.setText("");
        else if(selectItem.contains(",")){
            String[] split = selectItem.split(",");
            tvItem.setText("共"+split.length+"个项目");
        }else {
            tvItem.setText("共1个项目");
        }
    }

    /**
     * Opens the item picker with the same two-pane flow as the area picker, but over the
     * project_list of the current item info and driven by selectItem. Flags are rebuilt from
     * selectItem first, so unconfirmed taps from an earlier opening are dropped.
     */
    private void showSelectItemDialog() {
        //回显
        for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
            for(ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : projectListBean.getChild()){
                // Same restoring rule as the area picker: empty clears, a comma list matches exact
                // ids, and a single id is compared whole.
                if(TextUtils.isEmpty(selectItem)){
                    childBean.setSelected(0);
                }else {
                    if(selectItem.contains(",")){
                        boolean isSelect = false;
                        String[] split = selectItem.split(",");
                        for(String str : split){
                            if(str.equals(childBean.getId())){
                                childBean.setSelected(1);
                                isSelect = true;
                            }
                        }
                        if(!isSelect) childBean.setSelected(0);
                    }else {
                        if(selectItem.equals(childBean.getId()))
                            childBean.setSelected(1);
                        else childBean.setSelected(0);
                    }
                }
            }
            // The group state comes from the child count: none gives 0, some gives 1, all gives 2.
            int selectNum = 0;
            for (ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : projectListBean.getChild()){
                if(childBean.getSelected() == 1){
                    selectNum++;
                }
            }
            if(selectNum == 0){
                //未选
                projectListBean.setSelected(0);
            }else if(selectNum > 0 && selectNum < projectListBean.getChild().size()){
                //半选
                projectListBean.setSelected(1);
            }else if(selectNum == projectListBean.getChild().size()){
                //全选
                projectListBean.setSelected(2);
            }
        }

        // The Dialog object is reused while the view is inflated fresh, so the listeners below
        // capture this show's adapters.
        if (selectItemDialog == null) {
            selectItemDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = View.inflate(mContext, R.layout.dialog_select_item, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext, 510.0F));
        selectItemDialog.setContentView(view,layoutParams);
        Window dialogWindow = selectItemDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout llAll = view.findViewById(R.id.ll_all);
        ImageView ivCheck = view.findViewById(R.id.iv_check);
        TextView tvAll = view.findViewById(R.id.tv_all);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ItemSelectAdapter itemSelectAdapter = new ItemSelectAdapter(mContext);
        recyclerView.setAdapter(itemSelectAdapter);
        itemSelectAdapter.setDataList(itemInfoBeanData.getProject_list());
        RecyclerView itemRecyclerView = view.findViewById(R.id.item_recycler_view);
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        myLayoutManager.setAutoMeasureEnabled(true);
        itemRecyclerView.setLayoutManager(myLayoutManager);
        ItemChildSelectAdapter itemChildSelectAdapter = new ItemChildSelectAdapter(mContext);
        itemRecyclerView.setAdapter(itemChildSelectAdapter);
        // The child pane starts on the first project, so project_list must hold at least one
        // entry.
        itemChildSelectAdapter.setDataList(itemInfoBeanData.getProject_list().get(0).getChild());
        itemChildSelectAdapter.setSelectRooms(selectItem);
        // true when any project is not fully selected, which leaves the select-all mark off.
        boolean isCheckAll = false;
        for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
            if(projectListBean.getSelected() != 2)
                isCheckAll = true;
        }
        if(isCheckAll){
            //非全选
            ivCheck.setSelected(false);
            tvAll.setTextColor(Color.parseColor("#ff666666"));
        }else {
            //全选
            ivCheck.setSelected(true);
            tvAll.setTextColor(Color.parseColor("#0091FF"));
        }

        // After a child tap, recounts the current project's children, updates that project's state
        // and redraws the list. It then rechecks the select-all mark across all projects.
        itemChildSelectAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... args) {
                int currentSelect = itemSelectAdapter.getCurrentSelect();
                ItemInfoBean.DataBean.ProjectListBean projectListBean = itemSelectAdapter.getData().get(currentSelect);
                int selectNum = 0;
                for (ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : projectListBean.getChild()){
                    if(childBean.getSelected() == 1){
                        selectNum++;
                    }
                }
                if(selectNum == 0){
                    //未选
                    projectListBean.setSelected(0);
                }else if(selectNum > 0 && selectNum < projectListBean.getChild().size()){
                    //半选
                    projectListBean.setSelected(1);
                }else if(selectNum == projectListBean.getChild().size()){
                    //全选
                    projectListBean.setSelected(2);
                }
                itemSelectAdapter.notifyDataSetChanged();

                boolean isCheckAll = false;
                for(ItemInfoBean.DataBean.ProjectListBean projectListBean1 : itemInfoBeanData.getProject_list()){
                    if(projectListBean1.getSelected() == 1||projectListBean1.getSelected() == 0)
                        isCheckAll = true;
                }
                if(isCheckAll){
                    //非全选
                    ivCheck.setSelected(false);
                    tvAll.setTextColor(Color.parseColor("#ff666666"));
                }else {
                    //全选
                    ivCheck.setSelected(true);
                    tvAll.setTextColor(Color.parseColor("#0091FF"));
                }
            }
        });

        // Tapping a project only shows its children and makes it current. No flags change.
        itemSelectAdapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... args) {
                int position = (int) args[0];
                itemChildSelectAdapter.setDataList(itemInfoBeanData.getProject_list().get(position).getChild());
                itemSelectAdapter.setCurrentSelect(position);
            }
        });

        // currentSelect is the project's state before the tap. Full goes to none, and none or
        // partial goes to full, with its children set to match.
        itemSelectAdapter.setOnItemCheckListener(new ItemSelectAdapter.OnItemCheckListener() {
            @Override
            public void setOnItemCheckListener(int position,int currentSelect) {
                if(currentSelect == 2){
                    //全选变未选
                    itemInfoBeanData.getProject_list().get(position).setSelected(0);
                    for(ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : itemInfoBeanData.getProject_list().get(position).getChild()){
                        childBean.setSelected(0);
                    }
                }else {
                    //未选或半选变全选
                    itemInfoBeanData.getProject_list().get(position).setSelected(2);
                    for(ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : itemInfoBeanData.getProject_list().get(position).getChild()){
                        childBean.setSelected(1);
                    }
                }
                itemChildSelectAdapter.setDataList(itemInfoBeanData.getProject_list().get(position).getChild());

                itemSelectAdapter.setCurrentSelect(position);

                boolean isCheckAll = false;
                for(ItemInfoBean.DataBean.ProjectListBean projectListBean1 : itemInfoBeanData.getProject_list()){
                    if(projectListBean1.getSelected() == 1||projectListBean1.getSelected() == 0)
                        isCheckAll = true;
                }
                if(isCheckAll){
                    //非全选
                    ivCheck.setSelected(false);
                    tvAll.setTextColor(Color.parseColor("#ff666666"));
                }else {
                    //全选
                    ivCheck.setSelected(true);
                    tvAll.setTextColor(Color.parseColor("#0091FF"));
                }

            }
        });

        // Confirm needs at least one child marked. It joins the marked child ids in project order,
        // then child order, into selectItem and updates the label. In mode 1 the commit later
        // rebuilds selectItem from the grid instead.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = false;
                for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
                    for(ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : projectListBean.getChild()){
                        if(childBean.getSelected() == 1){
                            isSelect = true;
                        }
                    }
                }
                if(!isSelect){
                    Toast.makeText(mContext, "请选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectItem = "";
                for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
                    for(ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : projectListBean.getChild()){
                        if(childBean.getSelected() == 1){
                            if(!TextUtils.isEmpty(selectItem)){
                                selectItem = selectItem + "," + childBean.getId();
                            }else {
                                selectItem += childBean.getId();
                            }
                        }
                    }
                }

                setItem();
                isChange = true;
                selectItemDialog.dismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItemDialog.dismiss();
            }
        });

        // Select-all sets every child and project to all or none, according to the current mark,
        // then resets both panes to the first project.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ivCheck.isSelected()){
                    ivCheck.setSelected(false);
                    tvAll.setTextColor(Color.parseColor("#ff666666"));
                    //全不选
                    for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
                        for(ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : projectListBean.getChild()){
                            childBean.setSelected(0);
                        }
                        projectListBean.setSelected(0);
                    }
                }else {
                    ivCheck.setSelected(true);
                    tvAll.setTextColor(Color.parseColor("#0091FF"));
                    //全选
                    for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
                        for(ItemInfoBean.DataBean.ProjectListBean.ChildBean childBean : projectListBean.getChild()){
                            childBean.setSelected(1);
                        }
                        projectListBean.setSelected(2);
                    }
                }
                itemSelectAdapter.setCurrentSelect(0);
                itemChildSelectAdapter.setDataList(itemInfoBeanData.getProject_list().get(0).getChild());
                itemSelectAdapter.notifyDataSetChanged();
                itemChildSelectAdapter.notifyDataSetChanged();
            }
        });

        selectItemDialog.show();
    }

    /**
     * Handles the task-info reply. dataBean is stored before the code is checked, and for code 0
     * the method fills the form from the record (edit) or picks the first room (create), then
     * requests item info. For any other code it shows the server message and fetches nothing more.
     */
    @Override
    public void getTaskInfoCallBack(TaskInfoBean data) {
        dataBean = data.getData();
        hideProgress();
        if(data.code == 0){
            if(data.getData() == null) return;
            if(isEdit){
                edtTaskName.setText(data.getData().getSmart_record().getName());
                // setText has just set isChange through the name watcher, so it is cleared again;
                // filling in the record does not count as a user edit.
                isChange = false;
                TaskInfoBean.DataBean.SmartRecordBean smart_record = data.getData().getSmart_record();
                selectClassId = smart_record.getSmart_id();
                String className = "";//拼班级名称
                // Builds the room label from every id in selectClassId, in smartroom_list order.
                // Example: id "3,7" against rooms 3:A, 5:B, 7:C gives "A,C"; an id with no match
                // leaves the label empty.
                for(TaskInfoBean.DataBean.SmartroomListBean smartroomListBean : data.getData().getSmartroom_list()){
                    if(selectClassId.contains(",")){
                        String[] split = selectClassId.split(",");
                        for(String str : split){
                            if(str.equals(smartroomListBean.getId())){
                                if(className.isEmpty())
                                    className = className + smartroomListBean.getName();
                                else
                                    className = className + "," + smartroomListBean.getName();
                            }
                        }
                    }else {
                        if(selectClassId.equals(smartroomListBean.getId())) className = smartroomListBean.getName();
                    }
                }
                tvClassName.setText(className);
                selectClassName = className;
                // Fills the area label with the same comma count as setArea, then keeps the rooms
                // string as selectArea so the area dialog can restore the flags from it.
                if(!smart_record.getRooms().isEmpty()){
                    if(smart_record.getRooms().contains(",")){
                        String rooms = smart_record.getRooms();
                        String[] split = rooms.split(",");
                        tvAreaName.setText("共"+split.length+"个班组");
                    }else {
                        tvAreaName.setText("共1个班组");
                    }
                }
                selectArea = smart_record.getRooms();
                // Same counting for the item label; project_id then becomes selectItem.
                if(!smart_record.getProject_id().isEmpty()){
                    if(smart_record.getProject_id().contains(",")){
                        String rooms = smart_record.getProject_id();
                        String[] split = rooms.split(",");
                        tvItem.setText("共"+split.length+"个项目");
                    }else {
                        tvItem.setText("共1个项目");
                    }
                }
                selectItem = smart_record.getProject_id();
                // Restores the toggles from the record's mode: "1" restores weight and
                // questionnaire, and "3" restores the app answer type. Mode "2" leaves every
                // toggle off.
                if(smart_record.getSmart_mode().equals("1")){
                    if(smart_record.getIs_titai() == 1){
                        toggleWeight.is_on = true;
                        toggleWeight.toggleOn();
                    }
                    else {
                        toggleWeight.is_on = false;
                        toggleWeight.toggleOff();
                    }
                    if(smart_record.getIs_xinli() == 1){
                        toggleHeart.is_on = true;
                        toggleHeart.toggleOn();
                        llSelectHeart.setVisibility(View.VISIBLE);
                    }else {
                        toggleHeart.is_on = false;
                        toggleHeart.toggleOff();
                        llSelectHeart.setVisibility(View.GONE);
                    }
                }else if(smart_record.getSmart_mode().equals("3")){
                    if(smart_record.getWenjuan_answer_type().equals("2")){
                        toggleApp.is_on = true;
                        toggleApp.toggleOn();
                    }else {
                        toggleApp.is_on = false;
                        toggleApp.toggleOff();
                    }
                }
                //状态为0时使用old_wenjuan_id
                if(smart_record.getState().equals("0")){
                    // Only the id is set here. The label text is resolved later in
                    // getItemInfoCallBack, once the questionnaire list for the room has arrived.
                    selectHeartId = smart_record.getOld_wenjuan_id();
                }else {
                    selectHeartId = smart_record.getWenjuan_id();
                }
            }else {
                //默认第一个班级选中
                if(data.getData().getSmartroom_list() != null && data.getData().getSmartroom_list().size() > 0){
                    selectClassId = data.getData().getSmartroom_list().get(0).getId();
                    selectClassName = data.getData().getSmartroom_list().get(0).getName();
                    tvClassName.setText(data.getData().getSmartroom_list().get(0).getName());
                }
            }
            //获取筛查项
            getItemInfo();
        }else {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getTaskInfoError(String errorMsg) {
        hideProgress();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the item-info reply, which arrives both at start-up and after each room change. It
     * stores the data, may preload items and restores selections that depend on the mode, then
     * shows or hides the weight section.
     */
    @Override
    public void getItemInfoCallBack(ItemInfoBean data) {
        hideProgress();
        if(data.code == 0){
            itemInfoBeanData = data.getData();
            if(!isEdit){
                //首次加载，有记录时使用上一次已选的筛查项
                if(itemInfoBeanData.getIs_record() == 1){
                    selectItem = itemInfoBeanData.getProject();
                    //赋值给页面中部项目修改
                    setItem();
                }
                // When creating in mode 1, every project is preselected with flag 2, so the grid
                // starts with all items chosen.
                if(index == 1){
                    for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
                        projectListBean.setSelected(2);
                    }
                    adapter.setDataList(itemInfoBeanData.getProject_list());
                }
            }else {
                //切换过班级时，有记录则使用上一次已选的筛查项
                if(isEditCheckClass){
                    // Without a room switch, edit mode keeps the items from the record even if the
                    // server reports recorded items.
                    if(itemInfoBeanData.getIs_record() == 1){
                        selectItem = itemInfoBeanData.getProject();
                        //赋值给页面中部项目修改
                        setItem();
                    }
                }
                List<ItemInfoBean.DataBean.WenjuanListBean> wenjuan_list = itemInfoBeanData.getWenjuan_list();//可选问卷
                // The questionnaire title is found by matching selectHeartId against the list. If
                // nothing matches, the label keeps its previous text.
                if(wenjuan_list != null && wenjuan_list.size() > 0){
                    for(ItemInfoBean.DataBean.WenjuanListBean wenjuanListBean : wenjuan_list){
                        if(wenjuanListBean.getId().equals(selectHeartId)){
                            selectHeartName = wenjuanListBean.getTitle();
                            tvSelectHeart.setText("已选择"+selectHeartName);
                        }
                    }
                }
                if(index == 1){
                    //编辑进来项目回显
                    for(ItemInfoBean.DataBean.ProjectListBean projectListBean : itemInfoBeanData.getProject_list()){
                        // Marks the grid from selectItem: flag 2 for listed ids and 0 for the
                        // rest, using the same split rule as the dialogs. Example: "4,6" marks
                        // projects 4 and 6.
                        if(selectItem.isEmpty()){
                            projectListBean.setSelected(0);
                        }else {
                            if(selectItem.contains(",")){
                                boolean isSelect = false;
                                String[] split = selectItem.split(",");
                                for(String str : split){
                                    if(str.equals(projectListBean.getId())){
                                        projectListBean.setSelected(2);
                                        isSelect = true;
                                    }
                                }
                                if(!isSelect) projectListBean.setSelected(0);
                            }else {
                                if(selectItem.equals(projectListBean.getId()))
                                    projectListBean.setSelected(2);
                                else projectListBean.setSelected(0);
                            }
                        }
                    }
                    //刷新
                    adapter.setDataList(itemInfoBeanData.getProject_list());
                }
            }


            // When the room offers no weight screening, the section is hidden and the toggle
            // forced off. This way a hidden toggle can never send is_titai "1".
            if(itemInfoBeanData.getIs_titai() == 1) {
                //显示体态
                rlTt.setVisibility(View.VISIBLE);
            }
            else {
                rlTt.setVisibility(View.GONE);
                toggleWeight.is_on = false;
                toggleWeight.toggleOff();
            }

        }else {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getItemInfoError(String errorMsg) {
        hideProgress();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Success returns RESULT_OK to the caller and closes the screen. On failure the screen stays
     * open with its state, so the user can submit again.
     */
    @Override
    public void createCallBack(BaseResponse data) {
        hideProgress();
        if(data.code == 0){
            setResult(RESULT_OK);
            finish();
        }else {
            Toast.makeText(this, data.msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The form keeps its state after a failed request, so confirm can simply be pressed again.
     */
    @Override
    public void createError(String errorMsg) {
        hideProgress();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }



    /**
     * Sends index+1 as the screening type, the same mapping used for smart_mode: mode 0 sends 1,
     * mode 1 sends 2, mode 2 sends 3. The progress shown here is hidden by either item-info
     * callback.
     */
    private void getItemInfo() {
        //筛查项
        showProgress("请稍后...");
        ItemInfoRequest itemInfoRequest = new ItemInfoRequest(selectClassId,index+1);//传筛查类型
        createTaskPresenter.getItemInfo(itemInfoRequest);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //再次进入时延迟恢复弹窗动画
        if(selectHeartDialog != null){
            // Waits 3000 ms before posting message 0, so the animation comes back only after the
            // window has settled, rather than playing while the activity returns.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending animation message, so the handler never touches the dialog after
            // the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停时去掉弹窗动画
        if(selectHeartDialog != null && selectHeartDialog.isShowing()){
            selectHeartDialog.getWindow().setWindowAnimations(0);
        }
    }

    /**
     * These view callbacks are empty, so anything the presenter routes through them has no visible
     * effect. This screen reports problems only through its own Toasts.
     */
    @Override
    public void cancelToast() { }

    @Override
    public void close() { }

    @Override
    public void hideProgressFailure(String msg) { }

    @Override
    public <T extends BaseEvent> void sendEvent(T event) { }

    @Override
    public void showErrorToast(String msg) { }

    @Override
    public void showRightToast(String msg) { }

    @Override
    public void showToast(int resId) { }

    @Override
    public void showToast(String msg) { }
}
