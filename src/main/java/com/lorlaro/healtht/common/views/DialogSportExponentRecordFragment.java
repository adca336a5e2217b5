/*
 * Shows a 400dp-tall dialog that lists sport analysis records loaded through
 * GetRoomSportAnalysisPresenter and lets the user pick one. On the first initView the recycler
 * view starts refreshing, onRefresh sends the stored request, and getRoomSportAnalysisCallBack
 * turns each PhyRecordBean into a HealthExponentRecordBean, marks the one whose id equals
 * cur_record_id, and fills both list and the adapter. Tapping a record other than the current one
 * posts a RefreshSportExponentEvent with the new id and cur_position, then closes the dialog. Call
 * the two setters before showing the dialog, because loading and clicks read those values, and let
 * initData run before initView and initEvent, which both use adapter.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.selectView.DefaultAnimator;
import com.lorlaro.healtht.event.RefreshSportExponentEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentRecordListAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExponentRecordBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyRecordBean;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetRoomSportAnalysisPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.GetRoomSportAnalysisView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportStudentAnalysisResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogSportExponentRecordFragment extends BaseFragment implements GetRoomSportAnalysisView, SwipeRefreshLayout.OnRefreshListener {
    GetRoomSportAnalysisPresenter presenter;

    /**
     * Not read for any decision here; it is only passed on unchanged inside
     * RefreshSportExponentEvent.
     */
    int cur_position;

    /**
     * Id of the record that is selected now; it sets is_select on rows and decides whether a tap
     * posts an event at all.
     */
    int cur_record_id;

    /**
     * Created once and reused on every refresh; nothing in this class sets its fields before it is
     * sent.
     */
    GetRoomSportAnalysisRequest request;

    /**
     * Kept across view recreation, so a second initView rebuilds the rows from this list instead
     * of fetching again.
     */
    List<HealthExponentRecordBean> list;

    HealthExponentRecordListAdapter adapter;

    @BindView(R.id.image_close)
    ImageView image_close;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * The arguments bundle stays empty; cur_position and cur_record_id come only through the
     * setters, so they are not kept in arguments.
     */
    public static DialogSportExponentRecordFragment newInstance() {
        Bundle args = new Bundle();
        DialogSportExponentRecordFragment fragment = new DialogSportExponentRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCur_position(int cur_position) {
        this.cur_position = cur_position;
    }

    public void setCur_record_id(int cur_record_id) {
        this.cur_record_id = cur_record_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is set up before super builds the content, because requestWindowFeature only
        // works before content is added. The width fills the screen minus space_15 of decor
        // padding on each side, and the height is 400dp converted to pixels.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0, (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DisplayUtil.dp2px(getContext(), 400);
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_sport_exponent_record;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The tapped row's string id is parsed and compared with cur_record_id. For example, with
        // cur_record_id 12, tapping row "12" only dismisses, while tapping "15" posts an event
        // with 15 and cur_position, then dismisses.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (cur_record_id != StringUtils.parseInt(list.get(position).getId())) {
                    sendEvent(new RefreshSportExponentEvent(StringUtils.parseInt(list.get(position).getId()), cur_position));
                }
                dismiss();

            }
        });
    }

    @Override
    public void initData() {
        // A new presenter is made on every initData call, but request and list are only created
        // when they are still null.
        presenter = new GetRoomSportAnalysisPresenter(this);
        if (request == null) {
            request = new GetRoomSportAnalysisRequest();
        }

        if (list == null) {
            list = new ArrayList<>();
        }
        adapter = new HealthExponentRecordListAdapter(getContext());
    }


    /**
     * An instance field, so only the first initView on this fragment instance starts a fetch;
     * later view rebuilds reuse list.
     */
    private boolean isFirstLoad = true;

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        if (isFirstLoad) {
            isFirstLoad = false;
            // Results arrive later through getRoomSportAnalysisCallBack, which clears the refresh
            // indicator.
            recyclerView.startRefresh();
        } else {
            // Selection is re-marked from the current cur_record_id, which a setter may have
            // changed since the rows were loaded.
            for (HealthExponentRecordBean bean : list) {
                if (StringUtils.parseInt(bean.getId()) == cur_record_id) {
                    bean.is_select = true;
                } else {
                    bean.is_select = false;
                }
            }
            adapter.addAll(list);
        }
    }

    @Override
    public void onRefresh() {
        presenter.getRoomSportAnalysis(request);
    }

    @Override
    public void getRoomSportAnalysisCallBack(GetRoomSportAnalysisResponse response) {
        recyclerView.setRefreshing(false);
        // Code 0 means success. Any other code only shows response.msg and keeps the rows already
        // shown.
        if (response.code == 0) {
            // A null or empty record list shows the empty state and leaves list and the adapter as
            // they were.
            if (response.getData().getRecord_list() != null && response.getData().getRecord_list().size() > 0) {
                // Both are cleared before refilling so that repeated refreshes do not duplicate
                // rows.
                list.clear();
                adapter.clear();
                for (PhyRecordBean b : response.getData().getRecord_list()) {
                    HealthExponentRecordBean recordBean = new HealthExponentRecordBean();
                    recordBean.setName(b.getName());
                    recordBean.setId(String.valueOf(b.getId()));
                    if (b.getId() == cur_record_id) {
                        recordBean.is_select = true;
                    }
                    // The start and end times come as strings of seconds and are multiplied by
                    // 1000 into milliseconds before formatting. For example, "60" becomes 60000.
                    recordBean.setEnd_time(CommonUtils.parseDate(StringUtils.parseLong(b.getEnd_time()) * 1000));
                    recordBean.setStart_time(CommonUtils.parseDate(StringUtils.parseLong(b.getStart_time()) * 1000));
                    recordBean.setStudy_year(b.getStudy_year());
                    list.add(recordBean);
                }
                adapter.addAll(list);
            } else {
                recyclerView.showEmpty();
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getRoomSportAnalysisError() {
        // Errors only stop the refresh indicator and leave the current rows in place.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getRoomSportAnalysisStudentCallBack(GetRoomSportStudentAnalysisResponse response) {
        // The student analysis response is not used here; only the refresh indicator is cleared.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getRoomSportAnalysisStudentError() {
        recyclerView.setRefreshing(false);
    }
}
