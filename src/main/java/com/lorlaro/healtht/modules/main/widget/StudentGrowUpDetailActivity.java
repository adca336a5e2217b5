/*
 * Shows a student's growth records for one school term, keeping them in a local database that is
 * synced with a server. A refresh sends the last sync time to the server, saves the returned
 * records and the new time, deletes the records the server lists as removed, and then reloads the
 * newest twenty from the database. Scrolling loads older pages of twenty from the database only,
 * using the oldest shown record's time as the cursor. The filter and add buttons both fetch label
 * data first and open the next screen only once labels arrive. Deleting starts from a bus event,
 * asks for confirmation and calls the server; on success the row is removed from the database and
 * from the list.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.db.DBUtil;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.event.DelArchiveEevnt;
import com.lorlaro.healtht.event.SuccessArchiveEevnt;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.StudentGrowUpAdapter;
import com.lorlaro.healtht.modules.main.bean.GrowUpTimeBean;
import com.lorlaro.healtht.modules.main.bean.LabelBeanNew;
import com.lorlaro.healtht.modules.main.bean.StudentGrowUpBean;
import com.lorlaro.healtht.db.entity.StudentGrowUpEntity;
import com.lorlaro.healtht.modules.main.presenter.GetLabelPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetStudentArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetStudentArchivesView;
import com.lorlaro.healtht.modules.main.view.IGetLabelView;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.GrowAllLabelResponse;
import com.lorlaro.healtht.modules.main.vo.GrowLabelRequest;
import com.lorlaro.healtht.modules.main.vo.GrowLabelResponse;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoRequest;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 学生成长档案详情界面
 */
public class StudentGrowUpDetailActivity extends BaseActivity implements
        GetStudentArchivesView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener ,IGetLabelView{
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_fliter)
    ImageView tv_fliter;
    @Bind(R.id.tv_add)
    TextView tv_add;
    GetStudentArchivesPresenterImpl presenter;
    StudentGrowUpAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Identifies the student for every request, database key and screen opened from here.
     */
    private int mStudentId;
    StudentArchiversInfoRequest request;
    /**
     * Passed to the adapter and compared with incoming delete events, so this screen only reacts
     * to delete events carrying type 1.
     */
    private int eventType = 1;
    DbUtils dbUtils;
    private LoginInfo mLoginInfo;
    /**
     * Mirrors the adapter's rows. Its last element's time is the paging cursor used by onLoadMore.
     */
    ArrayList<StudentGrowUpBean> studentGrowUpBeans;
    private int mSchoolId;
    private int mStype;
    private int mTerm;
    private String mSemeYear;
    /**
     * mSTime and mETime are the term's date bounds derived in initData. They are part of both the
     * sync key and each record's uid.
     */
    private String mSTime;
    private String mETime;
    private int mGrade;
    private GetLabelPresenterImpl mLabelPresenter;
    /**
     * Set to "add" or "fliter" before labels are requested, and read by gotoNextActivity once they
     * arrive.
     */
    private String nextType;
    List<List<LabelBeanNew>> mLabelList;//标签数据
    /**
     * Holds the server time of the last successful sync for this login, student, term range and
     * category. It is reloaded from the database in initData.
     */
    GrowUpTimeBean growUpTimeBean;
    /**
     * The record picked for deletion, kept so the asynchronous success callback knows which row to
     * remove.
     */
    private StudentGrowUpEntity delBean;

    @Override
    protected void initEvent() {
        tv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are fetched on every tap, so the next screen always gets label data from
                // the current response.
                nextType = "fliter";
                showProgress(getResources().getString(R.string.wait_moment));
                mLabelPresenter.getLable(new GrowLabelRequest(mStudentId,mSemeYear,mGrade,mTerm));
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextType = "add";
                showProgress(getResources().getString(R.string.wait_moment));
                mLabelPresenter.getLable(new GrowLabelRequest(mStudentId,mSemeYear,mGrade,mTerm));
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_grow_up_detail);
    }

    @Override
    public void initPresenter() {
        request = new StudentArchiversInfoRequest();
        presenter = new GetStudentArchivesPresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 for a missing key, so a missing student id triggers finish().
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mStudentId = bundle.getInt("student_id");
        if (mStudentId == 0) {
            finish();
        }
        mSchoolId = bundle.getInt("school_id");
        mStype = bundle.getInt("stype");//分类
        mTerm = bundle.getInt("term");//学期
        mSemeYear = bundle.getString("seme");//学年
        mGrade = bundle.getInt("grade");//年段
        // Derives the date range from a school year written as "A-B". Term 1 gives A-09-01 to
        // B-03-01, term 2 gives B-03-01 to B-09-01, and any other term gives the whole year,
        // A-09-01 to B-09-01. The string must contain a dash, or seme[1] does not exist.
        String [] seme = mSemeYear.split("-");
        if (mTerm==1){
            mSTime = seme[0]+"-09-01";
            mETime =  seme[1]+"-03-01";
        }else if (mTerm==2){
            mSTime = seme[1]+"-03-01";
            mETime =  seme[1]+"-09-01";
        }else{
            mSTime = seme[0]+"-09-01";
            mETime =  seme[1]+"-09-01";
        }
        adapter = new StudentGrowUpAdapter(StudentGrowUpDetailActivity.this,eventType);

        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        dbUtils = DBUtil.initArchiversDb(StudentGrowUpDetailActivity.this);
        studentGrowUpBeans = new ArrayList<>();

        try {
            // The sync record's key joins login id, student id, start, end and category with
            // underscores. The first visit finds nothing, so a new record with time 0 is built,
            // and it is stored only after a successful response.
            growUpTimeBean = dbUtils.findById(GrowUpTimeBean.class,mLoginInfo.getId()+"_"+mStudentId
                    +"_"+mSTime+"_"+mETime+"_"+mStype);
            if (growUpTimeBean==null){
                growUpTimeBean = new GrowUpTimeBean();
                growUpTimeBean.id = mLoginInfo.getId()+"_"+mStudentId+"_"+mSTime+"_"+mETime+"_"+mStype;
                growUpTimeBean.time = 0;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Clears any stale spinner before the delayed refresh turns it on again.
        recyclerView.setRefreshing(false);
        startRefreshWithAnimation();
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs in initView, so the adapter built in initData must already exist by the time
        // setAdapterWithProgress and setMore use it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setRefreshingColorResources(R.color.colorPrimary,R.color.colorPrimaryDark,R.color.colorPrimaryLight,R.color.colorAccent);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
        // Binds the load-more footer to this activity's onLoadMore, and the no-more footer shown
        // after stopMore is called.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
    }

    public void startRefreshWithAnimation() {
        // After 500 ms it shows the refresh spinner and then calls onRefresh directly, so the
        // request goes out even though no pull gesture happened.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.startRefresh();
                onRefresh();
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        request.school_id = mSchoolId;
        request.student_id = mStudentId;
        // Sends the stored sync time so the server can reply with only the changes since then. It
        // is 0 on the first visit, and the long is narrowed to int.
        request.last_time = (int)growUpTimeBean.time;
        request.rt_type = 0;
        request.e_type = 0;
        request.sub_type = mStype;
        request.tag_id = 0;
        request.stime = mSTime;
        request.etime = mETime;
        presenter.getStudentArchivesList(request);
    }

    Handler timeHandle = new Handler();

    @Override
    public void onLoadMore() {
        // Paging reads only from the local database and never calls the server. The 500 ms delay
        // lets the load-more footer show before rows are appended.
        timeHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                long time = 0;
                // With no rows loaded the cursor stays 0, which matches only rows whose time is
                // below zero, so paging normally stops at once.
                if (studentGrowUpBeans!=null&&studentGrowUpBeans.size()>0){
                    time =  studentGrowUpBeans.get(studentGrowUpBeans.size()-1).time;
                }
                List<StudentGrowUpBean> temps = getBeanFromDB(mLoginInfo.getId()+"_"+mStudentId
                        +"_"+mSTime+"_"+mETime,time, String.valueOf(mStype));
                //从数据库获取分页
                if(temps.size()>0){
                    studentGrowUpBeans.addAll(temps);
                    adapter.addAll(temps);
                }else{
                    adapter.stopMore();
                }
            }
        }, 500);
    }

    @Override
    public void getStudentArchivesCallBack(StudentArchiversInfoResponse studentArchiversInfoResponse) {
        recyclerView.setRefreshing(false);
        if (studentArchiversInfoResponse.code == 0) {

            // Converts each server record to a local row, giving each row the uid of the current
            // term range.
            List<StudentGrowUpBean> tempData = new ArrayList<>();
            if (studentArchiversInfoResponse.getData() != null && studentArchiversInfoResponse.getData().getList()
                    != null && studentArchiversInfoResponse.getData().getList().size() > 0) {
                for (StudentArchiversInfoResponse.DataBean.ListBean listBean :
                        studentArchiversInfoResponse.getData().getList()) {
                    StudentGrowUpBean growUpNewBean = mapToLoacalBean(listBean);
                    tempData.add(growUpNewBean);
                }
            }

            if (studentArchiversInfoResponse.getData() != null) {
            // A flag of 0 from the server hides the add button; any other value shows it.
            if(studentArchiversInfoResponse.getData().getFlag()==0){
                tv_add.setVisibility(View.GONE);
            }else {
                tv_add.setVisibility(View.VISIBLE);
            }

            try{
                // Order matters here. The new sync time and the new rows are saved before the
                // deletions are applied, so a record that appears in both the list and the
                // deletion map ends up removed.
                growUpTimeBean.time = StringUtils.parseLong(studentArchiversInfoResponse.getData().getTime());
                dbUtils.saveOrUpdate(growUpTimeBean);
                dbUtils.saveOrUpdateAll(tempData);
                deleteFromDB(studentArchiversInfoResponse);

                // Rebuilds the list from the database rather than from the response. Using the
                // current time as the cursor returns the newest twenty rows stored before now, old
                // and new alike.
                adapter.clear();
                studentGrowUpBeans.clear();
                List<StudentGrowUpBean> temps = getBeanFromDB(mLoginInfo.getId()+"_"+mStudentId
                        +"_"+mSTime+"_"+mETime,System.currentTimeMillis(), String.valueOf(mStype));
                if(temps.size()<=0){
                    recyclerView.showEmpty();
                }else{
                    studentGrowUpBeans.addAll(temps);
                    adapter.addAll(temps);
                }
            }catch (DbException e){
                e.printStackTrace();
            }
            }
        } else {
            showToast(studentArchiversInfoResponse.msg);
        }
        // Covers the error path and the case where no data came back, where the list would
        // otherwise keep an old state with no empty view.
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getStudentArchivesCallBackError() {

    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {
        hideProgress();
        if(response.code == 0){//成功
            // An empty label list hides the progress but opens no screen and shows no message.
            if(response.data!=null&&response.data.size()>0){
                mLabelList = response.data;
                gotoNextActivity();
            }
        }else{
            Toast.makeText(this,response.msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {

    }

    private void gotoNextActivity(){
        // Any nextType other than "add" opens the filter screen, which also gets the two halves of
        // the school year as default start and end years.
        if(nextType.equals("add")){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",(Serializable) mLabelList);
            bundle.putInt("stu_id",mStudentId);
            bundle.putInt("sch_id",mSchoolId);
            bundle.putInt("stype",mStype);
            toActivity(TeacherHelpStudentPubActivity.class,bundle);
        }else{
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",(Serializable) mLabelList);
            bundle.putInt("stu_id",mStudentId);
            bundle.putInt("sch_id",mSchoolId);
            bundle.putString("sDefaultYear",mSemeYear.split("-")[0]);
            bundle.putString("eDefaultYear",mSemeYear.split("-")[1]);
            bundle.putInt("stype",mStype);
            toActivity(FliterRecordActivity.class,bundle);
        }
    }

    @Override
    public void getLabelError() {
        hideProgress();
        Toast.makeText(this,"获取配置失败",Toast.LENGTH_SHORT).show();
    }

    /**
     * 后台返回实体转为本地实体
     * @param listBean
     * @return
     */
    private StudentGrowUpBean mapToLoacalBean(StudentArchiversInfoResponse.DataBean.ListBean listBean){
        StudentGrowUpBean growUpNewBean = new StudentGrowUpBean();
        // id joins login, student, record type and server record id, so saveOrUpdateAll replaces a
        // re-sent record instead of duplicating it. uid joins login, student and the term's date
        // bounds, matching the key that getBeanFromDB filters on.
        growUpNewBean.id = mLoginInfo.getId()+"_"+mStudentId+"_"+listBean.getRt_type()+"_"+listBean.getId();
        growUpNewBean.uid = mLoginInfo.getId()+"_"+mStudentId+"_"+mSTime+"_"+mETime;
        growUpNewBean.record_id = listBean.getId();
        growUpNewBean.rt_type = listBean.getRt_type();
        // The sort and paging key is parsed from create_time.
        growUpNewBean.time = StringUtils.parseLong(listBean.getCreate_time());
        growUpNewBean.stype = listBean.getStype();
        growUpNewBean.type = listBean.getType();
        growUpNewBean.tag_name = listBean.getTag_name();
        growUpNewBean.create_time = listBean.getCreate_time();
        growUpNewBean.class_time = listBean.getClass_time();
        growUpNewBean.video = listBean.getVideo();
        growUpNewBean.contents = listBean.getContents();
        growUpNewBean.state = listBean.getState();
        growUpNewBean.teacher_name = listBean.getTeacher_name();
        growUpNewBean.course = listBean.getCourse();
        growUpNewBean.score = listBean.getScore();
        growUpNewBean.total_score = listBean.getTotal_score();
        growUpNewBean.exam_type = listBean.getExam_type();
        growUpNewBean.exam_name = listBean.getExam_name();
        growUpNewBean.name = listBean.getName();
        growUpNewBean.homework_total_score = listBean.getHomework_total_score();
        growUpNewBean.accuracy = (int)listBean.getAccuracy();
        growUpNewBean.level = listBean.getLevel();
        growUpNewBean.review_question_num = listBean.getReview_question_num();
        growUpNewBean.title = listBean.getTitle();
        growUpNewBean.activity_id = listBean.getActivity_id();
        growUpNewBean.admin_id = listBean.getAdmin_id();
        // Joins image paths with commas and cuts the final comma. For example, ["a","b"] gives
        // "a,b".
        if (listBean.getImg_arr() != null && listBean.getImg_arr().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : listBean.getImg_arr()
                    ) {
                stringBuilder.append(s).append(",");
            }
            growUpNewBean.img_arr = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }
        // Builds a summary from a map of question-type keys to counts. Keys "1" and "2" are added
        // into one choice total, which is always placed last. Keys 3, 8 and 10 to 17 get their own
        // labels, and any other key is ignored. For example, {"1":2,"2":3,"3":1} gives
        // "演唱题：1题,选择题：5题". The order of the labelled entries follows the map's iteration order.
        if (listBean.getQuestion_num() != null && listBean.getQuestion_num().size() > 0) {
            StringBuilder stringBuilderNum = new StringBuilder();
            int num = 0;
            for (Map.Entry<String, Integer> qus : listBean.getQuestion_num().entrySet()
                    ) {
                String key = qus.getKey();
                int value = qus.getValue();
                switch (key) {
                    case "1":
                    case "2":
                        num += value;
                        break;
                    case "3":
                        stringBuilderNum.append("演唱题：").append(value + "题").append
                                (",");
                        break;
                    case "8":
                        stringBuilderNum.append("节奏题：").append(value + "题").append
                                (",");
                        break;
                    case "10":
                        stringBuilderNum.append("判断题：").append(value + "题").
                                append(",");
                        break;
                    case "11":
                        stringBuilderNum.append("连线题：").append(value + "题").
                                append(",");
                        break;
                    case "12":
                        stringBuilderNum.append("表现题：").append(value + "题").
                                append(",");
                        break;
                    case "13":
                        stringBuilderNum.append("排序题：").append(value + "题").
                                append(",");
                        break;
                    case "14":
                        stringBuilderNum.append("拼图题：").append(value + "题").
                                append(",");
                        break;
                    case "15":
                        stringBuilderNum.append("点线题：").append(value + "题").
                                append(",");
                        break;
                    case "16":
                        stringBuilderNum.append("填色题：").append(value + "题").
                                append(",");
                        break;
                    case "17":
                        stringBuilderNum.append("配色题：").append(value + "题").
                                append(",");
                        break;
                }
            }
            if (num > 0) {
                stringBuilderNum.append("选择题：").append(num + "题").append(",");
            }
            // If only unknown keys were present the builder stays empty and question_num is left
            // unset, so substring never runs on an empty string.
            if(!StringUtils.isEmpty(stringBuilderNum.toString())){
                growUpNewBean.question_num = stringBuilderNum.toString().substring(0, stringBuilderNum.toString().length() - 1);
            }
        }
        return growUpNewBean;
    }

    private void deleteFromDB(StudentArchiversInfoResponse studentArchiversInfoResponse) throws DbException{
        // Each map key is a record type and its values are record ids the server reports as
        // deleted. Rows are matched by type and id, not by uid, so a match is removed under every
        // term range stored for it.
        for(Map.Entry<String, ArrayList<String>> items :
                studentArchiversInfoResponse.getData().getNew_delete().entrySet()
                ){
            String rt_type = items.getKey();
            if(items.getValue()!=null&&items.getValue().size()>0){
                for (String item : items.getValue()
                        ) {
                    dbUtils.delete(StudentGrowUpBean.class, WhereBuilder.b("rt_type","=",rt_type).and("record_id","=",item));
                }
            }
        }
    }

    /**
     * Returns up to twenty rows for one uid that are strictly older than time, newest first. Rows
     * of the given category are included, and so are rows whose stype is "3". Descending order is
     * what makes the last row's time a valid cursor for the next page. On a database error the
     * list stays empty.
     */
    public List<StudentGrowUpBean> getBeanFromDB(String uid, long time, String type){
        List<StudentGrowUpBean> studentGrowUpBeans = new ArrayList<>();

        try{
            studentGrowUpBeans =  dbUtils.findAll(Selector.from(StudentGrowUpBean.class).where("uid","=",uid)
                    .and("time", "<", time).and(WhereBuilder.b("stype","=",type).or("stype","=","3"))
                    .limit(20).orderBy("time", true));
        }catch (DbException e){
            e.printStackTrace();
        }
        return studentGrowUpBeans;
    }

    @Subscribe
    public void delArchiveEvent(final DelArchiveEevnt delArchiveEevnt){
        // The adapter position is resolved straight away, so later list changes before
        // confirmation do not alter which record is deleted.
        if(delArchiveEevnt.type==eventType){
            delBean = adapter.getItem(delArchiveEevnt.position);
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(StudentGrowUpDetailActivity.this);
            builder.setMessage("确定删除该档案？");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Only this listener sends the delete request. The other one just closes the dialog.
            // record_id must parse as an int.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter.delArchive(new DelArchivesRequest(Integer.parseInt(delBean.record_id)));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void delStudentArchivesSuccess() {
        try {
            // Removes the row from the database by the same type and id pair used for server
            // deletions, then drops the same object from the adapter's list and redraws.
            dbUtils.delete(StudentGrowUpBean.class,WhereBuilder.b("rt_type","=",delBean.rt_type).and("record_id","=",delBean.record_id));
        } catch (DbException e) {
            e.printStackTrace();
        }
        adapter.getAllData().remove(delBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delStudentArchivesFiale() {
    }

    @Subscribe
    public void successArchiveEvent(SuccessArchiveEevnt successArchiveEevnt){
        recyclerView.setRefreshing(false);
        startRefreshWithAnimation();
    }
}
