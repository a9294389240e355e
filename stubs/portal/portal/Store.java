package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in for the park portal's HTTP API (see PortalServer). Holds the portal's data
 * in memory: the tables of the seed file (portal-data.json), the sessions, the SMS codes and the
 * uploaded files. Every reply is built from these tables; every write changes them.
 */
final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Last SMS code sent to each phone, for all servers of this JVM (see PortalServer.lastCode). */
    static final Map<String, String> LAST_CODES = new ConcurrentHashMap<String, String>();

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The tables: each seed key holding an array, plus the ones that writes create. */
    final JsonObject db;
    /** access_token and refresh_token to user id. */
    final Map<String, Integer> accessTokens = new HashMap<String, Integer>();
    final Map<String, Integer> refreshTokens = new HashMap<String, Integer>();
    /** verifyId to {phone, code}. */
    final Map<String, String[]> verifications = new HashMap<String, String[]>();
    /** Uploaded and seeded files by path under /file/, with their content types. */
    final Map<String, byte[]> files = new HashMap<String, byte[]>();
    final Map<String, String> fileTypes = new HashMap<String, String>();

    Store(JsonObject seed) {
        this.db = seed;
    }

    // ---- tables ----

    JsonArray table(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            db.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    List<JsonObject> rows(String name) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : table(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject object(String name) {
        JsonElement e = db.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonObject byId(String name, int id) {
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "id") == id) {
                return o;
            }
        }
        return null;
    }

    void remove(String name, JsonObject row) {
        JsonArray a = table(name);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == row) {
                a.remove(i);
                return;
            }
        }
    }

    /** Adds the row with the next free id and returns the id. */
    int insert(String name, JsonObject row) {
        int max = 0;
        for (JsonObject o : rows(name)) {
            max = Math.max(max, num(o, "id"));
        }
        row.addProperty("id", max + 1);
        table(name).add(row);
        return max + 1;
    }

    // ---- users and sessions ----

    JsonObject userById(int id) {
        return byId("users", id);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : rows("users")) {
            if (str(u, "phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    JsonObject park(int id) {
        return byId("parks", id);
    }

    /** Makes a new token pair for the user: {access_token, refresh_token}. */
    String[] newSession(int userId) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        return new String[]{access, refresh};
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** Sends (prints) a new six-digit code to the phone and returns its verifyId. */
    String sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verifyId = token();
        verifications.put(verifyId, new String[]{phone, code});
        LAST_CODES.put(phone, code);
        System.out.println("[portal] SMS to " + phone + ": 验证码 " + code);
        return verifyId;
    }

    /** True when the code was sent to this phone under this verifyId (phone may be null: any). */
    boolean codeMatches(String verifyId, String phone, String code) {
        String[] v = verifyId == null ? null : verifications.get(verifyId);
        if (v == null || code == null || !v[1].equals(code.trim())) {
            return false;
        }
        return phone == null || phone.isEmpty() || v[0].equals(phone.trim());
    }

    String codePhone(String verifyId) {
        String[] v = verifyId == null ? null : verifications.get(verifyId);
        return v == null ? null : v[0];
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (int) Math.round(e.getAsDouble());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static long lng(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (long) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null ? JsonNull.INSTANCE : e;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Builds an object from key, value pairs; values are copied as JSON. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return ((JsonElement) v).deepCopy();
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** Copies the named fields of a row (absent ones as null). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, get(row, k).deepCopy());
        }
        return o;
    }

    static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<String>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    list.add(x.getAsString());
                } else if (x.isJsonObject() && x.getAsJsonObject().has("url")) {
                    list.add(str(x.getAsJsonObject(), "url"));
                }
            }
        }
        return list;
    }

    static JsonArray strArray(List<String> values) {
        JsonArray a = new JsonArray();
        for (String s : values) {
            a.add(s);
        }
        return a;
    }

    /** Page (from 1) of the list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Sorts rows newest first by the given time field. */
    static void newestFirst(List<JsonObject> rows, final String timeKey) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                long d = lng(b, timeKey) - lng(a, timeKey);
                if (d == 0) {
                    return num(b, "id") - num(a, "id");
                }
                return d > 0 ? 1 : -1;
            }
        });
    }

    static String orderNo(long now, int id) {
        return "HYQ" + now + String.format("%03d", id % 1000);
    }
}
