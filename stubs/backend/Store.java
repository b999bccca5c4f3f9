// Stand-in for the app's own HTTP server, which is not part of this project.
// In-memory state: seed data, users, login tokens and uploaded user logs.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Object> seed;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Map<String, Object>> userLogs = new ArrayList<>();

    /** Builds a store from an already parsed seed object (must hold a "users" array). */
    @SuppressWarnings("unchecked")
    public Store(Map<String, Object> seed) {
        this.seed = seed;
        Object list = seed.get("users");
        if (list instanceof List<?> l) {
            for (Object o : l) {
                Map<String, Object> u = (Map<String, Object>) o;
                users.put(String.valueOf(u.get("uid")), u);
            }
        }
    }

    /** Loads class path resource /backend/seed.json, else file stubs/backend/seed.json. */
    @SuppressWarnings("unchecked")
    public static Store load() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            else text = Files.readString(Path.of("stubs/backend/seed.json"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found on class path (/backend/seed.json) "
                    + "nor at stubs/backend/seed.json", e);
        }
        return new Store((Map<String, Object>) Json.parse(text));
    }

    /** The whole parsed seed object (users, and whatever later sections hold). */
    public Map<String, Object> seed() { return seed; }

    /** Live user objects in seed order. */
    public synchronized List<Map<String, Object>> users() { return new ArrayList<>(users.values()); }

    /** The live user object, or null when unknown. */
    public synchronized Map<String, Object> user(String uid) { return users.get(uid); }

    /** Logs a user in: returns a new random token mapped to uid. */
    public synchronized String login(String uid) {
        if (!users.containsKey(uid)) throw new ApiError(404, "用户不存在");
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), uid);
        return sb.toString();
    }

    /** The user with this phone, or null. */
    public synchronized Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> u : users.values()) if (phone.equals(u.get("phone"))) return u;
        return null;
    }

    /** The user of a field value (phone, WeChat open id...), made new when there is none yet. */
    public synchronized Map<String, Object> userBy(String field, String value) {
        for (Map<String, Object> u : users.values()) if (value.equals(u.get(field))) return u;
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", String.valueOf(10001 + users.size()));
        u.put("nickname", "用户" + value.substring(Math.max(0, value.length() - 4)));
        u.put(field, value);
        u.put("isNew", true);
        users.put((String) u.get("uid"), u);
        return u;
    }

    /** A random number of the given digits, as text (SMS codes). */
    public static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** The uid a token belongs to, or null. */
    public synchronized String uidForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized void addUserLog(Map<String, Object> entry) { userLogs.add(entry); }

    public synchronized List<Map<String, Object>> userLogs() { return new ArrayList<>(userLogs); }

    private final Map<String, Map<String, Object>> relations = new HashMap<>();

    /** What user from keeps about user to (greeted, follow, black, remark), made on first use. */
    public synchronized Map<String, Object> relation(String from, String to) {
        return relations.computeIfAbsent(from + ">" + to, k -> new LinkedHashMap<>());
    }
}
