/*
 * Exercises the category screen for shop type 1: adding and renaming through the type dialog,
 * deleting with confirmation, dragging a row by its handle, and saving. After a save, the stored
 * categories are read back together with the sort each one received. Rows are reached through the
 * list's view holders, and drags are fed as raw motion events straight into the list. Other tests
 * cover adding after a failed load, refusal to delete row 0, the cap of 20 categories, a save
 * refused for an unknown shop, and the dialog's trim, length cut and empty check.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.AppTest;
import com.norsalia.shop.base.ContactUtils;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SetTypeActTest extends AppTest {
    private SetTypeAct act;
    private RecyclerView rv;

    /**
     * Waiting for position 3 means the four stored categories are laid out before any test taps a
     * row.
     */
    private void open() {
        act = Robolectric.buildActivity(SetTypeAct.class, new Intent().putExtra("shopType", "1")).setup().get();
        rv = act.findViewById(R.id.type_rv);
        await(() -> rv.findViewHolderForAdapterPosition(3) != null);
    }

    private View row(int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Types text into the open SetTypeDialog and taps 确定; returns the dialog. */
    private Dialog enter(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.type_name_et)).setText(text);
        tap(d.findViewById(R.id.type_sure_tv));
        return d;
    }

    /**
     * Each event is dispatched at the given list coordinates and then recycled. The looper is
     * idled so the list reacts before the next event.
     */
    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * These are the categories the server keeps for shop type 1, in stored order.
     */
    private JSONArray types() {
        return shop().getJSONObject("goodsTypes").getJSONArray("1");
    }

    /** The stored categories in order, each with the sort the screen sent. */
    private String names() {
        StringBuilder sb = new StringBuilder();
        for (Object t : types()) {
            sb.append(((JSONObject) t).getString("name")).append(((JSONObject) t).getIntValue("sort")).append(',');
        }
        return sb.toString();
    }

    @Test
    public void editsReordersAndSavesList() {
        open();
        tap(act.findViewById(R.id.add_type_btn));
        enter("凉菜");
        // Tapping a row opens the dialog on that category, and the entered name replaces its name.
        tap(row(1));
        enter("招牌热菜");
        tap(row(2).findViewById(R.id.type_del_iv));
        // Deleting row 2 also needs the confirm choice in the dialog.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除分类"));
        // drag 凉菜 (row 3) by its handle up two rows; staying inside the list keeps the helper from auto-scrolling
        View h = row(3).findViewById(R.id.type_move_iv);
        // The handle centre in list coordinates is the row's offset, plus the handle's offset
        // within the row, plus half the handle's size.
        float x = row(3).getLeft() + h.getLeft() + h.getWidth() / 2f, y = row(3).getTop() + h.getTop() + h.getHeight() / 2f;
        int rh = row(0).getHeight();
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Five moves of half a row height each lift the finger 2.5 rows. With rh 100, the moves go
        // to y-50 through y-250, which is where UP is sent.
        for (int i = 1; i <= 5; i++) touch(MotionEvent.ACTION_MOVE, x, y - i * rh / 2f);
        touch(MotionEvent.ACTION_UP, x, y - 2.5f * rh);
        // One second of idle lets the drag settle before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(withText(act.getWindow().getDecorView(), "保存"));
        await(act::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // This is the expected order after the drag, with sorts running from 1 up in list order.
        assertEquals("热销1,凉菜2,招牌热菜3,饮品4,", names());
        assertEquals("T2", types().getJSONObject(2).getString("typeId")); // renamed, not replaced
    }

    @Test
    public void addsAfterFailedLoad() throws Exception {
        cutNetwork();
        act = Robolectric.buildActivity(SetTypeAct.class, new Intent().putExtra("shopType", "1")).setup().get();
        rv = act.findViewById(R.id.type_rv);
        // The failed load leaves the list empty, so the added category becomes row 0.
        await(() -> act.getString(R.string.bad_network).equals(ShadowToast.getTextOfLatestToast()));
        tap(act.findViewById(R.id.add_type_btn));
        enter("凉菜");
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("凉菜", ((TextView) row(0).findViewById(R.id.type_name_tv)).getText().toString());
    }

    @Test
    public void refusesDeletingDefaultCategory() {
        open();
        tap(row(0).findViewById(R.id.type_del_iv));
        assertEquals("默认分类不能删除", ShadowToast.getTextOfLatestToast());
        // No dialog was opened, so the refusal comes before any confirm.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusesMoreThanTwentyCategories() {
        open();
        // The loop starts at 5 because four categories are stored, so sixteen adds reach 20.
        for (int i = 5; i <= 20; i++) {
            tap(act.findViewById(R.id.add_type_btn));
            enter("分类" + i);
        }
        Dialog last = ShadowDialog.getLatestDialog();
        tap(act.findViewById(R.id.add_type_btn));
        // The latest dialog is unchanged, which shows that the 21st add opened none.
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertEquals("最多只能添加20个分类", ShadowToast.getTextOfLatestToast());
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void keepsScreenOpenWhenSaveIsRefused() {
        open();
        ContactUtils.SHOPID = "99999";
        tap(act.findViewById(R.id.right_tv));
        await(() -> "店铺不存在：99999".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
    }

    @Test
    public void typeDialogCutsTrimsAndRefusesEmpty() {
        open();
        tap(act.findViewById(R.id.add_type_btn));
        // Blank input is refused and the dialog stays open.
        assertTrue(enter("   ").isShowing());
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        // Thirteen characters are cut to the first twelve, as the expected names show, and the
        // dialog closes.
        assertFalse(enter("一二三四五六七八九十壹贰叁").isShowing());
        tap(row(1));
        // Leading and trailing spaces are trimmed, and the inner space stays.
        enter("  红烧 小炒 ");
        tap(withText(act.getWindow().getDecorView(), "保存"));
        await(act::isFinishing);
        assertEquals("热销1,红烧 小炒2,主食3,饮品4,一二三四五六七八九十壹贰5,", names());
    }
}
