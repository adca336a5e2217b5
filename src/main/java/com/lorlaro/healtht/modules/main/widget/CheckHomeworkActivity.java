/*
 * Shows one homework record as three fragments under a tab bar, with a share icon that sends a
 * link to the record. initData reads the record, homework and room ids from the intent and builds
 * the fragments, and initView adds matching tabs and attaches the first fragment to fl_content.
 * initEvent then wires the share icon and tab selection. Tab switches hide and show fragments that
 * were already added, with currentFragment tracking the visible one. initView reads the list built
 * in initData, so that call order is required.
 */
package com.lorlaro.healtht.modules.main.widget;

import androidx.fragment.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.main.fragment.HomeworkMissStudentFragment;
import com.lorlaro.healtht.modules.main.fragment.HomeworkPandectFragment;
import com.lorlaro.healtht.modules.main.fragment.HomeworkScoreFragment;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ShareUtil;

import java.util.ArrayList;

/**
 * 查看作业详情
 */
public class CheckHomeworkActivity extends BaseActivity {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.image_share)
    ImageView image_share;
    @Bind(R.id.tab_layout)
    TabLayout mTablayout;

    /**
     * Indexed by tab position; the order must match the three tabs added in initView.
     */
    private ArrayList<BaseFragment> fragments;
    private BaseFragment currentFragment;
    /**
     * Keys all three fragments and is also sent in the share link.
     */
    private int mRecordId;
    private int mHwId;
    /**
     * Used only in the share link.
     */
    private int mRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Container height is 45 dp plus the status bar height; the toolbar inside it stays 45
            // dp.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45)
                    + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_homework);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads "id", "hwid" and "room_id" from the Bundle under "bundle"; a missing int comes
        // back as 0 and passes into the fragments and share link unchanged.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRecordId = bundle.getInt("id");
        mHwId = bundle.getInt("hwid");
        mRoomId = bundle.getInt("room_id");
        bundle.getInt("state");
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(HomeworkPandectFragment.newInstance(mRecordId));
            fragments.add(HomeworkScoreFragment.newInstance(mRecordId));
            // Unlike the other two, this fragment also receives the homework id.
            fragments.add(HomeworkMissStudentFragment.newInstance(mRecordId,mHwId));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.homework_pandect)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.homework_score)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.check_homework_un_done)));
        // Only this first fragment is attached now; the others are added on their first selection
        // in switchContent.
        currentFragment = fragments.get(0);

        // Fragments restored by the fragment manager after recreation are dropped; fresh ones are shown instead.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                fragmentManager.beginTransaction().remove(restored).commit();
            }
        }
        // Added after the removal loop, so fl_content holds only this fragment at start.
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
    }

    @Override
    protected void initEvent() {
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHomework();
            }
        });
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes fragments directly.
                changeFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 处理碎片改变
     * @param position
     */
    public void changeFragment(int position) {
        // Every tab shows the share icon, as the first tab does when the screen opens. Positions
        // outside 0 to 2 are ignored.
        switch (position) {
            case 0:
                switchContent(currentFragment, fragments.get(0));
                image_share.setVisibility(View.VISIBLE);
                break;
            case 1:
                switchContent(currentFragment, fragments.get(1));
                image_share.setVisibility(View.VISIBLE);
                break;
            case 2:
                switchContent(currentFragment, fragments.get(2));
                image_share.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 切换碎片
     * @param from
     * @param to
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        // Reference comparison: reselecting the shown fragment changes nothing.
        if (currentFragment != to) {
            // Set before the asynchronous commits so the next switch hides the new fragment.
            currentFragment = to;
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                // Fragments that stay added keep their views and state while hidden.
                fragmentManager.beginTransaction().hide(from).show(to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    public void shareHomework(){
        // The launcher icon is decoded on every share as the thumbnail.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String title = "瑞儿美练习详情";
        String content = "你的老师已经布置好练习了哦~";
        String baseUrl = "http://mobile.example/share?type=8&source=2";
        // E.g. record 15 in room 3 appends "&homeworks_record_id=15&room_id=3"; the leading &
        // works because the base already has a query string.
        String media_url = baseUrl + "&homeworks_record_id=" + mRecordId + "&room_id=" + mRoomId;
        // Arguments go in content, title, thumbnail, link order.
        ShareUtil.shareHomewrok(this, content, title, bitmap, media_url);
    }
}
