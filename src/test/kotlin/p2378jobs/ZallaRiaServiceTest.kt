package p2378jobs

import accountjobs.signedInBackend
import accountjobs.signedInClient
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.tariff.ApolloZallaRiaService
import app.tariff.ZallaRiaService
import app.units.MeasureUnit2
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.ZallaRiaArea
import stubs.graphql.ZallaRiaArea.Reading
import stubs.graphql.ZallaRiaArea.Statistic
import usage.Cost
import usage.CostAndEnergyConsumptionData
import usage.CostAndEnergyRateConsumptionData
import usage.RateCost
import usage.RateEnergyConsumption
import usage.RateSeverity
import usage.ResolutionPeriod
import usage.Severity
import usage.StandingCharge
import utility.consumption.UtilityResource

/**
 * J31: the usage chart's readings of a smart electricity meter, as app/di3/CoreServices joins them (that module is out
 * of the build until the DI is): ApolloZallaRiaService asks the backend for the day's half-hours of the meter's supply
 * point and app/tariff/TariffMapper turns them into usage records, each rate under its own labelled severity.
 */
@RunWith(RobolectricTestRunner::class)
class ZallaRiaServiceTest {
    private val mpan = "1900012345678"
    private val measurements = ZallaRiaArea().apply {
        readings["P-31"] = listOf(
            Reading(mpan, "ELECTRICITY", "CONSUMPTION", "2026-12-16T00:00:00Z", "2026-12-16T00:30:00Z", 1.2, "kwh", listOf(
                Statistic("CONSUMPTION_COST", "NIGHT_RATE", 1.2, inclTax = 12.0, exclTax = 11.4),
                Statistic("STANDING_CHARGE_COST", null, null, inclTax = 1.0, exclTax = 0.95),
            )),
            Reading(mpan, "ELECTRICITY", "CONSUMPTION", "2026-12-16T07:00:00Z", "2026-12-16T07:30:00Z", 0.8, "kwh", listOf(
                Statistic("CONSUMPTION_COST", "DAY_RATE", 0.8, inclTax = 20.0, exclTax = 19.0),
                Statistic("STANDING_CHARGE_COST", null, null, inclTax = 1.0, exclTax = 0.95),
            )),
            // The next day's half-hour lies outside the asked window.
            Reading(mpan, "ELECTRICITY", "CONSUMPTION", "2026-12-17T00:00:00Z", "2026-12-17T00:30:00Z", 5.0, "kwh", listOf(
                Statistic("CONSUMPTION_COST", "PEAK_RATE", 5.0, inclTax = 90.0, exclTax = 85.0),
            )),
        )
    }
    private val backend = signedInBackend(measurements)

    @After
    fun stop() = backend.close()

    /** The meter as the meter repository hands it to the usage card: a half-hourly smart import meter. */
    private val meter = MeterPoint.SmartMeterPoint(
        MeterPointId("E-31"), mpan, "21E1234567", UtilityResource.Electricity,
        allowsManualMeterReadings = false, allowsMeterReadingHistory = true, allowsMeterUsageHistory = true,
        meteredDirections = setOf(FlowDirection.Import), supportsLiveReadings = false,
        minimumReadingInterval = DateTimePeriod(minutes = 30), reportingDelay = DateTimePeriod(days = 1),
    )

    private fun gbp(amount: Double) = Cost(ImpreciseFractionalMoney(amount, Currency2.PoundSterling), true)

    @Test
    fun eachRateOfTheDayIsPricedUnderItsOwnSeverityAndStandingChargesStayApart() = runBlocking {
        // CoreServices.createCoreService: the service behind the ZallaRiaService interface, over the signed-in client.
        val service: ZallaRiaService = ApolloZallaRiaService(signedInClient(backend, "token-of-user-1"))
        val start = Instant.parse("2026-12-16T00:00:00Z")
        val end = Instant.parse("2026-12-17T00:00:00Z")

        val night = RateSeverity(Severity.Low, "Night rate")
        val day = RateSeverity(Severity.Medium, "Day rate")
        assertEquals(
            listOf(
                CostAndEnergyRateConsumptionData(
                    listOf(RateEnergyConsumption(1.2, MeasureUnit2.EnergyUnit.KilowattHour, night)),
                    listOf(RateCost(gbp(12.0), night), StandingCharge(gbp(1.0))),
                    Instant.parse("2026-12-16T00:00:00Z"), Instant.parse("2026-12-16T00:30:00Z"), UtilityResource.Electricity, true,
                ),
                CostAndEnergyRateConsumptionData(
                    listOf(RateEnergyConsumption(0.8, MeasureUnit2.EnergyUnit.KilowattHour, day)),
                    listOf(RateCost(gbp(20.0), day), StandingCharge(gbp(1.0))),
                    Instant.parse("2026-12-16T07:00:00Z"), Instant.parse("2026-12-16T07:30:00Z"), UtilityResource.Electricity, true,
                ),
            ),
            service.getZallaRiaNew("P-31", meter, start, end, ResolutionPeriod.HalfHourly, TimeZone.UTC),
        )
        assertEquals(listOf("P-31 $start $end ELECTRICITY $mpan CONSUMPTION THIRTY_MIN_INTERVAL"), measurements.requests)

        // The single-rate chart gets each half-hour's billed cost only: the standing charge is left out of it.
        assertEquals(
            listOf(gbp(12.0), gbp(20.0)),
            service.getZallaRia("P-31", meter, start, end, ResolutionPeriod.HalfHourly, TimeZone.UTC)
                .map { (it as CostAndEnergyConsumptionData).cost },
        )
    }

    /** With more rate labels than severities the half-hours go unrated; one whose only cost is its standing charge keeps it. */
    @Test
    fun aLoneStandingChargeStaysWhenTheRatesOutnumberTheSeverities() = runBlocking {
        measurements.readings["P-32"] = listOf("DAY", "NIGHT", "PEAK", "BOOST").mapIndexed { hour, label ->
            Reading(mpan, "ELECTRICITY", "CONSUMPTION", "2026-12-16T0$hour:00:00Z", "2026-12-16T0$hour:30:00Z", 1.0, "kwh", listOf(
                Statistic("CONSUMPTION_COST", "${label}_RATE", 1.0, inclTax = 10.0, exclTax = 9.5),
            ))
        } + Reading(mpan, "ELECTRICITY", "CONSUMPTION", "2026-12-16T05:00:00Z", "2026-12-16T05:30:00Z", 0.5, "kwh", listOf(
            Statistic("STANDING_CHARGE_COST", null, null, inclTax = 1.0, exclTax = 0.95),
        ))
        val service: ZallaRiaService = ApolloZallaRiaService(signedInClient(backend, "token-of-user-1"))
        val records = service.getZallaRiaNew(
            "P-32", meter, Instant.parse("2026-12-16T00:00:00Z"), Instant.parse("2026-12-17T00:00:00Z"), ResolutionPeriod.HalfHourly, TimeZone.UTC,
        )
        assertEquals(
            CostAndEnergyRateConsumptionData(
                listOf(RateEnergyConsumption(0.5, MeasureUnit2.EnergyUnit.KilowattHour, null)),
                listOf(StandingCharge(gbp(1.0))),
                Instant.parse("2026-12-16T05:00:00Z"), Instant.parse("2026-12-16T05:30:00Z"), UtilityResource.Electricity, true,
            ),
            records.last(),
        )
    }
}
