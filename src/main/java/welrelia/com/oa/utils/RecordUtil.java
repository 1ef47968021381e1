package welrelia.com.oa.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

// Voice notes: records AMR files into AUDIO_DIR and plays a local file or URL
public class RecordUtil {
    public static final String AUDIO_DIR = Environment.getExternalStorageDirectory().getPath() + "/oa/audio";
    private static final String TAG = "RecordUtil";
    private MediaRecorder mRecorder;
    private boolean mRecording;

    public void startRecord() {
        new File(AUDIO_DIR).mkdirs();
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(AUDIO_DIR + "/" + System.currentTimeMillis() + ".amr");
            mRecorder.prepare();
            mRecorder.start();
            mRecording = true;
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, e);
            mRecorder.release();
            mRecorder = null;
        }
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped right after start: nothing was recorded
            LogUtils.e(TAG, e);
        }
        mRecorder.release();
        mRecorder = null;
        mRecording = false;
    }

    // Loudness level 1..7
    public int getVolume() {
        if (mRecorder == null) {
            return 1;
        }
        return 1 + mRecorder.getMaxAmplitude() * 6 / 32767;
    }

    public void startPlay(String path, boolean looping) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setLooping(looping);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, e);
            player.release();
        }
    }
}
