// Stand-in for the PictureSelector library's RecycleViewDivider: a 1px grey line between the rows of a list.
package com.luck.picture.lib.decoration;

import android.content.Context;

import standin.LineDecoration;

public class RecycleViewDivider extends LineDecoration {
    /** The app only passes LinearLayoutManager.VERTICAL; rows are stacked, so the line runs across. */
    public RecycleViewDivider(Context context, int orientation) {
        super(0xFFDDDDDD, 1);
    }
}
