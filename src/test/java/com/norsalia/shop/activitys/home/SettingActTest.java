/*
 * Checks the settings screen: its title, the three rows that start the apply-record and
 * change-password screens, the back button, and a logo picked from the gallery. The picked logo is
 * uploaded and then shown from the server's copy. Native graphics mode makes the decoded logo's
 * pixels readable. The second test cuts the network before the pick and expects the bad-network
 * toast with the loading dialog dismissed.
 */
package com.norsalia.shop.activitys.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.shop.AppTest;
import com.norsalia.shop.activitys.join.ApplyRecordAct;
import com.norsalia.shop.activitys.login.ChangePassAct;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActTest extends AppTest {

    /**
     * The field initializer builds a fresh activity for each test, since JUnit creates a new
     * instance per test method.
     */
    private SettingAct act = Robolectric.buildActivity(SettingAct.class).setup().get();

    /**
     * Taps the view and returns the class name of the activity it started. Reading the intent
     * consumes it, so the next call sees the following one.
     */
    private String opened(int id) {
        tap(act.findViewById(id));
        return shadowOf(act).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logo row → 从相册选取 → the picker for 188 hands back a green PNG the test made. */
    private void pickLogo() throws Exception {
        tap(act.findViewById(R.id.shop_logo_ll));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选取"));
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picture is written to a real temp file as a PNG, so it can be handed over through a
        // file Uri.
        File f = File.createTempFile("logo", ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF00FF00);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // The pick result returns the picture as the intent's data Uri, not as an extra.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    @Test
    public void opensRecordsAndPasswordAndShowsUploadedLogo() throws Exception {
        assertEquals("设置", ((TextView) act.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(ApplyRecordAct.class.getName(), opened(R.id.shop_audit_ll));
        assertEquals(ApplyRecordAct.class.getName(), opened(R.id.shop_check_tv));
        assertEquals(ChangePassAct.class.getName(), opened(R.id.shop_pass_ll));

        pickLogo();
        ImageView logo = act.findViewById(R.id.shop_logo_iv);
        await(() -> logo.getDrawable() instanceof BitmapDrawable);
        // the logo is the server's copy of the uploaded picture
        assertTrue(server.state().getJSONObject("pictures").containsKey("upload/101.jpg"));
        // Uses the same green check as the camera shot: red under 16 and green over 240.
        int px = ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(5, 5);
        assertTrue(Integer.toHexString(px), (px >> 16 & 0xFF) < 16 && (px >> 8 & 0xFF) > 240);

        tap(act.findViewById(R.id.back_iv));
        // Back finishes the screen.
        assertTrue(act.isFinishing());
    }

    @Test
    public void failedUploadToastsBadNetwork() throws Exception {
        cutNetwork();
        pickLogo();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(act.getString(R.string.bad_network), ShadowToast.getTextOfLatestToast());
        assertFalse("loading still shown", ShadowDialog.getLatestDialog().isShowing());
    }
}
