package com.efs.sdk.memleaksdk.monitor.internal

import android.os.Build

/**
 * The device facts that leak filters such as [SamsungSdkFilter] match on; this device's by default.
 */
internal class DeviceInfo2(
  val brand: String = Build.BRAND,
  val sdkInt: Int = Build.VERSION.SDK_INT
)
