/*
 * Shows one exam, identified by an int id from the starting intent, as three fragments under a tab
 * bar, plus a text view that opens MissExamStudentActivity for the same id. initData builds the
 * three fragments, initView adds matching tabs and attaches the first fragment to fl_content, and
 * initEvent routes tab selection to changeFragment. Switching hides and shows fragments that were
 * already added instead of recreating them, with currentFragment always naming the visible one.
 * initView reads the list that initData builds, so initData must run first.
 */
package com.lorlaro.healtht.modules.main.widget;

import androidx.fragment.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.main.fragment.ExamContractFragment;
import com.lorlaro.healtht.modules.main.fragment.ExamPandectFragment;
import com.lorlaro.healtht.modules.main.fragment.ExamScoreFragment;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;

public class CheckExamActivity extends BaseActivity {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.tv_check_exam_miss)
    TextView tv_check_exam_miss;
    @Bind(R.id.tab_layout)
    TabLayout mTablayout;

    /**
     * Indexed by tab position: entries 0 to 2 must stay in the same order as the tabs added in
     * initView.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * The fragment now shown in fl_content; switchContent hides it and compares against it to skip
     * a switch to itself.
     */
    private BaseFragment currentFragment;
    /**
     * Exam id from the intent; Bundle.getInt returns 0 when the key is absent.
     */
    private int mExamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // The container gets room for a 45 dp bar plus the status bar, while the toolbar stays
            // 45 dp; e.g. if 45 dp converts to 135 px and the status bar is 72 px, the container
            // becomes 207 px.
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45)
                    + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_exam);
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must supply a Bundle under the extra key "bundle" holding the int "id"; that
        // id goes to all three fragments and later to MissExamStudentActivity.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mExamId = bundle.getInt("id");
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(ExamPandectFragment.newInstance(mExamId));
            fragments.add(ExamContractFragment.newInstance(mExamId));
            fragments.add(ExamScoreFragment.newInstance(mExamId));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.exam_pandect)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.exam_contract)));
        mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.exam_score)));
        // The first fragment matches the first tab added above; the other two are only added on
        // their first selection in switchContent.
        currentFragment = fragments.get(0);
        // Fragments restored by the fragment manager after recreation are dropped; fresh ones are shown instead.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                fragmentManager.beginTransaction().remove(restored).commit();
            }
        }
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
    }

    @Override
    protected void initEvent() {
        tv_check_exam_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", mExamId);
                // The exam id is forwarded so the next screen works on the same exam.
                toActivity(MissExamStudentActivity.class, bundle);
            }
        });
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the index into fragments.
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
        // Positions outside 0 to 2 do nothing; every case hides the current fragment.
        switch (position) {
            case 0:
                switchContent(currentFragment, fragments.get(0));
                break;
            case 1:
                switchContent(currentFragment, fragments.get(1));
                break;
            case 2:
                switchContent(currentFragment, fragments.get(2));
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
        // Reference comparison: selecting the fragment already shown does nothing, so it is never
        // hidden with nothing shown in its place.
        if (currentFragment != to) {
            // Updated before committing because commits run later, and the next switch must
            // compare against and hide the new fragment.
            currentFragment = to;
            if (!to.isAdded()) { // 先判断是否被add过
                fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
                fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                // Hidden fragments stay added, so their views and state survive tab switches.
                fragmentManager.beginTransaction().hide(from).show(to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }
}
