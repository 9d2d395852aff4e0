/*
 * Drives UpgradeDialog in Robolectric with both kinds of input, UpgradeInfo and UpgradeReply, and
 * checks the texts and buttons it shows, how progress changes the sure button and how clicks reach
 * the listener. The sure button's tag carries a DOWNLOAD_STATE that moves from WAIT to DOWNLOADING
 * to DOWNLOADED.
 */
package com.fenrorex.appupgrade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrorex.appupgrade.R;
import com.fenrorex.upgrade.UpgradeInfo;
import com.fenrorex.upgrade.entity.UpgradeReply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fixes the app's version name so that 1.2.0 is the known value an app-type upgrade must
        // show as current.
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.2.0";
    }

    private String text(UpgradeDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * A forced upgrade leaves the bottom row with one child, the sure view, so no cancel button
     * remains.
     */
    private void assertOnlySure(UpgradeDialog dialog) {
        LinearLayout bottom = dialog.findViewById(R.id.rt_bottom);
        assertEquals(1, bottom.getChildCount());
        assertSame(dialog.getSureTv(), bottom.getChildAt(0));
    }

    @Test
    public void upgradeInfoShowsOptionalAppAndForcedFirmware() {
        UpgradeDialog optional = new UpgradeDialog(activity);
        // Packet type 1 makes the current value the app's version, 1.2.0, while packet type 0
        // below makes it Build.DISPLAY.
        optional.initDate(new UpgradeInfo("app", "/sdcard/app.apk", "1.3.0", "", false, 1, ""));
        optional.show();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.upgrade_cancel).getVisibility());
        assertEquals("1.2.0", text(optional, R.id.upgrade_curr_value));
        assertEquals("1.3.0", text(optional, R.id.upgrade_fw_value));
        // Filled from an UpgradeInfo, the sure button reads upgrade_dialog_upgrade, while an
        // UpgradeReply gives upgrade_dialog_down; both start with tag WAIT.
        assertEquals(activity.getString(R.string.upgrade_dialog_upgrade), optional.getSureTv().getText().toString());
        assertEquals(UpgradeDialog.DOWNLOAD_STATE.WAIT, optional.getSureTv().getTag());
        assertTrue(shadowOf(optional).isCancelable());

        // The one-argument optional dialog above is cancelable and the one-argument forced dialog
        // below is not, so the data's force flag decides what these assertions see.
        UpgradeDialog forced = new UpgradeDialog(activity, false);
        forced.initDate(new UpgradeInfo("fw", "/sdcard/fw.bin", "V2", "", true, 0, ""));
        forced.show();
        assertOnlySure(forced);
        assertEquals(Build.DISPLAY, text(forced, R.id.upgrade_curr_value));
        assertEquals("V2", text(forced, R.id.upgrade_fw_value));
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void upgradeReplyShowsOptionalAppAndForcedFirmware() {
        UpgradeDialog optional = new UpgradeDialog(activity, true);
        // Arguments are forces, firmware type and version name: forces 0 with type 1 is an
        // optional app upgrade. No show() is called, so initDate fills the views before the dialog
        // is shown.
        optional.initDate(new UpgradeReply(0, 1, "1.4.0"));
        assertEquals(View.VISIBLE, optional.findViewById(R.id.upgrade_cancel).getVisibility());
        assertEquals("1.2.0", text(optional, R.id.upgrade_curr_value));
        assertEquals("1.4.0", text(optional, R.id.upgrade_fw_value));
        assertEquals(activity.getString(R.string.upgrade_dialog_down), optional.getSureTv().getText().toString());
        assertEquals(UpgradeDialog.DOWNLOAD_STATE.WAIT, optional.getSureTv().getTag());

        UpgradeDialog forced = new UpgradeDialog(activity);
        forced.initDate(new UpgradeReply(1, 0, "V3"));
        assertOnlySure(forced);
        assertEquals(Build.DISPLAY, text(forced, R.id.upgrade_curr_value));
        assertEquals("V3", text(forced, R.id.upgrade_fw_value));
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void progressCountsThenEndsDownloaded() {
        UpgradeDialog dialog = new UpgradeDialog(activity);
        // At 42 the button shows 42% with tag DOWNLOADING; at 100 it switches to the upgrade text
        // and DOWNLOADED, even though initDate never ran.
        dialog.updateProgress(42);
        assertEquals("42%", dialog.getSureTv().getText().toString());
        assertEquals(UpgradeDialog.DOWNLOAD_STATE.DOWNLOADING, dialog.getSureTv().getTag());
        dialog.updateProgress(100);
        assertEquals(activity.getString(R.string.upgrade_dialog_upgrade), dialog.getSureTv().getText().toString());
        assertEquals(UpgradeDialog.DOWNLOAD_STATE.DOWNLOADED, dialog.getSureTv().getTag());
    }

    @Test
    public void buttonsReachListenerAndCancelDismisses() {
        final StringBuilder calls = new StringBuilder();
        UpgradeDialog dialog = new UpgradeDialog(activity);
        dialog.initDate(new UpgradeInfo("app", "/sdcard/app.apk", "1.3.0", "", false, 1, ""));
        dialog.setListener(new UpgradeDialog.OnDilaogClickListener() {
            @Override
            public void onCancel() {
                calls.append("cancel;");
            }

            @Override
            public void onSure(TextView upgrade_sure) {
                calls.append(upgrade_sure.getId() == R.id.upgrade_sure ? "sure;" : "other;");
            }
        });
        dialog.show();
        // A sure click reaches onSure with the sure TextView and leaves the dialog open; a cancel
        // click calls onCancel and dismisses it, giving the recorded order.
        dialog.getSureTv().performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.upgrade_cancel).performClick();
        assertEquals("sure;cancel;", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
