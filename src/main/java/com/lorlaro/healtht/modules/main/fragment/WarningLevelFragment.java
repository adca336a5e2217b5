/*
 * Turns a WarningLevelGradeBean's level list into coloured text rows for a ListView. initData
 * reads the arguments set by newInstance and builds the rows and the adapter. initView then
 * attaches that adapter, so initData must run first. warning_type 1 labels each rate 肥胖率 (obesity
 * rate); any other value uses 近视率 (myopia rate).
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.modules.main.adapter.WarningLevelAdapter;
import com.lorlaro.healtht.modules.main.bean.WarningLevelBean;
import com.lorlaro.healtht.modules.main.bean.WarningLevelGradeBean;
import com.lorlaro.healtht.modules.main.vo.BmiSchoolPreventWarningAnalysisResponse;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WarningLevelFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    ListView recyclerView;

    public static WarningLevelFragment newInstance(WarningLevelGradeBean dataBean, int warning_type) {
        WarningLevelFragment fragment = new WarningLevelFragment();
        Bundle args = new Bundle();
        args.putSerializable("warningLevelGradeBean",dataBean);
        args.putInt("warning_type",warning_type);
        fragment.setArguments(args);
        return fragment;
    }
    WarningLevelAdapter adapter;
    List<WarningLevelBean> warningLevelBeans;
    int warning_type;
    @Override
    public void initData() {
        // Both keys must match the ones written in newInstance.
        warning_type = getArguments().getInt("warning_type");
        WarningLevelGradeBean warningLevelGradeBean = (WarningLevelGradeBean) getArguments().getSerializable("warningLevelGradeBean");
        warningLevelBeans = new ArrayList<>();
        if(warningLevelGradeBean!=null && warningLevelGradeBean.level_list!=null) {

            for (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.LevelListBean.ListBean listBean : warningLevelGradeBean.level_list) {
                // For example, warning_type 2 with sort "2" and val "20" gives the row 二级预警：近视率20%
                // in #FFC44B.
                String name = warning_type == 1 ? "肥胖率" : "近视率";
                // sort is parsed to an int, and values other than 1 to 4 match no case and add no
                // row. Only the level 1 text puts ≥ before the value, and levels 3 and 4 have a
                // space after the colon.
                switch (StringUtils.parseInt(listBean.getSort())) {
                    case 1:
                        warningLevelBeans.add(new WarningLevelBean(Color.parseColor("#FF743D"),"一级预警："+name+"≥"+listBean.getVal()+"%"));
                        break;
                    case 2:
                        warningLevelBeans.add(new WarningLevelBean(Color.parseColor("#FFC44B"),"二级预警："+name+listBean.getVal()+"%"));
                        break;
                    case 3:
                        warningLevelBeans.add(new WarningLevelBean(Color.parseColor("#3AE399"),"三级预警： "+name+listBean.getVal()+"%"));
                        break;
                    case 4:
                        warningLevelBeans.add(new WarningLevelBean(Color.parseColor("#5992FF"),"正常范围： "+name+listBean.getVal()+"%"));
                        break;
                }

            }
        }
         // The adapter is built even when the bean or its list is null; it then holds an empty
         // list.
         adapter = new WarningLevelAdapter(warningLevelBeans,getContext());

    }

    @Override
    public void initView() {
        // recyclerView is a ListView. adapter must already exist from initData.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warning_level;
    }

    @Override
    public void initEvent() {

    }
    @BindView(R.id.parent)
    View parent;
}
