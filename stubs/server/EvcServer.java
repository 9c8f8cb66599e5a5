// Stand-in for the app's backend (no source of it exists): a small working server on the JDK's HTTP server,
// in-memory state seeded from seed.json, answering the paths the app calls under QT/ with the shapes of the app's
// beans. Codes it issues (image and SMS) are printed on its console, which stands in for the SMS gateway.
// Start (after mvn -q compile): mvn -q exec:java -Dexec.mainClass=server.EvcServer -Dexec.args=8080
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class EvcServer {

    /** One path's work: returns the Data of a successful answer, or throws Failure. */
    public interface Api {
        Object handle(Call call) throws Exception;
    }

    /** A refused call: its message is the ErrorMsg the app shows. */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(String message) {
            this(1, message);
        }

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A successful answer that carries a message too (ErrorMsg, which the app shows on some successes). */
    public static class Done {
        final String message;
        final Object data;

        public Done(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A page to show as it is (text/html), not an answer in the envelope. */
    public static class Html {
        final String page;

        public Html(String page) {
            this.page = page;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store;
    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();

    private EvcServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        CommonApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        VideoApi.register(this);
        MeApi.register(this);
        WalletApi.register(this);
        http.start();
    }

    /** Starts a server on the port (0: a free one). */
    public static EvcServer start(int port) throws IOException {
        return new EvcServer(port);
    }

    public static void main(String[] args) throws IOException {
        EvcServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in on " + server.url() + " (run the app with -Devc.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Registers a path under QT/, such as "DefaultF/Login"; paths are matched without regard to case. Returns what
     * the path had before (null if nothing), for a path two areas answer.
     */
    public Api route(String path, Api api) {
        return routes.put(path.toLowerCase(Locale.ROOT), api);
    }

    /** Prints a code that a real backend would send by SMS or draw for the user. */
    public static void console(String line) {
        System.out.println("[server] " + line);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Call call = new Call(this, exchange);
            if (path.startsWith("/files/")) {
                byte[] file = store.files.get(path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
            } else if (path.startsWith("/PluginView/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                JsonObject known = store.find("webpages", "Name", name);
                String title = known == null ? name : known.get("Title").getAsString();
                String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1>" + (call.param("oid") == null ? "" : "<p>" + call.param("oid") + "</p>")
                        + "</body></html>";
                send(exchange, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/QT/")) {
                Api api = routes.get(path.substring(4).toLowerCase(Locale.ROOT));
                if (api == null) {
                    send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object answer;
                try {
                    answer = api.handle(call);
                } catch (Failure failure) {
                    send(exchange, envelope(false, failure.code, failure.getMessage(), null));
                    return;
                }
                if (answer instanceof byte[]) {
                    send(exchange, 200, "image/png", (byte[]) answer);
                } else if (answer instanceof Html) {
                    send(exchange, 200, "text/html;charset=utf-8", ((Html) answer).page.getBytes(StandardCharsets.UTF_8));
                } else if (answer instanceof Done) {
                    send(exchange, envelope(true, 0, ((Done) answer).message, ((Done) answer).data));
                } else {
                    send(exchange, envelope(true, 0, "", answer));
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, envelope(false, 500, String.valueOf(e.getMessage()), null));
        } finally {
            exchange.close();
        }
    }

    private static JsonObject envelope(boolean success, int code, String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("IsSuccess", success);
        body.addProperty("ErrorCode", code);
        body.addProperty("ErrorMsg", message);
        body.add("RedirectUrl", JsonNull.INSTANCE);
        body.addProperty("StartTime", now());
        body.addProperty("EndTime", now());
        body.addProperty("Times", 0);
        body.addProperty("RemoteIp", "127.0.0.1");
        JsonElement tree = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        body.add("Data", tree);
        return body;
    }

    private static void send(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
