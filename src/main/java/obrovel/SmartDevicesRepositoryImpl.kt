/*
 * Chooses the smart-device source from the selected market. Great Britain uses the
 * SmartDeviceDataSource for both refresh and observation. The other listed markets skip the
 * refresh and observe an empty device list.
 */
package obrovel

import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import app.property.usage.PropertyDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import usage.SmartMeterDevice

internal class SmartDevicesRepositoryImpl(
    private val oegbSmartDevicesService: SmartDeviceDataSource,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : PropertyDataSource {

    override suspend fun refreshProperty(propertyId: String) {
        // The market is read on each call, so a change of selection applies to the next refresh
        // without rebuilding this repository.
        when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain -> oegbSmartDevicesService.refreshDevices(propertyId)
            // These markets have no device refresh, so the empty branch returns without any work.
            Market.Germany,
            Market.NewZealand,
            Market.UnitedStates.Texas,
            Market.Spain,
            Market.Japan,
            Market.France,
            Market.Italy,
            -> {}

            else -> TODO("Client: Unsupported Kraken")
        }
    }

    override fun observeProperty(propertyId: String): Flow<List<SmartMeterDevice>> {
        // For the non-GB markets, flowOf(emptyList()) emits one empty list and then completes, so
        // collectors get no devices right away.
        return when (krakenSelectionRepository.getSelectedKraken()) {
            Market.GreatBritain -> oegbSmartDevicesService.devices(propertyId)
            Market.Germany -> flowOf(emptyList())
            Market.NewZealand -> flowOf(emptyList())
            Market.UnitedStates.Texas -> flowOf(emptyList())
            Market.Spain -> flowOf(emptyList())
            Market.Japan -> flowOf(emptyList())
            Market.France -> flowOf(emptyList())
            Market.Italy -> flowOf(emptyList())
            else -> TODO("Client: Unsupported Kraken")
        }
    }
}
