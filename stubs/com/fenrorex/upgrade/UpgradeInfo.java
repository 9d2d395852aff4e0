/*
 * Stand-in: a small replacement for the maker's upgrade library's UpgradeInfo, which can't be had here.
 * It keeps the upgrade package's fields that this library reads; the constructor's other three strings
 * are taken and not kept, as nothing here reads them.
 */
package com.fenrorex.upgrade;

public class UpgradeInfo {
    private String packetPath;
    private int packetType;
    private String version;
    private boolean force;

    public UpgradeInfo(String packetName, String packetPath, String version, String md5,
                       boolean force, int packetType, String description) {
        this.packetPath = packetPath;
        this.version = version;
        this.force = force;
        this.packetType = packetType;
    }

    public String getPacketPath() {
        return packetPath;
    }

    public void setPacketPath(String packetPath) {
        this.packetPath = packetPath;
    }

    public int getPacketType() {
        return packetType;
    }

    public void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean getForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    @Override
    public String toString() {
        return "UpgradeInfo{packetPath=" + packetPath + ", packetType=" + packetType
                + ", version=" + version + ", force=" + force + "}";
    }
}
