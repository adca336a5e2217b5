/*
 * Drives SettingActivity under Robolectric against StandInServer, which records each request by
 * name so a test can read back the parameters the screen sent. Before each test the recorded
 * requests are cleared, teacher01's login is stored again and ButterKnife clicks are turned back
 * on, so both tests start signed in. The first test taps the screen's rows in turn and checks the
 * screen or dialog each one opens. The second follows the update dialog's confirm button through
 * the download to the installer intent.
 */
package com.lorlaro.healtht.modules.personal.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.utils.ValueUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;


import server.StandInServer;

/**
 * The settings screen of teacher01 — the sign-in reminder switch, feedback, about, the update
 * check against the stand-in's newer version, and log out back to the login screen; the update
 * saves the stand-in's package and opens the installer on it through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once before any test in the class, so both tests talk to the same server, and setUp
        // only clears its record of requests.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // lastRequest looks requests up by name, so clearing here keeps a request from an earlier
        // test from satisfying a wait below.
        StandInServer.clearRequests();
        // Stores teacher01's login before each activity is built; the logout step at the end
        // checks that this stored login is gone again.
        TeacherLogin.keep();
        // A click in an earlier test can leave ButterKnife's debounce flag off, so it is set back
        // on before any click here.
        TeacherLogin.enableClicks();
    }

    @Test
    public void settingsSwitchTheReminderSendFeedbackShowAboutOfferTheUpdateAndLogOut() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_bind_phone)).getText().toString());
        assertEquals("每天08:30提醒我", ((TextView) activity.findViewById(R.id.tvTime)).getText().toString());

        // the reminder is on for teacher01: one tap turns it off
        activity.findViewById(R.id.toggle).performClick();
        // waitUntil idles the main looper in 50 ms steps, for up to ten seconds, until
        // StandInServer has recorded the toggle's request.
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("setTeacherSign") != null);
        // The switch goes from on to is_open 0, and the time is sent unchanged as the same 08:30
        // that tvTime shows.
        assertEquals("0", StandInServer.lastRequest("setTeacherSign").params.get("is_open"));
        assertEquals("08:30", StandInServer.lastRequest("setTeacherSign").params.get("trace_shenti_time"));

        // feedback
        activity.findViewById(R.id.rl_feedback).performClick();
        // getNextStartedActivity removes the intent it returns, so the next one read later is the
        // about screen's and not this one again.
        Intent feedbackIntent = shadowOf(activity).getNextStartedActivity();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, feedbackIntent).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("体温上报页面希望能按班级筛选");
        // The counter is characters typed over a limit of 100; the sentence typed above has 14
        // characters.
        assertEquals("14/100", ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString());
        feedback.findViewById(R.id.tv_done).performClick();
        // The feedback screen finishes once its submit is handled, after which the recorded
        // request's content can be checked.
        TeacherLogin.waitUntil(feedback::isFinishing);
        assertEquals("体温上报页面希望能按班级筛选", StandInServer.lastRequest("mobileTeacherAddIdea").params.get("content"));

        // about
        activity.findViewById(R.id.rl_about).performClick();
        Intent aboutIntent = shadowOf(activity).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        assertEquals("v1.6.3", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        // the stand-in offers version 200 over the installed 163
        activity.findViewById(R.id.rl_check_update).performClick();
        // Both conditions are needed because the latest dialog may not be the update dialog yet;
        // the wait ends only when a dialog with text_content is shown after the check.
        TeacherLogin.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_content) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("有新版本，是否升级？", ((TextView) update.findViewById(R.id.text_content)).getText().toString());
        assertEquals("升级", ((TextView) update.findViewById(R.id.tv_confirm)).getText().toString());
        assertNotNull(StandInServer.lastRequest("checkUpdate"));
        // Dismissed before the logout tap so it is not left open under the confirmation dialog.
        update.dismiss();

        // log out, confirmed in the dialog
        activity.findViewById(R.id.tv_logout).performClick();
        // Read without a wait: the confirmation is shown on the click itself, before any request
        // is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(R.id.text_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        // peek leaves the intent queued so the next line can take it.
        TeacherLogin.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("30021", StandInServer.lastRequest("mobileTeacherLogout").params.get("admin_uid"));
        assertNull(ValueUtils.get("loginInfo", LoginInfo.class));
        // getBoolean's default of true makes this fail if IS_LOGIN is missing, so logout must have
        // written false rather than removed the key.
        assertFalse(activity.getSharedPreferences("sp_config", Context.MODE_PRIVATE).getBoolean("IS_LOGIN", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theUpdateSavesTheServedPackageAndOpensTheInstallerOnIt() throws Exception {
        // Granted before the download, which writes the package under GJConstant's external
        // folder.
        TeacherLogin.grantPermissions();
        // Reports external storage as mounted, the state a write there needs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // the shared sandbox fixed GJConstant's folder and the FileProvider's roots in whichever earlier
        // tests used them first (each test has its own data folder): root the provider's files at that folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it is opened by reflection;
        // clearing it drops path roots built earlier in the shared sandbox.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // This one call rebuilds and caches the provider's paths for the authority with
        // getFilesDir pointing at STORAGEPATH's parent, so later lookups from the real activity
        // resolve files under that folder.
        FileProvider.getUriForFile(new ContextWrapper(activity) {
            @Override
            public File getFilesDir() {
                return new File(GJConstant.STORAGEPATH).getParentFile();
            }
        }, "com.lorlaro.healtht.fileprovider", new File(GJConstant.STORAGEPATH));
        activity.findViewById(R.id.rl_check_update).performClick();
        TeacherLogin.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        // Confirming the update starts the download of the newer package.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        TeacherLogin.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // a content URI of the app's FileProvider that the installer may read (a file URI throws on a phone)
        assertEquals("content", installer.getData().getScheme());
        assertEquals("com.lorlaro.healtht.fileprovider", installer.getData().getAuthority());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The request is recorded under the file's name, so this shows the package was fetched
        // from StandInServer.
        assertNotNull(StandInServer.lastRequest("healtht-2.0.0.apk"));
        // The package is saved under a name of its own in the music folder, not under the served
        // file name.
        assertTrue(installer.getData().getPath().endsWith("/lorlaro_healtht/music/瑞儿美(老师端).apk"));
        // A byte-for-byte comparison of the served file and the saved one shows the whole download
        // was written.
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/files/healtht-2.0.0.apk")),
                Files.readAllBytes(Paths.get(GJConstant.APP_MUSIC + "瑞儿美(老师端).apk"))));
    }
}
