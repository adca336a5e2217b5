/*
 * Shows a paged list of exam papers that match filters passed in the launching intent, and turns
 * list events into actions. initPresenter must run before initData, because initData fills the
 * request object that initPresenter creates. initView then sends the first page request.
 * Pull-to-refresh and load-more reuse the same GetExamLibraryRequest and differ only in last_id
 * and the isRef flag, which the callbacks read to clear or append rows. Bus events of type 2 open
 * a paper for editing or preview, confirm and delete a paper, or check homework state before
 * opening HomeworkLayoutActivity; the presenter callbacks carry each result back.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.DelExamPaperEvent;
import com.lorlaro.healtht.event.ExamLayoutHomeworkEevnt;
import com.lorlaro.healtht.event.GotoExamDetailEvent;
import com.lorlaro.healtht.event.RefExamLiabraryEvent;
import com.lorlaro.healtht.modules.main.adapter.ExamLibraryAdapter;
import com.lorlaro.healtht.modules.main.bean.ExamLibraryBean;
import com.lorlaro.healtht.modules.main.presenter.GetExamLibraryPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetExamLibraryView;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkDataView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.CreatHomeworkOrExamResponse;
import com.lorlaro.healtht.modules.main.vo.DelExamPaperRequest;
import com.lorlaro.healtht.modules.main.vo.DelExamPaperResponse;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryInfoRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamLibraryResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;
import com.lorlaro.healtht.modules.performance.widget.PreviewWorkActicity;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamLibraryFilterResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, GetExamLibraryView, IGetHomeworkDataView {

    /**
     * Filled by ExamLibraryFilterResultActivity$$ViewBinder and set back to null by its unbind.
     */
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private ExamLibraryAdapter mAdapter;
    private GetExamLibraryPresenterImpl mPresenter;
    private GetExamLibraryRequest mRequest;
    private GetExamLibraryInfoRequest mInfoRequest;
    /**
     * True only while a pull-to-refresh request is pending and false for the first load and for
     * load-more. The callbacks read it to stop the refresh spinner and, on success, to clear the
     * old rows before adding the new page.
     */
    private boolean isRef = false;
    /**
     * JSON built by dataSet just before the info request; getExamLibraryInfoSuccess passes it on
     * under the key "json".
     */
    private String mQuestionJsonConf;
    private DelExamPaperRequest mDelRequest;
    /**
     * Id of the paper chosen for deletion, kept from the confirm dialog until delExamPaperSuccess
     * so the matching row can be removed.
     */
    private int paper_id;

    private CheckStartedHomeworkRequest mCheckRequest;
    private GetHomeworkDataPresenterImpl mHomeworkPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();
        // Requires a "bundle" extra holding the filter ints; any key absent from it reads as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int seme = bundle.getInt("seme");
        int grade = bundle.getInt("grade");
        int reel = bundle.getInt("reel");
        int type = bundle.getInt("type");
        int book = bundle.getInt("book");
        // The adapter is built with 2, the same type number that the bus handlers below filter on.
        mAdapter = new ExamLibraryAdapter(this, 2);
        // mRequest is created in initPresenter, so that method must already have run. The intent's
        // reel value becomes the request type and its type value becomes stype, while last_id 0
        // asks for the first page.
        mRequest.semester = seme;
        mRequest.type = reel;
        mRequest.grade = grade;
        mRequest.paper_range = book;
        mRequest.stype = type;
        mRequest.last_id = 0;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary
                , R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // First page request. isRef is still false here, so the result is appended to the empty
        // adapter instead of clearing it.
        mPresenter.getExamLibrary(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_library_filter_result);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetExamLibraryRequest();
        mInfoRequest = new GetExamLibraryInfoRequest();
        mPresenter = new GetExamLibraryPresenterImpl(this);
        mDelRequest = new DelExamPaperRequest();

        mCheckRequest = new CheckStartedHomeworkRequest();
        mHomeworkPresenter = new GetHomeworkDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // With no connection the spinner stops at once and no request is sent, so the list keeps
        // its old rows.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            isRef = true;
            // A last_id of 0 asks again for the first page with the same filters, and isRef makes
            // the success callback replace the rows.
            mRequest.last_id = 0;
            mPresenter.getExamLibrary(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            List<ExamLibraryBean> list = mAdapter.getAllData();
            // The id of the last loaded paper is the paging cursor: if the rows end with id 57,
            // the next request carries last_id 57.
            mRequest.last_id = list.get(list.size()-1).id;
            mPresenter.getExamLibrary(mRequest);
        } else {
            // When offline, paging is halted with stopMore instead of sending a request.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getExamLibrarySuccess(GetExamLibraryResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<ExamLibraryBean> list = response.data.list;
            if (isRef) {
                // Old rows are cleared only after a code 0 reply, so a refresh that fails keeps
                // the current list on screen.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                for (int i = 0;i< list.size();i ++) {
                    // Each bean's cate is stamped with the request's type; gotoExamDetail later
                    // reads it to choose editing (cate 0) or preview.
                    list.get(i).cate = mRequest.type;
                }
                mAdapter.addAll(list);
            } else {
                // A null or empty page means there is no more data, so paging stops.
                mAdapter.stopMore();
            }

        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // Runs for both a success and an error code, so an adapter left with no rows ends in the
        // empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamLibraryError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }

        // Same as the success path: on failure the rows stay, and only an empty adapter shows the
        // empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
    @Override
    public void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse response) {
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            // The preview screen gets the paper data, the fixed type "2", the request's type as
            // examType, and the JSON that dataSet built before the info request was sent.
            bundle.putParcelable("data", response.data);
            bundle.putString("type", "2");
            bundle.putString("examType", String.valueOf(mRequest.type));
            bundle.putString("json", mQuestionJsonConf);
            toActivity(PreviewWorkActicity.class, bundle);
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getExamLibraryInfoError() {

    }

    @Override
    public void delExamPaperSuccess(DelExamPaperResponse response) {
        if (response.code == 0) {
            // Removes the first row whose id equals the saved paper_id and then redraws. The break
            // stops after one removal, even if ids repeat.
            List<ExamLibraryBean> datas = mAdapter.getAllData();
            for (int i = 0; i < datas.size(); i++) {
                ExamLibraryBean bean = datas.get(i);
                if (bean.id == paper_id) {
                    datas.remove(bean);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
            // Posts RefExamLiabraryEvent on the shared bus after a successful delete.
            BusProvider.getBusInstance().post(new RefExamLiabraryEvent());
        }

    }

    @Override
    public void delExamPaperError() {

    }

    // Builds the question configuration JSON handed on to the preview screen.
    private void dataSet(ExamLibraryBean dataInfo) {
        // The result holds two arrays. music_conf comes from the music entries, and art_conf holds
        // the art entries followed by the offline art entries. Each item carries question_type,
        // number, score and total; one music entry and no art ones give a one-item music_conf and
        // an empty art_conf.
        JSONObject conf = new JSONObject();
        JSONArray musicArray = new JSONArray();
        JSONArray artArray = new JSONArray();
        // question_conf must not be null; each of its lists may be null or empty and is then
        // skipped.
        ExamLibraryBean.Question_conf questionConf = dataInfo.question_conf;
        if (questionConf.getMusic_conf() != null && questionConf.getMusic_conf().size() > 0) {
            for (int i = 0; i < questionConf.getMusic_conf().size(); i++) {
                ExamLibraryBean.Question_conf.Qconf bean = questionConf.getMusic_conf().get(i);
                JSONObject itemObject = new JSONObject();
                try {
                    itemObject.put("question_type", bean.question_type);
                    itemObject.put("number", bean.number);
                    itemObject.put("score", bean.score);
                    itemObject.put("total", bean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                musicArray.put(itemObject);
            }
        }

        if (questionConf.getArt_conf() != null && questionConf.getArt_conf().size() > 0) {
            for (int i = 0; i < questionConf.getArt_conf().size(); i++) {
                ExamLibraryBean.Question_conf.Qconf bean =
                        questionConf.getArt_conf().get(i);
                JSONObject itemObject = new JSONObject();
                try {
                    itemObject.put("question_type", bean.question_type);
                    itemObject.put("number", bean.number);
                    itemObject.put("score", bean.score);
                    itemObject.put("total", bean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                artArray.put(itemObject);
            }
        }

        // Offline art entries go into the same artArray after the online ones, so the JSON holds
        // one combined art list.
        if (questionConf.getArt_offline_conf() != null && questionConf.getArt_offline_conf().size() > 0) {
            for (int i = 0; i < questionConf.getArt_offline_conf().size(); i++) {
                ExamLibraryBean.Question_conf.Qconf bean = questionConf.getArt_offline_conf().get(i);
                JSONObject itemObject = new JSONObject();
                try {
                    itemObject.put("question_type", bean.question_type);
                    itemObject.put("number", bean.number);
                    itemObject.put("score", bean.score);
                    itemObject.put("total", bean.total);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                artArray.put(itemObject);
            }
        }
        try {
            conf.put("music_conf", musicArray);
            conf.put("art_conf", artArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Overwrites the previous value. It runs just before the info request, so the callback
        // sends this paper's config.
        mQuestionJsonConf = conf.toString();
    }

    @Subscribe
    public void gotoExamDetail(GotoExamDetailEvent event) {
        // Only events with type 2 are handled here.
        if (event.type == 2) {
            // Papers with cate 0 open in CreatExamActivity for editing, except when has_instrument
            // is 1, which only shows a toast. Any other cate builds the JSON and requests paper
            // info, and that callback opens the preview.
            if (event.data.cate == 0) {
                if (event.data.has_instrument == 1) {
                    Toast.makeText(this,"试卷含有小乐器，请到PC端编辑", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", event.data);
                    toActivity(CreatExamActivity.class,bundle);
                }
            } else {
                dataSet(event.data);
                // The info request uses the paper's id and the list's current type.
                mInfoRequest.paper_id = event.data.id;
                mInfoRequest.type = mRequest.type;
                mPresenter.getExamLibraryInfo(mInfoRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        }

    }

    @Subscribe
    public void delExamPaper(DelExamPaperEvent event) {
        if (event.type == 2) {
            // The id is saved before the dialog opens, so both the button listener and
            // delExamPaperSuccess use it. A second event arriving before the reply replaces it.
            paper_id = event.paperId;
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除当前试卷?");
            builder.setConfirm("确定");
            // The positive-button listener only closes the dialog; the delete request is sent from
            // the negative-button listener below.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    mDelRequest.paper_id = paper_id;
                    mPresenter.delExamPaper(mDelRequest);
                    showProgress(getResources().getString(R.string.wait_moment));

                }
            });

            builder.create().show();
        }
    }

    @Subscribe
    public void examLayoutHomework(ExamLayoutHomeworkEevnt event) {
        if (event.type == 2) {
            // type is fixed to 1 and system takes the list's current type. The reply arrives in
            // checkStartedHomeworkDataCallback.
            mCheckRequest.paper_id = event.exam_id;
            mCheckRequest.type = 1;
            mCheckRequest.name = event.name;
            mCheckRequest.system = mRequest.type;
            mHomeworkPresenter.checkStartedHomeworkData(mCheckRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    @Override
    public void getHomeworkDataCallback(GetHomeworkResponse response) {

    }

    @Override
    public void getHomeworkDataError() {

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
            // started_room_ids is a comma-separated string that is turned into a list: "12,15"
            // gives ["12","15"], "12" gives ["12"], and an empty value gives an empty list.
            String roomIds = response.data.started_room_ids;
            int questionNum = response.data.question_num;
            ArrayList<String> idList = new ArrayList<>();
            if (!StringUtils.isEmpty(roomIds)) {
                if (roomIds.contains(",")) {
                    String[] roomIdstr = roomIds.split(",");
                    for (int i = 0;i < roomIdstr.length;i ++) {
                        idList.add(roomIdstr[i]);
                    }
                } else {
                    idList.add(roomIds);
                }
            }
            // HomeworkLayoutActivity receives the homework id, the question count, the room id
            // list and type 1.
            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId",response.data.homeworks_id);
            bundle.putInt("questionNum", questionNum);
            bundle.putStringArrayList("roomIdList", idList);
            bundle.putInt("type", 1);
            toActivity(HomeworkLayoutActivity.class,bundle);
        } else {
            Toast.makeText(this,response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {

    }


}
