/*
 * Collects device identifiers and descriptive device fields into one shared singleton, and turns
 * them into a DeviceInfoEntity. The main call is uniqueCode: it requests an OAID through a
 * callback wrapped as a suspend call, reads the Android ID and a GUID, picks the first usable one
 * as equipmentId, and fills the brand, market name and OS fields. loadBoxId wraps the anti-fraud
 * SDK's device-id callback in the same way. toEntity copies the stored fields, so it reflects the
 * last uniqueCode run, and fields hold "" until then.
 */
package com.dorvofen.xytx.film.widget

import android.content.Context
import android.os.Build
import app.ads.AdLogger
import app.ads.AppHolder
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.hjq.device.compat.DeviceBrand
import com.hjq.device.compat.DeviceMarketName
import com.hjq.device.compat.DeviceOs
import com.dorvofen.xytx.film.bean.DeviceInfoEntity
import com.ishumei.smantifraud.SmAntiFraud
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds

object DeviceInfo {

    var equipmentId: String = ""
    var marketName: String = ""
    var brand: String = ""
    var osName: String = ""
    var oaid: String = ""
    var androidId: String = ""
    var model: String = ""
    var manufacturer: String = ""
    var boxId: String = ""
    var guid: String = ""
    var extra: String = ""

    /**
     * Suspends until the OAID callback fires, and every failure path yields "". The isActive
     * checks keep the continuation from resuming twice if both a result and an error arrive. An id
     * that fails isValidId, for example "00000000", also becomes "".
     */
    private suspend fun loadOaid(context: Context): String = suspendCancellableCoroutine { cont ->
        try {
            DeviceID.getOAID(context, object : IGetter {
                override fun onOAIDGetComplete(id: String?) {
                    AdLogger.d("DeviceInfo", "onOAIDGetComplete:$id")
                    if (cont.isActive) cont.resume(if (isValidId(id)) id ?: "" else "")
                }
                override fun onOAIDGetError(exception: Exception?) {
                    AdLogger.d("DeviceInfo", "onOAIDGetError:${exception?.message}")
                    if (cont.isActive) cont.resume("")
                }
            })
        } catch (e: Exception) {
            AdLogger.d("DeviceInfo", "getOAID throw: ${e.message}")
            if (cont.isActive) cont.resume("")
        }

        cont.invokeOnCancellation { }
    }

    /**
     * The callback is registered before create is called, so it is already in place when the SDK
     * starts. The call suspends until onSuccess or onError fires, or resumes at once with "" if
     * create returns false. A null device id becomes "".
     */
    suspend fun loadBoxId(context: Context): String = suspendCancellableCoroutine { cont ->
        SmAntiFraud.registerServerIdCallback(object: SmAntiFraud.IServerSmidCallback {
            override fun onSuccess(deviceId: String?) {
                AdLogger.d("SMInfo", "boxId:$deviceId---------------------------")
                // The onCancellation handler only logs when the caller is cancelled after this
                // value has been handed over.
                if (cont.isActive) cont.resume(deviceId ?: "", onCancellation = { cause, _, _ -> AdLogger.d("SMInfo", "resumed then cancelled: ${cause.message}") })
            }
            override fun onError(code: Int) {
                AdLogger.d("SMInfo", "SMInfo:$code")
                if (cont.isActive) cont.resume("", onCancellation = { cause, _, _ -> AdLogger.d("SMInfo", "resumed then cancelled: ${cause.message}") })
            }
        })
        val option = SmAntiFraud.SmOption().apply {
            organization = "YOUR_ORGANIZATION_ID"
// app 识别符
            appId = "default"
// 公钥
            publicKey = "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjYxMDEyMDgzMDEzWhcNNDYxMDA3MDgzMDEzWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCGpm7YCERgep6DZkQgmPVC0DlWNUgjIv/cQrXzfxw60gjK/zSAcnzVTWMpIT1Q+I+lJ9+MAaQxmz09ga0DTuui62djUqrhlQkhyIyvg9gOl0ykLDQ23vaVHYYDR/F4RjpT0uy3ndQJT1inlrHvXqnBBVMvz4AEtMhjsu9AblAqWs6tYi6h83NMZhdeyPYt/b2tTE8X2VUq2HTMpzlw+9dxXMFCkdaUvSfikMHntNDqUBo2KtfR/9tywXrMMQ7eoPg5jsXu7UbOX6XqCT2XS1ZBTUdo7nTkI9VeTOKD4H3Fa5yyuVE0MAfcpny8uD6xIQy1ZbCWumTiliCpALbEJhFVAgMBAAGjUDBOMB0GA1UdDgQWBBSzVL0XA07qe/6cwLVTvI+Mio5u9jAfBgNVHSMEGDAWgBSzVL0XA07qe/6cwLVTvI+Mio5u9jAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQBFdB0/9gN51OOrXuVeuGaMBgusoQ9DieTJRuHjdCZrFcqM6WpqmRykM1OFOdvCqI47KygTh4FqImgE+kqz7aq042yw0//RzW5oos1chz6XVs5eztqRVqJOSPYBwtomt+9GODsLxkKW2rZebanKsCiAsMeLKFR4ub31L/Keq7R49j1Ec7t4Ow+V5q2fB3P1Z80ocvRxcEwFoz5L+OU84b8QhqDoBw1hPe8TSNIhL/+kPhf2IVtW/uqC+/4NxT3pHKSPhxsY9Pc2c08cIs34LrZ+e0AffK9zqmCzsTccO6bFRIfHPjlq9vEvtiKWoaY1wmieQx8v/IDplFuHpURLyLIz"
        }
        val create = SmAntiFraud.create(context, option)
        AdLogger.d("SMInfo", "SM:$create")
        if(!create) {
            if(cont.isActive) cont.resume("")
        }
        cont.invokeOnCancellation {  }
    }
    
    private fun isValidId(id: String?): Boolean {
        // Dropping non-alphanumerics first means "0000-0000" becomes "00000000" and is then
        // rejected as all zeros, while "a-b" becomes "ab" and passes.
        val safeId = id?.filter { it.isLetterOrDigit() } ?: ""

        if (safeId.isEmpty()) return false
        if (safeId.all { it == '0' }) return false
        if (safeId.lowercase() in setOf("unknown", "null")) return false

        return true
    }

    /**
     * 判断 id 是否有效
     *
     * @param id 待检测的 id
     * @return true 表示有效，false 表示无效
     */
    fun isValidSerial(id: String?): Boolean {
        // Applies the same rules as isValidId: "NULL" filters to "null" and fails the blacklist
        // check, and null input becomes "" and fails the empty check.
        val safeId = id?.filter { it.isLetterOrDigit() } ?: ""

        // 1. 空判断
        if (safeId.isEmpty()) return false

        // 2. 全 0 判断
        if (safeId.all { it == '0' }) return false

        // 3. 黑名单判断
        val lowerId = safeId.lowercase()
        if (lowerId == "unknown" || lowerId == "null") return false

        return true
    }

    fun toEntity() : DeviceInfoEntity {
        return DeviceInfoEntity(
            equipmentId = equipmentId,
            deviceMarketName = marketName,
            brandName = brand,
            phoneOs = osName,
            boxId = boxId,
        )
    }

    /**
     * Reads the identifiers in a fixed order, because equipmentId and the final oaid both depend
     * on all three values.
     */
    suspend fun uniqueCode() : DeviceInfoEntity {
        val supported: Boolean = runCatching {
            DeviceID.supportedOAID(AppHolder.app.applicationContext)
        }.getOrDefault(false)

        // When OAID is unsupported, an empty string is used without calling the library. Otherwise
        // the request has 2000 ms; a timeout or a thrown error both end as "", and dashes are
        // removed.
        oaid = if (!supported) ""
        else withTimeoutOrNull(2000.milliseconds) {
            runCatching {
                loadOaid(AppHolder.app.applicationContext).replace("-", "")
            }.getOrDefault("")
        } ?: ""

        androidId = runCatching { DeviceIdentifier.getAndroidID(AppHolder.app.applicationContext) }.getOrDefault("")
        // Any GUID that UUID.fromString cannot parse leaves guid as "". A valid one is normalised
        // to lowercase hex with its dashes removed.
        guid = runCatching { UUID.fromString(DeviceIdentifier.getGUID(AppHolder.app.applicationContext)).toString().replace("-", "") }.getOrDefault("")

        // The order of choice is OAID, then Android ID, then GUID. The GUID only needs to be
        // non-empty, while the first two must pass isValidSerial. For example, oaid "" and
        // androidId "9774d56d" give equipmentId "9774d56d".
        equipmentId = when {
            isValidSerial(oaid) -> oaid
            isValidSerial(androidId) -> androidId
            guid.isNotEmpty() -> guid
            else -> {
                // With no usable id, oaid and androidId are cleared, so invalid values such as
                // "unknown" are not kept.
                oaid = ""
                androidId = ""
                ""
            }
        }
        
        AdLogger.d("DeviceInfo", "DeviceInfo:oaid:$oaid---androidId：$androidId " +
                "----equipmentId:$equipmentId")

        marketName = DeviceMarketName.getMarketName(AppHolder.app.applicationContext)
        brand = DeviceBrand.getBrandName()
        osName = DeviceOs.getOsName()
        model = Build.MODEL
        manufacturer = Build.MANUFACTURER

        // This fallback runs after selection, so oaid can end up holding the Android ID or the
        // GUID. In the example above, oaid becomes "9774d56d".
        if (oaid == "") {
            oaid = equipmentId
        }

        AdLogger.d("DeviceInfo", "equipmentId:$equipmentId\n" +
                "deviceMarketName:$marketName\n" +
                "brandName:$brand\n" +
                "phoneOs:$osName\n" +
                "model:$model\n" +
                "manufacturer:$manufacturer\n" +
                "oaid:$oaid\n" +
                "androidId:$androidId\n" +
                "boxId:$boxId\n" +
                "guid:$guid")
        // Holds the same five fields that toEntity copies, so both return equal entities right
        // after this call.
        return DeviceInfoEntity(
            equipmentId = equipmentId,
            deviceMarketName = marketName,
            brandName = brand,
            phoneOs = osName,
            boxId = boxId
        )
    }
}
