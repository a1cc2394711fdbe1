/*
 * Shows each of the shop's dialogs over a plain activity and drives it as a user would. Each test
 * shows the dialog, idles the main looper so laid-out views and adapter rows exist, then taps or
 * scrolls views through AppTest's helpers. It then checks what reached the listener, any toast,
 * and whether the dialog closed. The weekday tests read ChooseDateDialog's static dateBeens list,
 * which every new dialog refills, so they check it right after building or confirming.
 */
package com.norsalia.shop.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.norsalia.shop.AppTest;
import com.norsalia.shop.activitys.home.MainDrawerLayout;
import com.wang.avi.AVLoadingIndicatorView;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class DialogsTest extends AppTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets a freshly set-up activity
     * to host its dialogs.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs every task queued on the main looper, including layout and adapter binding; view
     * lookups before this can find no rows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Copies the check flags of the first seven entries of the shared static list, one per weekday
     * row. It fails if fewer than seven entries exist.
     */
    private static boolean[] checks() {
        boolean[] c = new boolean[7];
        for (int i = 0; i < 7; i++) c[i] = ChooseDateDialog.dateBeens.get(i).isCheck();
        return c;
    }

    /**
     * Returns the resource id the row's check icon was inflated from.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out yet, so call it
     * only after idle().
     */
    private static int checkIcon(RecyclerView rv, int row) {
        ImageView check = rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.check_iv);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weekdayDialogTogglesDaysAndConfirms() {
        // Row 1 shows 周一, and 周三 lands at index 3, as the final array shows.
        ChooseDateDialog d = new ChooseDateDialog(host, R.style.myDialogTheme, new ArrayList<>(Arrays.asList("周一", "周三")));
        boolean[] sure = {false};
        d.setDialogBtnClick(() -> sure[0] = true);
        d.show();
        idle();
        RecyclerView rv = d.findViewById(R.id.recyclerView);
        assertNotNull(withText(rv.getChildAt(1), "周一"));
        assertEquals(R.drawable.ic_check_on, checkIcon(rv, 1));
        // The list starts at the top, so child 1 is adapter row 1; tapping it clears 周一.
        tap(rv.getChildAt(1));
        tap(rv.findViewHolderForAdapterPosition(6).itemView);
        assertEquals(R.drawable.ic_check_off, checkIcon(rv, 1));
        tap(d.findViewById(R.id.sure_tv));
        assertTrue(sure[0]);
        assertFalse(d.isShowing());
        // Trace: 周一 (index 1) was on and is tapped off, 周三 (index 3) stays on, and row 6 is tapped
        // on. That leaves only indexes 3 and 6 true.
        assertArrayEquals(new boolean[]{false, false, false, true, false, false, true}, checks());
    }

    @Test
    public void weekdayDialogStartsAllCheckedForNoListOrEveryDay() {
        boolean[] all = {true, true, true, true, true, true, true};
        // No list, a list holding only "每天", and an empty list must each reset the shared list to
        // all seven days checked.
        new ChooseDateDialog(host);
        assertArrayEquals(all, checks());
        new ChooseDateDialog(host, R.style.myDialogTheme, Collections.singletonList("每天"));
        assertArrayEquals(all, checks());
        new ChooseDateDialog(host, R.style.myDialogTheme, new ArrayList<>());
        assertArrayEquals(all, checks());
    }

    /** Taps row i of a wheel (a ListView) as a user picks an item. */
    private static void pick(Dialog d, int wheel, int i) {
        ListView w = d.findViewById(wheel);
        w.setSelectionFromTop(i, 0); // scrolls the row into view without picking it
        idle();
        // performItemClick needs the on-screen child, so the adapter index is shifted by the first
        // visible position. After setSelectionFromTop(22, 0), row 22 is first visible, so it is
        // child 0.
        w.performItemClick(w.getChildAt(i - w.getFirstVisiblePosition()), i, i);
    }

    @Test
    public void businessTimeOpensOnGivenPairAndHandsBackPicks() {
        String[] got = new String[2];
        SetBusinessTimeDialog d = new SetBusinessTimeDialog.Builder(host).startTime("08:30").endTime("21:00")
                .setListener((s, e) -> { got[0] = s; got[1] = e; }).build();
        d.show();
        idle();
        pick(d, R.id.end_hour, 22);
        pick(d, R.id.end_minute, 5);
        tap(d.findViewById(R.id.sure_tv));
        // The start pair is untouched. End hour row 22 reads 22 and end minute row 5 reads 50, so
        // this minute wheel is expected to step by ten.
        assertArrayEquals(new String[]{"08:30", "22:50"}, got);
        assertFalse(d.isShowing());
    }

    @Test
    public void saleTimeRefusesEndBeforeStartAndStaysOpen() {
        String[] got = new String[2];
        SetSaleTimeDialog d = new SetSaleTimeDialog.Builder(host).startTime("10:15").endTime("10:15")
                .setListener((s, e) -> { got[0] = s; got[1] = e; }).build();
        d.show();
        idle();
        // Hour 10 with minute row 0 reads 10:00, which is earlier than the 10:15 start.
        pick(d, R.id.end_minute, 0); // 10:00, before 10:15
        tap(d.findViewById(R.id.sure_tv));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // A refused confirm leaves the listener uncalled.
        assertEquals(null, got[0]);
        // The minute wheel still reads 00, so the end becomes 11:00, which is after 10:15 and is
        // accepted.
        pick(d, R.id.end_hour, 11);
        tap(d.findViewById(R.id.sure_tv));
        assertArrayEquals(new String[]{"10:15", "11:00"}, got);
        assertFalse(d.isShowing());

        // setStartEndLimited(false) drops the start-before-end check, so an end of 02:00 after a
        // 22:00 start passes as an overnight span.
        d = new SetSaleTimeDialog.Builder(host).startTime("22:00").endTime("02:00").setStartEndLimited(false)
                .setListener((s, e) -> { got[0] = s; got[1] = e; }).build();
        d.show();
        idle();
        tap(d.findViewById(R.id.sure_tv)); // overnight: allowed when not limited
        assertArrayEquals(new String[]{"22:00", "02:00"}, got);
    }

    @Test
    public void tipDialogIsWideAndClosesTellingTheListener() {
        // Flag 0 and flag 1 pick the two titles checked below: 团购说明 and 外卖说明.
        for (int flag = 0; flag < 2; flag++) {
            GroupMainDialog d = new GroupMainDialog(host, R.style.myDialogTheme, flag);
            boolean[] closed = {false};
            d.setNewUserCancelListener(() -> closed[0] = true);
            d.show();
            idle();
            assertNotNull(withText(d.getWindow().getDecorView(), flag == 0 ? "团购说明" : "外卖说明"));
            // The window width is 85% of the screen width, cast down to an int; a 1080 px wide
            // screen gives 918.
            assertEquals((int) (host.getResources().getDisplayMetrics().widthPixels * 0.85), d.getWindow().getAttributes().width);
            tap(d.findViewById(R.id.close_iv));
            assertFalse(d.isShowing());
            assertTrue(closed[0]);
        }
    }

    @Test
    public void loadingShowsAndHidesFromAnotherThread() throws Exception {
        // showLoading and hideLoading belong to MainDrawerLayout, so a real instance of it is
        // built here rather than the plain host.
        MainDrawerLayout screen = Robolectric.buildActivity(MainDrawerLayout.class).setup().get();
        screen.showLoading();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(d.findViewById(R.id.loading_view) instanceof AVLoadingIndicatorView);
        // hideLoading runs on a plain thread, not the main one. After join the test polls with
        // await instead of checking isShowing at once.
        Thread t = new Thread(screen::hideLoading);
        t.start();
        t.join();
        await(() -> !d.isShowing());
    }
}
