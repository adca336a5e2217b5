package com.lorlaro.healtht.modules.card;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A MIFARE Classic 1K card held to the phone: the tag technology's connection and its transceive
 * answer the card commands MifareClassic sends (0x60/0x61 authenticate a sector with key A/B, 0x30
 * read a block, 0xA0 write a block), against the blocks and sector keys kept here.
 */
@Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
public class MifareClassicCardShadow {

    /** Block number -> 16 bytes. */
    public static final Map<Integer, byte[]> BLOCKS = new HashMap<>();
    /** Sector -> {key A, key B}. */
    public static final Map<Integer, byte[][]> KEYS = new HashMap<>();
    /** Blocks whose access bits refuse a write with either key. */
    public static final Set<Integer> READ_ONLY = new HashSet<>();

    private boolean connected;
    private int authenticatedSector = -1;

    /** A blank card: every block zero, every sector opened by the given keys. */
    public static void blankCard(byte[] keyA, byte[] keyB) {
        BLOCKS.clear();
        KEYS.clear();
        READ_ONLY.clear();
        for (int sector = 0; sector < 16; sector++) {
            KEYS.put(sector, new byte[][]{keyA, keyB});
        }
    }

    @Implementation
    public void connect() throws IOException {
        connected = true;
        authenticatedSector = -1;
    }

    @Implementation
    public void reconnect() throws IOException {
        connect();
    }

    @Implementation
    public void close() throws IOException {
        connected = false;
        authenticatedSector = -1;
    }

    @Implementation
    public boolean isConnected() {
        return connected;
    }

    @Implementation
    protected void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("Call connect() first!");
        }
    }

    @Implementation
    protected byte[] transceive(byte[] data, boolean raw) throws IOException {
        int command = data[0] & 0xFF;
        int block = data[1] & 0xFF;
        int sector = block / 4;
        if (command == 0x60 || command == 0x61) {
            byte[] key = Arrays.copyOfRange(data, 6, 12);
            byte[] expected = KEYS.get(sector)[command == 0x60 ? 0 : 1];
            if (!Arrays.equals(expected, key)) {
                // A wrong key ends the authentication.
                authenticatedSector = -1;
                throw new IOException("Transceive failed");
            }
            authenticatedSector = sector;
            return new byte[0];
        }
        if (authenticatedSector != sector) {
            throw new IOException("Transceive failed");
        }
        if (command == 0x30) {
            byte[] stored = BLOCKS.get(block);
            return stored == null ? new byte[16] : stored.clone();
        }
        if (command == 0xA0 && !READ_ONLY.contains(block)) {
            BLOCKS.put(block, Arrays.copyOfRange(data, 2, data.length));
            return new byte[0];
        }
        throw new IOException("Transceive failed");
    }
}
