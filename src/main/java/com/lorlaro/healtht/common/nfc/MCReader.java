package com.lorlaro.healtht.common.nfc;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.bluetooth.utils.BlueToothDataDecodeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * MifareClassic 卡的读写：从密钥文件读入候选密钥，逐扇区找出可用的 key A / key B（key map），
 * 再用找到的密钥写块。扇区范围取自 NfcUtils.setKeyMapRange。
 */
public class MCReader {
    private static final String LOG_TAG = "MCReader";

    private final MifareClassic mMFC;
    // 候选密钥，每个6字节
    private final List<byte[]> mKeys = new ArrayList<>();
    // 扇区号 -> {key A, key B}，找不到的为null
    private final SparseArray<byte[][]> mKeyMap = new SparseArray<>();
    // 下一个要找密钥的扇区，-1 表示还没开始
    private int mKeyMapStatus = -1;

    private MCReader(Tag tag) {
        mMFC = MifareClassic.get(tag);
    }

    /**
     * A reader for the tag, or null when the tag is not MifareClassic.
     */
    public static MCReader get(Tag tag) {
        if (tag == null) {
            return null;
        }
        try {
            MCReader reader = new MCReader(tag);
            if (reader.mMFC == null) {
                return null;
            }
            return reader;
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Tag is not MifareClassic: " + e.getMessage());
            return null;
        }
    }

    public void connect() throws IOException {
        mMFC.connect();
    }

    public boolean isConnected() {
        return mMFC.isConnected();
    }

    public void close() {
        try {
            mMFC.close();
        } catch (IOException e) {
            Log.d(LOG_TAG, "Error on closing tag.");
        }
    }

    /**
     * Reads the keys of the key files: one key of 12 hex characters a line; empty lines and lines
     * starting with # are skipped. Returns how many different keys were loaded.
     */
    public int setKeyFile(File[] keyFiles, Context context) {
        Set<String> keys = new LinkedHashSet<>();
        for (File file : keyFiles) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.length() == 0 || line.startsWith("#")) {
                        continue;
                    }
                    if (line.matches("[0-9A-Fa-f]{12}")) {
                        keys.add(line.toUpperCase());
                    }
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, "Error while reading key file " + file.getName());
                Toast.makeText(context, R.string.info_key_map_error, Toast.LENGTH_LONG).show();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Log.e(LOG_TAG, "Error while closing key file " + file.getName());
                    }
                }
            }
        }
        mKeys.clear();
        for (String key : keys) {
            mKeys.add(BlueToothDataDecodeUtils.hexStringToByte(key));
        }
        return mKeys.size();
    }

    /**
     * Looks for the keys of the next sector of the range: every loaded key is tried as key A and
     * as key B. Returns the sector just done (the last of the range when all are done), or -1 when
     * no range is set, no key is loaded or the tag is lost.
     */
    public int buildNextKeyMapPart() {
        int first = NfcUtils.getKeyMapRangeFrom();
        int last = NfcUtils.getKeyMapRangeTo();
        if (first < 0 || last < first || last >= mMFC.getSectorCount() || mKeys.isEmpty()) {
            return -1;
        }
        if (mKeyMapStatus < first) {
            mKeyMapStatus = first;
        }
        if (mKeyMapStatus > last) {
            return last;
        }
        int sector = mKeyMapStatus;
        byte[][] sectorKeys = new byte[2][];
        try {
            for (byte[] key : mKeys) {
                if (sectorKeys[0] == null && authenticate(sector, key, false)) {
                    sectorKeys[0] = key;
                }
                if (sectorKeys[1] == null && authenticate(sector, key, true)) {
                    sectorKeys[1] = key;
                }
                if (sectorKeys[0] != null && sectorKeys[1] != null) {
                    break;
                }
            }
        } catch (IOException e) {
            Log.d(LOG_TAG, "Error while building the key map (tag lost?).");
            return -1;
        }
        if (sectorKeys[0] != null || sectorKeys[1] != null) {
            mKeyMap.put(sector, sectorKeys);
        }
        mKeyMapStatus++;
        return sector;
    }

    /**
     * 扇区号 -> {key A, key B}，只含找到密钥的扇区
     */
    public SparseArray<byte[][]> getKeyMap() {
        return mKeyMap;
    }

    /**
     * Writes 16 bytes to a block of a sector (blockIndex counts from the sector's first block).
     *
     * @return 0 written; 2 the block is not in the sector; -1 authentication or write failed
     */
    public int writeBlock(int sectorIndex, int blockIndex, byte[] data, byte[] key, boolean useAsKeyB) {
        if (sectorIndex < 0 || sectorIndex >= mMFC.getSectorCount()
                || blockIndex < 0 || blockIndex >= mMFC.getBlockCountInSector(sectorIndex)) {
            return 2;
        }
        try {
            if (!authenticate(sectorIndex, key, useAsKeyB)) {
                return -1;
            }
            mMFC.writeBlock(mMFC.sectorToBlock(sectorIndex) + blockIndex, data);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error while writing block to tag.", e);
            return -1;
        }
        return 0;
    }

    /**
     * A failed authentication halts the card, so the connection is opened again after it.
     */
    private boolean authenticate(int sectorIndex, byte[] key, boolean useAsKeyB) throws IOException {
        boolean success = useAsKeyB ? mMFC.authenticateSectorWithKeyB(sectorIndex, key)
                : mMFC.authenticateSectorWithKeyA(sectorIndex, key);
        if (!success) {
            mMFC.close();
            mMFC.connect();
        }
        return success;
    }
}
