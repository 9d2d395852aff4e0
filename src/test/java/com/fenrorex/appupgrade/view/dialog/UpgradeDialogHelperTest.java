/*
 * Checks the dialogs built by UpgradeDialogHelper. Each factory puts its content in tv_content and
 * its button texts on tv_delete_ok and tv_cancel, and each button click goes to the one listener
 * with the dialog and the clicked view. The listener records whether the dialog was still showing
 * at click time and the clicked view's text.
 */
package com.fenrorex.appupgrade.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.appupgrade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogHelperTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity, helper and
     * click log.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final UpgradeDialogHelper helper = new UpgradeDialogHelper(activity);
    private final StringBuilder clicks = new StringBuilder();
    private final CenterDialog.onCenterItemClickListener listener = new CenterDialog.onCenterItemClickListener() {
        @Override
        public void OnCenterItemClick(CenterDialog dialog, View view) {
            clicks.append(dialog.isShowing()).append(':').append(((TextView) view).getText()).append(';');
        }
    };

    private String text(CenterDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void singleButtonNoticesShowTextsAndPassClick() {
        CenterDialog battery = helper.createBatterDialog(listener, "Battery low", "Got it");
        CenterDialog cap = helper.createCapDialog(listener, "Risky", "Sure");
        battery.show();
        cap.show();
        assertEquals("Battery low", text(battery, R.id.tv_content));
        assertEquals("Risky", text(cap, R.id.tv_content));
        battery.findViewById(R.id.tv_delete_ok).performClick();
        cap.findViewById(R.id.tv_delete_ok).performClick();
        // Single-button notices take content and then the button text; each recorded true shows
        // the dialog was still showing when the listener ran.
        assertEquals("true:Got it;true:Sure;", clicks.toString());
    }

    @Test
    public void twoButtonDialogsPassBothClicksAndCentre() {
        CenterDialog text = helper.CreateTextDialog(listener, "Upgrade now?");
        CenterDialog fourG = helper.create4GSureDialog(listener, "Use 4G?", "Go", "Wait");
        text.show();
        fourG.show();
        assertEquals("Upgrade now?", text(text, R.id.tv_content));
        assertEquals("Use 4G?", text(fourG, R.id.tv_content));
        text.findViewById(R.id.tv_delete_ok).performClick();
        text.findViewById(R.id.tv_cancel).performClick();
        fourG.findViewById(R.id.tv_delete_ok).performClick();
        fourG.findViewById(R.id.tv_cancel).performClick();
        // CreateTextDialog takes only content and uses the upgrade_dialog_ok and
        // upgrade_dialog_cancel strings, while create4GSureDialog takes the ok text and then the
        // cancel text.
        assertEquals("true:" + activity.getString(R.string.upgrade_dialog_ok)
                + ";true:" + activity.getString(R.string.upgrade_dialog_cancel)
                + ";true:Go;true:Wait;", clicks.toString());
        assertEquals(440, fourG.getWindow().getAttributes().width);
        // A CenterDialog built with only an activity, without listener or content, can still be
        // shown.
        CenterDialog plain = new CenterDialog(activity);
        plain.show();
        assertTrue(plain.isShowing());
    }
}
