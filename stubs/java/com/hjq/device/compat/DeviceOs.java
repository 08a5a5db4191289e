// Stand-in for DeviceCompat (com.hjq.device.compat), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.hjq.device.compat;

public final class DeviceOs {
    private DeviceOs() {
    }

    public static String getOsName() {
        return "Android";
    }
}
