/*
 * Declares a prepay data source in which each Flow getter is paired with a suspend refresh for the
 * same key. Meters and the meter type are keyed by property id, and payments by account number.
 * Submitting a payment needs a device id, an integer amount and a payment intent id.
 */
package app.meters

import kotlinx.coroutines.flow.Flow

interface PrepayRepository {

    fun getPrepayMeters(propertyId: String): Flow<List<PrepayMeter>>

    suspend fun refreshPrepayMeters(propertyId: String)

    /**
     * hasPrepay is false only for HasCreditOrNone.
     */
    enum class PropertyMeterType(val hasPrepay: Boolean) {
        HasOnlyPrepayMeters(true),
        HasCreditAndPrepayMeters(true),
        HasCreditOrNone(false)
    }

    fun getPropertyMeterType(propertyId: String): Flow<PropertyMeterType>

    suspend fun refreshPropertyMeters(propertyId: String)

    fun getPrepayPayments(accountNumber: String): Flow<List<PrepayPayment>>
    suspend fun refreshPrepayPayments(accountNumber: String)
    suspend fun submitPrepayPayment(
        accountNumber: String,
        deviceId: String,
        amount: Int,
        paymentIntentId: String
    )

}
