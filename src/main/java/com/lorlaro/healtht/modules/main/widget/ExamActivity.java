/*
 * Shows a searchable, paged list of exams with pull-to-refresh, load-more, a grade picker and
 * deletion with confirmation. The lifecycle hooks build one GetExamRequest that every path changes
 * (page, keyword, grade) and hands to the presenter, which answers through getExamDataCallback or
 * getExamDataError. The isRef flag, set just before each request, tells those callbacks whether to
 * replace the list or append a page, and whether to undo a page increment on failure. Deletions
 * arrive as Otto events: one kind asks for confirmation and then a server delete, the other
 * removes an exam from the local list.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.DelExamEevnt;
import com.lorlaro.healtht.event.DelExamHomeEevnt;
import com.lorlaro.healtht.modules.main.adapter.ExamAdapter;
import com.lorlaro.healtht.modules.main.bean.ExamBean;
import com.lorlaro.healtht.modules.main.presenter.GetOrDelExamDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetOrDelExamDataView;
import com.lorlaro.healtht.modules.main.vo.DelExamRequest;
import com.lorlaro.healtht.modules.main.vo.DelExamResponse;
import com.lorlaro.healtht.modules.main.vo.GetExamRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.List;

public class ExamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetOrDelExamDataView {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar is kept out of the system-window insets. On API 18 and above the outer bar
        // is sized to 45dp plus the status-bar height while the inner toolbar stays at 45dp, so
        // the outer bar is taller by exactly the status-bar height.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam);
    }

    @Override
    protected void initData() {
        super.initData();

        // initView and initEvent use mAdapter and gradeDatas, so this must have run before them;
        // the adapter is given the same type value that delExam compares event types against.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        gradeDatas = getResources().getStringArray(R.array.exam_grade);
        mAdapter = new ExamAdapter(this,type);
    }

    @Override
    protected void initView() {
        super.initView();
        // clear the search plate background via reflection
        try {
            // getDeclaredField only sees fields declared on the runtime class itself; if the field
            // is absent or inaccessible, the exception is printed and the plate keeps its default
            // background.
            Field ownField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        // setTextSize(float) is in scaled pixels, so the query text is 15sp.
        textView.setTextSize(15);

        // Expanding at start keeps the search box open instead of showing only an icon.
        mSearchView.onActionViewExpanded();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // With isRef true, the first callback clears the adapter and stops the refresh spinner
        // rather than appending.
        isRef = true;
        mPresenter.getExamData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close action, so the SearchView does not run its
                // default clear-and-collapse behaviour.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();

                // A submitted query starts a fresh first page with the new keyword; returning true
                // tells SearchView the submit was handled.
                isRef = true;
                mRequest.page = 1;
                mRequest.keyword = query;
                mPresenter.getExamData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text triggers a reload, bringing back the unfiltered first
                // page; typing alone does not search until submit.
                if(StringUtils.isEmpty(newText)){
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keyword = "";
                    mPresenter.getExamData(mRequest);
                }
                return false;
            }
        });


        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                boolean canCheck = false;
                ExamBean bean = mAdapter.getItem(position);
                // Details open only for three (state, offline_state) pairs: (0,4), (2,0) and
                // (2,4). For example, state 1 with offline_state 4 falls through to the
                // exam-in-progress toast.
                if (bean.state == 0 && bean.offline_state == 4) {//可以查看详情
                    canCheck = true;
                } else if (bean.offline_state == 0 && bean.state == 2) {
                    canCheck = true;
                }else if (bean.offline_state == 4 && bean.state == 2) {
                    canCheck = true;
                }

                if(canCheck){
                    // Even an openable exam with student_num 0 only shows a toast; otherwise its
                    // id is passed to CheckExamActivity under the key id.
                    if(bean.student_num==0){
                        Toast.makeText(ExamActivity.this,"暂无学生提交试卷",Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.id);
                        toActivity(CheckExamActivity.class, bundle);
                    }

                }else{
                    Toast.makeText(ExamActivity.this,"考试进行中,待考试结束查看详情",Toast.LENGTH_SHORT).show();
                }
            }
        });
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.getCountByUmeng(ExamActivity.this, UMengType.GOTO_Exam_filter);

                toActivity(ExamFilterActivity.class);
            }
        });

        ll_exam_changeclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradePop();
            }
        });
        iv_exam_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ExamLiabraryActivity.class);
            }
        });
    }

    @Bind(R.id.img_filter)
    ImageView img_filter;
    @Bind(R.id.ll_exam_changeclass)
    LinearLayout ll_exam_changeclass;
    @Bind(R.id.tv_exam_changeclass)
    TextView tv_exam_changeclass;
    @Bind(R.id.iv_exam_layout)
    TextView iv_exam_layout;
    @Bind(R.id.parent)
    View parent;

    @Override
    public void initPresenter() {
        mRequest = new GetExamRequest();
        // paper_range is fixed at 0 for every request from this screen, while page, keyword and
        // grade are changed later by the event handlers. mDelExamRequest is reused for every
        // deletion with only its id replaced.
        mRequest.paper_range = 0;

        mDelExamRequest = new DelExamRequest();
        mPresenter = new GetOrDelExamDataPresenterImpl(this);
    }

    private InputMethodManager inputMethodManager;

    /**
     * Does nothing without the service or a focused view; otherwise it hides the keyboard for that
     * view's window and drops focus from the search box so the box does not reopen the keyboard.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dropping focus on every resume keeps the expanded search box from grabbing focus when
        // the user returns from another screen.
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        // When offline, a toast is shown, the spinner stops and no request is sent.
        if(!NetworkUtils.isConnected(this)){
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }else{
            mSearchView.clearFocus();
            // The current keyword and grade are kept; only the page is reset to 1, and isRef marks
            // the result as a replacement.
            isRef = true;
            mRequest.page = 1;
            mPresenter.getExamData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // The page is advanced before the response arrives, e.g. 3 to 4. Both callbacks step
            // it back to 3 if that load fails, so a retry asks for page 4 again. When offline,
            // stopMore halts the footer without sending a request.
            mRequest.page = mRequest.page + 1;
            mPresenter.getExamData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getExamDataCallback(GetExamResponse response) {
        // isRef decides the result's role: for a refresh or new query it stops the spinner and
        // replaces the list, and for load-more it appends.
        if(isRef){
            recyclerView.setRefreshing(false);
        }
        if (response.code == 0) {
            List<ExamBean> list = response.data;
            if(isRef){
                mAdapter.clear();
            }
            // An empty or null page counts as the end of the data, so the load-more footer is
            // stopped instead of adding nothing.
            if(list!=null&&list.size()>0){
                mAdapter.addAll(list);
            }else{
                mAdapter.stopMore();
            }
        } else {
            // On a server error code, only a load-more undoes its page increment; a refresh has
            // already set the page to 1, so nothing is rolled back before the message is shown.
            if (!isRef) {
                mRequest.page = mRequest.page - 1;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // Checked after every response, so an empty result or a failed first load shows the empty
        // view instead of a blank list.
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamDataError() {
        // Same bookkeeping as the error branch of getExamDataCallback, but without a message.
        if(isRef){
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if(mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void delExamDataCallback(DelExamResponse response) {
        if(response.code == 0){
            // Removes the exam captured by delExam from the adapter's backing list and redraws all
            // rows; delBean must still be the item that was confirmed.
            mAdapter.getAllData().remove(delBean);
            mAdapter.notifyDataSetChanged();

        }else{
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void delExamDataError() {

    }

    private ExamBean delBean;
    /**
     * Reacts only to delete events whose type equals this screen's type. The item at the event's
     * position is captured into delBean before the dialog opens, so that position is read against
     * the list as it is now.
     */
    @Subscribe
    public void delExam(DelExamEevnt evnt){
        if(evnt.type == type){
            mSearchView.clearFocus();
            delBean = mAdapter.getItem(evnt.position);
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage(android.R.id.message);
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The negative button is the one that sends the delete request, using delBean's id,
            // and shows the wait message; the positive button only closes the dialog.
            builder.setNegativeButton(new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mDelExamRequest.id = delBean.id;
                    mPresenter.delExamData(mDelExamRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }

    private DelExamRequest mDelExamRequest;

    /**
     * Removes from the adapter's list an exam whose id matches the event, without a server call,
     * then redraws; an empty list is left untouched.
     */
    @Subscribe
    public void delFromFilter(DelExamHomeEevnt evnt){
        List<ExamBean> list = mAdapter.getAllData();
        if(list != null && list.size()>0){
            for(int i=0;i < list.size();i++){
                if(evnt.id==list.get(i).id){
                    list.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * True while a request replaces the list (initial load, refresh, new query or grade change)
     * and false while it appends a page. The callbacks read it to choose between clearing and
     * appending, and to decide whether to roll back the page.
     */
    private boolean isRef = false;
    private GetExamRequest mRequest;
    private ExamAdapter mAdapter;
    private GetOrDelExamDataPresenterImpl mPresenter;
    /**
     * Compared with DelExamEevnt.type, so only events for this kind of list are handled.
     */
    private int type = 1;

    SelectPopupWindow attenConditionSelect;

    // 条件选择
    private String[] bookDatas;
    private String[] rankDatas;
    private String[] typeDatas;
    private String[] gradeDatas;
    private String[] dateDatas;
    private int selectedRank = -2;
    private int selectedBook = -2;
    private int selectedType = -2;
    /**
     * -2 means no grade has been picked yet, and showGradePop then opens the wheel at index 0.
     */
    private int selectedGrade = -2;
    private int selectedDate = -2;

    private void showGradePop() {
        // A new popup is built only when none exists or the previous one is closed, so repeated
        // taps while it shows do nothing.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(ExamActivity.this);
            attenConditionSelect.addWheelView("年级", gradeDatas, false,
                    selectedGrade == -2 ? 0 : selectedGrade);
            attenConditionSelect.setType("选择年级");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect
                    .setOnClickOk(new SelectPopupWindow.OnClickOk() {

                        @Override
                        public void dismiss() {
                            attenConditionSelect.dismiss();
                            mSearchView.clearFocus();
                            // The wheel's index for the grade column is stored so the next popup
                            // reopens on it. Index 0 shows the all-grades label, and any other
                            // index shows gradeDatas at that position, e.g. index 2 shows
                            // gradeDatas[2].
                            int gradeIndex = attenConditionSelect.getValues()
                                    .get("年级");
                            selectedGrade = gradeIndex;
                            if (gradeIndex == 0) {

                                tv_exam_changeclass.setText("全部年级");
                            }else{
                                tv_exam_changeclass.setText(gradeDatas[gradeIndex]);
                            }

                            isRef = true;
                            mRequest.page = 1;
                            // The index is mapped through CommonUtils.getRealGrade before it is
                            // sent, and the list restarts at page 1 with isRef set so the callback
                            // replaces it.
                            mRequest.grade = CommonUtils.getRealGrade(gradeIndex);
                            mPresenter.getExamData(mRequest);
                            showProgress(getResources().getString(R.string.wait_moment));
                        }
                    });

            attenConditionSelect
                    .setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                        @Override
                        public void dismiss() {
                            attenConditionSelect.dismiss();
                        }
                    });

            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Whenever the popup closes, by OK, cancel or otherwise, the window returns to
                    // full opacity.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }

    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window; 1f is fully opaque, and lower values
        // make it translucent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
