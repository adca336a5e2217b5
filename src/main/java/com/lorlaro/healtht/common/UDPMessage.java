/*
 * Holds a Parcelable message record whose integer code decides how it is handled. A static
 * registry groups queued messages into one list per code. Only the five codes 201 to 205 get a
 * list, so putUdpMessage drops messages with any other code, including zone messages (211).
 * removeMessages empties one code's list while keeping the key. volatile on messageMap covers only
 * the field reference, not the map or list contents.
 */
package com.lorlaro.healtht.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UDPMessage implements Parcelable {
    public static final int CODE_PRACTICE = 201;
    public static final int CODE_SIMULATION = 202;
    public static final int CODE_MODIFY_SUTDENT_INFO = 203;
    /** 收到推送的作业 */
    public static final int CODE_PUBLISH_HOMEWORK = 204;
    /** 学生作业上传 */
    public static final int CODE_HOMEWORK_RECORD = 205;
    /** 空间消息 */
    public static final int CODE_ZONE_MESSAGE = 211;

    public int uid;
    public int from;
    public String content;
    public int msgid;
    public int code;
    public int apns;
    public long time;
    public int cmd;//命令id
    public int disc_id;
    public String apns_msg;

    /**
     * Shared across the whole process. Callers of getMessageMap receive this live map, so changes
     * they make affect every other user.
     */
    private volatile static Map<Integer, List<UDPMessage>> messageMap =
            new HashMap<>();

    static {
        messageMap.put(CODE_PRACTICE, new ArrayList<>());
        messageMap.put(CODE_SIMULATION, new ArrayList<>());
        messageMap.put(CODE_MODIFY_SUTDENT_INFO, new ArrayList<>());
        messageMap.put(CODE_PUBLISH_HOMEWORK, new ArrayList<>());
        messageMap.put(CODE_HOMEWORK_RECORD, new ArrayList<>());
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing the order in one
     * place without the other makes fields take each other's values.
     */
    protected UDPMessage(Parcel in) {
        uid = in.readInt();
        from = in.readInt();
        content = in.readString();
        msgid = in.readInt();
        code = in.readInt();
        apns = in.readInt();
        time = in.readLong();
        cmd = in.readInt();
        disc_id = in.readInt();
        apns_msg = in.readString();
    }

    /**
     * Defaults to 203, so a message whose code is never set is filed under the student-info list.
     */
    public UDPMessage() {
        this.code = CODE_MODIFY_SUTDENT_INFO;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeInt(from);
        dest.writeString(content);
        dest.writeInt(msgid);
        dest.writeInt(code);
        dest.writeInt(apns);
        dest.writeLong(time);
        dest.writeInt(cmd);
        dest.writeInt(disc_id);
        dest.writeString(apns_msg);
    }

    /**
     * A code with no list, for example 211, is silently ignored rather than given a new list.
     */
    public static void putUdpMessage(UDPMessage message) {
        if (messageMap.get(message.code) != null) {
            messageMap.get(message.code).add(message);
        }
    }

    public static Map<Integer, List<UDPMessage>> getMessageMap(){
        return messageMap;
    }

    /**
     * Clears the list in place, so the key stays and later putUdpMessage calls for that code still
     * succeed.
     */
    public static void removeMessages(int messageCode) {
        if (messageMap.get(messageCode) != null) {
            messageMap.get(messageCode).clear();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable CREATOR that rebuilds messages through the Parcel constructor when they are
     * unparcelled.
     */
    public static final Creator<UDPMessage> CREATOR = new Creator<UDPMessage>() {
        @Override
        public UDPMessage createFromParcel(Parcel in) {
            return new UDPMessage(in);
        }

        @Override
        public UDPMessage[] newArray(int size) {
            return new UDPMessage[size];
        }
    };

    public static class Content {
        public int practice_id;

        public Content(int practice_id) {
            this.practice_id = practice_id;
        }

        public Content() {
        }
    }
}
