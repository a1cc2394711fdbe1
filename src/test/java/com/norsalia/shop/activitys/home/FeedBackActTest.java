/*
 * Drives the feedback screen end to end under Robolectric. Each test builds the activity, finds
 * its list, and checks the rows, the empty view or the error view against the shop state the
 * server holds. Row text and the pull gestures come from the static helpers in
 * SettleDetailActTest, so their waiting and gesture rules apply here too. The cases are paging by
 * pull up and back to the first page by pull down, an empty feedback array, and a cut network
 * followed by a reload through the proxy server.
 */
package com.norsalia.shop.activitys.home;

import static com.norsalia.shop.activitys.home.SettleDetailActTest.pull;
import static com.norsalia.shop.activitys.home.SettleDetailActTest.rows;
import static com.norsalia.shop.activitys.home.SettleDetailActTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsalia.shop.AppTest;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActTest extends AppTest {
    private View root;
    private RecyclerView rv;

    /**
     * Keeps the decor view as root, so that text searches also reach views outside the list.
     */
    private void open() {
        root = Robolectric.buildActivity(FeedBackAct.class).setup().get().getWindow().getDecorView();
        rv = root.findViewById(R.id.recyclerView);
    }

    @Test
    public void pagesFeedbackAndMarksItSeen() {
        open();
        // The first page holds 10 rows. The wait also needs the stored entry at index 11 to carry
        // seen as true.
        await(() -> rows(rv) == 10 && shop().getJSONArray("feedback").getJSONObject(11).getBooleanValue("seen"));
        // A row without a reply gives null for reply_tv, because text returns null for a hidden
        // view.
        assertEquals("订单号：20261210001 送餐有点慢，希望改进 2026-12-28 12:00 null", text(rv, 0, R.id.order_code_tv) + " "
                + text(rv, 0, R.id.content_tv) + " " + text(rv, 0, R.id.time_tv) + " " + text(rv, 0, R.id.reply_tv));
        assertEquals("回复：感谢您的反馈，我们会继续努力", text(rv, 1, R.id.reply_tv));
        // Pulling up loads the second page, 12 rows in all, so that page holds 2. Pulling down
        // then reloads only the first 10.
        pull(rv, false);
        await(() -> rows(rv) == 12);
        pull(rv, true);
        await(() -> rows(rv) == 10);
    }

    @Test
    public void noFeedbackShowsEmptyView() {
        // Clearing the stored feedback before open makes the first load return no rows.
        shop().getJSONArray("feedback").clear();
        open();
        await(() -> withText(root, "暂无数据") != null);
        assertFalse(rv.isShown());
    }

    @Test
    public void failureShowsErrorViewAndReloadButtonLoads() throws Exception {
        cutNetwork();
        open();
        await(() -> withText(root, "重新加载") != null);
        assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        // Only after useAsProxy can the reload reach the server again, so the tap must come after
        // it.
        server.useAsProxy();
        tap(withText(root, "重新加载"));
        await(() -> rows(rv) == 10 && rv.isShown());
        assertNull(withText(root, "重新加载"));
    }
}
