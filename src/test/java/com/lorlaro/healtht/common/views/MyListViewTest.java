/*
 * Measures a MyListView holding five 50-pixel rows under a 100-pixel AT_MOST height limit. It
 * expects a measured height of 250, the sum of all the rows, not the 100 the parent offers.
 */
package com.lorlaro.healtht.common.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * MyListView sits inside ScrollViews (class, health and record detail screens): it must take the
 * height of all its rows, not the height its parent offers, or only the first rows can be seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyListViewTest {

    @Test
    public void measuresEveryRowEvenWhenTheParentOffersLess() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyListView listView = new MyListView(activity);
        // A zero divider keeps the expected height at the rows alone. Otherwise the height of the
        // four gaps would be added.
        listView.setDividerHeight(0);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(activity);
                // The list reads each row's 50-pixel height from these layout params when it
                // measures the row.
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return row;
            }
        });

        // The width is EXACTLY 300 and the height AT_MOST 100. A plain ListView caps its height at
        // 100 under this spec.
        listView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));

        // Five rows of 50 make 250.
        assertEquals(5 * 50, listView.getMeasuredHeight());
    }
}
