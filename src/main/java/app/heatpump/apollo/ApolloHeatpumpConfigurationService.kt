/*
 * Backs the heat pump service with one Apollo client by pairing cache-only watchers with network
 * fetches of the same queries. Each observe method watches a query's normalized cache entry and
 * maps every emitted response through an extension mapper. The sync and refresh methods run the
 * same query NetworkOnly and drop the result, so their write into the cache is what makes the
 * matching watcher emit. Callers therefore need to run the network method, or fill the cache some
 * other way, before a watcher has data. fetchPropertyDevices is the one read that returns its
 * result directly, and setBelmeTia sends the only mutation.
 */
package app.heatpump.apollo

import com.apollographql.apollo.cache.normalized.FetchPolicy
import account.tariffcodes.BelmeTiaUpdateMutation
import account.tariffcodes.HeatPumpSensorsQuery
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery as HeatPumpGetConfigurationQuery
import account.tariffcodes.OctoHeatPumpGetControllersQuery as HeatPumpGetControllersQuery
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery as HeatPumpGetBelmeTiaConfigurationQuery
import app.device.settings.ZoneType
import app.flex.graphql.GetFentaNiaDevicesQuery
import app.logging.AppLogger
import apollo.errors.await
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import belmetia.BelmeTiaInput
import belmetia.HeatpumpBelmeTiaSettings
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.model.HeatpumpConfiguration
import heatpump.model.ZigbeeSensor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ApolloHeatpumpConfigurationService(
    private val client: ApolloClient,
    private val logger: AppLogger,
) : HeatingService {

    /**
     * Watches the same query that syncDeviceData fetches from the network. CacheOnly means nothing
     * is requested here. belmeTiaSettings is null when the controller configuration or its
     * settings are absent, and mapBelmeTiaSettings takes that nullable value as its receiver,
     * together with the logger.
     */
    override fun observeDeviceState(
        accountNumber: String,
        euid: String
    ): Flow<HeatpumpBelmeTiaSettings> = client
        .query(
            query =
                HeatPumpGetBelmeTiaConfigurationQuery(
                    accountNumber = accountNumber,
                    euid = euid
                )
        )
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { response ->
            response
                .data!!
                .octoHeatPumpControllerConfiguration
                ?.belmeTiaSettings
                .mapBelmeTiaSettings(logger)
        }

    /**
     * Paired with syncZoneData, which fills the cache entry this flow watches. Unlike the other
     * watchers, a response with no data maps to a null configuration instead of being dereferenced
     * with !!.
     */
    override fun observeZoneParameters(
        accountNumber: String,
        euid: String
    ): Flow<HeatpumpConfiguration?> = client
        .query(
            query =
                HeatPumpGetConfigurationQuery(
                    accountNumber = accountNumber,
                    euid = euid
                )
        )
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { response ->
            response
                .data
                ?.mapHeatpumpConfiguration()
        }

    /**
     * The result is discarded. The NetworkOnly fetch runs only for its side effect of writing the
     * cache entry that belmeTiaConfiguration watches.
     */
    override suspend fun syncDeviceData(
        accountNumber: String,
        euid: String
    ) {
        val belmeTiaQuery =
            client
                .query(
                    query =
                        HeatPumpGetBelmeTiaConfigurationQuery(
                            accountNumber = accountNumber,
                            euid = euid
                        )
                )
                .fetchPolicy(FetchPolicy.NetworkOnly)

        // Fetch from the network only to refresh the cached data
        belmeTiaQuery.await()
    }

    /**
     * Same NetworkOnly refresh pattern as syncDeviceData, but for the configuration query that
     * observeZoneParameters watches.
     */
    override suspend fun syncZoneData(
        accountNumber: String,
        euid: String
    ) {
        val query =
            client
                .query(
                    query =
                        HeatPumpGetConfigurationQuery(
                            accountNumber = accountNumber,
                            euid = euid
                        )
                )
                .fetchPolicy(FetchPolicy.NetworkOnly)

        // Fetch from the network only to refresh the cached data
        query.await()
    }

    /**
     * Cache-only, and no method in this class fetches GetFentaNiaDevicesQuery from the network,
     * so its cache entry must be filled elsewhere.
     */
    override fun observeAccount(
        accountNumber: String,
        euid: String
    ): Flow<ControlMode> = client
        .query(
            query =
                GetFentaNiaDevicesQuery(
                    accountNumber = accountNumber,
                    deviceId = euid
                )
        )
        .fetchPolicy(FetchPolicy.CacheOnly)
        .watch()
        .map { response ->
            response.data!!.mapOnOffState()
        }

    /**
     * All zones share one HeatPumpSensorsQuery cache entry per account and euid. zoneCode only
     * selects which sensors findZoneSensors picks from each emitted response, so one
     * refreshAccount call updates the flow for every zone at once.
     */
    override fun observeZoneSchedules(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType
    ): Flow<List<ZigbeeSensor>> =
        client
            .query(
                query =
                    HeatPumpSensorsQuery(
                        accountNumber = accountNumber,
                        euid = euid
                    )
            )
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response
                    .data!!
                    .findZoneSensors(zoneCode)
            }

    /**
     * Despite the name, this refetches HeatPumpSensorsQuery, the entry observeZoneSchedules
     * watches, and discards the result. Its only effect is the cache write.
     */
    override suspend fun refreshAccount(
        accountNumber: String,
        euid: String
    ) {
        client
            .query(
                query =
                    HeatPumpSensorsQuery(
                        accountNumber = accountNumber,
                        euid = euid
                    )
            )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * Writes the controller list that observePropertyDevices watches and that fetchPropertyDevices
     * reads first. The result itself is discarded.
     */
    override suspend fun refreshProperty(
        accountNumber: String,
        propertyId: String
    ) {
        client
            .query(
                query =
                    HeatPumpGetControllersQuery(
                        accountNumber = accountNumber,
                        propertyId = propertyId
                    )
            )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * CacheFirst returns the cached controllers when the entry exists and goes to the network only
     * on a miss. A list cached earlier is therefore returned as it is until refreshProperty
     * replaces it.
     */
    override suspend fun fetchPropertyDevices(
        accountNumber: String,
        propertyId: String
    ): List<HeatpumpController> {
        val response =
            client
                .query(
                    query =
                        HeatPumpGetControllersQuery(
                            accountNumber = accountNumber,
                            propertyId = propertyId
                        )
                )
                .fetchPolicy(FetchPolicy.CacheFirst)
                .await()

        // The whole response is mapped here, not just its data, together with accountNumber.
        return response
            .mapAccounts(accountNumber = accountNumber)
    }

    override fun observePropertyDevices(
        accountNumber: String,
        propertyId: String
    ): Flow<List<HeatpumpController>> =
        client
            .query(
                query =
                    HeatPumpGetControllersQuery(
                        accountNumber = accountNumber,
                        propertyId = propertyId
                    )
            )
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response
                    .data!!
                    .mapAccounts(accountNumber = accountNumber)
            }

    /**
     * The input passes through mapFlowLimits with the logger before it is sent. Only euid
     * identifies the device, since this mutation takes no accountNumber.
     */
    override suspend fun setBelmeTia(
        euid: String,
        belmeTiaInputData: BelmeTiaInput
    ) {
        val updateBelmeTiaMutation =
            BelmeTiaUpdateMutation(
                euid = euid,
                belmeTia = belmeTiaInputData.mapFlowLimits(logger)
            )

        // Nothing here refetches the BelmeTia query afterwards. observeDeviceState therefore
        // changes only if the mutation's response updates the same cache records, or if
        // syncDeviceData is called.
        client.mutation(updateBelmeTiaMutation).await()
    }
}
