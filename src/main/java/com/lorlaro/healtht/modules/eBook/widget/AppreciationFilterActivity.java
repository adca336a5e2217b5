/*
 * Collects filter choices for appreciation tasks and opens AppreciationFilterResultActivity with
 * them. initData builds ten school-year strings and the state and grade label lists behind two
 * grid adapters. initView then attaches those adapters, so initData must run first. Each grid
 * keeps exactly one label selected and copies its id into selectedState or selectedGrade, while
 * the year row opens a wheel popup whose OK handler updates indexSeme and selectedSeme.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.main.adapter.FilterLocaAdapter;
import com.lorlaro.healtht.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppreciationFilterActivity extends BaseActivity {

	@Bind(R.id.parent)
	View parent;
	@Bind(R.id.rl_appreication_filter_time)
	RelativeLayout rl_appreication_filter_time;
	@Bind(R.id.tv_appreication_filter_time)
	TextView tv_appreication_filter_time;
	@Bind(R.id.gv_state)
	MyGridView gv_state;
	@Bind(R.id.gv_grade)
	MyGridView gv_grade;
	@Bind(R.id.tv_appreciation_filter)
	TextView tv_appreciation_filter;
	/**
	 * A new instance is created each time showSemePop opens the popup; the handlers below read
	 * this field rather than a local.
	 */
	SelectPopupWindow attenConditionSelect;

	private String[] semeDatas;
	/**
	 * These hold the numeric id of the selected label in each grid; 0 is the id of the initially
	 * selected 全部 label.
	 */
	private int selectedState = 0;
	private int selectedGrade = 0;
	private String selectedSeme;
	/**
	 * This is the index into semeDatas that the wheel opens at and that the label shows. It starts
	 * at 0, the range that begins with the current year.
	 */
	private int indexSeme = 0;

	FilterLocaAdapter stateAdapter,gradeAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		super.initData();

		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);

		semeDatas=new String[10];
		for (int i = 0; i < 10; i++) {
			// For a current year Y, entry i is (Y-i)-(Y-i+1), so entry 0 is Y-(Y+1) and entry 9 is
			// (Y-9)-(Y-8).
			String yString=String.valueOf(currentYear-i)+"-"+String.valueOf(currentYear-i+1);
			semeDatas[i]=yString;
		}

		// The label adds the 学年 suffix, while selectedSeme keeps the bare range that is sent as
		// date.
		tv_appreication_filter_time.setText(semeDatas[indexSeme]+"学年");
		selectedSeme=semeDatas[indexSeme];

		List<LabelBean> stateLabels = new ArrayList<>();
		// The second argument is the id later read by getId and parsed with Integer.parseInt, so
		// it must be a numeric string; the third marks the initial selection.
		stateLabels.add(new LabelBean("全部", "0",true));
		stateLabels.add(new LabelBean("进行中", "1",false));
		stateLabels.add(new LabelBean("已完成", "2",false));
		stateLabels.add(new LabelBean("已结束", "3",false));

		stateAdapter=new FilterLocaAdapter(this, stateLabels);

		List<LabelBean> gradeLabels = new ArrayList<>();
		gradeLabels.add(new LabelBean("全部", "0",true));
		gradeLabels.add(new LabelBean("一年级", "1",false));
		gradeLabels.add(new LabelBean("二年级", "2",false));
		gradeLabels.add(new LabelBean("三年级", "3",false));
		gradeLabels.add(new LabelBean("四年级", "4",false));
		gradeLabels.add(new LabelBean("五年级", "5",false));
		gradeLabels.add(new LabelBean("六年级", "6",false));
		gradeLabels.add(new LabelBean("七年级", "7",false));
		gradeLabels.add(new LabelBean("八年级", "8",false));
		gradeLabels.add(new LabelBean("九年级", "9",false));

		gradeAdapter=new FilterLocaAdapter(this, gradeLabels);

	}

	@Override
	protected void initView() {
		super.initView();

		// The adapters were created in initData; the grids show them as built there.
		gv_state.setAdapter(stateAdapter);
		gv_grade.setAdapter(gradeAdapter);
	}

	@Override
	protected void initEvent() {

		rl_appreication_filter_time.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				showSemePop();
			}
		});

		gv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				LabelBean labelBean = (LabelBean) stateAdapter.getItem(i);
				// A click on the already selected label does nothing. Otherwise every label except
				// index i is cleared; clicking 已完成 at index 2 selects it and sets selectedState to
				// 2 from its id.
				if (!labelBean.isSelected) {
					List<LabelBean> mLabelBeanList = stateAdapter.getList();
					if (mLabelBeanList!=null && mLabelBeanList.size()>0) {
						for (int j = 0; j < mLabelBeanList.size(); j++) {
							if (i==j) {
								mLabelBeanList.get(j).setSelected(true);
								selectedState=Integer.parseInt(mLabelBeanList.get(j).getId());
							}
							else{
								mLabelBeanList.get(j).setSelected(false);
							}
						}
					}
					stateAdapter.notifyDataSetChanged();
				}
			}
		});

		gv_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				LabelBean labelBean =(LabelBean) gradeAdapter.getItem(i);

				// Follows the same single-selection rule as the state grid but writes
				// selectedGrade; for example, index 3 selects 三年级 and sets selectedGrade to 3.
				if (!labelBean.isSelected) {
					List<LabelBean> mLabelBeanList = gradeAdapter.getList();
					if (mLabelBeanList!=null&& mLabelBeanList.size()>0) {
						for (int j = 0; j < mLabelBeanList.size(); j++) {
							if (i==j) {
								mLabelBeanList.get(j).setSelected(true);
								selectedGrade=Integer.parseInt(mLabelBeanList.get(j).getId());
							}
							else{
								mLabelBeanList.get(j).setSelected(false);
							}
						}
					}
					gradeAdapter.notifyDataSetChanged();
				}

			}
		});

		tv_appreciation_filter.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				Bundle bundle=new Bundle();
				// These keys are the ones AppreciationFilterResultActivity reads into its request.
				bundle.putString("date",selectedSeme);
				bundle.putInt("state",selectedState);
				bundle.putInt("grade",selectedGrade);
				toActivity(AppreciationFilterResultActivity.class,bundle);

			}
		});

	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_appreciation_filter);
	}

	@Override
	public void initPresenter() {

	}


	private void showSemePop() {
		// A new popup is built only when none is showing, so a second tap while it is open does
		// not stack another.
		if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
			attenConditionSelect = new SelectPopupWindow(this);
			// The wheel is registered under 学年, the same key the OK handler passes to getValues,
			// and it opens at indexSeme.
			attenConditionSelect.addWheelView("学年", semeDatas, false, indexSeme==-2?0:indexSeme);
			attenConditionSelect.setType("选择时间");
			attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();
					// The value stored for 学年 is cast to int and used directly as an index into
					// semeDatas.
					int semeIndex = (int) attenConditionSelect.getValues()
							.get("学年");
					indexSeme = semeIndex;
					tv_appreication_filter_time.setText(semeDatas[semeIndex]+"学年");
					selectedSeme=semeDatas[semeIndex];
				}
			});

			attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

				@Override
				public void dismiss() {
					attenConditionSelect.dismiss();
				}
			});
			// Restores full window opacity whenever the popup closes, whether through OK, cancel
			// or any other dismissal.
			attenConditionSelect
					.setOnDismissListener(new PopupWindow.OnDismissListener() {

						@Override
						public void onDismiss() {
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
}
