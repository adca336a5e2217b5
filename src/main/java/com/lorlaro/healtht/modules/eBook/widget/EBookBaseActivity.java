/*
 * Loads the detail of an e-book or of auxiliary material. When it has items, it opens
 * TestingActivity with them packed into a Bundle. Subclasses call getEBookDetail or
 * getAuxiliaryBookDetail. Each stores the book id in the shared request and the name, version and
 * cover in fields, then calls detailPresenter, whose callback reads those values back. initData
 * must run before either call, because it creates the presenter and the request.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;

import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitBean;
import com.lorlaro.healtht.modules.eBook.bean.EBookUnitMusicBean;
import com.lorlaro.healtht.modules.eBook.presenter.GetEBookDetailPresenterImpl;
import com.lorlaro.healtht.modules.eBook.view.GetEBookDetailView;
import com.lorlaro.healtht.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDetailRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDetailResponse;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载电子书、辅导资料详情并跳转到练习页
 */
public abstract class EBookBaseActivity extends BaseActivity implements GetEBookDetailView{
    /**
     * One presenter and one request object serve every detail call. Each call overwrites
     * request.textbook_id and the name fields, so a callback reports the values of the latest
     * call.
     */
    GetEBookDetailPresenterImpl detailPresenter;
    GetEBookDetailRequest request;
    private String book_name;
    private String book_version;
    private String book_image;//封面

    public void getEBookDetail(int textbook_id,String book_name,String book_version,String book_image){
        // The progress shown here is hidden by the matching callback or error method.
        showProgress("请稍等");
        request.textbook_id = textbook_id;
        this.book_name = book_name;
        this.book_image = book_image;
        this.book_version = book_version;
        detailPresenter.getEBookDetail(request);
    }

    public void getAuxiliaryBookDetail(int textbook_id,String book_name,String book_version,String book_image){
        showProgress("请稍等");
        request.textbook_id = textbook_id;
        this.book_name = book_name;
        this.book_image = book_image;
        this.book_version = book_version;
        detailPresenter.getAuxiliaryDetail(request);
    }

    @Override
    protected void initData() {
        super.initData();
        detailPresenter = new GetEBookDetailPresenterImpl(this);
        request = new GetEBookDetailRequest();
    }

    @Override
    public void GetEBookDetailCallBack(GetEBookDetailResponse response) {
        hideProgress();
        //电子书测试
        if (response.code == 0){
            ArrayList<EBookUnitBean> eBookUnitArrayList = new ArrayList<>();//单元保存

            ArrayList<PracticeBean> eBookPracticeList = new ArrayList<>();//所有单元的曲目
            int unitIndex = 0; //显示序号
            int index = 0; //真实序号

            // Each inner list is one unit of the e-book. unitIndex counts units from 1 for the
            // display name. index runs on across units, so each track's index equals its position
            // in eBookPracticeList. For units of 2 and 3 tracks, the indexes are 0, 1 and then 2,
            // 3, 4.
            for (List<PracticeBean> practiceBeans : response.getData().getList().getQuestions().get_$1()){
                unitIndex ++ ;
                EBookUnitBean eBookUnitBean = new EBookUnitBean();
                // An empty unit still gets an entry and a number, so later units keep their
                // numbering.
                eBookUnitBean.unitName = "第"+ StringUtils.toChinese(unitIndex)+"单元";

                ArrayList<EBookUnitMusicBean> eBookUnitMusicBeans = new ArrayList<>();//单元中的所有曲目
                for (PracticeBean practiceBean : practiceBeans) {
                    EBookUnitMusicBean eBookUnitMusicBean = new EBookUnitMusicBean();
                    eBookUnitMusicBean.musicName = practiceBean.name;
                    eBookUnitMusicBean.index = index;
                    index++;

                    eBookUnitMusicBeans.add(eBookUnitMusicBean);
                    eBookPracticeList.add(practiceBean);
                }
                eBookUnitBean.musicBeans = eBookUnitMusicBeans;
                eBookUnitArrayList.add(eBookUnitBean);
            }
            // Only the total track count decides. A book whose units are all empty shows the
            // no-tracks toast instead of opening the test screen.
            if (eBookPracticeList.size()>0){
                //组装数据传递过去
                Bundle bundle = new Bundle();
                // Both detail paths send type 10 and set ttype so TestingActivity can tell which
                // kind of book it got. The e-book path also adds the unit structure under
                // "eBookUnit".
                bundle.putInt("type", 10);
                bundle.putParcelableArrayList("questions", eBookPracticeList);
                bundle.putSerializable("eBookUnit",eBookUnitArrayList);
                bundle.putString("book_id",String.valueOf(request.textbook_id));
                bundle.putString("book_name",book_name);
                bundle.putString("book_version",book_version);
                bundle.putString("book_image",book_image);
                bundle.putInt("ttype",1); //书类型 1：电子书  2：辅导资料
                toActivity(TestingActivity.class, bundle);
            }else{
                Toast.makeText(EBookBaseActivity.this,"暂无曲目", Toast.LENGTH_SHORT).show();
            }
        }else{
            // A non-zero code shows the server's message.
            showErrorToast(response.msg);
        }
    }

    @Override
    public void GetEBookDetailError() {
        // Both error methods hide the progress and show the same network-error toast.
        hideProgress();
        showErrorToast("网络异常");
    }

    @Override
    public void GetAuxiliaryBookDetailCallBack(GetAuxiliaryBookDetailResponse response) {
        hideProgress();
        if (response.code == 0){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 10);
            ArrayList<PracticeBean> questions  = new ArrayList<>();
            ArrayList<EBookUnitMusicBean> eBookUnitArrayList  = new ArrayList<>();
            // Auxiliary material has no units. Each list item becomes one PracticeBean and one
            // track entry that carries only its name; index is not set on these entries.
            for (GetAuxiliaryBookDetailResponse.DataBean.ListBean d :response.getData().getList()){
                PracticeBean bean = new PracticeBean();
                bean.id = d.getId();
                bean.name = d.getName();
                bean.content = d.getContent();
                bean.full_content = d.getFull_content();
                bean.ttype = d.getTtype();
                questions.add(bean);

                EBookUnitMusicBean musicBean = new EBookUnitMusicBean();
                musicBean.musicName = d.getName();
                eBookUnitArrayList.add(musicBean);
            }
            if (questions.size()>0){
                // Unlike the e-book path, the track list goes under "eBookUnitMusic" and no unit
                // list is sent.
                bundle.putParcelableArrayList("questions", questions);
                bundle.putString("book_id",String.valueOf(request.textbook_id));
                bundle.putSerializable("eBookUnitMusic",eBookUnitArrayList);
                bundle.putString("book_name",book_name);
                bundle.putString("book_version",book_version);
                bundle.putString("book_image",book_image);
                bundle.putInt("ttype",2); //书类型 1：电子书  2：辅导资料
                toActivity(TestingActivity.class, bundle);
            }else{
                Toast.makeText(EBookBaseActivity.this,"暂无曲目", Toast.LENGTH_SHORT).show();
            }
        }else{
            showErrorToast(response.msg);
        }

    }

    @Override
    public void GetAuxiliaryBookDetailError() {
        hideProgress();
        showErrorToast("网络异常");
    }
}
