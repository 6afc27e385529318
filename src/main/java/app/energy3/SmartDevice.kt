package app.energy3

/**
 * The smart device of a meter: its device id and whether it runs in prepay or credit mode.
 */
class SmartDevice(
    degree2DeviceId: String,
    meterType: PaymentType,
) {
    val id: String = degree2DeviceId

    val paymentType: PaymentType = meterType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartDevice) return false
        return id == other.id && paymentType == other.paymentType
    }

    override fun hashCode(): Int = 31 * id.hashCode() + paymentType.hashCode()

    override fun toString(): String = "SmartDevice(id=$id, paymentType=$paymentType)"
}
