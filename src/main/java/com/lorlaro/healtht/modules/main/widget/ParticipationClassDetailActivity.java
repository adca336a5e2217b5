/*
 * Lists the classes taking part in one activity, with pull-to-refresh, paging and a
 * grade-and-class filter, and opens a per-class student screen when a class is tapped. The
 * activity id comes from the "bundle" extra. Every load reuses one shared
 * GetActivityAttendanceInfoRequest sent by the presenter, and replies arrive in
 * getAttendaceInfoCallBack or getAttendaceInfoError. The flags isRefresh, isLoadMore and isFilter
 * record which action sent the request and decide whether the reply replaces the list or extends
 * it. A first-page reply also rebuilds the grade names used by the filter popup.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.adapter.ParticipationClassAdapter;
import com.lorlaro.healtht.modules.main.presenter.GetAttendanceInfoPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetAttendanceInfoView;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoRequest;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ParticipationClassDetailActivity extends BaseActivity implements GetAttendanceInfoView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.tv_choose)
    TextView tv_choose;


    private ParticipationClassAdapter mAdapter;
    GetAttendanceInfoPresenterImpl presenter;
    ArrayList<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean> participationClassBeans;


    /**
     * The last page requested by paging; request.page holds the value actually sent.
     */
    int page = 1;
    /**
     * onRefresh, onLoadMore and the filter confirm each set exactly one of these three flags, and
     * the first load counts as a refresh.
     */
    boolean isRefresh = true;
    boolean isLoadMore = false;
    boolean isFilter = false;//是否是筛选的数据
    int id;

    /**
     * Grade display names in the iteration order of mRooms, matched by index to the popup's grade
     * choice.
     */
    private String[] gradeDatas;
    private Map<String, ArrayList<RoomBean>> mRooms;//这个添加入校年级对应的班级
    SelectPopupWindow attenConditionSelect;
    private int selectedGrade = 0;
    private int selectedClass = 0;
    GetActivityAttendanceInfoRequest request;

    @Override
    protected void initData() {
        super.initData();
        // presenter must already exist from initPresenter, and mAdapter is created here before
        // initView attaches it.
        request = new GetActivityAttendanceInfoRequest();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getInt("id");

        mAdapter = new ParticipationClassAdapter(this);
        participationClassBeans = new ArrayList<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean>();
        request.page = page;
        request.id = id;
        presenter.getAttentdanceData(request);

        showProgress("请稍等");

    }

    @Override
    protected void initView() {
        super.initView();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listview
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //加载数据
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        recyclerView.setRefreshListener(this);//直接实现父接口

        // Reaching the footer triggers onLoadMore; the no-more layout is shown once stopMore is
        // called.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
    }


    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The keys "list", "name" and "a_id" are the ones
                // ParticipationStudentDetailActivity reads back.
                bundle.putSerializable("list", (Serializable) mAdapter.getItem(position).getStudent_list());
                bundle.putString("name", mAdapter.getItem(position).getName());
                bundle.putInt("a_id", id);
                toActivity(ParticipationStudentDetailActivity.class, bundle);
            }
        });
        tv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });


    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_participation_class_detail);
    }

    @Override
    public void initPresenter() {
        presenter = new GetAttendanceInfoPresenterImpl(this);
    }


    /**
     * 显示绑定班级弹出框 window
     */
    private void showClassPop() {
        // Grade data exists only after a successful first-page reply that contained rooms; until
        // then only a toast appears.
        if (gradeDatas == null || gradeDatas.length <= 0) {
            Toast.makeText(this, "没有班级", Toast.LENGTH_SHORT).show();
            return;
        }
        // Prevents a second popup from opening while one is already showing.
        if (attenConditionSelect != null && attenConditionSelect.isShowing()) {
            return;
        }
        // A new popup is built each time, preselected with the last confirmed grade and class.
        attenConditionSelect = new SelectPopupWindow(this);
        attenConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
        attenConditionSelect.
                setType("选择班级");
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.
                OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();

                // The chosen grade index is turned into a display name and then into the map key
                // through CommonUtils, which looks up that grade's classes.
                selectedGrade = (int) attenConditionSelect.getValues().get("年级");
                String gredeNum = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);//获取年级对应的index角标
                ArrayList<RoomBean> classesList = mRooms.get(gredeNum);
                selectedClass = (int) attenConditionSelect.getValues().get("班级");

                // room_id stays on the shared request until onRefresh resets it to 0, and the
                // filtered load starts from request.page 1.
                isFilter = true;
                isRefresh = false;
                isLoadMore = false;
                request.room_id = StringUtils.parseInt(classesList.get(selectedClass).room_id);
                request.page = 1;
                presenter.getAttentdanceData(request);
                showProgress("请稍等");
            }
        });
        attenConditionSelect.setOnClickCancel(new SelectPopupWindow.
                OnClickCancel() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
            }
        });
        attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复透明度
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /*
    设置透明度
     */
    @Override
    public void setBackgroundAlpha(float bg_alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bg_alpha;
        getWindow().setAttributes(lp);
    }


    @Override
    public void getAttendaceInfoCallBack(GetActivityAttendanceInfoResponse response) {
        recyclerView.setRefreshing(false);
        if (0 == response.code) {
            // Only first-page replies rebuild the grade list, so a refresh or filter updates it
            // but paging does not. For example, two room entries give gradeDatas two names.
            if (request.page == 1) {
                int index = 0;
                mRooms = response.data.getRooms();
                if (mRooms != null && mRooms.size() > 0) {
                    gradeDatas = new String[mRooms.size()];
                    for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                        String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                        gradeDatas[index] = grade;
                        index++;
                    }
                } else {
                    gradeDatas = null;
                }
            }

            // Because each request sets one flag, only one of these three branches runs per reply.
            if (isRefresh) {
                mAdapter.clear();
                mAdapter.addAll(response.data.getList());
                if (response.data.getList().size() <= 0) recyclerView.showEmpty();

            }
            if (isLoadMore) {
                mAdapter.addAll(response.data.getList());
                if (response.data.getList().size() <= 0) mAdapter.stopMore();

            }
            if (isFilter) {

                mAdapter.clear();
                mAdapter.addAll(response.data.getList());
                if (response.data.getList().size() <= 0) recyclerView.showEmpty();

                // Every filtered reply ends paging, so a filtered list shows a single page.
                mAdapter.stopMore();
            }
        } else {
            // A reply with a nonzero code is handled like a network failure: the refresh spinner
            // stops and the server message is shown.
            if (isLoadMore) page--;
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getAttendaceInfoError() {
        recyclerView.setRefreshing(false);
        // request.page keeps the failed number, but onLoadMore rebuilds it from page before the
        // next send. For example, if page 3 fails, page drops back to 2 and the next scroll
        // requests 3 again.
        if (isLoadMore) page--;
        showToast(R.string.net_error);
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        isRefresh = false;
        isFilter = false;
        isLoadMore = true;
        // The page counter advances before the request. A failed request rolls it back.
        request.page = ++page;
        presenter.getAttentdanceData(request);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        isRefresh = true;
        isLoadMore = false;
        isFilter = false;
        page = 1;
        request.page = page;
        // Clears any class filter so a refresh returns the unfiltered list from page 1.
        request.room_id = 0;
        presenter.getAttentdanceData(request);
    }
}
