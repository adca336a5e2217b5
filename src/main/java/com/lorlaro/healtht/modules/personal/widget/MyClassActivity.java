/*
 * Shows the signed-in user's classes grouped by grade in a refreshable list. The list is first
 * filled from the rooms stored with the saved login info, then a presenter request fetches fresh
 * grade data and, on success, rebuilds the same list from the response map. In both maps each key
 * is a grade index string, turned into a grade label, and its value is that grade's list of rooms.
 * Pull-to-refresh repeats the request, a ClassStudentDetailEvent opens that class's student page,
 * and the bind-detail text opens the binding screen.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.event.ClassStudentDetailEvent;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.main.presenter.GetLastGradeInfoPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetLastGradeInfoView;
import com.lorlaro.healtht.modules.main.vo.GetLastGradeInfoResponse;
import com.lorlaro.healtht.modules.personal.adapter.MyGradeAdapter;
import com.lorlaro.healtht.modules.personal.bean.MyGradeBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyClassActivity extends BaseActivity implements GetLastGradeInfoView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_bind_detail)
    TextView tv_bind_detail;

    private GetLastGradeInfoPresenterImpl mLastGradeInfoPresenter;
    MyGradeAdapter adapter;
    /**
     * Backing list of one MyGradeBean per grade, shared by the cached load and the response
     * handler and copied into the adapter.
     */
    List<MyGradeBean> gradeBeanList;

    @Override
    protected void initData() {
        super.initData();
        adapter = new MyGradeAdapter(this);
        gradeBeanList = new ArrayList<>();
        // Grade rows follow the map's key iteration order; a null or empty map leaves the list
        // empty.
        Map<String, ArrayList<RoomBean>> map = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        if (map != null && map.size() > 0) {
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                MyGradeBean myGradeBean = new MyGradeBean();
                // The key is parsed to an int before lookup, so a key "3" becomes
                // getGradeByIndex(3).
                myGradeBean.grade = CommonUtils.getGradeByIndex(StringUtils.toInt(key));
                myGradeBean.classList = map.get(key);
                gradeBeanList.add(myGradeBean);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Expects initData to have created adapter and gradeBeanList already; both are
        // dereferenced here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于listView
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);

        // Cached rows show at once, then the progress message and an immediate request replace
        // them with server data.
        adapter.addAll(gradeBeanList);

        showProgress(getResources().getString(R.string.wait_moment));
        onRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_bind_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(StudentBindViewPagerActivity.class);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_class);
    }

    @Override
    public void initPresenter() {
        mLastGradeInfoPresenter = new GetLastGradeInfoPresenterImpl(this);
    }

    @Subscribe
    public void gotoClassStudentDetail(ClassStudentDetailEvent event) {
        // Events with an empty roomId are ignored, so no page opens.
        if (!StringUtils.isEmpty(event.roomId)) {
            Bundle bundle = new Bundle();
            // The title is the grade followed directly by the room name with no separator.
            bundle.putString("gradeName", event.grade + event.roomName);
            bundle.putString("roomId", event.roomId);
            toActivity(ClassStudentActivity.class, bundle);
        }
    }

    @Override
    public void getLastGradeInfoSuccess(final GetLastGradeInfoResponse response) {
        // The spinner stops before any checks, so a non-zero code or empty data still ends the
        // refresh.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // A non-zero code or empty map keeps the current rows on screen.
            if (response.getData() != null && response.getData().size() > 0) {
                Map<String, ArrayList<RoomBean>> map = response.getData();
                if (map != null && map.size() > 0) {
                    gradeBeanList.clear();
                    // Both lists are cleared so a repeat refresh does not append duplicate grades;
                    // the adapter data is cleared in place, and the later notifyDataSetChanged is
                    // what redraws the view.
                    adapter.getAllData().clear();
                    Iterator iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        MyGradeBean myGradeBean = new MyGradeBean();
                        myGradeBean.grade = CommonUtils.getGradeByIndex(StringUtils.toInt(key));
                        myGradeBean.classList = map.get(key);
                        gradeBeanList.add(myGradeBean);
                    }
                    adapter.addAll(gradeBeanList);
                    adapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    public void getLastGradeInfoFailure() {
        // Failure only stops the spinner and leaves the previous rows visible.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Used for both the first load and pull-to-refresh; results come back through the two
        // callbacks above.
        mLastGradeInfoPresenter.getLastGradeInfo();
    }
}
