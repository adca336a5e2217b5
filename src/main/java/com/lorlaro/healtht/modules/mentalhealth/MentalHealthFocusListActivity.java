/*
 * Shows a paged, server-filtered list of focus students with keyword search, a class filter, a
 * tutor filter, batch assignment to a tutor (admins only) and per-row actions. The filters live in
 * keywords, roomId and managerUid. Every filter change or successful write goes through
 * reloadList, which clears sourceList and requests page 1. loadFocusList appends later pages and
 * uses listRequestSeq to drop late page-1 responses. The tutor list is fetched once into
 * teacherList and reused by both the tutor filter and the assign dialog through a callback. Row
 * actions go, by numeric action type, to the report screen, the archive tabs, the add-record
 * screen or a reason dialog.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.http.HentalMentalHealthHttp;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.activity.MyBaseActivity;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;
import com.lorlaro.healtht.modules.mentalhealth.adapter.MentalHealthFocusListAdapter;
import com.lorlaro.healtht.modules.mentalhealth.adapter.MentalHealthFocusTeacherAdapter;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyFocusListBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyFocusStudentBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsySchoolTeacherBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsySchoolTeacherListBean;
import com.lorlaro.healtht.modules.physicaltest.activity.HeartFileDetailActivity;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GridSpacingItemDecoration;
import com.lorlaro.healtht.utils.SoftInputUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 心理中心重点关注人群列表。
 * 支持班级筛选、负责导师筛选、批量分配以及取消/编辑重点关注。
 */
public class MentalHealthFocusListActivity extends MyBaseActivity implements OnRefreshLoadMoreListener {

	@BindView(R.id.toolbar)
	MyToolBar toolbar;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.edt_search)
	EditText edtSearch;
	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.ll_filter_grade)
	LinearLayout llFilterGrade;
	@BindView(R.id.tv_filter_grade)
	TextView tvFilterGrade;
	@BindView(R.id.iv_filter_grade)
	ImageView ivFilterGrade;
	@BindView(R.id.ll_filter_teacher)
	LinearLayout llFilterTeacher;
	@BindView(R.id.tv_filter_teacher)
	TextView tvFilterTeacher;
	@BindView(R.id.iv_filter_teacher)
	ImageView ivFilterTeacher;
	@BindView(R.id.ll_assign)
	LinearLayout llAssign;
	@BindView(R.id.tv_total)
	TextView tvTotal;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.ll_progress)
	LinearLayout llProgress;
	@BindView(R.id.ll_no_data)
	LinearLayout llNoData;
	@BindView(R.id.tv_focus_num)
	TextView tvFocusNum;
	@BindView(R.id.tv_interview_num)
	TextView tvInterviewNum;
	@BindView(R.id.tv_fudao_num)
	TextView tvFudaoNum;

	/**
	 * Request code for MentalHealthAddRecordActivity; onActivityResult reloads page 1 only when
	 * that screen returns RESULT_OK.
	 */
	private static final int REQUEST_ADD_RECORD = 2001;
	private MentalHealthFocusListAdapter adapter;
	/**
	 * Rows gathered across all loaded pages. A page-1 response and reloadList both clear it, later
	 * pages append to it, and the whole list is handed to the adapter after each accepted
	 * response.
	 */
	private final List<PsyFocusStudentBean> sourceList = new ArrayList<>();
	/**
	 * Cache of tutors. Once it is non-empty, loadTeacherList makes no further request and runs its
	 * callback straight away.
	 */
	private final List<PsySchoolTeacherBean> teacherList = new ArrayList<>();
	/**
	 * Last page whose response was accepted; onLoadMore asks for page + 1.
	 */
	private int page = 1;
	/**
	 * Bumped on every page-1 request. Responses carrying an older value are dropped.
	 */
	private int listRequestSeq = 0;
	/**
	 * Set on every list request: true for pages above 1, false for page 1. A load-more response
	 * clears it again; while it is true onLoadMore sends nothing.
	 */
	private boolean loadingMore = false;
	/**
	 * Last submitted search text, sent with every list request. Empty means no keyword filter.
	 */
	private String keywords = "";
	/**
	 * Class filter sent with every list request; empty means all classes.
	 */
	private String roomId = "";
	/**
	 * Tutor filter sent with every list request; empty means all tutors.
	 */
	private String managerUid = "";
	/**
	 * Index into the tutor picker's entries, where 0 is "全部". It stays -1 until the first pick.
	 */
	private int selectTeacherIndex = -1;
	private boolean isXinliAdmin;
	/**
	 * Non-empty advice strings from the latest page-1 response, passed to the add-record screen.
	 */
	private final ArrayList<String> viewAdviceList = new ArrayList<>();
	//班级筛选
	private String[] gradeDatas;
	/**
	 * Room lists keyed by CommonUtils.getGradeIndexByString of the grade name. LinkedHashMap keeps
	 * the "全部" entry first, followed by grades in server order.
	 */
	private Map<String, ArrayList<RoomBean>> mRooms;
	/**
	 * Index into gradeDatas, kept across reloads while it stays in range.
	 */
	private int selectedGrade = 0;
	/**
	 * Index into the room list of the selected grade.
	 */
	private int selectedClass = 0;
	/**
	 * One popup field shared by the class and tutor pickers. Each picker returns early while it is
	 * showing, so a second popup is not opened over it.
	 */
	private SelectPopupWindow recordConditionSelect;

	@Override
	protected int getViewId(Bundle savedInstanceState) {
		isNeedStatusBar = false;
		return R.layout.activity_mental_health_focus_list;
	}

	@Override
	protected void initView() {
		toolbarTitle.setText("重点关注人群");
		LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
		// A missing login record counts as non-admin. The flag drives the row checkboxes, the
		// admin row options and the assign entry.
		isXinliAdmin = loginInfo != null && loginInfo.getIs_xinli_admin() == 1;

		adapter = new MentalHealthFocusListAdapter(mContext);
		adapter.setShowCheck(isXinliAdmin);
		adapter.setXinliAdmin(isXinliAdmin);
		//管理员才显示分配,非管理员隐藏分配入口
		llAssign.setVisibility(isXinliAdmin ? View.VISIBLE : View.GONE);
		adapter.setOnFocusActionListener(new MentalHealthFocusListAdapter.OnFocusActionListener() {
			@Override
			public void onSelectChanged() {
			}

			@Override
			public void onFocusAction(PsyFocusStudentBean bean, int actionType) {
				if (actionType == 3) {
					loadStudentReport(bean);
				} else if (actionType == 4) {
					openStudentArchive(bean, 0);
				} else if (actionType == 7) {
					openStudentArchive(bean, 2);
				} else if (actionType == 8) {
					openStudentArchive(bean, 3);
				} else if (actionType == 5) {
					MentalHealthAddRecordActivity.start(MentalHealthFocusListActivity.this, bean,
							2, viewAdviceList, REQUEST_ADD_RECORD);
				} else if (actionType == 6) {
					MentalHealthAddRecordActivity.start(MentalHealthFocusListActivity.this, bean,
							1, viewAdviceList, REQUEST_ADD_RECORD);
				} else {
					showFocusConfirmDialog(bean, actionType);
				}
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setAdapter(adapter);
		refreshLayout.setOnRefreshLoadMoreListener(this);
	}

	@Override
	protected void initData() {
		// The first page loads with the full-screen spinner. Tutors are prefetched silently, with
		// no progress and no failure toast, so the filter and assign dialog usually open from the
		// cache.
		loadFocusList(1, true);
		loadTeacherList(false, null);
	}

	@Override
	protected void initListener() {
		toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
			@Override
			public void onBackNavigationIconClick() {
				SoftInputUtil.closeSoftKeyboard(MentalHealthFocusListActivity.this, edtSearch);
				finish();
			}
		});
		//搜索点击/键盘搜索执行请求
		tvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyword is captured only on an explicit search, not while typing. Later
				// filter changes reuse the last submitted text.
				keywords = edtSearch.getText().toString().trim();
				reloadList();
			}
		});
		edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action triggers a search; returning true consumes it, and
				// other actions fall through to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keywords = edtSearch.getText().toString().trim();
					reloadList();
					return true;
				}
				return false;
			}
		});
		//班级筛选
		llFilterGrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showGradeRoomFilter();
			}
		});
		//负责导师筛选
		llFilterTeacher.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A spinner shows only when the cache is empty. With a cached list the picker
				// opens synchronously.
				loadTeacherList(true, new Runnable() {
					@Override
					public void run() {
						showTeacherFilter();
					}
				});
			}
		});
		//批量分配
		llAssign.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checked here as well as by hiding the button, so a non-admin click does nothing.
				if (!isXinliAdmin) {
					return;
				}
				// Assigning needs at least one checked row in the adapter.
				if (adapter.getSelectedIds().isEmpty()) {
					Toaster.show("请选择学生");
					return;
				}
				loadTeacherListAndShowAssign();
			}
		});
	}

	/**
	 * If the fetch succeeds but returns no tutors, a toast is shown instead of an empty dialog.
	 */
	private void loadTeacherListAndShowAssign() {
		loadTeacherList(true, new Runnable() {
			@Override
			public void run() {
				if (teacherList.isEmpty()) {
					Toaster.show("暂无可选导师");
					return;
				}
				showAssignDialog(teacherList);
			}
		});
	}

	/**
	 * With a non-empty cache, runs callback at once and sends nothing. Otherwise it requests
	 * tutors; on success it replaces the cache and runs callback even when the list came back
	 * empty. On failure callback never runs, and the message is toasted only when showLoading is
	 * true. An empty result leaves the cache empty, so the next call fetches again.
	 */
	private void loadTeacherList(boolean showLoading, final Runnable callback) {
		if (!teacherList.isEmpty()) {
			if (callback != null) {
				callback.run();
			}
			return;
		}
		if (showLoading) {
			showProgress();
		}
		HentalMentalHealthHttp.get().schoolTeacherList(new HttpCallBack<PsySchoolTeacherListBean>() {
			@Override
			public void onSuccess(PsySchoolTeacherListBean data) {
				if (showLoading) {
					hideProgress();
				}
				teacherList.clear();
				List<PsySchoolTeacherBean> list = data == null ? null : data.getList();
				if (list != null) {
					teacherList.addAll(list);
				}
				if (callback != null) {
					callback.run();
				}
			}

			@Override
			public void onFailure(String msg) {
				if (showLoading) {
					hideProgress();
					Toaster.show(msg);
				}
			}
		});
	}

	/**
	 * Builds a 3-column tutor grid. The selected-student count is read when the dialog opens.
	 * Confirm needs one tutor picked in teacherAdapter, then joins the checked student ids with
	 * commas; ids 12 and 15 give "12,15".
	 */
	private void showAssignDialog(final List<PsySchoolTeacherBean> teachers) {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog_mental_health_focus_assign, null);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window windowAssign = dialog.getWindow();
		if (windowAssign != null) {
			windowAssign.setGravity(Gravity.CENTER);
			windowAssign.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		TextView tvSelectedCount = (TextView) layout.findViewById(R.id.tv_selected_count);
		tvSelectedCount.setText("已选择" + adapter.getSelectedIds().size() + "名学生");
		final RecyclerView recyclerTeachers = (RecyclerView) layout.findViewById(R.id.recycler_teachers);
		recyclerTeachers.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerTeachers.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtil.dp2px(this, 8), false));
		final MentalHealthFocusTeacherAdapter teacherAdapter = new MentalHealthFocusTeacherAdapter(this);
		recyclerTeachers.setAdapter(teacherAdapter);
		teacherAdapter.setDataList(teachers);
		//内容高度超过240dp时限制列表高度
		recyclerTeachers.post(new Runnable() {
			@Override
			public void run() {
				int limitHeight = DisplayUtil.dp2px(MentalHealthFocusListActivity.this, 240);
				if (recyclerTeachers.getHeight() > limitHeight) {
					ViewGroup.LayoutParams params = recyclerTeachers.getLayoutParams();
					params.height = limitHeight;
					recyclerTeachers.setLayoutParams(params);
				}
			}
		});

		layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(teacherAdapter.getSelectedId())) {
					Toaster.show("请选择导师");
					return;
				}
				String ids = TextUtils.join(",", adapter.getSelectedIds());
				submitAssign(ids, teacherAdapter.getSelectedId(), dialog);
			}
		});
		dialog.show();
	}

	/**
	 * The dialog closes only on success, so a failed assignment can be retried as it stands.
	 * Success reloads page 1, which also clears the adapter's selection.
	 */
	private void submitAssign(String ids, String managerUid, final Dialog dialog) {
		showProgress();
		HentalMentalHealthHttp.get().assignFocusStudent(ids, managerUid, new HttpCallBack<String>() {
			@Override
			public void onSuccess(String msg) {
				hideProgress();
				dialog.dismiss();
				Toaster.show(TextUtils.isEmpty(msg) ? "分配成功" : msg);
				reloadList();
			}

			@Override
			public void onFailure(String msg) {
				hideProgress();
				Toaster.show(msg);
			}
		});
	}

	//showLoading为true时显示全局加载圈
	private void loadFocusList(final int targetPage, boolean showLoading) {
		if (showLoading) {
			llProgress.setVisibility(View.VISIBLE);
			llNoData.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
		}
		// A page-1 call takes a new sequence number; later pages reuse the current one. So a
		// load-more response is dropped if a page-1 request started after it. Example: seq is 4, a
		// search sends seq 5, a second search sends seq 6; the response to 5 then arrives, fails 5
		// == 6, and is ignored.
		final int requestSeq = targetPage == 1 ? ++listRequestSeq : listRequestSeq;
		loadingMore = targetPage > 1;
		HentalMentalHealthHttp.get().focusStudentList(keywords, roomId, managerUid, targetPage,
				new HttpCallBack<PsyFocusListBean>() {
					@Override
					public void onSuccess(PsyFocusListBean data) {
						if (requestSeq != listRequestSeq) {
							return;
						}
						if (targetPage > 1) {
							loadingMore = false;
						}
						// The page advances only when a response is accepted, so a failed
						// load-more retries the same page next time.
						page = targetPage;
						llProgress.setVisibility(View.GONE);
						// A null body counts as an empty result; the total and stats keep their
						// previous text.
						if (data == null) {
							sourceList.clear();
							adapter.setDataList(sourceList);
							showEmpty();
							return;
						}
						// The total comes as a string, and an empty value shows as "0人".
						tvTotal.setText(safeText(data.getTotal()) + "人");
						// Page 1 replaces rows, selection, stats, class data and advice; later
						// pages only append rows.
						if (targetPage == 1) {
							sourceList.clear();
							adapter.clearSelected();
							updateStats(data);
							// Returns early when no rooms are sent, so the previous class options
							// stay.
							arrangeRoomList(data.getRooms());
							viewAdviceList.clear();
							if (data.getView_advice() != null) {
								for (String advice : data.getView_advice()) {
									if (!TextUtils.isEmpty(advice)) {
										viewAdviceList.add(advice);
									}
								}
							}
						}
						if (data.getList() != null) {
							sourceList.addAll(data.getList());
						}
						adapter.setDataList(sourceList);
						if (sourceList.isEmpty()) {
							showEmpty();
						} else {
							llNoData.setVisibility(View.GONE);
							recyclerView.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailure(String msg) {
						if (requestSeq != listRequestSeq) {
							return;
						}
						if (targetPage > 1) {
							loadingMore = false;
						}
						llProgress.setVisibility(View.GONE);
						if (sourceList.isEmpty()) {
							showEmpty();
						} else {
							Toaster.show(msg);
						}
					}
				});
	}

	private void updateStats(PsyFocusListBean data) {
		// Each count is shown through String.valueOf.
		tvFocusNum.setText(String.valueOf(data.getFocus_num()));
		tvInterviewNum.setText(String.valueOf(data.getInterview_num()));
		tvFudaoNum.setText(String.valueOf(data.getFudao_num()));
	}

	private void showEmpty() {
		llNoData.setVisibility(View.VISIBLE);
		recyclerView.setVisibility(View.GONE);
	}

	/**
	 * Clearing before the request makes old rows go at once. The empty check in loadFocusList's
	 * failure path then shows the empty view instead of stale data.
	 */
	private void reloadList() {
		sourceList.clear();
		loadFocusList(1, true);
	}

	/**
	 * Builds gradeDatas with "全部" at 0 and each server grade at its position + 1; two grades give
	 * length 3. The "全部" key maps to one room flagged isAll. A grade with a null list gets an
	 * empty list.
	 */
	private void arrangeRoomList(List<GetStudentHealthRecordResponse.DataBean.RoomsBean> rooms) {
		if (rooms == null || rooms.isEmpty()) {
			return;
		}
		//填充 mRooms/gradeDatas,首项为"全部"
		if (mRooms == null) {
			mRooms = new LinkedHashMap<>();
		} else {
			mRooms.clear();
		}
		gradeDatas = new String[rooms.size() + 1];
		gradeDatas[0] = "全部";
		ArrayList<RoomBean> allRooms = new ArrayList<>();
		RoomBean allRoom = new RoomBean("全部", "");
		allRoom.setAll(true);
		allRooms.add(allRoom);
		mRooms.put(CommonUtils.getGradeIndexByString("全部"), allRooms);
		int index = 0;
		for (GetStudentHealthRecordResponse.DataBean.RoomsBean room : rooms) {
			ArrayList<RoomBean> list = room.list == null ? new ArrayList<RoomBean>() : room.list;
			mRooms.put(CommonUtils.getGradeIndexByString(room.grade), list);
			gradeDatas[++index] = room.grade;
		}
		//保留之前的选中项(若仍合法),否则重置
		if (selectedGrade < 0 || selectedGrade >= gradeDatas.length) {
			selectedGrade = 0;
			selectedClass = 0;
			return;
		}
		ArrayList<RoomBean> list = mRooms.get(CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]));
		if (list == null || selectedClass < 0 || selectedClass >= list.size()) {
			selectedClass = 0;
		}
	}

	private void showGradeRoomFilter() {
		if (gradeDatas == null || gradeDatas.length == 0 || mRooms == null || mRooms.isEmpty()) {
			Toaster.show("暂无可选班级");
			return;
		}
		if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
			return;
		}
		//若当前选中年级的班级列表为空,重置为"全部"
		ArrayList<RoomBean> currentList = mRooms.get(CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]));
		if (currentList == null || currentList.isEmpty()) {
			selectedGrade = 0;
			selectedClass = 0;
		}
		// The arrow is flipped while the popup is open; the dismiss listener turns it back.
		ivFilterGrade.setRotation(180f);
		recordConditionSelect = new SelectPopupWindow(this);
		recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
		recordConditionSelect.setType("选择班级");
		recordConditionSelect.showAtLocation(toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
			@Override
			public void dismiss() {
				recordConditionSelect.dismiss();
				// The popup reports the picked indexes under these keys. If either is missing,
				// nothing changes.
				Integer grade = recordConditionSelect.getValues().get("年级");
				Integer clazz = recordConditionSelect.getValues().get("班级");
				if (grade == null || clazz == null) {
					return;
				}
				selectedGrade = grade;
				selectedClass = clazz;
				if (selectedGrade < 0 || selectedGrade >= gradeDatas.length) {
					return;
				}
				ArrayList<RoomBean> rooms = mRooms.get(CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]));
				if (rooms == null || rooms.isEmpty() || selectedClass < 0 || selectedClass >= rooms.size()) {
					Toaster.show("暂无可选班级");
					return;
				}
				//"全部"或isAll视为不按班级过滤(roomId 传空)
				RoomBean room = rooms.get(selectedClass);
				// Picking the "全部" grade, or a room flagged isAll, clears the class filter and
				// label.
				boolean isAll = "全部".equals(gradeDatas[selectedGrade]) || room.isAll;
				if (isAll) {
					roomId = "";
					resetGradeRoomFilter();
				} else {
					// Uses room_id, falling back to id. If both are empty, roomId stays "" (no
					// class filter) while the label still shows the picked class.
					roomId = TextUtils.isEmpty(room.room_id) ? room.id : room.room_id;
					if (TextUtils.isEmpty(roomId)) {
						roomId = "";
					}
					tvFilterGrade.setText(gradeDatas[selectedGrade] + room.getName());
					tvFilterGrade.setTextColor(getResources().getColor(R.color.text_blue_color));
				}
				reloadList();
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
				ivFilterGrade.setRotation(0f);
				// Puts the activity window's alpha back to fully opaque when the popup closes.
				setBackgroundAlpha(1f);
			}
		});
	}

	/**
	 * Returns the class filter to its initial state: first indexes, no roomId and the default
	 * label and color.
	 */
	private void resetGradeRoomFilter() {
		selectedGrade = 0;
		selectedClass = 0;
		roomId = "";
		tvFilterGrade.setText("选择班级");
		tvFilterGrade.setTextColor(Color.parseColor("#333333"));
	}

	private void setBackgroundAlpha(float alpha) {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = alpha;
		getWindow().setAttributes(layoutParams);
	}

	private void showTeacherFilter() {
		if (teacherList.isEmpty()) {
			Toaster.show("暂无可选导师");
			return;
		}
		if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
			return;
		}
		// ids lines up with datas shifted by one. For tutors A (id "7") and B (id "9"), datas is
		// ["全部","A","B"]; picking 2 sets managerUid to ids.get(1) = "9". A tutor with no name is
		// listed by id.
		final List<String> ids = new ArrayList<>();
		final String[] datas = new String[teacherList.size() + 1];
		datas[0] = "全部";
		for (int i = 0; i < teacherList.size(); i++) {
			PsySchoolTeacherBean bean = teacherList.get(i);
			ids.add(bean.getId());
			datas[i + 1] = TextUtils.isEmpty(bean.getTeacher_name()) ? bean.getId() : bean.getTeacher_name();
		}
		// An out-of-range stored index, such as -1 before the first pick, starts the wheel at
		// "全部".
		final int initIndex = selectTeacherIndex < 0 || selectTeacherIndex >= datas.length ? 0 : selectTeacherIndex;
		ivFilterTeacher.setRotation(180f);
		recordConditionSelect = new SelectPopupWindow(this);
		recordConditionSelect.addWheelView("导师", datas, false, initIndex);
		recordConditionSelect.setType("选择导师");
		recordConditionSelect.showAtLocation(toolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
			@Override
			public void dismiss() {
				recordConditionSelect.dismiss();
				Integer value = recordConditionSelect.getValues().get("导师");
				if (value == null || value < 0 || value >= datas.length) {
					return;
				}
				selectTeacherIndex = value;
				// Index 0 clears the tutor filter and restores the default label and color.
				if (value <= 0) {
					managerUid = "";
					tvFilterTeacher.setText("全员导师");
					tvFilterTeacher.setTextColor(Color.parseColor("#333333"));
				} else {
					managerUid = ids.get(value - 1);
					tvFilterTeacher.setText(datas[value]);
					tvFilterTeacher.setTextColor(getResources().getColor(R.color.text_blue_color));
				}
				reloadList();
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
				ivFilterTeacher.setRotation(0f);
				setBackgroundAlpha(1f);
			}
		});
	}

	//查看心理报告详情
	private void loadStudentReport(final PsyFocusStudentBean bean) {
		// Both ids are needed by the request; if either is empty the request is not sent.
		if (TextUtils.isEmpty(bean.getRecord_id()) || TextUtils.isEmpty(bean.getStudent_id())) {
			Toaster.show("学生信息缺失");
			return;
		}
		showProgress();
		HentalMentalHealthHttp.get().getPsyStudentWenjuanDetail(bean.getRecord_id(), bean.getStudent_id(),
				new HttpCallBack<HeartFileDetailResponse>() {
					@Override
					public void onSuccess(HeartFileDetailResponse data) {
						hideProgress();
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", data);
						bundle.putString("record_id", bean.getRecord_id());
						bundle.putString("student_id", bean.getStudent_id());
						bundle.putString("school_name", getSchoolName());
						// Also passes the school name from the login record and is_complete "1" to
						// the detail screen.
						bundle.putString("is_complete", "1");
						android.content.Intent intent = new android.content.Intent(MentalHealthFocusListActivity.this,
								HeartFileDetailActivity.class);
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					}

					@Override
					public void onFailure(String msg) {
						hideProgress();
						Toaster.show(msg);
					}
				});
	}

	private void openStudentArchive(PsyFocusStudentBean bean, int defaultTab) {
		// The archive screen takes a numeric id; any result of 0 or below is treated as missing.
		int studentId = StringUtils.parseInt(bean.getStudent_id());
		if (studentId <= 0) {
			Toaster.show("学生信息缺失");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("student_id", studentId);
		bundle.putString("student_name", bean.getName());
		bundle.putInt("archive_tab", defaultTab);
		android.content.Intent intent = new android.content.Intent(this, MentalHealthStudentArchiveActivity.class);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	private void showFocusConfirmDialog(final PsyFocusStudentBean bean, final int actionType) {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog_mental_health_warning_focus, null);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Clearing these flags lets the dialog's EditText take focus and receive keyboard
			// input. The soft input mode keeps the keyboard up and resizes the window around it.
			window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams
					.SOFT_INPUT_ADJUST_RESIZE);
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message);
		TextView tvSubtitle = (TextView) layout.findViewById(R.id.tv_subtitle);
		final EditText etReason = (EditText) layout.findViewById(R.id.et_reason);
		// The reason is capped at 100 characters.
		etReason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
		String name = TextUtils.isEmpty(bean.getName()) ? "该学生" : bean.getName();
		// Action 2 maps to focus type 2 (cancel, with a subtitle). Every other action maps to type
		// 1 (edit), which prefills the saved reason.
		final int focusType;
		if (actionType == 2) {
			focusType = 2;
			tvMessage.setText("确定" + name + "学生取消重点关注吗？");
			tvSubtitle.setText("取消后该学生将从重点名单中移除");
			tvSubtitle.setVisibility(View.VISIBLE);
		} else {
			focusType = 1;
			tvMessage.setText("确定重新编辑" + name + "学生重点关注内容吗？");
			tvSubtitle.setVisibility(View.GONE);
			//编辑状态回显已填写的关注内容
			if (!TextUtils.isEmpty(bean.getFocus_reason())) {
				etReason.setText(bean.getFocus_reason());
				// Puts the cursor after the prefilled text.
				etReason.setSelection(etReason.getText().length());
			}
		}

		layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoftInputUtil.closeSoftKeyboard(MentalHealthFocusListActivity.this, etReason);
				dialog.dismiss();
			}
		});
		layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String reason = etReason.getText().toString().trim();
				if (TextUtils.isEmpty(reason)) {
					Toaster.show("请输入原因");
					return;
				}
				SoftInputUtil.closeSoftKeyboard(MentalHealthFocusListActivity.this, etReason);
				submitFocus(bean, focusType, reason, dialog);
			}
		});
		dialog.show();
		// Focus is requested after show. showSoftInput is posted so it runs once the field is
		// attached to the dialog window.
		etReason.requestFocus();
		etReason.post(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showSoftInput(etReason, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		});
	}

	private void submitFocus(PsyFocusStudentBean bean, int focusType, String reason, final Dialog dialog) {
		// The ids are checked here because the dialog opens without checking them. Without them
		// nothing is sent and the dialog stays open.
		if (TextUtils.isEmpty(bean.getRecord_id()) || TextUtils.isEmpty(bean.getStudent_id())) {
			Toaster.show("学生信息缺失");
			return;
		}
		showProgress();
		//操作完成后刷新当前列表
		HentalMentalHealthHttp.get().setStuPsyFocusInfo(bean.getRecord_id(), bean.getStudent_id(), reason, focusType,
				new HttpCallBack<String>() {
					@Override
					public void onSuccess(String msg) {
						hideProgress();
						dialog.dismiss();
						// On success a server message is shown if present, else a default. The
						// page then reloads; on failure the dialog stays open.
						Toaster.show(TextUtils.isEmpty(msg) ? "操作成功" : msg);
						reloadList();
					}

					@Override
					public void onFailure(String msg) {
						hideProgress();
						Toaster.show(msg);
					}
				});
	}

	private String getSchoolName() {
		// Falls back to "" when there is no login record or no school name.
		LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
		return loginInfo != null && !TextUtils.isEmpty(loginInfo.getSchool_name()) ? loginInfo.getSchool_name() : "";
	}

	private String safeText(String value) {
		// Maps null or empty to "0"; used for the total count.
		return TextUtils.isEmpty(value) ? "0" : value;
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		// finishLoadMore is called right away rather than on response; rows are appended when the
		// response arrives.
		if (loadingMore) {
			refreshLayout.finishLoadMore();
			return;
		}
		loadFocusList(page + 1, false);
		refreshLayout.finishLoadMore();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// The refresh indicator stops at once, while the page-1 request keeps showing the
		// full-screen spinner.
		reloadList();
		refreshLayout.finishRefresh();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_ADD_RECORD && resultCode == RESULT_OK) {
			reloadList();
		}
	}
}
