/*
 * Shows record statistics as a pie chart with a four-row legend and a list of records, filtered by
 * school year, education stage and subject. initData builds the request from the current date and
 * the logged-in account, creates the adapter and starts the first load through
 * GetTrackRecordPresenterImpl. initView and initEvent read that state, so initData has to run
 * first. Pull-to-refresh and the three wheel pickers edit the shared mRequest and load it again,
 * setting isRef so the callback replaces the list instead of appending to it. Both presenter
 * callbacks end by choosing between the list and the empty-state view, depending on whether the
 * adapter has rows.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;
import com.lorlaro.healtht.common.views.chartView.view.PieChart;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.TrackRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.TrackRecordBean;
import com.lorlaro.healtht.modules.main.presenter.GetTrackRecordPresenterImpl;
import com.lorlaro.healtht.modules.main.view.IGetTrackRecordView;
import com.lorlaro.healtht.modules.main.vo.GetTrackRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetTrackRecordResponse;
import com.lorlaro.healtht.modules.main.widget.ClassTrackRecordActivity;
import com.lorlaro.healtht.utils.Toast;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts both as the presenter's view, receiving getTrackRecordCallback or getTrackRecordError for
 * each request, and as the pull-to-refresh listener.
 */
public class TrackRecordFragment extends BaseFragment implements IGetTrackRecordView ,SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.parent)View parent;
    @Bind(R.id.refresh_layout)SwipeRefreshLayout refresh_layout;
    @Bind(R.id.myscrollview)NestedScrollView scrollView;

    @Bind(R.id.rl_track_record_choose_seme ) RelativeLayout rl_track_record_choose_seme;
    @Bind(R.id.tv_track_record_choose_seme ) TextView tv_track_record_choose_seme;
    @Bind(R.id.rl_track_record_choose_stype ) RelativeLayout rl_track_record_choose_stype;
    @Bind(R.id.tv_track_record_choose_stype ) TextView tv_track_record_choose_stype;

    @Bind(R.id.piechart) PieChart mPieChart;
    @Bind(R.id.v_flunk_color) View v_flunk_color;
    @Bind(R.id.v_medium_color) View v_medium_color;
    @Bind(R.id.v_well_color) View v_well_color;
    @Bind(R.id.v_excellent_color) View v_excellent_color;

    @Bind(R.id.tv_flunk_title) TextView tv_flunk_title;
    @Bind(R.id.tv_medium_title) TextView tv_medium_title;
    @Bind(R.id.tv_well_title) TextView tv_well_title;
    @Bind(R.id.tv_excellent_title) TextView tv_excellent_title;

    @Bind(R.id.tv_flunk_percent) TextView tv_flunk_percent;
    @Bind(R.id.tv_medium_percent) TextView tv_medium_percent;
    @Bind(R.id.tv_well_percent) TextView tv_well_percent;
    @Bind(R.id.tv_excellent_percent) TextView tv_excellent_percent;

    @Bind(R.id.recyclerView)EasyRecyclerView recyclerView;
    /**
     * Created in initData rather than initView, because initEvent registers its click listener and
     * initView attaches it to recyclerView.
     */
    TrackRecordAdapter mAdapter;

    /**
     * Three parallel legend lists in the fixed order flunk, medium, well, excellent, filled in
     * initView. Index i of each list belongs to chart entry i of a response.
     */
    private List<View> colorList = new ArrayList<>();
    private List<TextView> titleList = new ArrayList<>();
    private List<TextView> percentList = new ArrayList<>();
    /**
     * One popup slot shared by all three pickers. Each show method replaces it only when it is
     * null or not showing, so a tap while any picker is open is ignored.
     */
    SelectPopupWindow recordConditionSelect;

    private GetTrackRecordRequest mRequest;
    private GetTrackRecordPresenterImpl mPresenter;

    /**
     * Ten school-year labels, newest first. For current year Y, index i covers Y-i to Y-i+1.
     */
    private String[] semeDatas;
    /**
     * An index into semeDatas, not a year. initData overwrites this default based on the current
     * month.
     */
    private int selectedSeme = 1;

    /**
     * Set to true by refresh and by every picker confirm, and never set back to false in this
     * class. While true, each successful callback stops the spinner and clears the adapter before
     * adding rows.
     */
    private boolean isRef = false;

    private LoginInfo mLoginInfo;

    public static TrackRecordFragment newInstance() {
        return new TrackRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_track_record;
    }

    @Override
    public void initEvent() {

        refresh_layout.setOnRefreshListener(this);

        rl_track_record_choose_seme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen gets the tapped row's grade and semester, plus the current
                // year range and subject code. The semester comes from the record, not from
                // selectedSeme.
                TrackRecordBean.TrackRecord record = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("grade",record.grade);
                bundle.putString("semeStr",semeStr);
                bundle.putInt("semeIndex",record.semester);
                bundle.putInt("stype",stype);
                toActivity(ClassTrackRecordActivity.class,bundle);
            }
        });

        rl_track_record_choose_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStagePop();
            }
        });

        rl_track_record_choose_stype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStypePop();
            }
        });

    }

    @Override
    public void initData() {

        // A single request object is reused for every load. Each picker changes only its own
        // field, so the other filters carry over.
        mRequest = new GetTrackRecordRequest();
        mPresenter = new GetTrackRecordPresenterImpl(this);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();

        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the test below, currentMonth < 8, holds for January
        // through August.
        int currentMonth = c.get(Calendar.MONTH);

        semeDatas = new String[10];

        for (int i = 0; i < 10; i++) {
            // Worked case for year Y: i = 0 gives Y-(Y+1) and i = 9 gives (Y-9)-(Y-8), each
            // followed by the school-year suffix.
            String yString = String.valueOf(currentYear - i ) + "-" + String.valueOf(currentYear - i + 1);
            semeDatas[i] = yString +"学年";
        }

        // From January to August the default becomes index 2, the label (Y-2)-(Y-1). From
        // September on it is index 1, the label (Y-1)-Y.
        if(currentMonth < 8){
            selectedSeme = 2;
        }else{
            selectedSeme = 1;
        }

        mAdapter = new TrackRecordAdapter(getContext());

        // Splitting at the suffix's first character leaves only the year range, so A-B plus suffix
        // becomes A-B. That value is sent as the year and is also passed to the detail screen.
        semeStr = semeDatas[selectedSeme].split("学")[0];
        mRequest.year = semeStr;
        // Stage indices are zero-based while the request value is one-based, so the default
        // selectedStage of 1 sends 2.
        mRequest.edu_stage = selectedStage + 1;
        // Non-admin type 2 accounts are fixed to subject 2, matching what initView shows.
        if(mLoginInfo.getIs_admin() != 1 && mLoginInfo.getType() == 2){
            stype = 2;
        }
        mRequest.stype = stype;
        // First load. isRef is still false here, so its rows are appended to the new, empty
        // adapter.
        mPresenter.getTrackRecordData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void initView() {

        // Admins, and accounts whose type is neither 1 nor 2, get the subject list and may pick a
        // subject. Types 1 and 2 are pinned to subject 1 or 2 and leave stypeDatas null, which
        // makes showStypePop do nothing.
        if(mLoginInfo.getIs_admin() == 1){
            stypeDatas = getResources().getStringArray(R.array.record_stypes);
        }else if(mLoginInfo.getType() == 1){
            stype = 1;
            tv_track_record_choose_stype.setText("音乐");
        }else if(mLoginInfo.getType() == 2){
            stype = 2;
            tv_track_record_choose_stype.setText("美术");
        }else{
            stypeDatas = getResources().getStringArray(R.array.record_stypes);
        }

        tv_track_record_choose_seme.setText(semeDatas[selectedSeme]);
        tv_track_record_choose_stage.setText(stageDatas[selectedStage]);

        refresh_layout.setColorSchemeResources(R.color.progress_blue);

        // The callback addresses these lists by chart-entry index, so this order must match the
        // order of entries in the response.
        colorList.add(v_flunk_color);
        colorList.add(v_medium_color);
        colorList.add(v_well_color);
        colorList.add(v_excellent_color);

        titleList.add(tv_flunk_title);
        titleList.add(tv_medium_title);
        titleList.add(tv_well_title);
        titleList.add(tv_excellent_title);

        percentList.add(tv_flunk_percent);
        percentList.add(tv_medium_percent);
        percentList.add(tv_well_percent);
        percentList.add(tv_excellent_percent);

        //-----recyclerView------
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // Chart taps stay off until the first successful response turns them on.
        mPieChart.setCanClick(false);
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped here because no callback will arrive to stop it.
        if(!NetworkUtils.isConnected(getContext())){
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        }else{
            // Reloads with the current filters unchanged. isRef makes the callback replace rows
            // rather than append them.
            isRef = true;
            mPresenter.getTrackRecordData(mRequest);
        }
    }

    @Override
    public void getTrackRecordCallback(GetTrackRecordResponse response) {
        if(isRef){
            refresh_layout.setRefreshing(false);
        }
        if (response.code == 0){
            //---chart---
            List<PieDataEntity> pieChartEntities = response.data.chart;

            // Entry i writes legend row i, so a response must carry at most four entries. Legend
            // rows beyond the entry count keep their earlier content.
            if(pieChartEntities != null && pieChartEntities.size()>0){
                for (int i=0;i<pieChartEntities.size();i++){
                    PieDataEntity pieEntity = pieChartEntities.get(i);
                    colorList.get(i).setBackgroundColor(Color.parseColor(pieEntity.getColor()));
                    titleList.get(i).setText(pieEntity.getName());
                    percentList.get(i).setText(pieEntity.getRate() + "%");
                }
            }

            // With no students the data is replaced by a single grey slice of 100, so a full
            // neutral circle is drawn. This runs after the legend loop, so the legend still shows
            // the server's entries. A null list is created first so the slice can be added.
            if(response.data.student_num == 0){
                if (pieChartEntities == null){
                    pieChartEntities = new ArrayList<>();
                }
                pieChartEntities.clear();
                PieDataEntity entity = new PieDataEntity("",100f,"#c8c8c8",0);
                pieChartEntities.add(entity);
            }

            // The chart's total comes from student_num, not from the sum of the entries.
            mPieChart.setTotalP(response.data.student_num);
            mPieChart.setCanClick(true);
            //注入数据
            if(pieChartEntities!=null && pieChartEntities.size()>0){
                mPieChart.setDataList(pieChartEntities);
                //开始画图
                mPieChart.startAnimation(1000);
            }

            //----list-------
            List<TrackRecordBean.TrackRecord> list =response.data.table;
            // After a refresh or filter change the old rows are cleared even when the new table is
            // null or empty. That case ends in the empty-state view below.
            if (isRef){
                mAdapter.clear();
            }
            if (list != null && list.size() > 0){
                mAdapter.addAll(list);
            }
        }else{
            // A non-zero code only shows the server message. Chart and rows keep what they showed
            // before.
            Toast.makeText(getContext(),response.msg,Toast.LENGTH_SHORT).show();
        }
        // Runs for both outcomes, so the empty-state view reflects whatever rows the adapter now
        // holds.
        if(mAdapter.getCount() == 0){
            recyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTrackRecordError() {
        // A failure leaves chart and rows untouched. It only stops the spinner and re-decides the
        // empty state.
        if(isRef){
            refresh_layout.setRefreshing(false);
        }
        if(mAdapter.getCount() == 0){
            recyclerView.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
        }
    }

    private void showSemePop(){
        if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
            recordConditionSelect = new SelectPopupWindow(getActivity());
            recordConditionSelect.addWheelView("学年",semeDatas,false,selectedSeme);
            recordConditionSelect.setType("选择学年");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // The value stored under the key given to addWheelView is an index into
                    // semeDatas. It must be an Integer for this cast to succeed.
                    int semeIndex = (int) recordConditionSelect.getValues().get("学年");

                    selectedSeme = semeIndex;
                    tv_track_record_choose_seme.setText(semeDatas[selectedSeme]);
                    // Only the year range changes, so stage and subject in mRequest stay as they
                    // were.
                    semeStr = semeDatas[selectedSeme].split("学")[0];

                    isRef = true;
                    mRequest.year = semeStr;
                    mPresenter.getTrackRecordData(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));

                }
            });
            recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {

                    recordConditionSelect.dismiss();
                }
            });

            // However the popup closes, by OK, by cancel or otherwise, the window is returned to
            // full opacity.
            recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);
                }
            });

        }
    }

    /**
     * 学段选择
     */
    @Bind(R.id.rl_track_record_choose_stage ) RelativeLayout rl_track_record_choose_stage;
    @Bind(R.id.tv_track_record_choose_stage ) TextView tv_track_record_choose_stage;


    /**
     * Index i is sent as edu_stage i + 1, so reordering this array changes which stage the server
     * is asked for.
     */
    private String[] stageDatas = {"小学","初中","高中","中职"};
    private int selectedStage = 1;
    private String semeStr;
    /**
     * The subject code sent in the request and to the detail screen. It is 1 by default, pinned by
     * account type in initView, or the picked index plus one.
     */
    private int stype = 1;
    @Bind(R.id.ll_no_data)LinearLayout ll_no_data;

    private  void  showStypePop(){
        //设置学科
        if (stypeDatas != null && stypeDatas.length >= 1) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(getActivity());
                recordConditionSelect.addWheelView("学科", stypeDatas, false, selectedStype);
                recordConditionSelect.setType("选择学科");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        int semeIndex = (int) recordConditionSelect.getValues().get("学科");

                        selectedStype = semeIndex;
                        tv_track_record_choose_stype.setText(stypeDatas[selectedStype]);
                        // Wheel index 0 becomes subject code 1 and index 1 becomes 2.
                        stype = semeIndex + 1;

                        isRef = true;
                        mRequest.stype = stype;
                        mPresenter.getTrackRecordData(mRequest);
                        showProgress(getResources().getString(R.string.wait_moment));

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
                        setBackgroundAlpha(1.0f);
                    }
                });

            }
        }
    }

    private void showStagePop(){
        if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
            recordConditionSelect = new SelectPopupWindow(getActivity());
            recordConditionSelect.addWheelView("阶段",stageDatas,false,selectedStage);
            recordConditionSelect.setType("选择阶段");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    int stageIndex = (int) recordConditionSelect.getValues().get("阶段");

                    selectedStage = stageIndex;
                    tv_track_record_choose_stage.setText(stageDatas[selectedStage]);

                    isRef = true;
                    // Converts the zero-based wheel index to the one-based stage value sent to the
                    // server.
                    mRequest.edu_stage = selectedStage + 1;
                    mPresenter.getTrackRecordData(mRequest);
                    showProgress(getResources().getString(R.string.wait_moment));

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
                    setBackgroundAlpha(1.0f);
                }
            });

        }
    }


    /**
     * Non-null only when initView loaded the subject array, for admins and unpinned accounts.
     */
    private String[] stypeDatas;
    private int selectedStype = 0;


    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window through its layout attributes.
        // setAttributes must be called again for the change to take effect.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getBaseActivity().getWindow().setAttributes(lp);
    }
}
