// Part of the backend stand-in (see EvcServer): its in-memory state, seeded from seed.json. Each table is a list of
// JSON records whose fields carry the names of the app's beans.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    /** token -> member OID */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** uploaded files by name, served under /files/ */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** codes issued: image codes by their EnCode, SMS codes by phone number */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    static Store seeded() {
        Store store = new Store();
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            List<JsonObject> rows = store.table(entry.getKey());
            for (JsonElement row : entry.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        return store;
    }

    /** A table by name, made empty on first use; callers synchronize on it when they change it. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The first record of the table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        synchronized (table(table)) {
            for (JsonObject row : table(table)) {
                if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
            }
        }
        return null;
    }

    /** Every record of the table whose field has the value. */
    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (table(table)) {
            for (JsonObject row : table(table)) {
                if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) found.add(row);
            }
        }
        return found;
    }

    /** The first record of the table whose two fields have the two values, or null. */
    public JsonObject find(String table, String field, String value, String field2, String value2) {
        for (JsonObject row : where(table, field, value)) {
            if (text(row, field2).equals(value2)) return row;
        }
        return null;
    }

    /** A new record of the member's, with its OID and time (not yet in a table). */
    JsonObject record(JsonObject member) {
        JsonObject record = new JsonObject();
        record.addProperty("OID", newId());
        record.addProperty("MemberOID", text(member, "OID"));
        record.addProperty("CreateTime", EvcServer.now());
        return record;
    }

    /**
     * Sets (on) or clears the member's mark on a thing, a like or a follow: a record of the table whose field names the
     * thing. False when it was so already. Callers that change a counter with it hold the table's lock.
     */
    boolean mark(String table, String field, String thing, JsonObject member, boolean on) {
        List<JsonObject> rows = table(table);
        synchronized (rows) {
            JsonObject mark = find(table, "MemberOID", text(member, "OID"), field, thing);
            if ((mark != null) == on) return false;
            if (on) {
                mark = record(member);
                mark.addProperty(field, thing);
                rows.add(mark);
            } else {
                rows.remove(mark);
            }
            return true;
        }
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A wallet of the member's (WalletList) by its MapKey. */
    static JsonObject wallet(JsonObject member, String key) {
        if (member.has("WalletList")) {
            for (JsonElement wallet : member.getAsJsonArray("WalletList")) {
                if (key.equals(text(wallet.getAsJsonObject(), "MapKey"))) return wallet.getAsJsonObject();
            }
        }
        throw new EvcServer.Failure("币种不存在");
    }

    /** Changes a wallet of the member by amount and writes the flow (table billflows). */
    void pay(JsonObject member, String key, double amount, String type) {
        double after;
        synchronized (table("members")) {
            JsonObject wallet = wallet(member, key);
            after = Math.round((wallet.get("Balance").getAsDouble() + amount) * 100) / 100.0;
            wallet.addProperty("Balance", after);
        }
        JsonObject flow = new JsonObject();
        flow.addProperty("OID", newId());
        flow.addProperty("MemberOID", text(member, "OID"));
        flow.addProperty("GoldName", key);
        flow.addProperty("OrderType", type);
        flow.addProperty("ChangMoney", amount);
        flow.addProperty("ChangeTime", EvcServer.now());
        flow.addProperty("AfterMoney", after);
        table("billflows").add(flow);
    }

    /** Records newest first: by CreateTime, then by OID. */
    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject row) -> text(row, "CreateTime"))
                .thenComparing(row -> Long.parseLong(text(row, "OID"))).reversed();
    }

    /** A field of a record as text, "" when it is absent or null. */
    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A field of a record as a number, 0 when it is absent or null. */
    static double number(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }
}
