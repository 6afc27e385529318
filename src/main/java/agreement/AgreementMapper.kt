/*
 * Converts GraphQL query results into domain models: agreement nodes become BrisaTec records, and
 * the rate data for one agreement becomes AgreementRates. toProductAgreements converts each
 * non-null node. toTariff first checks the standing rate, then builds a FlatRate when there is
 * exactly one consumption rate and a TimeOfUseStructure when there are more. Both tariff paths
 * divide the standing charge by 12 and store it as a monthly fee. Every check uses require or
 * requireNotNull, so bad data throws IllegalArgumentException instead of giving a partial result.
 */
package agreement

import app.agreements.GetAgreementsForMeterQuery
import app.agreements.GetWelvaRiaForBrisaTecQuery
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.schema2.EnergyUseTimeSlot
import app.schema2.ProductRateCurrency
import app.schema2.ProductRateUnitType
import app.units.MeasureUnit2
import utility.consumption.UtilityResource

private fun GetAgreementsForMeterQuery.Node.toBrisaTec() : BrisaTec {
    // The id is parsed as an Int and turned back into a String. A non-numeric id therefore throws
    // NumberFormatException, and leading zeros are dropped, so "007" becomes "7".
    val id = requireNotNull(id) { "AgreementID cannot be null" }
        .toInt().toString().let(::BrisaTecId)
    // Product type, VAT taxes and import direction are fixed for every node; only id, name,
    // resource and validity dates come from the data.
    val type = ProductType.Tariff
    val taxes = BrisaTecTaxes(TaxLabel.VAT, true)
    val displayName = requireNotNull(product?.displayName) { "Product short name cannot be null" }
    val measurementSubject = requireNotNull(toMeasurementSubject()) { "Measurement subject cannot be null" }
    val direction = Direction(isImport = true)
    // The two positional nulls fill constructor slots that are not set from the node; validFrom
    // and validTo are passed through unchanged.
    return BrisaTec(
        id = id,
        productLabel = type,
        taxes = taxes,
        productShortName = displayName,
        null,
        utilityResource = measurementSubject,
        type = direction,
        validFromInclusive = validFrom,
        validToExclusive = validTo,
        null
    )
}

/**
 * Electricity takes precedence when both specific type fields are set. When neither is set the
 * result is null, which toBrisaTec turns into an exception.
 */
private fun GetAgreementsForMeterQuery.Node.toMeasurementSubject() : UtilityResource? {
    if (onElectricitySpecificAgreementType != null) return UtilityResource.Electricity
    if (onGasSpecificAgreementType != null) return UtilityResource.Gas
    return null
}

fun GetAgreementsForMeterQuery.AgreementsData.toProductAgreements() : List<BrisaTec> {
    // A null agreements field gives an empty list. Nodes that are null are skipped, but a node
    // that fails a check in toBrisaTec throws and aborts the whole list.
    return agreements?.edgesFilterNotNull()?.mapNotNull { it.node?.toBrisaTec() }.orEmpty()
}

fun GetWelvaRiaForBrisaTecQuery.Data.toTariff() : AgreementRates {
    // Only the first edge is read; any further agreements in the response are ignored.
    val agreement = agreements?.edges?.firstOrNull()?.node
    val tariff = agreement?.energySupplyRate
    val standingCharge = requireNotNull(tariff?.standingRate?.pricePerUnitWithTaxes) { "Standing charge cannot be null" }
        .toDouble()
    require(tariff?.standingRate?.currency == ProductRateCurrency.EURO_CENTS) {
        "Expected euro cents current but was ${tariff?.standingRate?.currency}"
    }
    // Together with the check above, the standing rate must be euro cents a year on supply (charged per day).
    require(tariff?.standingRate?.unitType == ProductRateUnitType.YEARS_ON_SUPPLY_PER_DIEM) {
        "Expected years on supply per diem but was ${tariff?.standingRate?.unitType}"
    }
    // The also block rejects a null or empty list before the !!, so the !! cannot throw here.
    val consumptionRates = tariff?.consumptionRates?.copyEdges
        .also { require(!it.isNullOrEmpty()) { "There must be at least one rate, got: $it." } }!!
    // One rate gives a FlatRate; two or more give a time-of-use structure.
    return if (consumptionRates.size == 1) {
        consumptionRates.single().toSingleRateTariff(standingCharge)
    } else {
        consumptionRates.toMultiRateTariff(standingCharge)
    }
}

private fun GetWelvaRiaForBrisaTecQuery.ConsumptionEdge.toSingleRateTariff(standingCharge: Double) : FlatRate {
    val rate = node
    // A single rate must be in euro cents, per kWh consumed, and cover the whole day.
    require(rate?.currency == ProductRateCurrency.EURO_CENTS) { "Expected euro cents current but was ${rate?.currency}" }
    require(rate?.unitType == ProductRateUnitType.KWH_CONSUMPION) { "Expected kwh consumption but was ${rate?.unitType}" }
    require(rate?.energyUseTimeSlot == EnergyUseTimeSlot.ALL_DAY) { "Expected all day but was ${rate?.energyUseTimeSlot}" }
    // The standing charge is split evenly across months; for example, 120.0 becomes 10.0 per
    // month.
    val fee = ProductFee(
        label = ProductFeeLabel.StandingCharge,
        amount = ImpreciseFractionalMoney(standingCharge / 12, Currency2.Euro),
        perUnit = MeasureUnit2.DateTime(kotlinx.datetime.DateTimeUnit.MONTH),
        null,
        null
    )
    val unitRate = UnitRate(
        cost = ImpreciseFractionalMoney(
            requireNotNull(rate?.pricePerUnitWithTaxes) { "Unit rate cannot be null" },
            Currency2.Euro
        ),
        unit = MeasureUnit2.EnergyUnit.KilowattHour
    )
    return FlatRate(
        fees = listOf(fee),
        rate = unitRate
    )
}

private fun List<GetWelvaRiaForBrisaTecQuery.ConsumptionEdge>.toMultiRateTariff(standingCharge: Double): TimeOfUseStructure {
    // Only currency and unit type are checked here, and time slots are not required. A null node
    // fails both checks, because null never equals the expected enum values.
    this
        .also { require(it.all { it.node?.currency == ProductRateCurrency.EURO_CENTS })
            { "Expected euro cents current but found ${it.map { it.node?.currency }}" } }
        .also { require(it.all { it.node?.unitType == ProductRateUnitType.KWH_CONSUMPION })
            { "Expected kWh consumption but was ${it.map { it.node?.unitType }}" } }
    // The fee is built the same way as in the single-rate path. All resulting slots go under
    // DayType.Everyday and are sorted by their start value.
    return TimeOfUseStructure(
        fees = listOf(ProductFee(
            label = ProductFeeLabel.StandingCharge,
            amount = ImpreciseFractionalMoney(standingCharge / 12, Currency2.Euro),
            perUnit = MeasureUnit2.DateTime(kotlinx.datetime.DateTimeUnit.MONTH),
            null,
            null
        )),
        rates = mapOf(DayType.Everyday to
            this.mapNotNull { it.node }
                .flatMap { rate ->
                    rate.filteredTimeSlots()
                        ?.mapNotNull {
                            // A slot missing either bound is dropped, and a rate whose
                            // filteredTimeSlots is null contributes no slots.
                            val start = it.startAt
                            val end = it.endAt
                            if (start != null && end != null)
                                // The price is read with !!, so a rate that has usable slots but
                                // no price throws NullPointerException here.
                                TimeOfUseRate(
                                    null,
                                    rate = UnitRate(
                                        ImpreciseFractionalMoney(rate.pricePerUnitWithTaxes!!, Currency2.Euro),
                                        MeasureUnit2.EnergyUnit.KilowattHour
                                    ),
                                    applicableTime = start..end
                                ) else
                                null
                        }.orEmpty()
                }
                .sortedWith { a, b -> compareValues(a.applicableTime.start, b.applicableTime.start) }
        )
    )
}
