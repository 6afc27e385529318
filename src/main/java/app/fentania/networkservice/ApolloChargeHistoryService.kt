package app.fentania.networkservice

import S4.e
import S4.y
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
import dm.b
import kotlinx.datetime.DatePeriod
import dm.e
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Clock
import kotlin.time.Instant

class ApolloChargeHistoryService(
   private val client: ApolloClient,
    private val clock: Clock,
    private val logger: AppLogger,
) : SessionRepository {

    /**
     * Date boundary passed to every charge history query, computed once from the clock at construction.
     */
    private val lookbackStart: Instant =
        b(
            e(
                clock.a().e(TimeZone.b()).e(),
                DatePeriod(1, 0, -1)
            ),
            TimeZone.b()
        )

    /**
     * Emits true only when the mapped result has at least one session. No data, or a null mapping,
     * gives false. The query asks for one PUBLIC session, before = null.
     */
    override fun observeEnabled(
        accountNumber: String,
        deviceId: FentaNiaDeviceId
    ): Flow<Boolean> =
        y(
            e(
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        listOf(ChargingSessionType.PUBLIC),
                        1,
                        null,
                        this.lookbackStart
                    )
                ),
                FetchPolicy.NetworkOnly
            )
        ).map { response ->
            response.data?.let { data -> ChargingSessionMapper.mapPrices(data = data, logger = this.logger) }
                ?.sessions?.isNotEmpty() ?: false
        }

    /**
     * CacheOnly read; revokeSessionsBefore sends the same arguments with NetworkOnly. Null
     * sessionTypes is passed on as null rather than an empty list.
     */
    override fun observeSessions(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        sessionTypes: List<ChargingMode>?,
        last: Int,
        before: Instant?
    ): Flow<DeviceChargingSessionResult> {
        return y(
            e(
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        sessionTypes?.map(ChargingSessionMapper::mapMode),
                        last,
                        before,
                        this.lookbackStart
                    )
                ), FetchPolicy.CacheOnly
            )
        ).map { response ->
            response.data?.let { data -> ChargingSessionMapper.mapPrices(data = data, logger = this.logger) }
                ?: DeviceChargingSessionResult.empty()
        }


    }


    /**
     * Same arguments as observeEnabled (one PUBLIC session, no before), sent with NetworkOnly; the
     * response is discarded.
     */
    override suspend fun revokeSession(accountNumber: String, deviceId: FentaNiaDeviceId) {
        await(
            e(
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        listOf(ChargingSessionType.PUBLIC),
                        1,
                        null,
                        this.lookbackStart
                    )
                ), FetchPolicy.NetworkOnly
            )
        )
    }

    /**
     * Same arguments as observeSessions, sent with NetworkOnly; the response is discarded.
     */
    override suspend fun revokeSessionsBefore(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        sessionTypes: List<ChargingMode>?,
        last: Int,
        before: Instant?,
    ) {
        await(
            e(
                client.query(
                    GetFentaNiaChargeHistoryQuery(
                        accountNumber,
                        deviceId.id,
                        sessionTypes?.map(ChargingSessionMapper::mapMode),
                        last,
                        before,
                        this.lookbackStart
                    )
                ), FetchPolicy.NetworkOnly
            )
        )
    }
}
