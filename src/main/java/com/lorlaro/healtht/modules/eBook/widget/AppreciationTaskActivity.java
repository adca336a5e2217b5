/*
 * Shows a paged list of appreciation tasks with keyword search, a stage filter popup,
 * pull-to-refresh and load-more. Every load goes through the shared mRequest, which carries the
 * keyword, stage and page, and is sent by mPresenter. Results return through
 * getAppreciationDataCallBack or getAppreciationDataError. The isRef and isFromSearch flags, set
 * just before each request, tell those callbacks whether to replace or append rows and whether to
 * report an empty search. initView uses mPresenter, mRequest and mAdapter, so initPresenter and
 * initData must have run before it.
 */
package com.lorlaro.healtht.modules.eBook.widget;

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
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.eBook.adapter.AppreciationTaskAdapter;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetAppreciationDataPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.ShareUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 赏析任务列表
 */
public class AppreciationTaskActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, IGetAppreciationDataView {
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.search)
    SearchView mSearchView;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.ll_appreciation_changeclass)
    LinearLayout ll_appreciation_changeclass;
    @Bind(R.id.tv_appreciation_reel_change)
    TextView tv_appreciation_reel_change;
    @Bind(R.id.img_filter)
    ImageView img_filter;
    @Bind(R.id.tv_creat_appreciation)
    TextView tv_creat_appreciation;
    private AppreciationTaskAdapter mAdapter;
    private GetAppreciationDataPresenterImpl mPresenter;
    private GetAppreciationDataRequest mRequest;
    private InputMethodManager inputMethodManager;
    /**
     * True when the pending request should replace the list (a refresh, search or filter change);
     * false for a load-more that appends.
     */
    private boolean isRef = false;
    private boolean isFromSearch = false;
    /**
     * Index into reelDatas of the last stage chosen in the popup; it preselects the wheel the next
     * time the popup opens.
     */
    private int indexReel = 0;
    private int selectedReel = 0;
    private String[] reelDatas;
    SelectPopupWindow examConditionSelect;
    private AppreciationTaskBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom bar is made taller by the status-bar height while the toolbar stays at 45dp,
        // so the toolbar sits below the status bar. For example, if 45dp converts to 90px and the
        // status bar is 50px, rel_tool_bar becomes 140px and mToolbar stays at 90px.
        mToolbar.setFitsSystemWindows(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //加上状态栏的高度
            rel_tool_bar.getLayoutParams().height =
                    DisplayUtil.dp2px(this, 45)
                            + DisplayUtil.getStatusHeight(this);
            //而Toolbar的高度保持不变
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The labels in this array fill the filter wheel, and the index chosen there is sent as
        // mRequest.stage.
        reelDatas = getResources().getStringArray(R.array.appreciation_reel_type);
        mAdapter = new AppreciationTaskAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        Field field = null;
        // Reads SearchView's private mSearchPlate field by reflection to clear its background. If
        // the field is missing, the exception is caught and printed, and the search keeps its
        // default background.
        try {
            field = mSearchView.getClass().getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View v = (View) field.get(mSearchView);
            v.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SearchView.SearchAutoComplete mEdit = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id
                .search_src_text);
        // The search field inside the SearchView is resized to 15sp, the unit
        // TextView.setTextSize(float) uses.
        mEdit.setTextSize(15);

        // Expands the SearchView up front, so the text field shows without tapping the search
        // icon.
        mSearchView.onActionViewExpanded();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // The list stays hidden until the first response arrives. setMore then registers this
        // activity as the load-more listener behind the footer layout.
        recyclerView.hideAll();
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);

        showProgress(getResources().getString(R.string.wait_moment));
        // The first load uses the fresh request, with no keyword or stage set by this class.
        mPresenter.getAppreciationData(mRequest);

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Returning true consumes the close event, so the SearchView does not clear itself
                // or collapse back to an icon.
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                hideSoftInput();
                isFromSearch = true;
                isRef = true;
                mRequest.keyword = query;
                mRequest.page = 1;
                mPresenter.getAppreciationData(mRequest);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // When the text is cleared, the unfiltered first page is reloaded. Returning false
                // leaves SearchView's default handling in place.
                if (StringUtils.isEmpty(newText)) {
                    isRef = true;
                    isFromSearch = true;
                    mRequest.keyword = "";
                    mRequest.page = 1;
                    mPresenter.getAppreciationData(mRequest);
                }
                return false;
            }
        });
        img_filter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(AppreciationFilterActivity.class);

            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mBean keeps the clicked task so shareAppreciation can use its id later. Tasks
                // with records open the detail screen with the bean under "data". Finished tasks
                // with no records offer sharing, and the rest only show a toast.
                if(mAdapter.getItem(position) != null){
                    mBean = mAdapter.getItem(position);
                    if (mBean.record_num>0){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mBean);
                        toActivity(AppreciationDetailActivity.class,bundle);
                    }else if (mBean.record_over==1){   // 任务结束
                        showShareDialog();
                    }else {
                        Toast.makeText(AppreciationTaskActivity.this, "暂无学生提交赏析", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        ll_appreciation_changeclass.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showReelTypePop();
            }
        });
        tv_creat_appreciation.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(OtherEBookActivity.class);
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_appreciation_task);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetAppreciationDataRequest();
        mPresenter = new GetAppreciationDataPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Without a connection it only warns and still sends the request. A failure then comes
        // back through getAppreciationDataError, which stops the spinner.
        if (!NetworkUtils.isConnected(this)) {
            showToast("网络异常");
        }
        isFromSearch = false;
        isRef = true;
        mSearchView.clearFocus();
        // A refresh keeps the current keyword and stage and restarts from page 1.
        mRequest.page = 1;
        mPresenter.getAppreciationData(mRequest);
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            isRef = false;
            isFromSearch = false;
            mSearchView.clearFocus();
            //当前页面
            mRequest.page = mRequest.page + 1;
            mPresenter.getAppreciationData(mRequest);
        } else {
            // When offline, the footer is stopped and the page number is left unchanged.
            mAdapter.stopMore();
        }
    }

    @Override
    public void getAppreciationDataCallBack(GetAppreciationDataResponse response) {
        if (isRef) {
            recyclerView.setRefreshing(false);
        }
        // The code is turned into a string and parsed, so any numeric type works; 0 means success.
        if (Integer.parseInt(response.code + "") == 0) {
            List<AppreciationTaskBean> list = response.data;
            if (isRef) {
                // A refresh, search or filter change replaces the rows, while a load-more appends
                // to them.
                mAdapter.clear();
            }
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            }else {
                // An empty page ends load-more. The no-results toast appears only when a search
                // started the load.
                mAdapter.stopMore();
                if (isRef && isFromSearch) {
                    showToast("没有搜索到相关赏析任务");
                }
            }
        } else {
            // A failed load-more undoes its page increment, so the next attempt asks for the same
            // page. For example, if page 3 fails, page goes back to 2 and the next load-more
            // requests 3 again.
            if (!isRef && mAdapter.getCount() > 0) {
                mAdapter.stopMore();
                mRequest.page = mRequest.page - 1;
            }
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
        // The empty view is shown whenever no rows remain after handling the response, whether the
        // request succeeded or not.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAppreciationDataError() {
        // Follows the same rules as a failed response: a refresh just stops its spinner, while a
        // load-more with rows stops the footer and rolls the page back.
        if (isRef) {
            recyclerView.setRefreshing(false);
        } else if (mAdapter.getCount() > 0) {
            mAdapter.stopMore();
            mRequest.page = mRequest.page - 1;
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        if (this.inputMethodManager == null)
            return;
        // The keyboard is hidden only when some view has focus, since the window token comes from
        // that view.
        View view = getCurrentFocus();
        if (view != null) {
            this.inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            this.mSearchView.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears search focus on every return to this screen, so the keyboard does not pop up over
        // the list.
        mSearchView.clearFocus();
    }

    /**
     * 显示 筛选 弹窗
     */
    private void showReelTypePop() {
        // A new popup is built only when none is showing, which keeps two from stacking. Each
        // opening creates a fresh instance.
        if (examConditionSelect == null || !examConditionSelect.isShowing()) {
            examConditionSelect = new SelectPopupWindow(this);
            // The wheel starts at the last chosen index; an indexReel of -2 starts it at 0
            // instead.
            examConditionSelect.addWheelView("来源", reelDatas,
                    false, indexReel == -2 ? 0
                            : indexReel);
            examConditionSelect.setType("选择状态");
            examConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0);

            // 设置popwindown的确定按钮
            examConditionSelect
                    .setOnClickOk(new SelectPopupWindow.OnClickOk() {

                        public void dismiss() {
                            examConditionSelect.dismiss();
                            mSearchView.clearFocus();
                            // The chosen index is read back under the same key the wheel was added
                            // with.
                            int reelIndex = examConditionSelect
                                    .getValues().get("来源");

                            isRef = true;
                            // The choice is remembered for the next opening, shown as the label
                            // and sent as the stage filter starting at page 1. Because isRef is
                            // true, the list is replaced rather than extended.
                            indexReel = reelIndex;
                            selectedReel = indexReel;
                            tv_appreciation_reel_change.setText(reelDatas[reelIndex]);

                            mRequest.stage = selectedReel;
                            mRequest.page = 1;
                            mPresenter.getAppreciationData(mRequest);

                            showProgress(getResources().getString(R.string.wait_moment));
                        }
                    });
            // 设置popwindown的取消按钮
            examConditionSelect
                    .setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        public void dismiss() {
                            examConditionSelect.dismiss();
                        }
                    });
            // 设置popwindown的取消后取消背景的渐变色
            examConditionSelect
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {

                        // Restores full window opacity whenever the popup closes, whichever button
                        // closed it.
                        public void onDismiss() {
                            // 影响背景的渐变色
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



    /**
     * 显示分享 弹窗
     */
    public void showShareDialog() {
        DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(
                this);
        builder.setMessage("暂无学生提交赏析，是否分享赏析名单？");
        builder.setConfirm("取消");
        builder.setCancle("分享");
        // The positive button dismisses the dialog and then shares the task stored in mBean.
        builder.setPositiveButton(new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                shareAppreciation();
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

    /**
     * 分享信息
     */
    public void shareAppreciation(){
        // The launcher icon is used as the share thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String title = "瑞儿美老师端赏析详情";
        String content = "你的老师发布了赏析任务~";
        String url = "http://mobile.share-host.example/share?type=9";
        // Appends the clicked task's id and school to the base link. For example, id 12 and
        // school_id 3 add "&record_id=12&school_id=3". mBean is set by the item click that opens
        // this dialog.
        String workShareUrl = url+"&record_id="+mBean.id+"&school_id="+mBean.school_id;
        ShareUtil.shareHomewrok(this, content, title, bitmap,workShareUrl);
    }

}
