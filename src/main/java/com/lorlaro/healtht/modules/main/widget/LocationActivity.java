/*
 * Lets the user pick a nearby place from a list and reports the choice as an event. initView
 * starts the location client, and its getPOILocation callback stores the city and coordinates,
 * adds two fixed rows and starts a reverse-geocode request. GeoListener turns the POIs in each
 * result into more rows, and reaching the end of the list requests the next page. Tapping a row
 * makes it the single selection held in old_select_pos, and the done button posts a
 * SelectLocationEvent with that row and the city. The search bar animates into a
 * PopupSearchLocation, and dismissing the popup plays those animations back.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.PopupSearchLocation;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.SelectLocationEvent;
import com.lorlaro.healtht.modules.main.adapter.LocationAdapter;
import com.lorlaro.healtht.modules.main.bean.LocationBean;
import com.lorlaro.healtht.utils.AMapLocationUtil;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, AMapLocationUtil.AmapListener {

    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_done)
    TextView tv_done;

    LocationAdapter adapter;
    /**
     * The next POI page that onLoadMore will request; getPOILocation resets it to 1 after asking
     * for page 0.
     */
    int num = 1;
    PopupSearchLocation popupSearchLocation;
    /**
     * 50dp in pixels, set in initData. The whole layout slides up by this distance while the
     * search popup is open.
     */
    int dp_50;
    /**
     * Horizontal slide of the search bar in pixels, kept so the dismiss animation moves it back by
     * exactly the same amount.
     */
    int locationX;

    int selected_pos = -1;
    /**
     * Adapter position of the selected row, or -1 while nothing is chosen.
     */
    int old_select_pos = -1;

    /**
     * Length in milliseconds of each search-bar animation.
     */
    long duration = 500;

    private String curCity;
    /**
     * Set by getPOILocation; each reverse-geocode page is centred on this point.
     */
    private LatLng curLatLon;
    // POI搜索代理
    private GeoCoder mGeoCoder = null;
    //经纬度监听接口
    OnGetGeoCoderResultListener GeoListener = new OnGetGeoCoderResultListener() {
        // A null or failed result leaves the list unchanged. Otherwise each POI becomes a row: its
        // name goes in address, its street address in address_detail, plus its latitude and
        // longitude.
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {//详情检索失败
                return;
            } else {
                ArrayList<LocationBean> list = null;
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    list = new ArrayList<>();
                    for (PoiInfo poiInfo : result.getPoiList()) {
                        LocationBean locationBean = new LocationBean();
                        String address = poiInfo.getAddress();
                        locationBean.address = poiInfo.getName();
                        locationBean.address_detail = address + "";
                        locationBean.lat = poiInfo.getLocation().latitude;
                        locationBean.log = poiInfo.getLocation().longitude;
                        list.add(locationBean);
                    }
                    adapter.addAll(list);
                } else {
                    // A page with no POIs ends paging.
                    adapter.stopMore();
                }
            }
        }

        /** 地址编码检索结果回调，返回地址编码结果。*/
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }
    };

    @Override
    protected void initEvent() {
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No row chosen yet, so no event is sent.
                if (old_select_pos < 0) {
                    return;
                }
                LocationBean locationBean = adapter.getItem(old_select_pos);
                // Sends the selected row's bean together with the city from the last location fix.
                sendEvent(new SelectLocationEvent(locationBean,curCity));
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the already selected row does nothing. Moving from row 1 to row 3 sets
                // row 3's flag, clears row 1's and stores 3; notifyDataSetChanged then redraws
                // both rows.
                if (position != old_select_pos) {
                    adapter.getItem(position).is_select = true;
                    if (old_select_pos >= 0) {
                        adapter.getItem(old_select_pos).is_select = false;
                    }
                    old_select_pos = position;
                    adapter.notifyDataSetChanged();

                }
            }
        });

        fl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int[] ints = new int[2];
                ll_search.getLocationOnScreen(ints);
                // Slides the bar left so it ends 20dp from the screen's left edge. For example, a
                // bar at x=300px with 20dp=60px moves by 240px.
                locationX = ints[0] - DisplayUtil.dp2px(LocationActivity.this, 20);
                ObjectAnimator objectAnimator = new ObjectAnimator();
                objectAnimator = ObjectAnimator.ofFloat(ll_search, "translationX", 0, -locationX);
                objectAnimator.setDuration(duration);
                objectAnimator.start();

                objectAnimator = new ObjectAnimator();
                // Runs together with the slide and for the same duration, lifting the whole layout
                // by 50dp.
                objectAnimator = ObjectAnimator.ofFloat(parent, "translationY", 0, -dp_50);
                objectAnimator.setDuration(duration);
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The bar and toolbar are hidden only once the lift finishes. The popup
                        // then opens below the toolbar with the keyboard shown.
                        fl_search.setVisibility(View.INVISIBLE);
                        mToolbar.setVisibility(View.INVISIBLE);
                        if (popupSearchLocation == null) {
                            popupSearchLocation = new PopupSearchLocation(LocationActivity.this, curCity);
                        }
                        popupSearchLocation.showAsDropDown(mToolbar);
                        popupSearchLocation.showSoftInput();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                objectAnimator.start();
            }
        });

        popupSearchLocation.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Brings the bar and toolbar back and runs both animations in reverse, starting
                // from the stored offsets.
                fl_search.setVisibility(View.VISIBLE);
                mToolbar.setVisibility(View.VISIBLE);
                ObjectAnimator objectAnimator = new ObjectAnimator();
                objectAnimator = ObjectAnimator.ofFloat(parent, "translationY", -dp_50, 0);
                objectAnimator.setDuration(duration);
                objectAnimator.start();


                objectAnimator = new ObjectAnimator();
                objectAnimator = ObjectAnimator.ofFloat(ll_search, "translationX", -locationX, 0);
                objectAnimator.setDuration(duration);
                objectAnimator.start();
            }
        });
        // Registers this activity for the location callbacks getPOILocation, getLocation and
        // getLocationError.
        AMapLocationUtil.getInstance().setAmapListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new LocationAdapter(this);
        // curCity is still null at this point; getPOILocation later passes the real city through
        // setCurcity.
        popupSearchLocation = new PopupSearchLocation(this, curCity);
        dp_50 = DisplayUtil.dp2px(this, 50);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_location);
    }

    @Override
    protected void initView() {
        super.initView();

        // From API 18 on, the status bar height is added to the toolbar's 50dp height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(LocationActivity.this, 50) + DisplayUtil.getStatusHeight(LocationActivity.this);
        } else {
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(LocationActivity.this, 50);
        }
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        // The geocoder has to exist, with GeoListener registered, before startPoi calls it.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(GeoListener);//注册地理位置监听
        // The location client starts here and is stopped in onDestroy.
        AMapLocationUtil.getInstance().initClient(this);
        AMapLocationUtil.getInstance().start();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onLoadMore() {
        // Requests the current page and then advances the counter, so after the first fix the
        // pages go 1, 2, 3 and so on.
        startPoi(num);
        num++;
    }

    public void startPoi(int pageNum) {
        // Looks up POIs around curLatLon, 20 per page; the results arrive asynchronously in
        // GeoListener.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(curLatLon).
                //设置请求参数
                        pageNum(pageNum).pageSize(20));
    }

    @Override
    public void getPOILocation(String City, LatLng pt) {
        popupSearchLocation.setCurcity(City);
        curCity = City;
        curLatLon = pt;
        List<LocationBean> locationBeans = new ArrayList<>();
        // Two fixed rows come first: statu 1 labelled "不显示" and statu 2 showing the city name. POI
        // rows are appended after them.
        LocationBean locationBean_7 = new LocationBean();
        locationBean_7.address = "不显示";
        locationBean_7.statu = 1;
        locationBeans.add(locationBean_7);
        LocationBean locationBean_8 = new LocationBean();
        locationBean_8.address = City;
        locationBean_8.statu = 2;
        locationBeans.add(locationBean_8);
        adapter.addAll(locationBeans);
        // The first POI request asks for page 0; num is set to 1 so load-more continues from
        // there.
        startPoi(0);
        num = 1;
    }

    @Override
    public void getLocation(String location) {

    }

    @Override
    public void getLocationError(String error) {
        // With no fix there are no rows, so the empty view is shown along with the error text.
        recyclerView.showEmpty();
        showToast(error);
    }

    @Subscribe
    public void SelectLocationEvent(SelectLocationEvent locationEvent) {
        if (popupSearchLocation.isShowing()) {
            popupSearchLocation.dismiss();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the client that initView started.
        AMapLocationUtil.getInstance().stop();
    }
}
