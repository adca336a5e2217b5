/*
 * Records on a worker thread while the caller's thread controls the session: startRecordAndFile
 * builds and starts an AudioRecord, sets isRecording and launches the worker; stopRecordAndFile
 * clears the flag, joins the worker, releases the recorder, converts the .pcm file and deletes it.
 * A non-null recordThread marks a running session, so a new start only takes effect once the
 * previous session was stopped. The shared singleton keeps one set of listeners for all callers.
 */
package com.lorlaro.healtht.utils.audio;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 演唱录音：records 16-bit mono PCM at 44.1 kHz on its own thread, hands every buffer read to the
 * OnRecordListener (for the volume line) and writes it to a temporary .pcm file. stopRecordAndFile
 * turns that file into the WAV file asked for in startRecordAndFile and, unless the stop type is 0,
 * reports it through OnRecordCloseCallback on the main thread.
 */
public class AudioRecordFunc {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static AudioRecordFunc instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because the worker polls it on each loop while another thread clears it.
     */
    private volatile boolean isRecording;
    private boolean afterAndroidM;
    private boolean headSetOn;
    private AudioRecord audioRecord;
    /**
     * Set by a successful start and cleared by stopRecordAndFile; while it is set, further starts
     * are ignored.
     */
    private Thread recordThread;
    private String pcmPath;
    private String wavPath;
    private OnRecordListener onRecordListener;
    private OnRecordCloseCallback onRecordCloseCallback;

    public interface OnRecordListener {
        /**
         * Runs on the recording thread, not the main thread, with a private copy of each non-empty
         * read; bufferReadResult equals the array length.
         */
        void recordBytes(byte[] buffer, int bufferReadResult);

        /**
         * 无法录音（通常是没有录音权限）
         */
        void recordBytesError();
    }

    public interface OnRecordCloseCallback {
        void onClose(int stopType, int index);
    }

    private AudioRecordFunc() {
    }

    public static synchronized AudioRecordFunc getInstance() {
        if (instance == null) {
            instance = new AudioRecordFunc();
        }
        return instance;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnRecordCloseCallback(OnRecordCloseCallback onRecordCloseCallback) {
        this.onRecordCloseCallback = onRecordCloseCallback;
    }

    /**
     * Android 6.0起录音权限在运行时授予，没有权限时录音器无法初始化；更早的系统上被禁止的录音只读到静音
     */
    public void setAfterAndroidM(boolean afterAndroidM) {
        this.afterAndroidM = afterAndroidM;
    }

    /**
     * 插着耳机时直接用麦克风录音；用扬声器播放伴奏时用通话模式的麦克风，以消除伴奏的回声
     */
    public void setHeadSetOn(boolean headSetOn) {
        this.headSetOn = headSetOn;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * 置为false时录音线程停止读取；录音文件仍由stopRecordAndFile生成
     */
    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * 开始录音，结束后生成 dirPath + fileName 的WAV文件
     */
    @SuppressLint("MissingPermission")
    public void startRecordAndFile(String dirPath, String fileName) {
        // A running session is left alone, and the new paths are not taken either.
        if (recordThread != null) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        wavPath = new File(dir, fileName).getAbsolutePath();
        pcmPath = wavPath + ".pcm";
        // This size serves as the recorder's internal buffer, the worker's byte array and the
        // length of each read.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        try {
            audioRecord = new AudioRecord(headSetOn ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                    SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            // A recorder that failed to initialize or to start takes the same path as a thrown
            // exception.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            audioRecord.startRecording();
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                throw new IllegalStateException("AudioRecord not recording");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing leaves audioRecord null and recordThread stays null, so a later
            // stopRecordAndFile returns at once and a new start can be tried.
            releaseRecord();
            if (onRecordListener != null) {
                onRecordListener.recordBytesError();
            }
            return;
        }
        isRecording = true;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writeAudioDataToFile(bufferSize);
            }
        });
        recordThread.start();
    }

    private void writeAudioDataToFile(int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        OutputStream os = null;
        // 6.0以前被禁止的录音读到的全是0：连续约一秒静音视为没有录音权限
        long silentBytes = 0;
        boolean errorReported = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(pcmPath));
            while (isRecording) {
                // Negative results are AudioRecord error codes: the error is reported and reading
                // ends.
                int read = audioRecord.read(buffer, 0, bufferSize);
                if (read < 0) {
                    reportError();
                    break;
                }
                if (read == 0) {
                    continue;
                }
                // The listener gets a copy because the next read overwrites buffer, possibly while
                // the listener still holds it.
                os.write(buffer, 0, read);
                if (onRecordListener != null) {
                    byte[] copy = new byte[read];
                    System.arraycopy(buffer, 0, copy, 0, read);
                    onRecordListener.recordBytes(copy, read);
                }
                // Silence check before Android 6.0 only: silentBytes sums consecutive all-zero
                // reads, and SAMPLE_RATE * 2 = 88200 bytes is one second of 16-bit mono. With
                // 4096-byte reads the 22nd silent read reaches 90112 and reports once; any
                // non-zero read sets -1, which ends the check for the session.
                if (!afterAndroidM && !errorReported) {
                    silentBytes = isSilent(buffer, read) ? silentBytes + read : -1;
                    if (silentBytes >= SAMPLE_RATE * 2) {
                        errorReported = true;
                        reportError();
                    }
                    if (silentBytes < 0) {
                        errorReported = true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            reportError();
        } finally {
            // Closing flushes the buffered data; stopRecordAndFile joins this thread before
            // converting, so the .pcm file is complete by then.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean isSilent(byte[] buffer, int length) {
        for (int i = 0; i < length; i++) {
            if (buffer[i] != 0) {
                return false;
            }
        }
        return true;
    }

    private void reportError() {
        if (onRecordListener != null) {
            onRecordListener.recordBytesError();
        }
    }

    /**
     * 停止录音并生成WAV文件；stopType不为0时在主线程回调onClose(stopType, index)
     */
    public void stopRecordAndFile(final int stopType, final int index) {
        // Cleared before the join so the worker leaves its loop once its current read returns;
        // this also runs when no session exists.
        isRecording = false;
        if (recordThread == null) {
            return;
        }
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recordThread = null;
        // Released after the join, so the worker is no longer reading from the recorder.
        releaseRecord();
        // False when the .pcm file is missing or copying fails, and then no callback is posted.
        final boolean written = copyWaveFile(pcmPath, wavPath);
        new File(pcmPath).delete();
        // stopType 0 stops silently; any other value reaches onClose.
        if (written && stopType != 0 && onRecordCloseCallback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onRecordCloseCallback.onClose(stopType, index);
                }
            });
        }
    }

    private void releaseRecord() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                // 未开始录音
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * 给PCM数据加上WAV文件头
     */
    private static boolean copyWaveFile(String inFilename, String outFilename) {
        File in = new File(inFilename);
        if (!in.exists()) {
            return false;
        }
        // Ten seconds of audio is 882000 bytes, so the RIFF size written is 882036.
        long totalAudioLen = in.length();
        // Bits per sample times sample rate over 8: 16 * 44100 / 8 = 88200 bytes per second, which
        // holds for one channel only.
        long byteRate = 16L * SAMPLE_RATE / 8;
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(in);
            os = new BufferedOutputStream(new FileOutputStream(outFilename));
            // The RIFF size covers everything after its first 8 bytes: the other 36 header bytes
            // plus the data.
            os.write(wavHeader(totalAudioLen, totalAudioLen + 36, SAMPLE_RATE, 1, byteRate));
            byte[] data = new byte[8192];
            int read;
            while ((read = is.read(data)) != -1) {
                os.write(data, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lays out the standard 44-byte PCM WAV header: the RIFF chunk, a 16-byte fmt chunk with
     * format 1, channel count, sample rate, byte rate, block align (2 for mono) and 16 bits per
     * sample, then the data chunk with its length.
     */
    private static byte[] wavHeader(long totalAudioLen, long totalDataLen, long sampleRate, int channels, long byteRate) {
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        writeInt(header, 4, totalDataLen);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        writeInt(header, 16, 16);
        header[20] = 1;
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, byteRate);
        header[32] = (byte) (channels * 16 / 8);
        header[33] = 0;
        header[34] = 16;
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        writeInt(header, 40, totalAudioLen);
        return header;
    }

    /**
     * Stores the low 32 bits little-endian as WAV expects, e.g. 44100 becomes the bytes 0x44,
     * 0xAC, 0x00, 0x00.
     */
    private static void writeInt(byte[] header, int offset, long value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
