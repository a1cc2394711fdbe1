/*
 * Drives DiscountDetailAct against the server from AppTest and reads the stored activity A001 back
 * to check what a save or cancel sent. Each test opens the screen through open(), which waits for
 * either filled dates or a toast. Dialogs are reached as the latest shown one, and pickers are set
 * directly on their widgets and then confirmed by a tap. List rows are found by adapter position
 * after idling the main looper.
 */
package com.norsalia.shop.activitys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.AppTest;
import com.xfxd.business.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscountDetailActTest extends AppTest {
    /**
     * The controller is kept so a test can drive lifecycle steps such as pause and resume.
     */
    private ActivityController<DiscountDetailAct> controller;
    private DiscountDetailAct act;

    @Before
    public void resetChosen() {
        // chooseBeen is static and shared across screens, so it is reset before each test;
        // otherwise goods picked in one test would carry into the next.
        ChooseGoodsAct.chooseBeen = new ArrayList<>();
    }

    /** Opens the screen on activity id, waits for its answer, then taps change when edit is set. */
    private void open(String id, boolean edit) {
        controller = Robolectric.buildActivity(DiscountDetailAct.class, new Intent().putExtra("shopActId", id)).setup();
        act = controller.get();
        // A loaded activity fills the start date, while a refused or failed load toasts, so either
        // ends the wait.
        await(() -> text(R.id.start_date).length() > 0 || ShadowToast.getTextOfLatestToast() != null);
        if (edit) tap(view(R.id.change_btn));
    }

    private View view(int id) {
        return act.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private JSONObject stored() {
        return server.state().getJSONObject("activities").getJSONObject("A001");
    }

    private List<String> storedDiscounts() {
        List<String> out = new ArrayList<>();
        // Discounts are collected category by category and goods by goods, giving one flat list in
        // stored order.
        for (Object t : stored().getJSONArray("list"))
            for (Object g : ((JSONObject) t).getJSONArray("goodsList")) out.add(((JSONObject) g).getString("discountAmount"));
        return out;
    }

    private static Dialog dialog() {
        // This returns whichever dialog opened last, including a loading dialog, so each helper
        // relies on being called right after the dialog it wants.
        return ShadowDialog.getLatestDialog();
    }

    private static String notice() {
        return ((TextView) dialog().findViewById(R.id.notice_msg_tv)).getText().toString();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        // The search is depth-first and returns the first match in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the date picker of the given date view, sets the day and confirms. */
    private void pickDate(int id, int year, int month, int day) {
        assertTrue(view(id).isEnabled()); // a disabled view takes no touch
        tap(view(id));
        // The month is zero-based, so (2027, 0, 10) is stored as 2027-01-10 and (2027, 1, 10) as
        // 2027-02-10.
        find(dialog().getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
        tap(dialog().findViewById(R.id.tv_finish));
    }

    /** The discount field of the list row at position (0 is the first category's header). */
    private EditText goodsDiscount(int position) {
        // Adapter updates are posted to the main looper; without idling, a row not yet laid out
        // gives a null holder and this throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) view(R.id.goods_rv);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.discount_et);
    }

    @Test
    public void editsDiscountsLimitAndDatesThenSaves() {
        open("A001", false);
        assertEquals("2026-12-31", text(R.id.end_date));
        assertEquals("2", text(R.id.limit_num_tv));
        assertEquals("85", goodsDiscount(1).getText().toString());
        assertFalse(goodsDiscount(1).isEnabled());
        assertFalse(view(R.id.start_date).isEnabled());

        // In view mode, the first change tap is expected to start ChooseGoodsAct.
        tap(view(R.id.change_btn));
        assertEquals(ChooseGoodsAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming stands for returning from ChooseGoodsAct, the point where the
        // screen picks up the chosen goods.
        controller.pause().resume(); // back from ChooseGoodsAct
        tap(view(R.id.discount_btn));
        ((EditText) dialog().findViewById(R.id.dialog_content_et)).setText("75");
        // The unified 75 applies to every goods row; only row 1 is then set to 60, so the stored
        // list is 60 followed by four 75s.
        tap(dialog().findViewById(R.id.sure_tv));
        goodsDiscount(1).setText("60");
        assertTrue(view(R.id.limit_ll).isEnabled() && view(R.id.limit_num_tv).isEnabled());
        tap(view(R.id.limit_ll));
        // Picker value 4 gives a limit of 5, as the assertion below checks.
        find(dialog().getWindow().getDecorView(), NumberPicker.class).setValue(4);
        // The picker's confirm button is found by its shown text rather than by an id.
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("5", text(R.id.limit_num_tv));
        pickDate(R.id.start_date, 2027, 0, 10);
        pickDate(R.id.end_date, 2027, 1, 10);
        tap(view(R.id.commit_btn));

        // Waiting for the edit layout to reappear marks the end of the save round trip.
        await(() -> view(R.id.edit_layout).isShown());
        assertEquals("2027-01-10", stored().getString("startTime"));
        assertEquals("2027-02-10", stored().getString("endTime"));
        assertEquals("5", stored().getString("limit"));
        assertEquals(Arrays.asList("60", "75", "75", "75", "75"), storedDiscounts());
        // Edit mode has ended: values locked, back closes without asking.
        assertFalse(view(R.id.start_date).isEnabled());
        assertFalse(goodsDiscount(1).isEnabled());
        tap(view(R.id.back_iv));
        assertTrue(act.isFinishing());
    }

    @Test
    public void unifiedDiscountRefusesEmptyAndOutOfRangeAndCancels() {
        open("A001", true);
        tap(view(R.id.discount_btn));
        Dialog d = dialog();
        EditText input = d.findViewById(R.id.dialog_content_et);
        assertEquals("统一折扣", ((TextView) d.findViewById(R.id.dialog_title_tv)).getText().toString());
        // Signed input is allowed, so range checks such as refusing 0 happen on confirm rather
        // than in the keyboard.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, input.getInputType());
        input.setText("123");
        // Typing "123" keeps "12", so the field takes at most two characters.
        assertEquals("12", input.getText().toString());

        input.setText("");
        tap(d.findViewById(R.id.sure_tv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // An empty value only toasts; the dialog stays open for another try.
        assertTrue(d.isShowing());
        input.setText("0");
        tap(d.findViewById(R.id.sure_tv));
        assertEquals("请输入1~99之间的整数", ShadowToast.getTextOfLatestToast());
        // Refused values leave the row at its loaded 85.
        assertEquals("85", goodsDiscount(1).getText().toString());

        tap(view(R.id.discount_btn));
        // d and input are reused after the second tap, which holds only while the screen reopens
        // the same dialog object.
        input.setText("50");
        tap(d.findViewById(R.id.cancel_tv));
        assertFalse(d.isShowing());
        assertEquals("85", goodsDiscount(1).getText().toString());
    }

    @Test
    public void endNotAfterStartIsRefusedAndUntouchedValuesAreSaved() {
        open("A001", true);
        // Month 11 is December; this end date is refused with a notice, and end_date keeps its
        // loaded value.
        pickDate(R.id.end_date, 2026, 11, 20);
        assertEquals("活动结束时间必须大于开始时间！", notice());
        assertEquals("2026-12-31", text(R.id.end_date));
        tap(dialog().findViewById(R.id.notice_sure_tv));
        tap(view(R.id.commit_btn));
        await(() -> view(R.id.edit_layout).isShown());
        // The unchanged end time and limit show that untouched fields are saved as loaded.
        assertEquals("2026-12-31", stored().getString("endTime"));
        assertEquals("2", stored().getString("limit"));
    }

    @Test
    public void unknownActivityShowsReasonAndSaveNeedsGoods() {
        open("A999", true);
        assertEquals("活动不存在：A999", ShadowToast.getTextOfLatestToast());
        assertTrue(view(R.id.empty_ll).isShown());
        tap(view(R.id.commit_btn));
        // With no goods loaded, commit shows this notice instead of saving.
        assertEquals("请先添加商品！", notice());
    }

    @Test
    public void failedLoadToastsAndHidesLoading() throws Exception {
        // The network is cut before open, so the very first load fails.
        cutNetwork();
        open("A001", false);
        assertEquals(act.getString(R.string.bad_network), ShadowToast.getTextOfLatestToast());
        // The latest dialog here is the loading one, which has to be hidden after the failure.
        assertFalse("loading still shown", dialog().isShowing());
    }

    @Test
    public void refusedCancelAndSaveKeepTheScreen() {
        open("A001", false);
        // A001 is removed after the load, so the screen keeps its data while the server refuses
        // both the cancel and the save.
        server.state().getJSONObject("activities").remove("A001");
        tap(view(R.id.cancel_btn));
        tap(dialog().findViewById(R.id.notice_sure_tv));
        await(() -> "活动不存在：A001".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        tap(view(R.id.change_btn));
        tap(view(R.id.commit_btn));
        // Both refusals toast the same text, so the toast count tells the second one apart from
        // the first.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("活动不存在：A001", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the commit bar, so edit mode is still active.
        assertTrue(view(R.id.commit_ll).isShown());
    }

    @Test
    public void cancelAsksThenCancelsAndCloses() {
        open("A001", false);
        tap(view(R.id.cancel_btn));
        assertEquals("确定取消该活动吗？", notice());
        // The notice's cancel button closes it without cancelling the activity, which the second
        // attempt then does.
        tap(dialog().findViewById(R.id.notice_cancel_tv));
        tap(view(R.id.cancel_btn));
        tap(dialog().findViewById(R.id.notice_sure_tv));
        await(act::isFinishing);
        assertEquals("cancelled", stored().getString("status"));
        assertEquals("活动已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWhileEditingAsksBeforeLeaving() {
        open("A001", true);
        tap(view(R.id.back_iv));
        assertEquals("是否放弃此次编辑？", notice());
        // In this notice, sure keeps the user editing and cancel leaves, as the two taps below
        // show.
        tap(dialog().findViewById(R.id.notice_sure_tv));
        assertFalse(act.isFinishing());
        tap(view(R.id.back_iv));
        tap(dialog().findViewById(R.id.notice_cancel_tv));
        assertTrue(act.isFinishing());
        // Leaving the screen empties the shared chosen-goods list.
        assertTrue(ChooseGoodsAct.chooseBeen.isEmpty());
    }
}
