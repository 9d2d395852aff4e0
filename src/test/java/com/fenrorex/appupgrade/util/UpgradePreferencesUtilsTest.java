/*
 * Checks that the upgrade preferences start at fixed defaults in a fresh Robolectric app and then
 * read back every value written, including the fields of a stored UpgradeInfo and ReportInfo. The
 * getters called before any setter prove the defaults, and the same getters after the setters
 * prove each round trip. A final count of the underlying shared-preferences file checks how many
 * keys were written.
 */
package com.fenrorex.appupgrade.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenrorex.appupgrade.R;
import com.fenrorex.universal.entity.push.ReportInfo;
import com.fenrorex.upgrade.UpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradePreferencesUtilsTest {

    @Test
    public void settingsGiveDefaultsThenKeepWhatIsSet() {
        Context context = RuntimeEnvironment.getApplication();
        UpgradePreferencesUtils prefs = UpgradePreferencesUtils.getInstances(context);
        assertEquals("zh", prefs.getLocalLanguage());
        assertFalse(prefs.getUpgradeble());
        assertEquals("", prefs.getAPSSID());
        assertEquals("", prefs.getAPPWD());
        // Defaults are sentinels, not Java zero values: -1 for the AP type and the unique
        // identification, 1 for the packet type, and empty strings for text.
        assertEquals(-1, prefs.getAPType());
        assertFalse(prefs.getNeedCheckUpgrade());
        assertEquals("", prefs.getUUID());
        UpgradeInfo info = prefs.getUpgradeInfo();
        assertEquals("", info.getPacketPath());
        assertEquals(1, info.getPacketType());
        assertEquals("", info.getVersion());
        assertFalse(info.getForce());
        ReportInfo report = prefs.getReportInfo();
        assertEquals("", report.getBluetooth());
        assertEquals("", report.getIMEI());
        assertEquals(-1, report.getUniqueIdentification());

        prefs.setLocalLanguage("en");
        prefs.setUpgradeble(true);
        prefs.setAPSSID("cam-ap");
        prefs.setAPPWD("secret");
        prefs.setAPType(2);
        prefs.SetNeedCheckUpgrade(true);
        prefs.setUUID("uuid-1");
        // Of the constructor's strings only the path and version are read back; packet type 0 and
        // force true differ from the defaults 1 and false, so those assertions can't pass on
        // defaults alone.
        prefs.setUpgradeInfo(new UpgradeInfo("fw", "/sdcard/fw.bin", "V2", "", true, 0, ""));
        ReportInfo sent = new ReportInfo();
        sent.setBluetooth("bt");
        sent.setProductModel("model");
        sent.setUuid("device-uuid");
        sent.setIMEI("imei");
        sent.setIMEI2("imei2");
        sent.setDeviceName("dashcam");
        sent.setSerialNumber("sn");
        sent.setUniqueIdentification(7);
        sent.setWiredMac("wired");
        sent.setWirelessMac("wireless");
        prefs.setReportInfo(sent);

        assertEquals("en", prefs.getLocalLanguage());
        assertTrue(prefs.getUpgradeble());
        assertEquals("cam-ap", prefs.getAPSSID());
        assertEquals("secret", prefs.getAPPWD());
        assertEquals(2, prefs.getAPType());
        assertTrue(prefs.getNeedCheckUpgrade());
        assertEquals("uuid-1", prefs.getUUID());
        info = prefs.getUpgradeInfo();
        assertEquals("/sdcard/fw.bin", info.getPacketPath());
        assertEquals(0, info.getPacketType());
        assertEquals("V2", info.getVersion());
        assertTrue(info.getForce());
        report = prefs.getReportInfo();
        assertEquals("bt", report.getBluetooth());
        assertEquals("model", report.getProductModel());
        assertEquals("device-uuid", report.getUuid());
        assertEquals("imei", report.getIMEI());
        assertEquals("imei2", report.getIMEI2());
        assertEquals("dashcam", report.getDeviceName());
        assertEquals("sn", report.getSerialNumber());
        assertEquals(7, report.getUniqueIdentification());
        assertEquals("wired", report.getWiredMac());
        assertEquals("wireless", report.getWirelessMac());
        // Counts entries in the file named by preference_playback_setting_key. 21 equals the 7
        // single settings plus the 4 UpgradeInfo fields and 10 ReportInfo fields read back above,
        // so adding or dropping a stored key breaks this.
        assertEquals(21, context.getSharedPreferences(
                context.getString(R.string.preference_playback_setting_key), Context.MODE_PRIVATE).getAll().size());
    }
}
