package com.norsalia.shop.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.btprinter.BluetoothService;
import com.norsalia.shop.AppTest;
import com.norsalia.shop.activitys.activity.FreeDeliveryAct;
import com.norsalia.shop.activitys.activity.NewReduceAct;
import com.norsalia.shop.activitys.group.SattleManageAct;
import com.norsalia.shop.activitys.group.TOrderslAct;
import com.norsalia.shop.activitys.home.FeedBackAct;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.norsalia.shop.activitys.home.MessageDetailAct;
import com.norsalia.shop.activitys.home.UserAppriseAct;
import com.norsalia.shop.activitys.order.OrderDetailAct;
import com.norsalia.shop.activitys.order.SettlementAct;
import com.norsalia.shop.server.NetPrinter;
import com.norsalia.shop.services.PlayMusicService;
import com.xfxd.business.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.time.Duration;
import java.util.List;

public class MyReceiverTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void unplugBluetooth() {
        MainDrawerLayout.mService = null;
    }

    /** Delivers a push as JPush does, to the receiver the manifest names for it; made here, on the main thread. */
    private void push(String action, String type, String relId) {
        Intent push = new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\",\"relId\":\"" + relId + "\"}");
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(MyReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new MyReceiver().onReceive(app, push);
    }

    private JSONObject printer(String appType, String configinfo) {
        return shop().getJSONObject("printer").fluentPut("appType", appType).fluentPut("configinfo", configinfo);
    }

    /** The order's tickets in what a printer got: each holds the order's lines and ends with a cut (GS V 1). */
    private static int tickets(byte[] sent) {
        String[] parts = new String(sent, Charset.forName("GBK")).split("\u001dV\u0001", -1);
        for (int i = 0; i < parts.length - 1; i++) {
            if (!parts[i].contains("订单号：20261215001") || !parts[i].contains("宫保鸡丁 x1 28.00")) return -1;
        }
        return parts.length - 1;
    }

    @Test
    public void autoOrderPlaysAlertAndPrintsOnNetworkPrinter() throws Exception {
        try (NetPrinter netPrinter = NetPrinter.start()) {
            printer("2", "127.0.0.1," + netPrinter.port()).put("printTimes", "3");
            push("NOTIFICATION_RECEIVED", "21", "O001");
            await(() -> tickets(netPrinter.received()) == 3);

            Intent alert = shadowOf(app).getNextStartedService();
            assertEquals(PlayMusicService.class.getName(), alert.getComponent().getClassName());
            assertEquals(21, alert.getIntExtra("type", 0));
            // the alert tone plays (a 0.5 s sound here) and the service stops itself when it ends
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
            PlayMusicService service = Robolectric.buildService(PlayMusicService.class, alert).create().startCommand(0, 1).get();
            assertFalse(shadowOf(service).isStoppedBySelf());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(shadowOf(service).isStoppedBySelf());

            push("NOTIFICATION_RECEIVED", "6", ""); // a rider call only plays the alert
            assertEquals(6, shadowOf(app).getNextStartedService().getIntExtra("type", 0));
        }
    }

    @Test
    public void bluetoothPrintsOnlyWhenConnected() {
        printer("1", "");
        MainDrawerLayout.mService = new BluetoothService();
        push("NOTIFICATION_RECEIVED", "21", "O001");
        await(() -> "蓝牙打印机未连接".equals(ShadowToast.getTextOfLatestToast()));

        MainDrawerLayout.mService.connect();
        push("NOTIFICATION_RECEIVED", "21", "O001");
        await(() -> MainDrawerLayout.mService.received().length > 0);
        assertEquals(2, tickets(MainDrawerLayout.mService.received()));
    }

    @Test
    public void toastsWhenItCannotPrint() throws Exception {
        printer(null, "");
        push("NOTIFICATION_RECEIVED", "21", "O001");
        await(() -> app.getString(R.string.set_print_str).equals(ShadowToast.getTextOfLatestToast()));

        printer("2", "127.0.0.1");
        push("NOTIFICATION_RECEIVED", "21", "O001");
        await(() -> "网络打印机未配置".equals(ShadowToast.getTextOfLatestToast()));

        push("NOTIFICATION_RECEIVED", "21", "O999");
        await(() -> "订单不存在：O999".equals(ShadowToast.getTextOfLatestToast()));

        cutNetwork();
        push("NOTIFICATION_RECEIVED", "21", "O001");
        await(() -> app.getString(R.string.bad_network).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void openedPushOpensItsScreen() {
        Object[][] table = {
                {"1", OrderDetailAct.class, "orderId"}, {"12", OrderDetailAct.class, "orderId"},
                {"21", OrderDetailAct.class, "orderId"}, {"2", TOrderslAct.class, null}, {"7", TOrderslAct.class, null},
                {"3", UserAppriseAct.class, null}, {"4", com.norsalia.shop.activitys.group.UserAppriseAct.class, null},
                {"8", FeedBackAct.class, null}, {"9", SettlementAct.class, null},
                {"11", NewReduceAct.class, "shopActId"}, {"13", SattleManageAct.class, null},
                {"15", MessageDetailAct.class, "messageId"}, {"16", FreeDeliveryAct.class, "shopActId"}};
        for (Object[] row : table) {
            String type = (String) row[0];
            push("NOTIFICATION_OPENED", type, "R" + type);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(type, ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertTrue(type, (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            if (row[2] != null) assertEquals(type, "R" + type, started.getStringExtra((String) row[2]));
        }
        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1)); // no payload: nothing opens
        assertNull(shadowOf(app).getNextStartedActivity());
        push("NOTIFICATION_OPENED", "1", "O001");
        Activity screen = Robolectric.buildActivity(OrderDetailAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("订单详情", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
    }
}
