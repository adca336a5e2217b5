/*
 * Plays the health-check device against the phone's Bluetooth peripheral role. Each test builds
 * FaceRecognitionActivity, fetches the BluetoothMainService singleton and reaches into its private
 * fields by reflection. Calling the advertising callback's onStartSuccess makes the service open
 * its GATT server. The test then calls the server callback directly with a connection event and
 * with writes to the writable characteristic, acting as the device. Replies from the phone are
 * read from the value of the readable characteristic. Every test tears its activity down through
 * the controller at the end.
 */
package com.lorlaro.healtht.modules.face;

import static com.lorlaro.healtht.modules.DeviceTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.bluetooth.BluetoothMainService;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.DeviceTestSupport;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * The phone advertises as the health-check device's peripheral; once the device connects,
 * "more" asks it for the current record ("a2"), its "b2" reply opens the student search, the
 * student found on the stand-in is sent back as "a3,<system_no>", and the device's "b3" slot
 * reply is shown; a record of another school and the device's error codes show as failures.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing the log lets the assertNull in the second test prove that no match request was
        // sent during that test.
        StandInServer.clearRequests();
        DeviceTestSupport.keepLogin();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Without multiple-advertisement support the adapter offers no LE advertiser, and
        // advertising could not start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setIsMultipleAdvertisementSupported(true);
    }

    @Test
    public void searchedStudentIsSentToTheDeviceAndItsSlotShown() throws Exception {
        ActivityController<FaceRecognitionActivity> controller = Robolectric.buildActivity(FaceRecognitionActivity.class).setup();
        FaceRecognitionActivity face = controller.get();
        BluetoothMainService service = BluetoothMainService.get();
        BluetoothGattServer server = startServer(service);
        // The field is looked up by name at run time, so renaming it in the service breaks this
        // test only when it runs.
        BluetoothGattServerCallback peripheral = ReflectionHelpers.getField(service, "mBtGattServerCallback");
        BluetoothDevice device = connectDevice(face, peripheral);

        face.findViewById(R.id.tv_more).performClick();
        assertEquals("a2", sentToDevice(server));
        // The fields are comma-separated; the first is the record and the third the school, which
        // matches teacher01's school 1001 here.
        writeFromDevice(peripheral, server, device, "b2,7001,1001,200");
        waitUntil(() -> shadowOf(face).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult search = shadowOf(face).getNextStartedActivityForResult();
        assertEquals(StudentSearchActivity.class.getName(), search.intent.getComponent().getClassName());

        StudentSearchActivity searchScreen = Robolectric.buildActivity(StudentSearchActivity.class, search.intent).setup().get();
        ((EditText) searchScreen.findViewById(R.id.ed_name)).setText("李明轩");
        searchScreen.findViewById(R.id.tv_search).performClick();
        RecyclerView results = ((EasyRecyclerView) searchScreen.findViewById(R.id.recyclerView)).getRecyclerView();
        // At least two rows are awaited, not exactly two.
        waitUntil(() -> results.getAdapter().getItemCount() >= 2);
        assertEquals("李明轩", StandInServer.lastRequest("searchStudentList").params.get("keywords"));
        row(results, 0).findViewById(R.id.ll_bg).performClick();
        // Picking a row finishes the search with RESULT_OK and a result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(searchScreen).getResultCode());

        // receiveResult looks up the request code by the original intent and hands the search
        // screen's result to the face screen's onActivityResult.
        shadowOf(face).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());
        assertEquals("李明轩", ((TextView) face.findViewById(R.id.tv_student_name)).getText().toString());
        // The reply is "a3," followed by the system_no of the student picked in the search.
        assertEquals("a3,G330106201501011234", sentToDevice(server));

        // This test shows the slot reply mapping: "b3,0" gives "1号", while in the second test
        // "b3,301" gives "没有空余的位置" and "b3,99" gives "待测队列".
        writeFromDevice(peripheral, server, device, "b3,0");
        waitUntil(() -> face.findViewById(R.id.ll_info_success).getVisibility() == View.VISIBLE);
        assertEquals("1号", ((TextView) face.findViewById(R.id.tv_location_num)).getText().toString());
        // Running the teardown lifecycle stops the activity before the next test builds a new one.
        controller.pause().stop().destroy();
    }

    @Test
    public void deviceRepliesForAnotherSchoolOrWithAnErrorAreShownAsFailures() throws Exception {
        ActivityController<FaceRecognitionActivity> controller = Robolectric.buildActivity(FaceRecognitionActivity.class).setup();
        FaceRecognitionActivity face = controller.get();
        BluetoothMainService service = BluetoothMainService.get();
        BluetoothGattServer server = startServer(service);
        BluetoothGattServerCallback peripheral = ReflectionHelpers.getField(service, "mBtGattServerCallback");
        BluetoothDevice device = connectDevice(face, peripheral);
        TextView fail = face.findViewById(R.id.tv_fail);

        // The device's record belongs to school 2002, teacher01 is of school 1001: nothing is matched.
        writeFromDevice(peripheral, server, device, "b2,7002,2002,200");
        waitUntil(() -> "学校与体测管家的学校不一样".equals(fail.getText().toString()));
        assertEquals(View.VISIBLE, face.findViewById(R.id.sv_info_fail).getVisibility());
        // The school mismatch must stop the flow before any match is requested.
        assertNull(StandInServer.lastRequest("mobileHealthFaceIdentifyMatch"));

        writeFromDevice(peripheral, server, device, "b3,301");
        waitUntil(() -> "没有空余的位置".equals(fail.getText().toString()));
        writeFromDevice(peripheral, server, device, "b3,99");
        waitUntil(() -> face.findViewById(R.id.ll_info_success).getVisibility() == View.VISIBLE);
        assertEquals("待测队列", ((TextView) face.findViewById(R.id.tv_location_num)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSecondSwitchPromptConfirmedMatchesItsOwnRecord() throws Exception {
        TeacherLogin.enableClicks();
        ActivityController<FaceRecognitionActivity> controller = Robolectric.buildActivity(FaceRecognitionActivity.class).setup();
        FaceRecognitionActivity face = controller.get();
        BluetoothMainService service = BluetoothMainService.get();
        BluetoothGattServer server = startServer(service);
        BluetoothGattServerCallback peripheral = ReflectionHelpers.getField(service, "mBtGattServerCallback");
        BluetoothDevice device = connectDevice(face, peripheral);

        // The device is testing a student: record 8201 asks to switch, the teacher cancels.
        writeFromDevice(peripheral, server, device, "b2,8201,1001,302");
        // A non-null view means the prompt has been shown, because the "reportError" fragment's
        // view exists.
        waitUntil(() -> switchPrompt(face) != null);
        switchPrompt(face).findViewById(R.id.tv_left).performClick();
        // The prompt must be gone before the second write, or the next non-null check would find
        // the old dialog.
        waitUntil(() -> face.getSupportFragmentManager().findFragmentByTag("reportError") == null);

        // Record 8202 asks again, the teacher confirms: its own record is matched.
        writeFromDevice(peripheral, server, device, "b2,8202,1001,302");
        waitUntil(() -> switchPrompt(face) != null);
        switchPrompt(face).findViewById(R.id.tv_right).performClick();
        waitUntil(() -> StandInServer.lastRequest("mobileHealthFaceIdentifyMatch") != null);
        // The match must carry 8202, the record of the prompt that was confirmed, not 8201 from
        // the cancelled one.
        assertEquals("8202", StandInServer.lastRequest("mobileHealthFaceIdentifyMatch").params.get("record_id"));
        controller.pause().stop().destroy();
    }

    /** The shown "switch student?" dialog's view, or null. */
    private static View switchPrompt(FaceRecognitionActivity face) {
        DialogFragment prompt = (DialogFragment) face.getSupportFragmentManager().findFragmentByTag("reportError");
        return prompt == null ? null : prompt.getView();
    }

    /** The host reports the advertising started; the service then opens its GATT server. */
    private static BluetoothGattServer startServer(BluetoothMainService service) {
        // The settings argument is null because the callback only signals that advertising
        // succeeded.
        ReflectionHelpers.<AdvertiseCallback>getField(service, "mAdsCallback").onStartSuccess(null);
        return ReflectionHelpers.getField(service, "mBtGattServer");
    }

    /** The health-check device connects to the phone's GATT server. */
    private static BluetoothDevice connectDevice(FaceRecognitionActivity face, BluetoothGattServerCallback peripheral) throws Exception {
        // Robolectric creates a remote device for any valid address.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("24:0A:C4:11:22:33");
        peripheral.onConnectionStateChange(device, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TextView bleName = face.findViewById(R.id.tv_ble_name);
        // "连接成功" in the name label confirms that the activity has seen the connection.
        waitUntil(() -> "连接成功".equals(bleName.getText().toString()));
        return device;
    }

    /** The text last notified to the device on the reply characteristic. */
    private static String sentToDevice(BluetoothGattServer server) {
        // Only the latest value is kept, so each reply overwrites the one before it.
        return new String(server.getService(BluetoothMainService.UUID_SERVICE)
                .getCharacteristic(BluetoothMainService.UUID_CHARIC_READABLE).getValue(), StandardCharsets.UTF_8);
    }

    private static void writeFromDevice(BluetoothGattServerCallback peripheral, BluetoothGattServer server,
                                        BluetoothDevice device, String text) {
        // Passed as request 1, not a prepared write, response needed, offset 0, with the whole
        // text in one write.
        peripheral.onCharacteristicWriteRequest(device, 1, server.getService(BluetoothMainService.UUID_SERVICE)
                .getCharacteristic(BluetoothMainService.UUID_CHARIC_WRITABLE), false, true, 0, text.getBytes(StandardCharsets.UTF_8));
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Throws if the position has no holder after this layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
