/*
 * Fills a grid of StudentBindBean cells with the item name and a line that gives the student count
 * and conversion rate, with both numbers colored. Tapping a cell posts a
 * GotoClassSudentDetailEevnt carrying that bean on the shared bus for a subscriber to handle.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.GotoClassSudentDetailEevnt;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;

import java.util.List;

public class StudentBindGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<StudentBindBean> rateList;

	public StudentBindGridAdapter(Context context, List<StudentBindBean> list) {
		inflater = LayoutInflater.from(context);
		rateList = list;
	}

	@Override
	public int getCount() {
		return rateList.size();
	}

	@Override
	public Object getItem(int position) {
		return rateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RateViewHolder holder;
		// Child views are looked up only when a cell is first inflated. Recycled cells reuse the
		// holder stored by setTag.
		if (convertView == null) {
			holder = new RateViewHolder();
			convertView = inflater.inflate(R.layout.item_student_bing_grid,
					null);
			holder.studentName = (TextView) convertView
					.findViewById(R.id.tv_item_atten_student_name);
			holder.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
			holder.rl_item = (RelativeLayout) convertView
					.findViewById(R.id.rl_item);
			convertView.setTag(holder);

		} else {
			holder = (RateViewHolder) convertView.getTag();
		}
		final StudentBindBean info = rateList.get(position);
		holder.studentName.setText(info.name);

		// The span offsets depend on the fixed text around the two values: three characters before
		// total_student, and three between it and conversion_rate. For total_student "25" and
		// conversion_rate "40%", the text is 12 characters long, the first span covers 3 to 5, and
		// the second covers 8 to 11, leaving the rest uncolored. Changing the literal text means
		// recomputing these offsets, and both fields must be non-null because length() is called
		// on them.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append("学生：" + info.total_student + "人 (" + info.conversion_rate
				+ ")");
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(
				Color.parseColor("#0387FF"));
		builder.setSpan(blueSpan, 3, 3 + info.total_student.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(
				Color.parseColor("#0387FF"));
		builder.setSpan(blueSpan2, 3 + info.total_student.length() + 3,
				3 + info.total_student.length() + 3
						+ info.conversion_rate.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		holder.tv_rate.setText(builder);
		
		// The listener is reset on each bind so it captures this cell's bean, not the one a
		// recycled view showed.
		holder.rl_item.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				BusProvider.getBusInstance().post(new GotoClassSudentDetailEevnt(info));

				
			}
		});
		return convertView;
	}

	public class RateViewHolder {

		public TextView studentName;
		public TextView tv_rate;
		public RelativeLayout rl_item;

	}

}
