package testsupport

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import androidx.bluetooth.BluetoothLe
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothManager

/**
 * Robolectric's Bluetooth manager (its host has no Bluetooth service), that also answers a device's GATT connection
 * state as the androidx.bluetooth stand-in has it: connected while a GATT connection to that device's stand-in is open
 * (stubs/libraries/androidx/bluetooth). Registered for every test and the start command in robolectric.properties.
 */
@Implements(BluetoothManager::class)
class BluetoothManagerStandIn : ShadowBluetoothManager() {
    @Implementation
    protected fun getConnectionState(device: BluetoothDevice, profile: Int): Int =
        if (profile == BluetoothProfile.GATT && device.address in BluetoothLe.connected) BluetoothProfile.STATE_CONNECTED
        else BluetoothProfile.STATE_DISCONNECTED
}
