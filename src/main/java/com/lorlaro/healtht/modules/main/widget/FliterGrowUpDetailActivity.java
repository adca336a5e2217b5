/*
 * Lists a student's growth archive records, filtered by criteria passed in through the intent
 * bundle, and lets the user delete one. initData copies the filters into fields and, half a second
 * later, starts a refresh. onRefresh copies them into the shared request object and asks the
 * presenter for the list. The presenter answers through getStudentArchivesCallBack, which maps
 * each server item to a local entity and replaces the adapter rows. A delete event shows a
 * confirmation dialog and sends the delete through the presenter; on success the record is removed
 * from the local database and from the adapter.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.StudentGrowUpEntity;
import com.lorlaro.healtht.db.greendao.StudentGrowUpEntityDao;
import com.lorlaro.healtht.event.DelArchiveEevnt;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.StudentGrowUpAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetStudentArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetStudentArchivesView;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoRequest;
import com.lorlaro.healtht.modules.main.vo.StudentArchiversInfoResponse;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FliterGrowUpDetailActivity extends BaseActivity implements GetStudentArchivesView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The current user's login; its id is the first part of every entity key built in
     * mapToLoacalBean.
     */
    private LoginInfo mLoginInfo;

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private Handler handler = new Handler();
    StudentGrowUpAdapter adapter;

    private int mStudentId;
    private int mSchoolId;
    private int record_type;
    private int academic_type;
    private int sub_type;
    private int tag_type;
    private int type3;
    private String sTime;
    private String eTime;

    GetStudentArchivesPresenterImpl presenter;
    /**
     * Created once in initPresenter and refilled on every refresh, so all filter fields are
     * overwritten before each request.
     */
    StudentArchiversInfoRequest request;
    /**
     * Mirrors the adapter's rows after each successful load, and is cleared and refilled together
     * with the adapter.
     */
    ArrayList<StudentGrowUpEntity> studentGrowUpBeans;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_fliter_grow_up_detail);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        request = new StudentArchiversInfoRequest();
        presenter = new GetStudentArchivesPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Every filter comes from a Bundle stored under the extra "bundle", and without it
        // getBundleExtra returns null. Missing int keys read as 0 and missing strings as null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mStudentId = bundle.getInt("stu_id");
        mSchoolId = bundle.getInt("sch_id");
        record_type = bundle.getInt("record_type");
        academic_type = bundle.getInt("academic_type");
        sub_type = bundle.getInt("sub_type");
        tag_type = bundle.getInt("tag_type");
        type3 = bundle.getInt("type3");
        sTime = bundle.getString("stime");
        eTime = bundle.getString("etime");

        // eventType is already 2 here even though it is declared further down, because field
        // initializers run when the activity is constructed. initView attaches this adapter, so
        // initData must run before it.
        adapter = new StudentGrowUpAdapter(this,eventType);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        studentGrowUpBeans = new ArrayList<>();
        recyclerView.setRefreshing(false);
        startRefreshWithAnimation();
    }


    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
    }

    public void startRefreshWithAnimation() {
        // After 500 ms the list spinner is shown and onRefresh is called directly to send the
        // request.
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
        // last_time is reset to 0 on every refresh; nothing in this class sets it to any other
        // value.
        request.last_time = 0;
        request.rt_type = record_type;
        request.e_type = academic_type;
        request.sub_type = sub_type;
        request.tag_id = tag_type;
        request.type3 = type3;
        request.stime = sTime;
        request.etime = eTime;

        presenter.getStudentArchivesList(request);
    }


    @Override
    public void getStudentArchivesCallBack(StudentArchiversInfoResponse response) {
        recyclerView.setRefreshing(false);
        // Only code 0 counts as success. Any other code shows the server message and leaves the
        // current rows in place.
        if (response.code == 0){
            List<StudentGrowUpEntity> list = new ArrayList<>();
            // A null data object, a null list and an empty list all lead to an empty result rather
            // than an exception.
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0){
                for (StudentArchiversInfoResponse.DataBean.ListBean listBean : response.getData().getList()) {
                    StudentGrowUpEntity bean = mapToLoacalBean(listBean);
                    list.add(bean);
                }
            }
            adapter.clear();
            studentGrowUpBeans.clear();
            if (list.size() <= 0){
                recyclerView.showEmpty();
            } else {
                studentGrowUpBeans.addAll(list);
                adapter.addAll(list);
            }
        } else {
            showToast(response.msg);
        }
        // This check runs after both branches, so a failed response with no rows already loaded
        // still shows the empty view.
        if (adapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }


    @Override
    public void getStudentArchivesCallBackError() {
        recyclerView.setRefreshing(false);
        // Only the spinner is stopped and a toast shown; the existing rows are kept.
        Toast.makeText(this,"网络异常",Toast.LENGTH_SHORT).show();
    }


    /**
     * Converts one server item into the entity used by the adapter and the local database. Most
     * fields are copied one to one; the keys, time, accuracy, images and question summary are
     * derived.
     */
    private StudentGrowUpEntity mapToLoacalBean(StudentArchiversInfoResponse.DataBean.ListBean listBean){
        StudentGrowUpEntity bean = new StudentGrowUpEntity();
        // The key combines login id, student id, record type and record id. For example, login 7,
        // student 42, rt_type 3 and id "105" give "7_42_3_105". uid drops the last two parts,
        // giving "7_42".
        bean.id = mLoginInfo.getId()+"_"+mStudentId+"_"+listBean.getRt_type()+"_"+listBean.getId();
        bean.uid = mLoginInfo.getId()+"_"+mStudentId;
        bean.record_id = listBean.getId();
        bean.rt_type = listBean.getRt_type();
        // The create time string is also parsed into a numeric time through StringUtils.parseLong,
        // besides being kept as text below.
        bean.time = StringUtils.parseLong(listBean.getCreate_time());//Long
        bean.stype = listBean.getStype();
        bean.type = listBean.getType();
        bean.tag_name = listBean.getTag_name();
        bean.create_time = listBean.getCreate_time();
        bean.class_time = listBean.getClass_time();
        bean.video = listBean.getVideo();
        bean.contents = listBean.getContents();
        bean.state = listBean.getState();
        bean.teacher_name = listBean.getTeacher_name();
        bean.course = listBean.getCourse();
        bean.score = listBean.getScore();
        bean.total_score = listBean.getTotal_score();
        bean.exam_type = listBean.getExam_type();
        bean.exam_name = listBean.getExam_name();
        bean.name = listBean.getName();
        bean.homework_total_score = listBean.getHomework_total_score();
        // If the accuracy value has a fraction, the cast drops it, so 87.9 would be stored as 87.
        bean.accuracy = (int)listBean.getAccuracy();
        bean.level = listBean.getLevel();
        bean.review_question_num = listBean.getReview_question_num();
        bean.title = listBean.getTitle();
        bean.admin_id = listBean.getAdmin_id();
        // Images are joined with commas and the trailing comma is cut off, so ["a.jpg","b.jpg"]
        // becomes "a.jpg,b.jpg". A null or empty array leaves img_arr unset.
        if (listBean.getImg_arr() != null && listBean.getImg_arr().size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            for (String img : listBean.getImg_arr()){
                stringBuilder.append(img);
                stringBuilder.append(",");
            }
            bean.img_arr = stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
        }
        if (listBean.getQuestion_num() != null && listBean.getQuestion_num().size() > 0){
            StringBuilder stringBuilder = new StringBuilder();
            // Keys "1" and "2" get no entry of their own; their counts are summed into a single
            // choice-question entry that is added after the loop.
            int duoxuan = 0;
            Set<Map.Entry<String, Integer>> set = listBean.getQuestion_num().entrySet();
            // Entries follow the map's own iteration order, so the listed types appear in that
            // order. Keys without a case are skipped.
            for(Iterator it = set.iterator(); it.hasNext();) {
                Map.Entry<String, Integer> entry = (Map.Entry)it.next();
                String key = entry.getKey();
                int num = entry.getValue();
                switch (key) {
                    case "1":
                        duoxuan = duoxuan + num;
                        break;
                    case "2":
                        duoxuan = duoxuan + num;
                        break;
                    case "3":
                        stringBuilder.append("演唱题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "8":
                        stringBuilder.append("节奏题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "10":
                        stringBuilder.append("判断题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "11":
                        stringBuilder.append("连线题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "12":
                        stringBuilder.append("表现题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "13":
                        stringBuilder.append("排序题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "14":
                        stringBuilder.append("拼图题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "15":
                        stringBuilder.append("点线题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                    case "16":
                        stringBuilder.append("填色题：");
                        stringBuilder.append(num+"题");
                        stringBuilder.append(",");
                        break;
                }
            }
            // For {"1":2,"2":3,"3":1} the builder holds "演唱题：1题," and then "选择题：5题,"; the final
            // comma is removed below.
            if (duoxuan > 0){
                stringBuilder.append("选择题：");
                stringBuilder.append(duoxuan+"题");
                stringBuilder.append(",");
            }
            // The builder is empty when every key was unmatched. question_num is then left unset,
            // which also avoids calling substring(0, -1) on an empty string.
            if (!StringUtils.isEmpty(stringBuilder.toString())){
                bean.question_num = stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
            }
        }
        return bean;
    }

    /**
     * This value is given to the adapter, and a delete event must carry it to be handled by this
     * screen.
     */
    private int eventType = 2;
    /**
     * The row chosen for deletion, held from the dialog until the presenter's success callback.
     */
    private StudentGrowUpEntity delBean;
    @Subscribe
    public void delArchiveEvent(DelArchiveEevnt archiveEevnt) {
        // Events carrying any other type are ignored.
        if (archiveEevnt.type == eventType) {
            delBean = adapter.getItem(archiveEevnt.position);
            final DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除该档案？");
            builder.setConfirm("确定");
            // This button only closes the dialog; the delete request is sent from the negative
            // button's listener below.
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
                    // record_id is parsed to an int for the request, so it must hold a decimal
                    // number.
                    presenter.delArchive(new DelArchivesRequest(Integer.parseInt(delBean.record_id)));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }


    @Override
    public void delStudentArchivesSuccess() {
        // Deletes the local rows that match both rt_type and record_id, without detaching entities
        // already loaded in the session.
        GreenDBUtil.getDaoSession().getStudentGrowUpEntityDao().queryBuilder().where(StudentGrowUpEntityDao.Properties.Rt_type.eq(delBean.rt_type),
                StudentGrowUpEntityDao.Properties.Record_id.eq(delBean.record_id)).buildDelete().executeDeleteWithoutDetachingEntities();
        // delBean was taken from the adapter, so removing it by equality drops that row;
        // notifyDataSetChanged then redraws the list.
        adapter.getAllData().remove(delBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delStudentArchivesFiale() {

    }
}
