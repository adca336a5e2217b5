/*
 * Walks one flow through three real screens under Robolectric: the class detail screen, the
 * Bluetooth scan screen and the print screen. Before each test, setUp keeps a login, grants the
 * location and Bluetooth permissions, enables the shadow adapter and queues one LE scan result for
 * the printer. Robolectric never starts the next screen on its own. The test pops each started
 * intent and builds that activity from it, so extras flow from screen to screen exactly as sent.
 * The bound MAC is read back from SpUtils under "code_ble_mac". The printed output is read in
 * order from the printer held by BluetoothOperation: a bitmap decoded with ZXing, followed by
 * strings.
 */
package com.lorlaro.healtht.modules.codeprint;

import static com.lorlaro.healtht.modules.DeviceTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.print.sdk.PrinterInstance;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.bluetooth.BluetoothOperation;
import com.lorlaro.healtht.modules.DeviceTestSupport;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;
import com.lorlaro.healtht.modules.personal.widget.ClassBindDetailActivity;
import com.lorlaro.healtht.utils.SpUtils;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * With no printer kept, a student's print button in the class list opens the scan screen; the
 * printer is found by a Bluetooth LE scan and bound there, then on the print screen the ID-number
 * code is chosen and printed: the printer gets the QR image of that student's ID number, the
 * student's name and the grade.
 */
@RunWith(RobolectricTestRunner.class)
public class CodePrintTest {

    /**
     * One MAC serves three checks: it creates the remote device, it is the value the scan screen
     * must save, and it appears in the print screen's label.
     */
    private static final String PRINTER_MAC = "DC:0D:30:12:34:56";

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once, before any test in the class, so StandInServer is already listening when the
        // first activity is built.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        DeviceTestSupport.keepLogin();
        // Both the location permissions and the newer Bluetooth scan/connect permissions are
        // granted, so whichever set the scan code checks is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Marked enabled so code that checks the adapter state goes on to scan instead of stopping
        // there.
        shadowOf(adapter).setEnabled(true);
        // A printer in range, advertising the printer service 0x18F0.
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER_MAC);
        shadowOf(printer).setName("QR-380A");
        // The bytes form one advertising-data structure: a length byte of 3 covers the type byte
        // and the two UUID bytes, and the UUID is stored low byte first.
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{3, 0x03, (byte) 0xF0, 0x18});
        // Queued on the shadow LE scanner, this is the only result the later scan can report,
        // which is why the device list is expected to reach exactly one item.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(printer, record, -58, 0L));
    }

    @Test
    public void aPrinterBoundFromAStudentsRowPrintsThatStudentsCodeNameAndGrade() throws Exception {
        StudentBindBean room = new StudentBindBean();
        room.room_id = 301;
        room.grade = "三年级";
        room.name = "(1)班";
        Bundle bundle = new Bundle();
        // The class travels as a Serializable under "data" inside a Bundle, and that Bundle is the
        // intent's "bundle" extra.
        bundle.putSerializable("data", room);
        Intent classIntent = new Intent(RuntimeEnvironment.getApplication(), ClassBindDetailActivity.class).putExtra("bundle", bundle);
        ClassBindDetailActivity detail = Robolectric.buildActivity(ClassBindDetailActivity.class, classIntent).setup().get();
        ListView students = detail.findViewById(R.id.mlv_class_student);
        // waitUntil keeps idling the main looper until the four students have loaded.
        waitUntil(() -> students.getAdapter().getCount() == 4);
        // Position 1 is the second student; passing a null convertView makes the adapter inflate a
        // fresh row.
        View row = students.getAdapter().getView(1, null, students);
        assertEquals("张雨桐", ((TextView) row.findViewById(R.id.tv_student_name)).getText().toString());
        row.findViewById(R.id.tv_barcode).performClick();
        // getNextStartedActivity removes the intent from the queue, so a second call would not
        // return it again.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(BluetoothConnectActivity.class.getName(), open.getComponent().getClassName());

        BluetoothConnectActivity scan = Robolectric.buildActivity(BluetoothConnectActivity.class, open).setup().get();
        RecyclerView devices = scan.findViewById(R.id.rv_device);
        // The single item is the scan result queued in setUp.
        waitUntil(() -> devices.getAdapter().getItemCount() == 1);
        scan.findViewById(R.id.tv_bind).performClick();
        // The MAC must already be saved at this point, before the print screen is even built.
        assertEquals(PRINTER_MAC, SpUtils.getString("code_ble_mac", ""));

        Intent printIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(CodePrintActivity.class.getName(), printIntent.getComponent().getClassName());
        CodePrintActivity print = Robolectric.buildActivity(CodePrintActivity.class, printIntent).setup().get();
        waitUntil(() -> print.findViewById(R.id.tv_submit).isEnabled());
        // The label joins the name and MAC as name(MAC), giving "QR-380A(DC:0D:30:12:34:56)".
        assertEquals("QR-380A(" + PRINTER_MAC + ")", ((TextView) print.findViewById(R.id.tv_ble_name)).getText().toString());

        RecyclerView codeTypes = print.findViewById(R.id.rv_code_type);
        // Picks the second code type; row() lays the list out first, because a RecyclerView
        // creates no view holders until it has been laid out.
        row(codeTypes, 1).performClick();
        print.findViewById(R.id.tv_submit).performClick();

        PrinterInstance printer = BluetoothOperation.get().getPrinter();
        // Four items are expected in order: the QR bitmap, the name, the class line and the
        // trailing feed.
        waitUntil(() -> printer.getPrintedItems().size() == 4);
        List<Object> printed = printer.getPrintedItems();
        Bitmap qr = (Bitmap) printed.get(0);
        assertEquals(280, qr.getWidth());
        assertEquals("330106201503152345", decode(qr));
        assertEquals("张雨桐", printed.get(1));
        // The class line is a newline followed by the grade and the class name joined: "三年级" +
        // "(1)班".
        assertEquals("\n三年级(1)班", printed.get(2));
        assertEquals("\n\n\n\n", printed.get(3));
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // For a position with no laid-out holder, findViewHolderForAdapterPosition returns null,
        // and reading itemView then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the ARGB pixels row by row, using the width as the stride, into the array the
        // ZXing source reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white; QRCodeReader throws if no code is
        // found, so a blank image fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
