/*
 * Shows toasts through one shared instance. Every getInstance call replaces its context with the
 * caller's application context, so no activity is held. showMessage needs at least one earlier
 * getInstance call.
 */
package com.norsalia.shop.tools;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Short toasts on the application context. Call it on the main thread.
 */
public class ToastUtils {

    private static ToastUtils instance;

    private Context context;

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void showMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(@StringRes int resId) {
        showMessage(context.getString(resId));
    }
}
