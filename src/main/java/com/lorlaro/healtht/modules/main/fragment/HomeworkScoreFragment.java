/*
 * Lists the student scores of one homework record page by page, with keyword search and
 * pull-to-refresh, and opens an analysis screen for a tapped student. initData builds the adapter,
 * the one shared request (record id taken from the arguments) and both presenters; initEvent and
 * initView then attach listeners and start the first load. Each load path edits mRequest's page or
 * keywords, sets isRef and calls the score presenter, whose callbacks read isRef to replace or
 * append rows and to undo a failed page step. The analyzing flag and click_student_id pair each
 * item tap with its analysis reply.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Service;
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
import com.lorlaro.healtht.modules.main.adapter.HomeworkScoreAdapter;
import com.lorlaro.healtht.modules.main.bean.HomeworkScoreBean;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkScorePresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkScoreView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkScoreRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkScoreResponse;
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
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.List;

public class HomeworkScoreFragment extends BaseFragment implements IGetHomeworkScoreView,SwipeRefreshLayout.OnRefreshListener
    ,RecyclerArrayAdapter.OnLoadMoreListener,IHomeworkAnalyzeView{

    /**
     * These fields are filled by the view binder from the layout and set back to null by its
     * unbind, so use them only while the view exists.
     */
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.ll_homework_score_changeclass)
    LinearLayout ll_homework_score_changeclass;
    @Bind(R.id.tv_homework_score_changeclass)
    TextView tv_homework_score_changeclass;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Null until initData runs; both hide-keyboard helpers check for this and then do nothing.
     */
    private InputMethodManager inputMethodManager;
    private HomeworkScoreAdapter mAdapter;
    private GetHomeworkScorePresenterImpl mPresenter;
    /**
     * One request object is reused for every score load, so page and keywords carry over between
     * calls: a load-more after a search still sends the search keywords.
     */
    private GetHomeworkScoreRequest mRequest;
    SelectPopupWindow attenConditionSelect;
    private List<HomeworkScoreBean> mClassList;
    private String[] classDatas;
    /**
     * -2 means no class has been picked yet, and the class wheel then opens at index 0; after a
     * pick it opens at the picked index.
     */
    private int selectedClass = -2;
    /**
     * Set just before each score request and read in its callback: true means the reply starts a
     * fresh list (clear rows, stop the refresh spinner), false means it is the next page to
     * append. There is only one flag, so it always reflects the most recent request.
     */
    private boolean isRef = false;
    private IHomeworkAnalysisPresenter iHomeworkAnalysisPresenter;
    /**
     * Row tapped last.
     */
    private int click_position;
    /**
     * Student of the row tapped last, kept so the analysis callback opens the same student.
     */
    private String click_student_id;
    /**
     * True while an analysis request is pending, so further taps wait for its reply.
     */
    private boolean analyzing = false;

    /**
     * The record id travels in the arguments under "homeId" and is read back in initData; a
     * fragment made without this factory has null arguments, and initData would throw there.
     */
    public static HomeworkScoreFragment newInstance(int homeId){

        Bundle bundle = new Bundle();
        bundle.putInt("homeId",homeId);
        HomeworkScoreFragment fragment=new HomeworkScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homework_score;
    }

    /**
     * Dereferences mAdapter, mRequest and both presenters, so initData must have run first.
     */
    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true stops SearchView's default close handling (clearing the text and
                // collapsing), so the field stays as it is.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextSubmit(String s) {
                hideSoftInput();
                // A submit is a new query: page goes back to 1 and isRef makes the callback
                // replace the rows instead of appending them.
                isRef = true;
                mRequest.page = 1;
                mRequest.keywords = s;
                mPresenter.getHomeworkScoreData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only an empty query reloads, for example deleting "abc" down to "" fetches the
                // unfiltered list at page 1; typed text sends nothing until submit. Returning
                // false leaves SearchView's own handling in place.
                if(StringUtils.isEmpty(s)){
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keywords = "";
                    mPresenter.getHomeworkScoreData(mRequest);
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while an analysis reply is pending; both the success callback
                // and the error callback clear the flag.
                if (analyzing)
                    return;
                HomeworkScoreBean homeworkScoreBean  = mAdapter.getItem(position);
                click_position  = position;
                click_student_id = homeworkScoreBean.student_id;
                analyzing = true;
                // The student id string is parsed to an int for the request, while the raw string
                // stays in click_student_id for the activity opened from the callback.
                iHomeworkAnalysisPresenter.homeworkResultAnalyze(new HomeworkAnalysisRequest(mRequest.record_id,StringUtils.parseInt(homeworkScoreBean.student_id),2));
            }
        });

        ll_homework_score_changeclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
        mAdapter = new HomeworkScoreAdapter(getActivity());
        mRequest = new GetHomeworkScoreRequest();
        mPresenter = new GetHomeworkScorePresenterImpl(this);
        iHomeworkAnalysisPresenter = new HomeworkAnalysisPresenterImpl(this);
        mRequest.record_id = getArguments().getInt("homeId");

    }

    @Override
    public void initView() {
        // Clear the background of the SearchView's private search plate
        try {
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View view = (View) field.get(mSearchView);
            view.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // If the private field is missing or cannot be read, the error is only logged and
            // setup continues with the default background.
            e.printStackTrace();
        }
        // The cast assumes SearchView's text field is found under search_src_text.
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        textView.setTextSize(16f);
        // Keeps the search field expanded, which can give it focus; hideInput right after hides
        // any keyboard this raised.
        mSearchView.onActionViewExpanded();
        hideInput();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh, so its callback clears the adapter and stops the
        // refresh indicator.
        isRef = true;
        mPresenter.getHomeworkScoreData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    /**
     * Hides the keyboard only when some view in the activity has focus, and then also drops the
     * search field's focus.
     */
    private void hideSoftInput(){

        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

    /**
     * Same as hideSoftInput except that it passes 0 instead of HIDE_NOT_ALWAYS as the hide flags.
     */
    private void hideInput() {
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mSearchView.clearFocus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        // When offline, shows a toast and stops the spinner without touching page, so nothing
        // needs rolling back.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
            return;
        }
        mSearchView.clearFocus();
        isRef = true;
        // Keywords are left unchanged, so a refresh reloads page 1 of the current search.
        mRequest.page = 1;
        mPresenter.getHomeworkScoreData(mRequest);
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        // When offline, stops the load-more footer and leaves page unchanged.
        if (!NetUtils.isNetworkConnected(getActivity())) {
            mAdapter.stopMore();
            return;
        }
        isRef = false;
        // Page is advanced before the request, and the callbacks subtract 1 again on failure. For
        // example, page 3 becomes 4, an error brings it back to 3, and the next load-more asks for
        // 4 again.
        mRequest.page += 1;
        mPresenter.getHomeworkScoreData(mRequest);
    }

    private void showClassPop() {
        // When classDatas is null, a toast is shown instead of the popup.
        if (classDatas != null) {
            // A popup already on screen is left alone; otherwise a new one is built on each call.
            if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
                attenConditionSelect = new SelectPopupWindow(getActivity());
                attenConditionSelect.addWheelView("班级", classDatas, false, selectedClass == -2 ? 0 : selectedClass);
                attenConditionSelect.setType("选择班级");
                attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                        mSearchView.clearFocus();
                        // The wheel returns the picked index under the same key passed to
                        // addWheelView; storing it lets the next popup open at that index.
                        int calssIndex = attenConditionSelect.getValues().get("班级");
                        selectedClass = calssIndex;
                        isRef  = true;
                        // A class pick reloads from page 1 and, like the first load, shows the
                        // wait dialog.
                        mRequest.page = 1;
                        mPresenter.getHomeworkScoreData(mRequest);
                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });
                attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        attenConditionSelect.dismiss();
                    }
                });
                attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity whenever the popup closes, whether by OK,
                        // cancel or otherwise.
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else
            Toast.makeText(getActivity(), "没有其他班级可选", Toast.LENGTH_SHORT).show();
    }

    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void getHomeworkScoreCallback(GetHomeworkScoreResponse response) {
        // The spinner is stopped before the code is checked, so a refresh-type load stops it even
        // when the reply reports failure.
        if (isRef)
            recyclerView.setRefreshing(false);
        if (response.code == 0){
            List<HomeworkScoreBean> list = response.data;
            if(isRef)
                mAdapter.clear();
            // An empty or null page on success calls stopMore, which ends paging; on a refresh the
            // list is also left cleared.
            if(list != null && list.size() > 0)
                mAdapter.addAll(list);
            else
                mAdapter.stopMore();
        }
        else {
            Toast.makeText(getActivity(),response.msg,Toast.LENGTH_SHORT).show();
            // A failed load-more puts page back to the value it had before onLoadMore added 1.
            if (!isRef)
                mRequest.page -= 1;
        }
        // After any reply, a list with no rows switches to its empty view.
        if(mAdapter.getCount() == 0)
            recyclerView.showEmpty();
    }

    @Override
    public void getHomeworkScoreError() {
        // Follows the same rules as a failed reply: a refresh stops the spinner, and a load-more
        // undoes its page step.
        if (isRef)
            recyclerView.setRefreshing(false);
        else
            mRequest.page -= 1;
        if(mAdapter.getCount() == 0)
            recyclerView.showEmpty();
    }

    @Override
    public void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse) {
        // The student is the one stored at tap time rather than passed in with the response.
        analyzing = false;
        // The record id is sent as a string, together with the student stored at tap time and the
        // response itself.
        Bundle bundle = new Bundle();
        bundle.putInt("type",4);
        bundle.putString("practice_id",""+mRequest.record_id);
        bundle.putString("student_id",click_student_id);
        bundle.putParcelable("analysisBean",homeworkAnalysisResponse);
        toActivity(AnalysisActicity.class,bundle);
    }

    /**
     * This fragment only ever calls homeworkResultAnalyze, so these other analysis replies are
     * given no handling here.
     */
    @Override
    public void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse) {

    }

    @Override
    public void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse) {

    }

    @Override
    public void getHomeworkAnalyzeError() {
        // Clears the pending flag so the next tap can request analysis again; no message is shown.
        analyzing = false;
    }

    @Override
    public void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse, WeekHomeWorkAnalysisResponse.Data weekal) {

    }
}
