/*
 * Lets a user pick a school stage and then a grade and class, shows that class's students in a
 * grid, and opens a student's archive scores when one is tapped. The stage picker fills gradeDatas
 * from the logged-in user's rooms map. The class picker uses gradeDatas and mRooms to resolve a
 * room id, which getStudentsList sends to the student-data presenter. getStudentDataCallback loads
 * the result into the adapter. An item tap sends an archives request to the second presenter.
 * getArchivesCallBack then starts the records activity with the chosen stage label and grade
 * index. Both pickers share one popup field, so only one can be open at a time.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.StudentAttenAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentInfoBean;
import com.lorlaro.healtht.modules.main.presenter.GetStudentArchivesScorePresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetStudentDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetArchivesScoreView;
import com.lorlaro.healtht.modules.main.view.IGetStudentDataView;
import com.lorlaro.healtht.modules.main.vo.GetStudentArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentResponse;
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;
import com.lorlaro.healtht.modules.main.widget.AcademicRecordsViewPagerActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description : 档案Fragment
 */
public class PersonalHistoryFragment extends BaseFragment implements IGetStudentDataView, GetArchivesScoreView{


	@Bind(R.id.parent)
	View parent;

	@Bind(R.id.rl_track_record_choose_stage)
	RelativeLayout rl_track_record_choose_stage;
	@Bind(R.id.tv_track_record_choose_stage)
	TextView tv_track_record_choose_stage;

	@Bind(R.id.rl_track_record_choose_grade)
	RelativeLayout rl_track_record_choose_grade;
	@Bind(R.id.tv_track_record_choose_grade)
	TextView tv_track_record_choose_grade;

	@Bind(R.id.gridview)
	MyGridView gridview;

	/**
	 * The label of the current stage, not of a grade. initView sets it to the default stage and
	 * the stage picker updates it. It is passed on under "curGrades".
	 */
	String curGrades;
	/**
	 * The numeric grade key of the last class chosen, for example 8 when the rooms map key was
	 * "8". It is passed on under "curGrade".
	 */
	int curGrade;
	/**
	 * The index into this array is the stage number that getGradeInfo maps to a grade range: 0 up
	 * to 6, 1 for 7 to 9, 2 for 10 to 12, 3 for 13 to 15.
	 */
	private String[] stageDatas = {"小学", "初中", "高中", "中职"};
	private List<String> gradeList;
	/**
	 * The grade labels for the current stage, in the order they were found. It is null when the
	 * stage has no grades, which makes showClassPop show a toast instead of a picker.
	 */
	private String[] gradeDatas;
	/**
	 * Rooms grouped by grade key. It is read once from the stored login info in initData.
	 */
	private Map<String, ArrayList<RoomBean>> mRooms;
	private StudentAttenAdapter mAdapter;

	private GetStudentRequest mStudentRequest;
	private GetStudentDataPresenterImpl mStudentDataPresenter;
	private int selectedStage = 0;                                        //选中阶段
	private boolean isRef = false;
	SelectPopupWindow recordConditionSelect;

	/**
	 * Wheel positions that reopen the class picker where the user left it. Both are reset to 0
	 * when the stage changes.
	 */
	private int selectedClass = 0;
	private int selectedGrade = 0;
	private String recordClassId;

	GetStudentArchivesScorePresenterImpl presenter;


	public static PersonalHistoryFragment newInstance() {
		return new PersonalHistoryFragment();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_personal_history;
	}


	@Override
	public void initEvent() {
		rl_track_record_choose_stage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showStagePop();
			}
		});
		rl_track_record_choose_grade.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				showClassPop();
			}
		});
		//item点击
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//---单个学生点击---
				StudentInfoBean data = (StudentInfoBean) mAdapter.getItem(position);
				// The archives reply arrives in getArchivesCallBack or getArchivesCallBackError.
				showProgress(getResources().getString(R.string.wait_moment));
				GetStudentArchivesRequest request = new GetStudentArchivesRequest();
				// The bean holds its ids as strings, while the archives request needs ints.
				request.school_id = StringUtils.parseInt(data.school_id);
				request.room_id = StringUtils.parseInt(data.room_id);
				request.student_id = StringUtils.parseInt(data.id);
				presenter.getStudentArchivesScore(request);
			}
		});
	}

	@Override
	public void initData() {
		// One request object is reused for every student query. Only room_id and attendance_date
		// are set on each call.
		mStudentRequest = new GetStudentRequest();
		mStudentDataPresenter = new GetStudentDataPresenterImpl(this);
		presenter = new GetStudentArchivesScorePresenterImpl(this);
		LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
		mRooms = loginInfo.getRooms();
	}

	/**
	 * (根据所选阶段 )获取对应的年级和班级
	 */
	private void getGradeInfo(int stage) {
		// When mRooms is null or empty, nothing is changed: gradeDatas keeps its earlier value and
		// the grade label is not reset.
		if (mRooms != null && mRooms.size() > 0) {
			gradeList = new ArrayList<>();
			for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
				//获取年级字符串标示
				String key = entry.getKey();
				// Each map key is a grade number in text form. It is turned into an int so that it
				// can be tested against the stage's range.
				int gradeInt = StringUtils.toInt(key);
				// Example: keys "3", "8" and "11" give one label for stage 0, one for stage 1 and
				// one for stage 2. The labels come from CommonUtils.getGradeByIndex.
				if (stage == 0) { //根据阶段判断
					if (gradeInt <= 6) {
						key = CommonUtils.getGradeByIndex(gradeInt);
						gradeList.add(key);
					}
				} else if (stage == 1) {
					if (6 < gradeInt && gradeInt <= 9) {
						key = CommonUtils.getGradeByIndex(gradeInt);
						gradeList.add(key);
					}
				} else if (stage == 2) {
					if (9 < gradeInt && gradeInt <= 12) {
						key = CommonUtils.getGradeByIndex(gradeInt);
						gradeList.add(key);
					}
				} else if (stage == 3) {
					if (12 < gradeInt && gradeInt <= 15) {
						key = CommonUtils.getGradeByIndex(gradeInt);
						gradeList.add(key);
					}
				}
			}
			// The list is copied into an array because the picker takes a String[].
			if (gradeList != null && gradeList.size() > 0) {
				gradeDatas = new String[gradeList.size()];
				for (int i = 0; i < gradeList.size(); i++) {
					gradeDatas[i] = gradeList.get(i);
				}
			} else {
				gradeDatas = null;
			}

			// A new stage makes the earlier class choice invalid, so the label goes back to the
			// prompt and any students shown are cleared.
			tv_track_record_choose_grade.setText("请选择班级");
			//切换阶段后,如果展示信息,清空
			if (mAdapter != null && mAdapter.getCount() > 0) {
				mAdapter.clearData();
			}
		}
	}

	@Override
	public void initView() {
		curGrades = stageDatas[selectedStage];
	}

	/**
	 * 选择阶段
	 */
	private void showStagePop() {
		// A new popup is only built when none is showing. This blocks a second popup if the user
		// taps again while one is still open.
		if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
			recordConditionSelect = new SelectPopupWindow(getActivity());
			recordConditionSelect.addWheelView("阶段", stageDatas, false, selectedStage);
			recordConditionSelect.setType("选择阶段");
			recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
				@Override
				public void dismiss() {
					recordConditionSelect.dismiss();

					// The wheel's value is read by the title given to addWheelView. It is the
					// index into stageDatas.
					int stageIndex = recordConditionSelect.getValues().get("阶段");
					selectedStage = stageIndex;
					tv_track_record_choose_stage.setText(stageDatas[selectedStage]);

					curGrades = stageDatas[selectedStage];

					// Resetting these makes the next class picker start at the first grade and
					// first class of the new stage.
					selectedGrade = 0;
					selectedClass = 0;

					// Rebuilds gradeDatas for the new stage before the class picker can be opened
					// again.
					getGradeInfo(selectedStage);
				}
			});
			recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
				@Override
				public void dismiss() {
					recordConditionSelect.dismiss();
				}
			});

			recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					//popupWindow隐藏时恢复屏幕正常透明度
					setBackgroundAlpha(1.0f);
				}
			});
		}
	}

	/**
	 * 选择班级
	 */
	private void showClassPop() {
		// No grades for the chosen stage, or no stage chosen yet, leads to the "no classes" toast
		// instead of a picker.
		if (gradeDatas != null && gradeDatas.length > 0) {
			if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
				recordConditionSelect = new SelectPopupWindow(getActivity());
				recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
				recordConditionSelect.setType("选择班级");
				recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
					@Override
					public void dismiss() {
						recordConditionSelect.dismiss();

						int gradeIndex = recordConditionSelect.getValues().get("年级");
						selectedGrade = gradeIndex;
						// The grade label is turned back into its map key, so that its rooms can
						// be found in mRooms and curGrade can be set.
						String currentGradeString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
						//年级索引
						curGrade = StringUtils.parseInt(currentGradeString);

						ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);

						int classIndex = recordConditionSelect.getValues().get("班级");
						selectedClass = classIndex;

						// The class index points into the room list of the chosen grade. The label
						// shown is the grade label followed by the room name.
						String gradeAndClass = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
						tv_track_record_choose_grade.setText(gradeAndClass);

						recordClassId = roomList.get(selectedClass).getRoom_id();

						// The room id chosen above becomes the query's room_id.
						getStudentsList();
					}
				});
				recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
					@Override
					public void dismiss() {
						recordConditionSelect.dismiss();
					}
				});

				// Whichever button closes the popup, the window is put back to full opacity when
				// it is dismissed.
				recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						//popupWindow隐藏时恢复屏幕正常透明度
						setBackgroundAlpha(1.0f);
					}
				});
			}

		} else {
			Toast.makeText(getContext(), "没有班级", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 设置屏幕透明度
	 * @param bgAlpha
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		// The change is made to the host activity's window, so it affects the whole screen and not
		// just this fragment.
		WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getBaseActivity().getWindow().setAttributes(lp);
	}

	/**
	 * 获取学生信息
	 */
	private void getStudentsList() {
		mStudentRequest.room_id = recordClassId;
		mStudentRequest.attendance_date = "0";
		// The progress indicator is shown after the request is sent, with the same wait message
		// used for archive lookups.
		mStudentDataPresenter.getStudentData(mStudentRequest);
		showProgress(getResources().getString(R.string.wait_moment));
	}


	@Override
	public void getStudentDataCallback(GetStudentResponse response) {
		// A code of 0 means success. Any other code clears the grid and shows the server's
		// message.
		if (response.code == 0) {
			List<StudentInfoBean> list = response.data;
			if (list != null && list.size() > 0) {
				// The adapter is made on the first non-empty result and reused after that, so the
				// grid's adapter is set only once.
				if (mAdapter == null) {
					mAdapter = new StudentAttenAdapter(getActivity(), list);
					gridview.setAdapter(mAdapter);
				} else {

					mAdapter.upDataAtten(list);
				}
			} else {
				// An empty success result also clears the grid, and the toast asks the user to
				// import students on the PC side first.
				if (mAdapter != null) {
					mAdapter.clearData();
				}
				Toast.makeText(getContext(), "请先在PC端导入学生", Toast.LENGTH_SHORT).show();
			}
		} else {
			if (mAdapter != null) {
				mAdapter.clearData();
			}
			Toast.makeText(getContext(), response.msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void getStudentDataError() {

	}

	@Override
	public void getArchivesCallBackError() {

	}

	@Override
	public void getArchivesCallBack(StudentArchivesScoreResponse response) {
		if (response.code == 0) {
			Bundle bundle = new Bundle();
			// curGrade and curGrades come from the most recent picks, not from the student that
			// was tapped.
			bundle.putSerializable("response", response.getData());
			//年级索引
			bundle.putInt("curGrade", curGrade);
			//当前年级字符串
			bundle.putString("curGrades", curGrades);
			toActivity(AcademicRecordsViewPagerActivity.class, bundle);
		} else {
			showErrorToast(response.msg);
		}
	}
}
