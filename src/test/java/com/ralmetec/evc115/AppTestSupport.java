package com.ralmetec.evc115;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.EvcServer;

/** Runs the real App under Robolectric against the server stand-in, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static EvcServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = EvcServer.start(0);
        System.setProperty("evc.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("evc.server");
        Constants.Token = "";
    }

    /** Runs the main looper until no request is on its way and nothing waits on the looper. */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("requests did not settle");
    }

    /** Calls a path of the server directly (not through the app) with a JSON body; returns the whole answer. */
    public static JsonObject call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "/QT/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs a seeded member in through the server and saves the token the way LoginActivity does. */
    public static String loginAs(String name, String pwd) throws Exception {
        String enCode = call("common/GetValidateCode", null, "{}").getAsJsonObject("Data").get("EnCode").getAsString();
        JsonObject login = new JsonObject();
        login.addProperty("Name", name);
        login.addProperty("Pwd", pwd);
        login.addProperty("verifyCode", server.store.codes.get(enCode));
        login.addProperty("EnCode", enCode);
        JsonObject answer = call("DefaultF/Login", null, login.toString());
        String token = answer.getAsJsonObject("Data").get("Token").getAsString();
        SpUtil.SetConfigString("token", token);
        SpUtil.SetConfigString("phone", name);
        Constants.Token = token;
        return token;
    }

    /** The one image code the server has issued and not yet used. */
    public static String issuedImageCode() {
        for (Map.Entry<String, String> code : server.store.codes.entrySet()) {
            if (code.getKey().contains("-")) return code.getValue();
        }
        throw new AssertionError("no image code issued");
    }
}
