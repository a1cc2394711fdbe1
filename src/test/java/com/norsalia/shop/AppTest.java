package com.norsalia.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** Runs each test against a fresh stand-in server, reached through the JVM's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start().useAsProxy();
        ContactUtils.SHOPID = "10001"; // login fills it in the full app
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        for (String p : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(p);
        }
    }

    /** Answers come on OkHttp threads and are posted to the main looper: idle it until cond holds. */
    protected static void await(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Points the proxy at a port nobody listens on, so requests fail at once; server.useAsProxy() undoes it. */
    protected static void cutNetwork() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    protected JSONObject shop() {
        return server.state().getJSONObject("shops").getJSONObject("10001");
    }

    /** Taps a view as a user would and lets the main looper run what the tap posted. */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView under root whose text is text, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
