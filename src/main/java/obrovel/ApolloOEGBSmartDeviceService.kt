/*
 * Serves a property's smart meter devices through Apollo. A network refresh is kept apart from a
 * cache-only read, so callers refresh first and then observe the cached result.
 */
package obrovel

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import account.tariffcodes.GetSmartDevicesForPropertyQuery
import apollo.errors.await
import apollo.fetch.dataFlow
import apollo.fetch.fetch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import usage.SmartMeterDevice

class ApolloOEGBSmartDevicesService(
  private val client: ApolloClient,
) : SmartDeviceDataSource {
  /**
   * Fetches network-only and waits for the response so the normalized cache is updated; the
   * returned data is discarded.
   */
  override suspend fun refreshDevices(propertyId: String) {
    client.query(GetSmartDevicesForPropertyQuery(propertyId))
        .fetch(FetchPolicy.NetworkOnly)
        .await()
  }

  /**
   * Reads only from the cache, so it relies on refreshDevices having filled the cache for the same
   * property id. Each response is mapped to a device list.
   */
  override fun devices(propertyId: String): Flow<List<SmartMeterDevice>> {
    return client.query(GetSmartDevicesForPropertyQuery(propertyId))
        .fetch(FetchPolicy.CacheOnly)
        .dataFlow()
        .map { it.data.toDeviceList() }
  }
}
