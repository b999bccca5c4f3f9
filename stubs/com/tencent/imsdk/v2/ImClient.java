// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): served, but every call goes to native
// code that cannot run on a JVM. Not an SDK class: the stand-in's link to its cloud, which is the
// backend stand-in (api/im/...). The userSig names that server and the credential, "server#token".
// Calls run on worker threads and answer on the main thread; while anyone listens, a poller asks
// for new messages every 100 ms.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

final class ImClient {
    interface Task<T> { T run() throws Exception; }

    static final class ImError extends Exception {
        final int code;

        ImError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final ImClient INSTANCE = new ImClient();
    private final AtomicInteger threads = new AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "pool-imsdk-" + threads.incrementAndGet());
        t.setDaemon(true);
        return t;
    });
    final Map<String, Integer> localInts = new ConcurrentHashMap<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();
    volatile String server;
    volatile String token;
    volatile String me;
    private volatile long lastSeq;
    private Thread poller;

    static ImClient get() {
        return INSTANCE;
    }

    void reset() {
        me = null;
        server = null;
        token = null;
        localInts.clear();
        msgListeners.clear();
        convListeners.clear();
    }

    /**
     * Unlike the real SDK, which verifies userSig as a signed credential, this stub accepts any
     * string containing '#', and login succeeds only when the server answers with the same userID.
     */
    void login(String userID, String userSig, V2TIMCallback callback) {
        int at = userSig == null ? -1 : userSig.lastIndexOf('#');
        if (at < 0) {
            main(() -> callback.onError(70001, "invalid userSig"));
            return;
        }
        server = userSig.substring(0, at);
        token = userSig.substring(at + 1);
        me = null;
        async(callback, () -> {
            JSONObject r = call("api/im/login", new JSONObject());
            if (!userID.equals(r.optString("userID"))) throw new ImError(70001, "userSig does not match userID");
            lastSeq = r.optLong("seq");
            me = userID;
            startPoller();
            return null;
        });
    }

    /** Posts the JSON params to the server; answers the data object or throws its code and msg. */
    JSONObject call(String path, JSONObject params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("token", String.valueOf(token));
        try (OutputStream out = c.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = new JSONObject(new String(read(c), StandardCharsets.UTF_8));
        if (answer.optInt("code") != 200) throw new ImError(answer.optInt("code"), answer.optString("msg"));
        JSONObject data = answer.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }

    private static byte[] read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toByteArray();
        } finally {
            c.disconnect();
        }
    }

    List<V2TIMConversation> conversations() throws Exception {
        JSONArray a = call("api/im/conversations", new JSONObject()).getJSONArray("conversations");
        List<V2TIMConversation> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) list.add(V2TIMConversation.fromJson(a.getJSONObject(i), me));
        return list;
    }

    /** Hands the fresh list to the conversation listeners (called on a worker thread). */
    void conversationsChanged() throws Exception {
        if (convListeners.isEmpty()) return;
        List<V2TIMConversation> list = conversations();
        main(() -> {
            for (V2TIMConversationListener l : convListeners) l.onConversationChanged(list);
        });
    }

    <T> void async(V2TIMValueCallback<T> callback, Task<T> task) {
        executor.execute(() -> {
            try {
                T value = task.run();
                if (callback != null) main(() -> callback.onSuccess(value));
            } catch (Exception e) {
                int code = e instanceof ImError ? ((ImError) e).code : 6010;
                if (callback != null) main(() -> callback.onError(code, e.getMessage()));
            }
        });
    }

    @SuppressWarnings("unchecked")
    void async(V2TIMCallback callback, Task<?> task) {
        async(new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        }, (Task<Object>) task);
    }

    void download(String url, String path, V2TIMDownloadCallback callback) {
        async(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, () -> {
            String full = url.startsWith("/") ? server.replaceAll("/+$", "") + url : url;
            byte[] bytes = read((HttpURLConnection) new URL(full).openConnection());
            try (OutputStream out = new FileOutputStream(path)) {
                out.write(bytes);
            }
            // Progress is reported once, after the whole file is on disk; the real SDK reports
            // sizes while the download runs.
            main(() -> callback.onProgress(new V2TIMElem.V2ProgressInfo()));
            return null;
        });
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private synchronized void startPoller() {
        if (poller != null) return;
        poller = new Thread(this::poll, "imsdk-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private void poll() {
        while (true) {
            try {
                Thread.sleep(100);
                if (me == null || (msgListeners.isEmpty() && convListeners.isEmpty())) continue;
                String user = me;
                // Messages are fetched here by HTTP request rather than pushed over a held
                // connection as in the real SDK, so they arrive up to one poll interval late, and
                // not at all while nobody listens.
                JSONObject r = call("api/im/poll", new JSONObject().put("after", lastSeq));
                JSONArray a = r.getJSONArray("messages");
                if (!user.equals(me)) continue;
                lastSeq = Math.max(lastSeq, r.optLong("seq"));
                if (a.length() == 0) continue;
                List<V2TIMMessage> list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) list.add(V2TIMMessage.fromJson(a.getJSONObject(i), user));
                main(() -> {
                    for (V2TIMMessage m : list) for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(m);
                });
                conversationsChanged();
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // the server is away (a finished run): ask again later
            }
        }
    }
}
