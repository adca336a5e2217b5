/*
 * Shows the devices of the room currently selected in the host ClassCodeActivity, with
 * pull-to-refresh and an animated scroll that brings a chosen row to the top. refresh reads the
 * activity's class-code data and puts the selected room's id into a reused DeviceCodeRequest as
 * smart_id. It then passes the request to a ClassCodePresenter that was built with this fragment
 * as its view. onDeviceCodeCallback fills DeviceCodeAdapter and shows or hides the no-data view by
 * item count, while onDeviceCodeError shows the message through the activity's toast. initView has
 * to run before initListener and refresh, because it creates the layout manager, adapter,
 * presenter and request that they use.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.activity.ClassCodeActivity;
import com.lorlaro.healtht.modules.main.adapter.DeviceCodeAdapter;
import com.lorlaro.healtht.modules.main.bean.ClassCodeBean;
import com.lorlaro.healtht.modules.main.bean.DeviceCodeBean;
import com.lorlaro.healtht.modules.main.presenter.ClassCodePresenter;
import com.lorlaro.healtht.modules.main.view.ClassCodeView;
import com.lorlaro.healtht.modules.main.vo.DeviceCodeRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DeviceCodeFragment extends MyBaseFragment implements OnRefreshListener, ClassCodeView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_0)
    ImageView iv0;
    /**
     * Cast from the hosting activity in initView, so this fragment must live inside a
     * ClassCodeActivity or the cast throws ClassCastException.
     */
    private ClassCodeActivity classCodeActivity;
    private LinearLayoutManager mLayoutManager;
    private DeviceCodeAdapter adapter;
    private ClassCodePresenter classCodePresenter;
    /**
     * One request object is reused for every refresh; only its smart_id is overwritten before each
     * presenter call.
     */
    private DeviceCodeRequest deviceCodeRequest;

    @Override
    protected int getViewId() {
        return R.layout.fragment_device_code;
    }

    @Override
    protected void initView() {
        // The fragment keeps its own reference to the manager because the scroll-to-top click
        // handler starts its smooth scroller on it directly.
        mLayoutManager =
                new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new DeviceCodeAdapter(getLifecycleActivity());

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        classCodeActivity = (ClassCodeActivity) getLifecycleActivity();
        classCodePresenter = new ClassCodePresenter(this);
        deviceCodeRequest = new DeviceCodeRequest();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // The adapter reports clicks as a varargs array: index 0 must be an Integer position and
        // index 1 a Boolean. Any other shape fails on the casts below.
        adapter.setOnCommonItemClickListener(new OnCommonItemClickListener() {
            @Override
            public void setOnCommonItemClickListener(Object... objs) {
                int position = (int) objs[0];
                boolean isGoTop = (boolean) objs[1];
                // Only a true isGoTop starts a scroll; otherwise the click does nothing here. The
                // scroller is created with isScrollFast false and targets the clicked position.
                if (isGoTop) {
                    LinearTopSmoothScroller linearTopSmoothScroller =
                            new LinearTopSmoothScroller(getLifecycleActivity(), false);
                    linearTopSmoothScroller.setTargetPosition(position);
                    mLayoutManager.startSmoothScroll(linearTopSmoothScroller);
                }
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
        // The refresh indicator is closed as soon as the request has been handed to the presenter,
        // not when the device result arrives.
        refreshLayout.finishRefresh();
    }

    public void refresh() {

        // Room data is read from the activity at call time rather than cached, so each refresh
        // uses whichever room is selected then.
        ClassCodeActivity activity = (ClassCodeActivity) getLifecycleActivity();
        ClassCodeBean classCodeBean = activity.getClassCodeBean();
        // With no class-code data loaded yet, nothing is requested and the list keeps its current
        // contents.
        if (classCodeBean == null || classCodeBean.getData() == null) {
            return;
        }
        List<ClassCodeBean.DataBean.RoomInfoBean> room_info = classCodeBean.getData().getRoom_info();
        if (room_info != null && room_info.size() > 0) {
            // getCurrentSelectRoom is used as an index into room_info. For example, index 1 with
            // three rooms sends the second room's id as smart_id.
            String smard_id = room_info.get(activity.getCurrentSelectRoom()).getId();
            deviceCodeRequest.smart_id = smard_id;
            classCodePresenter.getDeviceCode(deviceCodeRequest);
        }

    }

    /**
     * Class-code results are not handled here; refresh takes that data from the activity instead.
     */
    @Override
    public void onClassCodeCallback(ClassCodeBean classCodeBean) {

    }

    @Override
    public void onClassCodeError(String message) {

    }

    @Override
    public void onDeviceCodeCallback(DeviceCodeBean deviceCodeBean) {
        // The adapter is replaced only on code 0 with non-null data and a non-null device list.
        // Otherwise the previous rows stay.
        if (deviceCodeBean.code == 0 && deviceCodeBean.getData() != null) {
            if (deviceCodeBean.getData().getAll_device_child() != null) {
                adapter.setDataList(deviceCodeBean.getData().getAll_device_child());
            }
        }
        // The empty view follows the adapter's count, not this response. A failed response after
        // an earlier success keeps the no-data view hidden.
        if (adapter.getItemCount() == 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeviceCodeError(String message) {
        classCodeActivity.showToast(message);
    }

    /**
     * Smooth scroller that snaps the target row to the top of the list at a speed set through
     * MILLISECONDS_PER_INCH.
     */
    class LinearTopSmoothScroller extends LinearSmoothScroller {
        private float MILLISECONDS_PER_INCH = 0.03f; //通过这个数值设置滑动速度
        private Context context;

        public LinearTopSmoothScroller(Context context, boolean isScrollFast) {
            super(context);
            this.context = context;

            if (isScrollFast) {
                this.setScrollFast();
            } else {
                //数值越大，滑动速度越小
                this.setScrollSlowly();
            }
        }

        /**
         * Each call first resets MILLISECONDS_PER_INCH to the slow value, density × 0.3, then
         * divides by density. The result is 0.3 ms per pixel on any screen: with density 2.0, 0.6
         * / 2.0 = 0.3, so a 1000 px scroll takes about 300 ms. This holds whichever flag the
         * constructor received.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            this.setScrollSlowly();
            return MILLISECONDS_PER_INCH / displayMetrics.density;     //返回滑动一个pixel需要多少毫秒
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target item's top edge with the top of the RecyclerView
            // instead of scrolling just far enough to show it.
            return LinearSmoothScroller.SNAP_TO_START;
        }

        public void setScrollSlowly() {

            // getResources here is the enclosing fragment's method, so it needs the fragment to be
            // attached to an activity.
            MILLISECONDS_PER_INCH = getResources().getDisplayMetrics().density * 0.3f;  //这里调节滑动的速度数值

        }

        public void setScrollFast() {

            MILLISECONDS_PER_INCH = getResources().getDisplayMetrics().density * 0.03f;  //这里调节滑动的速度数值

        }
    }

    /**
     * The ClassCodeView progress, event and toast callbacks below are empty, so presenter calls to
     * them change nothing on screen here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void showProgress(boolean active) {

    }

    @Override
    public void showProgress(boolean active, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void hideProgressSuccess(String message) {

    }

    @Override
    public void hideProgressFailure(String message) {

    }

    @Override
    public void close() {

    }

    @Override
    public <T extends BaseEvent> void sendEvent(T event) {

    }

    @Override
    public void showRightToast(String message) {

    }

    @Override
    public void showErrorToast(String message) {

    }

    @Override
    public void cancelToast() {

    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String message) {

    }
}
