// Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration: a line of the given colour and
// height (px) below each row.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import standin.LineDecoration;

public class HorizontalDividerItemDecoration extends LineDecoration {
    private HorizontalDividerItemDecoration(int color, int size) {
        super(color, size);
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int size = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder size(int px) {
            size = px;
            return this;
        }

        /**
         * Every row gets a line, the last one too; the library leaves the last row without one
         * unless showLastDivider() is called.
         */
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(color, size);
        }
    }
}
