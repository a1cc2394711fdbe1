/*
 * Checks the manifest wiring through the package manager, then starts the launch activity. The
 * launcher intent must target MainDrawerLayout. The four push actions must each resolve first to
 * MyReceiver, and PlayMusicService must be resolvable. The started main screen must show its
 * title.
 */
package com.norsalia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.receivers.MyReceiver;
import com.norsalia.shop.services.PlayMusicService;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class StartTest extends AppTest {
    @Test
    public void manifestLaunchesMainScreenAndRegistersPushReceiverAndService() {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // If no launcher activity were declared this would be null and the next line would fail
        // the test with a NullPointerException.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainDrawerLayout.class.getName(), launch.getComponent().getClassName());
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED"}) {
            Intent push = new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName());
            List<ResolveInfo> found = pm.queryBroadcastReceivers(push, 0);
            // Only the first resolved receiver is compared; the action string is the assertion
            // message, so a failure names it.
            assertEquals(action, MyReceiver.class.getName(), found.get(0).activityInfo.name);
        }
        assertNotNull(pm.resolveService(new Intent(app, PlayMusicService.class), 0));

        // setup runs create, start and resume, so the layout exists before its text is searched.
        MainDrawerLayout main = Robolectric.buildActivity(MainDrawerLayout.class, launch).setup().get();
        assertNotNull(withText(main.getWindow().getDecorView(), main.getString(R.string.title_main)));
    }
}
