/*
 * Probes the microphone by opening an AudioRecord at 44100 Hz, mono, 16-bit PCM, starting it and
 * reading one minimum-size buffer. getRecordState returns 1 when samples arrive, and -1 when
 * recording did not actually start. It returns -2 when the recorder cannot be built or started, or
 * when the read yields nothing. The recorder is released on every path where it was created.
 */
package com.lorlaro.healtht.common.views.camera.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 录音权限检查: 真正打开一次麦克风并读取, 有的系统只有这样才会弹出权限申请或如实拒绝.
 */
public class CheckPermission {
    private static final int STATE_SUCCESS = 1;
    private static final int STATE_RECORDING = -1;
    private static final int STATE_NO_PERMISSION = -2;

    public static int getRecordState() {
        int minBuffer = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord;
        try {
            // The internal buffer is 100 times the minimum, while the single read asks for only
            // one minimum-size buffer.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 100);
        } catch (RuntimeException e) {
            return STATE_NO_PERMISSION;
        }
        short[] point = new short[minBuffer];
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            audioRecord.release();
            return STATE_NO_PERMISSION;
        }
        int state;
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // 麦克风被别的应用占用
            state = STATE_RECORDING;
        } else {
            int readSize = audioRecord.read(point, 0, point.length);
            state = readSize <= 0 ? STATE_NO_PERMISSION : STATE_SUCCESS;
            audioRecord.stop();
        }
        audioRecord.release();
        return state;
    }
}
