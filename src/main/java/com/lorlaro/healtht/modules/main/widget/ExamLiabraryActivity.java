/*
 * Shows a searchable, paged list of exam papers and lets the user switch the paper source, open,
 * edit or delete a paper, or assign it as homework. Every list load goes through the shared
 * mRequest and mPresenter.getExamLibrary. The isRef flag set just before each call tells the
 * success and error callbacks whether to replace the list (refresh, search, source change) or
 * append a page (load more, keyed by the last item's id in last_id). Item actions arrive as Otto
 * events with type 1, and their network results come back through the GetExamLibraryView and
 * IGetHomeworkDataView callbacks, which open the preview, edit or homework screens.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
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
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamLiabraryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, GetExamLibraryView, IGetHomeworkDataView {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.ll_exam_changeclass)
    LinearLayout ll_exam_changeclass;
    @Bind(R.id.tv_exam_reel_change)
    TextView tv_exam_reel_change;
    @Bind(R.id.img_filter)
    ImageView img_filter;
    @Bind(R.id.tv_creat_exam)
    TextView tv_creat_exam;
    @Bind(R.id.parent)
    View parent;


    private ExamLibraryAdapter mAdapter;
    private GetExamLibraryPresenterImpl mPresenter;
    private InputMethodManager inputMethodManager;
    SelectPopupWindow examConditionSelect;
    /**
     * Labels for the source wheel; the index picked on the wheel also indexes this array for the
     * header text.
     */
    private String[] reelDatas;
    private int indexReel = 0; //选择类别索引
    /**
     * Sent as mRequest.type and copied into each loaded item's cate; the wheel maps index 0 to 2,
     * index 1 to 0 and index 2 to 1, so the start value 2 matches indexReel 0.
     */
    private int selectedReel = 2; //类别
    /**
     * Read when a response arrives, not when the request is sent, so it holds whatever the latest
     * load set.
     */
    private boolean isRef = false; //是否刷新
    private GetExamLibraryRequest mRequest;
    private GetExamLibraryInfoRequest mInfoRequest;
    private DelExamPaperRequest mDelRequest;
    /**
     * Kept between the confirm dialog and delExamPaperSuccess, which removes the row with this id.
     */
    private int paper_id; //试卷ID
    /**
     * Must be built by dataSet before getExamLibraryInfo is called, because
     * getExamLibraryInfoSuccess passes it on as the "json" extra.
     */
    private String mQuestionJsonConf; //试题结构
    private CheckStartedHomeworkRequest mCheckRequest;
    private GetHomeworkDataPresenterImpl mHomeworkPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar does not take system-window padding; instead the outer bar below is grown to
        // leave room for the status bar.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The outer bar is 45 dp plus the status bar height, while the inner toolbar stays at
            // 45 dp, so the difference is exactly the status bar strip.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }


    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        reelDatas = getResources().getStringArray(R.array.reel_type);
        mAdapter = new ExamLibraryAdapter(this, 1);
    }

    @Override
    protected void initView() {
        super.initView();
        //设置搜索框无线条
        try {
            // Reads the SearchView's private search plate by reflection to clear its underline; if
            // the field is missing, the exception is only printed and the search box keeps its
            // default look.
            Field ownField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mSearchPlate = (View)ownField.get(mSearchView);
            mSearchPlate.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置搜索字体大小
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete)mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(15.0f);
        // Opens the search box expanded from the start; onResume then clears its focus.
        mSearchView.onActionViewExpanded();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load depends on mRequest and mPresenter, which initPresenter creates, so that
        // method must have run before this one.
        isRef = true;
        mRequest.type = selectedReel;
        mPresenter.getExamLibrary(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close action, so the SearchView's default close
                // handling does not run.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                isRef = true;
                // A new keyword starts from the first page; last_id 0 drops any paging position
                // left from an earlier load.
                mRequest.last_id = 0;
                mRequest.keyword = query;
                mPresenter.getExamLibrary(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only a cleared box triggers a reload, with an empty keyword, so deleting the
                // query shows the unfiltered list without a submit.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.last_id = 0;
                    mRequest.keyword = "";
                    mPresenter.getExamLibrary(mRequest);
                }
                return false;
            }
        });
        ll_exam_changeclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReelTypePop();
            }
        });
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ExamLibraryFilterActivity.class);
            }
        });
        tv_creat_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(CreatExamActivity.class);
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_liabrary);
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

    /**
     * Does nothing when no view has focus; otherwise it hides the keyboard for that view's window
     * and drops the search box focus.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始时防止获取焦点
        mSearchView.clearFocus();
    }

    //类别选择
    private void showReelTypePop() {
        // A new popup is built only when none exists or the previous one is closed, so taps while
        // it is open do not stack windows.
        if (examConditionSelect == null || !examConditionSelect.isShowing()) {
            examConditionSelect = new SelectPopupWindow(this);
            // Starts the wheel on the last chosen index; an index of -2 is shown as the first
            // entry.
            examConditionSelect.addWheelView("来源", reelDatas, false, indexReel == -2 ? 0 : indexReel);
            examConditionSelect.setType("选择来源");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    mSearchView.clearFocus();
                    // Reads the picked index from the wheel added above under the same label key.
                    int reelIndex = examConditionSelect.getValues().get("来源");
                    //刷新
                    isRef = true;
                    indexReel = reelIndex;
                    // Worked mapping: picking index 1 sets selectedReel 0, and the later success
                    // callback tags every loaded item with cate 0. Any index beyond 2 leaves
                    // selectedReel unchanged.
                    switch (reelIndex) {
                        case 0:
                            selectedReel = 2;
                            break;
                        case 1:
                            selectedReel = 0;
                            break;
                        case 2:
                            selectedReel = 1;
                            break;
                    }
                    tv_exam_reel_change.setText(reelDatas[reelIndex]);
                    mRequest.type = selectedReel;
                    // Changing the source restarts paging from the first page and keeps the
                    // current keyword.
                    mRequest.last_id = 0;
                    mPresenter.getExamLibrary(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            //当关闭popupwindow时将背景透明度设为1
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onRefresh() {
        // With no connection the spinner is stopped and no request is sent.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        mSearchView.clearFocus();
        isRef = true;
        mRequest.last_id = 0;
        mPresenter.getExamLibrary(mRequest);
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        // Without a network connection the load-more footer is ended instead of sending a request.
        if (!NetUtils.isNetworkConnected(this)) {
            mAdapter.stopMore();
            return;
        }
        isRef = false;
        List<ExamLibraryBean> list = mAdapter.getAllData();
        mRequest.last_id = list.get(list.size() - 1).id;
        mPresenter.getExamLibrary(mRequest);
    }


    @Override
    public void getExamLibrarySuccess(GetExamLibraryResponse response) {
        // Only a refresh started the pull spinner, so only a refresh stops it here.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<ExamLibraryBean> list = response.data.list;
            if (isRef) {
                // The list is cleared only after a successful refresh, so a failed refresh keeps
                // the old rows visible.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Stamps each item with the source it was loaded under; gotoExamDetail later
                    // reads this cate to choose between editing and previewing.
                    list.get(i).cate = selectedReel;
                }
                mAdapter.addAll(list);
            } else {
                // An empty page means there is nothing more to load, so the footer switches to its
                // no-more state.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
            if (!isRef) {
                mAdapter.stopMore();
            }
        }
        // Checked after both branches, so an empty result or a failure on an empty list shows the
        // empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse response) {
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", response.data);
            // The preview screen gets the response data, a fixed type "2", the current source and
            // the question-structure JSON built by dataSet.
            bundle.putString("type", "2");
            bundle.putString("examType", String.valueOf(selectedReel));
            bundle.putString("json", mQuestionJsonConf);
            toActivity(PreviewWorkActicity.class, bundle);
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getExamLibraryError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // A failed load-more ends the load-more footer.
        if (!isRef) {
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamLibraryInfoError() {

    }

    @Override
    public void delExamPaperSuccess(DelExamPaperResponse response) {
        if (response.code == 0) {
            // Finds the row whose id matches the paper confirmed in the dialog, removes the first
            // match only and redraws the list.
            List<ExamLibraryBean> datas = mAdapter.getAllData();
            for (int i = 0; i < datas.size(); i++) {
                ExamLibraryBean bean = datas.get(i);
                if (bean.id == paper_id) {
                    datas.remove(bean);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delExamPaperError() {

    }

    /**
     * Builds mQuestionJsonConf from the paper's question config: one object per entry with
     * question_type, number, score and total. A null or empty group adds nothing.
     */
    private void dataSet(ExamLibraryBean dataInfo) {
        JSONObject conf = new JSONObject();
        JSONArray musicArray = new JSONArray();
        JSONArray artArray = new JSONArray();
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
                ExamLibraryBean.Question_conf.Qconf bean = questionConf.getArt_conf().get(i);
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
        // Offline art entries go into the same art array as the other art entries, so the JSON has
        // only music_conf and art_conf keys.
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
        // Stored, not returned; getExamLibraryInfoSuccess reads it when the info request
        // completes.
        mQuestionJsonConf = conf.toString();
    }

    @Subscribe
    public void updateData(RefExamLiabraryEvent event) {
        // Only reacts while the list shows source 0; for other sources the event is ignored.
        if (selectedReel == 0) {
            recyclerView.setRefreshing(false);
            // The reload runs 800 ms after the event on a Handler for the current thread; it
            // restarts from the first page with isRef true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearchView.clearFocus();
                    recyclerView.startRefresh();
                    isRef = true;
                    mRequest.last_id = 0;
                    mPresenter.getExamLibrary(mRequest);
                }
            }, 800);
        }
    }

    @Subscribe
    public void gotoExamDetail(GotoExamDetailEvent event) {
        // Events with any other type are ignored here.
        if (event.type == 1) {
            // Items tagged cate 0 open the editor unless they hold a small instrument, which only
            // shows a toast; other items go to the preview path below.
            if (event.data.cate == 0) {
                if (event.data.has_instrument == 1) { //含有小乐器的试卷不可编辑
                    Toast.makeText(ExamLiabraryActivity.this, "试卷含有小乐器，请到PC端编辑", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", event.data);
                toActivity(CreatExamActivity.class, bundle);
            } else {
                // dataSet must run before the info request so mQuestionJsonConf is ready when the
                // success callback builds the preview extras.
                dataSet(event.data);
                mInfoRequest.paper_id = event.data.id;
                mInfoRequest.type = selectedReel;
                mPresenter.getExamLibraryInfo(mInfoRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        }
    }

    @Subscribe
    public void delExamPaper(DelExamPaperEvent event) {
        if (event.type == 1) {
            // Stored in the field so the dialog's button and delExamPaperSuccess both use the same
            // id.
            paper_id = event.paperId;
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定删除当前试卷?");
            builder.setConfirm("确定");
            // The positive button only closes the dialog.
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // The negative button sends the delete request using the stored paper id and shows the
            // wait dialog.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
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
        if (event.type == 1) {
            // The check always sends type 1 and uses the current list source as system; its result
            // arrives in checkStartedHomeworkDataCallback.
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
        // On success the homework screen opens with the homework id, question count, started room
        // ids and type 1; on failure only the server message is shown.
        if (response.code == 0) {
            String roomIds = response.data.started_room_ids;
            int questionNum = response.data.question_num;
            ArrayList<String> idList = new ArrayList<>();
            if (!StringUtils.isEmpty(roomIds)) {
                // Worked split: "3,7" gives ["3", "7"], "5" is added as a single id, and an empty
                // or null string leaves the list empty.
                if (roomIds.contains(",")) {
                    String[] roomIdstr = roomIds.split(",");
                    for (int i = 0; i < roomIdstr.length; i++) {
                        idList.add(roomIdstr[i]);
                    }
                } else {
                    idList.add(roomIds);
                }
            }
            // The room list is passed even when empty, so the homework screen always receives the
            // key.
            Bundle bundle = new Bundle();
            bundle.putInt("homeworkId", response.data.homeworks_id);
            bundle.putInt("questionNum", questionNum);
            bundle.putStringArrayList("roomIdList", idList);
            bundle.putInt("type", 1);
            toActivity(HomeworkLayoutActivity.class, bundle);
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void checkStartedHomeworkDataError() {

    }
}
