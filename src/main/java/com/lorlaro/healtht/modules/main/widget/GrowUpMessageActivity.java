/*
 * Shows the logged-in user's growth-record messages in a list and lets the user open one or clear
 * them all. initData loads the matching ZoneMsgEntity rows into zoneMsgBeanList, deletes those
 * rows from the database at once, and creates the adapter. initView then fills the list from that
 * in-memory copy, and initEvent wires the clear button and item taps. Because the rows are deleted
 * on load, the messages stay visible only while this activity is open.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.main.adapter.GrowUpMessageAdapter;
import com.lorlaro.healtht.utils.DialogHelp;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长记录消息
 */
public class GrowUpMessageActivity extends BaseActivity {

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.text_del)
    ImageView text_del;


    /**
     * In-memory copy of the loaded messages; it outlives the database rows and is set to null once
     * the user confirms clearing.
     */
    private List<ZoneMsgEntity> zoneMsgBeanList;

    GrowUpMessageAdapter messageAdapter;
    private DialogFragmentWithConfirm clearDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        zoneMsgBeanList=new ArrayList<>();
        // The adapter is created here, so initView and initEvent both rely on initData having run
        // first.
        messageAdapter = new GrowUpMessageAdapter(this);
        // Only rows of the current login uid with IsActivity false are selected, newest Time
        // first.
        zoneMsgBeanList = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder()
                .where(ZoneMsgEntityDao.Properties.Uid.eq(AppContext.getInstance().getLoginInfoFromDb().getUid()), ZoneMsgEntityDao.Properties.IsActivity.eq(false))
                .orderDesc(ZoneMsgEntityDao.Properties.Time).list();

        // Deleting the rows right after reading means reopening the activity finds none of these
        // messages again.
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().deleteInTx(zoneMsgBeanList);
    }

    @Override
    protected void initEvent() {
        text_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });

        messageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // evaluation_id must be a decimal string, since Integer.parseInt throws
                // NumberFormatException otherwise; e.g. an item with type "5" and evaluation_id
                // "42" opens GrowUpDetailActivity with id 42 and hideInput true.
                if(messageAdapter.getItem(position)!=null) {
                    String evaluation_id = messageAdapter.getItem(position).getEvaluation_id();
                    String type = messageAdapter.getItem(position).getType();

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", Integer.parseInt(evaluation_id));
                    if (type.equals("4") || type.equals("5")) {
                        bundle.putBoolean("hideInput",true);
                    }
                    toActivity(GrowUpDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_message);

    }

    @Override
    protected void initView() {
        super.initView();

        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(messageAdapter);
        // A null or empty list switches the recycler to its empty view instead of adding items.
        if(zoneMsgBeanList!=null &&zoneMsgBeanList.size()>0){
            messageAdapter.addAll(zoneMsgBeanList);
        }else{
            recyclerView.showEmpty();
        }
    }

    // 清除成长记录消息
    private void showClearDialog() {
        // The adapter count is checked rather than the list, which is null after a previous clear.
        if (messageAdapter.getCount() == 0) {
            showToast("暂无可清除消息");
            return;
        }
        if (clearDialog == null) {
            clearDialog = DialogHelp.newInstance("当前显示的系统消息将被清除，是否继续清除？", "确定", "取消", new OnClickOkListener() {
                @Override
                public void onCLickOk(String msg) {
                    // Deletes the listed rows, drops the list, empties the adapter and shows the
                    // empty view; the count check above stops a second run with a null list.
                    GreenDBUtil.getDaoSession().getZoneMsgEntityDao().deleteInTx(zoneMsgBeanList);
                    zoneMsgBeanList = null;
                    messageAdapter.clear();
                    recyclerView.showEmpty();
                }
            }, new OnClickCancleListener() {

                @Override

                public void onClickCancle(String msg) {
                    clearDialog.dismiss();
                }
            }, "clear");
        }
        clearDialog.show(getSupportFragmentManager(), "clear");
    }


}
