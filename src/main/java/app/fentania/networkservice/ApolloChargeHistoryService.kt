/*
 * Reads and refreshes a device's charge history through one GraphQL query, whose lower date bound
 * is always lookbackStart. observeEnabled watches that query from the network, while
 * observeSessions reads only Apollo's normalized cache. It therefore emits data only after a
 * network fetch with the same arguments has stored it there. The two suspend methods run the query
 * network-only and discard the response, so their effect shows up through that cache-only watcher.
 */
package app.fentania.networkservice

import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.atStartOfDayIn
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.data.SessionRepository
import app.energy2.ChargingSessionType
import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import app.flex.mapping.ChargingSessionMapper
import app.logging.AppLogger
import app.tormevik.model.ChargingMode
import app.tormevik.model.DeviceChargingSessionResult
import app.tormevik.model.FentaNiaDeviceId
import apollo.errors.await
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.DatePeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Clock
import kotlin.time.Instant

/**
 * lookbackStart subtracts a DatePeriod of one year and minus one day from today's UTC date, going
 * back one year and then forward one day, and takes midnight UTC. A clock on day D gives 00:00 UTC
 * of D minus one year plus one day.
 */
class ApolloChargeHistoryService(
   private val client: ApolloClient,
    private val clock: Clock,
    private val logger: AppLogger,
) : SessionRepository {

    /**
     * Date boundary passed to every charge history query, computed once from the clock at construction.
     */
    private val lookbackStart: Instant =
        clock.now().toLocalDateTime(TimeZone.UTC).date.minus(
                DatePeriod(1, 0, -1)
            ).atStartOfDayIn(
            TimeZone.UTC
        )

    /**
     * Asks for at most one PUBLIC session with no before value. A response whose data is null, or
     * whose mapped sessions are null or empty, emits false.
     */
    override fun observeEnabled(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Boolean> =
        (
            (
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        listOf(ChargingSessionType.PUBLIC),
                        1,
                        null,
                        this.lookbackStart
                    )
                ).fetchPolicy(
                FetchPolicy.NetworkOnly)
            ).watch()
        ).map { response ->
            response.data?.let { data -> ChargingSessionMapper.mapPrices(data = data, logger = this.logger) }
                ?.sessions?.isNotEmpty() ?: false
        }

    /**
     * A null sessionTypes sends null to the query; otherwise each mode goes through mapMode. A
     * cache miss gives null data, which emits DeviceChargingSessionResult.empty() instead of
     * skipping the emission.
     */
    override fun observeSessions(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        sessionTypes: List<ChargingMode>?,
        last: Int,
        before: Instant?
    ): Flow<DeviceChargingSessionResult> {
        return (
            (
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        sessionTypes?.map(ChargingSessionMapper::mapMode),
                        last,
                        before,
                        this.lookbackStart
                    )
                ).fetchPolicy(FetchPolicy.CacheOnly)
            ).watch()
        ).map { response ->
            response.data?.let { data -> ChargingSessionMapper.mapPrices(data = data, logger = this.logger) }
                ?: DeviceChargingSessionResult.empty()
        }


    }


    /**
     * Fetches the same one-PUBLIC-session query that observeEnabled watches and suspends until it
     * is awaited; nothing is returned.
     */
    override suspend fun revokeSession(accountNumber: String, deviceId: FentaNiaDeviceId) {
        (
            (
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        listOf(ChargingSessionType.PUBLIC),
                        1,
                        null,
                        this.lookbackStart
                    )
                ).fetchPolicy(FetchPolicy.NetworkOnly)
            ).await()
        )
    }

    /**
     * Takes exactly the arguments observeSessions takes. With equal values it fills the cache
     * entry an active observeSessions reads, so that watcher emits.
     */
    override suspend fun revokeSessionsBefore(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        sessionTypes: List<ChargingMode>?,
        last: Int,
        before: Instant?,
    ) {
        (
            (
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        sessionTypes?.map(ChargingSessionMapper::mapMode),
                        last,
                        before,
                        this.lookbackStart
                    )
                ).fetchPolicy(FetchPolicy.NetworkOnly)
            ).await()
        )
    }
}
