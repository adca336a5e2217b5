package com.lorlaro.healtht.modules.personal.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.face.FaceRecognitionActivity;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.activity.MyAssessmentViewPagerActivity;
import com.lorlaro.healtht.modules.main.activity.MyJizhuXunlianActivity;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.utils.ValueUtils;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import server.StandInServer;

/**
 * On the personal tab teacher01 picks a photo from the album; it is cropped, uploaded to the
 * stand-in, the new address is sent as the head image and kept with the login.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingFragmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        TeacherLogin.keep();
        // enableClicks is called again inside the tile loop, right before each tap.
        TeacherLogin.enableClicks();
        TeacherLogin.grantPermissions();
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndKeptAsTheAvatar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the main screen asks for the motion permission of the step counter: the teacher declines
        ShadowActivity.IntentForResult asked;
        // Every start for a result queued at launch is answered with RESULT_CANCELED, so none is
        // left to be mistaken later for the album picker.
        while ((asked = shadowOf(main).getNextStartedActivityForResult()) != null) {
            shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        }
        main.findViewById(R.id.ll_personal_setting).performClick();
        // The tab fragment is not visible right after the tap, so personalPage is polled until it
        // returns a view.
        TeacherLogin.waitUntil(() -> personalPage(main) != null);
        View page = personalPage(main);
        assertEquals("王丽华", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("所属学校：青山路实验小学", ((TextView) page.findViewById(R.id.tv_school)).getText().toString());

        page.findViewById(R.id.photo).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView options = choose.findViewById(R.id.lv_select);
        // Position 1 of the option list is the album choice.
        shadowOf(options).performItemClick(1); // 从相册选择

        // the system picker answers with a photo
        TeacherLogin.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The result goes back to the same Intent, carrying the photo's Uri as its data.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri photo = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Favatar.png");
        // A 120x90 bitmap of one colour is encoded as PNG and registered under the Uri. Opening
        // the Uri through the content resolver then yields real image bytes to crop.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(main.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // The crop, the upload and the update all run asynchronously, so the test waits for the
        // update call that carries the avatar field.
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("mobileTeacherUpdateUserInfo") != null);
        StandInServer.Recorded update = StandInServer.lastRequest("mobileTeacherUpdateUserInfo");
        String address = update.params.get("avatar");
        assertTrue(address, address.startsWith(StandInServer.BASE_URL + "/files/"));
        // The kept login is polled because the new head image is stored only after the update's
        // answer arrives.
        TeacherLogin.waitUntil(() -> address.equals(ValueUtils.get("loginInfo", LoginInfo.class).getHead_img()));
    }

    @Test
    public void eachTileIsInSightWithItsWordAndOpensItsScreen() throws Exception {
        // The two Bluetooth permissions are granted before the main screen starts, on top of those
        // granted in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_personal_setting).performClick();
        TeacherLogin.waitUntil(() -> personalPage(main) != null);
        View page = personalPage(main);
        // Each row pairs a tile's view id with its label and the screen a tap must open, and the
        // first two tiles open the same screen.
        Object[][] tiles = {
                {R.id.ll_qiandao, "签到", JkdActivity.class},
                {R.id.rl_getdou, "赚健康豆", JkdActivity.class},
                {R.id.rl_to_mall, "健康豆兑换", PointsMallActivity.class},
                {R.id.fl_pinggu, "我的评估", MyAssessmentViewPagerActivity.class},
                {R.id.fl_jizhuxunlian, "脊柱训练", MyJizhuXunlianActivity.class},
                {R.id.fl_face_identify, "人脸识别", FaceRecognitionActivity.class},
                {R.id.fl_banjiguanli, "班级管理", StudentBindViewPagerActivity.class},
        };
        for (Object[] tile : tiles) {
            View view = page.findViewById((Integer) tile[0]);
            // on the first screen, under the avatar
            assertTrue(tile[1] + " is out of sight", view.getGlobalVisibleRect(new Rect()));
            // The label is read from the tile's first child, so each tile must be a ViewGroup
            // whose first child is the TextView.
            assertEquals(tile[1], ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString());
            // The loop empties the queue of started activities, so that the Intent read after the
            // tap belongs to the tile.
            while (shadowOf(main).getNextStartedActivity() != null) {
                // the permission requests of the start
            }
            // This runs before every tap, not only in setUp, so each tile's tap starts from the
            // same state.
            TeacherLogin.enableClicks();
            view.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tile[2]).getName(), next.getComponent().getClassName());
        }
        // The settings icon opens SettingActivity, the screen from which the password test starts.
        page.findViewById(R.id.iv_set).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The view of tab 3, once it is shown. */
    private static View personalPage(MainActivity main) {
        // Returns the view of the first attached PersonalSettingFragment that is visible, or null
        // while none is, which is what the callers poll on.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PersonalSettingFragment && tab.isVisible()) {
                return tab.getView();
            }
        }
        return null;
    }
}
