/*
 * Lists student scores for one exam as a paged list that can be searched by keyword, filtered by
 * class, pulled to refresh and extended by scrolling, and it opens a performance analysis for a
 * tapped student. Every list query goes through one shared GetExamScoreRequest; each action
 * changes its page, keywords or room_id and then calls getExamScoreData. isRef tells the callbacks
 * whether the reply replaces the list or is appended to it. initData must run before initView and
 * initEvent, which use the adapter, request and presenters it creates.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.SearchView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.main.adapter.ExamScoreAdapter;
import com.lorlaro.healtht.modules.main.bean.ExamScoreBean;
import com.lorlaro.healtht.modules.main.presenter.GetExamScorePresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamScoreView;
import com.lorlaro.healtht.modules.main.vo.GetExamScoreRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamScoreResponse;
import com.lorlaro.healtht.modules.performance.presenter.IPerformanceAnalysisPresenter;
import com.lorlaro.healtht.modules.performance.presenter.PerformanceAnalysisPresenterImpl;
import com.lorlaro.healtht.modules.performance.view.IPerformanceAnalysisView;
import com.lorlaro.healtht.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.lorlaro.healtht.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;
import com.lorlaro.healtht.modules.performance.widget.AnalysisActicity;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.List;

public class ExamScoreFragment extends BaseFragment implements IGetExamScoreView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IPerformanceAnalysisView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.parent)
    View parent;
    private ExamScoreAdapter mAdapter;
    private InputMethodManager inputMethodManager;
    private GetExamScorePresenterImpl mPresenter;
    private GetExamScoreRequest mRequest;
    @Bind(R.id.ll_exam_score_changeclass)
    LinearLayout ll_exam_score_changeclass;
    private List<ExamScoreBean.ExamClass> mClassList;
    /**
     * Class names in the same order as mClassList, so one wheel index selects the matching entry
     * in both. It stays null until a reply brings classes.
     */
    private String[] classDatas;
    SelectPopupWindow attenConditionSelect;
    @Bind(R.id.tv_exam_score_changeclass)
    TextView tv_exam_score_changeclass;
    /**
     * -2 means no class has been picked yet, and showClassPop turns it into wheel position 0.
     * After a pick it holds the chosen index into mClassList.
     */
    private int selectedClass = -2;
    /**
     * True when the next reply should replace the list (page 1), false when it should be appended
     * after a load-more. It also decides whether a failure rolls page back.
     */
    private boolean isRef = false;

    /**
     * A separate presenter for the per-student analysis, independent of mPresenter's list
     * requests.
     */
    private IPerformanceAnalysisPresenter iPerformanceAnalysisPresenter;

    public ExamScoreFragment() {
        // Required empty public constructor
    }


    /**
     * The exam id is kept in the arguments under examId, so it survives fragment recreation.
     * initData, the item click and the analysis callback all read it from there.
     */
    public static ExamScoreFragment newInstance(int exam) {
        Bundle args = new Bundle();
        args.putInt("examId", exam);
        ExamScoreFragment fragment = new ExamScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_score;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // Returning true consumes the close, so the SearchView skips its default
        // clear-and-collapse behaviour.
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                return true;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting starts over at page 1 with the new keywords. room_id stays as chosen,
                // so search and class filter combine.
                hideSoftInput();
                isRef = true;
                mRequest.page = 1;
                mRequest.keywords = query;
                mPresenter.getExamScoreData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone sends nothing; only clearing the text reloads page 1 without
                // keywords. Returning false leaves the default handling to the SearchView.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keywords = "";
                    mPresenter.getExamScoreData(mRequest);
                }
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // While an analysis is pending, taps are ignored, so the saved student id cannot
                // be replaced before the reply arrives.
                if (analyzing)
                    return;
                ExamScoreBean.StudentScore bean = mAdapter.getItem(position);
                // Remembered so testResultAnalyzeCallback opens the same student when the analysis
                // arrives.
                click_position = position;
                click_student_id = bean.student_id;
                analyzing = true;
                PerformanceAnalysisRequest request = new PerformanceAnalysisRequest();
                request.id = String.valueOf(getArguments().getInt("examId"));
                // 2 is also the type this fragment passes when it opens the analysis screen.
                request.type = "2";
                request.student_id = bean.student_id;
                iPerformanceAnalysisPresenter.testResultAnalyze(request);
            }
        });

        ll_exam_score_changeclass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });

    }

    @Override
    public void initData() {
        // Creates everything initView and initEvent use. The exam id is copied into the shared
        // request once, while page, keywords and room_id change per action.
        iPerformanceAnalysisPresenter = new PerformanceAnalysisPresenterImpl(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        mAdapter = new ExamScoreAdapter(getActivity());
        mRequest = new GetExamScoreRequest();
        mPresenter = new GetExamScorePresenterImpl(this);
        mRequest.id = getArguments().getInt("examId");
    }

    @Override
    public void initView() {
        try {
            // Reaches the SearchView's private mSearchPlate field by reflection to make its
            // background transparent. If the field is missing or inaccessible, the exception is
            // only printed and the default background stays.
            Field ownField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(mSearchView);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text)).setTextSize(15);

        // Expanding keeps the query field visible at all times. It also focuses the field, so
        // hideInput follows to drop the keyboard and the focus.
        mSearchView.onActionViewExpanded();
        hideInput();


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Shows a progress view until data arrives. setMore registers this fragment as the
        // load-more listener with its footer, and setNoMore supplies the footer for when paging is
        // stopped.
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        // First load: with isRef true, the reply fills the empty list as a page-1 result.
        isRef = true;
        mPresenter.getExamScoreData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. This is used after
     * a search submit, and nothing happens when no view has focus.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();// 不获取焦点
            }
        }
    }

    /**
     * Same as hideSoftInput but with flags 0, so the keyboard is hidden even if it was forced
     * open.
     */
    private void hideInput() {
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mSearchView.clearFocus();// 不获取焦点
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mSearchView.clearFocus();// 不获取焦点
    }

    @Override
    public void getExamScoreCallback(GetExamScoreResponse response) {
        // The pull-to-refresh spinner is stopped only for page-1 requests.
        if (isRef)
            recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // The class list is taken from the first successful reply. Once mClassList is
            // non-null, even if empty, later replies never rebuild it; if room_arr is null, the
            // next reply tries again.
            if (null == mClassList) {
                mClassList = response.data.room_arr;
                if (null != mClassList && mClassList.size() > 0) {
                    // Prepends an extra entry with an empty id. With room_arr [A, B], the wheel
                    // shows [that entry, A, B], and index 2 selects B's id.
                    ExamScoreBean.ExamClass examClass = new ExamScoreBean.ExamClass();
                    examClass.name = "全部";
                    examClass.id = "";
                    mClassList.add(0, examClass);
                    classDatas = new String[mClassList.size()];
                    for (int i = 0; i < mClassList.size(); i++) {
                        classDatas[i] = mClassList.get(i).name;
                    }
                }
            }
            List<ExamScoreBean.StudentScore> list = response.data.list;
            if (isRef) {
                // A page-1 reply replaces the rows; a load-more reply is appended to them.
                mAdapter.clear();
            }
            if (null != list && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty or missing page calls stopMore on the adapter.
                mAdapter.stopMore();
            }
        } else {
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
            // A failed load-more rolls page back, for example from 3 to 2, so the next scroll asks
            // for page 3 again.
            if (!isRef)
                mRequest.page = mRequest.page - 1;
        }
        // Shows the empty view whenever no rows remain, after success or failure.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamScoreError() {
        // On failure, a refresh only stops the spinner and keeps the old rows, while a load-more
        // rolls page back and stops paging.
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        // Without a connection the refresh is cancelled at once. Otherwise page 1 is reloaded with
        // the current keywords and room_id.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            mSearchView.clearFocus();// 不获取焦点
            isRef = true;
            mRequest.page = 1;
            mPresenter.getExamScoreData(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();// 不获取焦点
        if (NetUtils.isNetworkConnected(getActivity())) {
            isRef = false;
            // Advances page before the call, for example from 1 to 2. The callbacks undo the step
            // if that page fails.
            mRequest.page = mRequest.page + 1;
            mPresenter.getExamScoreData(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    private void showClassPop() {
        // classDatas is null until a reply with classes arrives, so before that only a toast is
        // shown.
        if (classDatas != null) {
            // A new popup is built only when none is showing, so repeated taps do not stack
            // windows. Each open starts the wheel at the last picked index.
            if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
                attenConditionSelect = new SelectPopupWindow(getActivity());
                attenConditionSelect.addWheelView("班级", classDatas, false, selectedClass == -2 ? 0 : selectedClass);
                attenConditionSelect.setType("选择班级");
                attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                        mSearchView.clearFocus();// 不获取焦点
                        // The picked index is read under the same title string that was passed to
                        // addWheelView. It indexes both classDatas and mClassList.
                        int calssIndex = (int) attenConditionSelect.getValues().get("班级");
                        selectedClass = calssIndex;
                        // Index 0 is the prepended entry, which gets a fixed label instead of its
                        // own name.
                        if (calssIndex == 0) {
                            tv_exam_score_changeclass.setText("全部班级");
                        } else {
                            tv_exam_score_changeclass.setText(classDatas[calssIndex]);
                        }
                        // A class change restarts at page 1 with the chosen class's id and keeps
                        // the current keywords.
                        isRef = true;
                        mRequest.page = 1;
                        mRequest.room_id = mClassList.get(selectedClass).id;
                        mPresenter.getExamScoreData(mRequest);
                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });

                attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                    }
                });
                // However the popup closes, the window is set back to full opacity.
                attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
            Toast.makeText(getActivity(), "没有其他班级可选", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // alpha runs from 0 (transparent) to 1 (opaque). Writing the changed attributes back
        // applies it to the whole activity window, not just this fragment.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private int click_position;
    private String click_student_id;
    /**
     * True while an analysis request is pending, so further taps wait for its reply.
     */
    private boolean analyzing = false;

    @Override
    public void getPerformanceAnalysisError() {
        // Clears the pending flag so the next tap can start a new analysis.
        analyzing = false;
    }

    @Override
    public void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse) {
        // Uses the student saved in onItemClick; the response itself travels on as a Parcelable.
        analyzing = false;
        // practice_id carries the exam id. student_id is the one saved at tap time, not a value
        // read from the reply.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("practice_id", String.valueOf(getArguments().getInt("examId")));
        bundle.putString("student_id", click_student_id);
        bundle.putParcelable("analysisBean", performanceAnalysisResponse);
        toActivity(AnalysisActicity.class, bundle);
    }

    /**
     * Required by IPerformanceAnalysisView. This fragment only calls testResultAnalyze on its
     * presenter, so this and the other analysis callbacks below are left empty.
     */
    @Override
    public void getSelfPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {

    }

    @Override
    public void getSelfPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {

    }

    @Override
    public void getSelfSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {

    }

    @Override
    public void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceErrorQuestionAnalyzeResponse) {

    }

    @Override
    public void loadPracticeRecordCallback(LoadPracticeRecordResponse loadPracticeRecordResponse) {

    }

    @Override
    public void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse practiceAllQuestionAnalyzeResponse) {

    }

    @Override
    public void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse simulationAllQuestionAnalyzeResponse) {

    }
}
