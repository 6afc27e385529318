/*
 * Implements the devices contract by passing each call straight to a ReceiptRepository. Device
 * reads map onto its document methods, and a refresh maps onto its document sync.
 */
package app.fentania.repository

import app.data.ReceiptRepository
import app.devices2.Device
import kotlinx.coroutines.flow.Flow

class DevicesRepositoryImpl(
    private val flexDevicesService: ReceiptRepository,
) : DevicesRepository {
    /**
     * A refresh asks the service to sync the account's documents and returns the result of that
     * call unchanged.
     */
    override suspend fun refreshDevices(accountNumber: String) {
        return flexDevicesService.syncDocuments(accountNumber = accountNumber)
    }

    /**
     * The observed list comes straight from the service's document stream, including any null it
     * emits.
     */
    override fun observeDevices(
        accountNumber: String,
        propertyId: String,
    ): Flow<List<Device>?> =
        flexDevicesService.observeDocuments(
            accountNumber = accountNumber,
        )

    /**
     * Returns the service's fetched list for the account as is, with no filtering or mapping.
     */
    override suspend fun fetchDevices(accountNumber: String): List<Device> {
        return flexDevicesService.fetchDocuments(
            accountNumber = accountNumber,
        )
    }
}
