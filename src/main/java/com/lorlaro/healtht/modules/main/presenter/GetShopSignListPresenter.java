/*
 * Requests a student's health shop sign list for a view. studentHealthShopSignList passes the
 * request to GetShopDetailModel with a listener. The listener parses a successful reply into
 * GetStudentHealthShopSignListResponse for getStudentShopSignListCallBack, and on failure it calls
 * getStudentShopSignList.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetShopDetailModel;
import com.lorlaro.healtht.modules.main.view.StudentShopSignListView;
import com.lorlaro.healtht.modules.main.vo.GetShopSignListRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthShopSignListResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetShopSignListPresenter extends BasePresenter<StudentShopSignListView> {

    /**
     * Package-private, unlike the private model fields of the sibling presenters, and null until
     * initModel assigns it.
     */
    GetShopDetailModel getHealthModel;

    public GetShopSignListPresenter(StudentShopSignListView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetShopDetailModel();
    }

    public void studentHealthShopSignList(GetShopSignListRequest bean){

        // The listener is built with no view argument, unlike the sibling presenters, which pass
        // mView to TransactionListener.
        getHealthModel.studentHealthShopSignList(bean, new TransactionListener(){
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getStudentShopSignListCallBack(JsonUtils.deserialize(s, GetStudentHealthShopSignListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentShopSignList();
            }
        });

    }
}
