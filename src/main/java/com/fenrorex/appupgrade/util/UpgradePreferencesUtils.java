/*
 * Stores and reads the upgrade module's settings in one private SharedPreferences file, through a
 * single shared instance obtained with getInstances. Each setX/getX pair maps one value, or a
 * group of UpgradeInfo or ReportInfo fields, to keys looked up from string resources on every
 * call, so stored data is tied to those resource strings. Setters write with commit, which blocks
 * until the write finishes. Getters fall back to fixed defaults when a key was never written.
 */
package com.fenrorex.appupgrade.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrorex.appupgrade.R;
import com.fenrorex.universal.entity.push.ReportInfo;
import com.fenrorex.upgrade.UpgradeInfo;

public class UpgradePreferencesUtils {
    /**
     * The one instance created by getInstances; later calls reuse it and the Context it captured.
     */
    private static UpgradePreferencesUtils preferencesUtils;
    private Context context;
    private SharedPreferences preferences;

    /**
     * Creates the instance on the first call only. The context passed on any later call is
     * ignored, so the first caller's Context is used for the file and for all key lookups.
     */
    public static UpgradePreferencesUtils getInstances(Context context) {
        if (preferencesUtils == null) {
            preferencesUtils = new UpgradePreferencesUtils(context);
        }
        return preferencesUtils;
    }

    private UpgradePreferencesUtils(Context context) {
        this.context = context;
        // The file name itself comes from a string resource, so renaming that resource makes every
        // earlier stored value unreachable.
        this.preferences = context.getSharedPreferences(
                context.getString(R.string.preference_playback_setting_key),
                Context.MODE_PRIVATE);
    }

    /**
     * 获取本地语言
     */
    public String getLocalLanguage() {
        // Falls back to the text of the R.string.zh resource when no language has been saved.
        return preferences.getString(
                context.getString(R.string.preference_key_locallanguage),
                context.getString(R.string.zh));
    }

    public void setLocalLanguage(String language) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(
                context.getString(R.string.preference_key_locallanguage),
                language);
        // commit writes synchronously, and its boolean result is not returned to the caller.
        editor.commit();
    }

    /**
     * 是否可升级
     * @param ble
     */
    public void setUpgradeble(boolean ble) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.preference_key_upgradeble), ble);
        editor.commit();
    }

    public boolean getUpgradeble(){
        // Returns false until setUpgradeble has stored a value.
        return preferences.getBoolean(context.getString(R.string.preference_key_upgradeble), false);
    }

    /**
     * 设置AP的SSID
     * @param ssid
     */
    public void setAPSSID(String ssid){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_ap_name), ssid);
        editor.commit();
    }

    public String getAPSSID(){
        // Returns an empty string when no SSID has been stored.
        return preferences.getString(context.getString(R.string.preference_key_ap_name), "");
    }

    /**
     * 设置AP的密码
     * @param pwd
     */
    public void setAPPWD(String pwd){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(context.getString(R.string.preference_key_ap_pwd), pwd);
        editor.commit();
    }

    public String getAPPWD() {
        return preferences.getString(context.getString(R.string.preference_key_ap_pwd), "");
    }

    /**
     * 设置AP模式
     * @param type
     */
    public void setAPType(int type){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(context.getString(R.string.preference_key_ap_type), type);
        editor.commit();
    }

    public int getAPType(){
        // Returns -1 when no AP type has been stored yet.
        return preferences.getInt(context.getString(R.string.preference_key_ap_type), -1);
    }

    /**
     * 升级包信息
     * @param info
     */
    public void setUpgradeInfo(UpgradeInfo info){
        // A null info writes nothing, so the previously stored upgrade fields stay as they were.
        if(info != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(context.getString(R.string.preference_key_info_path), info.getPacketPath());
            editor.putInt(context.getString(R.string.preference_key_info_type), info.getPacketType());
            // The version is stored as text, matching getUpgradeInfo, which reads it back with
            // getString.
            editor.putString(context.getString(R.string.preference_key_info_version), String.valueOf(info.getVersion()));
            editor.putBoolean(context.getString(R.string.preference_key_info_forces), info.getForce());
            editor.commit();
        }
    }

    public UpgradeInfo getUpgradeInfo() {
        // Only path, version, packet type and force are restored. The other constructor arguments
        // keep the empty strings, false and 0 given here.
        UpgradeInfo info = new UpgradeInfo("", "","" ,"",false, 0, "");
        info.setPacketPath(preferences.getString(context.getString(R.string.preference_key_info_path), ""));
        info.setVersion(preferences.getString(context.getString(R.string.preference_key_info_version), ""));
        // When nothing is stored, packet type defaults to 1. UpgradeDialog.initDate(UpgradeInfo)
        // treats that value as an app package and shows the app's version name as the current
        // version.
        info.setPacketType(preferences.getInt(context.getString(R.string.preference_key_info_type), 1));
        info.setForce(preferences.getBoolean(context.getString(R.string.preference_key_info_forces), false));
        return info;
    }

    /**
     * Uses a separate key from setUpgradeble, so the two flags change independently.
     */
    public void SetNeedCheckUpgrade(boolean ble){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(context.getString(R.string.preference_key_checkupgrade), ble);
        editor.commit();
    }

    public boolean getNeedCheckUpgrade(){
        return preferences.getBoolean(context.getString(R.string.preference_key_checkupgrade), false);
    }

    public String getUUID() {
        // Returns an empty string until setUUID has stored one. This key differs from the device
        // uuid key used by setReportInfo and getReportInfo.
        return preferences.getString(
                context.getString(R.string.preference_key_playback_local_uuid),
                "");
    }

    public void setUUID(String uuid) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(
                context.getString(R.string.preference_key_playback_local_uuid),
                uuid);
        editor.commit();
    }

    /**
     * 设备信息
     * @param reportInfo
     */
    public void setReportInfo(ReportInfo reportInfo){
        // The editor is opened before the null check, but with a null reportInfo nothing is put or
        // committed.
        SharedPreferences.Editor editor = preferences.edit();
        if(reportInfo != null){
            editor.putString(context.getString(R.string.preference_key_device_bl), reportInfo.getBluetooth());
            editor.putString(context.getString(R.string.preference_key_device_product), reportInfo.getProductModel());
            editor.putString(context.getString(R.string.preference_key_device_uuid), reportInfo.getUuid());
            editor.putString(context.getString(R.string.preference_key_device_imei), reportInfo.getIMEI());
            editor.putString(context.getString(R.string.preference_key_device_imei2), reportInfo.getIMEI2());
            editor.putString(context.getString(R.string.preference_key_device_displayname), reportInfo.getDeviceName());
            editor.putString(context.getString(R.string.preference_key_device_sn), reportInfo.getSerialNumber());
            // The unique identification is the only int among these fields; getReportInfo reads it
            // back with getInt and a default of -1.
            editor.putInt(context.getString(R.string.preference_key_device_uid), reportInfo.getUniqueIdentification());
            editor.putString(context.getString(R.string.preference_key_device_wiremac), reportInfo.getWiredMac());
            editor.putString(context.getString(R.string.preference_key_device_wirelessMac), reportInfo.getWirelessMac());
            editor.commit();
        }
    }

    public ReportInfo getReportInfo(){
        // Each field comes from its own key, with an empty string for missing text. A never-saved
        // report therefore yields a ReportInfo of empty strings and a uid of -1.
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.setBluetooth(preferences.getString(context.getString(R.string.preference_key_device_bl), ""));
        reportInfo.setProductModel(preferences.getString(context.getString(R.string.preference_key_device_product), ""));
        reportInfo.setUuid(preferences.getString(context.getString(R.string.preference_key_device_uuid), ""));
        reportInfo.setIMEI(preferences.getString(context.getString(R.string.preference_key_device_imei), ""));
        reportInfo.setIMEI2(preferences.getString(context.getString(R.string.preference_key_device_imei2), ""));
        reportInfo.setDeviceName(preferences.getString(context.getString(R.string.preference_key_device_displayname), ""));
        reportInfo.setSerialNumber(preferences.getString(context.getString(R.string.preference_key_device_sn), ""));
        reportInfo.setUniqueIdentification(preferences.getInt(context.getString(R.string.preference_key_device_uid), -1));
        reportInfo.setWiredMac(preferences.getString(context.getString(R.string.preference_key_device_wiremac), ""));
        reportInfo.setWirelessMac(preferences.getString(context.getString(R.string.preference_key_device_wirelessMac), ""));
        return reportInfo;
    }
}
