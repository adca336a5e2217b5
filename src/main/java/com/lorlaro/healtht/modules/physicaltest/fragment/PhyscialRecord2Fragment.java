/*
 * Lists the sport analysis of each project for one room, record and grade, split into level rows
 * with total, boy and girl counts and rates. Arguments from newInstance seed the fields and a
 * GetRoomSportAnalysisRequest. Otto events then decide when to load and can swap the room, record
 * and grade. The presenter's callback flattens the response into PhyscialRecord2Bean rows, updates
 * the fields from the response and posts ChangeRecordDataEvent. Tapping a row that has students
 * opens DialogPhyscialProjectStudentListFragment for that level and project type.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhysicalRecord2Adapter;
import com.lorlaro.healtht.modules.physicaltest.bean.ChangeRecordDataEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord2Bean;
import com.lorlaro.healtht.modules.physicaltest.bean.RefreshSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.bean.SelectSportFragmentEvent;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetRoomSportAnalysisPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportAnalysisView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportStudentAnalysisResponse;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PhyscialRecord2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetRoomSportAnalysisView {

    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;

    LinearLayoutManager linearLayoutManager;
    PhysicalRecord2Adapter adapter;
    List<PhyscialRecord2Bean> physcialRecord2BeanList;

    GetRoomSportAnalysisPresenter presenter;

    /**
     * Current room, record and grade. They are set from the arguments, replaced by refresh events
     * and by each successful response, and passed on to the student dialog.
     */
    public int record_id,room_id,grade;

    GetRoomSportAnalysisRequest request;

    public static PhyscialRecord2Fragment newInstance(int room_id, int record_id, int grade) {
        Bundle args = new Bundle();
        args.putInt("room_id",room_id);
        // record_id is stored under the key "select_year", and initData reads it back under that
        // same key.
        args.putInt("select_year",record_id);
        args.putInt("grade",grade);
        PhyscialRecord2Fragment fragment = new PhyscialRecord2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_physcial_record2;
    }

    @Override
    public void initEvent() {
        recyclerview.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes physcialRecord2BeanList, which holds the same rows the adapter
                // was last filled with.
                PhyscialRecord2Bean bean = physcialRecord2BeanList.get(position);
                 if(bean.totle_num >0 ) {
                        // One dialog instance is created lazily and reused for every tap; only its
                        // data is replaced before it is shown under the tag "jianchu".
                        if (dialogFragment == null) {
                            dialogFragment = DialogPhyscialProjectStudentListFragment.newInstance();
                        }
                        dialogFragment.setData(record_id, room_id, bean.level, bean.project_type);
                        DialogHelp.showSpecifiedFragmentDialog(dialogFragment,getFragmentManager(),"jianchu");
                    } else {
                        // Reached when the tapped level has a total count of zero or less.
                        showToast("没有相关学生");
                    }

            }
        });
    }

    @Override
    public void initData() {
        // Expects the fragment to have been created through newInstance; without arguments,
        // getArguments() returns null.
        room_id = getArguments().getInt("room_id");
        record_id = getArguments().getInt("select_year");
        grade = getArguments().getInt("grade");
        presenter = new GetRoomSportAnalysisPresenter(this);
        // Request fields are strings, so the ints are converted. They change again only in
        // subRefreshSportFragmentEvent, not when a response arrives.
        request = new GetRoomSportAnalysisRequest();
        request.room_id = String.valueOf(room_id);
        request.record_id = String.valueOf(record_id);
        request.grade = String.valueOf(grade);
        adapter = new PhysicalRecord2Adapter(getContext());
        physcialRecord2BeanList = new ArrayList<>();
    }

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapterWithProgress(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.getRoomSportAnalysis(request);
    }

    /**
     * True once a load has started for the current room, record and grade. It keeps repeated tab
     * selection from reloading.
     */
    public boolean isLoaded = false;

    @Subscribe
    public void subSelectSportFragmentEvent(SelectSportFragmentEvent selectSportFragmentEvent) {
        if(!isLoaded && selectSportFragmentEvent.position == 1) {
            isLoaded = true;
            recyclerview.startRefresh();
        }
    }
    @Subscribe
    public void subRefreshSportFragmentEvent(RefreshSportFragmentEvent refreshSportFragmentEvent) {
        // Resets isLoaded so the new values load on the next selection of position 1. If the
        // event's position is already 1, the load starts at once.
        isLoaded = false;
        room_id = refreshSportFragmentEvent.room_id;
        record_id = refreshSportFragmentEvent.record_id;
        grade = refreshSportFragmentEvent.grade;
        request.room_id = String.valueOf(room_id);
        request.record_id = String.valueOf(record_id);
        request.grade = String.valueOf(grade);
        if(refreshSportFragmentEvent.position == 1) {
            isLoaded = true;
            recyclerview.startRefresh();
        }
    }

    @Override
    public void getRoomSportAnalysisCallBack(GetRoomSportAnalysisResponse response) {
        recyclerview.setRefreshing(false);
        if(response.code == 0){
            if(response != null){
               if(response.getData() != null){
                    // The response's ids replace the fields used by later item taps, but not the
                    // request strings. The whole response is then handed to other listeners
                    // through ChangeRecordDataEvent.
                    record_id = StringUtils.parseInt(response.getData().getRecord_id());
                    room_id = StringUtils.parseInt(response.getData().getRoom_id());
                    grade = StringUtils.parseInt(response.getData().getGrade());
                    sendEvent(new ChangeRecordDataEvent(response));
                }
            }
            // Cleared even when data is missing, so a code-0 reply without an analysis list
            // empties the list.
            physcialRecord2BeanList.clear();
            if(response.getData() != null && response.getData().getAnalysis_list() != null){
                // Each project yields one row per level, and every row shares the project's name
                // and parsed type.
                for(GetRoomSportAnalysisResponse.DataBean.AnalysisListBean listBean : response.getData().getAnalysis_list()){
                    String projectName = listBean.getName()==null?"":listBean.getName();
                    int projectType = StringUtils.parseInt(listBean.getType());
                    int i = 0;
                    boolean isTop= true;
                    for(GetRoomSportAnalysisResponse.DataBean.AnalysisListBean.LevelBean levelBean : listBean.getLevel()){
                        PhyscialRecord2Bean physcialRecord2Bean =new PhyscialRecord2Bean();
                        physcialRecord2Bean.project_name = projectName;
                        physcialRecord2Bean.project_type = projectType;
                        physcialRecord2Bean.level = StringUtils.parseInt(levelBean.getLevel());
                        physcialRecord2Bean.result = levelBean.getName()==null?"":levelBean.getName();
                        // List entries are read by position: entry 0 fills the totals, entry 1 the
                        // boy fields and entry 2 the girl fields. With fewer than three entries,
                        // none of these fields is set here. An empty rate becomes "0".
                        if(levelBean.getList() != null && levelBean.getList().size()>=3){
                            physcialRecord2Bean.totle_num = StringUtils.parseInt(levelBean.getList().get(0).getNum());
                            if(!StringUtils.isEmpty(levelBean.getList().get(0).getRate())){
                                physcialRecord2Bean.totle_rate = levelBean.getList().get(0).getRate();
                            }else{
                                physcialRecord2Bean.totle_rate ="0";
                            }
                            physcialRecord2Bean.boy_num = StringUtils.parseInt(levelBean.getList().get(1).getNum());
                            if(!StringUtils.isEmpty(levelBean.getList().get(1).getRate())) {
                                physcialRecord2Bean.boy_rate =levelBean.getList().get(1).getRate();
                            }else{
                                physcialRecord2Bean.boy_rate ="0";
                            }
                            physcialRecord2Bean.girl_num =StringUtils.parseInt(levelBean.getList().get(2).getNum());
                            if(!StringUtils.isEmpty(levelBean.getList().get(2).getRate())) {
                                physcialRecord2Bean.girl_rate = levelBean.getList().get(2).getRate();
                            }else{
                                physcialRecord2Bean.girl_rate ="0";
                            }
                        }

                        // A project with three levels gives showTop true, false, false and
                        // showWhite true, false, true. Both i and isTop restart for each project,
                        // so the top marker and the striping begin again per project.
                        physcialRecord2Bean.showTop = isTop;
                        isTop= false;
                        if(i%2 == 0){
                            physcialRecord2Bean.showWhite = true;
                        }else{
                            physcialRecord2Bean.showWhite = false;
                        }

                        i++;
                        physcialRecord2BeanList.add(physcialRecord2Bean);
                    }
                }
            }


            // The adapter is refilled from the rebuilt list, which keeps it in step with
            // physcialRecord2BeanList for item clicks.
            adapter.clear();
            adapter.addAll(physcialRecord2BeanList);
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void getRoomSportAnalysisError() {
        // On error only the spinner stops; rows and fields keep their previous values.
        recyclerview.setRefreshing(false);
    }

    @Override
    public void getRoomSportAnalysisStudentCallBack(GetRoomSportStudentAnalysisResponse response) {

    }

    @Override
    public void getRoomSportAnalysisStudentError() {

    }


    /**
     * Created on the first tap of a row that has students, and reused afterwards.
     */
    DialogPhyscialProjectStudentListFragment dialogFragment;
}
