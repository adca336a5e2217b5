/*
 * Shows one class's vision analysis and lets the user open the list of students behind any listed
 * result. A refresh, started either by pull-down or by startRefresh, sends the stored detail
 * request through the presenter. getClassHealthExponentAnalyzeCallBack then feeds a three-page
 * chart pager, a grid and three row lists from the response. Tapping a row calls showDialog, which
 * reuses a cached student list for that row bean or requests one through the second presenter;
 * getJianchuStudentListCallBack caches the result and opens the shared dialog. Otto events decide
 * when the first load happens and reset the record id and the cache.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.event.HealthExponentViewPagerEvent;
import com.lorlaro.healtht.event.RefreshHealthExponentEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentShiliAdapter;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentShiliGridAdapter;
import com.lorlaro.healtht.modules.health.bean.ShiliGirdBean;
import com.lorlaro.healtht.modules.health.bean.ShiliListBean;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.modules.health.event.UpdateChartEvent;
import com.lorlaro.healtht.modules.health.iview.GetClassHealthExponentStudentView;
import com.lorlaro.healtht.modules.health.iview.GetJianchuStudentListView;
import com.lorlaro.healtht.modules.health.presenter.GetClassHealthExponentDetailPresenter;
import com.lorlaro.healtht.modules.health.presenter.GetJianchuStudentPresenter;
import com.lorlaro.healtht.modules.health.request.GetClassHealthExponentDetailRequest;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthProjectStudentListRequest;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentStudentListResponse;
import com.lorlaro.healtht.modules.health.response.GetExponentAllResponse;
import com.lorlaro.healtht.modules.health.response.GetJianchuStudentListResponse;
import com.lorlaro.healtht.modules.main.fragment.ShiliDegreeFragment;
import com.lorlaro.healtht.modules.main.widget.BzaiCircleView;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the callback target for both presenters and as the delegate of the pull-to-refresh
 * layout; the empty exponent-all and student-list callbacks are not used by this screen.
 */
public class ShiliExponentAnalyzeFragment extends BaseFragment implements GetClassHealthExponentStudentView, BGARefreshLayout.BGARefreshLayoutDelegate, GetJianchuStudentListView {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.myscrollview)
    ScrollView scrollView;

    @BindView(R.id.grid_view)
    com.lorlaro.healtht.common.views.MyGridView grid_view;
    @BindView(R.id.list_jinshi)
    com.lorlaro.healtht.common.views.MyListView list_jinshi;
    @BindView(R.id.list_daijing)
    com.lorlaro.healtht.common.views.MyListView list_daijing;
    @BindView(R.id.list_yichang)
    com.lorlaro.healtht.common.views.MyListView list_yichang;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.indicator)
    BzaiCircleView indicator;
    @BindView(R.id.tv_unormal)
    TextView tv_unormal;
    @BindView(R.id.ll_unormal)
    LinearLayout ll_unormal;
    @BindView(R.id.ll_jinshi)
    LinearLayout ll_jinshi;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    /**
     * Set when a load has been requested for pager position 2, so that revisiting that position
     * does not reload; subRefreshHealthExponentEvent clears it.
     */
    boolean isLoaded = false;
    /**
     * Posts the delayed begin and end of refreshing; onDestroy sets it to null, and endRefresh
     * checks for that.
     */
    Handler handler = new Handler();

    HealthExponentShiliGridAdapter gridAdapter;
    HealthExponentShiliAdapter shiliAdapter;
    HealthExponentShiliAdapter shiliDaijingAdapter;
    HealthExponentShiliAdapter shiliYichangAdapter;

    List<ShiliGirdBean> shiliGirdBeanList;
    BaseViewPagerFragmentAdapter mAdapter;
    List<ShiliListBean> shiliBeanList;
    List<ShiliListBean> shiliDaijingBeanList;
    List<ShiliListBean> shiliYichangBeanList;

    /**
     * These three ids come from the arguments in initData and feed both requests; record_id can
     * later be replaced by a RefreshHealthExponentEvent.
     */
    int record_id;
    int room_id;
    int sports_record_id;

    private GetClassHealthExponentDetailPresenter presenter;
    private GetClassHealthExponentDetailRequest request;
    /**
     * Created on first use and reused for every row, with only its data swapped before each show.
     */
    private DialogHealthExponentStudentFragment jianchuStudentFragment;

    /**
     * Row last tapped. The student-list callback files its response under whatever this holds when
     * the response arrives.
     */
    private ShiliListBean curBean;
    GetJianchuStudentPresenter getJianchuStudentPresenter;
    GetSchoolRoomHealthProjectStudentListRequest getSchoolRoomHealthProjectStudentListRequest;
    /**
     * Student lists cached per row bean. The map is created lazily in showDialog before any
     * request goes out, and is emptied when the record changes.
     */
    private Map<ShiliListBean, List<StudentHealthExponentBean>> stringListMap;
    /**
     * Kept in a field so onDestroyView can remove this exact listener instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * Packs the three ids into the arguments under the keys that initData reads back. Note that
     * room_id is the first parameter even though the request constructors take record_id first.
     */
    public static ShiliExponentAnalyzeFragment newInstance(int room_id, int record_id, int sports_record_id) {

        Bundle args = new Bundle();
        args.putInt("record_id", record_id);
        args.putInt("room_id", room_id);
        args.putInt("sports_record_id", sports_record_id);
        ShiliExponentAnalyzeFragment fragment = new ShiliExponentAnalyzeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_shili_exponent_analyze;
    }


    /**
     * Wires the refresh delegate, the scroll gate for pull-down and the row taps of the three
     * lists.
     */
    @Override
    public void initEvent() {
        refresh_layout.setDelegate(this);
        if (scrollView != null) {
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Pull-down refresh is enabled only while the scroll view is at the very top.
                    // Any other scroll position disables it, so a downward drag scrolls the
                    // content instead of refreshing.
                    if (refresh_layout != null)
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0 ? true : false);
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }

        // This list passes an empty title, so showDialog builds the request variant that carries
        // sports_record_id; the other two lists pass the row title instead.
        list_jinshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curBean = shiliBeanList.get(position);
                showDialog("");
            }
        });

        list_daijing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curBean = shiliDaijingBeanList.get(position);
                showDialog(shiliDaijingBeanList.get(position).getTitle());
            }
        });

        list_yichang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curBean = shiliYichangBeanList.get(position);
                showDialog(shiliYichangBeanList.get(position).getTitle());
            }
        });
    }

    /**
     * Resolves the student list for curBean. Rows whose parsed totle_num is not above zero only
     * get a toast. A cached, non-empty list is shown at once. Otherwise the method shows a
     * progress indicator and sends a request, and the dialog opens later from the callback.
     * Example: tapping a row with totle_num "3" for the first time sends a request; a second tap
     * after the response reuses the cache.
     */
    private void showDialog(String title) {
        if (stringListMap == null) {
            stringListMap = new HashMap<>();
        }
        if (StringUtils.parseInt(curBean.totle_num) > 0) {
            // An entry that is cached but empty does not count as a hit, so such a row is
            // requested again on each tap.
            if (stringListMap.containsKey(curBean) && stringListMap.get(curBean) != null && stringListMap.get(curBean).size() > 0) {
                if (jianchuStudentFragment == null) {
                    jianchuStudentFragment = DialogHealthExponentStudentFragment.newInstance();
                }
                jianchuStudentFragment.setData(stringListMap.get(curBean));
                DialogHelp.showSpecifiedFragmentDialog(jianchuStudentFragment, getFragmentManager(), "jianchu");
            } else {

                showProgress();
                // The title picks the request constructor. An empty title sends sports_record_id;
                // a non-empty title sends the title in its place.
                if (StringUtils.isEmpty(title)) {
                    getSchoolRoomHealthProjectStudentListRequest = new GetSchoolRoomHealthProjectStudentListRequest(record_id, room_id, StringUtils.parseInt(curBean.project_id), curBean.analysis_id, sports_record_id);

                } else {
                    getSchoolRoomHealthProjectStudentListRequest = new GetSchoolRoomHealthProjectStudentListRequest(record_id, room_id, StringUtils.parseInt(curBean.project_id), curBean.analysis_id, title);
                }

                getJianchuStudentPresenter.schoolRoomHealthProjectStudentList(getSchoolRoomHealthProjectStudentListRequest);
            }
        } else {
            showToast("没有相关学生");
        }
    }

    /**
     * The analyze callback clears and refills these exact list objects and then notifies the
     * adapters, so the lists must be created once here and never reassigned.
     */
    @Override
    public void initData() {
        shiliGirdBeanList = new ArrayList<>();
        gridAdapter = new HealthExponentShiliGridAdapter(shiliGirdBeanList, getContext());
        shiliBeanList = new ArrayList<>();
        shiliDaijingBeanList = new ArrayList<>();
        shiliYichangBeanList = new ArrayList<>();

        shiliAdapter = new HealthExponentShiliAdapter(shiliBeanList, getContext());
        shiliDaijingAdapter = new HealthExponentShiliAdapter(shiliDaijingBeanList, getContext());
        shiliYichangAdapter = new HealthExponentShiliAdapter(shiliYichangBeanList, getContext());


        record_id = getArguments().getInt("record_id");
        room_id = getArguments().getInt("room_id");
        sports_record_id = getArguments().getInt("sports_record_id");

        presenter = new GetClassHealthExponentDetailPresenter(this);
        request = new GetClassHealthExponentDetailRequest(record_id, sports_record_id, room_id, 4);
        getJianchuStudentPresenter = new GetJianchuStudentPresenter(this);
    }

    /**
     * Attaches the adapters built in initData, so that method must already have run.
     */
    @Override
    public void initView() {

        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        grid_view.setAdapter(gridAdapter);
        list_jinshi.setAdapter(shiliAdapter);
        list_daijing.setAdapter(shiliDaijingAdapter);
        list_yichang.setAdapter(shiliYichangAdapter);

    }

    /**
     * The first call builds the pager with three ShiliDegreeFragment pages: an overview page with
     * visionTotalVal, a myopia page with visionVal, and a new-onset myopia page with 0. Later
     * calls leave the pages in place and post an UpdateChartEvent carrying the new values. Either
     * way the pager and indicator go back to the first page.
     */
    private void setupViewPager(GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean response, int visionTotalVal, int visionVal) {
        if (mAdapter == null) {
            mAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
            mAdapter.addFragment(ShiliDegreeFragment.newInstance(0, response, visionTotalVal), "总览");
            mAdapter.addFragment(ShiliDegreeFragment.newInstance(1, response, visionVal), "近视");
            mAdapter.addFragment(ShiliDegreeFragment.newInstance(2, response, 0), "新发近视");
            if (view_pager != null) {
                view_pager.setAdapter(mAdapter);
                indicator.setViewPager(view_pager);
            }
        } else {
            sendEvent(new UpdateChartEvent(response, visionTotalVal, visionVal));
        }
        view_pager.setCurrentItem(0);
        indicator.onPageSelected(0);
    }


    /**
     * Returning false means the layout never enters load-more.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Removes the scroll listener only while the observer is alive, because calling remove on a
     * dead ViewTreeObserver throws. The field is cleared before the views are torn down.
     */
    @Override
    public void onDestroyView() {
        if (scrollView != null && scrollChangedListener != null) {
            ViewTreeObserver observer = scrollView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(scrollChangedListener);
            }
        }
        scrollChangedListener = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    /**
     * Ends the refresh animation on every response. A nonzero code only shows the server message.
     * On success, content appears only if L1 has at least one entry; otherwise the no-data panel
     * replaces the content.
     */
    @Override
    public void getClassHealthExponentAnalyzeCallBack(GetClassHealthExponentAnalyzeResponse response) {


        endRefresh();
        if (response.code == 0) {


            if (response.getData() != null && response.getData().getVision_list() != null
                    && response.getData().getVision_list().getL1() != null
                    && response.getData().getVision_list().getL1().size() > 0) {


                setupViewPager(response.getData().getVision_list(), StringUtils.parseInt(response.getData().getRoom_data().getVision_total_val()), StringUtils.parseInt(response.getData().getRoom_data().getVision_val()));

                // L2 rebuilds the myopia list. When L2 is null, the previous rows stay as they
                // were.
                if (response.getData().getVision_list().getL2() != null) {
                    shiliBeanList.clear();
                    for (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean.L2Bean bean : response.getData().getVision_list().getL2()) {
                        ShiliListBean listBean = new ShiliListBean();
                        listBean.setTitle(bean.getName());
                        listBean.setTotle_num(bean.getNum());
                        listBean.setTotle_rate(bean.getRate());
                        listBean.setBoy_num(bean.getBoy_num());
                        listBean.setGirl_num(bean.getGirl_num());
                        listBean.setProject_id(bean.getProject_id());
                        listBean.setAnalysis_id(bean.getAnalysis_id());
                        shiliBeanList.add(listBean);
                    }

                    shiliAdapter.notifyDataSetChanged();
                }

                // L3 items are already grid beans, so they are copied in directly without
                // conversion.
                if (response.getData().getVision_list().getL3() != null) {
                    shiliGirdBeanList.clear();
                    shiliGirdBeanList.addAll(response.getData().getVision_list().getL3());

                    gridAdapter.notifyDataSetChanged();
                }

                if (response.getData().getVision_list().getL4() != null) {
                    shiliDaijingBeanList.clear();
                    for (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean.L4Bean bean : response.getData().getVision_list().getL4()) {
                        ShiliListBean listBean = new ShiliListBean();
                        listBean.setTitle(bean.getName());
                        listBean.setTotle_num(bean.getNum());
                        listBean.setTotle_rate(bean.getRate());
                        listBean.setBoy_num(bean.getBoy_num());
                        listBean.setGirl_num(bean.getGirl_num());
                        listBean.setProject_id(bean.getProject_id());
                        listBean.setAnalysis_id(bean.getAnalysis_id());
                        shiliDaijingBeanList.add(listBean);
                    }

                    shiliDaijingAdapter.notifyDataSetChanged();
                }

                // Unlike L2 and L4, L5 must also be non-empty. When it is empty, the abnormal
                // section is hidden and its old rows are left in the list.
                if (response.getData().getVision_list().getL5() != null && response.getData().getVision_list().getL5().size() > 0) {
                    shiliYichangBeanList.clear();
                    for (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean.L5Bean bean : response.getData().getVision_list().getL5()) {
                        ShiliListBean listBean = new ShiliListBean();
                        listBean.setTitle(bean.getName());
                        listBean.setTotle_num(bean.getNum());
                        listBean.setTotle_rate(bean.getRate());
                        listBean.setBoy_num(bean.getBoy_num());
                        listBean.setGirl_num(bean.getGirl_num());
                        listBean.setProject_id(bean.getProject_id());
                        listBean.setAnalysis_id(bean.getAnalysis_id());
                        shiliYichangBeanList.add(listBean);
                    }

                    shiliYichangAdapter.notifyDataSetChanged();
                    tv_unormal.setVisibility(View.VISIBLE);
                    ll_unormal.setVisibility(View.VISIBLE);
                    list_yichang.setVisibility(View.VISIBLE);
                } else {
                    tv_unormal.setVisibility(View.GONE);
                    ll_unormal.setVisibility(View.GONE);
                    list_yichang.setVisibility(View.GONE);
                }

                ll_jinshi.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
            } else {


                ll_jinshi.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }


        } else {
            showToast(response.msg);
        }

    }

    @Override
    public void getClassHealthExponentAnalyzeError() {
        endRefresh();
    }

    @Override
    public void getExponentAllCallBack(GetExponentAllResponse response) {

    }

    @Override
    public void getExponentAllError() {

    }

    @Override
    public void getExponentStudentListCallBack(GetClassHealthExponentStudentListResponse response) {

    }

    @Override
    public void getExponentStudentListError() {

    }

    /**
     * Starts the first load only when the pager reaches position 2, and only once until a refresh
     * event resets the flag.
     */
    @Subscribe
    public void subHealthExponentViewPagerEvent(HealthExponentViewPagerEvent event) {
        if (event.position == 2 && !isLoaded) {
            isLoaded = true;
            startRefresh();
        }
    }

    /**
     * A new record makes every cached student list stale, so the cache is cleared. The record id
     * is updated both in the field and in the stored request. The reload happens now only if the
     * event says position 2 is showing; otherwise isLoaded stays false, and the next visit to
     * position 2 loads.
     */
    @Subscribe
    public void subRefreshHealthExponentEvent(RefreshHealthExponentEvent event) {
        if (stringListMap != null) {
            stringListMap.clear();
        }
        isLoaded = false;
        record_id = event.record_id;
        request.record_id = event.record_id;
        if (event.position == 2) {
            isLoaded = true;
            startRefresh();
        }
    }


    /**
     * Reached by a pull-down gesture or by beginRefreshing from startRefresh; the request carries
     * whatever record_id was set last.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.getExponentAnaylze(request);
    }

    /**
     * Waits 500 ms before beginRefreshing, which in turn calls onBGARefreshLayoutBeginRefreshing
     * and sends the request.
     */
    @Override
    public void startRefresh() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.beginRefreshing();
            }
        }, 500);

    }

    /**
     * Ends the animation after the same 500 ms delay; after onDestroy the handler is null and
     * nothing is posted.
     */
    public void endRefresh() {
        if (handler == null) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.endRefreshing();
            }
        }, 500);
    }

    /**
     * Caches the returned list under curBean even when it is empty, but opens the dialog only for
     * a non-empty list. A nonzero code shows the server message instead.
     */
    @Override
    public void getJianchuStudentListCallBack(GetJianchuStudentListResponse response) {
        hideProgress();
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getStudent_list() != null) {
                stringListMap.put(curBean, response.getData().getStudent_list());
                if (stringListMap.containsKey(curBean) && stringListMap.get(curBean) != null && stringListMap.get(curBean).size() > 0) {
                    if (jianchuStudentFragment == null) {
                        jianchuStudentFragment = DialogHealthExponentStudentFragment.newInstance();
                    }
                    jianchuStudentFragment.setData(stringListMap.get(curBean));
                    DialogHelp.showSpecifiedFragmentDialog(jianchuStudentFragment, getFragmentManager(), "jianchu");
                }
            }
        } else {
            showToast(response.msg);
        }
    }

    /**
     * Only hides the progress indicator; nothing is cached, so the next tap on the same row
     * requests again.
     */
    @Override
    public void getJianchuStudentListError() {
        hideProgress();
    }
}
