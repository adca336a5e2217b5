/*
 * CardMakeActivity is driven with Robolectric's NFC shadows and MifareClassicCardShadow. That
 * shadow keeps a card's blocks, sector keys and read-only blocks in static fields, which setUp
 * resets before every test. Each test opens the screen with a pupil's id_card and system_no
 * extras, delivers a tag through a new ACTION_TECH_DISCOVERED intent and, where a write is
 * expected, presses submit. It then checks the written blocks, the request StandInServer recorded
 * and the screen's texts. Keys, read-only blocks and tag technologies are varied to cover a made
 * card, unknown keys, a card without NfcA and a refused write.
 */
package com.lorlaro.healtht.modules.card;

import static com.lorlaro.healtht.modules.DeviceTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.DeviceTestSupport;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * A student's health card is tapped on the card screen; the student's ID number goes into
 * blocks 0 and 1 of sector 2, opened with keys found through key-files/std.keys, and the card's
 * id is reported to the server; a card whose keys are not in the key file is left as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MifareClassicCardShadow.class)
public class CardMakeActivityTest {

    /**
     * Four-byte UID shared by every mock tag; it reaches the server as the uppercase hex 04A1B2C3.
     */
    private static final byte[] UID = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3};

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        // Keeps a login before each test so the screen's requests run as a logged-in user.
        DeviceTestSupport.keepLogin();
        // The NFC feature, the hardware and the enabled state are all set so the screen finds a
        // working NFC adapter.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        // Sector 2 opens with key A D3F7D3F7D3F7 and key B A0A1A2A3A4A5, both lines of std.keys.
        MifareClassicCardShadow.blankCard(hex("FFFFFFFFFFFF"), hex("FFFFFFFFFFFF"));
        // Overrides sector 2 after blankCard, which gives all 16 sectors one key pair and clears
        // the blocks and read-only marks.
        MifareClassicCardShadow.KEYS.put(2, new byte[][]{hex("D3F7D3F7D3F7"), hex("A0A1A2A3A4A5")});
    }

    @Test
    public void tappedCardGetsTheIdInSectorTwoAndTheServerGetsTheCard() throws Exception {
        ActivityController<CardMakeActivity> controller = openCardScreen();
        CardMakeActivity screen = controller.get();

        Intent tagIntent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        tagIntent.putExtra(NfcAdapter.EXTRA_TAG, mifareClassicTag());
        // newIntent hands the tag to the already running activity, as a tag discovered while the
        // screen is open would arrive.
        controller.newIntent(tagIntent);
        screen.findViewById(R.id.tv_submit).performClick();

        // The submit button is hidden once the write job ends, so its GONE state marks the end of
        // that asynchronous work.
        waitUntil(() -> screen.findViewById(R.id.tv_submit).getVisibility() == View.GONE);
        // Sector 2 holds blocks 8 to 11 (block / 4 = 2), so blocks 8 and 9 are its first two, 32
        // bytes together.
        byte[] written = new byte[32];
        System.arraycopy(MifareClassicCardShadow.BLOCKS.get(8), 0, written, 0, 16);
        System.arraycopy(MifareClassicCardShadow.BLOCKS.get(9), 0, written, 16, 16);
        byte[] id = "330106201501011234".getBytes(StandardCharsets.US_ASCII);
        // The 18 ASCII digits fill block 8 and the first 2 bytes of block 9. The remaining 14
        // bytes must be 0xFF, so the id is padded with 0xFF, not zero.
        assertEquals("330106201501011234", new String(Arrays.copyOf(written, id.length), StandardCharsets.US_ASCII));
        for (int i = id.length; i < written.length; i++) {
            assertEquals((byte) 0xFF, written[i]);
        }
        StandInServer.Recorded report = StandInServer.lastRequest("uploadStuMakeCardStatus");
        // card_num is the tag UID in uppercase hex, two digits per byte.
        assertEquals("04A1B2C3", report.params.get("card_num"));
        // system_no comes through unchanged from the start extra.
        assertEquals("G330106201501011234", report.params.get("system_no"));
        LinearLayout success = screen.findViewById(R.id.ll_success);
        assertEquals(View.VISIBLE, success.getVisibility());
        // The first child of ll_success carries the success text.
        assertEquals("制卡成功", ((TextView) success.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_sure).getVisibility());
    }

    @Test
    public void cardWhoseKeysAreNotInTheKeyFileIsNeitherWrittenNorReported() throws Exception {
        // Both keys of sector 2 are set to a value outside the key file, so authentication fails
        // with key A and with key B.
        MifareClassicCardShadow.KEYS.put(2, new byte[][]{hex("1A2B3C4D5E6F"), hex("1A2B3C4D5E6F")});
        ActivityController<CardMakeActivity> controller = openCardScreen();
        CardMakeActivity screen = controller.get();
        Intent tagIntent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        tagIntent.putExtra(NfcAdapter.EXTRA_TAG, mifareClassicTag());
        controller.newIntent(tagIntent);
        screen.findViewById(R.id.tv_submit).performClick();

        // The failure is shown by a toast, and waiting for its text marks the end of the attempt.
        waitUntil(() -> "写卡失败".equals(ShadowToast.getTextOfLatestToast()));
        // Block 8 stays null because the shadow stores a block only on a write to an authenticated
        // sector.
        assertNull(MifareClassicCardShadow.BLOCKS.get(8));
        assertNull(StandInServer.lastRequest("uploadStuMakeCardStatus"));
        // The title still shows the waiting text, so the screen waits for another card.
        assertEquals("“等待制卡”", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aTypeBCardLeavesTheScreenWaiting() throws Exception {
        ActivityController<CardMakeActivity> controller = openCardScreen();
        CardMakeActivity screen = controller.get();
        // an ISO 14443 type B card (technology 2, NfcB), such as a bus card, has no NfcA part
        Bundle nfcB = new Bundle();
        // Only technology 2 with its NfcB extras is given, so the tag has neither an NfcA nor a
        // MifareClassic part.
        nfcB.putByteArray(NfcB.EXTRA_APPDATA, new byte[4]);
        nfcB.putByteArray(NfcB.EXTRA_PROTINFO, new byte[3]);
        Intent tagIntent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        // No submit follows; the tag delivery alone must leave the screen unchanged.
        tagIntent.putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(UID, new int[]{2}, new Bundle[]{nfcB}, 1L));
        controller.newIntent(tagIntent);

        // Checked right after delivery with no wait, since the screen sends nothing for this tag.
        assertNull(StandInServer.lastRequest("uploadStuMakeCardStatus"));
        assertEquals("“等待制卡”", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void cardWhoseFirstBlockRefusesTheWriteIsNotReportedAsMade() throws Exception {
        // Block 8 refuses writes, so authentication with the right keys succeeds but the first
        // block write throws.
        MifareClassicCardShadow.READ_ONLY.add(8);
        ActivityController<CardMakeActivity> controller = openCardScreen();
        CardMakeActivity screen = controller.get();
        Intent tagIntent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED);
        tagIntent.putExtra(NfcAdapter.EXTRA_TAG, mifareClassicTag());
        controller.newIntent(tagIntent);
        screen.findViewById(R.id.tv_submit).performClick();

        // This toast text differs from the key-failure case, which tells a refused write apart
        // from failed authentication.
        waitUntil(() -> "写入数据块出错".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(StandInServer.lastRequest("uploadStuMakeCardStatus"));
        assertEquals("“等待制卡”", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The card screen as the student list opens it for one pupil. */
    private static ActivityController<CardMakeActivity> openCardScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardMakeActivity.class);
        start.putExtra("id_card", "330106201501011234");
        start.putExtra("system_no", "G330106201501011234");
        // setup runs the activity through create, start and resume, so it is waiting before any
        // tag arrives.
        return Robolectric.buildActivity(CardMakeActivity.class, start).setup();
    }

    /** A MIFARE Classic 1K tag (NfcA with SAK 0x08) as the NFC service hands it over. */
    private static Tag mifareClassicTag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort(NfcA.EXTRA_SAK, (short) 0x08);
        nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[]{0x04, 0x00});
        // Technologies 1 (NfcA) and 8 (MifareClassic).
        return Tag.createMockTag(UID, new int[]{1, 8}, new Bundle[]{nfcA, new Bundle()}, 1L);
    }

    private static byte[] hex(String value) {
        // Each pair of hex digits becomes one byte, so a 12-digit key gives 6 bytes. An odd final
        // digit is dropped.
        byte[] bytes = new byte[value.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // The cast wraps values above 0x7F to negative bytes; for example, FF parses to 255
            // and is stored as -1.
            bytes[i] = (byte) Integer.parseInt(value.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
