// Stand-in for the device's microphone recorder and speaker player (MediaRecorder/MediaPlayer
// need real audio hardware and codecs): recording writes a small silent WAV file (8 kHz, 8 bit,
// mono) as long as the recording lasted; playing one "plays" for the file's length, then calls back.
package device;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioDevice {
    private static final int RATE = 8000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static File recording;
    private static long startedAt;
    private static Runnable playing;

    private AudioDevice() {
    }

    public static void startRecord(File file) {
        recording = file;
        startedAt = SystemClock.uptimeMillis();
    }

    /** Stops recording, writes the file and returns its length in ms (0 when none was recording). */
    public static long stopRecord() {
        if (recording == null) return 0;
        long ms = SystemClock.uptimeMillis() - startedAt;
        int samples = (int) (ms * RATE / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) 0x80);
        recording.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(b.array());
        } catch (IOException e) {
            ms = 0;
        }
        recording = null;
        return ms;
    }

    /** Plays a recorded file: done runs after its length (false when the file is missing). */
    public static void play(String path, java.util.function.Consumer<Boolean> done) {
        stopPlay();
        File f = path == null ? null : new File(path);
        if (f == null || !f.isFile()) {
            done.accept(false);
            return;
        }
        long ms = Math.max(0, f.length() - 44) * 1000 / RATE;
        Runnable end = () -> {
            playing = null;
            done.accept(true);
        };
        playing = end;
        MAIN.postDelayed(end, ms);
    }

    public static boolean isPlaying() {
        return playing != null;
    }

    /** Stops playback; the pending callback is dropped. */
    public static void stopPlay() {
        if (playing != null) MAIN.removeCallbacks(playing);
        playing = null;
    }
}
