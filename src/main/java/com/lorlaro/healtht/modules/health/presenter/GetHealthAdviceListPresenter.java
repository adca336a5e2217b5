/*
 * Fetches health examination advice and flattens the server's tree into one list of
 * HealthExaminationAdviseBean rows for the view. The tree has categories, then projects within
 * each category, then advice entries within each project. Each row copies the entry's advice,
 * analysis description, unit and initial result, together with its category and project names.
 * Each row also gets an item_status: it marks whether the row opens a category, opens a later
 * project in the same category, or continues one. The flat list, with the response code and
 * message, goes to getHealthAdviceCallBack; a network failure calls getHealthAdviceError instead.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.healtht.modules.health.iview.GetHealthAdviceView;
import com.lorlaro.healtht.modules.health.model.GetHealthModel;
import com.lorlaro.healtht.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthAdviseResponse;
import com.lorlaro.healtht.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class GetHealthAdviceListPresenter extends BasePresenter<GetHealthAdviceView> {
    /**
     * Model that issues the advice request; it is assigned only in initModel.
     */
    GetHealthModel getHealthModel;

    public GetHealthAdviceListPresenter(GetHealthAdviceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }


    public void getHealthInfo(GetHealthAdviseRequest jsonRequest) {

        // This listener is constructed without the view argument that the other presenters pass.
        getHealthModel.getHealthAdviceList(jsonRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetHealthAdviseResponse response = JsonUtils.deserialize(result, GetHealthAdviseResponse.class);
                // Collects one row per advice entry, in server order.
                List<HealthExaminationAdviseBean> resultList = new ArrayList<>();

                HealthExaminationAdviseBean resultBean;
                // A null data list gives an empty result list, and the view is still called with
                // it.
                if (response.getData() != null) {
                    for (GetHealthAdviseResponse.CateBean projectIndexBean : response.getData()) {
                        String cate_name = projectIndexBean.getCate_name();

                        if (projectIndexBean.getList() != null) {
                            // Counts advice rows in the current category; it resets for each
                            // category, and only advice entries advance it, so a project with a
                            // null list leaves it unchanged.
                            int cateItemIndex = 0;
                            for (GetHealthAdviseResponse.CateBean.ProjectBean projectBean : projectIndexBean.getList()) {
                                String project_name = projectBean.getProject_name();
                                if (projectBean.getList() != null) {
                                    // Counts advice rows in the current project and resets for
                                    // each project, so the first entry of every project sees 0.
                                    int projectItemIndex = 0;
                                    for (GetHealthAdviseResponse.CateBean.ProjectBean.AdviseBean listBean : projectBean.getList()) {
                                        resultBean = new HealthExaminationAdviseBean();
                                        //是否有大模块
                                        if (cateItemIndex == 0 && projectItemIndex == 0) {
                                            resultBean.item_status = 1;
                                        } else if (cateItemIndex > 0 && projectItemIndex == 0) {
                                            resultBean.item_status = 2;
                                        } else if (cateItemIndex > 0 && projectItemIndex > 0) {
                                            resultBean.item_status = 3;
                                        }
                                        resultBean.advice = listBean.getAdvice();
                                        resultBean.result = listBean.getAnalysis_desc();
                                        resultBean.unit = listBean.getUnit();
                                        resultBean.init_result = listBean.getInit_result();

                                        resultBean.cate_name = cate_name;
                                        resultBean.project_name = project_name;
                                        resultList.add(resultBean);

                                        // Both counters advance together per entry; this is what
                                        // makes a later project's first row see a nonzero category
                                        // count and a zero project count.
                                        cateItemIndex++;
                                        projectItemIndex++;
                                    }


                                }
                            }
                        }
                    }
                }

                // Delivers whatever was collected, which may be empty, along with the raw code and
                // message.
                mView.getHealthAdviceCallBack(resultList, response.code, response.msg);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthAdviceError();
            }
        });

    }


}
