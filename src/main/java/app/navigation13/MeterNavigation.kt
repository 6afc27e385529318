package app.navigation13

import app.energy.meter.MeterPointId

/**
 * Both defaults throw NotImplementedError unless the client overrides them.
 */
interface MeterNavigation {
    fun openPaymentHistory() {
        TODO("not implemented for this client")
    }

    fun openMeterDetails(propertyId: String, meterId: MeterPointId) {
        TODO("not implemented for this client")
    }
}
