/*
 * Serves localized device content through DeviceLocalizedContentSource. getOptions observes that
 * content and refreshOptions fetches it, each for the given device, the language fixed at
 * construction, and whichever Kraken is selected at call time.
 */
package app.fentania.repository

import app.devices2.Device
import app.kraken.localization.DeviceLocalizedContentSource
import app.kraken.selection.KrakenSelectionRepository
import app.tormevik.model.FentaNiaProductDetails
import kotlinx.coroutines.flow.Flow

internal class SelectionRepositoryImpl(
    private val service: DeviceLocalizedContentSource,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val language: String,
) : SelectionRepository {
    /**
     * The Kraken is read once when the flow is created, so a later change of selection does not
     * retarget a flow that was already returned.
     */
    override fun getOptions(device: Device): Flow<FentaNiaProductDetails?> {
        return service.observeDeviceContent(
            kraken = krakenSelectionRepository.selectedKraken,
            languageCode = language,
            device = device
        )
    }

    override suspend fun refreshOptions(device: Device) {
        service.fetchDeviceContent(
            kraken = krakenSelectionRepository.selectedKraken,
            languageCode = language,
            device = device
        )
    }
}
