package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.db.entity.StudentGrowUpEntity;
import com.lorlaro.healtht.modules.main.bean.StudentGrowUpBean;
import com.lorlaro.healtht.modules.main.viewholder.StudentGrowUpViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Growth timeline of one student. type is passed unchanged to every StudentGrowUpViewHolder, which
 * puts it in the delete events it posts.
 */
public class StudentGrowUpAdapter extends RecyclerArrayAdapter<StudentGrowUpEntity> {
    private int type;

    public StudentGrowUpAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentGrowUpViewHolder(parent, R.layout.item_student_grow_up, type);
    }

    /**
     * Rows kept by the older local store (StudentGrowUpBean) are copied field by field into
     * entities, so both stores show through the same holder.
     */
    public void addAll(List<StudentGrowUpBean> beans) {
        List<StudentGrowUpEntity> entities = new ArrayList<>();
        for (StudentGrowUpBean bean : beans) {
            entities.add(new StudentGrowUpEntity(bean.id, bean.uid, bean.record_id, bean.rt_type, bean.time, bean.stype,
                    bean.type, bean.tag_name, bean.create_time, bean.class_time, bean.video, bean.contents, bean.state,
                    bean.teacher_name, bean.course, bean.score, bean.total_score, bean.exam_type, bean.exam_name,
                    bean.name, bean.homework_total_score, bean.accuracy, bean.level, bean.review_question_num,
                    bean.title, bean.admin_id, bean.img_arr, bean.question_num, bean.activity_id));
        }
        addAll((Collection<StudentGrowUpEntity>) entities);
    }
}
