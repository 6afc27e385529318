@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreading.service

import account.tariffcodes.CreateElectricityMeterReadingMutation
import account.tariffcodes.GasReadingsQuery
import account.tariffcodes.GetElectricityReadingsQuery
import account.tariffcodes.GetGasReadingsQuery
import account.tariffcodes.GetSmartElectricityReadingsQuery
import account.tariffcodes.RecentElectricityMeterReadingsQuery
import account.tariffcodes.RecentGasMeterReadingsQuery
import app.meterreading.MeterReadingSummary
import app.meterreading.MeterReadings
import app.meterreading.MeterReadingsResult
import kotlinx.datetime.TimeZone
import mutations.CreateGasMeterReadingMutation

/*
 * The GB reading service's mappings (ApolloOEGBEnergyMeterReadingService), under the names it calls them by: each
 * hands over to the mapper for that operation's data in WeatherMappers.kt.
 */

/** A page of register readings of an electricity meter. */
internal fun GetElectricityReadingsQuery.Data.toElectricityReadings(timeZone: TimeZone): MeterReadings = toMeterReadings(timeZone)

/** A page of register readings of a gas meter. */
internal fun GetGasReadingsQuery.Data.toGasReadings(timeZone: TimeZone): MeterReadings = toMeterReadings(timeZone)

/** A page of a smart electricity meter's consumption. */
internal fun GetSmartElectricityReadingsQuery.ElectricityReadingsData.toSmartElectricityUsage(meterId: Int, timeZone: TimeZone): MeterReadings =
    toMeterReadings(meterId, timeZone)

/** A page of a smart gas meter's consumption. */
internal fun GasReadingsQuery.Data.toSmartGasUsage(meterId: Int, timeZone: TimeZone): MeterReadings = toMeterReadings(meterId, timeZone)

internal fun RecentElectricityMeterReadingsQuery.Data.toElectricityMeterReadingSummaries(): List<MeterReadingSummary> = toMeterReadingSummaries()

internal fun RecentGasMeterReadingsQuery.Data.toGasMeterReadingSummaries(): List<MeterReadingSummary> = toMeterReadingSummaries()

/** The errors the backend found in a submitted electricity reading; none when it was accepted. */
internal fun toElectricityMeterReadingsResult(data: CreateElectricityMeterReadingMutation.Data): MeterReadingsResult = data.toMeterReadingsResult()

/** The errors the backend found in a submitted gas reading; none when it was accepted. */
internal fun toGasMeterReadingsResult(data: CreateGasMeterReadingMutation.Data): MeterReadingsResult = data.toMeterReadingsResult()

/** The whole part of a register value such as "12345.6", as the register shows it. */
internal fun String.toWholePart(): Double? = parseWholePart()

/** A consumption value such as "1.2345678", to three decimal places. */
internal fun String.toDecimalPlaces(): Double? = parseDecimalPlaces()
