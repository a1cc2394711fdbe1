/*
 * Checks the shop-picture screen. It opens with two stored picture paths, adds a camera shot
 * through the last cell, deletes a picture after confirmation, opens the slide viewer on a tapped
 * picture, and saves the joined list to the shop. Native graphics mode lets the test read real
 * pixel colours from the shown bitmap. A second test covers a save refused for an unknown shop id
 * and an upload made with the network cut; in both the screen stays open and the list is
 * unchanged.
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
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.shop.AppTest;
import com.norsalia.shop.base.ContactUtils;
import com.xfxd.business.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetShopPicActTest extends AppTest {

    private SetShopPicAct act;
    private RecyclerView rv;

    /**
     * The shopPic extra is a comma-separated path list, so these two paths give two picture cells
     * plus the add cell.
     */
    private void open() {
        act = Robolectric.buildActivity(SetShopPicAct.class,
                new Intent().putExtra("shopPic", "upload/1.jpg,upload/2.jpg")).setup().get();
        rv = act.findViewById(R.id.recycler);
    }

    private View cell(int i) {
        // Idling the main looper first lets pending layout run, so the view holder for position i
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Add cell → 拍照 → the camera for 188 hands back a green shot. */
    private void shoot() {
        // The add cell sits at the last adapter position, hence count minus one.
        tap(cell(rv.getAdapter().getItemCount() - 1));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent cam = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF00FF00);
        // The result carries the shot as a Bitmap under the data extra. The count rising to 4
        // below shows the screen took it in.
        shadowOf(act).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("data", shot));
    }

    @Test
    public void addsDeletesShowsAndSavesPictures() {
        open();
        assertEquals(3, rv.getAdapter().getItemCount()); // two pictures and the add cell
        shoot();
        // The new cell only appears after an asynchronous step, hence the wait instead of a direct
        // assert.
        await(() -> rv.getAdapter().getItemCount() == 4);

        // Deleting cell 0 removes upload/1.jpg and leaves upload/2.jpg and the added
        // upload/101.jpg.
        tap(cell(0).findViewById(R.id.del_iv));
        assertEquals(act.getString(R.string.is_delete_pic),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notice_msg_tv)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.notice_sure_tv));
        assertEquals(3, rv.getAdapter().getItemCount());

        // Cell 1 is the added shot, so the slide viewer gets position 1 over both remaining paths.
        tap(cell(1));
        Intent slide = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(1, slide.getIntExtra("position", -1));
        assertEquals(Arrays.asList("upload/2.jpg", "upload/101.jpg"), slide.getStringArrayListExtra("urls"));
        assertEquals(1, slide.getIntExtra("flag", 0));
        ImageView photo = Robolectric.buildActivity(PhotoSlideAct.class, slide).setup().get().findViewById(R.id.photo_iv);
        await(() -> photo.getDrawable() instanceof BitmapDrawable);
        int px = ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(5, 5);
        // The pixel counts as green when its red byte is under 16 and its green byte is over 240,
        // and its hex value is the failure message. For example, 0xFF00FF00 gives red 0 and green
        // 255.
        assertTrue(Integer.toHexString(px), (px >> 16 & 0xFF) < 16 && (px >> 8 & 0xFF) > 240);

        tap(act.findViewById(R.id.save_btn));
        await(act::isFinishing);
        // Saving writes the remaining paths, joined by commas, into environmentPic and finishes
        // the screen.
        assertEquals("upload/2.jpg,upload/101.jpg", shop().getString("environmentPic"));
    }

    @Test
    public void refusedSaveAndFailedUploadKeepTheScreen() throws Exception {
        open();
        // With an unknown shop id the server refuses the save, and the toast names the id.
        ContactUtils.SHOPID = "nope";
        tap(act.findViewById(R.id.save_btn));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("店铺不存在：nope", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        cutNetwork();
        shoot();
        await(() -> act.getString(R.string.bad_network).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("loading still shown", ShadowDialog.getLatestDialog().isShowing());
        // Still 3 cells, so the failed upload added nothing.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertFalse(act.isFinishing());
    }
}
