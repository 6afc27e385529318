/*
 * Context extensions that read system services: the Bluetooth adapter and whether it is on, the
 * current Wi-Fi SSID, whether the GPS provider is enabled, and an intent that opens this app's
 * settings page. The Bluetooth and Wi-Fi lookups use safe casts, so a missing service gives null
 * or false instead of an exception.
 */
package app.android

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings

val Context.bluetoothAdapter: BluetoothAdapter? get() = bluetoothManager?.adapter

val Context.bluetoothManager: BluetoothManager? get() = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

fun Context.openAppSettings(): Unit = startActivity(Intent().apply {
    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    data = Uri.fromParts("package", packageName, null)
})

@Suppress("DEPRECATION")
val Context.wifiSsid: String
    get() = (getSystemService(Context.WIFI_SERVICE) as? WifiManager)
        ?.connectionInfo
        ?.ssid
        .takeIf { it != "<unknown ssid>" }.orEmpty()

val Context.isBluetoothEnabled: Boolean get() = bluetoothAdapter?.isEnabled == true

val Context.isGpsEnabled: Boolean
    get() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
