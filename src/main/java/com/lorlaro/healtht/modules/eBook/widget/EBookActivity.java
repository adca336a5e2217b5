/*
 * Shows the e-book home screen: a grid of books and a list of appreciation tasks, both filled by
 * one home-data request. The presenter sends that request on start and again on each
 * pull-to-refresh. getEBookHomeDataCallBack puts the books into the grid adapter and rebuilds the
 * appreciation adapter. Tapping a book passes its id, name, paper range and cover to the detail
 * loaders inherited from EBookBaseActivity. The hooks depend on their order: initPresenter and
 * view binding must come before initView, and initView must come before initEvent, which sets a
 * listener on the grid adapter that initView creates.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.eBook.adapter.AppreciationAdapter;
import com.lorlaro.healtht.modules.eBook.adapter.EBookGridAdapter;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.bean.EBookBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetEBookHomeDataPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetEBookHomeDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookHomeDataResponse;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 电子书主页
 */
public class EBookActivity extends EBookBaseActivity implements IGetEBookHomeDataView, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Pixel width of one grid item, computed once in initData and passed to the grid adapter.
     */
    private int IvWidth;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @Bind(R.id.scrollview)
    NestedScrollView scrollview;
    @Bind(R.id.tv_appreciation_more)
    TextView tv_appreciation_more;
    @Bind(R.id.list_appreciation)
    MyListView list_appreciation;
    @Bind(R.id.tv_no_appreciation)
    TextView tv_no_appreciation;
    @Bind(R.id.tv_ebook_more)
    TextView tv_ebook_more;
    @Bind(R.id.gv_ebook_other)
    MyGridView gv_ebook_other;
    private GetEBookHomeDataPresenterImpl mPresenter;
    private EBookGridAdapter mOtherEBookAdapter;
    private AppreciationAdapter mAppreciationAdapter;

    @Override
    protected void initData() {
        super.initData();

        // Screen width minus 70 dp and two 20 dp margins, split into three with integer division.
        // On a 1080 px screen where 1 dp is 3 px this gives (1080 - 210 - 120) / 3 = 250.
        IvWidth = (DisplayUtil.getWidthInPx(this) - DisplayUtil.dp2px(this, 70) - DisplayUtil.dp2px(this, 20)*2)/3; //宽度
    }

    @Override
    protected void initView() {
        super.initView();

        // Starts with a null book list; books arrive later through setBookList in the home-data
        // callback.
        mOtherEBookAdapter = new EBookGridAdapter(this,null,IvWidth);
        gv_ebook_other.setAdapter(mOtherEBookAdapter);

        // Needs mPresenter to be set already, so initPresenter must have run before initView.
        mPresenter.getEBookHomeData();
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        refresh_layout.setOnRefreshListener(this);

        tv_appreciation_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(AppreciationTaskActivity.class);
            }
        });

        tv_ebook_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(OtherEBookActivity.class);
            }
        });

        mOtherEBookAdapter.setListener(new EBookGridAdapter.onBookClickListener() {
            @Override
            public void BookClickListener(EBookBean bookBean) {

                // ttype 1 loads an e-book detail and 2 an auxiliary-material detail; any other
                // value does nothing. The string id goes through StringUtils.parseInt first.
                if (bookBean.ttype == 1){
                    getEBookDetail(StringUtils.parseInt(bookBean.id),bookBean.name, CommonUtils.GetPaperRange(bookBean.paper_range),bookBean.image);
                }else if (bookBean.ttype == 2){
                    getAuxiliaryBookDetail(StringUtils.parseInt(bookBean.id),bookBean.name, CommonUtils.GetPaperRange(bookBean.paper_range),bookBean.image);
                }
            }
        });

        list_appreciation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores rapid repeat taps. It also skips the tap when the callback has set the
                // adapter to null because there were no appreciation tasks.
                if (ClickUtil.isNotFastClick())
                    if (mAppreciationAdapter != null){
                        if (mAppreciationAdapter.getItem(position) != null){
                            AppreciationTaskBean bean = (AppreciationTaskBean) mAppreciationAdapter.getItem(position);

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data",bean);
                            toActivity(AppreciationDetailActivity.class,bundle);
                        }
                    }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initPresenter() {
        mPresenter = new GetEBookHomeDataPresenterImpl(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ebook);
    }

    @Override
    public void getEBookHomeDataCallBack(GetEBookHomeDataResponse response) {
        // Stops the refresh spinner for success and failure codes alike.
        refresh_layout.setRefreshing(false);
        if (response.code == 0){
            // A missing or empty textbook list leaves the grid showing what it held before, so a
            // refresh with no books does not clear it.
            if (response.data.textbook_list!=null&&response.data.textbook_list.size()>0){
                mOtherEBookAdapter.setBookList(response.data.textbook_list);
            }
            if (response.data.appreciation_list!=null&&response.data.appreciation_list.size()>0){
                tv_no_appreciation.setVisibility(View.GONE);
                list_appreciation.setVisibility(View.VISIBLE);
                // A new adapter is built on each successful response. The click listener reads
                // mAppreciationAdapter, so it always sees the latest list.
                mAppreciationAdapter = new AppreciationAdapter(this,response.data.appreciation_list);
                list_appreciation.setAdapter(mAppreciationAdapter);
            }else {
                // Setting the adapter to null makes the item-click listener ignore taps while the
                // empty-state text is shown.
                mAppreciationAdapter = null;
                tv_no_appreciation.setVisibility(View.VISIBLE);
                list_appreciation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getEBookHomeDataError() {
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Repeats the home-data request. The result lands in getEBookHomeDataCallBack or
        // getEBookHomeDataError, and both stop the spinner.
        mPresenter.getEBookHomeData();
    }
}
