/*
 * Screen that shows one of two fragments in the fl_content container and switches between them
 * from a two-tab bar. initData builds the fragment list once. initView adds the tabs, clears any
 * fragments the fragment manager put back into fl_content, and adds the first fragment. initEvent
 * sends each tab selection to changeFragment, which picks the target and calls switchContent.
 * currentFragment always names the fragment on show. initView reads fragments.get(0), so initData
 * must have run before it.
 */
package com.lorlaro.healtht.modules.main.widget;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.main.fragment.PersonalHistoryFragment;
import com.lorlaro.healtht.modules.main.fragment.TrackRecordFragment;

import java.util.ArrayList;

public class TrackRecordActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTablayout;
    /**
     * Fragments in tab order: index 0 is the first tab and index 1 the second. Tab positions are
     * used directly as indexes into this list.
     */
    private ArrayList<BaseFragment> fragments;
    private BaseFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        // The null check keeps an existing list, and the fragments in it, from being replaced if
        // initData runs again on this instance.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(TrackRecordFragment.newInstance());
            fragments.add(PersonalHistoryFragment.newInstance());
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Tabs must be added in the same order as the fragments list, since a tab's position picks
        // the fragment.
        mTablayout.addTab(mTablayout.newTab().setText("学期统计"));
        mTablayout.addTab(mTablayout.newTab().setText("个人历史"));

        // The first fragment is marked current before it is added, so switchContent has the right
        // fragment to hide on the first tab change.
        currentFragment = fragments.get(0);
        // Fragments restored by the fragment manager after recreation are dropped; fresh ones are shown instead.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                fragmentManager.beginTransaction().remove(restored).commit();
            }
        }
        fragmentManager.beginTransaction().add(R.id.fl_content,currentFragment).commit();

    }

    @Override
    protected void initEvent() {
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    /**
     * Maps a tab position to a fragment. Any position other than 0 or 1 matches no case and
     * changes nothing. Example: selecting the second tab gives position 1, so switchContent runs
     * with fragments.get(1) as the target.
     */
    public void changeFragment(int positon) {
        switch (positon){
            case 0:
                switchContent(currentFragment,fragments.get(0));
                break;
            case 1:
                switchContent(currentFragment,fragments.get(1));
                break;
        }

    }

    /**
     * Nothing happens when to is already current. Otherwise a target never added is added to
     * fl_content, and one added earlier is only shown again, so each fragment keeps its views and
     * state across switches. The hidden fragment stays attached. commitAllowingStateLoss lets a
     * switch go through even after the activity has saved its state, but that change may be lost
     * if the activity is recreated.
     */
    public void switchContent(BaseFragment from,BaseFragment to ){

        if(currentFragment != to){
            currentFragment = to;
            if (!to.isAdded()) {    // 先判断是否被add过
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_track_record);

    }

    @Override
    public void initPresenter() {

    }
}
