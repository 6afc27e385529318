/*
 * Delegates to the wrapped ChargerCredentialsService only after comparing the selected kraken with
 * GreatBritain. On a mismatch it throws IllegalStateException naming the selected value, and the
 * service is not called.
 */
package app.credentials

import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market.GreatBritain

// Charger credentials are only available while the Great Britain market is selected.
class RegionCheckedCredentialsGateway(
    private val service: ChargerCredentialsService,
    private val krakenSelectionRepository: KrakenSelectionRepository
) : ChargerCredentialsGateway {

    /**
     * This is a getter, not a stored field, so each call reads the repository's current selection
     * and a switch takes effect on the next request.
     */
    private val market: LordeRioInfo get() = krakenSelectionRepository.selectedKraken

    override suspend fun getOCPPCredentials(deviceUUID: String): OCPPCredentials {
        if(market != GreatBritain) throw IllegalStateException("OECharger not supported in $market")

        return service.getOCPPCredentials(deviceUUID)
    }

    override suspend fun getDeviceCredentials(deviceUUID: String): DeviceCredentials {
        if(market != GreatBritain) throw IllegalStateException("OECharger device credentials not supported in $market")

        return service.getDeviceCredentials(deviceUUID)
    }
}
