/*
 * Implements PreferenceRepository on top of an Apollo client. The three observe methods watch
 * cache-only queries and wrap each response flow in a small Flow class. Those classes map every
 * response through the mappers in DeviceMapper and emit either one device's entry or the whole
 * map. Because these watchers only read the normalized cache, they emit data only after a network
 * fetch, such as refreshPreference, has stored it. setPreference sends a mutation and turns a
 * conflict error code into an ApiError.ConflictError through mapError.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import apollo.errors.awaitMapped
import apollo.errors.getErrorCode
import app.data.PreferenceRepository
import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation
import app.flex.mapping.mapDeviceSettings
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.FentaNiaDeviceId
import billing.errors.ApiError
import billing.errors.ComponentError
import com.apollographql.apollo.api.Error as H_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DevicePreferencesService(
    private val client: ApolloClient
) : PreferenceRepository {

    override fun observePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferenceModel.DevicePreferences?> {
        // Passing the device id narrows the query to one device. CacheOnly means the watch never
        // goes to the network and re-emits whenever the cached result of this query changes.
        val flowSource = client
            .query(GetFentaNiaDevicePreferencesQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
        return PreferenceFlow(flowSource, deviceId)
    }

    override fun observePreferences(
        accountNumber: String,
    ): Flow<Map<FentaNiaDeviceId, DevicePreferenceModel.DevicePreferences>> {
        // A null device id asks for every device on the account. PreferencesMapFlow then emits the
        // full map, or an empty map when the response has no data.
        val flowSource = client
            .query(GetFentaNiaDevicePreferencesQuery(accountNumber, null))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
        return PreferencesMapFlow(flowSource)
    }

    override fun observeStatus(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<DevicePreferenceModel.DevicePreferenceSettings?> {
        // Reads the settings query rather than the preferences query, so it emits the unit, mode
        // and time-slot schedules that refreshPreference fetches.
        val flowSource = client
            .query(GetFentaNiaDevicePreferenceSettingsQuery(accountNumber, deviceId.id))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
        return PreferenceSettingsFlow(flowSource, deviceId)
    }

    override suspend fun setPreference(
        deviceId: FentaNiaDeviceId,
        preference: DevicePreferenceModel.DevicePreferences
    ) {
        // The mutation input is built from the preference model for this device. awaitMapped hands
        // each GraphQL error to mapError, which yields a ConflictError for one error code and null
        // for every other code.
        client
            .mutation(
                SetFentaNiaDevicePreferencesMutation(
                    input = preference.mapDeviceSettings(deviceId)
                )
            )
            .awaitMapped { result ->
                result.mapError()
            }

    }

    override suspend fun deletePreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ) = client
        .query(GetFentaNiaDevicePreferencesQuery(accountNumber, deviceId.id))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let { Unit }

    override suspend fun deletePreferences(accountNumber: String) = client
        .query(GetFentaNiaDevicePreferencesQuery(accountNumber, null))
        .fetchPolicy(FetchPolicy.NetworkOnly)
        .await()
        .let { Unit }

    /**
     * The response is not returned to the caller. With Apollo's normalized cache, the fetched data
     * is written to the cache, where a matching observeStatus watcher can pick it up.
     */
    override suspend fun refreshPreference(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
    ) {
        client.query(
            GetFentaNiaDevicePreferenceSettingsQuery(
                accountNumber = accountNumber,
                deviceId = deviceId.id,
            )
        ).fetchPolicy(
            FetchPolicy.NetworkOnly,
        ).await()
    }

    // Conflict errors carry the first validation message, else the error description, else the error message.
    private fun H_2.mapError(): ComponentError? {
        // Only the single code in the branch below is mapped. Every other code, and a missing
        // code, falls through to null.
        val code = getErrorCode()
        return when (code) {
            "KT-CT-4321" -> {
                // The safe cast gives null when the extension is absent or is not a list. In that
                // case no validation message exists and the fallback is used.
                val validationErrors = extensions?.get("validationErrors") as? List<*>

                val validationMessage = validationErrors?.firstOrNull()
                    ?.let { it as? Map<*, *> }
                    ?.get("message") as String?

                val fallbackMessage =
                    (extensions?.get("errorDescription") as? String) ?: message

                // For example, with extensions {validationErrors: [{message: "Too high"}],
                // errorDescription: "Bad"} the message is "Too high". Without validationErrors it
                // is "Bad", and without either extension it is the error's own message.
                ApiError.ConflictError(
                    validationMessage ?: fallbackMessage
                )
            }

            else -> null
        }
    }

    /**
     * Each collect subscribes to the watched source anew. Every response rebuilds the whole
     * preferences map and then looks up this device. Null is emitted when the data is null, the
     * device is absent, or its preferences are null.
     */
    private class PreferenceFlow(
        private val source: Flow<ApolloResponse<GetFentaNiaDevicePreferencesQuery.Data>>,
        private val deviceId: FentaNiaDeviceId
    ) : Flow<DevicePreferenceModel.DevicePreferences?> {
        override suspend fun collect(collector: FlowCollector<DevicePreferenceModel.DevicePreferences?>) {
            source.collect(PreferenceFlowCollector(collector, deviceId))
        }

        private class PreferenceFlowCollector(
            private val collector: FlowCollector<DevicePreferenceModel.DevicePreferences?>,
            private val deviceId: FentaNiaDeviceId
        ) : FlowCollector<ApolloResponse<GetFentaNiaDevicePreferencesQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<GetFentaNiaDevicePreferencesQuery.Data>) {
                collector.emit(value.data?.toPreferencesMap()?.get(deviceId))
            }
        }
    }

    /**
     * Behaves like PreferenceFlow, but reads the settings query and its map. A device without a
     * preferenceSetting therefore emits null.
     */
    private class PreferenceSettingsFlow(
        private val source: Flow<ApolloResponse<GetFentaNiaDevicePreferenceSettingsQuery.Data>>,
        private val deviceId: FentaNiaDeviceId
    ) : Flow<DevicePreferenceModel.DevicePreferenceSettings?> {
        override suspend fun collect(collector: FlowCollector<DevicePreferenceModel.DevicePreferenceSettings?>) {
            source.collect(PreferenceSettingsFlowCollector(collector, deviceId))
        }

        private class PreferenceSettingsFlowCollector(
            private val collector: FlowCollector<DevicePreferenceModel.DevicePreferenceSettings?>,
            private val deviceId: FentaNiaDeviceId
        ) : FlowCollector<ApolloResponse<GetFentaNiaDevicePreferenceSettingsQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<GetFentaNiaDevicePreferenceSettingsQuery.Data>) {
                collector.emit(value.data?.toSettingsMap()?.get(deviceId))
            }
        }
    }

    /**
     * Emits the whole map on every cache change rather than one device's entry. Null response data
     * becomes an empty map, so collectors never receive null.
     */
    private class PreferencesMapFlow(
        private val source: Flow<ApolloResponse<GetFentaNiaDevicePreferencesQuery.Data>>,
    ) : Flow<Map<FentaNiaDeviceId, DevicePreferenceModel.DevicePreferences>> {
        override suspend fun collect(collector: FlowCollector<Map<FentaNiaDeviceId, DevicePreferenceModel.DevicePreferences>>) {
            source.collect(PreferencesMapFlowCollector(collector))
        }

        private class PreferencesMapFlowCollector(
            private val collector: FlowCollector<Map<FentaNiaDeviceId, DevicePreferenceModel.DevicePreferences>>,
        ) : FlowCollector<ApolloResponse<GetFentaNiaDevicePreferencesQuery.Data>> {
            override suspend fun emit(value: ApolloResponse<GetFentaNiaDevicePreferencesQuery.Data>) {
                collector.emit(value.data?.toPreferencesMap() ?: emptyMap())
            }
        }
    }
}
