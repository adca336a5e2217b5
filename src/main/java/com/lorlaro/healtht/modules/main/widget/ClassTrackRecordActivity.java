/*
 * Shows a list of student score records for one grade, year and semester, and lets the user switch
 * class or pull to refresh. The launching intent's bundle fills one shared request object, the
 * presenter fetches with it, and results come back through getClassTrackRecordCallback or
 * getClassTrackRecordError, which fill the adapter or show the empty state. The first successful
 * response that carries rooms supplies the names for the class picker; picking a class sets
 * room_id on the same request and fetches again. Tapping a row that has a total score opens
 * AcademicRecordsDetailActivity with that row's detail.
 */
package com.lorlaro.healtht.modules.main.widget;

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
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.adapter.ClassTrackRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.ClassTrackRecordBean;
import com.lorlaro.healtht.modules.main.presenter.GetClassTrackRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetClassTrackRecordView;
import com.lorlaro.healtht.modules.main.vo.GetClassTrackRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetClassTrackRecordResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassTrackRecordActivity extends BaseActivity implements IGetClassTrackRecordView,SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_grade_record_list_seme)
    RelativeLayout rl_grade_record_list_seme;
    @Bind(R.id.tv_grade_record_list_seme)
    TextView tv_grade_record_list_seme;
    @Bind(R.id.rl_grade_record_list_grade)
    RelativeLayout rl_grade_record_list_grade;
    @Bind(R.id.tv_grade_record_list_grade)
    TextView tv_grade_record_list_grade;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * mRequest is reused for every fetch: initData sets grade, stype, year and semester once, and
     * the class picker later changes only room_id.
     */
    private GetClassTrackRecordPresenterImpl mPresenter;
    private GetClassTrackRecordRequest mRequest;
    ClassTrackRecordAdapter mAdapter;
    SelectPopupWindow recordConditionSelect;
    private int semeIndex;
    private String semeStr;
    private int mStype;
    private int selectedClass = 0;
    private String selectedGrade;
    private String[] classDatas;
    private List<RoomBean> mRoomList;
    /**
     * When true, the callbacks stop the refresh indicator and clear the adapter before adding
     * rows; it starts false so the first load just fills the empty adapter, and nothing here sets
     * it back to false.
     */
    private boolean isRef = false;
    private Map<String,ArrayList<RoomBean>> mRooms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must pass a bundle under the "bundle" key or the reads below fail on null;
        // int keys that are missing read as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int grade = bundle.getInt("grade");
        semeStr = bundle.getString("semeStr");
        semeIndex = bundle.getInt("semeIndex", 0);
        mStype = bundle.getInt("stype");
        selectedGrade = CommonUtils.getGradeByIndex(grade);
        // mRequest and mPresenter are created in initPresenter, which therefore has to run before
        // this method; room_id is not set here, so the first fetch carries no class choice.
        mRequest.grade = grade;
        mRequest.stype = mStype;
        mRequest.year = semeStr;
        mRequest.semester = semeIndex;
        // initView and initEvent both use this adapter, so they need this method to have run
        // first.
        mAdapter = new ClassTrackRecordAdapter(this);
        mPresenter.getTrackRecordData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        rl_grade_record_list_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClassTrackRecordBean.TrackRecordBean bean = mAdapter.getItem(position);
                // Only rows with a non-empty total score open the detail screen, which gets the
                // semester label, both totals and the row's detail as a Serializable.
                if(!StringUtils.isEmpty(bean.my_total_score)){
                    Bundle bundle = new Bundle();
                    bundle.putString("seme", semeStr);
                    bundle.putString("mytotal", bean.my_total_score);
                    bundle.putString("semetotal", bean.full_score);
                    bundle.putSerializable("data", bean.detail);
                    toActivity(AcademicRecordsDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grade_record_list);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetClassTrackRecordRequest();
        mPresenter = new GetClassTrackRecordPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Offline, this only warns; the fetch below is still sent.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        isRef = true;
        mPresenter.getTrackRecordData(mRequest);
    }

    private void showClassPop(){
        // classDatas is filled only by a successful response that lists rooms, so until then the
        // picker cannot open and a toast reports that there are no classes.
        if(classDatas!=null&&classDatas.length>0){
            // A new popup is built only when none exists or the last one is closed, so repeated
            // taps do not stack windows.
            if(recordConditionSelect==null||!recordConditionSelect.isShowing()){
                recordConditionSelect = new SelectPopupWindow(this);
                recordConditionSelect.addWheelView("班级",classDatas,false,selectedClass);
                recordConditionSelect.setType("选择班级");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        // The wheel returns a position in classDatas, which was built from
                        // mRoomList in the same order, so position 2 of three names maps to
                        // mRoomList.get(2) and its room_id.
                        int classIndex = recordConditionSelect.getValues().get("班级");
                        selectedClass = classIndex;
                        String gradeAndClass = selectedGrade + mRoomList.get(selectedClass).getName();
                        tv_grade_record_list_grade.setText(gradeAndClass);
                        // Setting isRef makes the callback clear the previous class's rows before
                        // adding the new ones.
                        isRef = true;
                        mRequest.room_id = mRoomList.get(selectedClass).getRoom_id();
                        mPresenter.getTrackRecordData(mRequest);
                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });
                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });
                recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                            // Dismissal by any route restores full window opacity.
                            setBackgroundAlpha(1f);
                    }
                });
            }
        }else{
            Toast.makeText(this,"没有班级", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getClassTrackRecordCallback(GetClassTrackRecordResponse response) {
        if(isRef)
            recyclerView.setRefreshing(false);
        if(response.code == 0){
            // Rooms come from the first successful response that has any; later responses leave
            // mRoomList and the picker names alone, and the header starts on the first room,
            // matching selectedClass 0.
            if(mRoomList==null&&response.data.teacher_rooms!=null&&response.data.teacher_rooms.size()>0){
                mRoomList = response.data.teacher_rooms;
                classDatas = new String[mRoomList.size()];
                for(int i =0;i<mRoomList.size();i++){
                   classDatas[i] = mRoomList.get(i).name;
                }
                tv_grade_record_list_grade.setText(selectedGrade+mRoomList.get(0).name);
            }
            List<ClassTrackRecordBean.TrackRecordBean> list = response.data.student_list;
            // On a refresh or class change the old rows go first, so the list shows only this
            // response's students.
            if(isRef)
                mAdapter.clear();
            if(list!=null&&list.size()>0){
                mAdapter.addAll(list);
            }else{
                // An empty student list is not treated as an error; the response's message, if
                // non-empty, is shown instead.
                if(!StringUtils.isEmpty(response.data.msg))
                    Toast.makeText(this,response.data.msg,Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this,response.msg,Toast.LENGTH_SHORT).show();
        }
        // Whether or not the response succeeded, an adapter left with no rows switches the view to
        // its empty state.
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getClassTrackRecordError() {
        // On failure the rows already shown stay; only the refresh indicator stops and, if nothing
        // is loaded, the empty state appears.
        if(isRef)
            recyclerView.setRefreshing(false);
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

}
