package app.ble

import java.util.UUID

/**
 * The GATT service with this UUID is not offered by the connected device. The message embeds the
 * UUID so logs show which lookup failed.
 */
class PaymentEvent(serviceId: UUID) :
    BluetoothOperationException("Service $serviceId couldn't be found")
