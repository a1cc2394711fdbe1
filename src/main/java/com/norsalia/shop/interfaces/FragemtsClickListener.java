package com.norsalia.shop.interfaces;

import android.os.Bundle;

/**
 * Implemented by the activity that hosts the audit fragments; a fragment reports its buttons here.
 */
public interface FragemtsClickListener {
    void sendOnClick(int type, Bundle bundle);
}
