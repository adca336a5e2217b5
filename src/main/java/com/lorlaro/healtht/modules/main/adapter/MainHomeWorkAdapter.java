/*
 * Adapts a list of recent homework beans for an Android list view, showing each homework's title
 * with a done count and a total count. updataList swaps in a new list and triggers a redraw.
 * getHomeHotBeanList returns the list held now, not a copy.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.RecentHomeworkBean;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class MainHomeWorkAdapter extends BaseAdapter {

	Context context;
	LayoutInflater layoutInflater;
	List<RecentHomeworkBean> homeworkBeanList;
	
	public MainHomeWorkAdapter(Context context, List<RecentHomeworkBean> hot_hotBeanList) {
		super();
		this.context = context;
		this.homeworkBeanList = hot_hotBeanList;
		layoutInflater= LayoutInflater.from(context);
	}

	public void updataList(List<RecentHomeworkBean> hot_hotBeanList) {
		this.homeworkBeanList= hot_hotBeanList;
		notifyDataSetChanged();
	}

	public List<RecentHomeworkBean> getHomeHotBeanList() {
		return homeworkBeanList;
	}

	@Override
	public int getCount() {
		return homeworkBeanList.size();
	}

	@Override
	public Object getItem(int position) {
		return homeworkBeanList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 创建一个View，简单表示item里的View
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated from item_list_exam_main on each call, so convertView is never
		// reused.
		convertView = layoutInflater.inflate(R.layout.item_list_exam_main,null);
		TextView tv_totle_num= ViewHodler.get(convertView, R.id.tv_totle_num);
		TextView tv_done_num= ViewHodler.get(convertView, R.id.tv_done_num);
		TextView tv_title= ViewHodler.get(convertView, R.id.tv_title);
		
		RecentHomeworkBean homeworkBean= homeworkBeanList.get(position);
		// With record_num 8 and record_nums 25 the row reads "8" beside "/25人".
		tv_totle_num.setText("/"+homeworkBean.record_nums+"人");
		tv_done_num.setText(""+homeworkBean.record_num);
		// Homework rows take their title from homeworks_name; when it is empty the layout's own
		// text stays.
		if(!StringUtils.isEmpty(homeworkBean.homeworks_name)){
			tv_title.setText(homeworkBean.homeworks_name);
		}

		return convertView;
	}

}
