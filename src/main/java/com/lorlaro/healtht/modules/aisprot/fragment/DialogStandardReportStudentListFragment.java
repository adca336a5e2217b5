/*
 * Shows, inside a dialog window 400dp tall, a paged list of students fetched for one record,
 * project type and level. The caller sets those three keys with setData before the first load.
 * initData builds the adapter that initView then attaches, so initData has to run first.
 * Pull-to-refresh reloads page 1 and the adapter's load-more footer asks for the page after the
 * last one loaded. Both go through getIotRecordLevelStuList, which fills the adapter and switches
 * the footer, empty and error views.
 */
package com.lorlaro.healtht.modules.aisprot.fragment;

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
import com.lorlaro.healtht.db.bean.AiSportStudentBean;
import com.lorlaro.healtht.http.AiSportHttp;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.aisprot.adapter.DialogStandardReportStudentAdapter;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogStandardReportStudentListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener
, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.image_close)
    ImageView image_close;

    /**
     * Set only after a successful load, so a failed load-more is retried with the same number:
     * with page 2 loaded, a failed request for page 3 leaves page at 2 and the next onLoadMore
     * asks for 3 again.
     */
    public int page; // last loaded page

    DialogStandardReportStudentAdapter adapter;
    List<StudentHealthExponentBean> healthExponentRecordBeans;

    public String record_id;
    public int level;
    public int project_type;


    public static DialogStandardReportStudentListFragment newInstance() {
        Bundle args = new Bundle();
        DialogStandardReportStudentListFragment fragment = new DialogStandardReportStudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_physcial_student_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window styling runs before super.onCreateView inflates the layout. The default dialog
        // background is replaced with a fully transparent one, and the title bar is removed.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Width is MATCH_PARENT with a space_15 inset on the left and right, so the dialog spans
        // the screen minus that padding. Height is fixed at 400dp, converted to pixels.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0, (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height =  DisplayUtil.dp2px(getContext(), 400.0F);
        window.setAttributes(layoutParams);
        return super.onCreateView(inflater, container, savedInstanceState);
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
    }

    /**
     * Every request reads these three fields, so this must be called before the list starts
     * loading. The empty Bundle from newInstance does not carry them.
     */
    public void setData(String record_id, int level,int project_type){
        this.record_id = record_id;
        this.level = level;
        this.project_type = project_type;
    }

    @Override
    public void initData() {
        healthExponentRecordBeans = new ArrayList<>();
        adapter = new DialogStandardReportStudentAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultAnimator());
        // The more and no-more footers route load-more events back to this fragment's onLoadMore.
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        getIotRecordLevelStuList(1);
    }
    /**
     * Page 1 clears the adapter before adding, and higher pages append. After a success, a page
     * with ten or fewer items, or none, stops the load-more footer: a page of 8 students ends
     * paging, while a page of 11 leaves it open. If the adapter is then empty, the empty view is
     * shown.
     */
    public void getIotRecordLevelStuList(final int pageNumber) {
        AiSportHttp.get().getIotRecordLevelStuList(record_id,project_type,level,pageNumber, new HttpCallBack<PageEntity<AiSportStudentBean>>() {
            @Override
            public void onSuccess(PageEntity<AiSportStudentBean> pageEntity) {
                recyclerView.setRefreshing(false);
                page = pageNumber;

                if (page == 1)
                    adapter.clear();
                if (pageEntity.getList() != null && pageEntity.getList().size() > 0)
                    adapter.addAll(pageEntity.getList());
                if (pageEntity.getList() == null || pageEntity.getList().size() <= 10)
                    adapter.stopMore();

                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String message) {
                recyclerView.setRefreshing(false);
                recyclerView.showError();
                // Only a failed load-more stops the footer; a failed first page does not.
                if (pageNumber != 1)
                    adapter.stopMore();
            }
        });
    }
    @Override
    public void onLoadMore() {
        getIotRecordLevelStuList(page + 1);
    }
}
