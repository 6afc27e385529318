/*
 * Turns meter and agreement query results into BrisaTec agreements and AgreementRates, and builds
 * the rate queries from an agreement id. toElectricityAgreement and toGasAgreement read the meter
 * query and succeed only when exactly one agreement is present. toElectricityRates picks a builder
 * by checking which tariff variant is set, while gas always maps to a single rate. Every amount
 * goes through toPounds into pound sterling, with unit rates per kilowatt hour and standing
 * charges per day. Missing required fields raise IllegalStateException through error, check or
 * checkNotNull rather than returning partial data.
 */
@file:OptIn(ExperimentalTime::class)

package agreement

import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import account.tariffcodes.GetGasAgreementsForMeterQuery
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2.DateTime as DateTimeUnitType
import app.units.MeasureUnit2.EnergyUnit
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import utility.consumption.UtilityResource
import agreement.BrisaTecTaxes as TaxTreatment
import agreement.Direction as MeterDirection
import agreement.ProductType as AgreementKind
import agreement.TaxLabel as TaxType
import agreement.UntimedRates as TariffCharges

/**
 * Passes the raw id string of the BrisaTecId into the electricity rates query, and
 * toElectricityRequest exposes it publicly.
 */
private fun newElectricityRequest(id: BrisaTecId) = GetWelvaRiaForElectricityBrisaTecQuery(id.id)

private fun newGasRequest(id: BrisaTecId) = GetWelvaRiaForGasBrisaTecQuery(id.id)

/**
 * Serves both standard and prepay tariffs, and the standard unit rate wins when both are set. A
 * missing unit rate gives a FlatRate with a null unit rate, and a missing standing charge gives an
 * empty fee list.
 */
private fun toSingleRateRates(type: GetWelvaRiaForElectricityBrisaTecQuery.OnElectricityAgreementType): AgreementRates {
    val rates =
        type.tariff?.onStandardTariff?.unitRate ?: type.tariff?.onPrepayTariff?.unitRate
    val unitRate = rates
        ?.let { r -> r.toPounds() }
        ?.let { r -> UnitRate(r, EnergyUnit.KilowattHour) }

    val standingCharges = listOfNotNull(
        type.tariff?.onTariffType?.let {
            t -> t.toElectricityStandingCharge() }
        )
    return FlatRate(standingCharges, unitRate)
}

/**
 * toElectricityRates only sends day/night or three-rate tariffs here, and day/night is checked
 * first. A null standing charge is allowed and is dropped later by listOfNotNull.
 */
private fun toUntimedRates(type: GetWelvaRiaForElectricityBrisaTecQuery.OnElectricityAgreementType): AgreementRates {
    val standingCharge = type.tariff?.onTariffType?.let {
        t -> t.toElectricityStandingCharge() }
    return when {
        type.tariff?.onDayNightTariff != null -> toDayNightCharges(type.tariff!!.onDayNightTariff!!, standingCharge)
        type.tariff?.onThreeRateTariff != null -> toTimeOfUseCharges(type.tariff!!.onThreeRateTariff!!, standingCharge)
        else -> {
            error("Incorrect tariff passed into no name untimed rate generator")
        }
    }
}

/**
 * Unlike the other electricity builders, a missing standing charge fails here before the
 * half-hourly rates are read.
 */
private fun toTimeVariableRates(type: GetWelvaRiaForElectricityBrisaTecQuery.OnElectricityAgreementType): AgreementRates {
    val standingCharge = type.tariff?.onTariffType?.let {
        t -> t.toElectricityStandingCharge() }
    checkNotNull(standingCharge) {
        "Proudct fee was null"
    }
    return type.tariff?.onHalfHourlyTariff?.let { halfHourly -> halfHourly.toHalfHourlyRates(standingCharge) }
        ?: error(
            "Incorrect tariff passed into schedule time variable rate generator"
        )
}

/**
 * Wraps the raw standingCharge number in toPounds without rescaling it, as a fee per DAY. It
 * returns null when the field is absent.
 */
private fun GetWelvaRiaForElectricityBrisaTecQuery.OnTariffType.toElectricityStandingCharge(): ProductFee? =
    standingCharge?.let { centiPence ->
        ProductFee(
            ProductFeeLabel.StandingCharge,
            centiPence.toDouble().toPounds(),
            perUnit = DateTimeUnitType(DateTimeUnit.DAY)
        )
    }

/**
 * Gas counterpart of toElectricityStandingCharge, read from the gas Tariff type, with the same
 * daily unit and no rescaling.
 */
private fun GetWelvaRiaForGasBrisaTecQuery.Tariff.toGasStandingCharge(): ProductFee? {
    return standingCharge?.let { charge ->
        ProductFee(
            ProductFeeLabel.StandingCharge,
            charge.toDouble().toPounds(),
            perUnit = DateTimeUnitType(DateTimeUnit.DAY)
        )
    }
}

/**
 * A missing tariff or unit rate gives a FlatRate with a null unit rate and no standing charge, not
 * an error.
 */
private fun GetWelvaRiaForGasBrisaTecQuery.OnGasAgreementType.toGasSingleRate(): AgreementRates {
    val unitRate = tariff?.unitRate?.toDouble()?.toPounds()
        ?.let { r -> UnitRate(r, EnergyUnit.KilowattHour) }
    val standingCharge = tariff?.toGasStandingCharge()
    return FlatRate(listOfNotNull(standingCharge), unitRate)
}

/**
 * A single rate with a missing bound becomes a FlatRate. A missing bound among several rates fails
 * the check. Otherwise every rate becomes a DateTimedRate covering its validFrom..validTo range.
 */
private fun GetWelvaRiaForElectricityBrisaTecQuery.OnHalfHourlyTariff.toHalfHourlyRates(standingCharge: ProductFee): AgreementRates {
    // A null list fails. An empty list skips the loop and yields a DateSpecificTimeVariableRate
    // with no rates.
    val rates = unitRatesFilterNotNull() ?: error("Half hour rates null")
    if (rates.isNotEmpty()) {
        for (rate in rates) {
            // A lone rate without bounds applies at all times
            if (rate.validFrom == null || rate.validTo == null) {
                // For example, two rates where one has validTo null throws here instead of
                // guessing its span.
                check(rates.size == 1) {
                    "Half-hourly rate structure with multiple rates without bounds returned."
                }
                return FlatRate(
                    listOf(standingCharge),
                    (
                        rates.first().value?.toPounds()
                            ?: error("Rate value null")
                        )
                        .let { UnitRate(it, EnergyUnit.KilowattHour) }
                )
            }
        }
    }

    return DateSpecificTimeVariableRate(
        listOf(standingCharge),
        rates.map {
            // A single null value fails the whole mapping, so no partial schedule is returned.
            val rate = (it.value?.toPounds() ?: error("Rate value null")).let { value -> UnitRate(value, EnergyUnit.KilowattHour) }
            DateTimedRate(
                null,
                rate,
                (it.validFrom ?: Instant.DISTANT_PAST)..(it.validTo ?: Instant.DISTANT_FUTURE)
            )
        }
    )
}

/**
 * Keeps the amount unchanged and only attaches the PoundSterling currency.
 */
private fun Double.toPounds(): ImpreciseFractionalMoney {
    return ImpreciseFractionalMoney(this, Currency2.PoundSterling)
}

private fun toDayNightCharges(tariff: GetWelvaRiaForElectricityBrisaTecQuery.OnDayNightTariff, standingChargeFee: ProductFee?): AgreementRates {
    val day = tariff.dayRate?.toDouble()
        ?.let { NamedRate("Day", UnitRate(it.toPounds(), EnergyUnit.KilowattHour)) }

    val night = tariff.nightRate?.toDouble()
        ?.let { NamedRate("Night", UnitRate(it.toPounds(), EnergyUnit.KilowattHour)) }

    // Works all or nothing. For example, a day rate of 0.3 with a null night rate gives no unit
    // rates, but the standing charge is still kept.
    val rates = if (day == null || night == null) {
        emptyList()
    } else {
        listOf(day, night)
    }
    return TariffCharges(listOfNotNull(standingChargeFee), rates)
}

private fun toTimeOfUseCharges(tariff: GetWelvaRiaForElectricityBrisaTecQuery.OnThreeRateTariff, standingChargeFee: ProductFee?): AgreementRates {
    val day = tariff.dayRate?.toDouble()
        ?.let { NamedRate("Day", UnitRate(it.toPounds(), EnergyUnit.KilowattHour)) }

    val night = tariff.nightRate?.toDouble()
        ?.let { NamedRate("Night", UnitRate(it.toPounds(), EnergyUnit.KilowattHour)) }

    val offPeak = tariff.offPeakRate?.toDouble()
        ?.let { NamedRate("Off-Peak", UnitRate(it.toPounds(), EnergyUnit.KilowattHour)) }

    // Same rule as day/night: if any of the three rates is missing, the unit-rate list is empty.
    val rates = if (day == null || night == null || offPeak == null) {
        emptyList()
    } else {
        listOf(day, night, offPeak)
    }
    return TariffCharges(listOfNotNull(standingChargeFee), rates)
}

// A meter point without a smart export meter counts as import
private fun GetElectricityAgreementsForMeterQuery.OnElectricityMeterPointType.isSerialMissing() =
    meters?.firstOrNull()?.smartExportElectricityMeter?.id == null

/**
 * The caller works out isImport. The id is turned into a string, and a missing id, display name or
 * full name fails. VAT is always applied with the flag true.
 */
private fun GetElectricityAgreementsForMeterQuery.Agreement.buildElectricityAgreement(isImport: Boolean): BrisaTec =
    BrisaTec(
        BrisaTecId((id ?: error("Agreement ID was null.")).toString()),
        AgreementKind.Tariff,
        TaxTreatment(TaxType.VAT, true),
        tariff?.onTariffType?.displayName ?: error("Short name was null"),
        tariff?.onTariffType?.fullName ?: error("Full name was null "),
        UtilityResource.Electricity,
        MeterDirection(isImport),
        validFrom,
        validTo,
        null
    )

/**
 * A gas agreement is always given the import direction, MeterDirection(true).
 */
private fun GetGasAgreementsForMeterQuery.Agreement.buildGasAgreement(): BrisaTec =
    BrisaTec(
        BrisaTecId((id ?: error("Agreement ID was null.")).toString()),
        AgreementKind.Tariff,
        TaxTreatment(TaxType.VAT, true),
        tariff?.displayName ?: error("Short name was null"),
        tariff?.fullName ?: error("Full name was null "),
        UtilityResource.Gas,
        MeterDirection(true),
        validFrom,
        validTo,
        null
    )

/**
 * Treats the meter as import when the meter point is missing or its first meter has no export
 * meter id. Zero or several agreements give null through singleOrNull.
 */
fun GetElectricityAgreementsForMeterQuery.Data.toElectricityAgreement(): BrisaTec? {
    val point = meterPoints?.onElectricityMeterPointType
    val isImport = point?.isSerialMissing() ?: true
    return point?.agreements?.let { agreement ->
        agreement.singleOrNull()?.buildElectricityAgreement(
            isImport
        )
    }
}
/**
 * Returns null when the meter point, its agreements or a single unique agreement is missing.
 */
fun GetGasAgreementsForMeterQuery.Data.toGasAgreement(): BrisaTec? =
    meterPoints?.onGasMeterPointType?.agreements?.singleOrNull()?.buildGasAgreement()

/**
 * A missing agreement or agreement type makes checkNotNull throw, so this never returns null.
 * Every failure surfaces as IllegalStateException.
 */
fun GetWelvaRiaForElectricityBrisaTecQuery.Data.toElectricityRates():
    AgreementRates =
    checkNotNull(
        electricityAgreement?.let { agreement ->
            agreement.onElectricityAgreementType?.let { type ->
                val tariff = type.tariff
                // The order matters when several variants are set. Standard and prepay take
                // precedence, and half-hourly is used only when no other variant matches.
                when {
                    tariff?.onStandardTariff != null -> toSingleRateRates(type)
                    tariff?.onPrepayTariff != null -> toSingleRateRates(type)
                    tariff?.onDayNightTariff != null -> toUntimedRates(type)
                    tariff?.onThreeRateTariff != null -> toUntimedRates(type)
                    tariff?.onHalfHourlyTariff != null -> toTimeVariableRates(type)
                    else -> {
                        error("tariff did not fit any of the expected types")
                    }
                }
            }
        }
    ) {
        "Error fetching electricity product agreement rates"
    }

/**
 * Gas has only a single-rate mapping. A missing agreement or agreement type throws through
 * checkNotNull.
 */
fun GetWelvaRiaForGasBrisaTecQuery.Data.toGasRates(): AgreementRates =
    checkNotNull(
        gasAgreement?.let { agreement ->
            agreement.onGasAgreementType?.let { tariffType ->
                tariffType.toGasSingleRate()
            }
        }
    ) {
        "Error fetching gas product agreement rates"
    }

/**
 * Public entry points that build the rates query for an agreement id returned by the agreement
 * mappers.
 */
fun toElectricityRequest(id: BrisaTecId) = newElectricityRequest(id)
fun toGasRequest(id: BrisaTecId) = newGasRequest(id)
