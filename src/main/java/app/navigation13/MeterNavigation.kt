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

    /**
     * Without a meter, the reading flow starts from the choice of meter.
     */
    fun openSubmitMeterReading(meterId: MeterPointId? = null, propertyId: String? = null) {
        TODO("not implemented for this client")
    }

    fun openMeterReadingHistory(propertyId: String) {
        TODO("not implemented for this client")
    }
}
