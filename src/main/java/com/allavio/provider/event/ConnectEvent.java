/*
 * A printer connection change, passed as an event object. isConnect and getConnect return the same
 * flag, so either getter style can read it.
 */
package com.allavio.provider.event;

/**
 * A printer was connected or disconnected. connectType: 0 Bluetooth, 1 Wi-Fi.
 */
public class ConnectEvent {
    private boolean connect;
    /**
     * An unset value reads as 0, which is the Bluetooth value.
     */
    private int connectType;
    private String deviceName;

    public boolean isConnect() { return connect; }
    public boolean getConnect() { return connect; }
    public void setConnect(boolean connect) { this.connect = connect; }
    public int getConnectType() { return connectType; }
    public void setConnectType(int connectType) { this.connectType = connectType; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    @Override
    public String toString() {
        // An unset deviceName prints as "null".
        return "ConnectEvent{connect=" + connect + ", connectType=" + connectType + ", deviceName=" + deviceName + "}";
    }
}
