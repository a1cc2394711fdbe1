/*
 * Tests the bill detail screen, which pages a bill's lines into a list under a pull layout. The
 * file also holds static helpers that FeedBackActTest reuses: the row count, row text and the pull
 * gestures. Each test opens the screen for a bill id held in the server state and waits on the row
 * count, because loading is asynchronous. The cases are paging to the end, an empty page after a
 * full one, the dispatch column switch, a bill without lines, a refused bill, and a failed load
 * followed by a reload.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norsalia.shop.AppTest;
import com.norsalia.shop.activitys.order.OrderDetailAct;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettleDetailActTest extends AppTest {
    private SettleDetailAct a;
    private RecyclerView rv;

    private void open(String billId) {
        a = Robolectric.buildActivity(SettleDetailAct.class, new Intent().putExtra("billId", billId)).setup().get();
        rv = a.findViewById(R.id.settlement_rv);
    }

    /**
     * Returns zero before an adapter is set, so waits can poll it from the start.
     */
    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The shown text of view id in row i (awaiting the row's layout), else null. */
    static String text(RecyclerView rv, int i, int id) {
        // Rows are laid out only after data arrives, so the holder is awaited before it is read.
        await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        TextView tv = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
        // Returns null instead of the text when the view or any parent is hidden.
        return tv.isShown() ? tv.getText().toString() : null;
    }

    /** A finger drag on a pull layout: dy > 0 pulls down, dy < 0 pulls up. */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // A pull down starts at y 20. A pull up starts at 20 - dy, e.g. 220 for dy -200, so the
        // finger ends at y 20 either way.
        float y = dy > 0 ? 20 : 20 - dy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Event times rise by 10 ms, and UP is sent at the end point, so the layout sees the full
        // distance.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    /** Scrolls the list to its top (down) or end, then drags the same way. */
    static void pull(RecyclerView rv, boolean down) {
        // The list must sit at its top or end first, or the drag would scroll the list instead of
        // moving the pull layout.
        rv.scrollToPosition(down ? 0 : rows(rv) - 1);
        // Waits until the list cannot scroll further that way: -1 checks upward and 1 checks
        // downward.
        await(() -> !rv.canScrollVertically(down ? -1 : 1));
        // The drag goes to spring_view, found from the root view, since that is the pull layout
        // around the list.
        drag(rv.getRootView().findViewById(R.id.spring_view), down ? 200 : -200);
    }

    @Test
    public void pagesBillLinesReloadsAndOpensOrder() {
        open("B001");
        // The first page is 20 lines. The bill has 27, so the next page holds 7.
        await(() -> rows(rv) == 20);
        assertEquals("2026-12-01至2026-12-15", ((TextView) a.findViewById(R.id.date_total_tv)).getText());
        assertEquals("结算金额：¥817.20", ((TextView) a.findViewById(R.id.total_amount_tv)).getText());
        pull(rv, false);
        await(() -> rows(rv) == 27);
        pull(rv, false); // the short page ended loading: nothing more is asked
        // No loading text is left after the second pull up.
        assertNull(withText(rv.getRootView(), "正在加载…"));
        pull(rv, true);
        await(() -> rows(rv) == 20);
        // Row 2 is the third line. Row 0's dispatch cell shows "/".
        assertEquals("20261200003 5.00 /", text(rv, 2, R.id.order_code) + " " + text(rv, 2, R.id.dispatch_tv)
                + " " + text(rv, 0, R.id.dispatch_tv));
        tap(rv.findViewHolderForAdapterPosition(2).itemView);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), next.getComponent().getClassName());
        // orderId joins the bill id and the line number, e.g. B001-3 for row 2.
        assertEquals("B001-3", next.getStringExtra("orderId"));
    }

    @Test
    public void emptyPageAfterFullPageEndsLoading() {
        server.state().getJSONObject("bills").getJSONObject("B001").getJSONArray("lines").subList(20, 27).clear();
        open("B001");
        await(() -> rows(rv) == 20);
        pull(rv, false);
        await(() -> withText(rv.getRootView(), "正在加载…") == null);
        assertEquals(20, rows(rv));
    }

    @Test
    public void dispatchColumnOnlyWhenIsShowIs1() {
        open("B001");
        await(() -> rows(rv) == 20);
        assertEquals(View.VISIBLE, a.findViewById(R.id.dispatch_tv).getVisibility());
        // With isShow not "1", the dispatch header and each row's dispatch cell are hidden. The
        // screen is reopened so it loads the changed bill.
        server.state().getJSONObject("bills").getJSONObject("B001").put("isShow", "0");
        open("B001");
        await(() -> rows(rv) == 20);
        assertFalse(a.findViewById(R.id.dispatch_tv).isShown());
        assertNull(text(rv, 2, R.id.dispatch_tv));
    }

    @Test
    public void billWithoutLinesShowsEmptyView() {
        open("B002");
        await(() -> withText(rv.getRootView(), "暂无数据") != null);
        assertFalse(a.findViewById(R.id.content_ll).isShown());
    }

    @Test
    public void refusedAnswerShowsErrorView() {
        // B999 is not in the server state, so the answer is refused and the error view is shown.
        open("B999");
        await(() -> withText(rv.getRootView(), "重新加载") != null);
        assertFalse(a.findViewById(R.id.content_ll).isShown());
    }

    @Test
    public void failureShowsErrorViewAndItsButtonReloads() throws Exception {
        cutNetwork();
        open("B001");
        await(() -> withText(rv.getRootView(), "重新加载") != null);
        assertFalse(a.findViewById(R.id.content_ll).isShown());
        server.useAsProxy();
        tap(withText(rv.getRootView(), "重新加载"));
        await(() -> rows(rv) == 20 && rv.isShown());
        assertNull(withText(rv.getRootView(), "重新加载"));
    }
}
