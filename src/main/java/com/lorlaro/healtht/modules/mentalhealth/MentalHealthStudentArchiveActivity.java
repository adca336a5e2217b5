/*
 * Shows one student's archive screen. initData pulls the student id, name and starting tab out of
 * the intent's "bundle" extra. initView then builds the toolbar title from the name and puts a
 * StudentArchivesFragment for that student into the fl_content container. initView reads the
 * fields that initData fills, so without a bundle it uses id 0, the bare title and tab 0.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.widget.StudentArchivesFragment;

public class MentalHealthStudentArchiveActivity extends BaseActivity {

    public static final int TAB_PSY_FILE = 0;
    public static final int TAB_FAMILY = 1;
    public static final int TAB_INTERVIEW = 2;
    public static final int TAB_FUDAO = 3;
    public static final int TAB_FOCUS = 4;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private int studentId;
    private String studentName;
    private int archiveTab;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_mental_health_student_archive);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            studentId = bundle.getInt("student_id");
            studentName = bundle.getString("student_name");
            // With the key absent the tab is TAB_PSY_FILE; with the whole bundle absent the field
            // keeps its default 0, which is the same value.
            archiveTab = bundle.getInt("archive_tab", TAB_PSY_FILE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // A null or empty name gives the bare suffix title instead of one prefixed with "null".
        if (!TextUtils.isEmpty(studentName)) {
            toolbarTitle.setText(studentName + "心理档案");
        } else {
            toolbarTitle.setText("心理档案");
        }
        StudentArchivesFragment fragment = StudentArchivesFragment.newInstance(studentId, 3, archiveTab, "warning");
        // replace swaps out any fragment already in fl_content. commitAllowingStateLoss avoids an
        // exception if the activity's state was already saved, at the cost that this transaction
        // may not survive a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void initPresenter() {
    }
}
