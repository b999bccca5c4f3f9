/*
 * Plays one audio clip at a time through a single shared MediaPlayer and reports the outcome to
 * one listener. startPlay stops any current clip, prepares a new player asynchronously and starts
 * it when ready. Completion, an error, a failed setup and a stop all go through finish. finish
 * releases the player, clears the listener and calls it once with the result.
 */
package media;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;

import app.buildinfo.SettingsHelper;

/**
 * 语音播放: 同一时间只播一段 (本地文件或地址), 播完、失败或停止时通知监听者
 */
public class AudioRecorderHolder {
    public interface AudioPlayerListener {
        void onComplete(Boolean success);
    }

    public interface PlayResultListener {
        void onPlayCompleted(Boolean success);
    }

    private static final AudioRecorderHolder INSTANCE = new AudioRecorderHolder();
    private MediaPlayer player;
    private AudioPlayerListener listener;

    public static AudioRecorderHolder getInstance() {
        return INSTANCE;
    }

    public static AudioRecorderHolder player() {
        return INSTANCE;
    }

    /** 本应用的聊天不录音 */
    public boolean isRecording() {
        return false;
    }

    public boolean isPlaying() {
        // True from the start of startPlay until finish runs, including while the player is still
        // preparing.
        return player != null;
    }

    /** 播放不暂停 */
    public boolean isPaused() {
        return false;
    }

    public void startPlay(String url, PlayResultListener listener) {
        // Adapts the other listener type to AudioPlayerListener through a method reference.
        startPlay(url, (AudioPlayerListener) listener::onPlayCompleted);
    }

    /** 先停掉正在播的; 不是本地文件的相对地址按服务器地址补全 */
    public void startPlay(String path, AudioPlayerListener listener) {
        // The previous listener is told false before the new one is stored.
        stopPlay();
        this.listener = listener;
        // A path that starts with / but is not an existing file is treated as relative to the
        // server. Trailing slashes are stripped from the host, so host plus /a.mp3 joins with a
        // single slash.
        String full = path != null && path.startsWith("/") && !new File(path).exists() ? SettingsHelper.getHost().replaceAll("/+$", "") + path : path;
        MediaPlayer p = new MediaPlayer();
        player = p;
        p.setOnPreparedListener(MediaPlayer::start);
        p.setOnCompletionListener(mp -> finish(true));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        p.setOnErrorListener((mp, what, extra) -> {
            finish(false);
            return true;
        });
        try {
            p.setDataSource(full);
            p.prepareAsync();
        } catch (Exception e) {
            Log.w("AudioRecorderHolder", "cannot play " + full, e);
            finish(false);
        }
    }

    public void stopPlay() {
        if (player != null) finish(false);
    }

    public void stop() {
        stopPlay();
    }

    private void finish(boolean success) {
        if (player != null) player.release();
        player = null;
        // The listener is cleared before it is called, so a stopPlay or startPlay made from inside
        // onComplete cannot deliver to it a second time.
        AudioPlayerListener l = listener;
        listener = null;
        if (l != null) l.onComplete(success);
    }

    /** 通话铃声 (raw 资源) */
    public void play(int rawRes, boolean vibrate) {
        // Ringtones go to the call ring manager and do not touch the clip player.
        ci.CallRingManager.Companion.getInstance().playRing(rawRes, vibrate);
    }
}
