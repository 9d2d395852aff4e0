/*
 * Stand-in: a small replacement for the maker's upgrade library's UpgradeReply (a device's answer
 * about an upgrade), which can't be had here. It holds only the fields that this library reads.
 */
package com.fenrorex.upgrade.entity;

public class UpgradeReply {
    private int forces;
    private int firmwareType;
    private String versionName;

    public UpgradeReply(int forces, int firmwareType, String versionName) {
        this.forces = forces;
        this.firmwareType = firmwareType;
        this.versionName = versionName;
    }

    public int getForces() {
        return forces;
    }

    public int getFirmwareType() {
        return firmwareType;
    }

    public String getVersionName() {
        return versionName;
    }
}
