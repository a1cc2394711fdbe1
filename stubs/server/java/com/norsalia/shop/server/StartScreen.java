/*
 * The README's start command, not a test: `mvn -q test -Pstart -Dscreen=home.SettingAct -Dextras=k=v,...`
 * starts the stand-in server (and the network printer), points the JVM's proxy settings at it, opens the
 * named Activity under Robolectric with the extras, lets the answers arrive, prints the texts the screen
 * shows and saves a screenshot to target/screen.png.
 */
package com.norsalia.shop.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsalia.shop.base.ContactUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        try (ShopServer server = ShopServer.start(); NetPrinter printer = NetPrinter.start()) {
            server.state().getJSONObject("shops").getJSONObject("10001").getJSONObject("printer")
                    .put("configinfo", "127.0.0.1," + printer.port());
            server.useAsProxy();
            ContactUtils.SHOPID = "10001";
            String screen = System.getProperty("screen", "");
            Class<? extends Activity> cls = Class.forName("com.norsalia.shop.activitys."
                    + (screen.isEmpty() ? "home.MainDrawerLayout" : screen)).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            String extras = System.getProperty("extras", "");
            while (!extras.isEmpty()) {
                int eq = extras.indexOf('='), comma = extras.indexOf(',', eq);
                String key = extras.substring(0, eq).trim();
                if (key.equals("shopPic") || comma < 0) comma = extras.length();
                String value = extras.substring(eq + 1, comma);
                extras = comma < extras.length() ? extras.substring(comma + 1) : "";
                if (key.equals("editType") && value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
                else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
            Activity act = Robolectric.buildActivity(cls, intent).setup().get();
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View decor = act.getWindow().getDecorView();
            printTexts(decor);
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File png = new File("target", "screen.png");
            try (OutputStream os = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        }
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            String id = "-";
            if (v.getId() != View.NO_ID) {
                try {
                    id = v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    id = "#" + Integer.toHexString(v.getId());
                }
            }
            System.out.println(id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
