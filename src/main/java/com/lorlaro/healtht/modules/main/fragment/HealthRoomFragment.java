/*
 * Builds a health-room screen that has two layouts: a three-page pager of child task fragments
 * with a custom tab strip, or a scrolling success-case display with a call button. `initData`
 * reads the `type` argument and the stored login info and creates the presenter, and `initView`
 * builds the tabs and picks a layout from `type` and the login flags. `initEvent` then wires the
 * clicks; the case-item listener is attached only if `setDisplayView` has already created
 * `adapter`. The presenter answers through `getSuccessCaseCallBack` with the case list and through
 * `getSuccessCaseDetailCallBack` with one case. Creating a task goes from the dot popup to a
 * category dialog to `CreateTaskActivity` started for a result, and a successful result refreshes
 * all three pages.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.magicindicator.ViewPagerHelper;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.healtht.common.views.RoundTextView2;
import com.lorlaro.healtht.common.vr.AutoPollAdapter;
import com.lorlaro.healtht.common.vr.AutoPollRecyclerView;
import com.lorlaro.healtht.interfaces.OnItemClickListener1;
import com.lorlaro.healtht.modules.health.iview.IGetSuccessCaseDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetSuccessCaseDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetSuccessCaseDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.activity.ClassCodeActivity;
import com.lorlaro.healtht.modules.main.activity.CreateTaskActivity;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;
import com.lorlaro.healtht.modules.personal.vo.GetSuccessCaseResponse;
import com.lorlaro.healtht.modules.personal.widget.HealthRoomDisplayScrollPopActivity;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthRoomFragment extends BaseFragment implements IGetSuccessCaseDetailView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_p_1)
    ImageView ivP1;
    @BindView(R.id.iv_p_2)
    ImageView ivP2;
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    /**
     * Shown only when `type` is 1 and the login info reports an open smart room; `setDisplayView`
     * hides it and shows `scrollView` and `rlNoSmart` instead.
     */
    @BindView(R.id.ll_has_smart_room)
    LinearLayout llHasSmartRoom;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_call)
    RoundTextView2 tvCall;
    @BindView(R.id.rl_no_smart)
    RelativeLayout rlNoSmart;
    @BindView(R.id.recyclerView)
    AutoPollRecyclerView recyclerView;
    @BindView(R.id.fl_display)
    FrameLayout flDisplay;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.pp_vw)
    View ppVw;
    /**
     * Created on the first dot click and reused afterwards, though its content view is inflated
     * again on every click.
     */
    private PopupWindow popupWindow = null;
    /**
     * Created once and reused; `showCreateTaskDialog` replaces its content and rebuilds the
     * selection lists each time it opens.
     */
    private Dialog createTaskDialog = null;
    /**
     * Request code for `CreateTaskActivity`; `onActivityResult` refreshes the pages only for this
     * code with `RESULT_OK`.
     */
    private final int REQUEST_CODE_REFRESH = 100;
    /**
     * Read from the arguments in `initData`; `initView` handles only the values 1 and 2.
     */
    int type;
    private HealthRoomNotStartFragment healthRoomNotStartFragment;
    private HealthRoomDoingFragment healthRoomDoingFragment;
    private HealthRoomAchieveFragment healthRoomAchieveFragment;
    private BaseViewPagerFragmentAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    private LoginInfo loginInfo;
    /**
     * Parallel lists indexed 0 to 2 in the order all, eye, heart; the index of the highlighted row
     * is what `currentSelect` holds and what is sent as "index".
     */
    private List<RelativeLayout> itemLists;
    private List<TextView> itemTitleLists;
    private List<TextView> itemDesLists;
    private List<ImageView> itemImgLists;
    /**
     * Appended by `getTitleView`, so indexes 0 to 2 line up with the pager pages only while each
     * title is created once, in page order.
     */
    private List<SimplePagerTitleView> titleViewList;
    /**
     * Null until `setDisplayView` runs, which happens only for the `type` values that show the
     * success-case display.
     */
    private AutoPollAdapter adapter;
    List<SuccessCaseListBean> mData;
    private Dialog selectDialog;
    private GetSuccessCaseDetailPresenter getSuccessCaseDetailPresenter;
    private GetSuccessCaseDetailRequest getSuccessCaseDetailRequest;

    /**
     * Stores `type` in the arguments bundle so `initData` can read it back with `getArguments`.
     */
    public static HealthRoomFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HealthRoomFragment fragment = new HealthRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        });

        llDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The -1, -1 size is `MATCH_PARENT` for width and height, so the popup covers the
                // screen below its anchor.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(-1, -1);
                }
                View view = View.inflate(getLifecycleActivity(), R.layout.popup_health_class_room, null);

                popupWindow.setContentView(view);
                popupWindow.setOutsideTouchable(false);
                // Because outside touches are turned off, tapping the popup's own full-size root
                // is how the user closes it.
                view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                view.findViewById(R.id.ll_create).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        showCreateTaskDialog();
                    }
                });
                view.findViewById(R.id.ll_code).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        Intent intent = new Intent(getLifecycleActivity(), ClassCodeActivity.class);
                        startActivity(intent);
                    }
                });
                // The `vv` view in the popup is shown only on Android N and later, and removed
                // from layout on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.findViewById(R.id.vv).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.vv).setVisibility(View.GONE);
                }
                popupWindow.showAsDropDown(llDot);
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone;
                // Uses the smart-room phone from the login info, or the fixed fallback number when
                // that phone is empty; `ACTION_DIAL` only opens the dialer with the number filled
                // in and does not place the call.
                if (!StringUtils.isEmpty(loginInfo.getSmart_room_info().getPhone())) {
                    phone = loginInfo.getSmart_room_info().getPhone();
                } else {
                    phone = "00000000000";
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                getContext().startActivity(intent);
            }
        });
        // Attached only when `adapter` already exists; for `type` values where `setDisplayView`
        // never ran, case items get no click handling.
        if (adapter != null) {
            adapter.setOnItemClickListener1(new OnItemClickListener1() {
                @Override
                public void onItemClick(int position) {
                    // The request is blocked only when both checks report no connection; either
                    // one passing lets it continue.
                    if (!NetUtils.isNetworkConnected(getContext()) && !NetUtils.isWifiConnected(getContext())) {
                        showToast("请检查网络");
                        return;
                    }

                    // The progress shown here is hidden in `getSuccessCaseDetailCallBack`, which
                    // also opens the detail screen when the response is not null.
                    showProgress();
                    String id = adapter.getItem(position).getId();
                    getSuccessCaseDetailRequest = new GetSuccessCaseDetailRequest(id);
                    getSuccessCaseDetailPresenter.getSmartRoomsSuccessCaseDetail(getSuccessCaseDetailRequest);

                }
            });
        }
        refreshLayout.setDelegate(this);
        // Pull-to-refresh is enabled only while the scroll view is at its top, so dragging down
        // inside scrolled content scrolls instead of starting a refresh.
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (null != refreshLayout) {
                        refreshLayout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * Index of the category row chosen in the create dialog; reset to 0 whenever the dialog opens
     * and sent as the "index" extra on confirm.
     */
    private int currentSelect;

    private void showCreateTaskDialog() {
        if (createTaskDialog == null) {
            createTaskDialog = new Dialog(getLifecycleActivity(), R.style.dialog);
        }
        View view = View.inflate(getLifecycleActivity(), R.layout.dialog_create_health_room, null);
        createTaskDialog.setContentView(view);

        Window window = createTaskDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are `MATCH_PARENT` width and `WRAP_CONTENT` height, giving a full-width sheet
        // pinned to the bottom by the gravity above.
        window.setLayout(-1, -2);

        // Recreated on each open because the layout is inflated again, so the lists must point at
        // the new views and not those of an earlier open.
        itemLists = new ArrayList<>();
        itemTitleLists = new ArrayList<>();
        itemDesLists = new ArrayList<>();
        itemImgLists = new ArrayList<>();

        final RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
        final RelativeLayout rlEye = (RelativeLayout) view.findViewById(R.id.rl_eye);
        final RelativeLayout rlHeart = (RelativeLayout) view.findViewById(R.id.rl_heart);

        itemLists.add(rlAll);
        itemLists.add(rlEye);
        itemLists.add(rlHeart);

        TextView tvAll = (TextView) view.findViewById(R.id.tv_all);
        TextView tvEye = (TextView) view.findViewById(R.id.tv_eye);
        TextView tvHeart = (TextView) view.findViewById(R.id.tv_heart);

        itemTitleLists.add(tvAll);
        itemTitleLists.add(tvEye);
        itemTitleLists.add(tvHeart);

        TextView tvAllDes = (TextView) view.findViewById(R.id.tv_all_des);
        TextView tvEyeDes = (TextView) view.findViewById(R.id.tv_eye_des);
        TextView tvHeartDes = (TextView) view.findViewById(R.id.tv_heart_des);

        itemDesLists.add(tvAllDes);
        itemDesLists.add(tvEyeDes);
        itemDesLists.add(tvHeartDes);

        final ImageView ivAll = (ImageView) view.findViewById(R.id.iv_create_all);
        final ImageView ivEye = (ImageView) view.findViewById(R.id.iv_create_eye);
        final ImageView ivHeart = (ImageView) view.findViewById(R.id.iv_create_heart);

        itemImgLists.add(ivAll);
        itemImgLists.add(ivEye);
        itemImgLists.add(ivHeart);

        // Row 0 starts as the selection to match `currentSelect = 0`; its text colour is not
        // changed here, so it keeps the colours from the layout.
        rlAll.setSelected(true);
        ivAll.setSelected(true);
        currentSelect = 0;
        createTaskDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTaskDialog.dismiss();
            }
        });
        createTaskDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTaskDialog.dismiss();
                Intent intent = new Intent(getLifecycleActivity(), CreateTaskActivity.class);
                intent.putExtra("index", currentSelect);
                intent.putExtra("IS_EDIT", false);
                // Started for a result so that `onActivityResult` can refresh the task pages after
                // a task is created; "IS_EDIT" false marks this as a new task.
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
            }
        });

        // Clicking a row first resets every row to unselected with #0091FF text, then highlights
        // only the clicked one; clicking row 1 sets `currentSelect` to 1, makes its title and
        // description white and selects its row and image.
        for (int i = 0; i < itemLists.size(); i++) {
            final int finalI = i;
            itemLists.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int j = 0; j < itemLists.size(); j++) {
                        itemLists.get(j).setSelected(false);
                        itemDesLists.get(j).setTextColor(Color.parseColor("#0091FF"));
                        itemTitleLists.get(j).setTextColor(Color.parseColor("#0091FF"));
                        itemImgLists.get(j).setSelected(false);
                    }
                    currentSelect = finalI;
                    itemLists.get(finalI).setSelected(true);
                    itemDesLists.get(finalI).setTextColor(Color.WHITE);
                    itemTitleLists.get(finalI).setTextColor(Color.WHITE);
                    itemImgLists.get(finalI).setSelected(true);
                }
            });
        }
        createTaskDialog.show();
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        // `loginInfo` is used later for the smart-room flag, the call number and the cached case
        // list.
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // The presenter is given this fragment as its view, so its results arrive through the two
        // callback methods below.
        getSuccessCaseDetailPresenter = new GetSuccessCaseDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status-bar height on API 18 and later, and removes it on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            vStatus.getLayoutParams().height = DisplayUtil.getStatusHeight(getLifecycleActivity());
        } else {
            vStatus.setVisibility(View.GONE);
        }
        healthRoomNotStartFragment = new HealthRoomNotStartFragment();
        healthRoomDoingFragment = new HealthRoomDoingFragment();
        healthRoomAchieveFragment = new HealthRoomAchieveFragment();
        // `mTitles` must stay in the same order as the fragments added to `mAdapter`, because the
        // navigator reads titles by page index.
        mTitles = new ArrayList<>();
        mTitles.add("未开始");
        mTitles.add("进行中");
        mTitles.add("已完成");
        mAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        mAdapter.addFragment(healthRoomNotStartFragment, "未开始");
        mAdapter.addFragment(healthRoomDoingFragment, "进行中");
        mAdapter.addFragment(healthRoomAchieveFragment, "已完成");
        vp.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every page retained instead of destroyed when it is
        // off screen.
        vp.setOffscreenPageLimit(3);
        titleViewList = new ArrayList<>();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view; auto-cancel is turned off below, so a
                // badge is not cleared when its tab is selected.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0A4AA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#446BEB"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Bolding is done here and in setIndexSelect. Changing pages by swiping
                        // updates the bold title through the pager's page change listener.
                        vp.setCurrentItem(index);
                        // Clears bold from all titles and bolds the tapped one, the same steps as
                        // `setIndexSelect`, since tapping also changes the page.
                        for (SimplePagerTitleView simplePagerTitleView : titleViewList) {
                            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                });
                titleView.setInnerPagerTitleView(simplePagerTitleView);
                titleView.setAutoCancelBadge(false);
                titleViewList.add(simplePagerTitleView);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are in dp and converted to pixels for the current screen: a 25 dp by 3 dp
                // bar with 3 dp rounded corners, drawn 3 dp from the bottom.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 25));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setYOffset(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#446BEB"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // Links the tab strip to the pager so the indicator follows page scrolls and selections.
        ViewPagerHelper.bind(tabLayout, vp);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndexSelect(position);
            }
        });
        // Bolds the first title at start-up to match the pager's first page, before any page
        // change has fired.
        setIndexSelect(0);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));

        // `type` 2 shows the back button and the case display; `type` 1 hides the back button and
        // shows the task pager only when the smart-room flag is 1, otherwise the case display. Any
        // other value changes neither.
        if (type == 2) {
            ivBack.setVisibility(View.VISIBLE);
            setDisplayView();

        } else if (type == 1) {
            ivBack.setVisibility(View.GONE);
            if (loginInfo.getIs_open_smart_room() == 1) {
                llHasSmartRoom.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                rlNoSmart.setVisibility(View.GONE);
            } else {
                setDisplayView();
            }
        }
    }

    /**
     * Keeps exactly one title bold: it resets all titles to normal and then bolds the one at
     * `index`, which must be below the size of `titleViewList`.
     */
    private void setIndexSelect(int index) {
        for (SimplePagerTitleView simplePagerTitleView : titleViewList) {
            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void setDisplayView() {
        // A fresh empty list lets the auto-scrolling list be set up before any data is available.
        mData = new ArrayList<>();
        adapter = new AutoPollAdapter(mData, getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The case list cached on `loginInfo` is shown right away, and the request at the end then
        // fetches a fresh list; `flDisplay` stays hidden if the cache is null or empty.
        List<SuccessCaseListBean> successCaseListBeanList = loginInfo.getSuccessCaseListBeanList();
        if (successCaseListBeanList != null && successCaseListBeanList.size() > 0) {
            mData = successCaseListBeanList;
            adapter.setmData(successCaseListBeanList);
            flDisplay.setVisibility(View.VISIBLE);
        } else {
            flDisplay.setVisibility(View.GONE);
        }
        llHasSmartRoom.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        rlNoSmart.setVisibility(View.VISIBLE);
        recyclerView.start();
        // The result arrives in `getSuccessCaseCallBack`, which fills the adapter but does not
        // change the visibility of `flDisplay`.
        getSuccessCaseDetailPresenter.getSmartRoomsSuccessCase();
    }

    @Override
    public void getSuccessCaseDetailCallBack(GetSuccessCaseDetailResponse response) {
        // Hides the progress shown on item click, also when the response is null and no screen is
        // opened.
        hideProgress();
        if (response != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            toActivity(HealthRoomDisplayScrollPopActivity.class, bundle);
            ((Activity) getContext()).overridePendingTransition(R.anim.fade_in_from_transparent,
                    R.anim.fade_out_from_transparent);
        }
    }

    @Override
    public void getSuccessCaseCallBack(GetSuccessCaseResponse response) {
        // Stops the refresh spinner before the checks, so a null or incomplete response still ends
        // a pull-to-refresh.
        refreshLayout.endRefreshing();
        if (response != null && response.getData() != null && response.getData().getList() != null) {
            mData = response.getData().getList();
            adapter.setmData(mData);
            // Writes the new list back onto `loginInfo`, where `setDisplayView` looks for it to
            // fill the display right away.
            loginInfo.setSuccessCaseListBeanList(response.getData().getList());
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a connection the refresh is ended at once, so the spinner does not stay open
        // waiting for a callback that will never come.
        if (!NetUtils.isNetworkConnected(getContext()) && !NetUtils.isWifiConnected(getContext())) {
            showToast("请检查网络");
            refreshLayout.endRefreshing();
            return;
        }

        getSuccessCaseDetailPresenter.getSmartRoomsSuccessCase();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines loading more, so only pull-down refresh is used.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a task is created, all three pages reload and the view returns to the first page;
        // the tab strip, pager and bold title are each updated so that they agree.
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == Activity.RESULT_OK) {
            healthRoomNotStartFragment.refresh();
            healthRoomDoingFragment.refresh();
            healthRoomAchieveFragment.refresh();
            tabLayout.onPageSelected(0);
            vp.setCurrentItem(0);
            setIndexSelect(0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_room;
    }

    /**
     * Updates both `mTitles` and the existing title view, so the label on screen and any title
     * view created later stay the same; index 0 must already exist in `titleViewList`.
     */
    public void setZeroTitle(String str) {
        mTitles.set(0, str);
        titleViewList.get(0).setText(str);
    }

    public void setFirstTitle(String str) {
        mTitles.set(1, str);
        titleViewList.get(1).setText(str);
    }

    public void setSecondTitle(String str) {
        mTitles.set(2, str);
        titleViewList.get(2).setText(str);

    }

    /**
     * Jumps to the third page and reloads it, updating the tab strip and bold title the same way
     * `onActivityResult` does for the first page.
     */
    public void toAchieve() {
        tabLayout.onPageSelected(2);
        vp.setCurrentItem(2);
        healthRoomAchieveFragment.refresh();
        setIndexSelect(2);
    }

    /**
     * Same as `toAchieve`, but for the second page and `healthRoomDoingFragment`.
     */
    public void toDoing() {
        tabLayout.onPageSelected(1);
        vp.setCurrentItem(1);
        healthRoomDoingFragment.refresh();
        setIndexSelect(1);
    }

}
