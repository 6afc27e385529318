package app.wifi

import android.content.Context
import android.net.wifi.WifiManager

/**
 * The SSID of the Wi-Fi network the phone is connected to, as the platform reports it (a named
 * network comes wrapped in double quotes), or null when there is no Wi-Fi service or the SSID
 * cannot be read (the platform then reports "<unknown ssid>", e.g. without location permission).
 */
fun currentWifiSsid(context: Context): String? {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        ?: return null
    @Suppress("DEPRECATION")
    val ssid = wifiManager.connectionInfo?.ssid ?: return null
    return ssid.takeUnless { it == UNKNOWN_SSID }
}

private const val UNKNOWN_SSID = "<unknown ssid>"
