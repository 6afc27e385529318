package app.bluetooth

import app.ble.BluetoothOperationException
import app.ble.DisconnectionAwaiter

interface ChargerSetupService {
    suspend fun login(ssid: String, password: String)

    suspend fun provisionWifi(urlString: String, username: String, password: String): SuspendAction

    @Throws(BluetoothOperationException::class)
    suspend fun getSerialNumber(): DisconnectionAwaiter

    @Throws(NetworkTypeException::class)
    suspend fun getFirmwareVersion(): NetworkType

    @Throws(DeviceReadException::class)
    suspend fun readDeviceInfo(): String

    @Throws(DeviceReadException::class)
    suspend fun readDeviceState(): String
}
