package app.start

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The phone's radios for the devices in range (the setting `app.ble.devices`): Bluetooth on, the app allowed to scan,
 * connect and locate, and the phone on the Wi-Fi network [ssid] (the setting `app.wifi.ssid`, else "Home Wi-Fi").
 */
fun switchOnPhoneRadios(ssid: String = System.getProperty("app.wifi.ssid") ?: "Home Wi-Fi") {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
    shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
}
