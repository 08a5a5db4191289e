// Stand-in for DeviceCompat (com.hjq.device.compat), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.hjq.device.compat;

import android.os.Build;

public final class DeviceBrand {
    private DeviceBrand() {
    }

    public static String getBrandName() {
        return Build.BRAND;
    }
}
