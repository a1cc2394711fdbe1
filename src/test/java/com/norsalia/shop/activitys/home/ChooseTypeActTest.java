/*
 * Opens ChooseTypeAct for shop type 1 with T3 preselected. It checks that only T3's row shows a
 * check mark, and that tapping a row returns that row's id and name with RESULT_OK and closes the
 * screen. An unknown shop id instead toasts the server's reason and leaves the screen open.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norsalia.shop.AppTest;
import com.norsalia.shop.base.ContactUtils;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChooseTypeActTest extends AppTest {

    private ChooseTypeAct open() {
        Intent intent = new Intent().putExtra("shopType", "1").putExtra("selectedId", "T3");
        return Robolectric.buildActivity(ChooseTypeAct.class, intent).setup().get();
    }

    @Test
    public void marksSelectedAndReturnsTappedCategory() {
        ChooseTypeAct act = open();
        RecyclerView rv = act.findViewById(R.id.type_rv);
        // Position 3 is laid out only after the answer is bound, so this waits for at least four
        // rows.
        await(() -> rv.findViewHolderForAdapterPosition(3) != null);
        for (int i = 0; i < 4; i++) {
            // Position 2 holds T3 and position 1 holds T2, so rows follow the server's order.
            assertEquals(i == 2, rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.type_check_iv).isShown());
        }
        tap(rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("T2", shadowOf(act).getResultIntent().getStringExtra(ChooseTypeAct.KEY_TYPE_ID));
        assertEquals("热菜", shadowOf(act).getResultIntent().getStringExtra(ChooseTypeAct.KEY_TYPE_NAME));
        assertTrue(act.isFinishing());
    }

    @Test
    public void toastsReasonOfRefusedAnswer() {
        // Set before opening so the load request carries the unknown id; AppTest sets it back
        // before each test.
        ContactUtils.SHOPID = "99999";
        ChooseTypeAct act = open();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("店铺不存在：99999", ShadowToast.getTextOfLatestToast());
        // A refused load leaves the screen open so the user can go back.
        assertFalse(act.isFinishing());
    }
}
