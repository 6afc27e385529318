/*
 * Turns GraphQL query results into the domain's agreement and rate models. The meter-point mappers
 * walk from supply point to active agreement to agreement info, return null at the first missing
 * link, and otherwise build a BrisaTec through toTariff. toTariffStructure checks the price data,
 * then picks a flat rate or a time-of-use structure from how many distinct variable rates there
 * are. Both paths use toCharges for the fixed fees and the optional adjustment fee, and every
 * amount passes through toMoney.
 */
package agreement

import app.agreement3.BrisaTecFragment
import app.energy.meters.ElectricityAgreementsForMeterQuery
import app.energy.meters.GasAgreementsForMeterQuery
import app.energy.meters.GetWelvaRiaForBrisaTecQuery
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Prices
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2.Compound
import app.units.MeasureUnit2.CustomerUnit
import app.units.MeasureUnit2.EnergyUnit
import app.units.MeasureUnit2.PowerUnit
import app.units.MeasureUnit2.Time
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalTime
import uk.e
import utility.consumption.UtilityResource

/**
 * Builds the rates query that BrisaTecService2.getTariff sends; the data that comes back is mapped
 * by toTariffStructure.
 */
fun queryFor(agreementId: BrisaTecId) = agreementId.toAgreementQuery()


/**
 * Returns null if the supply point, its active agreement or the agreement info is missing. The
 * elvis only fires for missing info, because toTariff never returns null, though it throws when
 * product, id or display name is absent. A non-null result is always an import-direction
 * electricity tariff.
 */
fun ElectricityAgreementsForMeterQuery.Data.toElectricityTariff(): BrisaTec? =
    electricitySupplyPoint
        .let { meterPoint ->
            if (meterPoint == null) {
                return null
            }

            meterPoint
                .activeAgreement
                .let { reading ->
                    if (reading == null) {
                        return null
                    }

                    reading.agreementInfo
                        ?.toTariff(UtilityResource.Electricity, true)
                        ?: return null
                }
        }

/**
 * Walks the gas supply point the same way as toElectricityTariff and produces an import-direction
 * gas tariff, or null at any missing link.
 */
fun GasAgreementsForMeterQuery.Data.toGasTariff(): BrisaTec? =
    gasSupplyPoint
        .let { meterPoint ->
            if (meterPoint == null) {
                return null
            }

            meterPoint
                .activeAgreement
                .let { reading ->
                    if (reading == null) {
                        return null
                    }

                    reading.agreementInfo
                        ?.toTariff(UtilityResource.Gas, true)
                        ?: return null
                }
        }

/**
 * Each checkNotNull or check throws IllegalStateException, so a missing agreement, product, prices
 * or variable terms reaches the caller as an exception, not a null.
 */
fun GetWelvaRiaForBrisaTecQuery.Data.toTariffStructure(): AgreementRates {
    // check for data
    checkNotNull(agreement) { "Agreement was null!" }
    val product = checkNotNull(agreement?.product) { "Agreement product was null!" }
    val prices = checkNotNull(product.prices) { "Agreement product prices were null!" }

    val variableTerm = checkNotNull(prices.variableTerm) { "Agreement product variable term prices were null!" }

    // Only one or three variable rates pass this check. Two or three distinct values therefore
    // always come from three entries, which toTimeOfUseStructure needs because it reads indices 0
    // to 2.
    check(variableTerm.size == 3 || variableTerm.size == 1) {
        "Unexpected number of rates returned from API. Rates: ${variableTerm.size}."
    }

    // Return appropriate value based on rate structure type.
    @Suppress("CascadeIf")
    return if (variableTerm.distinct().size == 3 || variableTerm.distinct().size == 2) {
        // Two or more distinct values select time of use. For example, [0.20, 0.15, 0.10] and
        // [0.20, 0.20, 0.10] both land here, while [0.15, 0.15, 0.15] or a single [0.15] has one
        // distinct value and takes the flat-rate branch.
        checkNotNull(variableTerm.toTimeOfUseStructure(prices)) { "Time of use rate structure was null. " }
    } else if (variableTerm.distinct().size == 1) {
        // The flat rate takes the first entry, which equals every entry when there is only one
        // distinct value.
        checkNotNull(variableTerm.first().toFlatRate(prices)) { "Flat rate structure was null. " }
    } else {
        error("Unexpected number of rates returned from API. Rates: $variableTerm")
    }
}

/**
 * Builds a single per-kilowatt-hour rate from this price and attaches the fixed and adjustment
 * fees from toCharges.
 */
private fun Double.toFlatRate(
    prices: GetWelvaRiaForBrisaTecQuery.Prices,
) = prices.let {
    FlatRate(
        charges = it.toCharges(),
        rate = UnitRate(
            rate = toMoney(),
            EnergyUnit.KilowattHour
        )
    )
}

// Scales the major-unit amount by the currency's minor-unit factor.
private fun Double.toMoney() =
    Currency2.Euro.let { currency ->
        ImpreciseFractionalMoney(this * currency.minorUnitFactor, currency)
    }

/**
 * Throws IllegalStateException when the product, id or product display name is null. Every result
 * has type Tariff, no external code or label, a VAT tax entry with the flag false, and validity
 * dates copied from the fragment.
 */
private fun BrisaTecFragment.toTariff(utilityResource: UtilityResource, isImport: Boolean): BrisaTec {
    check(product != null == true) { "Agreement product was null."}
    val agreementId = checkNotNull(id) { "Agreement ID was null." }
    // The agreement code is the id passed through toInt() and back to text, so it holds the
    // integer form of the id.
    val agreementCode = BrisaTecId(agreementId.toInt().toString())
    val taxes = BrisaTecTaxes(TaxLabel.VAT, false)

    return BrisaTec(
        id = agreementCode,
        type = ProductType.Tariff,
        externalCode = null,
        externalLabel = null,
        label = checkNotNull(product?.displayName) { "Product display name was null. " },
        resource = utilityResource,
        direction = Direction(isImport),
        validFrom = validFrom,
        validTo = validTo,
        taxes = taxes
    )
}

/**
 * Yields a fee only when average is positive and units equal the apiValue of some RateUnit. A
 * null, zero or negative average, or unrecognised units, gives null, and toCharges then adds
 * nothing.
 */
private fun GetWelvaRiaForBrisaTecQuery.AdjustmentMechanism.toAdjustmentCharge(): ProductFee? =
    takeIf { average != null && average!! > 0 }
        ?.let { adjustment ->
            adjustment
                .units
                .let { units ->
                    RateUnit
                        .entries
                        .firstOrNull {
                            it.apiValue == units
                        }
                }
                ?.let { rateUnit ->
                    ProductFee(
                        label = ProductFeeLabel.AdjustmentMechanismCharge,
                        amount = adjustment.average!!.toMoney(),
                        unit = when (rateUnit) {
                            // Each rate unit maps to what the fee is charged against: energy used,
                            // kilowatts of power per day, or customers per day.
                            RateUnit.EuroPerKillowattHour -> EnergyUnit.KilowattHour
                            RateUnit.EuroPerKillowattPerDay -> Compound(PowerUnit.Kilowatt, Time(DateTimeUnit.DAY))
                            RateUnit.EuroPerClientPerDay -> Compound(CustomerUnit.Customer, Time(DateTimeUnit.DAY))
                        }
                    )
                }
        }

/**
 * Builds fees from fixedTerm according to fixedTermUnits, then appends the adjustment fee if there
 * is one, so that fee is always last. The list is empty when the units are per-kWh or unrecognised
 * and no adjustment applies.
 */
private fun Prices.toCharges() =
    RateUnit.entries.firstOrNull { it.apiValue == fixedTermUnits }
        .let { rateUnit ->
            buildList {
                when(rateUnit) {
                    // Per-kilowatt-per-day terms are power charges. Index 0 is peak and every
                    // later entry is off-peak, so [0.10, 0.03] gives a peak fee from 0.10 and an
                    // off-peak fee from 0.03, each scaled by toMoney.
                    RateUnit.EuroPerKillowattPerDay -> {
                        fixedTerm
                            ?.forEachIndexed { index, fixedRate ->
                                fixedRate
                                    .toMoney()
                                    .let { money ->
                                        add(
                                            ProductFee(
                                                label = when (index) {
                                                    0 -> ProductFeeLabel.PeakPowerCharge
                                                    else -> ProductFeeLabel.OffPeakPowerCharge
                                                },
                                                amount = money,
                                                unit = Compound(PowerUnit.Kilowatt, Time(DateTimeUnit.DAY))
                                            )
                                        )
                                    }
                            }
                    }
                    // Each per-client-per-day term becomes a daily charge, in list order.
                    RateUnit.EuroPerClientPerDay -> {
                        fixedTerm
                            ?.forEach { fixedRate ->
                                fixedRate
                                    .toMoney()
                                    .let { money ->
                                        add(
                                            ProductFee(
                                                label = ProductFeeLabel.DailyCharge,
                                                amount = money,
                                                unit = Compound(CustomerUnit.Customer, Time(DateTimeUnit.DAY))
                                            )
                                        )
                                    }
                            }
                    }
                    // Per-kilowatt-hour or unrecognised units add no fixed fees. A null fixedTerm
                    // in the other branches adds none either.
                    RateUnit.EuroPerKillowattHour,
                    null -> Unit
                }

                adjustmentMechanism
                    ?.toAdjustmentCharge()
                    ?.let { add(it) }
            }
        }

private fun BrisaTecId.toAgreementQuery() =
    GetWelvaRiaForBrisaTecQuery(id)

/**
 * Needs at least three variable rates, which toTariffStructure's size check guarantees. With
 * fewer, get(2) would throw IndexOutOfBoundsException.
 */
private fun List<Double>.toTimeOfUseStructure(
    prices: GetWelvaRiaForBrisaTecQuery.Prices,
): TimeOfUseStructure {

    // Each pair maps an index into the variable rates to a period of the day.
    val timePeriods =
        listOf(
            2 to LocalTime(0, 0).e(LocalTime(8, 0)),
            1 to LocalTime(8, 0).e(LocalTime(10, 0)),
            0 to LocalTime(10, 0).e(LocalTime(14, 0)),
            1 to LocalTime(14, 0).e(LocalTime(18, 0)),
            0 to LocalTime(18, 0).e(LocalTime(22, 0)),
            1 to LocalTime(22, 0).e(LocalTime(0, 0)),
        )
        // Weekends and holidays get one midnight-to-midnight entry at index 2, the same rate as
        // the weekday 0:00–8:00 slot.
        val weekendTimePeriods =
            listOf(2 to LocalTime(0, 0).e(LocalTime(0, 0)))
        // Uses the same fee building as the flat-rate path, so both structures carry identical
        // charges for the same prices.
        val fees = prices.toCharges()
        // With rates [0.20, 0.15, 0.10], the 10:00–14:00 and 18:00–22:00 slots get 0.20, the
        // 8:00–10:00, 14:00–18:00 and 22:00–0:00 slots get 0.15, and 0:00–8:00 gets 0.10. The
        // entries keep the listed order.
        val weekdayRates =
            timePeriods.map { (index, period) ->
                TimeOfUseRate(
                    null,
                    period = period,
                    rate = UnitRate(
                        rate = get(index).toMoney(),
                        unit = EnergyUnit.KilowattHour
                    )
                )
            }
            .let { rates ->
                DayType.Weekdays to rates
            }
        val weekendRates =
            weekendTimePeriods.map { (index, period) ->
                TimeOfUseRate(
                    null,
                    period = period,
                    rate = UnitRate(
                        rate = this[index].toMoney(),
                        unit = EnergyUnit.KilowattHour
                    ),
                )
            }
            .let { rates ->
                DayType.WeekendsAndHolidays to rates
            }

        // The rates map has exactly two keys: weekdays, and weekends and holidays.
        return TimeOfUseStructure (
            charges = fees,
            rates = mapOf(
                weekdayRates,
                weekendRates
            )
        )
}
