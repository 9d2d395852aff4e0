/*
 * Checks that a NormalHandler subclass is bound to the looper of the thread that builds it and can
 * reach its activity through mActivity when a message arrives.
 */
package com.fenrorex.appupgrade.view;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NormalHandlerTest {

    @Test
    public void handlerRunsOnCallingLooperAndHoldsActivityWeakly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Activity[] handled = new Activity[1];
        NormalHandler handler = new NormalHandler(activity) {
            @Override
            public void handleMessage(Message msg) {
                handled[0] = mActivity.get();
            }
        };
        assertSame(Looper.myLooper(), handler.getLooper());
        handler.sendEmptyMessage(1);
        // Under Robolectric the test thread's looper is the main looper, so idling it delivers the
        // queued message before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, handled[0]);
    }
}
