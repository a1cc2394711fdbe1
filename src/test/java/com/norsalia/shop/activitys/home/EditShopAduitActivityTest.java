/*
 * Opens EditShopAduitActivity with a prefilled ShopRegistBean, an editType and an editable flag.
 * It checks the saved regist record, the result code and the returned bean. A refused save keeps
 * the screen, and back saves when editable or only closes when not. Opening forms leaves no pool
 * thread behind.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.AppTest;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.beans.ShopRegistBean;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EditShopAduitActivityTest extends AppTest {
    private EditShopAduitActivity screen;

    /** Opens the form for editType and returns the root of the one fragment it shows. */
    private View open(int editType, boolean editable) {
        // The bean is prefilled so a save must keep fields the form did not touch, such as the
        // longitude checked later.
        ShopRegistBean bean = new ShopRegistBean();
        bean.setShopName("诺萨小馆");
        bean.setLongitude("120.15");
        bean.setAccountHolder("王诺");
        Intent intent = new Intent().putExtra("editType", editType).putExtra("isEditable", editable)
                .putExtra("shopRegistBean", bean);
        screen = Robolectric.buildActivity(EditShopAduitActivity.class, intent).setup().get();
        // Waits until exactly two fragments are hidden; the first fragment that is not hidden is
        // taken as the form for editType.
        await(() -> screen.getSupportFragmentManager().getFragments().stream().filter(Fragment::isHidden).count() == 2);
        return screen.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).findFirst().get().getView();
    }

    private String title() {
        return ((TextView) screen.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void savesShopInfoAndReturnsBean() {
        // Set before opening, so the saved record can be checked for this custId.
        ContactUtils.CUSTID = "C20001";
        View form = open(2, true);
        assertEquals("店铺信息", title());
        ((EditText) form.findViewById(R.id.shop_name_et)).setText("诺萨小馆二店");
        tap(form.findViewById(R.id.save_btn));
        await(screen::isFinishing);

        JSONObject regist = shop().getJSONObject("regist");
        assertEquals("诺萨小馆二店", regist.getString("shopName"));
        assertEquals("120.15", regist.getString("longitude"));
        // A plain save stores isCommit as "0".
        assertEquals("0", regist.getString("isCommit"));
        assertEquals("C20001", regist.getString("custId"));
        // The result code equals the editType, 2 here and 4 in the next test.
        assertEquals(2, shadowOf(screen).getResultCode());
        ShopRegistBean back = (ShopRegistBean) shadowOf(screen).getResultIntent().getSerializableExtra("shopRegistBean");
        assertEquals("诺萨小馆二店", back.getShopName());
    }

    @Test
    public void refusedSaveToastsAndStaysThenBackSaves() {
        View form = open(4, true);
        assertEquals("银行卡信息", title());
        ((EditText) form.findViewById(R.id.bank_card_et)).setText("6222020000001234");
        // The id is changed after the form is open, so only the save request carries the unknown
        // shop.
        ContactUtils.SHOPID = "99999";
        tap(form.findViewById(R.id.save_btn));
        await(() -> "店铺不存在：99999".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        ContactUtils.SHOPID = "10001";
        // With the valid id restored, back on an editable form saves the card number and then
        // closes the screen.
        tap(screen.findViewById(R.id.back_iv));
        await(screen::isFinishing);
        assertEquals("6222020000001234", shop().getJSONObject("regist").getString("bankCard"));
        assertEquals(4, shadowOf(screen).getResultCode());
    }

    @Test
    public void showingAFormLeavesNoThreadBehind() {
        // Counts threads named in the default executor style, "pool-N-thread-M", before any form
        // opens.
        long before = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
        for (int editType = 2; editType <= 4; editType++) open(editType, true);
        // After all three forms are shown, any executor threads they started must end, bringing
        // the count back to at most its starting value.
        await(() -> Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count() <= before);
    }

    @Test
    public void notEditableIsReadOnlyAndBackJustCloses() throws Exception {
        View form = open(2, false);
        assertFalse(form.findViewById(R.id.shop_name_et).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.save_btn).getVisibility());
        tap(screen.findViewById(R.id.back_iv));
        assertTrue(screen.isFinishing());
        // The sleep allows time for a request to reach the server, if one had gone out.
        Thread.sleep(300); // a request, had one gone out, would have reached the server by now
        // No regist record means the read-only back sent nothing.
        assertNull(shop().get("regist"));
    }
}
