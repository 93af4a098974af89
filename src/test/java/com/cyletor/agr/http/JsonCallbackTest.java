package com.cyletor.agr.http;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.cyletor.agr.model.BaseModel;
import com.cyletor.agr.ui.activity.LoginSelectActivity;
import com.cyletor.agr.ui.activity.MainActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * JsonCallback through OkGo against a local server: a success envelope parsed into the caller's
 * type, a success=false envelope handed to onSuccess, an HTTP error envelope reaching onMyError
 * with its message, and a 401 sending the user to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    private static HttpServer server;

    /** The outcome of one request, filled in on the main thread. */
    private static class Result<T> {
        final AtomicReference<T> body = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/ok", 200, "{\"success\":true,\"message\":\"ok\",\"data\":[1,2,3]}");
        reply("/fail", 200, "{\"success\":false,\"message\":\"密码错误\"}");
        reply("/bad", 400, "{\"success\":false,\"message\":\"参数错误\"}");
        reply("/expired", 401, "{\"success\":false}");
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void reply(String path, final int code, String json) {
        final byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(code, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
    }

    private static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static Result<BaseModel<List<Integer>>> get(String path) throws InterruptedException {
        final Result<BaseModel<List<Integer>>> result = new Result<>();
        OkGo.<BaseModel<List<Integer>>>get(url(path)).execute(new MyCallback<BaseModel<List<Integer>>>() {
            @Override
            public void onSuccess(Response<BaseModel<List<Integer>>> response) {
                result.body.set(response.body());
            }

            @Override
            public void onMyError(Response<BaseModel<List<Integer>>> response) {
                result.error.set(response.getException());
            }

            @Override
            public void onFinish() {
                result.done.set(true);
            }
        });
        // Callbacks are posted to the main looper: run it until the request has finished.
        long end = System.currentTimeMillis() + 10000;
        while (!result.done.get() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no callback for " + path, result.done.get());
        return result;
    }

    @Test
    public void successEnvelopeIsParsedIntoTheCallersType() throws Exception {
        Result<BaseModel<List<Integer>>> result = get("/ok");
        assertNull(result.error.get());
        assertTrue(result.body.get().success);
        // Integer (not Gson's default Double) shows the anonymous subclass's type argument was used.
        assertEquals(Integer.valueOf(2), result.body.get().data.get(1));
    }

    @Test
    public void failedEnvelopeReachesOnSuccessWithItsMessage() throws Exception {
        Result<BaseModel<List<Integer>>> result = get("/fail");
        assertNull(result.error.get());
        assertFalse(result.body.get().success);
        assertEquals("密码错误", result.body.get().message);
    }

    @Test
    public void httpErrorEnvelopeReachesOnMyErrorWithItsMessage() throws Exception {
        Result<BaseModel<List<Integer>>> result = get("/bad");
        assertNull(result.body.get());
        assertNotNull(result.error.get());
        assertEquals("参数错误", result.error.get().getMessage());
    }

    @Test
    public void unauthorizedOpensTheLoginScreen() throws Throwable {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new Request.Builder().url(url("/expired")).build())
                .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
        try {
            new JsonCallback<String>() {
                @Override
                public void onSuccess(Response<String> response) {
                }
            }.convertResponse(raw);
            fail("401 should throw");
        } catch (Exception401 expected) {
            // checkToken looks for exactly this type
        }

        // checkToken reads the top task; the main screen is on top.
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        Result<BaseModel<List<Integer>>> result = get("/expired");
        assertNull(result.body.get());
        // checkToken handled it, so onMyError was not called.
        assertNull(result.error.get());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginSelectActivity.class.getName(), started.getComponent().getClassName());
    }
}
