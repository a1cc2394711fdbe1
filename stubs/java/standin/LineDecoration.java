// Stand-in for the row line of PictureSelector's RecycleViewDivider and RecyclerView-FlexibleDivider's
// HorizontalDividerItemDecoration (the base both stand-ins extend): a line of one colour and height below each
// row of a vertical list.
package standin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LineDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    public LineDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            int top = row.getBottom() + Math.round(row.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
