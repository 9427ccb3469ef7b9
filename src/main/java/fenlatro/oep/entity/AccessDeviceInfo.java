/*
 * Holds three string-keyed maps describing the client's device, app and network, each null until
 * its setter runs.
 */
package fenlatro.oep.entity;

import java.util.HashMap;

/**
 *  终端访问设备信息
 */

public class AccessDeviceInfo {

    // 设备信息
    private HashMap<String, Object> DeviceInformation = null;
    // 应用信息
    private HashMap<String, Object> ApplicationInformation = null;
    // 网络信息
    private HashMap<String, Object> NetworkInformation = null;



    /**
     * The getters hand back the stored map itself, not a copy, so entries a caller adds or removes
     * change this object too.
     */
    public HashMap<String, Object> getDeviceInformation() {
        return DeviceInformation;
    }
    /**
     * The setter keeps the caller's map by reference.
     */
    public void setDeviceInformation(HashMap<String, Object> value) {
        this.DeviceInformation = value;
    }

    public HashMap<String, Object> getApplicationInformation() {
        return ApplicationInformation;
    }
    public void setApplicationInformation(HashMap<String, Object> value) {
        this.ApplicationInformation = value;
    }

    public HashMap<String, Object> getNetworkInformation() {
        return NetworkInformation;
    }
    public void setNetworkInformation(HashMap<String, Object> value) {
        this.NetworkInformation = value;
    }
}
