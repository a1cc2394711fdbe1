/*
 * Tests two list adapters directly, each placed in a plain RecyclerView set as the content of a
 * bare activity. For the check-record adapter it checks row text, the click callback and
 * load-more. For the property grid adapter it checks the selection limit, open-mode edits, setting
 * data again and the trailing add cell. A shared list records each listener call as text, so a
 * test can check both the calls and their order. Grid taps are dispatched through the window root,
 * as a finger tap would be.
 */
package com.norsalia.shop.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.norsalia.shop.AppTest;
import com.norsalia.shop.beans.CheckRecordsResult.ResultBean.RecordListBean;
import com.norsalia.shop.beans.SonPropertyResult.SonProperty;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListsTest extends AppTest {
    /**
     * The activity, the RecyclerView and the listener log are built anew for each test instance.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView rv = new RecyclerView(host);
    private final List<String> said = new ArrayList<>();

    /**
     * Idling after setContentView lets the list lay out its rows, so view holders exist when the
     * test reads them.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager lm) {
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);
        host.setContentView(rv);
        idle();
        return rv;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A finger down and up on the middle of v, dispatched from the window as a real tap is. */
    private static void touch(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // The location in the window plus half the size gives the centre in window coordinates,
        // which is what dispatch from the root expects.
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP follows DOWN by 50 ms, well short of a long press, so the gesture counts as a tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Only the name and the type vary. In the test below, type "1" shows as "团购券" and type "2" as
     * "代金券".
     */
    private static RecordListBean record(String name, String type) {
        RecordListBean b = new RecordListBean();
        b.setGoodsName(name);
        b.setCheckTime("2026-12-01 12:30");
        b.setPrice("68");
        b.setGoodsType(type);
        return b;
    }

    @Test
    public void recordRowsShowTicketKindClickAndLoadMore() {
        List<RecordListBean> list = new ArrayList<>(Arrays.asList(record("双人套餐", "1"), record("五十元券", "2")));
        RecordsListAdapter adapter = new RecordsListAdapter(list);
        // A one-element array lets the lambda store the clicked bean.
        RecordListBean[] clicked = new RecordListBean[1];
        adapter.setOnItemClickListener(b -> clicked[0] = b);
        show(adapter, new LinearLayoutManager(host));
        assertNotNull(withText(row(0), "团购券"));
        assertNotNull(withText(row(0), "核销日期：2026-12-01 12:30 >"));
        assertNotNull(withText(row(0), "¥68"));
        assertNotNull(withText(row(1), "代金券"));
        tap(row(1));
        // The listener receives the same bean object that the list holds.
        assertSame(list.get(1), clicked[0]);
        adapter.loadMore(Arrays.asList(record("单人餐", "1")));
        idle();
        // loadMore appends, so the new record lands at row 2.
        assertNotNull(withText(row(2), "单人餐"));
    }

    private static SonProperty pro(String id, boolean selected) {
        SonProperty p = new SonProperty();
        p.setProId(id);
        p.setName("规格" + id);
        p.setSelected(selected);
        return p;
    }

    /**
     * Builds size properties with only the first one selected, logs each callback, and shows them
     * in a grid of 4 columns.
     */
    private SonProGridAdapter grid(boolean isDefault, int size) {
        List<SonProperty> list = new ArrayList<>();
        for (int i = 1; i <= size; i++) list.add(pro("" + i, i == 1));
        SonProGridAdapter adapter = new SonProGridAdapter(host);
        adapter.setIsDefault(isDefault);
        adapter.setData(list);
        adapter.setListener(new SonProGridAdapter.OnSonProOperateListener() {
            public void onDeleteSonPro(SonProperty p) { said.add("delete " + p.getProId()); }
            public void onChangeSonPro(SonProperty p) { said.add("change " + p.getProId()); }
            public void onAddSonPro() { said.add("add"); }
            public void onShouldClearOriginal() { }
        });
        show(adapter, new GridLayoutManager(host, 4));
        return adapter;
    }

    private String names(SonProGridAdapter adapter) {
        StringBuilder s = new StringBuilder();
        adapter.getSelectItems().forEach(b -> s.append(b.getName()).append(' '));
        return s.toString().trim();
    }

    @Test
    public void propertyGridSelectsUpToLimitThenEditsInOpenMode() {
        SonProGridAdapter adapter = grid(false, 4);
        // The limit is set after the data, and property 1 is already selected, so one more fits.
        adapter.setLimit(2);
        touch(row(1).findViewById(R.id.pro_name_tv));
        touch(row(2).findViewById(R.id.pro_name_tv)); // over the limit: stays unselected
        assertEquals("规格1 规格2", names(adapter));
        // Tapping a selected cell deselects it, which frees a slot.
        touch(row(0).findViewById(R.id.pro_name_tv));
        assertEquals("规格2", names(adapter));
        // With 4 properties and default off, position 4 is the add cell.
        touch(row(4));
        assertEquals("[add]", said.toString());

        // In open mode each cell shows its delete icon, and a name tap reports change.
        adapter.open();
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.pro_delete_iv).getVisibility());
        touch(row(2).findViewById(R.id.pro_delete_iv));
        // The delete icon only reports the call. Here the test does the removal in the caller's
        // place.
        adapter.delete("3"); // as the caller does on onDeleteSonPro
        idle();
        touch(row(1).findViewById(R.id.pro_name_tv));
        assertEquals("[add, delete 3, change 2]", said.toString());
        // After the delete, property 2 is still row 1, and property 5 lands at row 3, before the
        // add cell.
        adapter.change("2", "加大份");
        adapter.add(pro("5", false));
        idle();
        assertNotNull(withText(row(1), "加大份"));
        assertNotNull(withText(row(3), "规格5"));
    }

    @Test
    public void settingDataAgainCountsItsSelectionOnce() {
        SonProGridAdapter adapter = grid(false, 3);
        adapter.setLimit(2);
        // Property 1 is selected again in new objects. If the earlier selection still counted, the
        // limit of 2 would refuse property 2.
        List<SonProperty> again = Arrays.asList(pro("1", true), pro("2", false), pro("3", false));
        adapter.setData(new ArrayList<>(again));
        adapter.notifyDataSetChanged();
        idle();
        touch(row(1).findViewById(R.id.pro_name_tv));
        assertEquals("规格1 规格2", names(adapter));
    }

    @Test
    public void addCellIsLastUnlessDefaultOrFull() {
        // Default off gives 2 properties plus the add cell.
        assertEquals(3, grid(false, 2).getItemCount());
        assertNotNull(withText(row(2), "+ 添加"));
        // Default mode shows no add cell.
        assertEquals(2, grid(true, 2).getItemCount());
        SonProGridAdapter full = grid(false, 50);
        // At 50 properties the add cell is dropped, so the count equals the size.
        assertEquals(50, full.getItemCount());
        full.delete("50");
        // After deleting one of 50, the count stays 50: 49 properties plus the add cell again.
        assertEquals(50, full.getItemCount());
    }
}
