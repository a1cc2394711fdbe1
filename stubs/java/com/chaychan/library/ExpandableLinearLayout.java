// Stand-in for ExpandableLinearLayout: a vertical LinearLayout whose added items start hidden; toggle() shows or
// hides them and tells the listener the new state.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpandableLinearLayout extends LinearLayout {
    public interface OnStateChangeListener {
        void onStateChanged(boolean isExpanded);
    }

    private final List<View> items = new ArrayList<>();
    private boolean expanded;
    private OnStateChangeListener listener;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addItem(View item) {
        item.setVisibility(expanded ? VISIBLE : GONE);
        items.add(item);
        addView(item);
    }

    public void toggle() {
        expanded = !expanded;
        for (View item : items) item.setVisibility(expanded ? VISIBLE : GONE);
        if (listener != null) listener.onStateChanged(expanded);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }
}
