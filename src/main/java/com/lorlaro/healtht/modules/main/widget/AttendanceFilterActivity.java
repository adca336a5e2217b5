/*
 * Lists attendance records one class at a time, a page at a time. initData flattens every room
 * from the stored login info into roomList, and initView builds the spinner labels in the same
 * order, so a spinner position indexes roomList directly. Selection and load-more both reuse the
 * single mRequest, and isRef tells the shared callbacks whether an answer replaces or extends the
 * list. A failed load-more rolls the page number back, while a failed page-1 load keeps the
 * current list.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.AttendanceAdapter;
import com.lorlaro.healtht.modules.main.bean.AttendanceBean;
import com.lorlaro.healtht.modules.main.presenter.GetAttendanceDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetAttentdanceDataView;
import com.lorlaro.healtht.modules.main.vo.GetAttendaceRequest;
import com.lorlaro.healtht.modules.main.vo.GetAttentdanceResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendance records of one class. The class is picked from the teacher's classes, and each pick
 * reloads page 1 with that room_id. Taps on a record post AttendanceDetailEevnt, which
 * AttendanceActivity below this screen handles.
 */
public class AttendanceFilterActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, IGetAttentdanceDataView {

    @BindView(R.id.sp_attendance_filter_class)
    Spinner sp_attendance_filter_class;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private AttendanceAdapter mAdapter;
    private GetAttendanceDataPresenterImpl mPresenter;
    /**
     * One request reused for every call. Its room_id and page carry the current class and page
     * between selection, load-more and the callbacks.
     */
    private GetAttendaceRequest mRequest;
    /**
     * Rooms of every group from the login info, flattened. The order must match the spinner labels
     * because positions index this list.
     */
    private List<RoomBean> roomList = new ArrayList<>();
    /**
     * true when page 1 is loaded, so the answer replaces the list instead of being appended.
     */
    private boolean isRef = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attendance_filter);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new AttendanceAdapter(this);
        // Room lists are appended in the map's iteration order. A missing login or rooms map
        // leaves roomList, and so the spinner, empty.
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (loginInfo != null && loginInfo.getRooms() != null) {
            for (ArrayList<RoomBean> rooms : loginInfo.getRooms().values()) {
                roomList.addAll(rooms);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        List<String> names = new ArrayList<>();
        for (RoomBean room : roomList) {
            // A room's name holds no grade ("(1)班"), so the grade goes in front as on the other class pickers.
            names.add(CommonUtils.getGradeByIndex(StringUtils.toInt(room.getGrade())) + room.name);
        }
        // Labels are added in roomList order, so spinner position n maps to roomList.get(n) on
        // selection.
        ArrayAdapter<String> classAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_attendance_filter_class.setAdapter(classAdapter);
    }

    @Override
    protected void initEvent() {
        // The spinner selects its first class on layout, which loads that class's records.
        sp_attendance_filter_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A class change always starts over: isRef makes the callback clear the previous
                // class's records before adding page 1.
                isRef = true;
                // For example, picking the third label (position 2) requests
                // roomList.get(2).room_id.
                mRequest.room_id = roomList.get(position).room_id;
                mRequest.page = 1;
                mPresenter.getAttentdanceData(mRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void initPresenter() {
        mRequest = new GetAttendaceRequest();
        mPresenter = new GetAttendanceDataPresenterImpl(this);
    }

    /**
     * Advances the page before requesting, for example from 1 to 2, and the callbacks undo this if
     * that page fails. When offline, only the footer is stopped and the page stays as it was.
     */
    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            mRequest.page += 1;
            mPresenter.getAttentdanceData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAttentdanceCallback(GetAttentdanceResponse response) {
        // On success, a page-1 answer replaces the list and any later page appends.
        if (response.code == 0) {
            List<AttendanceBean> list = response.data;
            if (isRef) {
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty or null page adds nothing and calls stopMore instead of appending.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
            // Only a failed load-more rolls the page back, for example 3 to 2, so the next
            // load-more asks for page 3 again. A failed page-1 load keeps the old list and page 1.
            if (!isRef) {
                mRequest.page -= 1;
                mAdapter.stopMore();
            }
        }
        // Checked after every answer, so a class with no records, or a first load that fails, ends
        // on the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAttentdanceError() {
        // Network failure gets the same rollback as an error code, but without a toast.
        if (!isRef) {
            mRequest.page -= 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
