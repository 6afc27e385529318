/*
 * Converts GraphQL query results for electricity agreements into the app's tariff and agreement
 * models. toWelvaRia picks a mapping by which product fragment is present: a single-step product
 * becomes a FlatRate, and a stepped product becomes a SteppedRate when every consumption charge
 * has a lower bound, otherwise a time-of-use UntimedRates keyed by band labels. All three paths
 * share the same standing-charge conversion, which turns unit strings into measure units.
 * findAgreementsById separately turns the matching supply points' agreements into BrisaTec
 * records. Unknown units, bands or products throw rather than being skipped.
 */
package agreement

import kotlinx.datetime.DateTimeUnit
import app.energy.meter.MeterPointId
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.graphql.operations.GetProductAgreementsForPropertyQuery
import app.graphql.operations.GetWelvaRiaForAgreementQuery
import app.welvaria.WelvaRiaStandingCharges
import app.graphql.schema.UnitType
import app.units.MeasureUnit2
import app.units.MeasureUnit2.ApparentPowerUnit
import app.units.MeasureUnit2.CurrentUnit
import app.units.MeasureUnit2.EnergyUnit
import app.units.MeasureUnit2.UnitPerUnit as Per
import app.units.MeasureUnit2.PowerUnit
import app.units.MeasureUnit2.DateTime as Time
import utility.consumption.UtilityResource

/**
 * These are the only two units whose standing-charge threshold is passed on as an overage
 * threshold.
 */
private fun isAboveThresholdUnit(unit: String) = unit == "YEN_PER_KVA_PER_DAY_ABOVE_THRESHOLD" || unit == "YEN_PER_KW_PER_DAY_ABOVE_THRESHOLD"

/**
 * Non-null charges with a stepStart are counted against the full list size, nulls included. So
 * three charges that all have a stepStart give true, while one null entry or one missing stepStart
 * gives false.
 */
private fun allStepsHaveLowerBound(group: GetWelvaRiaForAgreementQuery.OnElectricitySteppedProduct) =
    group.consumptionCharges.filterNotNull().filter { it.stepStart != null }.size == group.consumptionCharges.size


// Maps a tariff band code to its display label; the first matching prefix wins.
private fun toTimeOfUseLabel(label: String) =
    when {
        label.startsWith("01_DAY") -> "デイタイム"
        label.startsWith("02_DAY") -> "デイタイム"
        label.startsWith("01_NIGHT") -> "ナイトタイム"
        label.startsWith("02_NIGHT") -> "ナイトタイム"

        label.startsWith("03_DAY") -> "デイタイム"
        label.startsWith("03_NIGHT") -> "ナイトタイム"
        label.startsWith("04_DAY") -> "デイタイム"
        label.startsWith("04_HOME") -> "ホームタイム"
        label.startsWith("04_NIGHT") -> "ナイトタイム"
        label.startsWith("05_DAY") -> "デイタイム"
        label.startsWith("05_NIGHT") -> "ナイトタイム"
        label.startsWith("06_SUMMER_DAY") -> "デイタイム夏季"
        label.startsWith("06_OTHER_DAY") -> "デイタイムその他季"
        label.startsWith("06_HOME") -> "ホームタイム"
        label.startsWith("06_NIGHT") -> "ナイトタイム"
        label.startsWith("07_SUMMER_DAY") -> "デイタイム夏季"
        label.startsWith("07_OTHER_DAY") -> "デイタイムその他季"
        label.startsWith("07_NIGHT") -> "ナイトタイム"
        label.startsWith("07_OTHER_NIGHT") -> "ナイトタイムその他季"
        label.startsWith("08_DAY") -> "デイタイム"
        label.startsWith("08_NIGHT") -> "ナイトタイム"
        label.startsWith("09_SUMMER_WINTER_DAY") -> "デイタイム夏冬季"
        label.startsWith("09_OTHER_DAY") -> "デイタイムその他季"
        label.startsWith("09_NIGHT") -> "ナイトタイム"
        label.startsWith("09_OTHER_NIGHT") -> "ナイトタイムその他季"

        // These must be checked before the bare "DAY" and "SUMMER" prefixes, because startsWith
        // would otherwise match the shorter prefix first, turning "DAY_SUMMER" into デイタイム.
        label.startsWith("SUMMER_DAY") -> "デイタイム夏季"
        label.startsWith("DAY_SUMMER") -> "デイタイム夏季"
        label.startsWith("DAY_WINTER") -> "デイタイムその他季"

        label.startsWith("EV_TIME") -> "EVタイム"
        label.startsWith("OTHER") -> "その他季"

        label.startsWith("DAY") -> "デイタイム"
        label.startsWith("STANDARD") -> "スタンダードタイム"
        label.startsWith("HOME") -> "ホームタイム"
        label.startsWith("NIGHT") -> "ナイトタイム"
        label.startsWith("SOLAR") -> "ソーラータイム"
        label.startsWith("SUMMER") -> "夏季"
        label.startsWith("WINTER") -> "その他季"

        else -> TODO("Unsupported time of use rate label")
    }

/**
 * The single-step fragment is checked first. A null agreement, a null product, or a product with
 * neither fragment throws NotImplementedError.
 */
fun GetWelvaRiaForAgreementQuery.Data.toWelvaRia(): FeeProvider {
    val product = agreement?.product
    return when {
        product?.onElectricitySingleStepProduct != null -> product.onElectricitySingleStepProduct!!.toSingleRate()
        product?.onElectricitySteppedProduct != null -> product.onElectricitySteppedProduct!!.toRateFromGroup()
        else -> TODO("Unsupported product")
    }
}

/**
 * A supply point matches when its id equals the meter point's krakenId. A null property or null
 * supply-point list yields an empty list, not an error.
 */
fun GetProductAgreementsForPropertyQuery.Data.findAgreementsById(id: MeterPointId) =
    this
        .property
        ?.electricitySupplyPoints
        ?.filter { point -> point?.id == id.krakenId }?.flatMap { next -> next.toAgreements() } ?: listOf()

/**
 * Each agreement is recorded as a tax-inclusive electricity import tariff. A null agreement entry,
 * id or display name throws IllegalArgumentException. The validity bounds are passed through and
 * may be null. A null receiver or null agreement list gives an empty list.
 */
private fun GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint?.toAgreements(): List<BrisaTec> =
    this
        ?.agreements?.fold(mutableListOf<BrisaTec>()) { acc, next ->
            acc.add(
                BrisaTec(
                    BrisaTecId(
                        requireNotNull(next?.id) { "Agreement Id cannot be null" }.toString()
                    ),
                    ProductType.Tariff,
                    BrisaTecTaxes(
                        label = TaxLabel.Taxes,
                        ratesIncludeTax = true
                    ),
                    productShortName = requireNotNull(next?.product?.onProductInterface?.displayName) { "Display name cannot be null" },
                    productFullName = null,
                    UtilityResource.Electricity,
                    type = Direction(isImport = true),
                    validFromInclusive = next?.validFrom,
                    validToExclusive = next?.validTo,
                    terminationPenalty = null,
                    null
                )
            )
            // Returning the accumulator hands the same mutable list on to the next fold step.
            acc
        } ?: listOf()


/**
 * Only the first consumption charge is used, priced per kWh in yen. An empty list or a null first
 * entry throws IllegalArgumentException.
 */
private fun GetWelvaRiaForAgreementQuery.OnElectricitySingleStepProduct.toSingleRate(): FeeProvider {
    val consumptionCharge = requireNotNull(consumptionCharges.firstOrNull())
    if (consumptionCharge.unitType != UnitType.KWH_CONSUMPTION) {
        // require(false) always throws, so any unit type other than kWh consumption aborts the
        // mapping.
        require(false) { "Unsupported unit rate unit" }
    }
    return FlatRate(
        fees = getWelvaRiaStandingCharges.toStandingCharges(),
        rate = UnitRate(
            ImpreciseFractionalMoney(
                consumptionCharge.pricePerUnitIncTax,
                Currency2.JapaneseYen
            ),
            EnergyUnit.KilowattHour
        )
    )
}

/**
 * Below-threshold units map to a plain per-day charge, so "YEN_KW_PER_DAY_BELOW_THRESHOLD" becomes
 * per day, while "YEN_PER_KW_PER_DAY_ABOVE_THRESHOLD" becomes per kW per day. An unknown string
 * throws NotImplementedError.
 */
private fun toStandingChargeUnit(unit: String): MeasureUnit2 =
    when (unit) {
        "YEN_DAY", "YEN_PER_DAY", "YEN_KVA_PER_DAY_BELOW_THRESHOLD", "YEN_KW_PER_DAY_BELOW_THRESHOLD" -> Time(DateTimeUnit.DAY)
        "YEN_PER_KVA_PER_DAY", "YEN_PER_KVA_PER_DAY_ABOVE_THRESHOLD", "YEN_KVA_DAY" -> Per(ApparentPowerUnit.KiloVoltAmpere, Time(DateTimeUnit.DAY))
        "YEN_KVA_MONTH" -> Per(ApparentPowerUnit.KiloVoltAmpere, Time(DateTimeUnit.MONTH))
        "YEN_KW_DAY", "YEN_PER_KW_PER_DAY_ABOVE_THRESHOLD", "YEN_PER_KW_PER_DAY" -> Per(PowerUnit.Kilowatt, Time(DateTimeUnit.DAY))
        "YEN_AMPERE_DAY", "YEN_PER_AMPERE_PER_DAY" -> Per(CurrentUnit.Ampere, Time(DateTimeUnit.DAY))
        "YEN_AMPERE_MONTH" -> Per(CurrentUnit.Ampere, Time(DateTimeUnit.MONTH))
        "YEN_KW_MONTH" -> Per(PowerUnit.Kilowatt, Time(DateTimeUnit.MONTH))
        else -> TODO("ACME added a new standing charge unit type ($unit) without notifying us.")
    }

/**
 * Null entries are dropped, and every remaining entry becomes one standing-charge fee in yen.
 */
private fun WelvaRiaStandingCharges.toStandingCharges(): List<ProductFee> =
    standingCharges.filterNotNull().map {
        // The unit type must be present, or checkNotNull throws IllegalStateException. overageUnit
        // is derived from the same unitType, so it always equals the fee's own unit.
        ProductFee(
            ProductFeeLabel.StandingCharge,
            ImpreciseFractionalMoney(it.pricePerUnitIncTax, Currency2.JapaneseYen),
            checkNotNull(it.unitType?.let { unit ->
                toStandingChargeUnit(unit)
            }) { "Standing charge UnitType was null." },
            // The threshold only applies to the above-threshold unit types
            overageThreshold = it.threshold.takeIf { _ -> it.unitType?.let(::isAboveThresholdUnit) ?: false },
            overageUnit = it.unitType?.let(::toStandingChargeUnit),
        )
    }

private fun GetWelvaRiaForAgreementQuery.OnElectricitySteppedProduct.toRateFromGroup(): FeeProvider =
    if (allStepsHaveLowerBound(this)) {
        // Every charge here has a lower bound, so each becomes a consumption step.
        toSteppedRate()
    } else {
        // At least one charge lacks a lower bound or is null, so the charges are read as
        // time-of-use bands instead.
        toTimeOfUseRate()
    }

private fun GetWelvaRiaForAgreementQuery.OnElectricitySteppedProduct.toSteppedRate(): FeeProvider {
    return SteppedRate(
        fees = getWelvaRiaStandingCharges.toStandingCharges(),
        rates = buildList {
            // Steps keep the order in which the query returns them.
            for (charge in consumptionCharges.filterNotNull()) {
                if (charge.unitType != UnitType.KWH_CONSUMPTION) {
                    require(false) { "Unsupported unit rate unit" }
                }
                add(
                    SteppedRateStep(
                        UnitRate(
                            ImpreciseFractionalMoney(charge.pricePerUnitIncTax, Currency2.JapaneseYen),
                            EnergyUnit.KilowattHour
                        ),
                        threshold = requireNotNull(charge.stepStart?.toDouble()) { "Lower stepped rate bound cannot be null" },
                        upperThreshold = charge.stepEnd?.toDouble(),
                        unit = EnergyUnit.KilowattHour
                    )
                )
            }
        }
    )
}

/**
 * Each non-null charge becomes a rate named by its band's display label. A null band throws
 * IllegalArgumentException, and an unknown band code throws NotImplementedError from
 * toTimeOfUseLabel.
 */
private fun GetWelvaRiaForAgreementQuery.OnElectricitySteppedProduct.toTimeOfUseRate(): FeeProvider =
    UntimedRates(
        fees = getWelvaRiaStandingCharges.toStandingCharges(),
        rates = consumptionCharges.filterNotNull().map {
            // Any unit type other than kWh consumption throws before the rate is built.
            if (it.unitType != UnitType.KWH_CONSUMPTION) require(false) { "Unsupported unit rate unit" }
            NamedRate(
                toTimeOfUseLabel(requireNotNull(it.band)),
                UnitRate(
                    ImpreciseFractionalMoney(it.pricePerUnitIncTax, Currency2.JapaneseYen),
                    EnergyUnit.KilowattHour
                )
            )
        }
    )
