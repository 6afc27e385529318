package testsupport

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.bluetooth.BluetoothLe
import org.robolectric.Shadows.shadowOf

/**
 * The phone's side of Bluetooth for the devices in range (`app.ble.devices`), as the user leaves it once asked: Bluetooth
 * and location on, the Bluetooth and location permissions granted, each device paired (the system's pairing prompt
 * accepted) and connected, and the phone on the home Wi-Fi network (the setting `app.wifi.ssid`, else [HOME_NETWORK]), which
 * the devices reach too.
 * Robolectric's phone has none of it; the app's own Bluetooth code and its Wi-Fi forms read it.
 */
fun readyBluetooth(app: Application) {
    if (BluetoothLe.inRange().isEmpty()) return
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
    )
    val manager = app.getSystemService(BluetoothManager::class.java)!!
    shadowOf(manager.adapter).setEnabled(true)
    for (device in BluetoothLe.inRange()) {
        val phoneSide = manager.adapter.getRemoteDevice(device.address)
        shadowOf(phoneSide).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, phoneSide)
    }
    shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(WifiInfo.Builder().setSsid((System.getProperty("app.wifi.ssid") ?: HOME_NETWORK).toByteArray()).build())
}

/** The home Wi-Fi network the phone is on (stubs.devices.ChargerStandIn's network: its password is NETWORK_PASSWORD there). */
const val HOME_NETWORK = "Lovelace Home"

