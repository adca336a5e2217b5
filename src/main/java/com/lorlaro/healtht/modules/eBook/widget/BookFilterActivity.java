/*
 * Shows four single-choice label grids (book type, subject, textbook edition, grade) and turns the
 * chosen labels into a search request for the result screen. initData builds a LabelBean list and
 * FilterLocaAdapter for each grid, initView attaches them, and initEvent wires the clicks. A tap
 * on an unselected label selects it, clears the others in that grid and stores its parsed id in
 * one of four int fields. Picking a subject also rebuilds the textbook list and resets the
 * textbook choice. The filter button packs the four ints into a Bundle and opens
 * BookFilterResultActivity.
 */
package com.lorlaro.healtht.modules.eBook.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.main.adapter.FilterLocaAdapter;
import com.lorlaro.healtht.modules.main.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class BookFilterActivity extends BaseActivity {

    @Bind(R.id.gv_book_type)
    MyGridView gv_book_type;
    @Bind(R.id.gv_book_cate)
    MyGridView gv_book_cate;
    @Bind(R.id.gv_book_textbook)
    MyGridView gv_book_textbook;
    @Bind(R.id.gv_book_grade)
    MyGridView gv_book_grade;
    @Bind(R.id.tv_book_filter)
    TextView tv_book_filter;

    /**
     * Shared by initData, which creates them, initView, which attaches them, and the click
     * listeners, which read and update their lists. initView passes null to setAdapter if initData
     * has not run first.
     */
    FilterLocaAdapter typeAdapter;
    FilterLocaAdapter cateAdapter;
    FilterLocaAdapter gradeAdapter;
    FilterLocaAdapter textBookAdapter;

    /**
     * Defaults match the labels preselected in initData: type id "1", subject id "1", textbook id
     * "0", grade id "0". The filter button can therefore be pressed without any tap and still send
     * a selection that matches what is shown.
     */
    private int selectedType = 1; // 选中类型
    private int selectedCate = 1; // 选中科目
    private int selectedBook = 0; // 选中教材
    private int selectedGrade = 0; // 选中年级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_book_filter);
    }

    @Override
    protected void initData() {
        super.initData();
        List<LabelBean> typeLabels = new ArrayList<LabelBean>();
        // The third argument is the initial selected flag. Exactly one label per list starts true,
        // and the click handlers keep it that way.
        typeLabels.add(new LabelBean("课程教材", "1", true));
        typeLabels.add(new LabelBean("辅助教材", "2", false));

        typeAdapter = new FilterLocaAdapter(this, typeLabels);

        List<LabelBean> cateLabels = new ArrayList<LabelBean>();
        cateLabels.add(new LabelBean("音乐", "1", true));
        cateLabels.add(new LabelBean("美术", "2", false));

        cateAdapter = new FilterLocaAdapter(this, cateLabels);
        List<LabelBean> textBookLabels = new ArrayList<LabelBean>();
        // This starting list is the same one the subject listener builds for subject id 1, the
        // subject preselected above.
        textBookLabels.add(new LabelBean("不限", "0", true));
        textBookLabels.add(new LabelBean("苏少版", "1", false));
        textBookLabels.add(new LabelBean("人教版", "2", false));
        textBookLabels.add(new LabelBean("人音版", "3", false));
        // Ids are codes, not grid positions, and skip 4 and 5 here. Tapping position 4, "湘艺版",
        // stores 6 in selectedBook, not 4.
        textBookLabels.add(new LabelBean("湘艺版", "6", false));
        textBookLabels.add(new LabelBean("鲁教版", "8", false));
        textBookAdapter = new FilterLocaAdapter(this, textBookLabels);

        List<LabelBean> gradeLabels = new ArrayList<LabelBean>();
        gradeLabels.add(new LabelBean("全部", "0", true));
        gradeLabels.add(new LabelBean("一年级", "1", false));
        gradeLabels.add(new LabelBean("二年级", "2", false));
        gradeLabels.add(new LabelBean("三年级", "3", false));
        gradeLabels.add(new LabelBean("四年级", "4", false));
        gradeLabels.add(new LabelBean("五年级", "5", false));
        gradeLabels.add(new LabelBean("六年级", "6", false));
        gradeLabels.add(new LabelBean("七年级", "7", false));
        gradeLabels.add(new LabelBean("八年级", "8", false));
        gradeLabels.add(new LabelBean("九年级", "9", false));

        gradeAdapter = new FilterLocaAdapter(this, gradeLabels);
    }

    @Override
    protected void initView() {
        super.initView();
        gv_book_type.setAdapter(typeAdapter);
        gv_book_cate.setAdapter(cateAdapter);
        gv_book_textbook.setAdapter(textBookAdapter);
        gv_book_grade.setAdapter(gradeAdapter);
    }

    @Override
    protected void initEvent() {
        gv_book_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) typeAdapter.getItem(position);
                // Tapping the label that is already selected does nothing, so no field changes and
                // no redraw happens.
                if(!bean.isSelected){
                    List<LabelBean> list = typeAdapter.getList();
                    if(null!=list && list.size()>0){
                        // Marks only the tapped position as selected and every other one as
                        // unselected, which keeps a single selection per grid.
                        for(int j=0;j<list.size();j++){
                            if(position == j){
                                list.get(j).setSelected(true);
                                // The id string is parsed each time. All ids in these lists are
                                // numeric literals.
                                selectedType = Integer.parseInt(list.get(j).getId());
                            }else{
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_book_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) cateAdapter.getItem(position);
                // The textbook rebuild below also runs only when the subject actually changes, so
                // tapping the current subject keeps the user's textbook choice.
                if(!bean.isSelected){
                    List<LabelBean> list = cateAdapter.getList();
                    if(null!=list && list.size()>0){
                        for(int j=0;j<list.size();j++){
                            if(position == j){
                                list.get(j).setSelected(true);
                                selectedCate = Integer.parseInt(list.get(j).getId());
                            }else{
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    // The new textbook list has "不限" (id 0) preselected, so the field is reset to
                    // match it. Otherwise an edition from the old list could be sent that is no
                    // longer shown.
                    selectedBook = 0;
                    List<LabelBean> textBookLabels = new ArrayList<LabelBean>();
                    LabelBean reYin = new LabelBean("人音版", "3", false);
                    LabelBean reMei = new LabelBean("人美版", "4", false);
                    LabelBean linLan = new LabelBean("岭南版", "5", false);
                    LabelBean xYi = new LabelBean("湘艺版", "6", false);
                    LabelBean xMei = new LabelBean("湘美版", "9", false);
                    LabelBean luJiao = new LabelBean("鲁教版", "8", false);
                    textBookLabels.add(new LabelBean("不限", "0", true));
                    textBookLabels.add(new LabelBean("苏少版", "1", false));
                    textBookLabels.add(new LabelBean("人教版", "2", false));
                    // Switches on the tapped subject's id. Id 1 adds editions 3, 6 and 8, and id 2
                    // adds 4, 5, 8 and 9. Any other id leaves only the three shared entries 0, 1
                    // and 2.
                    switch (Integer.parseInt(bean.getId())){
                        case 1:
                            textBookLabels.add(reYin);
                            textBookLabels.add(xYi);
                            textBookLabels.add(luJiao);
                            break;
                        case 2:
                            textBookLabels.add(reMei);
                            textBookLabels.add(linLan);
                            textBookLabels.add(luJiao);
                            textBookLabels.add(xMei);
                            break;
                    }
                    // The textbook grid gets its new list through updataLabel, and only the
                    // subject grid is refreshed on the next line.
                    textBookAdapter.updataLabel(textBookLabels);
                    cateAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_book_textbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) textBookAdapter.getItem(position);
                if(!bean.isSelected){
                    List<LabelBean> list = textBookAdapter.getList();
                    if(null!=list && list.size()>0){
                        for(int j=0;j<list.size();j++){
                            if(position == j){
                                list.get(j).setSelected(true);
                                // Stores the label's code, not its position. After subject 2 is
                                // picked, position 3 is "人美版" and stores 4.
                                selectedBook = Integer.parseInt(list.get(j).getId());
                            }else{
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    textBookAdapter.notifyDataSetChanged();
                }
            }
        });

        gv_book_grade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelBean bean = (LabelBean) gradeAdapter.getItem(position);
                if(!bean.isSelected){
                    List<LabelBean> list = gradeAdapter.getList();
                    if(null!=list && list.size()>0){
                        for(int j=0;j<list.size();j++){
                            if(position == j){
                                list.get(j).setSelected(true);
                                selectedGrade = Integer.parseInt(list.get(j).getId());
                            }else{
                                list.get(j).setSelected(false);
                            }
                        }
                    }
                    gradeAdapter.notifyDataSetChanged();
                }
            }
        });

        // Keys must match what BookFilterResultActivity reads. "paper" carries the textbook
        // edition and "stype" the subject; they do not share the field names.
        tv_book_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", selectedType);
                bundle.putInt("paper", selectedBook);
                bundle.putInt("stype", selectedCate);
                bundle.putInt("grade", selectedGrade);
                toActivity(BookFilterResultActivity.class,bundle);
            }
        });
    }
}
