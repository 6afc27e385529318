package app.meters

import kotlinx.coroutines.flow.Flow

/**
 * The watch methods return Flow values; the other methods are suspend functions.
 */
interface AccountService {
    fun watchAccounts(accountNumber: String): Flow<List<PrepayPayment>>

    suspend fun unlinkDevice(deviceId: String)

    suspend fun submitPayment(
        accountNumber: String,
        deviceId: String,
        amount: Int,
        paymentIntentId: String
    )

    fun watchDeviceStatus(deviceId: String): Flow<PrepayMeter.MeterBalance>

    suspend fun closeAccount(accountNumber: String)
}
