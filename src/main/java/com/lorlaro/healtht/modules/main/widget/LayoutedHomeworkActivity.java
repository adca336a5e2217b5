/*
 * Shows the teacher's assigned homework as a paged list that can be searched by keyword and
 * filtered by state. Data comes from GetHomeworkDataPresenterImpl and is drawn by
 * LayoutedHomeworkAdapter inside an EasyRecyclerView. initPresenter creates one shared request
 * object. The initial load, search submit, clearing the search box, the state popup,
 * pull-to-refresh and load-more each change that request's page, keyword or stage and ask the
 * presenter again. The isRef flag tells the result callbacks whether to replace the list and stop
 * the refresh spinner, or to append a page and roll the page number back on failure. Tapping a row
 * opens its check screen, offers sharing or shows a toast, depending on its counters.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.lorlaro.healtht.modules.main.adapter.LayoutedHomeworkAdapter;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.presenter.GetHomeworkDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkDataView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.ShareUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Description: 布置作业.
 */

public class LayoutedHomeworkActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetHomeworkDataView {
    /**
     * Bound fields are package-private so the generated ViewBinder in this package can assign
     * them.
     */
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.al_main)
    AppBarLayout al_main;

    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.iv_layouted_homework_layout)
    TextView iv_layouted_homework_layout;
    @Bind(R.id.ll_layouted_homework_changeclass)
    LinearLayout ll_layouted_homework_changeclass;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_layouted_homework_changeclass)
    TextView tv_layouted_homework_changeclass;
    @Bind(R.id.rel_homework_filter)
    RelativeLayout rel_homework_filter;
    /**
     * Rebuilt on each showStatePop call unless it is currently showing, so a new popup always
     * starts from the latest selectedState.
     */
    SelectPopupWindow attenConditionSelect;
    /**
     * Labels from R.array.homework_state; the popup's wheel index is used directly as both the
     * label index here and the request's stage value.
     */
    private String[] stateDatas;
    /**
     * 状态
     **/
    private int selectedState = -2;
    /**
     * 下拉刷新
     **/
    private boolean isRef = false;
    /**
     * 软键盘管理类
     **/
    private InputMethodManager inputMethodManager;

    private GetHomeworkDataPresenterImpl mPresenter;
    /**
     * One request reused for every query; page, keyword and stage persist between calls, so a
     * refresh or load-more keeps the current search text and state filter.
     */
    private GetLayoutedHomeworkRequest mRequest;
    LayoutedHomeworkAdapter mAdapter;
    /**
     * The last tapped row; within this class shareHomework runs only after an item click has set
     * it, and it reads its id and room_id.
     */
    private HomeworkBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The outer bar gets the 45dp toolbar height plus the status-bar height, while the
            // toolbar stays at 45dp. For example, if dp2px gives 135px and the status bar is 72px,
            // rel_tool_bar becomes 207px.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        stateDatas = getResources().getStringArray(R.array.homework_state);
        // initView and initEvent both use mAdapter, so it is created here.
        mAdapter = new LayoutedHomeworkAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            // Reads SearchView's private mSearchPlate field by reflection to make its background
            // transparent. If the field is missing or inaccessible, the exception is only printed
            // and the plate keeps its default background.
            Field field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View mSearchPlate = (View) field.get(mSearchView);
            mSearchPlate.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        // search_src_text is the SearchView's internal text field; setTextSize(float) interprets
        // 15 as sp.
        textView.setTextSize(15);
        // Expanding the action view keeps the search field open instead of showing only the search
        // icon.
        mSearchView.onActionViewExpanded();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Registers this activity's onLoadMore to run when the view_more footer is reached.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        //初始化数据
        isRef = true;
        // Relies on initPresenter having already built mRequest and mPresenter. isRef is set first
        // so the callback clears the list before adding results.
        mPresenter.getLayoutedHomeworkData(mRequest);

        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        iv_layouted_homework_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计布置作业
                CommonUtils.getCountByUmeng(LayoutedHomeworkActivity.this, UMengType.GOTO_Homework_layout);
                toActivity(HomeWorkActivity.class);
            }
        });
        ll_layouted_homework_changeclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatePop();
            }
        });

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close event, so SearchView does not clear its text
                // or collapse.
                return true;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit searches from page 1 by keyword and keeps whatever stage filter is
                // already set.
                hideSoftInput();
                isRef = true;
                mRequest.page = 1;
                mRequest.keyword = query;
                mPresenter.getLayoutedHomeworkData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //输入框清空时重新查询全部
                if (StringUtils.isEmpty(newText)) {
                    // Only an emptied box triggers a query, reloading everything for the current
                    // stage; typed text waits for submit.
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.keyword = "";
                    mPresenter.getLayoutedHomeworkData(mRequest);
                }

                // Returning false leaves SearchView's default handling of text changes in place.
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mBean = mAdapter.getItem(position);
                // A row with submissions (record_num > 0) opens CheckHomeworkActivity, passing
                // record_over as "state". A row with no submissions offers sharing when
                // record_over is 1; any other value only shows a toast.
                if (mBean.record_num > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", mBean.id);
                    bundle.putInt("hwid", mBean.homeworks_id);
                    bundle.putInt("room_id", mBean.room_id);
                    bundle.putInt("state", mBean.record_over);
                    toActivity(CheckHomeworkActivity.class, bundle);
                } else if (mBean.record_over == 1) {
                    showShareDialog();
                } else {
                    Toast.makeText(LayoutedHomeworkActivity.this, "暂无学生提交练习", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rel_homework_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(LayoutedHomeworkFilterActivity.class);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_layouted_homework);
    }

    @Override
    public void initPresenter() {
        // Creates the request and presenter that every later query shares; results come back
        // through this activity's IGetHomeworkDataView methods.
        mRequest = new GetLayoutedHomeworkRequest();
        mPresenter = new GetHomeworkDataPresenterImpl(this);
    }

    /***
     * 状态  popupWindow
     */
    private void showStatePop() {
        // A popup is built only when none exists or the previous one is not showing, so taps while
        // it is open do nothing.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // With no choice made yet (selectedState -2), the wheel starts at index 0; otherwise
            // it starts at the previous pick.
            attenConditionSelect.addWheelView("状态", stateDatas, false,
                    selectedState == -2 ? 0 : selectedState);
            attenConditionSelect.setType("选择状态");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    mSearchView.clearFocus();
                    // The wheel index stored under the key 状态 becomes selectedState, the label
                    // shown in the bar and the request's stage. Then page 1 is reloaded in refresh
                    // mode.
                    int stateIndex = (int) attenConditionSelect.getValues().get("状态");
                    selectedState = stateIndex;
                    tv_layouted_homework_changeclass.setText(stateDatas[selectedState]);
                    isRef = true;
                    mRequest.page = 1;
                    mRequest.stage = selectedState;
                    mPresenter.getLayoutedHomeworkData(mRequest);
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
            // 设置PopupWindow消失监听器，恢复背景透明度
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity however the popup closes, whether by OK, cancel
                    // or otherwise.
                    setBackgroundAlpha(1.0f);
                }
            });
        }
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    @Override
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The modified attributes must be written back with setAttributes for the new alpha to
        // take effect.
        getWindow().setAttributes(lp);
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput() {
        // Hides the keyboard for whichever view holds focus and then drops the search view's
        // focus; if nothing is focused it does nothing.
        if (inputMethodManager != null) {
            View v = getCurrentFocus();
            if (v != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
                mSearchView.clearFocus();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears search focus each time the screen resumes, so returning from another screen does
        // not leave the search box focused.
        mSearchView.clearFocus();
    }

    @Override
    public void onRefresh() {
        if (!NetworkUtils.isConnected(this))
            showToast("网络异常");
        mSearchView.clearFocus();
        // A refresh reloads page 1 with the current keyword and stage; the no-network toast does
        // not stop the request from being sent.
        isRef = true;
        mRequest.page = 1;
        mPresenter.getLayoutedHomeworkData(mRequest);
    }

    @Override
    public void onLoadMore() {
        mSearchView.clearFocus();
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            // The page is advanced before the result arrives, and both failure paths subtract it
            // back. For example, page 3 requests 4; if that fails, page returns to 3 so the next
            // scroll asks for 4 again. Without a network, the footer is stopped and the page is
            // left unchanged.
            mRequest.page = mRequest.page + 1;
            mPresenter.getLayoutedHomeworkData(mRequest);
        } else {
            mAdapter.stopMore();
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
        // The spinner is stopped only for refresh-mode results; appended pages leave it alone.
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // code 0 means success. In refresh mode the old items are cleared before adding; otherwise
        // the page is appended. A null or empty page stops load-more.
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
            if (!isRef) {
                // A failed next page is rolled back so a later load-more requests the same page
                // again.
                mRequest.page = mRequest.page - 1;
            }
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // Shows the empty view whenever no items remain after handling, including a failed first
        // load.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();

        }
    }

    @Override
    public void getLayoutedHomeworkDataError() {
        // For a request that failed outright, refresh mode just stops the spinner. Load-more mode
        // undoes the page increment and stops the footer.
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
    public void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response) {

    }

    @Override
    public void checkStartedHomeworkDataError() {

    }

    public void showShareDialog() {
        DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
        builder.setMessage("暂无学生提交练习，是否分享练习名单？");
        builder.setConfirm("取消");
        builder.setCancle("分享");
        // The positive listener dismisses and then starts sharing; the negative one only
        // dismisses.
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                shareHomework();
            }
        });
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void shareHomework() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String title = "示例课堂练习详情";
        String content = "你的老师已经布置好练习了哦~";

        String url = "http://mobile.share.example/share?type=8&source=2";
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // Appends the tapped record's id and room_id to the base share link. For example, id 12
        // and room 5 add &homeworks_record_id=12&room_id=5 before ShareUtil receives it with the
        // launcher icon, title and message.
        builder.append("&homeworks_record_id=").append(mBean.id + "");
        builder.append("&room_id=").append(mBean.room_id);
        url = builder.toString();
        ShareUtil.shareHomewrok(this, content, title, icon, url);
    }

}
