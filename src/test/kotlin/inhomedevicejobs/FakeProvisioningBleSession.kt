package inhomedevicejobs

import app.ble.BleSession
import app.ble.CertificateBundle
import app.ble.Device
import app.ble.WriteProgressState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * FAKE of the device outside the app: in-home displays within Bluetooth range, as [FakeBleSession] (the app's BLE
 * boundary, app.ble.BleSession), that also take the provisioning certificate. As the app's BleWifiDeviceManager
 * reports such a write, it writes the certificate's characteristics one after the other to the connected display,
 * reporting progress through the session's progress tracker, then reports the result through the device events
 * (CharacteristicsWriteSuccess, or CharacteristicsWriteFailure when no display is connected).
 */
class FakeProvisioningBleSession(
    inRange: Map<Device, String>,
    private val session: FakeBleSession = FakeBleSession(inRange),
) : BleSession by session {
    /** The characteristics the connected display received, in order: UUID and the text written. */
    val written: MutableList<Pair<String, String>> = CopyOnWriteArrayList()

    /** What the app asked of the session, in order (see [FakeBleSession.log]). */
    val log: List<String> get() = session.log

    override suspend fun writeCertificate(certificate: CertificateBundle) {
        session.log += "certificate"
        val characteristics = certificate.tokenDigests
        events.setProgressState(WriteProgressState(0f, characteristics.size.toFloat(), 1f))
        if (device == null) {
            connectionState.setCertificateResult(false)
            return
        }
        characteristics.forEach { (uuid, value) ->
            written += uuid to value.decodeToString()
            events.advanceProgress()
        }
        connectionState.setCertificateResult(true)
    }
}
