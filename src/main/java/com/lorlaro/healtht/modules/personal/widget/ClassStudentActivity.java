/*
 * Lists the students of one class in a refreshable EasyRecyclerView and lets the user reset a
 * student's password. initData reads the room id and grade name from the intent. initView shows
 * the grade, prepares the list and starts the first load through ClassStudentPresenterImp, which
 * answers through studentListCallBack or studentListError. A pull-to-refresh reloads the same
 * request, and later results replace the rows instead of being appended. A ResetStudentPswEvent
 * opens a confirmation dialog, and ResetStudentPswPresenterImp then reports the reset to
 * resetPassCallBack.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.event.ResetStudentPswEvent;
import com.lorlaro.healtht.modules.personal.adapter.ClassStudentAdapter;
import com.lorlaro.healtht.modules.personal.presenter.ClassStudentPresenterImp;
import com.lorlaro.healtht.modules.personal.presenter.ResetStudentPswPresenterImp;
import com.lorlaro.healtht.modules.personal.view.IGetClassStudentView;
import com.lorlaro.healtht.modules.personal.view.IResetStudentPassWordView;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentRequest;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;
import com.lorlaro.healtht.modules.personal.vo.ResetStudentPswRequest;
import com.lorlaro.healtht.modules.personal.vo.UploadResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.List;

public class ClassStudentActivity extends BaseActivity implements IGetClassStudentView, SwipeRefreshLayout.OnRefreshListener, IResetStudentPassWordView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    private ClassStudentPresenterImp mPresenterImp;
    private ResetStudentPswPresenterImp mPswPresenterImp;
    private ClassStudentRequest mRequest;
    /**
     * Becomes true on the first pull-to-refresh and is never set back to false. After that, every
     * list result stops the spinner and clears the adapter first. The initial load only appends.
     */
    private boolean isRef = false;
    private ClassStudentAdapter mAdapter;
    private String mGrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new ClassStudentAdapter(ClassStudentActivity.this);
        Intent intent = getIntent();
        // The intent must carry a Bundle extra named "bundle" holding roomId and gradeName. If
        // that extra is absent, the getString calls throw.
        Bundle bundle = intent.getBundleExtra("bundle");
        String roomId = bundle.getString("roomId");
        mGrade = bundle.getString("gradeName");
        mRequest = new ClassStudentRequest(roomId);
    }

    @Override
    protected void initView() {
        super.initView();
        tv_class_name.setText(mGrade);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // mPresenterImp is created in initPresenter, which must have run before this point. The
        // progress indicator opens after the request is sent.
        mPresenterImp.getStudents(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_class_student);
    }

    @Override
    public void initPresenter() {
        mPresenterImp = new ClassStudentPresenterImp(this);
        mPswPresenterImp = new ResetStudentPswPresenterImp(this);
    }

    @Override
    public void studentListCallBack(ClassStudentResponse response) {
        // Only a refresh started the swipe spinner, so only then is it stopped here.
        if (isRef)
            recyclerView.setRefreshing(false);
        // A code of 0 means success. On a refresh the old rows are dropped even when the new list
        // is null or empty, so a refresh returning zero students leaves zero rows.
        if (response.code == 0) {
            List<ClassStudentResponse.classStudent.studentInfo> data = response.data.list;
            if (isRef)
                mAdapter.clear();
            if (data != null && data.size() > 0) {
                mAdapter.addAll(data);
            }
        } else
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        // This check runs after both the success and the failure branch. A failed first load, or a
        // refresh that returned no students, therefore shows the empty view.
        if (mAdapter.getCount() == 0)
            recyclerView.showEmpty();
    }

    @Override
    public void studentListError() {
        // The error path keeps any rows already shown. The empty view appears only when nothing
        // has been loaded.
        if (isRef)
            recyclerView.setRefreshing(false);
        if (mAdapter.getCount() == 0)
            recyclerView.showEmpty();
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner stops at once. isRef is left unchanged and the presenter is
        // not called.
        if (!NetworkUtils.isConnected(this)){
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        isRef = true;
        mPresenterImp.getStudents(mRequest);
    }

    /**
     * Events with an empty id are ignored. Otherwise the dialog names the student and says the
     * password will be reset to the student's account.
     */
    @Subscribe
    public void resetPsw(ResetStudentPswEvent event){
        if (!StringUtils.isEmpty(event.id)){
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定重置"+event.name+"的密码吗？密码重置为其帐号");
            builder.setConfirm("确定");
            // The positive button only closes the dialog, with no request sent.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The negative button carries the confirm action and triggers the reset
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mPswPresenterImp.modStudentPsw(new ResetStudentPswRequest(event.id));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void resetPassCallBack(BaseResponse response) {
        // Only success is reported to the user; a non-zero code shows nothing.
        if (response.code==0)
            Toast.makeText(this,"密码重置成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void resetPassCallError() {
    }

    /**
     * This callback and the three below have no body: this screen takes no action on them.
     */
    @Override
    public void getHealthTraceInfoCallBack(UploadResponse response) {

    }

    @Override
    public void getHealthTraceInfoError() {

    }

    @Override
    public void uploadHealthTraceInfoCallBack(BaseResponse response) {

    }

    @Override
    public void uploadHealthTraceInfoError() {

    }
}
