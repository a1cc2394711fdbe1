// Stand-in for the pull gesture of SmartRefreshLayout and SpringView (the base both stand-ins extend):
// a layout around one content child; a drag of at least 100px that starts where the content cannot scroll
// that way (down at the top, up at the end) is a pull; the header or footer, if any, shows until finishPull.
package standin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PullLayout extends FrameLayout {
    private static final int PULL = 100;
    private View header, footer;
    private float downY;
    private boolean atTop, atEnd;

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A pull happened (down: refresh, else load more); false when nothing starts. */
    protected abstract boolean onPull(boolean down);

    /** Styles a header/footer text. */
    public static TextView label(TextView view, String text) {
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(0xFFF2F2F2);
        return view;
    }

    protected void setEdge(View edge, boolean top) {
        edge.setVisibility(GONE);
        addView(edge, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM));
        if (top) header = edge; else footer = edge;
    }

    protected void finishPull(boolean top) {
        View edge = top ? header : footer;
        if (edge != null) edge.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            atTop = !canScroll(this, -1);
            atEnd = !canScroll(this, 1);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy >= PULL && atTop || dy <= -PULL && atEnd) pull(dy > 0);
        }
        super.dispatchTouchEvent(e);
        return true; // the whole gesture comes here even when the content takes none of it
    }

    private void pull(boolean down) {
        View edge = down ? header : footer;
        if (edge != null) {
            edge.setVisibility(VISIBLE);
            edge.bringToFront();
        }
        if (!onPull(down)) finishPull(down);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false; // a hidden text still reports its text as scrollable
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }
}
