package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.StepDayEntity;
import com.lorlaro.healtht.modules.main.widget.HomeRun;
import com.lorlaro.healtht.utils.CommonUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** J20: today's steps against the target, the rank from the stand-in, and a new target. */
@RunWith(RobolectricTestRunner.class)
public class StepDetailActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        HomeRun.keepLogin();
        // the step counter's two readings of today: 1000 at the first, 6230 at the last
        long now = System.currentTimeMillis();
        GreenDBUtil.getDaoSession().getStepDayEntityDao().insert(new StepDayEntity(null, CommonUtils.getTodayDate(), now - 3600000, 1000));
        GreenDBUtil.getDaoSession().getStepDayEntityDao().insert(new StepDayEntity(null, CommonUtils.getTodayDate(), now, 6230));
    }

    @Test
    public void stepsShowAgainstTheTargetAndANewTargetIsSaved() throws Exception {
        StepDetailActivity detail = Robolectric.buildActivity(StepDetailActivity.class).setup().get();
        assertEquals("5230步", text(detail.tv_my_step));
        assertEquals("8000步", text(detail.tv_target));

        waitUntil(() -> text(detail.tv_rank).equals("第3名"));
        assertEquals("超62%", text(detail.tv_more_user));
        assertEquals("5230", StandInServer.lastRequest("getTeacherSportDataDetails").params.get("steps"));

        // the target opens the setting wheel; 10000 is chosen and saved
        detail.tv_target.performClick();
        Intent settingIntent = shadowOf(detail).getNextStartedActivity();
        StepSettingActivity setting = Robolectric.buildActivity(StepSettingActivity.class, settingIntent).setup().get();
        setting.wheel_view.setCurrentItem(9);
        setting.findViewById(com.lorlaro.healtht.R.id.tv_confirm).performClick();
        waitUntil(() -> StandInServer.lastRequest("setTeacherSportTarget") != null && text(detail.tv_target).equals("10000步"));
        assertEquals("10000", StandInServer.lastRequest("setTeacherSportTarget").params.get("target"));
    }
}
