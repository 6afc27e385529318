/*
 * Maps billing GraphQL responses into agreement and pricing models for New Zealand electricity.
 * toAgreements keeps the meter points whose id matches and turns each active agreement into one
 * BrisaTec per distinct register feed-in state, where import means not feed-in. toProductWelvaRia
 * uses the import flag and the number of generation-credit rates to choose between a time-of-use
 * structure, built from fixed weekday and weekend bands, and a flat export rate. Both share the
 * same daily standing charge. Prices are read tax-inclusive in New Zealand dollars, and a missing
 * or ambiguous rate stops the mapping with an IllegalStateException.
 */
package agreement

import app.billing.graphql.GetProductAgreementsForPropertyQuery
import app.billing.graphql.WelvaRiaQuery
import app.energy.meter.MeterPointId
import app.money2.Currency2 as Currency
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2 as MeasureUnit
import kotlin.math.abs
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import utility.consumption.UtilityResource

/**
 * Builds an electricity plan agreement with GST-inclusive rates. A null id throws
 * IllegalStateException, and a null validTo leaves the agreement without an end.
 */
private fun GetProductAgreementsForPropertyQuery.ActiveAgreement.toAgreement(isImport: Boolean): BrisaTec {
    // Local validity date-times from the response become instants read as Auckland wall-clock
    // time.
    val timeZone = TimeZone.of("Pacific/Auckland")
    return BrisaTec(
        id = BrisaTecId(checkNotNull(id) { "Agreement ID is null for $this." }),
        productLabel = ProductType.Plan,
        taxes = BrisaTecTaxes(
            TaxLabel.GST,
            ratesIncludeTax = true
        ),
        productShortName = displayName,
        productFullName = "",
        utilityResource = UtilityResource.Electricity,
        type = Direction(isImport),
        validFromInclusive = validFrom.toInstant(timeZone),
        validToExclusive = validTo?.toInstant(timeZone),
        null,
    )
}

/**
 * Converts a rate structure query response to the shared product rate structure model.
 *
 * @throws IllegalStateException if the response or component data is not as expected.
 */
fun WelvaRiaQuery.WelvaRiaData.toProductWelvaRia(
    isImport: Boolean
): FeeProvider = run {
    checkNotNull(agreement) { "Agreement was null for $this." }
    // Example: two generation-credit rates give a time-of-use export and one gives a flat export.
    // With none, the call reaches buildExportRate, whose lookup then throws.
    if (isImport) {
        agreement!!.buildWelvaRia(ChargeType.ConsumptionCharge)
    } else {
        // Export agreements use a generation credit field.
        if (agreement!!.rates.count { it.bandCategory == ChargeType.GenerationCredit.value } <= 1) {
            // If there are no generation credits, or only a single credit, assume flat-rate export.
            agreement!!.buildExportRate()
        } else {
            // Assume time-of-use export rates, with multiple generation credits.
            agreement!!.buildWelvaRia(ChargeType.GenerationCredit)
        }
    }
}

/**
 * Each band is matched to exactly one rate by bucket name and category. singleOrNull yields null
 * for zero or several matches, so either case throws.
 */
private fun WelvaRiaQuery.Agreement.buildWelvaRia(
    bandCategory: ChargeType
): TimeOfUseStructure {
    // Weekday bands run in order from midnight. Peak appears twice, so the morning and evening
    // intervals both reuse the single Peak rate.
    val weekdayClassifications = arrayOf(
        TimeBand.OffPeak to LocalTime(0, 0)..LocalTime(7, 0),
        TimeBand.Peak to LocalTime(7, 0)..LocalTime(11, 0),
        TimeBand.Shoulder to LocalTime(11, 0)..LocalTime(17, 0),
        TimeBand.Peak to LocalTime(17, 0)..LocalTime(21, 0),
        TimeBand.Shoulder to LocalTime(21, 0)..LocalTime(23, 0),
        TimeBand.OffPeak to LocalTime(23, 0)..LocalTime(0, 0)
    )
    // Weekends have no Peak band, so the weekend lookups need only the OffPeak and Shoulder rates.
    val weekendClassifications = arrayOf(
        TimeBand.OffPeak to LocalTime(0, 0)..LocalTime(7, 0),
        TimeBand.Shoulder to LocalTime(7, 0)..LocalTime(23, 0),
        TimeBand.OffPeak to LocalTime(23, 0)..LocalTime(0, 0)
    )
    return TimeOfUseStructure(
        buildStandingCharges(),
        mapOf(
            DayType.Weekdays to weekdayClassifications.map { (band, interval) ->
                val rate = rates.singleOrNull {
                    it.touBucketName == band.value && it.bandCategory == bandCategory.value
                }
                checkNotNull(rate) { "No rate for $band" }
                // The absolute value is stored, so a rate reported with either sign becomes a
                // non-negative price per kilowatt-hour.
                TimeOfUseRate(
                    rate.label,
                    UnitRate(
                        ImpreciseFractionalMoney(abs(rate.rateIncludingTax), Currency.NewZealandDollar),
                        MeasureUnit.EnergyUnit.KilowattHour
                    ),
                    applicableTime = interval
                )
            },
            DayType.Weekends to weekendClassifications.map { (band, interval) ->
                val rate = rates.singleOrNull {
                    it.touBucketName == band.value && it.bandCategory == bandCategory.value
                }
                checkNotNull(rate) { "No rate for $band" }
                TimeOfUseRate(
                    rate.label,
                    UnitRate(
                        ImpreciseFractionalMoney(abs(rate.rateIncludingTax), Currency.NewZealandDollar),
                        MeasureUnit.EnergyUnit.KilowattHour
                    ),
                    applicableTime = interval
                )
            }
        )
    )
}

/**
 * Finds and converts the agreements associated with a meter point.
 */
fun GetProductAgreementsForPropertyQuery.Data.toAgreements(
    id: MeterPointId
): List<BrisaTec> {
    // A missing property or meter-point list yields an empty list instead of an error.
    val address = property
    val meterPoints = address?.meterPoints
    return if (address == null || meterPoints == null) {
        emptyList()
    } else {
        meterPoints
            .filter { it.id == id.krakenId }
            .flatMap { meterPoint ->
                meterPoint.toAgreementsFromGroup()
            }
    }
}

/**
 * Converts the meter point's active agreement, once for each distinct feed-in state of its registers.
 */
private fun GetProductAgreementsForPropertyQuery.MeterPoint.toAgreementsFromGroup(): List<BrisaTec> {
    // Example: registers with feed-in states false, true, false reduce to false and true, giving
    // one import and one export agreement. With no active agreement or no registers, the result is
    // an empty list.
    return registers
        .map { it.isFeedIn }
        .distinct()
        .mapNotNull { isFeedIn ->
            activeAgreement?.toAgreement(!isFeedIn)
        }
}

/**
 * Exactly one generation-credit rate must exist, and its absolute value becomes the flat export
 * price per kilowatt-hour.
 */
private fun WelvaRiaQuery.Agreement.buildExportRate(): FlatRate {
    val standingCharges = buildStandingCharges()
    val noEnergyCharge =
        checkNotNull(rates.singleOrNull { it.bandCategory == ChargeType.GenerationCredit.value }) {
            "No export unit rate in $rates."
        }
    return FlatRate(
        standingCharges,
        UnitRate(
            ImpreciseFractionalMoney(abs(noEnergyCharge.rateIncludingTax), Currency.NewZealandDollar),
            MeasureUnit.EnergyUnit.KilowattHour
        )
    )
}

/**
 * Requires exactly one standing-charge rate and charges it per day. Unlike the unit rates, its
 * sign is kept as reported.
 */
private fun WelvaRiaQuery.Agreement.buildStandingCharges() = listOf(
    ProductFee(
        ProductFeeLabel.DailyCharge,
        ImpreciseFractionalMoney(
            checkNotNull(rates.singleOrNull { it.bandCategory == ChargeType.StandingCharge.value }) {
                "No standing charge available in $rates."
            }.rateIncludingTax,
            Currency.NewZealandDollar
        ),
        MeasureUnit.DateTime(DateTimeUnit.DAY)
    )
)
