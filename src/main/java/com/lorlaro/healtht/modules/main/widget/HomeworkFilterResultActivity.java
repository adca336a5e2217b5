/*
 * Shows a paged, pull-to-refresh list of homework, filtered by the category, textbook, semester,
 * grade and state values passed in the intent's bundle, and sends item actions on to other
 * screens. initPresenter must run before initView, because initView copies the filters into the
 * shared GetHomeworkRequest and fires the first load. Refresh and load-more reuse that request and
 * change only last_id. The isRef flag tells getHomeworkDataCallback whether to replace the list or
 * append to it. Otto subscribers handle item events whose type matches this screen's type (open,
 * arrange after a check request, view statistics, and delete after confirmation), and the
 * presenter callbacks then open the next screen or update the list.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.event.BusProvider;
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
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetHomeworkDataView ,IHomeworkAnalyzeView,DelHomeworkView{

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Set only by previewHomework, and read by homeworkResultAnalyzeCallback to supply the
     * practice id.
     */
    private HomeworkBean mBean;//用于预览时候，组装数据实体
    private GetHomeworkDataPresenterImpl mPresenter;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;
    private DelHomeworkPresenterImpl mDelHomeworkPresenter;
    private GetHomeworkRequest mRequest;
    /**
     * Reused for every check request; only homeworks_id is changed per call.
     */
    private CheckStartedHomeworkRequest mCheckRequest;
    private HomeworkAdapter mAdapter;
    /**
     * True for the first load, pull-to-refresh and the delayed reload, and false for load-more.
     * The data callbacks use it to clear the list and stop the refresh spinner only on refreshes.
     */
    private boolean isRef = false;

    /**
     * Filter values read once from the intent bundle in initData.
     */
    private int mCate,mTextbook,mSeme,mGrade,mState;
    /**
     * Passed to HomeworkAdapter and compared with each bus event's type, so this screen handles
     * only events whose type is 2.
     */
    private int type = 2;

    /**
     * Homework id saved by gotoLayout so that checkStartedHomeworkDataCallback can pass it to the
     * arrange screen; the check response is not read for it.
     */
    private int waitLayoutHomeworkId;
    /**
     * Id chosen in delHomework. The dialog listener uses it for the delete request, and delSuccess
     * uses it again to find the row to remove.
     */
    private int delHomeworkId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_homework_filter_result);
    }

    @Override
    protected void initData() {
        super.initData();

        // Bundle.getInt returns 0 for an absent key, so any missing filter is sent as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mCate = bundle.getInt("cate");
        mTextbook = bundle.getInt("textbook");
        mGrade = bundle.getInt("grade");
        mSeme = bundle.getInt("seme");
        mState = bundle.getInt("state");

        // Created here because initView hands it to the recycler view and registers the load-more
        // footers on it.
        mAdapter = new HomeworkAdapter(this,type);

    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);

        //下拉刷新滚动监听等使用默认设置
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMore.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        isRef = true;
        // mRequest is created in initPresenter, which must already have run. The filters are set
        // only here and are kept for every later refresh and page.
        mRequest.paper_range = mTextbook;
        mRequest.semester = mSeme;
        mRequest.status = mState;
        mRequest.year = mGrade;
        mRequest.stype = mCate;
        // isRef is true, so this first response replaces whatever the adapter holds.
        mPresenter.getHomeworkData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // Creates the request objects and presenters that initView, the refresh handlers and the
        // bus subscribers all reuse.
        mRequest = new GetHomeworkRequest();
        mCheckRequest = new CheckStartedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        mDelHomeworkPresenter = new DelHomeworkPresenterImpl(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // When offline, the spinner started by the pull is stopped at once, because no request is
        // sent and so no callback will stop it.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        } else {
            isRef = true;
            // last_id 0 asks for the list from the start; the filter fields set in initView stay
            // as they are.
            mRequest.last_id = 0;
            mPresenter.getHomeworkData(mRequest);
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {

        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // The next page is keyed by the id of the last item already shown. For example, if the
            // last row has id 57, the request carries last_id 57.
            List<HomeworkBean> list = mAdapter.getAllData();
            mRequest.last_id = list.get(list.size()-1).id;
            mPresenter.getHomeworkData(mRequest);
        }
        else {
            // When offline, stopMore ends the load-more footer instead of sending a request.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {
        // Only refreshes start the spinner, so only they stop it here.
        if(isRef){
            recyclerView.setRefreshing(false);
        }
        // Code 0 means success. Any other code shows the server's msg and leaves the list
        // untouched.
        if(response.code==0){
            List<HomeworkBean> list= response.data;
            if(isRef){
                // A refresh replaces the whole list, while load-more appends to it.
                mAdapter.clear();
            }
            if(list != null && list.size() > 0){
                mAdapter.addAll(list);
            }
            else{
                // A null or empty page means there is nothing more to load, so the load-more
                // footer is stopped.
                mAdapter.stopMore();
            }
        }
        else{
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // Checked after both branches, so a failed first load also shows the empty view.
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHomeworkDataError() {
        // On a request error, the spinner and empty view are handled as in the callback, and the
        // list is left as it is.
        if(isRef){
            recyclerView.setRefreshing(false);
        }
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    /**
     * 预览
     * @param evnt
     */
    @Subscribe
    public void gotoLayoutedHomework(CheckHomeworkEevnt evnt){
        if(evnt.type == type) {
            Bundle bundle = new Bundle();
            // Status 2 opens CreatHomeworkActivity with the whole bean serialized under "data".
            // Any other status opens LayoutedHomeworkCheckActivity with only the id.
            if (evnt.homework.homeworks_status == 2) {
                bundle.putSerializable("data", evnt.homework);
                toActivity(CreatHomeworkActivity.class, bundle);
            }
            else {
                bundle.putInt("homeworkId", evnt.homework.id);
                toActivity(LayoutedHomeworkCheckActivity.class, bundle);
            }
        }
    }

    /**
     * 编排
     * @param evnt
     */
    @Subscribe
    public void gotoLayout(HomeworkLayoutEevnt evnt){
        if(evnt.type == type) {
            // Arranging needs the teacher to have a room. Otherwise a toast is shown and no
            // request is sent.
            if (AppContext.getInstance().isTeacherHaveRoom()) {
                // Saved because checkStartedHomeworkDataCallback opens the arrange screen with
                // this id.
                waitLayoutHomeworkId = evnt.homework.id;
                //先去检查该练习的客观题数量，以及已编排的班级
                mCheckRequest.homeworks_id = evnt.homework.id;
                mPresenter.checkStartedHomeworkData(mCheckRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            } else {
                Toast.makeText(HomeworkFilterResultActivity.this, "暂未绑定班级", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void layoutHomework(LayoutSuccessEevnt event){
        //做一个延时的刷新
        recyclerView.setRefreshing(false);
        // After a successful arrange, waits 800 ms, then shows the spinner and reloads from the
        // start with last_id 0 and isRef true, so the reply replaces the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.startRefresh();
                isRef = true;
                mRequest.last_id = 0;
                mPresenter.getHomeworkData(mRequest);
            }
        },800);
    }

    /**
     * 查看作业统计
     */
    @Subscribe
    public void previewHomework(HomeworkPreviewEevnt evnt){
        if(evnt.type == type){
            // A null homework is ignored. mBean is set here so that homeworkResultAnalyzeCallback
            // can read its id.
            if (evnt.homework!=null){
                mBean = evnt.homework;
                showProgress(this.getResources().getString(R.string.wait_moment));
                HomeworkAnalysisRequest request = new HomeworkAnalysisRequest();
                request.homework_id = mBean.id;
                // The request is sent with type 1; the result screen is then opened with type 3 in
                // homeworkResultAnalyzeCallback.
                request.type =1;
                iHomeworkAnalysisPresenter.homeworkResultAnalyze(request);
            }
        }
    }

    @Subscribe
    public void delHomework(DelHomeworkEevnt event){
        if(event.type == type) {
            // Kept in a field because the dialog listener runs later and delSuccess also needs it.
            delHomeworkId = event.homeworkId;
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除当前练习？");
            builder.setConfirm("确定");
            // This listener only closes the dialog.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // The negative-button listener is the one that sends the delete request and shows
            // progress; delSuccess handles the reply.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DelHomeworkRequest request = new DelHomeworkRequest();
                    request.homeworks_id = delHomeworkId;
                    mDelHomeworkPresenter.delHomework(request);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });

            builder.create().show();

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
        // On success, the comma-separated started_room_ids becomes a list: "3,7" gives ["3","7"],
        // "5" gives ["5"], and an empty string gives an empty list. The arrange screen receives
        // that list with the saved homework id and the question count.
        if(response.code == 0){
            String roomIds = response.data.started_room_ids;
            int questionNum = response.data.question_num;
            ArrayList<String> idList = new ArrayList<>();
            if(!StringUtils.isEmpty(roomIds)){
                if(roomIds.contains(",")){
                    String[] roomIdstr = roomIds.split(",");
                    for(int i=0;i<roomIdstr.length;i++){
                        idList.add(roomIdstr[i]);
                    }
                }else{
                    idList.add(roomIds);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId", waitLayoutHomeworkId);
            bundle.putInt("questionNum", questionNum);
            bundle.putStringArrayList("roomIdList", idList);
            toActivity(HomeworkLayoutActivity.class, bundle);
        }
        else{
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {

    }
    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        // Opens the analysis screen for mBean, which previewHomework set before sending the
        // request. The id is passed as a string, so id 42 becomes "42".
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("practice_id", "" + mBean.id);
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
        // Only code 0 changes the list; other codes leave it as it is.
        if(response.code == 0){
            List<HomeworkBean> datas = mAdapter.getAllData();
            // Removes the first item with the deleted id from the list returned by getAllData,
            // then redraws.
            for(int i=0;i<datas.size();i++){
                HomeworkBean bean = datas.get(i);
                if(bean.id==delHomeworkId){
                    datas.remove(bean);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            // Posts the deleted id on the shared bus so that subscribers of RefHomeworkDataEevnt
            // can react to the deletion.
            BusProvider.getBusInstance().post(new RefHomeworkDataEevnt(delHomeworkId));
        }
    }

    @Override
    public void delFailure() {

    }
}
