// Stand-in for ExpandableLinearLayout: a vertical LinearLayout whose added items start hidden; toggle() shows or
// hides them and tells the listener the new state.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {
    public interface OnStateChangeListener {
        void onStateChanged(boolean isExpanded);
    }

    private boolean expanded;
    private OnStateChangeListener listener;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addItem(View item) {
        item.setVisibility(expanded ? VISIBLE : GONE);
        addView(item);
    }

    public void toggle() {
        expanded = !expanded;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        if (listener != null) listener.onStateChanged(expanded);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }
}
