// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer), which no registry here serves:
// decodeFromURL downloads the file off the main thread and reads its frame rate and frame count
// (a zlib-packed movie of the 2.x format, or a 1.x zip with movie.binary or movie.spec), then
// reports the animation, or an error, on the main thread.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser SHARED = new SVGAParser();
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "svga-loader");
        t.setDaemon(true);
        return t;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    public static SVGAParser shareParser() {
        return SHARED;
    }

    /**
     * Unlike the real parser, which keeps downloaded files in a cache, each call here fetches the
     * URL again.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        LOADER.execute(() -> {
            SVGAVideoEntity entity;
            try {
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                try (InputStream in = connection.getInputStream()) {
                    entity = parse(readAll(in));
                }
            } catch (Exception e) {
                entity = null;
            }
            SVGAVideoEntity result = entity;
            main.post(() -> {
                if (callback == null) return;
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        });
    }

    /**
     * Only the frame rate and frame count are read; the sprites, images and audio that the real
     * parser loads into the entity are skipped, so nothing here can draw the animation's frames.
     */
    static SVGAVideoEntity parse(byte[] data) throws Exception {
        if (data.length > 1 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                    if (e.getName().endsWith("movie.binary")) return movie(readAll(zip));
                    if (e.getName().endsWith("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8))
                                .getJSONObject("movie");
                        return new SVGAVideoEntity(movie.optInt("fps", 20), movie.optInt("frames", 0));
                    }
                }
            }
            throw new IOException("no movie in the archive");
        }
        return movie(readAll(new InflaterInputStream(new ByteArrayInputStream(data))));
    }

    /** The movie message: its field 2 (params) holds fps (field 3) and frames (field 4). */
    private static SVGAVideoEntity movie(byte[] movie) throws IOException {
        byte[] params = field(movie, 2);
        if (params == null) throw new IOException("no movie params");
        int[] pos = {0};
        int fps = 0, frames = 0;
        while (pos[0] < params.length) {
            long key = varint(params, pos);
            int number = (int) (key >>> 3), type = (int) (key & 7);
            if (type == 0) {
                long value = varint(params, pos);
                if (number == 3) fps = (int) value;
                if (number == 4) frames = (int) value;
            } else {
                skip(params, pos, type);
            }
        }
        return new SVGAVideoEntity(fps, frames);
    }

    private static byte[] field(byte[] message, int wanted) throws IOException {
        int[] pos = {0};
        while (pos[0] < message.length) {
            long key = varint(message, pos);
            int number = (int) (key >>> 3), type = (int) (key & 7);
            if (type == 2 && number == wanted) {
                int length = (int) varint(message, pos);
                byte[] out = new byte[length];
                System.arraycopy(message, pos[0], out, 0, length);
                return out;
            }
            skip(message, pos, type);
        }
        return null;
    }

    private static void skip(byte[] message, int[] pos, int type) throws IOException {
        switch (type) {
            case 0: varint(message, pos); break;
            case 1: pos[0] += 8; break;
            case 2: pos[0] += (int) varint(message, pos); break;
            case 5: pos[0] += 4; break;
            default: throw new IOException("bad wire type " + type);
        }
    }

    private static long varint(byte[] message, int[] pos) throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= message.length) throw new IOException("truncated");
            byte b = message[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IOException("bad varint");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
