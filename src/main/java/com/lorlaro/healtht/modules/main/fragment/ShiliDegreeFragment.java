/*
 * Shows a class's vision figures as a ring chart in bmi_circle_view plus a matching list in
 * listview, with warning_type choosing which part of the data is drawn. newInstance packs
 * warning_type, totle_num and a VisionListBean into the arguments, initView unpacks them, and
 * setView builds two parallel lists from them. subUpdateChartEvent repeats the same build from an
 * UpdateChartEvent. For each entry drawn, one PhyscialCircleBean (colour and count) and one
 * DegreeShiliAnalysisBean (same colour, count text, rate and name) are added in the same order, so
 * a ring slice and a list row match by position.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.modules.health.event.UpdateChartEvent;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;
import com.lorlaro.healtht.modules.main.adapter.ShiliAnalysisAdapter;
import com.lorlaro.healtht.modules.main.bean.DegreeShiliAnalysisBean;
import com.lorlaro.healtht.modules.main.widget.BMICircleView;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ShiliDegreeFragment extends BaseFragment {

    @BindView(R.id.bmi_circle_view)
    BMICircleView bmi_circle_view;
    @BindView(R.id.listview)
    MyListView listview;

    /**
     * initView reads these values back under the same keys "warning_type", "totle_num" and "data",
     * so renaming a key here needs the same change there. The bean is stored with putSerializable,
     * so it must be Serializable.
     */
    public static  ShiliDegreeFragment newInstance(int warning_type, GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean visionListBean, int totle_num) {
        Bundle bundle = new Bundle();
        bundle.putInt("warning_type", warning_type);
        bundle.putInt("totle_num", totle_num);
        bundle.putSerializable("data",visionListBean);
        ShiliDegreeFragment fragment = new ShiliDegreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * These hold the unpacked arguments. warning_type does not change after initView. totle_num is
     * replaced by the L6 total when warning_type is 2, and by event values in subUpdateChartEvent.
     */
    int warning_type;
    int totle_num;
    GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean visionListBean;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // This assumes the fragment came from newInstance. Without setArguments, getArguments()
        // returns null and these calls throw.
        visionListBean = (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean) getArguments().getSerializable("data");
        warning_type = getArguments().getInt("warning_type");
        totle_num = getArguments().getInt("totle_num");
        setView();
    }
    /**
     * Both setView and subUpdateChartEvent rebuild these from scratch. Index i in
     * circleBeanArrayList and index i in analysisBeans describe the same category.
     */
    ArrayList<PhyscialCircleBean> circleBeanArrayList ;
    ArrayList<DegreeShiliAnalysisBean> analysisBeans ;
    ShiliAnalysisAdapter  adapter ;
    /**
     * warning_type picks the data: 0 draws up to five L1 groups, 2 draws the first L6 entry split
     * into boys and girls, and any other value draws up to three L2 groups.
     */
    private void setView() {
        circleBeanArrayList = new ArrayList<>();
        analysisBeans = new ArrayList<>();
        // The adapter is created around the new, still empty analysisBeans list, and the branches
        // below fill that list. The adapter is attached to listview only at the end.
        adapter = new ShiliAnalysisAdapter(analysisBeans,getContext());

        if(warning_type==0){
            if(visionListBean!=null && visionListBean.getL1()!=null) {
                int index=0;
                // index follows position in getL1(). Positions 0 to 4 get #5B8FF9, #5AD8A6,
                // #7385A1, #F5C639 and #E97E64 in that order. A sixth or later entry matches no
                // branch and goes into neither list, so six L1 entries give five slices and five
                // rows.
                for (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean.L1Bean l1 : visionListBean.getL1()) {
                    if(index==0){
                        // The ring takes an int, so num is converted with StringUtils.parseInt,
                        // while the list row keeps the original String.
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5B8FF9"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5B8FF9"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==1){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5AD8A6"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5AD8A6"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==2){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#7385A1"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#7385A1"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==3){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#F5C639"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#F5C639"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==4){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#E97E64"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#E97E64"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }

                    index++;
                }
                // The ring centre shows totle_num from the arguments with the caption 总人数 (total
                // number of people). With a null bean or a null L1 list, setData is not called for
                // this type.
                bmi_circle_view.setData(circleBeanArrayList, String.valueOf(totle_num), "总人数");
            }
        }else if(warning_type==2){
            if(visionListBean!=null && visionListBean.getL6()!=null) {

                // Only the first L6 element is read. Its total_num replaces the totle_num that was
                // passed in. For example, boy_num 12, girl_num 10 and total_num 22 give slices of
                // 12 and 10, with 22 in the centre.
                if (visionListBean.getL6().size() > 0) {
                    GetClassHealthExponentAnalyzeResponse.L6Bean l6 = visionListBean.getL6().get(0);
                    totle_num = l6.getTotal_num();
                    circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5B8FF9"),l6.getBoy_num()));
                    // The counts become text through ""+ for the list rows. The fixed names 男生 and
                    // 女生 (boys, girls) are used instead of any name from the data.
                    analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5B8FF9"),""+l6.getBoy_num(),l6.getBoy_rate(),warning_type,"男生"));
                    circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5AD8A6"),l6.getGirl_num()));
                    analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5AD8A6"),""+l6.getGirl_num(),l6.getGirl_rate(),warning_type,"女生"));

                }
                // This still runs when L6 is empty. The ring then gets an empty list, and the
                // centre shows totle_num from the arguments.
                bmi_circle_view.setData(circleBeanArrayList, String.valueOf(totle_num), "新发近视人数");
            }
        }else{
            if(visionListBean!=null && visionListBean.getL2()!=null) {

                int index=0;
                // This follows the same scheme as the L1 loop with three colours: positions 0 to 2
                // get #73CAFA, #39AFBB and #487BA9. Entries from the fourth on go into neither
                // list.
                for (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean.L2Bean l2 : visionListBean.getL2()) {
                    if(index==0){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#73CAFA"),StringUtils.parseInt(l2.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#73CAFA"),l2.getNum(),l2.getRate(),warning_type,l2.getName()));
                    }else if(index==1){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#39AFBB"),StringUtils.parseInt(l2.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#39AFBB"),l2.getNum(),l2.getRate(),warning_type,l2.getName()));
                    }else if(index==2){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#487BA9"),StringUtils.parseInt(l2.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#487BA9"),l2.getNum(),l2.getRate(),warning_type,l2.getName()));
                    }
                    index++;
                }
                bmi_circle_view.setData(circleBeanArrayList, String.valueOf(totle_num), "近视人数");
            }
        }
       // This runs on every path, even when no data matched, so listview always gets the newly
       // created adapter.
       listview.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shili_degree;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Otto calls this when an UpdateChartEvent is posted on a bus this fragment is registered
     * with. It repeats setView's build using event.visionListBean in place of the stored bean.
     * warning_type keeps the value set at creation, so an event never changes which chart type is
     * shown.
     */
    @Subscribe
    public void subUpdateChartEvent(UpdateChartEvent event) {
        // New lists and a new adapter are created instead of clearing the old ones. The old
        // adapter keeps its own list until listview switches adapters at the end.
        circleBeanArrayList = new ArrayList<>();
        analysisBeans = new ArrayList<>();
        adapter = new ShiliAnalysisAdapter(analysisBeans,getContext());

        if(warning_type==0){
            // For type 0 the centre number comes from event.totle_num. It is stored even when the
            // event carries no L1 data.
            totle_num = event.totle_num;
            if(event.visionListBean!=null && event.visionListBean.getL1()!=null) {
                int index=0;
                for (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean.L1Bean l1 : event.visionListBean.getL1()) {
                    if(index==0){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5B8FF9"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5B8FF9"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==1){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5AD8A6"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5AD8A6"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==2){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#7385A1"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#7385A1"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==3){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#F5C639"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#F5C639"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }else if(index==4){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#E97E64"),StringUtils.parseInt(l1.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#E97E64"),l1.getNum(),l1.getRate(),warning_type,l1.getName()));
                    }

                    index++;
                }
                bmi_circle_view.setData(circleBeanArrayList, String.valueOf(totle_num), "总人数");
            }
        }else if(warning_type==2){
           // This branch reads event.visionListBean. It
           // takes the total from that bean's first L6 element, as setView does.
           if(event.visionListBean!=null && event.visionListBean.getL6()!=null) {

                if (event.visionListBean.getL6().size() > 0) {
                    GetClassHealthExponentAnalyzeResponse.L6Bean l6 = event.visionListBean.getL6().get(0);
                    totle_num = l6.getTotal_num();
                    circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5B8FF9"),l6.getBoy_num()));
                    analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5B8FF9"),""+l6.getBoy_num(),l6.getBoy_rate(),warning_type,"男生"));
                    circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#5AD8A6"),l6.getGirl_num()));
                    analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#5AD8A6"),""+l6.getGirl_num(),l6.getGirl_rate(),warning_type,"女生"));

                }
                bmi_circle_view.setData(circleBeanArrayList, String.valueOf(totle_num), "新发近视人数");
           }
        }else{
            // For the L2 chart the centre number becomes event.jinshi_num. It is set before the
            // null check, so it is kept even when no chart is drawn.
            totle_num = event.jinshi_num;

            if(event.visionListBean!=null && event.visionListBean.getL2()!=null) {

                int index=0;
                for (GetClassHealthExponentAnalyzeResponse.DataBean.VisionListBean.L2Bean l2 : event.visionListBean.getL2()) {
                    if(index==0){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#73CAFA"),StringUtils.parseInt(l2.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#73CAFA"),l2.getNum(),l2.getRate(),warning_type,l2.getName()));
                    }else if(index==1){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#39AFBB"),StringUtils.parseInt(l2.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#39AFBB"),l2.getNum(),l2.getRate(),warning_type,l2.getName()));
                    }else if(index==2){
                        circleBeanArrayList.add(new PhyscialCircleBean(Color.parseColor("#487BA9"),StringUtils.parseInt(l2.getNum())));
                        analysisBeans.add(new DegreeShiliAnalysisBean(Color.parseColor("#487BA9"),l2.getNum(),l2.getRate(),warning_type,l2.getName()));
                    }
                    index++;
                }
                bmi_circle_view.setData(circleBeanArrayList, String.valueOf(totle_num), "近视人数");
            }
        }
        listview.setAdapter(adapter);
    }
}
