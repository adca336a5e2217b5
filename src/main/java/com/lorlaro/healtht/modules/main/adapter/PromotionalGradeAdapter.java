/*
 * Shows one row per grade entry: a grade label and that grade's tag names chained with arrows. The
 * grade list is public and is also returned by getList, so outside code reads the same list the
 * adapter draws from.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class PromotionalGradeAdapter extends BaseAdapter {
    public List<ArtActivityBean.GradesBean> list;
    public Context mContext;
    private LayoutInflater layoutInflater;

    public PromotionalGradeAdapter(Context context, List<ArtActivityBean.GradesBean> dataList) {
        this.mContext = context;
        this.list = dataList;
        layoutInflater = LayoutInflater.from(context);
    }

    public List<ArtActivityBean.GradesBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Recycled rows are reused, but both TextViews are looked up again on every call.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_promotional_grade, null);
        } else {
            view = convertView;
        }
        ArtActivityBean.GradesBean item = list.get(position);
        TextView item_grade_name = (TextView) view.findViewById(R.id.item_grade_name);
        TextView item_type_name = (TextView) view.findViewById(R.id.item_type_name);
        // The grade arrives as a string; it is parsed to an int and mapped to a label by
        // CommonUtils.getGradeByIndex.
        item_grade_name.setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(item.getGrade())));
        StringBuilder builder = new StringBuilder();
        // Each non-empty tag name is followed by "->", so tags A, empty, B build "A->B->"; getTags
        // must not return null.
        for (ArtActivityBean.GradesBean.TagsBean typeBean : item.getTags()) {
            if (!StringUtils.isEmpty(typeBean.getTag_name())) {
                builder.append(typeBean.getTag_name());
                builder.append("->");
            }
        }
        String name = builder.toString();
        if (!StringUtils.isEmpty(name) && name.length() > 0) {
            // Cutting the last two characters drops the trailing "->", turning "A->B->" into
            // "A->B". When no tag has a name the view is hidden, and VISIBLE is set explicitly
            // because a recycled row may still be hidden.
            item_type_name.setText(name.substring(0, name.length() - 2));
            item_type_name.setVisibility(View.VISIBLE);
        } else {
            item_type_name.setVisibility(View.GONE);
        }
        return view;
    }
}
