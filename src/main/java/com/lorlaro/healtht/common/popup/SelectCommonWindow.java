package com.lorlaro.healtht.common.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;
import com.lorlaro.healtht.common.listener.PopupListener;
import com.lorlaro.healtht.common.popup.adapter.WindowSelectAdapter;
import com.lorlaro.healtht.common.views.CustomPopupWindow;

import java.util.List;

/**
 * 描    述： 筛选下拉框. 创建即显示在 anchor 下方, id 等于 selectId 的一项标蓝.
 * 点选一项回调 select 并关闭; 关闭时箭头转回原位并回调 dismiss.
 */
public class SelectCommonWindow extends CustomPopupWindow {

    public SelectCommonWindow(Activity activity, View anchor, final ImageView arrow, int selectId,
                              List<SelectEntity> list, final PopupListener listener) {
        super(activity, R.layout.popup_select_common);
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.rv_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final WindowSelectAdapter adapter = new WindowSelectAdapter(activity, selectId, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                listener.select(adapter.getItem(position));
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
                arrow.setRotation(0);
                listener.dismiss();
            }
        });
        showAsDropDown(anchor);
    }

    @Override
    protected void setBackground() {
        setBack();
    }
}
