/*
 * Shows one classmate's growth-archive records in a refreshable list and lets the user delete a
 * record or open its video. Intent extras fill a request, and the presenter's reply fills the list
 * through getArchivesCallBack, where refresh decides whether that reply replaces or extends the
 * list. Otto events from list items drive video playback and deletion. Deletion stores the chosen
 * item in delBean, sends it through a second presenter, and removes it in
 * delStudentArchivesSuccess. The setup hooks depend on each other: initPresenter creates mRequest
 * and the presenters that initData uses, and initData creates the adapter that initView attaches.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.permission.PermissionConstants;
import com.lorlaro.healtht.common.permission.PermissionHelper;
import com.lorlaro.healtht.common.permission.inface.PermissionInface;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.event.DelArchiveEevnt;
import com.lorlaro.healtht.event.VideoClickEvent;
import com.lorlaro.healtht.modules.main.adapter.ZoneRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.ZoneBean;
import com.lorlaro.healtht.modules.main.presenter.GetFriendArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetStudentArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetFriendArchivesView;
import com.lorlaro.healtht.modules.main.view.GetStudentArchivesView;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.GetFriendArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.NewStudentArchivesResponse;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 同学成长档案
 */

public class FriendsGrowUpActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GetFriendArchivesView, GetStudentArchivesView {

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * When true, the next archive reply replaces the list; when false, the reply is appended to
     * it. Both loading paths in this class set it to true before requesting.
     */
    public boolean refresh = true;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private ZoneRecordAdapter zoneRecordAdapter;
    private GetFriendArchivesPresenterImpl mPresenter;
    private GetFriendArchivesRequest mRequest;
    private List<ZoneBean> zoneBeanList;
    /**
     * Tags this screen's list; delArchiveEvent ignores delete events whose type is not 3.
     */
    private int eventType = 3;

    private int student_id;
    private int activity_id;
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The header container grows by the status-bar height while the toolbar keeps 45 dp,
            // so the title sits below the status bar once fitsSystemWindows is off; e.g. 135 px
            // for 45 dp plus a 72 px bar gives a 207 px container.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // getBundleExtra returns null when the launcher sent no "bundle" extra, and the next line
        // would then throw, so callers must always pass it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        student_id = bundle.getInt("student_id");// 当前同学id,非学生自己id
        activity_id = bundle.getInt("activity_id");
        mName = bundle.getString("name");

        zoneRecordAdapter = new ZoneRecordAdapter(this, eventType);

        // mRequest is the object created in initPresenter; onRefresh reuses it unchanged, so the
        // ids set here stay in force for every reload.
        mRequest.student_id = student_id;
        mRequest.activity_id = activity_id;
        refresh = true;
        mPresenter.getFriendArchives(mRequest);
    }

    @Subscribe
    public void toVideoActivity(final VideoClickEvent event) {

        PermissionHelper.getInstance().hasPermission(PermissionConstants.getFileInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                // Returns without opening the video screen when the permission result arrives
                // while isPaused is set.
                if (isPaused) {
                    return;
                }
                Intent intent = new Intent(FriendsGrowUpActivity.this, VideoActivity.class);
                intent.putExtra("image_url", event.image_url);
                intent.putExtra("video_url", event.video_url);
                startActivity(intent);
            }

            @Override
            public void denied() {

            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(zoneRecordAdapter);

        // zoneBeanList mirrors the adapter's rows; getArchivesCallBack clears both together on
        // refresh and appends to both otherwise.
        zoneBeanList = new ArrayList<ZoneBean>();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_friends_grow_up);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetFriendArchivesPresenterImpl(this);
        mRequest = new GetFriendArchivesRequest();
        delPresenter = new GetStudentArchivesPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Reuses the request built in initData, so a pull-to-refresh reloads the same student and
        // activity.
        refresh = true;
        mPresenter.getFriendArchives(mRequest);
    }

    @Override
    public void getArchivesCallBack(NewStudentArchivesResponse response) {
        recyclerView.setRefreshing(false);
        if (response != null) {
            if (response.code == 0) {
                // A refresh reply replaces all rows and shows the empty view if it has none;
                // otherwise the rows are appended, and an empty page calls stopMore on the
                // adapter.
                if (refresh) {
                    // The spinner is stopped for every response, including a null response or
                    // an error code.
                    recyclerView.setRefreshing(false);
                    zoneBeanList.clear();
                    zoneRecordAdapter.clear();

                    if (response != null && response.getData() != null && response.getData() != null && response.getData().size() > 0) {
                        zoneBeanList.addAll(response.getData());
                        zoneRecordAdapter.addAll(zoneBeanList);

                    } else {//没有档案数据
                        recyclerView.showEmpty();
                    }
                } else {
                    if (response != null && response.getData() != null && response.getData() != null && response.getData().size() > 0) {
                        zoneBeanList.addAll(response.getData());
                        zoneRecordAdapter.addAll(response.getData());
                    } else {
                        zoneRecordAdapter.stopMore();
                    }
                }
            } else {
                // Non-zero codes show the server message and leave the list as it was.
                showErrorToast(response.msg);
            }
        }
    }

    @Override
    public void getArchivesCallBackError() {
        // On a failed request only the spinner stops; existing rows stay.
        recyclerView.setRefreshing(false);
    }

    private SharedPreferences sp;
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    private boolean inputMethodIsShowed;
    private InputMethodManager inputMethodManager;
    private ZoneBean delBean;
    GetStudentArchivesPresenterImpl delPresenter;


    @Subscribe
    public void delArchiveEvent(DelArchiveEevnt eevnt) {
        if (eevnt.type == eventType) {
            // Remembers the row at the event's position so the success callback can remove the
            // same object; a later delete event replaces it.
            delBean = zoneRecordAdapter.getItem(eevnt.position);
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除该档案？");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The negative-button listener is the one that sends the delete; the positive
                    // button only closes the dialog. The progress dialog is shown after the
                    // request is sent.
                    delPresenter.delArchive(new DelArchivesRequest(Integer.valueOf(delBean.getId())));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void getStudentArchivesCallBack(StudentArchiversInfoResponse response) {

    }

    @Override
    public void getStudentArchivesCallBackError() {

    }

    @Override
    public void delStudentArchivesSuccess() {
        // Removes delBean from the adapter's backing list and redraws every row; zoneBeanList is
        // not updated here.
        zoneRecordAdapter.getAllData().remove(delBean);
        zoneRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void delStudentArchivesFiale() {

    }
}
