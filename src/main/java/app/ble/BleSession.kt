package app.ble

/**
 * One Bluetooth LE session with a smart device: searching for its broadcast, connecting, and
 * writing Wi-Fi credentials and certificates to it. State and events are observed through
 * [connectionState], [events] and [scanState].
 */
interface BleSession {
    /** The connected device, or null while none is connected. */
    var device: Device?

    /** Device events for the UI, such as search state, connection state and write results. */
    val connectionState: PaymentType

    /** Progress of the characteristics being written. */
    val events: ProgressTracker

    /** The device's Wi-Fi state and Wi-Fi events. */
    val scanState: WifiStateStore

    fun startBroadcastSearch(broadcastName: String)

    fun stopBroadcastSearch(broadcastName: String)

    fun connectDevice(device: Device)

    fun readCharacteristic(characteristic: String)

    fun writeWifiCredentials(ssid: String, password: String)

    suspend fun writeCertificate(certificate: CertificateBundle)

    fun close()
}
