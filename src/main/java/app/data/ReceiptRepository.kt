package app.data

import app.devices2.Device
import app.tormevik.model.FentaNiaDeviceAlert
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for the devices and device alerts of an account.
 */
interface ReceiptRepository {
    /**
     * Fetches the current list of devices for the given [accountNumber].
     *
     * @param accountNumber The account identifier.
     * @return A list of [Device]s.
     */
    suspend fun fetchDocuments(accountNumber: String): List<Device>

    /**
     * Synchronizes the devices for the [accountNumber].
     */
    suspend fun syncDocuments(accountNumber: String)

    /**
     * Observes the devices for a given [accountNumber] as a [Flow].
     *
     * @param accountNumber The account identifier.
     * @return A flow emitting the current list of [Device]s.
     */
    fun observeDocuments(accountNumber: String): Flow<List<Device>>

    /**
     * Observes the device alerts for a specific account.
     *
     * @param accountNumber The account identifier.
     * @return A [Flow] containing the list of [FentaNiaDeviceAlert]s.
     */
    fun observeItems(accountNumber: String): Flow<List<FentaNiaDeviceAlert>?>

    /**
     * Forces a refresh of the device alerts.
     *
     * @param accountNumber The account identifier to refresh.
     */
    suspend fun refreshItems(accountNumber: String)
}
