/*
 * Base class for the app tests. It starts one EvcServer per test class on a free port and
 * publishes its address in the evc.server system property, where the app finds it. The helpers
 * start screens with Robolectric and then call settle(), which pumps the main looper until OkGo's
 * OkHttp dispatcher has no calls left. Assertions therefore see each screen after its requests
 * have been answered. Static state such as Constants.Token lives on across tests in the same JVM,
 * so subclasses reset it.
 */
package com.ralmetec.evc115;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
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
        // Port 0 lets the system pick a free port, and url() then carries the real one.
        server = EvcServer.start(0);
        System.setProperty("evc.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property and the token keeps the next class from calling this stopped
        // server or inheriting its session.
        System.clearProperty("evc.server");
        Constants.Token = "";
    }

    /** Ends the pictures Glide still loads, whose answers would else reach the next test's screens before it has an app. */
    @After
    public void stopPictureLoads() {
        Glide.tearDown();
    }

    /** Starts the server stand-in again, as seeded, on the port of the one a test stopped, which the app still calls. */
    public static void restartServer() throws Exception {
        // The port is read from the published address, which is where the app's requests are
        // already aimed.
        server = EvcServer.start(HttpUrl.get(System.getProperty("evc.server")).port());
    }

    /** Runs the main looper until no request is on its way and nothing waits on the looper. */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Gives up after 20 s with an AssertionError rather than waiting forever on a request that
        // never ends.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Answers arrive on worker threads and are posted to the main looper. Running the
            // looper delivers them, and those callbacks may start further requests, which is why
            // this loops.
            shadowOf(Looper.getMainLooper()).idle();
            // Both conditions must hold at once. Checking the dispatcher alone could stop between
            // a response and its callback.
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                // The short sleep gives the worker threads of running calls time to finish their
                // I/O.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait quietly, and any unfinished work then shows up as
                // failed assertions.
                return;
            }
        }
        throw new AssertionError("requests did not settle");
    }

    /** Calls a path of the server directly (not through the app) with a JSON body; returns the whole answer. */
    public static JsonObject call(String path, String token, String json) throws Exception {
        // Server paths sit under /QT/. The token travels in a header named token and is left out
        // for calls made while logged out.
        Request.Builder request = new Request.Builder().url(server.url() + "/QT/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs a seeded member in through the server and saves the token the way LoginActivity does. */
    public static String loginAs(String name, String pwd) throws Exception {
        // The EnCode returned with an image code is also the key the server stores that code
        // under. That lets the right verifyCode be read straight from the store.
        String enCode = call("common/GetValidateCode", null, "{}").getAsJsonObject("Data").get("EnCode").getAsString();
        JsonObject login = new JsonObject();
        login.addProperty("Name", name);
        login.addProperty("Pwd", pwd);
        login.addProperty("verifyCode", server.store.codes.get(enCode));
        login.addProperty("EnCode", enCode);
        JsonObject answer = call("DefaultF/Login", null, login.toString());
        String token = answer.getAsJsonObject("Data").get("Token").getAsString();
        // Using the same preference keys and Constants.Token makes screens started afterwards act
        // as if LoginActivity had logged in.
        SpUtil.SetConfigString("token", token);
        SpUtil.SetConfigString("phone", name);
        Constants.Token = token;
        return token;
    }

    /** Starts a screen and lets its first requests finish. */
    public static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume and makes the window visible before the first
        // settle.
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        // The system's permission screen (MainActivity asks on start) is no screen of the app's.
        while (shadowOf(activity).peekNextStartedActivity() != null && "android.content.pm.action.REQUEST_PERMISSIONS"
                .equals(shadowOf(activity).peekNextStartedActivity().getAction())) {
            // Each queued permission request is dropped, so the next started activity a test reads
            // is one of the app's own.
            shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** Starts the screen the other one asked for, after checking that it is the expected one. */
    public static <T extends Activity> T started(Activity from, Class<T> expected) {
        // The intent is taken off the queue, so each started screen is checked only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built from that same intent, so it receives its extras.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        // Settles after the click, so the click's requests and their answers finish before the
        // next step.
        activity.findViewById(id).performClick();
        settle();
    }

    /** Scrolls a list to its end, where it asks for its next page, and lets that load finish. */
    public static void scrollToEnd(RecyclerView list) {
        // Scrolls at most 100 steps of 1000 px and stops early at the bottom. The idle state is
        // then reported by hand, so listeners that act when the list comes to rest still run.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) list.scrollBy(0, 1000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
    }

    /** A member's row in the server's store. */
    public static JsonObject member(String oid) {
        return server.store.find("members", "OID", oid);
    }

    /** The one image code the server has issued and not yet used. */
    public static String issuedImageCode() {
        for (Map.Entry<String, String> code : server.store.codes.entrySet()) {
            // Image codes are keyed by a value containing a dash, unlike SMS codes, which are
            // keyed by phone number. The first matching entry is returned.
            if (code.getKey().contains("-")) return code.getValue();
        }
        throw new AssertionError("no image code issued");
    }
}
