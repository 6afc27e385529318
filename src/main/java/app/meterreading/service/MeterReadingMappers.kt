/*
 * Turns paged electricity and gas reading query data into MeterReadings pages: each edge becomes
 * one usage reading, dated by its timestamp's local date in the given zone, and the page info is
 * copied alongside.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreading.service

import app.energy.graphql.GasMeterReadingsQuery
import app.energy.graphql.GetMeterReadingsElectricityQuery
import app.meterreading.MeterReading
import app.meterreading.MeterReadings
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A reading at 23:30 UTC is dated the next day in a UTC+1 zone.
 */
fun GetMeterReadingsElectricityQuery.Data.toElectricityReadings(timeZone: TimeZone): MeterReadings =
    toElectricityReadingsPage(timeZone)

fun GasMeterReadingsQuery.Data.toGasReadings(timeZone: TimeZone): MeterReadings =
    toGasReadingsPage(timeZone)

// Extension functions for conversion between GraphQL and domain models

private fun GasMeterReadingsQuery.GasMeterReadingEdge.toGasReading(timeZone: TimeZone): MeterReading =
    MeterReading(
        node?.readAt?.toLocalDateTime(timeZone)?.date,
        mapOf(
            MeterReading.ReadingKey.Usage(null) to node?.value?.toDecimalPlaces()
        )
    )

/**
 * A null node still yields a reading with a null date and a null value, so the edge is kept.
 */
private fun GetMeterReadingsElectricityQuery.Edge.toElectricityReading(timeZone: TimeZone): MeterReading =
    MeterReading(
        node?.readAt?.toLocalDateTime(timeZone)?.date,
        mapOf(
            MeterReading.ReadingKey.Usage(null) to node?.value?.toDecimalPlaces()
        )
    )

/**
 * Null edges are dropped, and a missing connection or edge list gives an empty data list.
 */
private fun GetMeterReadingsElectricityQuery.Data.toElectricityReadingsPage(timeZone: TimeZone): MeterReadings =
    (electricityMeterReadings?.edges?.mapNotNull {
        it?.toElectricityReading(
            timeZone
        )
    } ?: emptyList<MeterReading>()).let {
        // hasNextPage is true only when the server says so, and without page info the cursor falls
        // back to an empty string.
        MeterReadings(
            data = it,
            hasNextPage = electricityMeterReadings?.pageInfo?.hasNextPage == true,
            cursor = electricityMeterReadings?.pageInfo?.endCursor ?: ""
        )
    }

private fun GasMeterReadingsQuery.Data.toGasReadingsPage(timeZone: TimeZone): MeterReadings =
    (gasMeterReadings?.edges?.mapNotNull {
        it?.toGasReading(
            timeZone
        )
    } ?: emptyList<MeterReading>()).let {
        MeterReadings(
            data = it,
            hasNextPage = gasMeterReadings?.pageInfo?.hasNextPage == true,
            cursor = gasMeterReadings?.pageInfo?.endCursor ?: ""
        )
    }
