/*
 * A real WheelView is built on the Robolectric application with a five-item ArrayWheelAdapter. A
 * listener records every old and new index pair. Two setCurrentItem calls are then checked against
 * both the wheel's index and that record.
 */
package com.lorlaro.healtht.common.views.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.lorlaro.healtht.common.views.widget.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The step and date pickers read the chosen index from onChanged: setting an index beyond the
 * list must land on the last item and report each change exactly once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    @Test
    public void setCurrentItemClampsAndReportsEachChangeOnce() {
        Application context = RuntimeEnvironment.getApplication();
        WheelView wheel = new WheelView(context);
        // Five items give indices 0 to 4, so 4 is the highest valid index, and the wheel starts at
        // 0.
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, android.R.layout.simple_list_item_1,
                new String[]{"1000", "2000", "3000", "4000", "5000"}));
        // Declared final because the anonymous listener captures it; each entry is {oldValue,
        // newValue}.
        final List<int[]> changes = new ArrayList<>();
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(new int[]{oldValue, newValue});
            }
        });

        // 7 is past the last index 4, so the assertions expect it to become 4 and to be reported
        // as 0 to 4.
        wheel.setCurrentItem(7);
        // 4 is the index the wheel already holds, so no second callback is expected.
        wheel.setCurrentItem(4);

        assertEquals(4, wheel.getCurrentItem());
        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);
        assertEquals(4, changes.get(0)[1]);
    }
}
