/*
 * Part of the stand-in API server (see StubServer): its in-memory state. Tables of JSON rows,
 * filled from the seed files beside it at start; the routes read and change them. SMS codes "sent" are logged.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class Store {
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, byte[]> objects = new HashMap<>();
    private final Random random = new Random();
    private int lastId = 1000;

    /** Adds the rows of a seed file beside this class ({"table": [rows]}). */
    void load(String resource) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    table(e.getKey()).add(row.getAsJsonObject());
                    if (row.getAsJsonObject().has("id")) {
                        lastId = Math.max(lastId, row.getAsJsonObject().get("id").getAsInt());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public int nextId() {
        return ++lastId;
    }

    /** Adds a row with a new id. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId());
        table(table).add(row);
        return row;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public JsonObject find(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = where(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String table, int id) {
        return find(table, r -> r.has("id") && r.get("id").getAsInt() == id);
    }

    /** "Sends" an SMS code: keeps it for the phone and logs it where a user or a test reads it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to the phone (what a user reads off the log). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    boolean checkSms(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** One page of rows, as {list, total, pageNum, pageSize, hasNextPage}. */
    public static JsonObject page(List<JsonObject> rows, int page, int size) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            list.add(rows.get(i));
        }
        out.add("list", list);
        out.addProperty("total", rows.size());
        out.addProperty("pageNum", page);
        out.addProperty("pageSize", size);
        out.addProperty("hasNextPage", from + size < rows.size());
        return out;
    }
}
