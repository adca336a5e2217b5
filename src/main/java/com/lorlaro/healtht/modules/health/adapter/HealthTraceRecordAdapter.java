/*
 * Supplies rows of HealthTraceRecordBean, creating each as a HealthTraceRecordHolder with the
 * item_health_trace_record layout and the type string fixed at construction.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthTraceRecordBean;
import com.lorlaro.healtht.modules.health.holder.HealthTraceRecordHolder;

/**
 * 健康跟踪历史记录列表，type（tizhong/tiwen/xinlv/xuetang/xueya/shenti/shili）传给每一行决定显示哪个值
 */
public class HealthTraceRecordAdapter extends RecyclerArrayAdapter<HealthTraceRecordBean> {

    /**
     * Not validated here, so a null or unrecognised value reaches every holder unchanged.
     */
    String type;

    public HealthTraceRecordAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthTraceRecordHolder(parent, R.layout.item_health_trace_record, type);
    }
}
