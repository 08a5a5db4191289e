/*
 * Device predicate that matches only Samsung devices reporting SDK level 27.
 */
package com.efs.sdk.memleaksdk.monitor.internal

internal object SamsungSdkFilter : (DeviceInfo2) -> Boolean {

  override fun invoke(deviceInfo: DeviceInfo2): Boolean {
    return deviceInfo.brand == "samsung" && deviceInfo.sdkInt == 27
  }
}
