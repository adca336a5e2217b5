/*
 * Shows one appreciation task in three tabs and lets the user share it; each tab is backed by a
 * fragment built from the task passed in the launching intent. initData reads the task and builds
 * the fragment list, and initView adds the tabs and places the first fragment into fl_content.
 * Because initView reads fragments.get(0), initData must have run before it. initEvent routes tab
 * selections through changeFragment to switchContent, which hides the shown fragment and adds or
 * shows the chosen one, with currentFragment recording which fragment is on screen.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.fragment.AppreciationDetailFragment;
import com.lorlaro.healtht.modules.eBook.fragment.AppreciationMissFragment;
import com.lorlaro.healtht.modules.eBook.fragment.AppreciationPandectFragment;
import com.lorlaro.healtht.utils.ShareUtil;

import java.util.ArrayList;

public class AppreciationDetailActivity extends BaseActivity {


	@Bind(R.id.tab_layout)
	TabLayout mTablayout;
	@Bind(R.id.al_main)
	AppBarLayout al_main;

	@Bind(R.id.image_share)
	ImageView image_share;

	/**
	 * The index in this list equals the tab position: 0 AppreciationPandectFragment, 1
	 * AppreciationDetailFragment, 2 AppreciationMissFragment. changeFragment depends on that
	 * order.
	 */
	private ArrayList<BaseFragment> fragments;
	private BaseFragment currentFragment;

	private int record_id,item_id,school_id;
	private String room_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mToolbar.setFitsSystemWindows(false);
	}


	@Override
	protected void initData() {
		super.initData();


		// Needs a Bundle extra named "bundle" holding an AppreciationTaskBean under "data", as
		// AppreciationFilterResultActivity sends it; if either is missing, the reads below throw a
		// NullPointerException.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		AppreciationTaskBean mTask = (AppreciationTaskBean) bundle.getSerializable("data");
		record_id=mTask.id;
		item_id=mTask.item_id;
		school_id=mTask.school_id;
		room_id=mTask.room_id;
		// Builds the fragments only once, so a repeated initData keeps the existing instances.
		if (fragments==null) {
			fragments = new ArrayList<>();
			fragments.add(AppreciationPandectFragment.newInstance(mTask));
			fragments.add(AppreciationDetailFragment.newInstance(mTask));
			fragments.add(AppreciationMissFragment.newInstance(mTask));
		}
	}

	@Override
	protected void initView() {
		super.initView();

		// Tabs are added in the same order as the fragments list, because the selected tab's
		// position is used as an index into that list.
		mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.appreciation_pandect)));
		mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.appreciation_detail)));
		mTablayout.addTab(mTablayout.newTab().setText(getString(R.string.appreciation_miss)));

		currentFragment=fragments.get(0);
		// Fragments restored by the fragment manager after recreation are dropped; fresh ones are shown instead.
		for (Fragment restored : fragmentManager.getFragments()) {
			if (restored.getId() == R.id.fl_content) {
				fragmentManager.beginTransaction().remove(restored).commit();
			}
		}
		fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).
				commit();
	}

	@Override
	protected void initEvent() {

		image_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareAppreciation();
			}
		});

		mTablayout.addOnTabSelectedListener(
				new TabLayout.OnTabSelectedListener() {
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

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_appreciation_detail);
	}

	@Override
	public void initPresenter() {

	}

	public void changeFragment(int position){
		// Positions other than 0, 1 and 2 fall through and change nothing. The share icon is
		// hidden for tab 0 and shown for tabs 1 and 2.
		switch (position) {
			case 0:
				switchContent(currentFragment, fragments.get(0));
            	image_share.setVisibility(View.GONE);
				break;
			case 1:
				switchContent(currentFragment, fragments.get(1));
				image_share.setVisibility(View.VISIBLE);
				break;
			case 2:
				switchContent(currentFragment, fragments.get(2));
				image_share.setVisibility(View.VISIBLE);
				break;
		}
	}

	public void switchContent(BaseFragment from, BaseFragment to) {
		// Returns without any transaction when the target is already on screen.
		if (currentFragment != to) {
			currentFragment = to;
			if (!to.isAdded()) {    // 先判断是否被add过
				// commitAllowingStateLoss lets the switch proceed even after the activity's state
				// has been saved, at the cost of the change not being part of that saved state.
				fragmentManager.beginTransaction().remove(to).commitAllowingStateLoss();
				fragmentManager.beginTransaction().hide(from).add(R.id.fl_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				// An already added fragment is only hidden or shown, so its existing view is kept
				// rather than rebuilt.
				fragmentManager.beginTransaction().hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
			}
		}
	}

	public void shareAppreciation(){
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
		String title = "星光+赏析详情";
		String content = "你的老师发布了赏析任务~";
		// With record_id 12, room_id r5 and school_id 3, the URL ends in
		// type=9&record_id=12&room_id=r5&school_id=3; a null room_id is appended as the text null.
		String shareUrl="http://mobile.share-host.example/share?type=9";
		shareUrl+="&record_id="+record_id;
		shareUrl+="&room_id="+room_id;
		shareUrl+="&school_id="+school_id;

		ShareUtil.shareHomewrok(this,content,title,bmp,shareUrl);
	}

}
