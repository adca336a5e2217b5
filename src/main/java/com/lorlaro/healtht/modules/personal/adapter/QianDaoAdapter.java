/*
 * Renders a list of QianDaoBean entries as numbered day cells. Each entry's isQianDao flag
 * switches the check mark, background, icon and date color. The last entry always gets its own
 * background and icon.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.bean.QianDaoBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class QianDaoAdapter extends BaseAdapter {

	private List<QianDaoBean> list;
	private LayoutInflater layoutInflater;
	private Context mContext;

	public QianDaoAdapter(List<QianDaoBean> list, Context mContext) {
		this.list = list;
		layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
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
		// Only a fresh row is inflated. For new and recycled rows alike, the child views are then
		// fetched through ViewHodler.get on every call.
		if (convertView == null) {

			convertView = layoutInflater.inflate(R.layout.item_qiandao, null);

		}
		LinearLayout ll_bg = ViewHodler.get(convertView, R.id.ll_bg);
		ImageView iv_douzi = ViewHodler.get(convertView, R.id.iv_douzi);
		TextView tv_douzi_num = ViewHodler.get(convertView, R.id.tv_douzi_num);
		ImageView iv_check = ViewHodler.get(convertView, R.id.iv_check);
		TextView tv_date = ViewHodler.get(convertView, R.id.tv_date);

		QianDaoBean qiandao = list.get(position);
		// The label comes from the position, not from a bean field: position 0 reads as day 1, and
		// position 6 as day 7.
		tv_date.setText("第" + (position + 1) + "天");
		tv_douzi_num.setText(qiandao.num);
		// Both branches set visibility, background, icon and text color, so a recycled cell never
		// keeps the previous entry's state.
		if (qiandao.isQianDao) {
			iv_check.setVisibility(View.VISIBLE);
			ll_bg.setBackgroundResource(R.mipmap.image_has_qiandao);
			iv_douzi.setImageResource(R.mipmap.imge_jkd_yes);
			tv_date.setTextColor(Color.parseColor("#333333"));
		} else {
			iv_check.setVisibility(View.INVISIBLE);
			ll_bg.setBackgroundResource(R.mipmap.image_no_qiandao);
			iv_douzi.setImageResource(R.mipmap.image_no_douzi);
			tv_date.setTextColor(Color.parseColor("#777777"));
		}
		// This runs after the flag branch, so the last cell's background and icon win whatever
		// isQianDao is, while its check mark and date color still follow the flag. With seven
		// entries this is position 6.
		if (position == list.size() - 1) {
			ll_bg.setBackgroundResource(R.mipmap.image_7_qiandao);
			iv_douzi.setImageResource(R.mipmap.image_7_douzi);

		}

		return convertView;
	}
}
