/*
 * Searches students by the text in the input field and shows the results in a paged list with
 * load-more. A click on the search text, or on the refresh text, which re-clicks it, asks for page
 * 1 when the input is non-empty. Reaching the end of the list makes the adapter call onLoadMore,
 * which asks for the page after the last one that loaded. Each response callback updates the
 * shared page counter and the adapter, then hides the progress shown for the search.
 */
package com.lorlaro.healtht.modules.face;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.CustomeEditText;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.bean.FaceStudentEntity;
import com.lorlaro.healtht.http.FaceHttp;
import com.lorlaro.healtht.http.entity.PageEntity;
import com.lorlaro.healtht.http.listener.HttpCallBack;
import com.lorlaro.healtht.modules.face.adapter.StudentSearchAdapter;
import com.lorlaro.healtht.utils.DisplayUtil;

public class StudentSearchActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ed_name)
    CustomeEditText ed_name;

    StudentSearchAdapter adapter;
    /**
     * Last page that loaded, 1-based; only onSuccess changes it, so after a failed load-more the
     * next attempt asks for the same page again.
     */
    int page = 1;
    /**
     * Sent to the server as the page size and also used as the threshold for deciding that no
     * further pages exist.
     */
    int pagesize = 20;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_search);
    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and up the placeholder view takes the status bar height so the content starts
        // below it; on older versions it is hidden instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }

        adapter = new StudentSearchAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, with separate footer layouts for the
        // loading and no-more states.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    protected void initEvent() {
        tv_search.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // length() counts raw characters, so input made only of spaces still starts a
                // search.
                if (ed_name.length() > 0){
                    showProgress();
                    // A new search always starts from page 1, so it replaces the list instead of
                    // appending to it.
                    initRequest(1);
                }else {
                    showErrorToast("请输入学生姓名/身份证号");
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_refresh.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Goes through the search click path, so the empty-input check and progress
                // display apply to refresh too.
                tv_search.performClick();
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * pageInt is captured by the callback so each result is applied to the page that was asked
     * for; e.g. with page = 2, onLoadMore calls initRequest(3), and page becomes 3 only when that
     * response succeeds.
     */
    public void initRequest(int pageInt){
        FaceHttp.getInstance().searchStudentList(ed_name.getText().toString(), pageInt, pagesize, new HttpCallBack<PageEntity<FaceStudentEntity>>() {
            @Override
            public void onSuccess(PageEntity<FaceStudentEntity> data) {
                recyclerView.setRefreshing(false);
                page = pageInt;
                // The list is cleared only for the first page, so a new search drops old rows
                // while later pages append.
                if (page == 1)
                    adapter.clear();
                if (data.getList() != null && data.getList().size() > 0)
                    adapter.addAll(data.getList());

                // A short page ends paging: with pagesize 20, a page of 13 rows stops load-more,
                // while a full page of 20 leaves it on, so one more request may come back empty
                // and then stop it.
                if (data.getList() == null || data.getList().size() < pagesize)
                    adapter.stopMore();

                // Triggered only when the list holds nothing after this update, e.g. a first page
                // with no rows.
                if (adapter.getCount() <= 0){
                    recyclerView.showEmpty();
                }
                hideProgress();
            }

            @Override
            public void onFailure(String message) {
                recyclerView.setRefreshing(false);
                // The error state is shown for every failure, including a failed later page.
                recyclerView.showError();
                // Paging is stopped only for a later page; a failed page 1 leaves load-more as it
                // was.
                if (pageInt != 1)
                    adapter.stopMore();
                hideProgress();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last successful one.
        initRequest(page +1);
    }
}
