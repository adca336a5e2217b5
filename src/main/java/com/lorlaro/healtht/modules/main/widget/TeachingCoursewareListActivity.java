/*
 * Shows a searchable, paged library of courseware, fetched through GetCoursePresenterImpl with one
 * shared GetCourseRequest. Searching, the source picker, pull-to-refresh and load-more all change
 * that request and re-send it. isRef records whether the pending reply should replace the list or
 * be appended to it. Tapping an item loads its content through GetCourseContentPresenterImpl and
 * opens TeachingCourseViewPagerActivity with it. The code expects initPresenter, initData and
 * initView to run in that order, because each uses objects the previous one creates. An Otto
 * handler updates flags on items already in the list.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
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
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.event.UpdateCourseListEvent;
import com.lorlaro.healtht.modules.main.adapter.CourseListAdapter;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;
import com.lorlaro.healtht.modules.main.presenter.GetCourseContentPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetCoursePresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetCourseContentView;
import com.lorlaro.healtht.modules.main.view.IGetCourseDataView;
import com.lorlaro.healtht.modules.main.vo.GetCourseContentRequest;
import com.lorlaro.healtht.modules.main.vo.GetCourseDataResponse;
import com.lorlaro.healtht.modules.main.vo.GetCourseRequest;
import com.lorlaro.healtht.modules.main.vo.GetCourseResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 优秀课件资料库
 */
public class TeachingCoursewareListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetCourseDataView, IGetCourseContentView {
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.ll_exam_changeclass)
    LinearLayout ll_exam_changeclass;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.tv_exam_reel_change)
    TextView tv_exam_reel_change;
    @Bind(R.id.img_filter)
    ImageView img_filter;
    private InputMethodManager inputMethodManager;

    /**
     * The picker is rebuilt each time it is opened. The field keeps the latest one so a second tap
     * while it is showing does nothing.
     */
    SelectPopupWindow examConditionSelect;//筛选来源

    private String[] reelDatas;//资料类型
    /**
     * The last wheel index chosen in the picker. It is also used to preselect that entry when the
     * picker reopens.
     */
    private int indexReel = 0;
    /**
     * The server type code for the current source. It starts at 2, which is the code for picker
     * index 0.
     */
    private int selectedReel = 2;
    private CourseListAdapter courseAdapter;//课件列表
    private GetCoursePresenterImpl mPresenter;
    private GetCourseRequest mRequest;
    private GetCourseContentPresenterImpl getCourseContentPresenter;
    private GetCourseContentRequest getCourseContentRequest;
    /**
     * True when the pending request should replace the list and false when it should append a
     * page. The callbacks also read it to decide whether to roll the page back.
     */
    private boolean isRef = false;
    /**
     * Set from the launching bundle when the caller supplies fixed filters. It hides the search
     * and filter controls and keeps the caller's type.
     */
    private boolean isGone = false;
    /**
     * The item last tapped. It is kept so the content callback can forward it to the viewer.
     */
    private GoodCourseBean curBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rel_tool_bar and mToolbar must already be set when super.onCreate returns. On API 18 and
        // up, the bar is 45dp tall plus the status bar height, and the toolbar itself is 45dp.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        reelDatas = getResources().getStringArray(R.array.course_type);

        courseAdapter = new CourseListAdapter(this);

        // A missing bundle leaves isGone false. So the block below runs only when a bundle exists
        // and cannot dereference null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            isGone = bundle.getBoolean("isGone", false);
        }

        if (isGone) {
            // Any key the caller omits reads as 0. The caller's reel goes to type, its type goes
            // to stype and its book goes to paper_range.
            int seme = bundle.getInt("seme");
            int grade = bundle.getInt("grade");
            int reel = bundle.getInt("reel");
            int type = bundle.getInt("type");
            int book = bundle.getInt("book");
            // mRequest is created in initPresenter, so that method must have run before this one.
            mRequest.grade = grade;
            mRequest.semester = seme;
            mRequest.type = reel;
            mRequest.stype = type;
            mRequest.paper_range = book;

        }
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            // Reflection reaches the private plate view to make its background transparent.
            // getDeclaredField only looks in the runtime class itself, and any failure is printed
            // and ignored, so the default background stays.
            Field ownField = mSearchView.getClass().getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View searchPlate = (View) ownField.get(mSearchView);
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isGone) {
            ll_search.setVisibility(View.GONE);
            img_filter.setVisibility(View.GONE);
        }
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        searchText.setTextSize(15f);
        // Opens the search field at once instead of showing only the icon.
        mSearchView.onActionViewExpanded();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());//动画
        // courseAdapter comes from initData, so initData has to run before this method.
        recyclerView.setAdapterWithProgress(courseAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorPrimaryLight,
                R.color.colorAccent);
        // The footer calls onLoadMore when it is reached. The no-more layout shows once the
        // adapter stops offering pages.
        courseAdapter.setMore(R.layout.view_more, this);
        courseAdapter.setNoMore(R.layout.view_nomore);
        // The first load replaces the list and uses type 2, which matches picker index 0, unless
        // the caller supplied the filters.
        isRef = true;
        if (!isGone) {
            mRequest.type = selectedReel;
        }
        mPresenter.getCourseLibrary(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close, so SearchView does not clear or collapse
                // itself.
                return true;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit starts again from page 1 with the new keywords and keeps the source
                // filter. Returning true stops SearchView's own submit handling.
                hideSoftInput();
                isRef = true;
                mRequest.keywords = query;
                mRequest.page = 1;
                mPresenter.getCourseLibrary(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text reloads, with no keyword. Other edits send nothing until
                // the user submits. Returning false leaves the change to SearchView's default
                // handling.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    mRequest.keywords = "";
                    mRequest.page = 1;
                    mPresenter.getCourseLibrary(mRequest);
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
                toActivity(CourseFilterActivity.class);
            }
        });

        courseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showProgress();
                // The tapped bean is stored before the request, because getCourseContentCallback
                // sends it on together with the fetched content.
                curBean = courseAdapter.getItem(position);
                getCourseContentRequest.id = StringUtils.parseInt(courseAdapter.getItem(position).id);
                getCourseContentPresenter.teachContent(getCourseContentRequest);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_teacher_course_list);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetCourseRequest();
        mPresenter = new GetCoursePresenterImpl(this);

        getCourseContentPresenter = new GetCourseContentPresenterImpl(this);
        getCourseContentRequest = new GetCourseContentRequest();
    }

    /**
     * Hiding only happens when some view has focus. Clearing the search view's focus afterwards
     * stops it holding the input.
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
        // Drops focus from the search box each time the screen returns to the front.
        mSearchView.clearFocus();
    }

    private void showReelTypePop() {
        // Does nothing while a picker is already visible.
        if (examConditionSelect != null && examConditionSelect.isShowing()) {
        } else {
            examConditionSelect = new SelectPopupWindow(TeachingCoursewareListActivity.this);
            // Preselects the last chosen index. The value -2 is mapped to the first entry.
            examConditionSelect.addWheelView("来源", reelDatas, false, indexReel == -2 ? 0 : indexReel);
            examConditionSelect.setType("选择课件");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            examConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                    mSearchView.clearFocus();
                    int reelIndex = examConditionSelect.getValues().get("来源");
                    isRef = true;
                    indexReel = reelIndex;
                    // Maps the wheel index to the server type code. For example, choosing index 2
                    // sends type 3. An index outside 0 to 3 keeps the previous code.
                    switch (reelIndex) {
                        case 0:
                            selectedReel = 2;
                            break;
                        case 1:
                            selectedReel = 1;
                            break;
                        case 2:
                            selectedReel = 3;
                            break;
                        case 3:
                            selectedReel = 4;
                            break;
                    }
                    tv_exam_reel_change.setText(reelDatas[reelIndex]);
                    // A new source resets to page 1 and keeps the current keywords.
                    mRequest.type = selectedReel;
                    mRequest.page = 1;
                    mPresenter.getCourseLibrary(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            examConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    examConditionSelect.dismiss();
                }
            });
            examConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity whenever the picker closes, whether by OK,
                    // cancel or any other dismissal.
                    setBackgroundAlpha(1.0f);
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
        // When offline, a toast is shown, the spinner stops, and the current list and page stay as
        // they are.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
            recyclerView.setRefreshing(false);
        } else {
            // Reloads page 1 with the current keywords and source.
            mSearchView.clearFocus();
            isRef = true;
            mRequest.page = 1;
            mPresenter.getCourseLibrary(mRequest);
        }
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(TeachingCoursewareListActivity.this)) {
            // The page is advanced before the request is sent. The callbacks take it back by one
            // if the load fails, so a retry asks for the same page. Offline, the footer is stopped
            // and the page stays unchanged.
            isRef = false;
            mRequest.page++;
            mPresenter.getCourseLibrary(mRequest);
        } else {
            courseAdapter.stopMore();
        }
    }

    @Override
    public void getCourseCallback(GetCourseResponse response) {
        recyclerView.setRefreshing(false);
        // A successful, non-empty reply either replaces the list or is appended to it, depending
        // on isRef. An empty reply shows the empty view on a refresh or stops the footer on
        // load-more.
        if (response.code == 0) {
            if (response.data != null && response.data.size() > 0) {
                if (isRef) {
                    courseAdapter.clear();
                }
                courseAdapter.addAll(response.data);
            } else {
                showEmpty();
            }
        } else {
            if (!isRef) {
                // Undoes the increment from onLoadMore. For example, a failed page 3 puts the
                // counter back to 2, so the next load-more asks for 3 again.
                mRequest.page--;
            }
            showToast(response.msg);
            showEmpty();
        }
    }

    @Override
    public void getCourseError() {
        recyclerView.setRefreshing(false);
        if (!isRef) {
            mRequest.page--;
        }
        showEmpty();
        showToast(getResources().getString(R.string.net_error));
    }

    /**
     * A failed or empty refresh shows the list's empty view. A failed or empty load-more only
     * stops the footer, so the rows already loaded stay visible.
     */
    private void showEmpty() {
        if (isRef) {
            recyclerView.showEmpty();
        } else {
            courseAdapter.stopMore();
        }
    }

    @Override
    public void getCourseContentCallback(GetCourseDataResponse response) {
        if(response.code == 0) {
            Bundle bundle = new Bundle();
            // The viewer receives the requested id, the tapped bean and the content list. On a
            // non-zero code it shows the server message instead.
            bundle.putInt("id", getCourseContentRequest.id);
            bundle.putSerializable("curBean", curBean);
            bundle.putParcelableArrayList("list", (ArrayList) response.data);
            toActivity(TeachingCourseViewPagerActivity.class, bundle);
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void getCourseContentError() {
        showToast(getResources().getString(R.string.net_error));
    }

    @Subscribe
    public void subUpdateCourseListEvent(UpdateCourseListEvent event) {
        // Otto handler for UpdateCourseListEvent. It copies is_system and is_share onto the first
        // loaded item with the same id, then stops. Items that are not loaded are left alone.
        for (GoodCourseBean allDatum : courseAdapter.getAllData()) {
            if (allDatum.id.equals(event.courseBean.id)) {
                allDatum.is_system = event.courseBean.is_system;
                allDatum.is_share = event.courseBean.is_share;
                break;
            }
        }
    }
}
