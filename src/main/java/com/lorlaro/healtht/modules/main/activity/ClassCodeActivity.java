/*
 * Shows classroom and device login codes in two tabs under a toolbar whose title names the
 * selected room, and lets the user pick another room from a drop-down list. initView builds the
 * ViewPager with its two fragments, the tab strip and the presenter. initData asks the presenter
 * for class code data; onClassCodeCallback stores it, titles the toolbar with the first room and
 * refreshes both fragments. Tapping the title opens the room list, or refetches first when no data
 * has arrived. Choosing a room updates currentSelectRoom and refreshes the fragments again, and
 * the public getters expose the stored data and selection.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseEvent;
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
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.modules.main.adapter.ClassNameAdapter;
import com.lorlaro.healtht.modules.main.bean.ClassCodeBean;
import com.lorlaro.healtht.modules.main.bean.DeviceCodeBean;
import com.lorlaro.healtht.modules.main.fragment.ClassCodeFragment;
import com.lorlaro.healtht.modules.main.fragment.DeviceCodeFragment;
import com.lorlaro.healtht.modules.main.presenter.ClassCodePresenter;
import com.lorlaro.healtht.modules.main.view.ClassCodeView;
import com.lorlaro.healtht.modules.main.vo.ClassCodeRequest;
import com.lorlaro.healtht.utils.DisplayUtil;

public class ClassCodeActivity extends MyBaseActivity implements ClassCodeView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;


    private ClassCodePresenter classCodePresenter;
    private ClassCodeRequest classCodeRequest;

    private BaseViewPagerFragmentAdapter mAdapter;
    private ClassCodeFragment classCodeFragment;
    private DeviceCodeFragment deviceCodeFragment;

    /**
     * Index, in the stored room list, of the chosen room. It is set only by the popup's item click
     * and passed to the adapter to mark the current row.
     */
    private int currentSelectRoom=0;
    /**
     * Created on first use and then reused; its content view is inflated again each time it is
     * shown.
     */
    private PopupWindow popupWindow;
    /**
     * Set when the title is tapped before data exists, so that the next successful callback opens
     * the room list; cleared once the list is shown.
     */
    private boolean showPup=false;
    /**
     * Last response from the presenter. It is null until the first callback, and the title click
     * checks it before opening the list.
     */
    private ClassCodeBean classCodeBean;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        isNeedStatusBar=false;
        return R.layout.activity_class_code;
    }

    @Override
    protected void initView() {
         classCodeFragment = new ClassCodeFragment();
         deviceCodeFragment = new DeviceCodeFragment();
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Tab titles come from these names through getPageTitle, and this order fixes which
        // fragment sits at index 0 and which at index 1.
        mAdapter.addFragment(classCodeFragment, "教室登录码");
        mAdapter.addFragment(deviceCodeFragment, "设备登录码");
        vp.setAdapter(mAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Keep this equal to the number of fragments added to mAdapter, because each index
                // is used to fetch a page title and select a page.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a bold colour-flip label wrapped in a badge container; badges are
                // not cleared automatically when their tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mAdapter.getPageTitle(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#205FDE"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so each click selects the page that matches
                        // the tab it was built for.
                        vp.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 25 dp width set below instead of the
                // tab's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 25));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setYOffset(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#408CFF"));
                return indicator;

            }
        });
        tabLayout.setNavigator(commonNavigator);

        // Binding forwards the pager's scroll and selection events to the tab strip, so the
        // indicator follows swipes.
        ViewPagerHelper.bind(tabLayout, vp);

        // initData uses both the request and the presenter, so initView has to run before it.
        classCodeRequest = new ClassCodeRequest();
        classCodePresenter = new ClassCodePresenter(this);
    }
    @Override
    protected void initData() {
        // The title click also calls this when no data is loaded, so every call shows progress
        // again and sends a fresh request.
        showProgress("正在获取...");
        classCodePresenter.getClassCode(classCodeRequest);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without data the list cannot be built, so the tap marks showPup and refetches;
                // the callback then opens the list.
                if (classCodeBean == null || classCodeBean.getData() == null) {
                    showPup=true;
                    initData();
                } else {
                    showPopupWindow();
                }
            }
        });


    }


    private void showPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The list layout is inflated anew on each show and set on the reused window, so no rows
        // or listeners from an earlier opening remain.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_class_name, null, false);
        RecyclerView nameRec = contentView.findViewById(R.id.name_recycler_view);
        ClassNameAdapter classNameAdapter = new ClassNameAdapter(mContext);
        nameRec.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        nameRec.setAdapter(classNameAdapter);
        popupWindow.setOutsideTouchable(false);
        // The rooms come from the stored response; the only caller paths reach here after getData
        // has been checked as non-null.
        List<ClassCodeBean.DataBean.RoomInfoBean> classList = classCodeBean.getData().getRoom_info();
        classNameAdapter.setDataList(classList);
        classNameAdapter.setCurrentSelect(currentSelectRoom);
        // Picking a room stores its position, shows its name in the title, closes the list and
        // makes both fragments reload.
        classNameAdapter.setOnItemClickListener(new ClassNameAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(int position, String roomName, String roomId) {
                currentSelectRoom = position;
                toolbarTitle.setText(roomName);
                popupWindow.dismiss();
                classCodeFragment.initData();
                deviceCodeFragment.refresh();
            }
        });
        // Taps that land on the content view itself, rather than on a row, close the window.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(contentView);
        // The view with id vv is shown only on Android 7.0 (N) and later, and hidden on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.findViewById(R.id.vv).setVisibility(View.VISIBLE);
        } else {
            contentView.findViewById(R.id.vv).setVisibility(View.GONE);}
        // Anchored below the toolbar. showPup is cleared so that a later refetch does not reopen
        // the list on its own.
        popupWindow.showAsDropDown(toolbar);
        showPup=false;
    }

    /**
     * hideProgress runs first, so the progress shown by initData closes even when the response
     * holds no rooms.
     */
    @Override
    public void onClassCodeCallback(ClassCodeBean classCodeBean) {

        hideProgress();
        this.classCodeBean=classCodeBean;
        // Only a response with at least one room sets the title to the first room, refreshes the
        // fragments and opens a pending list. Any other response is stored but leaves the screen
        // unchanged.
        if (classCodeBean.getData()!=null&&classCodeBean.getData().getRoom_info()!=null&&classCodeBean.getData().getRoom_info().size()>0){
            toolbarTitle.setText(classCodeBean.getData().getRoom_info().get(0).getName());
            classCodeFragment.initData();
            deviceCodeFragment.refresh();
            if (showPup){
                showPopupWindow();
            }
        }
    }

    @Override
    public void cancelToast() {

    }

    @Override
    public void onClassCodeError(String msg) {
        hideProgress();
        showToast(msg);
    }

    @Override
    public void onDeviceCodeCallback(DeviceCodeBean deviceCode) {

    }

    @Override
    public void onDeviceCodeError(String msg) {

    }

    @Override
    public void hideProgressFailure(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void showToast(int msg) {

    }

    @Override
    public void showErrorToast(String msg) {

    }

    @Override
    public void showRightToast(String msg) {

    }

    @Override
    public <T extends BaseEvent> void sendEvent(T event) {

    }

    /**
     * Returns the last response, or null before the first callback.
     */
    public ClassCodeBean getClassCodeBean(){
        return classCodeBean;
    }
    /**
     * Index of the selected room in the stored room list; 0 until a room is picked from the popup.
     */
    public int getCurrentSelectRoom(){
        return currentSelectRoom;
    }
}
