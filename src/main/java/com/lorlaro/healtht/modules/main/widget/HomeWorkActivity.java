/*
 * Shows the homework list with search, pull-to-refresh and cursor paging, and sends list actions
 * arriving as event-bus events on to editing, checking, assigning, previewing or deleting.
 * Requests go out through three presenters, and their answers come back through the view-interface
 * callbacks in this class. All list loads reuse one GetHomeworkRequest, and the isRef flag set
 * just before each load tells getHomeworkDataCallback whether to replace or append the adapter's
 * data. Ids stashed in fields when an action starts are read back in the matching callback, so
 * each callback depends on its starting method having run first.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.event.CheckHomeworkEevnt;
import com.lorlaro.healtht.event.DelHomeworkEevnt;
import com.lorlaro.healtht.event.HomeworkLayoutEevnt;
import com.lorlaro.healtht.event.HomeworkPreviewEevnt;
import com.lorlaro.healtht.event.LayoutSuccessEevnt;
import com.lorlaro.healtht.event.RefHomeworkDataEevnt;
import com.lorlaro.healtht.modules.main.adapter.HomeworkAdapter;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.presenter.DelHomeworkPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.DelHomeworkView;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkDataView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.DelHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;
import com.lorlaro.healtht.modules.performance.presenter.HomeworkAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.performance.presenter.IHomeworkAnalysisPresenter;
import com.lorlaro.healtht.modules.performance.view.IHomeworkAnalyzeView;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.lorlaro.healtht.modules.performance.widget.AnalysisActicity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业的主页面
 */

public class HomeWorkActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, IGetHomeworkDataView, IHomeworkAnalyzeView, DelHomeworkView {

    /**
     * Serves both list loads and the started-room check; their answers arrive in
     * getHomeworkDataCallback and checkStartedHomeworkDataCallback.
     */
    private GetHomeworkDataPresenterImpl mPresenter;
    private DelHomeworkPresenterImpl mDelHomeworkPresenter;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;
    private InputMethodManager inputMethodManager;

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.search)
    SearchView mSearchView;

    //视图列表
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Created in initData with the same type value used to filter incoming events, and attached to
     * the list in initView.
     */
    private HomeworkAdapter mAdapter;
    //数据请求
    private GetHomeworkRequest mRequest;
    /**
     * Reused for every assign check; only homeworks_id is rewritten, in gotoLayout.
     */
    private CheckStartedHomeworkRequest mCheckRequest;

    @Bind(R.id.img_filter)
    ImageView img_filter;

    @Bind(R.id.tv_creat_homework)
    TextView tv_creat_homework;

    /**
     * Id of the homework being assigned, kept so checkStartedHomeworkDataCallback can pass it on,
     * since that callback reads only room ids and question count from the response.
     */
    private int waitLayoutHomeworkId;
    /**
     * Every event handler except updataAdapterData compares the event's type with this value and
     * ignores events that differ; it is also passed to HomeworkAdapter.
     */
    private int type = 1;
    /**
     * True for a first-page load (initial, search, cleared search, refresh, after assignment) so
     * the callback stops the spinner and clears the adapter before adding; false only for
     * load-more, which appends.
     */
    private boolean isRef = false;
    /**
     * Set when the delete dialog opens and read later both by the dialog's listener and by
     * delSuccess to remove the row.
     */
    private int delHomeworkId;
    /**
     * Homework being previewed; homeworkResultAnalyzeCallback reads its id, so previewHomework
     * must set it before that callback fires.
     */
    private HomeworkBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // On API 18 and up the bar is made tall enough to include the status bar: for example
            // with 45dp at 135px and a 72px status bar, rel_tool_bar becomes 207px while mToolbar
            // keeps 135px.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) +
                    DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_work);
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The adapter is built here because initView attaches it and registers the paging footers
        // on it.
        mAdapter = new HomeworkAdapter(this, type);
    }

    @Override
    protected void initView() {
        super.initView();
        // 设置控件背景颜色
        try {
            // 获取searchView的bgView
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            // mSearchPlate is a private field of SearchView, so it is read by reflection to make
            // the search plate's background transparent; if the field is missing or inaccessible
            // the exception is only printed and the default background stays.
            field.setAccessible(true);
            View searchPlateView = (View) field.get(mSearchView);
            searchPlateView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shrinks the query text to 15sp through the inner text view the SearchView layout exposes
        // under search_src_text.
        SearchView.SearchAutoComplete mQuery = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mQuery.setTextSize(15f);

        // Expands the SearchView at start so the query field shows without tapping the icon.
        mSearchView.onActionViewExpanded();
        //初始化
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers onLoadMore as the paging callback behind the view_more footer.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        //第一次加载数据
        isRef = true;
        // Needs mPresenter and mRequest from initPresenter and mAdapter from initData to be in
        // place already; isRef set just above makes the callback clear the list before filling it.
        mPresenter.getHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true overrides SearchView's default close behaviour, so the close
                // button neither clears the field nor collapses the view.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                // A submitted query restarts paging from the first page with the new keyword,
                // while the other filter fields in mRequest keep their values.
                isRef = true;
                mRequest.last_id = 0;
                mRequest.keyword = query;
                mPresenter.getHomeworkData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an emptied field triggers a reload, restoring the unfiltered list; other
                // text waits for submit, and returning false leaves SearchView's default handling
                // in place.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.last_id = 0;
                    mRequest.keyword = "";
                    mPresenter.getHomeworkData(mRequest);
                }
                return false;
            }
        });


        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击派发作业筛选按钮 友盟统计
                CommonUtils.getCountByUmeng(HomeWorkActivity.this, UMengType.GOTO_Homework_filter);

                toActivity(HomeworkFilterActivity.class);
            }
        });

        tv_creat_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(CreatHomeworkActivity.class);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Creates the shared requests and presenters; initView calls mPresenter with mRequest, so
        // this must have run before it.
        mRequest = new GetHomeworkRequest();
        mCheckRequest = new CheckStartedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        mDelHomeworkPresenter = new DelHomeworkPresenterImpl(this);
    }

    /**
     * 隐藏软盘
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            // Without a focused view there is no window token to hide the keyboard from, so the
            // method returns and the search field keeps its focus.
            if (v == null) {
                return;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchView.clearFocus();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on every resume keeps the expanded search field from holding input focus
        // when the screen comes back.
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        // When offline, a refresh shows a toast, stops the spinner and the request keeps its paging
        // state.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            mSearchView.clearFocus();
            isRef = true;
            mRequest.last_id = 0;
            mPresenter.getHomeworkData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            List<HomeworkBean> list = mAdapter.getAllData();
            // The last loaded item's id is the paging cursor: with items 30, 25, 20 shown, the
            // next request is sent with last_id 20.
            mRequest.last_id = list.get(list.size() - 1).id;
            mPresenter.getHomeworkData(mRequest);
        } else {
            // When offline, paging just stops and no request is sent.
            mAdapter.stopMore();
        }
    }

    @Subscribe
    public void gotoLayoutedHomework(CheckHomeworkEevnt evnt) {
        if (evnt.type != type) {
            return;
        }
        mSearchView.clearFocus();
        Bundle bundle = new Bundle();

        //去编辑作业
        if(evnt.homework.homeworks_status == 2){
            bundle.putSerializable("data", evnt.homework);
            toActivity(CreatHomeworkActivity.class, bundle);
        }else {
            bundle.putInt("homeworkId", evnt.homework.id);
            toActivity(LayoutedHomeworkCheckActivity.class, bundle);
        }
    }

    @Subscribe
    public void gotoLayout(HomeworkLayoutEevnt evnt) {
        if (evnt.type != type) {
            return;
        }
        mSearchView.clearFocus();
        // Assigning needs the teacher to have a class; otherwise only a toast is shown and no
        // request goes out.
        if (AppContext.getInstance().isTeacherHaveRoom()) {
            // The id is saved before the asynchronous check so its callback can forward it to the
            // assign screen.
            waitLayoutHomeworkId = evnt.homework.id;
            mCheckRequest.homeworks_id = evnt.homework.id;
            mPresenter.checkStartedHomeworkData(mCheckRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        } else {
            Toast.makeText(this, "暂未绑定班级", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void previewHomework(HomeworkPreviewEevnt evnt) {
        if (evnt.type != type || evnt.homework == null) {
            return;
        }
        mBean = evnt.homework;
        showProgress(getResources().getString(R.string.wait_moment));
        HomeworkAnalysisRequest request = new HomeworkAnalysisRequest();
        request.homework_id = mBean.id;
        request.type = 1;
        iHomeworkAnalysisPresenter.homeworkResultAnalyze(request);
    }

    @Subscribe
    public void delHomework(DelHomeworkEevnt event) {
        if (event.type != type) {
            return;
        }
        // Kept in a field because the dialog listener and delSuccess both read it after this
        // method has returned.
        delHomeworkId = event.homeworkId;

        DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
        builder.setMessage("确定删除当前练习?");
        builder.setConfirm("确定");
        builder.setPositiveButton(
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses the dialog first, then sends the delete with the saved id and
                        // shows progress while the request runs.
                        dialog.dismiss();

                        DelHomeworkRequest request = new DelHomeworkRequest();
                        request.homeworks_id = delHomeworkId;
                        mDelHomeworkPresenter.delHomework(request);
                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });
        builder.create().show();
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {
        // The spinner is stopped only for first-page loads; load-more relies on its own footer.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // Code 0 is success: a first-page load clears before adding, and a null or empty page
        // calls stopMore so paging ends; any other code shows the server message and leaves the
        // list as it is.
        if (response.code == 0) {
            List<HomeworkBean> list = response.data;
            if (isRef) {
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }

        // Checked after either branch, so an empty first page and a failed first load with nothing
        // shown both end on the empty view.
        if(mAdapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHomeworkDataError() {
        // A failed load leaves the list unchanged; only the spinner and the empty view are
        // updated.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if(mAdapter.getCount()==0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response) {

    }

    @Override
    public void getLayoutedHomeworkDataError() {

    }

    @Override
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {
        if (response.code == 0) {
            String roomIds = response.data.started_room_ids;
            int questionNum = response.data.question_num;
            ArrayList<String> idList = new ArrayList<String>();
            // started_room_ids is a comma-separated string: "3,7" becomes ["3","7"], "5" becomes
            // ["5"], and null or empty gives an empty list; split drops trailing empty pieces, so
            // "3,7," also yields two ids.
            if (!StringUtils.isEmpty(roomIds)) {
                if (roomIds.contains(",")) {
                    String[] roomIdstr = roomIds.split(",");
                    for (int i = 0; i < roomIdstr.length; i++) {
                        idList.add(roomIdstr[i]);
                    }
                } else {
                    idList.add(roomIds);
                }
            }
            // The assign screen receives the id saved in gotoLayout, together with the question
            // count and the rooms already started.
            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId", waitLayoutHomeworkId);
            bundle.putInt("questionNum", questionNum);
            bundle.putStringArrayList("roomIdList", idList);
            toActivity(HomeworkLayoutActivity.class, bundle);
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {

    }

    @Subscribe
    public void layoutHomework(LayoutSuccessEevnt event) {
        // After a successful assignment the list reloads from scratch 800 ms later, posted to a
        // Handler on the calling thread's looper: every filter in mRequest is zeroed, the keyword
        // is cleared and paging restarts at the first page.
        recyclerView.setRefreshing(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.startRefresh();
                isRef = true;
                mRequest.stype = 0;
                mRequest.paper_range = 0;
                mRequest.year = 0;
                mRequest.semester = 0;
                mRequest.status = 0;
                mRequest.keyword = "";
                mRequest.last_id = 0;
                mPresenter.getHomeworkData(mRequest);
            }
        }, 800);
    }

    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        // mBean is the homework stored by previewHomework; practice_id is its id as a string, so
        // 42 becomes "42".
        bundle.putString("practice_id", mBean.id + "");
        bundle.putString("state", "canlayout");
        bundle.putParcelable("analysisBean", homeworkAnalysisResponse);
        toActivity(AnalysisActicity.class, bundle);
    }

    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAnalysisResponse, WeekHomeWorkAnalysisResponse.Data analysisResponse) {

    }

    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {

    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {

    }

    @Override
    public void getHomeworkAnalyzeError() {

    }


    @Override
    public void delSuccess(CallbackBaseResponse response) {
        // Only code 0 removes the row locally; other codes leave the list untouched.
        if (response.code == 0) {
            updateHomeworkData(delHomeworkId);
        }
    }

    private void updateHomeworkData(int id) {
        // Removes the first item with a matching id from the list the adapter returns, then
        // refreshes; when no item matches, nothing is removed but the adapter is still notified.
        List<HomeworkBean> datas = mAdapter.getAllData();
        for (int i = 0; i < datas.size(); i++) {
            HomeworkBean bean = datas.get(i);
            if (bean.id == id) {
                datas.remove(bean);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delFailure() {

    }

    @Subscribe
    public void updataAdapterData(RefHomeworkDataEevnt event) {
        // This handler has no type check, so any RefHomeworkDataEevnt removes the matching row
        // here.
        updateHomeworkData(event.id);
    }
}
