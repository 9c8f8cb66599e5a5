// Part of the backend stand-in (see EvcServer): one request's parameters from the query, a form, a multipart form
// or a JSON body, its uploaded file, and the member its token names.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class Call {
    public final EvcServer server;
    public final Store store;
    private final HttpExchange exchange;
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private byte[] file;
    private String fileName;

    Call(EvcServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.store = server.store;
        this.exchange = exchange;
        readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.contains("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).trim());
        } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A parameter by name, in any case, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A parameter that must be given: a refusal with the message when it is empty. */
    public String required(String name, String message) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) throw new EvcServer.Failure(message);
        return value.trim();
    }

    public int intParam(String name, int defaultValue) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The uploaded file of a multipart form, or null. */
    public byte[] file() {
        return file;
    }

    public String fileName() {
        return fileName;
    }

    /** This server's address as the app reaches it, for URLs it hands out. */
    public String baseUrl() {
        String host = header("Host");
        return host == null ? server.url() : "http://" + host;
    }

    /** A path this server keeps (files/... or /files/...) as an address the app can load; other addresses as they are. */
    public String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : baseUrl() + (path.startsWith("/") ? "" : "/") + path;
    }

    /** The member whose token the call carries (header token, or parameter Token), or null. */
    public JsonObject member() {
        String token = header("token");
        if (token == null || token.isEmpty() || "null".equals(token)) token = param("Token");
        if (token == null || token.isEmpty()) return null;
        String oid = store.tokens.get(token);
        return oid == null ? null : store.find("members", "OID", oid);
    }

    /** The member, or the refusal that sends the app to its login screen (ErrorCode -2). */
    public JsonObject requireMember() {
        JsonObject member = member();
        if (member == null) throw new EvcServer.Failure(-2, "请先登录");
        return member;
    }

    /** The caller's member record as the app may read it, without its passwords; refuses without a login. */
    public JsonObject memberView() {
        JsonObject member = requireMember();
        JsonObject view;
        synchronized (store.table("members")) {
            view = member.deepCopy();
        }
        view.remove("Pwd");
        view.remove("SecondPwd");
        return view;
    }

    /** A member as the lists show one: MOID, nickname and head picture address. */
    public JsonObject person(JsonObject member) {
        JsonObject row = new JsonObject();
        row.addProperty("MOID", Store.text(member, "OID"));
        row.addProperty("NiName", Store.text(member, "NiName"));
        row.addProperty("HeadIcon", url(Store.text(member, "HeadIcon")));
        return row;
    }

    /** One page of rows (by pageIndex from 1 and pageSize), each as shown, with the paging fields of the list beans. */
    public JsonObject page(List<JsonObject> all, Function<JsonObject, JsonObject> shown) {
        int size = Math.max(1, intParam("pageSize", 10));
        int index = Math.max(1, intParam("pageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject row : all.subList(from, Math.min(all.size(), from + size))) list.add(shown.apply(row));
        JsonObject data = new JsonObject();
        data.addProperty("CurrentPageIndex", index);
        data.addProperty("PageSize", size);
        data.addProperty("TotalItemCount", all.size());
        data.addProperty("TotalPageCount", Math.max(1, (all.size() + size - 1) / size));
        data.add("List", list);
        return data;
    }

    /** One page of rows as they are. */
    public JsonObject page(List<JsonObject> all) {
        return page(all, JsonObject::deepCopy);
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private void readMultipart(byte[] body, String boundary) {
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int headersStart = start + mark.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, mark, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (file != null) {
                this.file = content;
                this.fileName = file;
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) key = ";" + name + "=\"";
        at = headers.indexOf(key);
        if (at < 0) return null;
        int from = at + key.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
