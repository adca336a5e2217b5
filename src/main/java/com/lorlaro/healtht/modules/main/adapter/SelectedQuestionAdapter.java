/*
 * Lists the questions chosen so far, each row showing its name, question count and per-question
 * score. A tap on the row and a tap on the delete button each post an event on the shared bus. The
 * adapter never edits its list on those taps; subscribers receive the bean and the type string and
 * decide what to change.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.DelSelectQuestionEvent;
import com.lorlaro.healtht.event.UpdateSelectQuestionEvent;
import com.lorlaro.healtht.modules.main.bean.SelectQuestionBean;

import java.util.List;

public class SelectedQuestionAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<SelectQuestionBean> selectedList;
	private Context context;
	/**
	 * Passed unchanged into both events, so subscribers receive it together with the bean.
	 */
	private String type;

	public SelectedQuestionAdapter(Context context, List<SelectQuestionBean> selectedList,String type) {
		inflater = LayoutInflater.from(context);
		this.selectedList = selectedList;
		this.context = context;
		this.type=type;
	}

	@Override
	public int getCount() {
		return selectedList.size();
	}

	@Override
	public Object getItem(int i) {
		return selectedList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Empties the list given at construction in place, so the caller's list is cleared too.
	 */
	public void clearData() {
		selectedList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		convertView = inflater.inflate(R.layout.item_selected_question, null);
		LinearLayout ll_item_question = (LinearLayout) convertView.findViewById(R.id.ll_item_question);
		TextView tv_item_selected_q_name = (TextView) convertView.findViewById(R.id.tv_item_selected_q_name);
		TextView tv_item_selected_q_info = (TextView) convertView.findViewById(R.id.tv_item_selected_q_info);
		Button btnDelete = (Button) convertView.findViewById(R.id.btnDelete);

		// Declared final so the two click listeners below can capture this row's bean.
		final SelectQuestionBean data = selectedList.get(i);
		tv_item_selected_q_name.setText(data.name);
		// With number 5 and score 2 this reads "5题 单题分数2".
		tv_item_selected_q_info.setText(data.number+"题 "+"单题分数" + data.score);

		ll_item_question.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				BusProvider.getBusInstance().post(new UpdateSelectQuestionEvent(data,type));
			}
		});
		btnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				BusProvider.getBusInstance().post(new DelSelectQuestionEvent(data,type));
			}
		});
		return convertView;
	}
}
