package app.usageapi

import account.tariffcodes.GetSmartMeterTelemetryQuery
import apollo.errors.await
import app.energy.control.TelemetryGrouping as ApolloTelemetryGrouping
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.usage.model.UsageEntry
import app.usage.model.UsageGrouping
import app.usage2.UsageRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import telemetry.TelemetryRateRecord
import telemetry.TelemetryRecord
import usage.Cost
import kotlin.time.Instant

/**
 * The smart-meter telemetry of a device from the GraphQL API (GetSmartMeterTelemetry), always from
 * the network: each bucket's energy (consumptionDelta, watt-hours) read at readAt, and its cost in
 * pence (with tax when the API sends it) where the API prices the bucket.
 */
class ApolloUsageRepository(
    private val client: ApolloClient,
) : UsageRepository {

    override suspend fun fetchUsage(
        deviceId: String,
        from: Instant,
        to: Instant,
        grouping: UsageGrouping,
    ): List<UsageEntry> {
        val data = client.query(GetSmartMeterTelemetryQuery(deviceId, from, to, grouping.toApolloGrouping()))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        // A bucket without a read time or an energy value carries nothing to chart and is dropped.
        return data.smartMeterTelemetry.orEmpty().mapNotNull { it.toUsageEntry() }
    }

    private fun GetSmartMeterTelemetryQuery.SmartMeterTelemetry.toUsageEntry(): UsageEntry? {
        val startAt = readAt ?: return null
        val value = consumptionDelta ?: return null
        val cost = costDeltaWithTax?.let { Cost(ImpreciseFractionalMoney(it, Currency2.PoundSterling), includesTax = true) }
            ?: costDelta?.let { Cost(ImpreciseFractionalMoney(it, Currency2.PoundSterling), includesTax = false) }
        return if (cost != null) TelemetryRateRecord(startAt, value, cost) else TelemetryRecord(startAt, value)
    }

    private fun UsageGrouping.toApolloGrouping(): ApolloTelemetryGrouping = when (this) {
        UsageGrouping.TenSeconds -> ApolloTelemetryGrouping.TEN_SECONDS
        UsageGrouping.OneMinute -> ApolloTelemetryGrouping.ONE_MINUTE
        UsageGrouping.FiveMinutes -> ApolloTelemetryGrouping.FIVE_MINUTES
        UsageGrouping.HalfHourly -> ApolloTelemetryGrouping.HALF_HOURLY
        UsageGrouping.Hourly -> ApolloTelemetryGrouping.HOURLY
        UsageGrouping.Unkown -> ApolloTelemetryGrouping.UNKNOWN__
    }
}
