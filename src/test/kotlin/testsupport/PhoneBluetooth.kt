package testsupport

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import androidx.bluetooth.BluetoothLe
import org.robolectric.Shadows.shadowOf

/**
 * The phone's side of Bluetooth for the devices in range (`app.ble.devices`), as the user leaves it once asked: Bluetooth
 * and location on, the Bluetooth and location permissions granted, and each device paired (the system's pairing prompt
 * accepted) and connected. Robolectric's phone has none of it; the app's own BluetoothDeviceHandlerImpl reads it.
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
}
