/*
 * Shows a paged list of system messages and lets the user delete one message or all of them.
 * Loading starts in initData with page 1. onLoadMore advances the same GetSysMessageRequest, and
 * the page is stepped back when a later page fails. Both kinds of deletion go through one
 * DelSystemMessageRequest: the delete button sends every message id, and a DelSystemMessageEevnt
 * sends a single id. delType, delId and delPosition record which kind was sent, so
 * delInfoMessageCallBack can update the list to match. A SystemMessageDetailEevnt with a url opens
 * InformationDetailActivity. initPresenter must run before initData.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogHaveTitleWithTwoBtn;
import com.lorlaro.healtht.event.DelSystemMessageEevnt;
import com.lorlaro.healtht.event.SystemMessageDetailEevnt;
import com.lorlaro.healtht.modules.main.adapter.SysMessageAdapter;
import com.lorlaro.healtht.modules.main.bean.SystemMessageBean;
import com.lorlaro.healtht.modules.main.presenter.DelSystemMessagePresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetSysMessagePresenterImpl;
import com.lorlaro.healtht.modules.main.view.DelSystemMessageView;
import com.lorlaro.healtht.modules.main.view.GetSystemMessageView;
import com.lorlaro.healtht.modules.main.vo.DelSystemMessageRequest;
import com.lorlaro.healtht.modules.main.vo.DelSystemMessageResponse;
import com.lorlaro.healtht.modules.main.vo.GetSysMessageRequest;
import com.lorlaro.healtht.modules.main.vo.GetSysMessageResponse;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SystemMessageActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener
                                , GetSystemMessageView, DelSystemMessageView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_del)
    TextView tv_del;

    private GetSysMessagePresenterImpl mPresenter;
    private GetSysMessageRequest mRequest;
    private SysMessageAdapter mAdapter;

    private DelSystemMessagePresenterImpl mDelPresenter;
    private DelSystemMessageRequest mDelRequest;
    /**
     * Selects how delInfoMessageCallBack applies a successful delete: 1 after delete-all clears
     * the adapter, 0 after a single delete removes the item matching delId.
     */
    private int delType = 0;//删除
    private String delId;
    /**
     * Adapter position taken from the single-delete event, used only for notifyItemRemoved.
     */
    private int delPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_system_message);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new SysMessageAdapter(this);
        // The first page is requested as soon as the adapter exists; later pages come from
        // onLoadMore.
        mRequest.page = 1;
        mPresenter.getSysMessageList(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    protected void initEvent() {
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list reference captured here is the one iterated when the dialog is
                // confirmed; nothing happens when no messages are loaded.
                final List<SystemMessageBean> list = mAdapter.getAllData();
                if (list != null && list.size() > 0) {
                    final DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(SystemMessageActivity.this);
                    builder.setMessage("是否清除所有消息?");
                    builder.setConfirm("确定");
                    // The positive button only dismisses the dialog; the deletion is wired to the
                    // negative button.
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            StringBuilder idString = new StringBuilder();
                            // Joins non-empty ids with commas and then drops the trailing comma,
                            // so ids 3, empty and 7 give "3,7," and then "3,7".
                            for (SystemMessageBean bean : list) {
                                if (!StringUtils.isEmpty(bean.id)) {
                                    idString.append(bean.id).append(",");
                                }
                            }
                            // Set before the request so the reply is handled as delete-all.
                            delType = 1;
                            mDelRequest.ids = idString.toString().substring(0, idString.length() - 1);
                            mDelPresenter.delSysMessage(mDelRequest);
                            showProgress(getResources().getString(R.string.wait_moment));
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        mRequest = new GetSysMessageRequest();
        mPresenter = new GetSysMessagePresenterImpl(this);

        mDelRequest = new DelSystemMessageRequest();
        mDelPresenter = new DelSystemMessagePresenterImpl(this);
    }

    @Override
    public void onLoadMore() {
        if (NetUtils.isNetworkConnected(this)) {
            // Advances to the next page; a failed reply steps it back, so the same page is
            // requested again next time.
            mRequest.page = mRequest.page + 1;
            mPresenter.getSysMessageList(mRequest);
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void getSysMessageCallBack(GetSysMessageResponse response) {
        if (response.code == 0) {
            List<SystemMessageBean> list = response.data;
            // An empty page means there is no more data, so paging is stopped instead of adding
            // items.
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else if (mRequest.page > 1) {
            mRequest.page = mRequest.page - 1;
        }
        if (mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getSysMessageError() {
        // Same rollback as for a failure code; stopMore is called here only when a later page
        // failed.
        if (mRequest.page > 1) {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Subscribe
    public void subscribeDel(DelSystemMessageEevnt event) {
        // Events with an empty id are ignored; otherwise the id and position are kept for the
        // reply and delType switches to single delete.
        if (!StringUtils.isEmpty(event.id)) {
            delId = event.id;
            delPosition = event.position;
            delType = 0;
            mDelRequest.ids = delId;
            mDelPresenter.delSysMessage(mDelRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    @Subscribe
    public void subscribeDetail(SystemMessageDetailEevnt event) {
        // Only events with a url open the detail screen, which is passed type 2.
        if (!StringUtils.isEmpty(event.url)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", event.url);
            bundle.putInt("type", 2);
            toActivity(InformationDetailActivity.class, bundle);
        }
    }

    @Override
    public void delInfoMessageCallBack(DelSystemMessageResponse response) {
        if (response.code == 0) {
            // Chooses the list update from delType, which was set when the request was sent.
            if (delType == 1) {
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                List<SystemMessageBean> list = mAdapter.getAllData();
                // Removes only the first message whose id equals delId, then notifies the stored
                // event position rather than the index found here.
                for (int i = 0; i < list.size(); i++) {
                    SystemMessageBean bean = list.get(i);
                    if (bean.id.equals(delId)) {
                        list.remove(bean);
                        break;
                    }
                }
                mAdapter.notifyItemRemoved(delPosition);
            }
            // Shows the empty view once the last message is gone, in either branch.
            if (mAdapter.getCount() == 0){
                recyclerView.showEmpty();
            }
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void delInfoMessageError() {

    }
}
