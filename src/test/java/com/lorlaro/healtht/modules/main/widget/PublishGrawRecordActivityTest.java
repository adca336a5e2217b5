/*
 * Drives the post screen and the place picker under Robolectric against StandInServer, then reads
 * back the parameters of the createTeacherSay request the screen sent. Before each test the
 * recorded requests are cleared and a teacher login is kept, so lastRequest sees only that test's
 * traffic, while the server itself starts once for the class. Clicks go through real views and
 * dialogs, and results are delivered through the shadow activity. TeacherLogin.waitUntil lets
 * queued work finish before each check.
 */
package com.lorlaro.healtht.modules.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.LocationBean;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/**
 * teacher01 opens the post screen from the personal page's daily task, shoots a photo, writes
 * the text, limits it to the class and publishes; the stand-in gets the uploaded photo's address.
 * A place picked under 所在位置 near the device's position goes out with its coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishGrawRecordActivityTest {

    /**
     * Runs once for the whole class, so every test below talks to the same running server.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Without this, a createTeacherSay left over from an earlier test could satisfy the waits
        // and asserts below.
        StandInServer.clearRequests();
        TeacherLogin.keep();
        TeacherLogin.grantPermissions();
        // Reports external storage as mounted, as on a device with storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aShotPhotoAndTextArePublishedForTheClass() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("publishTime", 1);
        Intent intent = new Intent().putExtra("bundle", bundle);
        // The bundle travels under the "bundle" extra, and setup() takes the activity through
        // create, start and resume before any click.
        PublishGrawRecordActivity activity = Robolectric.buildActivity(PublishGrawRecordActivity.class, intent).setup().get();

        // the add tile, then 拍摄（照片/视频）
        RecyclerView images = activity.findViewById(R.id.recyclerView);
        // The tile at position 0 has no view holder until the list has been laid out and bound, so
        // clicking before this wait would dereference null.
        TeacherLogin.waitUntil(() -> images.findViewHolderForAdapterPosition(0) != null);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        shadowOf(options).performItemClick(0);
        // Robolectric records the started-for-result intent instead of launching it, so the test
        // plays the shooting screen itself.
        ShadowActivity.IntentForResult shoot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaShootActivity.class.getName(), shoot.intent.getComponent().getClassName());
        assertEquals("canBoth", shoot.intent.getStringExtra("mediaType"));

        // A real 160 by 120 JPEG is written into the cache directory so the screen has a decodable
        // file at the returned path.
        File photo = new File(activity.getCacheDir(), "shot.jpg");
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(220, 140, 30));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is matched to the recorded request through shoot.intent, so it reaches the
        // same result handler a real reply from the shooting screen would.
        shadowOf(activity).receiveResult(shoot.intent, 101, new Intent().putExtra("path", photo.getAbsolutePath()));
        // Two entries means the photo has joined the one tile already there; index 0 is then the
        // photo, whose image_url must be a file address on the server.
        TeacherLogin.waitUntil(() -> activity.imageBeanList.size() == 2);
        String address = activity.imageBeanList.get(0).image_url;
        // The address doubles as the failure message, so a wrong value is shown as it is.
        assertTrue(address, address.startsWith(StandInServer.BASE_URL + "/files/"));

        ((EditText) activity.findViewById(R.id.edit_content)).setText("今天的课间操全班都做得很认真");
        activity.findViewById(R.id.text_friend).performClick();
        activity.findViewById(R.id.text_publish).performClick();

        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("createTeacherSay") != null);
        StandInServer.Recorded sent = StandInServer.lastRequest("createTeacherSay");
        assertEquals("今天的课间操全班都做得很认真", sent.params.get("content"));
        assertEquals(address, sent.params.get("files"));
        assertEquals("1", sent.params.get("limit_type"));
        assertEquals("1", sent.params.get("sub_type"));
        // The bitmap's size travels as width:height, so 160 by 120 gives "160:120".
        assertEquals("160:120", sent.params.get("height"));
        // The toast is read only after the screen finishes, so it is the one shown for the
        // completed post rather than an earlier one.
        TeacherLogin.waitUntil(activity::isFinishing);
        assertEquals("完成发布动态，获得+5健康豆", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedNearbyPlaceGoesOutWithItsCoordinates() throws Exception {
        // The fix must exist before the screens are built, so their location lookup finds it.
        simulateFix();
        PublishGrawRecordActivity activity = Robolectric.buildActivity(PublishGrawRecordActivity.class).setup().get();

        // 所在位置, then the second place near the fix and 完成
        activity.findViewById(R.id.ll_location).performClick();
        // The picker is built from the recorded intent, so any extras the post screen set reach it
        // unchanged.
        Intent toPlaces = shadowOf(activity).getNextStartedActivity();
        LocationActivity places = Robolectric.buildActivity(LocationActivity.class, toPlaces).setup().get();
        RecyclerView rows = places.findViewById(R.id.easy_recycler);
        // Waiting for row 3 ensures the rows past the fixed first entry have been bound; entry 0
        // is the "不显示" choice, so the picked row is a real place.
        TeacherLogin.waitUntil(() -> rows.findViewHolderForAdapterPosition(3) != null);
        assertEquals("不显示", places.adapter.getItem(0).address);
        LocationBean place = places.adapter.getItem(3);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        places.findViewById(R.id.tv_done).performClick();
        assertTrue(places.isFinishing());
        // The chosen address comes back into the post screen with a leading "·", and the request
        // below must carry that same string.
        assertEquals("·" + place.address, ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_content)).setText("课间操后去操场边走了走");
        activity.findViewById(R.id.text_publish).performClick();
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("createTeacherSay") != null);
        StandInServer.Recorded sent = StandInServer.lastRequest("createTeacherSay");
        assertEquals("·" + place.address, sent.params.get("location"));
        assertEquals(String.valueOf(place.lat), sent.params.get("latitude"));
        assertEquals(String.valueOf(place.log), sent.params.get("longitude"));
        // A tolerance of 0.01 degrees, about a kilometre, checks the place lies near the simulated
        // fix and not merely that some coordinates were sent.
        assertEquals(30.5728, Double.parseDouble(sent.params.get("latitude")), 0.01);
        assertEquals(104.0668, Double.parseDouble(sent.params.get("longitude")), 0.01);
    }

    @Test
    public void aSearchTypedQuicklyListsOnlyThePlacesOfTheLastWord() throws Exception {
        simulateFix();
        LocationActivity places = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The search only starts once the nearby list has loaded past two rows.
        TeacherLogin.waitUntil(() -> places.adapter.getCount() > 2);

        // the search field, then 学 and 学校 typed before any answer is back
        places.findViewById(R.id.fl_search).performClick();
        TeacherLogin.waitUntil(places.popupSearchLocation::isShowing);
        View popup = places.popupSearchLocation.getContentView();
        ((EditText) popup.findViewById(R.id.edit_location)).setText("学");
        ((EditText) popup.findViewById(R.id.edit_location)).setText("学校");
        // Both words are typed before the main looper runs, so both searches are pending at once;
        // only after this idle are their answers delivered.
        shadowOf(Looper.getMainLooper()).idle();

        // The rows live in the inner RecyclerView of the popup's EasyRecyclerView, and its adapter
        // is read as a RecyclerArrayAdapter to reach the items.
        RecyclerArrayAdapter<?> found = (RecyclerArrayAdapter<?>) ((EasyRecyclerView) popup.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        assertEquals(6, found.getCount());
        for (int i = 0; i < found.getCount(); i++) {
            // Any entry that does not start with "学校" would come from the earlier, shorter word.
            assertTrue(((LocationBean) found.getItem(i)).address.startsWith("学校"));
        }
    }

    @Test
    public void nothingToPostIsRefused() throws Exception {
        // With no text and no attachment the publish tap must stop at the toast; since requests
        // were cleared in setUp, a null lastRequest shows nothing was sent.
        PublishGrawRecordActivity activity = Robolectric.buildActivity(PublishGrawRecordActivity.class).setup().get();
        activity.findViewById(R.id.text_publish).performClick();
        assertEquals("请填写内容或添加附件", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.lastRequest("createTeacherSay"));
    }

    /** A network fix in Chengdu, as the location provider hands it over. */
    private static void simulateFix() {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5728);
        fix.setLongitude(104.0668);
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // The network provider is switched on before the fix is simulated, so a lookup on that
        // provider sees it as enabled along with the fix.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.simulateLocation(fix);
    }
}
