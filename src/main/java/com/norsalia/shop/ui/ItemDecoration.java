/*
 * Reserves height pixels under each RecyclerView row and paints a bar of the given colour into
 * that gap.
 */
package com.norsalia.shop.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given height and colour under each row, starting leftInset px from the left.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int leftInset;
    private final Paint paint = new Paint();

    public ItemDecoration(int height, int color, int leftInset) {
        this.height = height;
        this.leftInset = leftInset;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so each row gets exactly height pixels below it for
        // onDraw to fill.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With left padding 16 and leftInset 60, the bar starts at x 76 and runs to the inner
        // right edge.
        int left = parent.getPaddingLeft() + leftInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children currently attached are painted, so the work scales with the visible rows.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // getBottom ignores view translation, so the bar sits at the laid-out position of the
            // row.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
