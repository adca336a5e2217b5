/*
 * Adapts a list of recent exam beans for an Android list view, showing each exam's title and how
 * many people have finished out of the total. The list can be swapped wholesale with updataList,
 * which also asks the view to redraw. getHomeHotBeanList returns the current list itself, not a
 * copy.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.RecentExamBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class MainHomeExamAdapter extends BaseAdapter {

	Context context;
	LayoutInflater layoutInflater;
	List<RecentExamBean> examBeanList;
	
	public MainHomeExamAdapter(Context context, List<RecentExamBean> hot_hotBeanList) {
		super();
		this.context = context;
		this.examBeanList = hot_hotBeanList;
		layoutInflater= LayoutInflater.from(context);
	}

	public void updataList(List<RecentExamBean> hot_hotBeanList) {
		this.examBeanList= hot_hotBeanList;
		notifyDataSetChanged();
	}

	public List<RecentExamBean> getHomeHotBeanList() {
		return examBeanList;
	}

	@Override
	public int getCount() {
		return examBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return examBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 创建一个View，简单表示item里的View
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		convertView = layoutInflater.inflate(R.layout.item_list_exam_main2,null);
		TextView tv_totle_num= ViewHodler.get(convertView, R.id.tv_totle_num);
		TextView tv_done_num= ViewHodler.get(convertView, R.id.tv_done_num);
		TextView tv_title= ViewHodler.get(convertView, R.id.tv_title);
		
		RecentExamBean examBean = examBeanList.get(position);
		// Counts are shown as two pieces: record_num 12 and record_nums 30 give "12" in the done
		// field and "/30人" in the total field.
		tv_totle_num.setText("/"+examBean.record_nums+"人");
		tv_done_num.setText(""+examBean.record_num);
		// An empty name leaves the title as the freshly inflated layout gives it.
		if(!StringUtils.isEmpty(examBean.name)){
			tv_title.setText(examBean.name);
		}

		return convertView;
	}

}
