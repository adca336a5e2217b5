/*
 * Shows a paged, searchable list of AppreciationStudentTimeBean rows for one task, whose id comes
 * from the arguments Bundle. initData builds the adapter, one shared request and the presenter,
 * and it must run before initView, which sends the first request. Search submit, an emptied search
 * field, pull-to-refresh and load-more all change page or keyword on that single request and send
 * it again. The isRef flag records which kind of load is pending, so each callback can decide
 * whether to replace rows, append them, or step page back after a failure.
 */
package com.lorlaro.healtht.modules.eBook.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.SearchView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.eBook.adapter.AppreciationStudentTimeAdapter;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentTimeBean;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetAppreciationStudentTimePresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationTimeView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationStudentTimeRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationStudentTimeResponse;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.List;

public class AppreciationDetailFragment extends BaseFragment implements IGetAppreciationTimeView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private AppreciationStudentTimeAdapter mAdapter;
    /**
     * True for first-page loads (initial, search, refresh) so the callback clears the adapter;
     * false for load-more, so rows are appended and a failure rolls page back.
     */
    private boolean isRef = false;
    private GetAppreciationStudentTimePresenterImpl mPresenter;
    /**
     * A single request object is reused by every load, so page and keyword carry over between
     * calls; a refresh therefore keeps the current search keyword.
     */
    private GetAppreciationStudentTimeRequest mRequest;
    private InputMethodManager inputMethodManager;

    /**
     * The task travels in the arguments Bundle, which is kept when the system re-creates the
     * fragment; initData reads it back under the same "data" key.
     */
    public static AppreciationDetailFragment newInstance(AppreciationTaskBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        AppreciationDetailFragment fragment = new AppreciationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_detail;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query starts a new search from page 1 and counts as a refresh, so
                // its results replace the list; returning true skips SearchView's default submit
                // handling.
                hideSoftInput();
                AppreciationDetailFragment.this.isRef = true;
                mRequest.page = 1;
                mRequest.keyword = query;
                mPresenter.getAppreciationStudentTime(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only a field that has become empty triggers a reload: keyword is reset to "" and
                // page to 1 to fetch the unfiltered list. Typed text sends no request until it is
                // submitted.
                if (StringUtils.isEmpty(newText)) {
                    AppreciationDetailFragment.this.isRef = true;
                    mRequest.page = 1;
                    mRequest.keyword = "";
                    mPresenter.getAppreciationStudentTime(mRequest);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The task's id becomes the record_id of every request and never changes afterwards; page
        // and keyword are the only parts later calls modify.
        AppreciationTaskBean data = (AppreciationTaskBean) getArguments().getSerializable("data");
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        mAdapter = new AppreciationStudentTimeAdapter(getActivity());
        mRequest = new GetAppreciationStudentTimeRequest();
        mPresenter = new GetAppreciationStudentTimePresenterImpl(this);
        mRequest.record_id = data.id;
    }

    @Override
    public void initView() {
        // Remove the underline background of the search field
        try {
            // Reads SearchView's private mSearchPlate field by reflection; if the field is missing
            // or inaccessible, the exception is only printed and the default background stays.
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View view = (View) field.get(mSearchView);
            view.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // search_src_text is the id of SearchView's internal text field; setTextSize(16) is in sp.
        SearchView.SearchAutoComplete mSearchAutoComplete = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        mSearchAutoComplete.setTextSize(16);
        // Expanding the field also gives it focus, which can open the keyboard, so hideInput is
        // called right after to close it again.
        mSearchView.onActionViewExpanded();
        hideInput();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh so that its callback stops the refresh indicator and
        // clears the adapter.
        isRef = true;
        mPresenter.getAppreciationStudentTime(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    /**
     * Passes HIDE_NOT_ALWAYS, so a keyboard that was forced open stays open, whereas hideInput
     * passes 0; both do nothing when no view has focus.
     */
    private void hideSoftInput() {
        if (inputMethodManager != null) {
            View v = getActivity().getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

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
        // Clears focus on every resume so the search field does not hold focus when the screen
        // comes back.
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current keyword. When offline it only shows a toast and stops
        // the spinner, and the list stays as it is.
        if (NetworkUtils.isConnected(getActivity())) {
            mSearchView.clearFocus();
            isRef = true;
            mRequest.page = 1;
            mPresenter.getAppreciationStudentTime(mRequest);
        } else {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(getActivity())) {
            isRef = false;
            // page is raised before the request and the callbacks lower it again on failure; for
            // example 2 becomes 3, and an error sets it back to 2, so the next attempt asks for
            // the same page.
            mRequest.page++;
            mPresenter.getAppreciationStudentTime(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAppreciationStudentTimeCallBack(GetAppreciationStudentTimeResponse response) {
        // isRef is read when the response arrives, so a later request that changes it decides
        // whether this response replaces or appends.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // response.data is read only for code 0. An empty page ends paging through stopMore, and a
        // refresh that fails keeps the old rows because clear only runs on success.
        if (response.code == 0) {
            List<AppreciationStudentTimeBean> list = response.data.list;
            if (isRef) mAdapter.clear();
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else {
            if (!isRef) {
                mRequest.page--;
                mAdapter.stopMore();
            }
            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
        }

        // The empty check runs after every outcome, so a first load or refresh that yields nothing
        // shows the empty view.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAppreciationStudentTimeError() {
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page--;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
