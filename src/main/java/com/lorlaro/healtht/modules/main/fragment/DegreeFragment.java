/*
 * Shows one degree entry of a BMI prevent-warning analysis as a circle chart plus a list of counts
 * and rates. newInstance puts the entry and warning_type into arguments. initData reads them back
 * and builds the list rows and the adapter. initView uses the list and adapter that initData
 * creates, so it relies on initData having run first. Both methods add five categories with the
 * same five colours in the same order, so the nth circle slice matches the nth list row.
 * warning_type 1 selects one set of categories and any other value selects the other.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.main.adapter.BMIAnalysisAdapter;
import com.lorlaro.healtht.modules.main.bean.DegreeAnalysisBean;
import com.lorlaro.healtht.modules.main.vo.BmiSchoolPreventWarningAnalysisResponse;
import com.lorlaro.healtht.modules.main.widget.BMICircleView;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;

public class DegreeFragment extends BaseFragment {

    @BindView(R.id.bmi_circle_view)
    BMICircleView bmi_circle_view;
    @BindView(R.id.listview)
    MyListView listview;

    /**
     * Created in initData over analysisBeans and attached to the list in initView.
     */
    BMIAnalysisAdapter adapter;
    BmiSchoolPreventWarningAnalysisResponse.DataBeanX.DegreeListBean degreeListBean;
    /**
     * Slices for the circle chart. The list is created empty in initData and filled in initView.
     */
    ArrayList<PhyscialCircleBean> circleBeanArrayList;
    ArrayList<DegreeAnalysisBean> analysisBeans;
    int warning_type;

    /**
     * Fragments must be created through newInstance, because initData calls getArguments() without
     * a null check.
     */
    public static DegreeFragment newInstance(BmiSchoolPreventWarningAnalysisResponse.DataBeanX.DegreeListBean degreeListBean, int warning_type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("degreeListBean", degreeListBean);
        bundle.putInt("warning_type", warning_type);
        DegreeFragment fragment = new DegreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bmi_degree;
    }

    @Override
    public void initView() {
        // The adapter is attached even when there is no entry. Its list is then empty.
        listview.setAdapter(adapter);
        // With no entry, the circle chart is never given data.
        if (degreeListBean != null){
            if (warning_type == 1){
                // Rates are parsed from strings into slice values. Entries are appended, so the
                // list starts empty only because initData has just created it.
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5B8FF9"), StringUtils.parseDouble(degreeListBean.getZhengchang_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5AD8A6"), StringUtils.parseDouble(degreeListBean.getChaozhong_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#F7C73A"), StringUtils.parseDouble(degreeListBean.getFeipang_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#EB7F65"), StringUtils.parseDouble(degreeListBean.getQingduxs_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#8092B2"), StringUtils.parseDouble(degreeListBean.getZhongduxs_rate())));
            }else {
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5B8FF9"), StringUtils.parseDouble(degreeListBean.getZhengchang_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5AD8A6"), StringUtils.parseDouble(degreeListBean.getDidujs_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#F7C73A"), StringUtils.parseDouble(degreeListBean.getZhongdujs_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#EB7F65"), StringUtils.parseDouble(degreeListBean.getGaodujs_rate())));
                circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#8092B2"), StringUtils.parseDouble(degreeListBean.getQita_rate())));

            }
            // Besides the slices, the chart receives the entry's total count and stage name.
            bmi_circle_view.setData(circleBeanArrayList, degreeListBean.getTotal_num(), degreeListBean.getEdu_stage_name());
        }
    }

    @Override
    public void initEvent() {


    }

    @Override
    public void initData() {
        // A missing key yields null, which leaves both the rows and the circle chart empty.
        degreeListBean = (BmiSchoolPreventWarningAnalysisResponse.DataBeanX.DegreeListBean) getArguments().getSerializable("degreeListBean");
        // getInt returns 0 when the key is missing, which selects the non-1 category set.
        warning_type = getArguments().getInt("warning_type");
        circleBeanArrayList = new ArrayList<>();
        analysisBeans = new ArrayList<>();
        if (degreeListBean != null){
            if (warning_type == 1){
                // Each row keeps the count and rate as they arrive, together with warning_type.
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#5B8FF9"), degreeListBean.getZhengchang_num(), degreeListBean.getZhengchang_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#5AD8A6"), degreeListBean.getChaozhong_num(), degreeListBean.getChaozhong_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#F7C73A"), degreeListBean.getFeipang_num(), degreeListBean.getFeipang_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#EB7F65"), degreeListBean.getQingduxs_num(), degreeListBean.getQingduxs_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#8092B2"), degreeListBean.getZhongduxs_num(), degreeListBean.getZhongduxs_rate(),warning_type));
            }else {
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#5B8FF9"), degreeListBean.getZhengchang_num(), degreeListBean.getZhengchang_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#5AD8A6"), degreeListBean.getDidujs_num(), degreeListBean.getDidujs_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#F7C73A"), degreeListBean.getZhongdujs_num(), degreeListBean.getZhongdujs_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#EB7F65"), degreeListBean.getGaodujs_num(), degreeListBean.getGaodujs_rate(),warning_type));
                analysisBeans.add(new DegreeAnalysisBean(Color.parseColor("#8092B2"), degreeListBean.getQita_num(), degreeListBean.getQita_rate(),warning_type));
            }
        }
        // The adapter is built even when analysisBeans is empty.
        adapter = new BMIAnalysisAdapter(analysisBeans, getContext());
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
