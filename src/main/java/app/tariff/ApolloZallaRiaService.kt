/*
 * Fetches smart meter usage for a property between two instants through GetZallaRiaQuery and maps
 * the reply with TariffMapper. The query's readings argument comes from the meter plus a reading
 * frequency derived from consumptionGrouping, and the time zone is sent in its string form.
 */
package app.tariff

import com.apollographql.apollo.ApolloClient
import kotlin.time.Instant
import com.apollographql.apollo.cache.normalized.doNotStore
import kotlinx.datetime.TimeZone
import errors.await
import app.energy.meter.MeterPoint
import app.zallaria.GetZallaRiaQuery
import usage.EnergyRateUsage
import usage.ResolutionPeriod
import usage.UsageRecord

/**
 * Both methods send the same GetZallaRiaQuery and differ only in how the response is mapped.
 */
internal class ApolloZallaRiaService(
    private val client: ApolloClient
): ZallaRiaService {

    /**
     * Parameters go straight into the query; propertyId, the order of the range and the grouping
     * are not checked here.
     */
    override suspend fun getZallaRia(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: Instant,
        endAt: Instant,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone
    ): List<UsageRecord> {
        // doNotStore(true) keeps this response from being written to the normalized cache.
        val response = client.query(
            GetZallaRiaQuery(
                propertyId,
                timezone.toString(),
                startAt,
                endAt,
                TariffMapper.toReadings(
                    meter = meter,
                    frequency = TariffMapper.toReadingFrequency(consumptionGrouping)
                )
            )
        ).doNotStore(true).await()

        // Maps the response into UsageRecord entries, while getZallaRiaNew maps the same
        // response into EnergyRateUsage.
        return TariffMapper.toTariffRates(response)
    }

    override suspend fun getZallaRiaNew(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: Instant,
        endAt: Instant,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone
    ): List<EnergyRateUsage> {
        // The query and cache setting match getZallaRia exactly, so a change to the arguments here
        // must be made there too for both results to describe the same data.
        val response = client.query(
            GetZallaRiaQuery(
                propertyId,
                timezone.toString(),
                startAt,
                endAt,
                TariffMapper.toReadings(
                    meter = meter,
                    frequency = TariffMapper.toReadingFrequency(consumptionGrouping)
                )
            )
        ).doNotStore(true).await()

        return TariffMapper.toTariffs(response)
    }
}
