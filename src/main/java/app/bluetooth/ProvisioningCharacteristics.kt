/*
 * Extension on BluetoothDeviceHandler that writes four provisioning values to a connected device
 * in a fixed order. Each write uses the same fixed UUID, the same timeout and the current GATT
 * client, and takes its characteristic and payload from a BleWriteData.
 */
package app.bluetooth

import app.ble.BleWriteData
import com.benasher44.uuid.uuidFrom
import app.ble.BluetoothDeviceHandler
import app.ble.BluetoothPeripheral
import kotlin.time.Duration

suspend fun BluetoothDeviceHandler.writeProvisioningCharacteristicsToDevice(
    username: BleWriteData,
    password: BleWriteData,
    serverUrl: BleWriteData,
    startAuth: BleWriteData,
    timeout: Duration,
) {
    // The name is taken only when the peripheral is a BluetoothPeripheral; otherwise, or when the
    // name is null, an empty string is passed.
    val deviceName = (getPeripheral() as? BluetoothPeripheral)?.device?.name.orEmpty()
    // Writes run strictly in source order (username, password, server URL, then start auth), and
    // getGattClient is called again for each one.
    writeCharacteristic(
        deviceName,
        getGattClient(),
        uuidFrom("00001700-7cf4-4dfb-8bda-6c3f227d23a3"),
        username.characteristic,
        username.value,
        timeout,
    )
    writeCharacteristic(
        deviceName,
        getGattClient(),
        uuidFrom("00001700-7cf4-4dfb-8bda-6c3f227d23a3"),
        password.characteristic,
        password.value,
        timeout,
    )
    writeCharacteristic(
        deviceName,
        getGattClient(),
        uuidFrom("00001700-7cf4-4dfb-8bda-6c3f227d23a3"),
        serverUrl.characteristic,
        serverUrl.value,
        timeout,
    )
    // startAuth is written last, so if any earlier write throws, this write is never attempted.
    writeCharacteristic(
        deviceName,
        getGattClient(),
        uuidFrom("00001700-7cf4-4dfb-8bda-6c3f227d23a3"),
        startAuth.characteristic,
        startAuth.value,
        timeout,
    )
}
