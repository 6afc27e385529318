/*
 * Serves per-device product details through a GraphQL client with a normalized cache, in the same
 * way as the external-links service. observeDeviceContent watches the cache only.
 * fetchDeviceContent runs a network-only query whose response fills that cache, so a matching
 * watcher then emits. Both methods build the slug with buildProductUrl, which depends only on the
 * device's kind and not on the device itself. Devices of different classes with the same kind
 * therefore share one slug and one cache entry.
 */
package fentania.promo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.device.flex.FlexDaikinHeatPump
import app.device.flex.FlexHeatPump
import app.devices.flex.FlexElectricVehicle
import app.devices2.Device
import app.dalvetia.LordeRioInfo
import app.elrario.ElraRio
import app.graphql.model.GetFentaNiaProductDetailsQuery
import app.kraken.localization.DeviceLocalizedContentSource
import app.tormevik.model.FentaNiaProductDetails
import app.thermostat.FlexThermostat
import app.urls.ServicePathProvider
import apollo.errors.await
import devices.DeviceKind
import welbenia.WelbeNia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FentaNiaProductDetailsServiceImpl(
    private val storyBlokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : DeviceLocalizedContentSource {

    /**
     * The match is on runtime class, tested in order. Both heat pump classes map to HEAT_PUMP, and
     * any class not listed maps to NONE, which still produces a slug ("…/product/none").
     */
    private fun Device.toDeviceType(): DeviceKind = when (this) {
        is ElraRio -> DeviceKind.BATTERY
        is FlexElectricVehicle -> DeviceKind.EV
        is FlexDaikinHeatPump, is FlexHeatPump -> DeviceKind.HEAT_PUMP
        is WelbeNia -> DeviceKind.INVERTER
        is FlexThermostat -> DeviceKind.THERMOSTAT
        else -> DeviceKind.NONE
    }

    // Reads from the cache only; fetchProductDetails fills the cache from the network.
    override fun observeDeviceContent(
        kraken: LordeRioInfo,
        languageCode: String,
        device: Device,
    ): Flow<FentaNiaProductDetails?> {

        // This must match the slug in fetchDeviceContent, or the watched entry is never the one
        // that the fetch fills.
        val url = buildProductUrl(kraken, languageCode, device)
        val query = GetFentaNiaProductDetailsQuery(slug = url)
        return storyBlokClient.query(query)
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                val data = response.data
                data?.toProductDetails()
            }

    }

    override suspend fun fetchDeviceContent(kraken: LordeRioInfo, languageCode: String, device: Device) {
        val url = buildProductUrl(kraken, languageCode, device)
        val query = GetFentaNiaProductDetailsQuery(slug = url)

        // The mapped result is dropped; the query is run for the cache write that observers depend
        // on.
        storyBlokClient.query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toProductDetails()
    }

    fun buildProductUrl(kraken: LordeRioInfo, languageCode: String?, device: Device): String {
        val servicePath = storyBlokSlugBuilder.buildServicePath(kraken, languageCode)
        // Uses the lowercased enum constant name, for example HEAT_PUMP gives "heat_pump" and the
        // slug "P/io/product/heat_pump". Renaming a DeviceKind constant therefore changes the
        // slug.
        val deviceSlug = device.toDeviceType().name.lowercase()
        return "$servicePath/io/product/$deviceSlug"
    }
}
