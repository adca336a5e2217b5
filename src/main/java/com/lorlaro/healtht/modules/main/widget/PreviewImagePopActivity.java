/*
 * Full-screen image pager. It reads a list of image strings and a starting index from the intent's
 * "bundle" extra and feeds the list to a SingleAnswerViewPagerSheet adapter. A "current/total"
 * counter is kept in step with the selected page.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.adapter.SingleAnswerViewPagerSheet;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import com.lorlaro.healtht.common.views.MyViewPager;

public class PreviewImagePopActivity extends AppCompatActivity {
    private MyViewPager viewpager_answer;
    private TextView text_pager_num;
    private ArrayList<String> sheet_list;
    private PhotoViewAttacher attacher;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image_pop);
        sheet_list =getIntent().getBundleExtra("bundle").getStringArrayList("sheetList");
        position =getIntent().getBundleExtra("bundle").getInt("position");
        initView();
    }

    protected void initView() {
        text_pager_num = (TextView)findViewById(R.id.text_pager_num);
        viewpager_answer = (MyViewPager) findViewById(R.id.viewpager_answer);
        // Starts at "1/n"; a non-zero starting index is shown once setCurrentItem below selects
        // that page and fires onPageSelected.
        text_pager_num.setText("1/" + sheet_list.size());
        // Immersive sticky mode hides the status and navigation bars, which reappear only for a
        // moment after a swipe from the screen edge.
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        SingleAnswerViewPagerSheet answerViewPagerSheet = new SingleAnswerViewPagerSheet(sheet_list, this);
        viewpager_answer.setAdapter(answerViewPagerSheet);
        viewpager_answer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so page 0 of 5 shows "1/5".
                text_pager_num.setText((position+1) + "/"+sheet_list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Must come after addOnPageChangeListener, otherwise the page change from this call would
        // not update the counter.
        viewpager_answer.setCurrentItem(position);
    }
}
