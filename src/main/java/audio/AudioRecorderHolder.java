/*
 * A process-wide player that keeps one MediaPlayer at a time: play stops the current one, and
 * finish releases it and notifies the stored listener. Recording and local preview go through
 * AudioDevice, and only the latest file path is kept here.
 */
package audio;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 语音播放: 同一时间只播一段, 播完或停止时通知监听者
 */
public class AudioRecorderHolder {
    /** 播放结束 (success 为 false 表示被停止或失败) */
    public interface AudioPlayerListener {
        default void onFinish(Boolean success) {
        }

        default void stop(Boolean success) {
        }
    }

    private static final AudioRecorderHolder INSTANCE = new AudioRecorderHolder();
    private MediaPlayer player;
    private boolean preparing;
    private AudioPlayerListener listener;

    public static AudioRecorderHolder getInstance() {
        return INSTANCE;
    }

    public static AudioRecorderHolder current() {
        return INSTANCE;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public boolean isPlaying() {
        // Returns false while preparing, so pause is ignored until playback has started.
        return player != null && !preparing && player.isPlaying();
    }

    public boolean isRecording() {
        return false;
    }

    /** 播放 url, 先停掉正在播的 */
    public void play(String url, AudioPlayerListener listener) {
        // Stopping first notifies the previous listener with false before the new one is stored. A
        // null or empty url then returns without storing or notifying this listener.
        stop();
        if (url == null || url.isEmpty()) return;
        this.listener = listener;
        MediaPlayer p = new MediaPlayer();
        player = p;
        preparing = true;
        p.setOnPreparedListener(mp -> {
            preparing = false;
            mp.start();
        });
        p.setOnCompletionListener(mp -> finish(true));
        p.setOnErrorListener((mp, what, extra) -> {
            finish(false);
            // Returning true marks the error as handled, so the completion callback does not also
            // call finish.
            return true;
        });
        try {
            p.setDataSource(url);
            p.prepareAsync();
        } catch (Exception e) {
            Log.w("AudioRecorderHolder", "cannot play " + url, e);
            finish(false);
        }
    }

    public void pause() {
        if (isPlaying()) player.pause();
    }

    public void stop() {
        if (player != null) finish(false);
    }

    private void finish(boolean success) {
        if (player != null) player.release();
        player = null;
        preparing = false;
        // The listener is cleared before the callbacks run, so it is notified at most once, and a
        // play started from a callback keeps its new listener.
        AudioPlayerListener l = listener;
        listener = null;
        if (l != null) {
            l.onFinish(success);
            l.stop(success);
        }
    }

    // ---- 录音 (语音签名): 录音与试听用设备的录音机和扬声器 ----
    private String filePath;

    /** 开始录音, 文件在缓存目录的 voice 文件夹 */
    public void startRecord() {
        stop();
        java.io.File f = new java.io.File(com.gallarex.say.common.base.BaseApplication.getInstance().getCacheDir(),
                "voice/" + System.currentTimeMillis() + ".wav");
        filePath = f.getAbsolutePath();
        device.AudioDevice.startRecord(f);
    }

    /** 结束录音, 返回时长 (毫秒) */
    public long stopRecord() {
        return device.AudioDevice.stopRecord();
    }

    /** 最近一次录音的文件 */
    public String getFilePath() {
        return filePath;
    }

    /** 试听本地录音, 播完 (或失败) 时回调 */
    public void playRecord(String path, AudioPlayerListener l) {
        stop();
        // l must be non-null, since l::onFinish evaluates it here. Only onFinish is passed on, and
        // the earlier stop ends MediaPlayer playback, not a running preview.
        device.AudioDevice.play(path, l::onFinish);
    }

    public void stopRecordPlay() {
        device.AudioDevice.stopPlay();
    }
}
