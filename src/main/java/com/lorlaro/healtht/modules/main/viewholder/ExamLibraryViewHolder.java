/*
 * Binds one saved exam paper to a swipeable list row and turns taps into events on the shared
 * event bus. setData decides whether the row can swipe open to its delete button and whether the
 * layout-homework entry is shown. It then fills the subject badge, name, textbook, save time and
 * grade text, and attaches three click listeners: delete, open detail and layout homework. Each
 * event also carries the type value the holder got at construction, so the receiver can tell which
 * list the tap came from.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.SwipeMenuLayout;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.DelExamPaperEvent;
import com.lorlaro.healtht.event.ExamLayoutHomeworkEevnt;
import com.lorlaro.healtht.event.GotoExamDetailEvent;
import com.lorlaro.healtht.modules.main.bean.ExamLibraryBean;
import com.lorlaro.healtht.utils.StringUtils;

public class ExamLibraryViewHolder extends BaseViewHolder<ExamLibraryBean> {

    TextView tv_item_exam_reel_type = $(R.id.tv_item_exam_reel_type);
    TextView tv_item_exam_reel_name = $(R.id.tv_item_exam_reel_name);
    TextView tv_item_exam_reel_book = $(R.id.tv_item_exam_reel_book);
    TextView tv_item_exam_reel_date = $(R.id.tv_item_exam_reel_date);
    TextView tv_item_exam_reel_grade = $(R.id.tv_item_exam_reel_grade);
    LinearLayout rel_layout = $(R.id.ll_item_layout_homework);
    SwipeMenuLayout sml_exam = $(R.id.sml_exam);
    Button btnDelete = $(R.id.btnDelete);
    LinearLayout ll_content = $(R.id.ll_content);
    TextView tv_layout = $(R.id.tv_layout_work);

    /**
     * List kind given by the constructor's caller, sent unchanged in all three click events.
     */
    private int type;

    public ExamLibraryViewHolder(ViewGroup parent, @LayoutRes int res,int type) {
        super(parent, res);
        this.type = type;
    }

    @Override
    public void setData(ExamLibraryBean data) {
        super.setData(data);
        // Only papers with cate 0 can be swiped open to the delete button. For any other category,
        // swiping is turned off.
        if(data.cate == 0){
            sml_exam.setSwipeEnable(true);
        }else{
            sml_exam.setSwipeEnable(false);
        }

        // The layout-homework row is hidden only when the paper has a question config that
        // includes an offline art config. A missing config, or a config without that part, keeps
        // the row visible.
        if (data.question_conf != null){
            if(data.question_conf.getArt_offline_conf() != null){
                rel_layout.setVisibility(View.GONE);
            }else {
                rel_layout.setVisibility(View.VISIBLE);
            }
        }else {
            rel_layout.setVisibility(View.VISIBLE);
        }

        // Subject code 1 is music, 2 is art and 3 is combined, each with its own badge background
        // and text color.
        switch (data.stype) {
            case 1:
                tv_item_exam_reel_type.setBackgroundResource(R.drawable.test_round_music_blue);
                tv_item_exam_reel_type.setText("音乐");
                tv_item_exam_reel_type.setTextColor(Color.parseColor("#B359FF"));
                break;
            case 2:
                tv_item_exam_reel_type.setBackgroundResource(R.drawable.test_round_art_orange);
                tv_item_exam_reel_type.setText("美术");
                tv_item_exam_reel_type.setTextColor(Color.parseColor("#FF6022"));
                break;
            case 3:
                tv_item_exam_reel_type.setBackgroundResource(R.drawable.test_round_zonghe_green);
                tv_item_exam_reel_type.setText("综合");
                tv_item_exam_reel_type.setTextColor(Color.parseColor("#6C8EDD"));
                break;
        }
        // The two-character prefix is drawn transparent, so it takes up width but is not seen,
        // which indents the name by two characters. For "名称Quiz", characters 0 and 1 are hidden.
        SpannableStringBuilder span = new SpannableStringBuilder(
                "名称" + data.name);
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_item_exam_reel_name.setText(span);
        tv_item_exam_reel_book.setText("适用教材: " + StringUtils.getBookType(data.paper_range));
        tv_item_exam_reel_date.setText("保存时间: " + data.create_time);
        tv_item_exam_reel_grade.setText("适用年级: " + StringUtils.getGradeStr(data.grade) + "|" + StringUtils.getSemeType(data.semester));
        // Fresh listeners are attached on each bind and capture the current bean, so a reused row
        // acts on the item it now shows. Delete sends the paper id, detail sends the whole bean,
        // and layout homework sends the id and name.
        btnDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new DelExamPaperEvent(data.id,type));
            }
        });
        ll_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new GotoExamDetailEvent(data,type));
            }
        });
        tv_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new ExamLayoutHomeworkEevnt(data.id, data.name,type));
            }
        });
    }
}
