/*
 * Builds a bottom popup whose content row holds wheel columns, each created by an add method that
 * inflates layout_wheel_srcoll, fills it with an ArrayWheelAdapter and appends it to ll_content
 * with equal weight. Every wheel is tagged with its title text, and onChanged copies each new
 * selection index into the values map under that tag, so getValues reports the chosen index per
 * column. The date variants also attach scroll listeners that rebuild the day column from
 * DayUtils.createDayDate when the year or month stops, keeping the earlier day where it still
 * fits. The confirm button, the cancel button and taps above the title bar are forwarded to the
 * OnClickOk and OnClickCancel callbacks, which do nothing unless registered.
 */
package com.lorlaro.healtht.common.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.widget.OnWheelChangedListener;
import com.lorlaro.healtht.common.views.widget.OnWheelScrollListener;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.common.views.widget.adapters.ArrayWheelAdapter;
import com.lorlaro.healtht.modules.login.beans.RoomBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 滚轮选择弹窗
 */
public class SelectPopupWindow extends CustomPopupWindow implements
		OnWheelChangedListener, View.OnClickListener {

	/**
	 * Activity used as the inflater and adapter context by every add method except
	 * addYMDBySemester, which uses the Context passed to it.
	 */
	private Activity context;

	/**
	 * Receives the wheel columns; each add call appends after any columns already present, so
	 * calling two add methods places both sets in the same row.
	 */
	private LinearLayout ll_content;
	private TextView tv_ensure;
	private TextView tv_cancel;

	private OnClickCancel onClickCancel;
	private OnClickOk onClickOk;

	/**
	 * Selected index per wheel, keyed by the wheel's tag, which is its title such as "年" or "班级".
	 * Each add method seeds it and onChanged updates it. Wheels that share a title share one
	 * entry, so the most recent change wins.
	 */
	Map<String, Integer> values;
	/**
	 * Month labels the semester date wheel currently shows. addYMDBySemester sets it from the
	 * caller's array, and a year scroll replaces it with R.array.full_month, so callers can use
	 * getNewMData to turn the month index in values back into a label.
	 */
	private String[] mNewMData;

	public String[] getNewMData() {
		return mNewMData;
	}

	private TextView tv_type;
	/**
	 * 选中月，天 备份的
	 */
	private int monthIndex;
	/**
	 * Day index captured when a year or month scroll starts and re-applied to the rebuilt day list
	 * when it finishes; all date listeners of this popup share this one field.
	 */
	private int dayIndex;

	/**
	 * Looks up the fixed views in mRootView and wires both buttons to onClick; the popup shows no
	 * wheels until an add method is called.
	 */
	public SelectPopupWindow(Activity context) {
		super(context, R.layout.popup_select1);
		this.context = context;
		values = new HashMap<String, Integer>();
		ll_content = (LinearLayout) mRootView.findViewById(R.id.ll_content);
		tv_ensure = (TextView) mRootView.findViewById(R.id.tv_ensure);
		tv_cancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
		tv_type = (TextView) mRootView.findViewById(R.id.tv_popup);
		setAnimationStyle(R.style.AnimBottom);
		tv_cancel.setOnClickListener(this);
		tv_ensure.setOnClickListener(this);

		// 点击外面消失
		mRootView.setOnTouchListener(new View.OnTouchListener() {

			// Treats the area above the title bar as outside the popup: on ACTION_UP with y less
			// than tv_popup's top, the cancel callback runs. Returning true consumes every touch
			// on the root view, down and move events included, wherever they land.
			public boolean onTouch(View v, MotionEvent event) {

				int height = mRootView.findViewById(R.id.tv_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height && onClickCancel != null) {
						onClickCancel.dismiss();
					}
				}
				return true;
			}
		});

	}

	/**
	 * Adds one generic column labelled itemName. current is optional: its first element, if given,
	 * preselects that index, and any further elements are ignored; without it, 0 is recorded.
	 * Example: addWheelView("Size", sizes, false, 1) hides the title, selects sizes[1] and stores
	 * values["Size"] = 1.
	 */
	public void addWheelView(String itemName, String[] items,
							 boolean isShowTitle, int... current) {
		View vResult = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		WheelView wheel = (WheelView) vResult.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) vResult.findViewById(R.id.tv_title);
		tv_title.setText(itemName);
		if (isShowTitle) {
			tv_title.setVisibility(View.VISIBLE);
		} else {
			tv_title.setVisibility(View.GONE);
		}

		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, items);
		wheel.setViewAdapter(adapter);
		// The tag is the key onChanged writes to, so itemName must differ between columns for each
		// to keep its own result.
		wheel.setTag(itemName);
		wheel.addChangingListener(this);
		if (current.length != 0) {
			wheel.setCurrentItem(current[0]);
			values.put(itemName, current[0]);
		} else {
			values.put(itemName, 0);
		}
		// Width 0 with weight 1 gives every column an equal share of ll_content's width; three
		// columns get one third each.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		ll_content.addView(vResult, lp);
	}

	/**
	 * Adds year, month and day columns. ydatas and mdatas entries must parse as integers, and
	 * yearCurrent and monthCurrent must be valid indices, because the first day list is built from
	 * ydatas[yearCurrent] and mdatas[monthCurrent] before any -2 check.
	 */
	public void addYMD(final String[] ydatas, final String[] mdatas,
					   int yearCurrent, int monthCurrent, int dayCurrent) {
		View selector = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector2 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector3 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		final WheelView wheelYear = (WheelView) selector
				.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) selector.findViewById(R.id.tv_title);
		final WheelView wheelMonth = (WheelView) selector2
				.findViewById(R.id.id_wheel_view);
		TextView tv_title2 = (TextView) selector2.findViewById(R.id.tv_title);
		final WheelView wheelDay = (WheelView) selector3
				.findViewById(R.id.id_wheel_view);
		TextView tv_title3 = (TextView) selector3.findViewById(R.id.tv_title);
		// Day labels come from DayUtils.createDayDate for the starting year and month, so the day
		// column's length follows that pair.
		final String[] days = DayUtils.createDayDate(
				Integer.parseInt(ydatas[yearCurrent]),
				Integer.parseInt(mdatas[monthCurrent]));
		ArrayWheelAdapter<String> dayAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, days);

		tv_title.setText("年");
		ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, ydatas);
		wheelYear.setViewAdapter(yearAdapter);
		wheelYear.setTag("年");
		wheelYear.addChangingListener(this);
		// For -2 the wheel is left where it starts and 0 is recorded; any other value is passed
		// straight to setCurrentItem and stored.
		if (yearCurrent != -2) {
			wheelYear.setCurrentItem(yearCurrent);
			values.put("年", yearCurrent);
		} else {
			values.put("年", 0);
		}
		// When the year stops, the day list is rebuilt from the new year and the month wheel's
		// current item, since the list is derived from both.
		wheelYear.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				// Saves the day position before the scroll so it can be restored on the new list.
				dayIndex = wheelDay.getCurrentItem();
			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {
				final String[] days = DayUtils.createDayDate(
						Integer.parseInt(ydatas[wheel.getCurrentItem()]),
						Integer.parseInt(mdatas[wheelMonth.getCurrentItem()]));
				ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
						context, R.layout.item_wheelview, days);
				wheelDay.setViewAdapter(adapter);
				// Clamps to the last day: dayIndex - (dayIndex - days.length) - 1 reduces to
				// days.length - 1. Example: saved index 30 and a new list of 30 entries gives 30 >
				// 29, so 30 - 0 - 1 = 29.
				if (dayIndex > days.length - 1) {
					wheelDay.setCurrentItem(dayIndex - (dayIndex - days.length)
							- 1);
				} else {
					wheelDay.setCurrentItem(dayIndex);

				}

			}
		});

		tv_title2.setText("月");
		ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, mdatas);
		wheelMonth.setViewAdapter(monthAdapter);
		wheelMonth.setTag("月");
		wheelMonth.addChangingListener(this);
		if (monthCurrent != -2) {
			wheelMonth.setCurrentItem(monthCurrent);
			values.put("月", monthCurrent);
		} else {
			values.put("月", 0);
		}
		// Mirror of the year listener: when the month stops, days are rebuilt from the year
		// wheel's current item and this wheel's month.
		wheelMonth.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				dayIndex = wheelDay.getCurrentItem();

			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {

				final String[] days = DayUtils.createDayDate(
						Integer.parseInt(ydatas[wheelYear.getCurrentItem()]),
						Integer.parseInt(mdatas[wheel.getCurrentItem()]));
				ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
						context, R.layout.item_wheelview, days);
				wheelDay.setViewAdapter(adapter);

				if (dayIndex > days.length - 1) {
					wheelDay.setCurrentItem(dayIndex - (dayIndex - days.length)
							- 1);
				} else {
					wheelDay.setCurrentItem(dayIndex);

				}

			}
		});

		tv_title3.setText("日");
		wheelDay.setViewAdapter(dayAdapter);
		wheelDay.setTag("日");
		wheelDay.addChangingListener(this);
		if (dayCurrent != -2) {
			wheelDay.setCurrentItem(dayCurrent);
			values.put("日", dayCurrent);
		} else {
			values.put("日", 0);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		// Columns appear in the order added: year, month, day.
		ll_content.addView(selector, lp);
		ll_content.addView(selector2, lp);
		ll_content.addView(selector3, lp);
	}

	/**
	 * 时间，显示有学期
	 */
	public void addYMDBySemester(Context mContext, final String[] ydatas,
			String[] mdatas, int yearCurrent, int monthCurrent, int dayCurrent) {
		// Variant of addYMD that uses the given Context and keeps its month labels in mNewMData.
		// Scrolling the year swaps the month list for R.array.full_month, resets the month to its
		// first entry and rebuilds the days for that month; the rest of the setup matches addYMD.
		final Context context = mContext;
		View selector = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector2 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector3 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		final WheelView wheelYear = (WheelView) selector
				.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) selector.findViewById(R.id.tv_title);
		final WheelView wheelMonth = (WheelView) selector2
				.findViewById(R.id.id_wheel_view);
		TextView tv_title2 = (TextView) selector2.findViewById(R.id.tv_title);
		final WheelView wheelDay = (WheelView) selector3
				.findViewById(R.id.id_wheel_view);
		TextView tv_title3 = (TextView) selector3.findViewById(R.id.tv_title);
		// Stored before use so the month listener and getNewMData see the same array the month
		// wheel shows.
		mNewMData = mdatas;
		final String[] days = DayUtils.createDayDate(
				Integer.parseInt(ydatas[yearCurrent]),
				Integer.parseInt(mNewMData[monthCurrent]));
		ArrayWheelAdapter<String> dayAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, days);

		tv_title.setText("年");
		ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, ydatas);
		wheelYear.setViewAdapter(yearAdapter);
		wheelYear.setTag("年");
		wheelYear.addChangingListener(this);
		if (yearCurrent != -2) {
			wheelYear.setCurrentItem(yearCurrent);
			values.put("年", yearCurrent);
		} else {
			values.put("年", 0);
		}
		wheelYear.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				monthIndex = wheelMonth.getCurrentItem();
				dayIndex = wheelDay.getCurrentItem();
			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {

				int year = Integer.parseInt(ydatas[wheel.getCurrentItem()]);
				// After any year change the month column switches to full_month, whatever array
				// the caller passed, and getNewMData returns that array from then on.
				mNewMData = context.getResources().getStringArray(
						R.array.full_month);
				ArrayWheelAdapter<String> mAdapter = new ArrayWheelAdapter<String>(
						context, R.layout.item_wheelview, mNewMData);
				wheelMonth.setViewAdapter(mAdapter);
				// Month returns to index 0, so the day list built next is for the first full_month
				// entry.
				wheelMonth.setCurrentItem(0);

				final String[] days = DayUtils.createDayDate(
						year,
						Integer.parseInt(mNewMData[wheelMonth
								.getCurrentItem()]));
				ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
						context, R.layout.item_wheelview, days);
				wheelDay.setViewAdapter(adapter);
				if (dayIndex > days.length) {
					wheelDay.setCurrentItem(dayIndex - (dayIndex - days.length)
							- 1);
				} else {
					wheelDay.setCurrentItem(dayIndex);

				}

			}
		});

		tv_title2.setText("月");
		ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, mNewMData);
		wheelMonth.setViewAdapter(monthAdapter);
		wheelMonth.setTag("月");
		wheelMonth.addChangingListener(this);
		if (monthCurrent != -2) {
			wheelMonth.setCurrentItem(monthCurrent);
			values.put("月", monthCurrent);
		} else {
			values.put("月", 0);
		}
		wheelMonth.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				dayIndex = wheelDay.getCurrentItem();

			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {

				final String[] days = DayUtils.createDayDate(
						Integer.parseInt(ydatas[wheelYear.getCurrentItem()]),
						Integer.parseInt(mNewMData[wheel.getCurrentItem()]));
				ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
						context, R.layout.item_wheelview, days);
				wheelDay.setViewAdapter(adapter);

				if (dayIndex > days.length - 1) {
					wheelDay.setCurrentItem(dayIndex - (dayIndex - days.length)
							- 1);
				} else {
					wheelDay.setCurrentItem(dayIndex);

				}

			}
		});

		tv_title3.setText("日");
		wheelDay.setViewAdapter(dayAdapter);
		wheelDay.setTag("日");
		wheelDay.addChangingListener(this);
		if (dayCurrent != -2) {
			wheelDay.setCurrentItem(dayCurrent);
			values.put("日", dayCurrent);
		} else {
			values.put("日", 0);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		ll_content.addView(selector, lp);
		ll_content.addView(selector2, lp);
		ll_content.addView(selector3, lp);
	}

	/**
	 * Adds only year and month columns, with the same index and -2 rules as addYMD; no scroll
	 * listeners are attached because neither column depends on the other.
	 */
	public void addYM(final String[] ydatas, final String[] mdatas,
					  int yearCurrent, int monthCurrent) {
		View selector = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector2 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		final WheelView wheelYear = (WheelView) selector
				.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) selector.findViewById(R.id.tv_title);
		final WheelView wheelMonth = (WheelView) selector2
				.findViewById(R.id.id_wheel_view);
		TextView tv_title2 = (TextView) selector2.findViewById(R.id.tv_title);
		DayUtils.createDayDate(
				Integer.parseInt(ydatas[yearCurrent]),
				Integer.parseInt(mdatas[monthCurrent]));

		tv_title.setText("年");
		ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, ydatas);
		wheelYear.setViewAdapter(yearAdapter);
		wheelYear.setTag("年");
		wheelYear.addChangingListener(this);
		if (yearCurrent != -2) {
			wheelYear.setCurrentItem(yearCurrent);
			values.put("年", yearCurrent);
		} else {
			values.put("年", 0);
		}

		tv_title2.setText("月");
		ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, mdatas);
		wheelMonth.setViewAdapter(monthAdapter);
		wheelMonth.setTag("月");
		wheelMonth.addChangingListener(this);
		if (monthCurrent != -2) {
			wheelMonth.setCurrentItem(monthCurrent);
			values.put("月", monthCurrent);
		} else {
			values.put("月", 0);
		}

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		ll_content.addView(selector, lp);
		ll_content.addView(selector2, lp);
	}

	/**
	 * 添加年月日时分
	 */
	public void addYMDHM(final String[] ydatas, final String[] mdatas,
						 final String[] hours, final String[] minutes, int yearCurrent,
						 int monthCurrent, int dayCurrent, int hourCurrent,
						 int minuteCurrent, Long time) {
		// A minuteCurrent of -1 locates every column from time instead, treating it as seconds and
		// multiplying by 1000 for CommonUtils.parseDateTime7. When time is null, only the minute
		// falls back to 0 and the other indices stay as passed.
		if (minuteCurrent == -1) {
			// 分钟为-1时，按时间戳定位各滚轮的选中项
			if (time != null) {
				// 时间戳不为空
				String timeStr = CommonUtils.parseDateTime7(time * 1000l);
				// The split result is read as year, month, day, hour and minute in slots 0 to 4,
				// with month and day compared in two-digit form.
				String[] arrTime = timeStr.split("/");
				// If no label matches, yearCurrent keeps the caller's value; the month, day and
				// hour loops behave the same way. The loops never break, so with duplicate labels
				// the last match wins.
				for (int i = 0; i < ydatas.length; i++) {
					if (arrTime[0].equals(ydatas[i])) {
						// 选中这个
						yearCurrent = i;
					}
				}

				for (int i = 0; i < mdatas.length; i++) {
					String str = mdatas[i];
					// Single-digit labels get a leading zero to match the two-digit field, so "3"
					// becomes "03"; every entry must parse as an integer or parseInt throws
					// NumberFormatException.
					if (Integer.parseInt(str) < 10) {
						str = "0" + str;
					}
					if (str.equals(arrTime[1])) {
						// 选中这个
						monthCurrent = i;
					}
				}

				// Built from the matched year and month so the day index found here refers to the
				// same list the day wheel will show.
				String[] days = DayUtils.createDayDate(
						Integer.parseInt(ydatas[yearCurrent]),
						Integer.parseInt(mdatas[monthCurrent]));
				for (int i = 0; i < days.length; i++) {
					String str = days[i];
					if (Integer.parseInt(str) < 10) {
						str = "0" + str;
					}
					if (str.equals(arrTime[2])) {
						// 选中这个
						dayCurrent = i;
					}
				}
				for (int i = 0; i < hours.length; i++) {
					if (hours[i].equals(arrTime[3])) {
						// 选中这个
						hourCurrent = i;
					}
				}
				// Set to 0 before searching so an unmatched minute selects the first entry instead
				// of keeping -1.
				minuteCurrent = 0;
				for (int i = 0; i < minutes.length; i++) {
					if (minutes[i].equals(arrTime[4])) {
						// 选中这个
						minuteCurrent = i;
					}
				}
			} else {
				minuteCurrent = 0;
			}
		}
		View selector = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector2 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector3 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector4 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector5 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		final WheelView wheelYear = (WheelView) selector
				.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) selector.findViewById(R.id.tv_title);
		final WheelView wheelMonth = (WheelView) selector2
				.findViewById(R.id.id_wheel_view);
		TextView tv_title2 = (TextView) selector2.findViewById(R.id.tv_title);
		final WheelView wheelDay = (WheelView) selector3
				.findViewById(R.id.id_wheel_view);
		TextView tv_title3 = (TextView) selector3.findViewById(R.id.tv_title);
		final WheelView wheelHour = (WheelView) selector4
				.findViewById(R.id.id_wheel_view);
		TextView tv_title4 = (TextView) selector4.findViewById(R.id.tv_title);
		final WheelView wheelMinute = (WheelView) selector5
				.findViewById(R.id.id_wheel_view);
		TextView tv_title5 = (TextView) selector5.findViewById(R.id.tv_title);
		// Rebuilt from the final year and month indices, which may have been found from time
		// above.
		final String[] days = DayUtils.createDayDate(
				Integer.parseInt(ydatas[yearCurrent]),
				Integer.parseInt(mdatas[monthCurrent]));
		ArrayWheelAdapter<String> dayAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, days);

		tv_title.setText("年");
		ArrayWheelAdapter<String> yearAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, ydatas);
		wheelYear.setViewAdapter(yearAdapter);
		wheelYear.setTag("年");
		wheelYear.addChangingListener(this);
		if (yearCurrent != -2) {
			wheelYear.setCurrentItem(yearCurrent);
			values.put("年", yearCurrent);
		} else {
			values.put("年", 0);
		}
		wheelYear.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
				dayIndex = wheelDay.getCurrentItem();
			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {
				final String[] days = DayUtils.createDayDate(
						Integer.parseInt(ydatas[wheel.getCurrentItem()]),
						Integer.parseInt(mdatas[wheelMonth.getCurrentItem()]));
				ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
						context, R.layout.item_wheelview, days);
				wheelDay.setViewAdapter(adapter);
				if (dayIndex > days.length - 1) {
					wheelDay.setCurrentItem(dayIndex - (dayIndex - days.length)
							- 1);
				} else {
					wheelDay.setCurrentItem(dayIndex);

				}

			}
		});

		tv_title2.setText("月");
		ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, mdatas);
		wheelMonth.setViewAdapter(monthAdapter);
		wheelMonth.setTag("月");
		wheelMonth.addChangingListener(this);
		if (monthCurrent != -2) {
			wheelMonth.setCurrentItem(monthCurrent);
			values.put("月", monthCurrent);
		} else {
			values.put("月", 0);
		}
		wheelMonth.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				dayIndex = wheelDay.getCurrentItem();

			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {

				final String[] days = DayUtils.createDayDate(
						Integer.parseInt(ydatas[wheelYear.getCurrentItem()]),
						Integer.parseInt(mdatas[wheel.getCurrentItem()]));
				ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
						context, R.layout.item_wheelview, days);
				wheelDay.setViewAdapter(adapter);

				if (dayIndex > days.length - 1) {
					wheelDay.setCurrentItem(dayIndex - (dayIndex - days.length)
							- 1);
				} else {
					wheelDay.setCurrentItem(dayIndex);

				}

			}
		});

		tv_title3.setText("日");
		wheelDay.setViewAdapter(dayAdapter);
		wheelDay.setTag("日");
		wheelDay.addChangingListener(this);
		if (dayCurrent != -2) {
			wheelDay.setCurrentItem(dayCurrent);
			values.put("日", dayCurrent);
		} else {
			values.put("日", 0);
		}

		// Hour and minute columns get no scroll listeners; their lists never change after setup.
		tv_title4.setText("时");
		wheelHour.setViewAdapter(new ArrayWheelAdapter<String>(context,
				R.layout.item_wheelview, hours));
		wheelHour.setTag("时");
		wheelHour.addChangingListener(this);
		if (hourCurrent != -2) {
			wheelHour.setCurrentItem(hourCurrent);
			values.put("时", hourCurrent);
		} else {
			values.put("时", 0);
		}
		tv_title5.setText("分");
		wheelMinute.setViewAdapter(new ArrayWheelAdapter<String>(context,
				R.layout.item_wheelview, minutes));
		wheelMinute.setTag("分");
		wheelMinute.addChangingListener(this);
		if (minuteCurrent != -2) {
			wheelMinute.setCurrentItem(minuteCurrent);
			values.put("分", minuteCurrent);
		} else {
			values.put("分", 0);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		ll_content.addView(selector, lp);
		ll_content.addView(selector2, lp);
		ll_content.addView(selector3, lp);
		ll_content.addView(selector4, lp);
		ll_content.addView(selector5, lp);
	}

	/**
	 * 添加年级班级
	 */
	public void addGradeClass(final String[] gradeDatas, int grade, int classes,
							  final Map<String, ArrayList<RoomBean>> rooms) {
		// Adds grade and class columns with their titles hidden. rooms maps a grade key to its
		// classes, and here the key is CommonUtils.getGradeIndexByString of the grade label. If
		// the starting grade has no entry, the method returns before adding either column.
		View selector = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector2 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		final WheelView wheelGrade = (WheelView) selector
				.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) selector.findViewById(R.id.tv_title);
		final WheelView wheelClasses = (WheelView) selector2
				.findViewById(R.id.id_wheel_view);
		TextView tv_title2 = (TextView) selector2.findViewById(R.id.tv_title);
		// grade must be a valid index of gradeDatas at this point, even though -2 is checked
		// later, because gradeDatas[grade] is read first.
		ArrayList<RoomBean> cRooms = rooms.get(CommonUtils
				.getGradeIndexByString(gradeDatas[grade]));
		if (cRooms == null) {
			return;
		}
		// The class column shows each RoomBean's getName() in list order, so values["班级"] is an
		// index into that list.
		String[] classDatas = new String[cRooms.size()];
		for (int i = 0; i < cRooms.size(); i++) {
			classDatas[i] = cRooms.get(i).getName();
		}
		ArrayWheelAdapter<String> classAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, classDatas);

		tv_title.setText("年级");
		tv_title.setVisibility(View.GONE);
		ArrayWheelAdapter<String> gradeAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, gradeDatas);
		wheelGrade.setViewAdapter(gradeAdapter);
		wheelGrade.setTag("年级");
		wheelGrade.addChangingListener(this);
		if (grade != -2) {
			wheelGrade.setCurrentItem(grade);
			values.put("年级", grade);
		} else {
			values.put("年级", 0);
		}
		wheelGrade.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {

				String gradeType = CommonUtils
						.getGradeIndexByString(gradeDatas[wheel
								.getCurrentItem()]);
				// An absent or empty class list leaves the class column as it was, still showing
				// the previous grade's classes.
				ArrayList<RoomBean> cRooms = rooms.get(gradeType);
				if (cRooms != null && cRooms.size() > 0) {
					String[] classDatas = new String[cRooms.size()];
					for (int i = 0; i < cRooms.size(); i++) {
						classDatas[i] = cRooms.get(i).getName();
					}
					ArrayWheelAdapter<String> gradeAdapter = new ArrayWheelAdapter<String>(
							context, R.layout.item_wheelview, classDatas);
					wheelClasses.setViewAdapter(gradeAdapter);
					// The class selection resets to the first entry whenever the grade changes and
					// the list is replaced.
					wheelClasses.setCurrentItem(0);
				}
			}
		});

		tv_title2.setText("班级");
		tv_title2.setVisibility(View.GONE);
		wheelClasses.setViewAdapter(classAdapter);
		wheelClasses.setTag("班级");
		wheelClasses.addChangingListener(this);
		if (classes != -2) {
			wheelClasses.setCurrentItem(classes);
			values.put("班级", classes);
		} else {
			values.put("班级", 0);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		ll_content.addView(selector, lp);
		ll_content.addView(selector2, lp);
	}

	/**
	 * 添加时 分组件
	 */
	public void addHourMinute(String[] hourShort, int hour, int minute,
							  String[] minuteShort) {
		// Adds hour and minute columns with hidden titles. The arguments come in the order hour
		// list, hour index, minute index, minute list. The hour wheel's scroll listener does
		// nothing.
		View selector = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector2 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		final WheelView wheelHour = (WheelView) selector
				.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) selector.findViewById(R.id.tv_title);
		final WheelView wheelMinute = (WheelView) selector2
				.findViewById(R.id.id_wheel_view);
		TextView tv_title2 = (TextView) selector2.findViewById(R.id.tv_title);
		ArrayWheelAdapter<String> minuteAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, minuteShort);

		tv_title.setText("时");
		tv_title.setVisibility(View.GONE);
		ArrayWheelAdapter<String> gradeAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, hourShort);
		wheelHour.setViewAdapter(gradeAdapter);
		wheelHour.setTag("时");
		wheelHour.addChangingListener(this);
		if (hour != -2) {
			wheelHour.setCurrentItem(hour);
			values.put("时", hour);
		} else {
			values.put("时", 0);
		}
		wheelHour.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {

			}
		});

		tv_title2.setText("分");
		tv_title2.setVisibility(View.GONE);
		wheelMinute.setViewAdapter(minuteAdapter);
		wheelMinute.setTag("分");
		wheelMinute.addChangingListener(this);
		if (minute != -2) {
			wheelMinute.setCurrentItem(minute);
			values.put("分", minute);
		} else {
			values.put("分", 0);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		ll_content.addView(selector, lp);
		ll_content.addView(selector2, lp);
	}

	/**
	 * 添加年级班级
	 */
	public void addGradeClassInPhy(final String[] gradeDatas, int grade,
								   int classes, final Map<String, ArrayList<RoomBean>> rooms) {
		// Same as addGradeClass, except that rooms is keyed by the grade label itself, with no
		// conversion.
		View selector = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		View selector2 = LayoutInflater.from(context).inflate(
				R.layout.layout_wheel_srcoll, null);
		final WheelView wheelGrade = (WheelView) selector
				.findViewById(R.id.id_wheel_view);
		TextView tv_title = (TextView) selector.findViewById(R.id.tv_title);
		final WheelView wheelClasses = (WheelView) selector2
				.findViewById(R.id.id_wheel_view);
		TextView tv_title2 = (TextView) selector2.findViewById(R.id.tv_title);
		ArrayList<RoomBean> cRooms = rooms.get(gradeDatas[grade]);
		if (cRooms == null) {
			return;
		}
		String[] classDatas = new String[cRooms.size()];
		for (int i = 0; i < cRooms.size(); i++) {
			classDatas[i] = cRooms.get(i).getName();
		}
		ArrayWheelAdapter<String> classAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, classDatas);

		tv_title.setText("年级");
		tv_title.setVisibility(View.GONE);
		ArrayWheelAdapter<String> gradeAdapter = new ArrayWheelAdapter<String>(
				context, R.layout.item_wheelview, gradeDatas);
		wheelGrade.setViewAdapter(gradeAdapter);
		wheelGrade.setTag("年级");
		wheelGrade.addChangingListener(this);
		if (grade != -2) {
			wheelGrade.setCurrentItem(grade);
			values.put("年级", grade);
		} else {
			values.put("年级", 0);
		}
		wheelGrade.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(final WheelView wheel) {

				String gradeType = gradeDatas[wheel.getCurrentItem()];
				ArrayList<RoomBean> cRooms = rooms.get(gradeType);
				if (cRooms != null && cRooms.size() > 0) {
					String[] classDatas = new String[cRooms.size()];
					for (int i = 0; i < cRooms.size(); i++) {
						classDatas[i] = cRooms.get(i).getName();
					}
					ArrayWheelAdapter<String> gradeAdapter = new ArrayWheelAdapter<String>(
							context, R.layout.item_wheelview, classDatas);
					wheelClasses.setViewAdapter(gradeAdapter);
					wheelClasses.setCurrentItem(0);
				}
			}
		});

		tv_title2.setText("班级");
		tv_title2.setVisibility(View.GONE);
		wheelClasses.setViewAdapter(classAdapter);
		wheelClasses.setTag("班级");
		wheelClasses.addChangingListener(this);
		if (classes != -2) {
			wheelClasses.setCurrentItem(classes);
			values.put("班级", classes);
		} else {
			values.put("班级", 0);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置权重
		lp.weight = 1;
		ll_content.addView(selector, lp);
		ll_content.addView(selector2, lp);
	}

	@Override
	public void onClick(View v) {
		// Routes each button to its callback; nothing here closes the popup, so closing is left to
		// the registered callback, and without one the button does nothing.
		switch (v.getId()) {
			case R.id.tv_ensure:
				if (onClickOk != null) {
					onClickOk.dismiss();
				}
				break;
			case R.id.tv_cancel:
				if (onClickCancel != null) {
					onClickCancel.dismiss();
				}
				break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The tag holds the title set by the add method, so values ends up with the last index
		// each wheel reported.
		String key = (String) wheel.getTag();
		values.put(key, newValue);
	}

	@Override
	protected void setBackground() {
		setBack();
	}

	public void setOnClickOk(OnClickOk onClickOk) {
		this.onClickOk = onClickOk;
	}

	public void setOnClickCancel(OnClickCancel onClickCancel) {
		this.onClickCancel = onClickCancel;
	}

	/**
	 * Called from the cancel button and from taps above the title bar; OnClickOk is called only
	 * from the confirm button.
	 */
	public interface OnClickCancel {
		public void dismiss();
	}

	public interface OnClickOk {
		public void dismiss();
	}

	/**
	 * values以滚轮标题为键，选中下标为值
	 */
	public Map<String, Integer> getValues() {
		// Returns the map itself, not a copy: later wheel changes appear in it, and edits by the
		// caller change what this popup reports.
		return values;
	}

	public void setType(String type) {
		tv_type.setText(type);
	}

	/**
	 * TextView.setText(int) treats the int as a string resource id, so it must be an R.string
	 * value, not a number to display.
	 */
	public void setType(int type) {
		tv_type.setText(type);
	}
}
