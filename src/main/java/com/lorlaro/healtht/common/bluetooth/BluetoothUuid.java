package com.lorlaro.healtht.common.bluetooth;

import android.os.ParcelUuid;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * UUID helpers; 16- and 32-bit short forms are expanded into BASE_UUID.
 */
public final class BluetoothUuid {

    // Builds a ParcelUuid from a string.
    public static final ParcelUuid LXPB_UUID_DEVICE = ParcelUuid.fromString("0000ff21-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid LXPB_UUID_SERVICE = ParcelUuid.fromString("000ff10-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid LXPB_UUID_WRITABLE = ParcelUuid.fromString("000ff11-0000-1000-8000-00805f9b34fb");
    public static final ParcelUuid LXPB_UUID_NOTIFY = ParcelUuid.fromString("0000ff12-0000-1000-8000-00805f9b34fb");



    /**
     * A null or empty list matches only a null uuid. A null list with a non-null uuid, or a null
     * uuid with a non-empty list, gives false.
     */
    public static boolean isUuidPresent(List<ParcelUuid> uuidList, ParcelUuid uuid) {
        if ((uuidList == null || uuidList.size() == 0) && uuid == null) {
            return true;
        }

        if (uuidList == null) {
            return false;
        }

        for (ParcelUuid element : uuidList) {
            if (element.equals(uuid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * check containsAnyUuid
     */
    public static boolean containsAnyUuid(
            ParcelUuid[] uuidArray, ParcelUuid[] uuidSubsetArray) {
        // null and empty are treated alike only when one side is null; two non-null empty arrays
        // give false because the loop never matches.
        if (uuidArray == null && uuidSubsetArray == null) {
            return true;
        }

        if (uuidArray == null) {
            return uuidSubsetArray.length == 0;
        }

        if (uuidSubsetArray == null) {
            return uuidArray.length == 0;
        }

        Set<ParcelUuid> uuidSet = new HashSet<ParcelUuid>(Arrays.asList(uuidArray));
        for (ParcelUuid uuid : uuidSubsetArray) {
            if (uuidSet.contains(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     *所有要查的都要包含
     */
    public static boolean containsAllUuids(
            ParcelUuid[] uuidArray, ParcelUuid[] uuidSubsetArray) {
        // A null subset always gives true; a null uuidArray gives true only for an empty subset.
        if (uuidArray == null && uuidSubsetArray == null) {
            return true;
        }

        if (uuidArray == null) {
            return uuidSubsetArray.length == 0;
        }

        if (uuidSubsetArray == null) {
            return true;
        }

        Set<ParcelUuid> uuidSet = new HashSet<ParcelUuid>(Arrays.asList(uuidArray));
        for (ParcelUuid uuid : uuidSubsetArray) {
            if (!uuidSet.contains(uuid)) {
                return false;
            }
        }
        return true;
    }

    public static final ParcelUuid BASE_UUID =
            ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

    /**
     * Extracts the 16-bit service identifier from a 128 bit UUID
     *
     * @return service identifier
     */
    public static int getServiceIdentifierFromParcelUuid(ParcelUuid parcelUuid) {
        // Bits 32–47 of the most significant half; for example,
        // 0000ABCD-0000-1000-8000-00805F9B34FB gives 0xABCD. Any upper 16 bits of a 32-bit UUID
        // are dropped.
        long uuid = parcelUuid.getUuid().getMostSignificantBits();
        return (int) ((uuid & 0x0000FFFF00000000L) >>> 32);
    }

    /**
     * Parse UUID from bytes. The {@code uuidBytes} can represent a 16-bit, 32-bit or 128-bit UUID,
     * but the returned UUID is always in 128-bit format. Note UUID is little endian in Bluetooth.
     *
     * @param uuidBytes Byte representation of uuid.
     * @return {@link ParcelUuid} parsed from bytes.
     * @throws IllegalArgumentException If the {@code uuidBytes} cannot be parsed.
     */
    public static ParcelUuid parseUuidFrom(byte[] uuidBytes) {
        if (uuidBytes == null) {
            throw new IllegalArgumentException("uuidBytes cannot be null");
        }
        int length = uuidBytes.length;
        if (length != 2 && length != 4 &&
                length != 16) {
            throw new IllegalArgumentException("uuidBytes length invalid - " + length);
        }

        // Construct a 128 bit UUID.
        if (length == 16) {
            // The whole 16 bytes are little endian: bytes 8–15 form msb and bytes 0–7 form lsb.
            ByteBuffer buf = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
            long msb = buf.getLong(8);
            long lsb = buf.getLong(0);
            return new ParcelUuid(new UUID(msb, lsb));
        }

        // For 16 bit and 32 bit UUID we need to convert them to 128 bit value.
        // 128_bit_value = uuid * 2^96 + BASE_UUID
        long shortUuid;
        if (length == 2) {
            // Little endian: {0x0D, 0x18} gives 0x180D, so msb = 0x0000000000001000 + (0x180D <<
            // 32) = 0x0000180D00001000.
            shortUuid = uuidBytes[0] & 0xFF;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
        } else {
            shortUuid = uuidBytes[0] & 0xFF ;
            shortUuid += (uuidBytes[1] & 0xFF) << 8;
            shortUuid += (uuidBytes[2] & 0xFF) << 16;
            shortUuid += (uuidBytes[3] & 0xFF) << 24;
        }
        long msb = BASE_UUID.getUuid().getMostSignificantBits() + (shortUuid << 32);
        long lsb = BASE_UUID.getUuid().getLeastSignificantBits();
        return new ParcelUuid(new UUID(msb, lsb));
    }



    /**
     * Check whether the given parcelUuid can be converted to 16 bit bluetooth uuid.
     *
     * @param parcelUuid
     * @return true if the parcelUuid can be converted to 16-bit uuid, false otherwise.
     */
    public static boolean is16BitUuid(ParcelUuid parcelUuid) {
        UUID uuid = parcelUuid.getUuid();
        if (uuid.getLeastSignificantBits() != BASE_UUID.getUuid().getLeastSignificantBits()) {
            return false;
        }
        // Only bits 32–47 may differ from BASE_UUID: the top 16 bits must be zero and the low 32
        // must equal 0x1000.
        return ((uuid.getMostSignificantBits() & 0xFFFF0000FFFFFFFFL) == 0x1000L);
    }

    /**
     * Check whether the given parcelUuid can be converted to 32 bit bluetooth uuid.
     *
     * @param parcelUuid
     * @return true if the parcelUuid can be converted to 32-bit uuid, false otherwise.
     */
    public static boolean is32BitUuid(ParcelUuid parcelUuid) {
        UUID uuid = parcelUuid.getUuid();
        if (uuid.getLeastSignificantBits() != BASE_UUID.getUuid().getLeastSignificantBits()) {
            return false;
        }
        // A UUID that fits 16 bits is reported as not 32-bit, so the two checks never both return
        // true.
        if (is16BitUuid(parcelUuid)) {
            return false;
        }
        // The top 32 bits are free; only the low 32 must match BASE_UUID's 0x1000.
        return (uuid.getMostSignificantBits() & 0xFFFFFFFFL) == 0x1000L;
    }

}
