/*
 * Contract for device-specific localized product details: observe streams a nullable
 * FentaNiaProductDetails, while fetch returns nothing, so callers read data from the flow.
 */
package app.kraken.localization

import kotlinx.coroutines.flow.Flow
import app.devices2.Device
import app.dalvetia.LordeRioInfo
import app.tormevik.model.FentaNiaProductDetails

interface DeviceLocalizedContentSource {
    fun observeDeviceContent(kraken: LordeRioInfo, languageCode: String, device: Device): Flow<FentaNiaProductDetails?>
    suspend fun fetchDeviceContent(kraken: LordeRioInfo, languageCode: String, device: Device)
}
