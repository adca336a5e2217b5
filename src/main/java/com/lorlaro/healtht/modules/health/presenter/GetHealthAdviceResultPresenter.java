/*
 * Fetches examination results and flattens them into rows for a sectioned list. For each category
 * it emits a header row (item_type 0), one row per project (item_type 1), and a closing row
 * (item_type 2). Each project row carries one ProjectData per measured item plus two prepared
 * strings. The first, result_no_normal, joins each item's initial result and analysis description,
 * separated by two spaces. The second, normal_ranger, lists the normal conditions line by line,
 * taken from the project's first item. The list, with the response code and message, goes to
 * getHealthResultCallBack, and a network failure calls getHealthResultError.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.healtht.modules.health.bean.NormalData;
import com.lorlaro.healtht.modules.health.bean.ProjectData;
import com.lorlaro.healtht.modules.health.iview.GetHealthResultView;
import com.lorlaro.healtht.modules.health.model.GetHealthModel;
import com.lorlaro.healtht.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthRecordResultInfoResponse;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GetHealthAdviceResultPresenter extends BasePresenter<GetHealthResultView> {
    /**
     * Model that issues the result request; it is assigned only in initModel.
     */
    GetHealthModel getHealthModel;

    public GetHealthAdviceResultPresenter(GetHealthResultView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }


    public void getHealthInfo(GetHealthAdviseRequest jsonRequest) {

        getHealthModel.getHealthResultList(jsonRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetHealthRecordResultInfoResponse response = JsonUtils.deserialize(result, GetHealthRecordResultInfoResponse.class);
                // Rows are appended in display order: header, then projects, then closing row, for
                // each category in turn.
                List<HealthExaminationResultBean> resultList = new ArrayList<>();
                HealthExaminationResultBean resultBean;
                if (response.getData() != null) {
                    for(GetHealthRecordResultInfoResponse.CateBean cateBean: response.getData()) {
                        String cate_name = cateBean.getCate_name();
                        //添加标题头部
                        resultBean = new HealthExaminationResultBean();
                        // The header row holds only the category name and id; a category with a
                        // null project list still gets its header and closing rows.
                        resultBean.item_type = 0;
                        resultBean.cate_name = cate_name;
                        resultBean.cate_id = cateBean.getCate_id();
                        resultList.add(resultBean);

                        if (cateBean.getList() != null) {
                            for (GetHealthRecordResultInfoResponse.CateBean.ProjectBean projectBean : cateBean.getList()) {
                                resultBean = new HealthExaminationResultBean();
                                resultBean.cate_name = cate_name;
                                resultBean.project_name = projectBean.getProject_name();
                                // The project row is added even when it has no items; in that case
                                // project_list stays empty and both text fields stay unset.
                                resultBean.item_type = 1;

                                //正常范围判断
                                StringBuilder sb_recommend = new StringBuilder();
                                StringBuilder sb_no_normal = new StringBuilder();
                                // The items list is created before the size check so the view
                                // always gets a non-null project_list.
                                resultBean.project_list = new ArrayList<>();

                                if(projectBean.getList() != null && projectBean.getList().size() > 0) {
                                    for(GetHealthRecordResultInfoResponse.CateBean.ProjectBean.ListBean listBean : projectBean.getList()) {
                                        //结果显示
                                        ProjectData projectData = new ProjectData();
                                        projectData.analysis_result = listBean.getAnalysis_result();
                                        projectData.analysis_desc = listBean.getAnalysis_desc();

                                        // A null unit or initial result becomes an empty string,
                                        // so neither the ProjectData nor the joined text ever
                                        // holds null for them.
                                        String unit = listBean.getUnit() == null ? "" : listBean.getUnit();
                                        projectData.unit = unit;//防止单位为null
                                        String init_result =listBean.getInit_result() == null ? "" : listBean.getInit_result();
                                        projectData.init_result = init_result;
                                        //正常数据
                                        projectData.normal_data = listBean.getNormal_data();
                                        projectData.normalMinMax = listBean.getNormal_min_max();
                                        resultBean.project_list.add(projectData);
                                        //拼接结果文本
                                        if(StringUtils.isEmpty(projectData.init_result)) {
                                            sb_no_normal.append(listBean.getAnalysis_desc());
                                            sb_no_normal.append("  ");
                                        } else {
                                            sb_no_normal.append(projectData.init_result);
                                            sb_no_normal.append(listBean.getAnalysis_desc());
                                            sb_no_normal.append("  ");
                                        }

                                    }

                                    resultBean.result_no_normal = sb_no_normal.toString();
                                    //正常建议
                                    if(projectBean.getList().get(0).getNormal_data() != null && projectBean.getList().get(0).getNormal_data().size() > 0) {
                                        for (NormalData normalData : projectBean.getList().get(0).getNormal_data()) {
                                            // Each line is the condition followed by the normal
                                            // name in parentheses; condition "<5" with name
                                            // "normal" gives "<5 (normal)" and a newline.
                                            sb_recommend.append(normalData.condition);
                                            sb_recommend.append(" (");
                                            sb_recommend.append(normalData.normal_name);
                                            sb_recommend.append(")");
                                            sb_recommend.append("\n");
                                        }

                                        resultBean.normal_ranger = sb_recommend.toString();
                                    }
                                }

                                // Each project row is added after its items and texts are filled
                                // in.
                                resultList.add(resultBean);
                            }


                        }


                        // The closing row after each category's projects carries no data of its
                        // own.
                        resultBean = new HealthExaminationResultBean();
                        resultBean.item_type = 2;

                        resultList.add(resultBean);
                    }
                }

                // Delivers the flattened list, which is empty when data is null, with the raw code
                // and message.
                mView.getHealthResultCallBack(resultList, response.code, response.msg);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthResultError();
            }
        });

    }


}
