package app.meters

import Ul.g_2

/**
 * The watch methods return g_2 values; the other methods are suspend functions.
 */
interface AccountService {
    fun watchAccounts(accountNumber: String): g_2<List<PrepayPayment>>

    suspend fun unlinkDevice(deviceId: String)

    suspend fun submitPayment(
        accountNumber: String,
        deviceId: String,
        amount: Int,
        paymentIntentId: String
    )

    fun watchDeviceStatus(deviceId: String): g_2<DeviceStatus.MeterBalance>

    suspend fun closeAccount(accountNumber: String)
}
