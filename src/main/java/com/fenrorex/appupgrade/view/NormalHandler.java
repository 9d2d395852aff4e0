/*
 * A Handler that holds the given Activity only through a weak reference, so the handler does not
 * keep it strongly reachable.
 */
package com.fenrorex.appupgrade.view;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

public class NormalHandler extends Handler {

    WeakReference<Activity> mActivity;

    public NormalHandler(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }

}
