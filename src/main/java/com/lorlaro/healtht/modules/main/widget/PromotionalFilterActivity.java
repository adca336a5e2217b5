/*
 * Lets the user pick filter criteria for promotional activities in three single-choice grids, then
 * opens a result screen with them. initData builds fixed option lists, initView attaches them and
 * starts the stage grid disabled, and initEvent keeps one option selected per grid while copying
 * its id into the matching selected field. Choosing state 2 enables the stage grid and selects its
 * first option; any other state disables it and resets the stage to 0. The filter button sends
 * type, tag_id, state and stage in a Bundle.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.main.adapter.FilterLocaAdapter;
import com.lorlaro.healtht.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class PromotionalFilterActivity extends BaseActivity {
    @BindView(R.id.gv_activity_type)
    MyGridView gv_activity_type;
    @BindView(R.id.gv_activity_state)
    MyGridView gv_activity_state;
    @BindView(R.id.gv_activity_stage)
    MyGridView gv_activity_stage;
    @BindView(R.id.tv_activity_filter)
    TextView tv_activity_filter;

    FilterLocaAdapter typeAdapter;
    FilterLocaAdapter labelAdapter;
    FilterLocaAdapter stateAdapter;
    FilterLocaAdapter stageAdapter;

    /**
     * Ids of the current choices, parsed from LabelBean ids; the starting values match the options
     * marked selected in initData, except stage, which stays 0 while the stage grid is disabled.
     */
    private int selectedType = 1;
    private int selectedLabel = 0;
    private int selectedState = 1;
    private int selectedStage = 0;

    @Override
    public void initPresenter() {

    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_filter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Option ids are numeric strings because the click listeners pass them to
        // Integer.parseInt.
        List<LabelBean> data = new ArrayList<>();
        data.add(new LabelBean("音乐", "1", true));
        data.add(new LabelBean("美术", "2", false));
        typeAdapter = new FilterLocaAdapter(this, data);

        List<LabelBean> stateData = new ArrayList<>();
        stateData.add(new LabelBean("未发布", "1", true));
        stateData.add(new LabelBean("已发布", "2", false));
        stateAdapter = new FilterLocaAdapter(this, stateData);

        List<LabelBean> stageData = new ArrayList<>();
        stageData.add(new LabelBean("未开始", "1", true,false));
        stageData.add(new LabelBean("进行中", "2", false,false));
        stageData.add(new LabelBean("已结束", "3", false,false));
        stageAdapter = new FilterLocaAdapter(this, stageData);

    }

    @Override
    protected void initView() {
        super.initView();
        gv_activity_type.setAdapter(typeAdapter);
        gv_activity_state.setAdapter(stateAdapter);
        gv_activity_stage.setAdapter(stageAdapter);
        // Starts disabled because the preselected state is 1; only state 2 turns it on.
        gv_activity_stage.setEnabled(false);
    }

    @Override
    protected void initEvent() {

        gv_activity_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the option already selected does nothing; otherwise the loop selects
                // the clicked position, clears the rest and stores its id, e.g. tapping position 1
                // sets selectedType to 2.
                LabelBean item = (LabelBean) typeAdapter.getItem(position);

                if (!item.isSelected) {
                    List<LabelBean> list = typeAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i){
                                list.get(i).setSelected(true);
                                selectedType = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_activity_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean item = (LabelBean) stateAdapter.getItem(position);

                if (!item.isSelected) {
                    List<LabelBean> list = stateAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i){
                                list.get(i).setSelected(true);
                                selectedState = Integer.parseInt(list.get(i).getId());

                                // State id 2 unlocks the stage grid: every stage option is marked
                                // enabled, the first is selected, and selectedStage becomes its
                                // id, 1.
                                if (selectedState == 2) {
                                    gv_activity_stage.setEnabled(true);
                                    for (LabelBean stageBean : stageAdapter.getList()) {
                                        stageBean.enable = true;
                                    }
                                    stageAdapter.notifyDataSetChanged();

                                    List<LabelBean> stageList = stageAdapter.getList();
                                    for (int j = 0; j < stageList.size(); j++) {
                                        if (j == 0) {
                                            stageList.get(j).setSelected(true);
                                            selectedStage = Integer.parseInt(stageList.get(j).id);
                                        } else {
                                            stageList.get(j).setSelected(false);
                                        }
                                    }
                                    stageAdapter.notifyDataSetChanged();

                                } else {
                                    // Any other state locks the grid again and sets selectedStage
                                    // to 0; the stage options keep their selected flags.
                                    gv_activity_stage.setEnabled(false);
                                    for (LabelBean bean : stageAdapter.getList()) {
                                        bean.enable = false;
                                    }
                                    stageAdapter.notifyDataSetChanged();

                                    selectedStage = 0;
                                }
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    stateAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_activity_stage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores stage clicks unless state 2 is chosen, in addition to the grid being
                // disabled.
                if (selectedState != 2) return;
                LabelBean item = (LabelBean) stageAdapter.getItem(position);

                if (!item.isSelected) {
                    List<LabelBean> list = stageAdapter.getList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i){
                                list.get(i).setSelected(true);
                                selectedStage = Integer.parseInt(list.get(i).getId());
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                    }
                    stageAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_activity_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current choices; stage is 0 unless state 2 is chosen, and tag_id
                // carries selectedLabel.
                Bundle bundle = new Bundle();
                bundle.putInt("type", selectedType);
                bundle.putInt("tag_id", selectedLabel);
                bundle.putInt("state", selectedState);
                bundle.putInt("stage", selectedStage);

                toActivity(PromotionalFilterResultActivity.class, bundle);
            }
        });
    }


}
