/*
 * Turns electricity query results into agreement rate and product models, and converts load zones
 * between the query enums and ErcotLoadZone. Wholesale settlement-point data becomes a five-minute
 * ad hoc rate, an agreement's total rate becomes a flat rate, and a meter's agreement becomes an
 * import product plus, where generation is exported, an export product. Missing required fields
 * end in IllegalStateException from checkNotNull, check or error, while absent optional data in
 * buildProducts yields an empty list.
 */
package agreement

import app.electricity.query.GetElectricityAgreementForMeterQuery
import app.electricity.query.GetWelvaRiaForAgreementIdQuery
import app.electricity.query.GetWholesaleRateForLoadZoneQuery
import app.energy.LoadZoneChoices
import app.energy.SettlementPoint
import app.money2.Currency2 as Currency
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2 as MeasureUnit
import kotlin.time.Duration.Companion.minutes
import utility.consumption.UtilityResource
import agreement.Direction as IndirectSource
import agreement.ErcotWholesaleProductType as DirectSource

/**
 * Throws for LoadZoneChoices.UNKNOWN__ rather than returning null; the other four zones map by
 * name.
 */
fun LoadZoneChoices.toLoadZone(): ErcotLoadZone? = mapRqLoadZone()

fun ErcotLoadZone.toRqLoadZone(): SettlementPoint? = mapLoadZoneToRq()

/**
 * Builds a fee-free rate whose price is the settlement point's LMP read as US dollars per
 * kilowatt-hour, valid from the last update time for five minutes; for example an update at 10:00
 * covers 10:00..10:05. Throws if the point, its LMP or its update time is null.
 */
fun GetWholesaleRateForLoadZoneQuery.Data.settlementPointState(): AdHocTimeVariableRate {
    val point = checkNotNull(this.getSettlementPoint) { "Null settlement point! $this." }
    val lmp = checkNotNull(point.LMP) { "No LMP value for $this." }.toDouble()
    val lastUpdateTime = checkNotNull(point.lastUpdatedAtDatetime) { "No last update datetime for $point." }
    val fixedPrice = UnitRate(
        ImpreciseFractionalMoney(lmp, Currency.UnitedStatesDollar),
        MeasureUnit.EnergyUnit.KilowattHour,
    )
    return AdHocTimeVariableRate(
        fees = listOf(),
        currentRate =
            DateTimedRate(
                null,
                rate = fixedPrice,
                applicableTime =
                    lastUpdateTime..(lastUpdateTime + 5.minutes),
            ),
    )
}

/**
 * Reads only the first agreement of the account, so any further agreements are ignored; its total
 * applicable rate becomes a fee-free flat rate in dollars per kilowatt-hour. Throws if the
 * account, an agreement or the rate is null.
 */
fun GetWelvaRiaForAgreementIdQuery.Data._tariff(): AgreementRates {
    val account = checkNotNull(this.account) { "Account was null!" }
    val agreement = checkNotNull(account.agreements?.firstOrNull()) { "Agreement was null!" }
    val doubleTotal = checkNotNull(agreement.totalApplicableRate) { "Np rate found for $this." }.toDouble()
    return FlatRate(
        fees = listOf(),
        rate = UnitRate(
            cost = doubleTotal.toDollars(),
            unit = MeasureUnit.EnergyUnit.KilowattHour,
        ),
    )
}

/**
 * Returns an empty list when the property, its meter points, the meter point's agreements or the
 * first entry of either list is absent, but throws when more than one meter point or more than one
 * agreement comes back.
 */
fun GetElectricityAgreementForMeterQuery.Data.buildProducts(loadZone: ErcotLoadZone): List<BrisaTec> {
    val meterPoints = this.property
        ?.meterPoints ?: return listOf()

    check(meterPoints.size <= 1) { "Got too many meter points $meterPoints." }

    val meterPoint = meterPoints.firstOrNull() ?: return listOf()
    val agreements = meterPoint.agreements ?: return listOf()

    check(agreements.size <= 1) { "Got too many agreements $agreements." }

    val agreement = agreements.firstOrNull() ?: return listOf()

    return agreement.buildImportExportProducts(loadZone)
}

/**
 * Wraps a dollar amount as imprecise fractional money in US dollars.
 */
private fun Double.toDollars() = ImpreciseFractionalMoney(
    amount = this.toDouble(),
    currency = Currency.UnitedStatesDollar,
)

private fun GetElectricityAgreementForMeterQuery.Agreement.buildProduct(
    isImport: Boolean,
    loadZone: ErcotLoadZone,
): BrisaTec {
    // Export products are always treated as pass, import ones only when the product is wholesale;
    // for example a non-wholesale import gets IndirectSource with ratesIncludeTax true, while any
    // export gets DirectSource with ratesIncludeTax false.
    val isPass = this.product?.isWholesale == true || !isImport
    // Every product is labelled as a Plan for electricity; a missing product, short name or full
    // name throws via error.
    return BrisaTec(
        id = BrisaTecId(this.id),
        productLabel = ProductType.Plan,
        taxes = BrisaTecTaxes(
            label = TaxLabel.Taxes,
            ratesIncludeTax = !isPass,
        ),
        productShortName = this.product?.displayName ?: error("Short name was null"),
        productFullName = this.product?.fullName ?: error("Full name was null "),
        utilityResource = UtilityResource.Electricity,
        type = if (isPass) {
            DirectSource(
                isImport = isImport,
                loadZone = loadZone,
            )
        } else {
            IndirectSource(isImport = isImport)
        },
        validFromInclusive = if (isImport) {
            this.validFrom
        } else {
            null
        },
        validToExclusive = if (isImport) {
            this.validTo
        } else {
            null
        },
        null,
    )
}

// Always an import product; an export product only when generation readings are exported.
private fun GetElectricityAgreementForMeterQuery.Agreement.buildImportExportProducts(
    loadZone: ErcotLoadZone,
): List<BrisaTec> =
    listOfNotNull(true, if (isExportingGenerationReadings == true) false else null).map { buildProduct(it, loadZone) }

/**
 * UNKNOWN__ has no matching zone, so it throws IllegalStateException.
 */
private fun LoadZoneChoices.mapRqLoadZone(): ErcotLoadZone = when (this) {
    LoadZoneChoices.UNKNOWN__ -> error("Unknown loadzone!")
    LoadZoneChoices.LZ_HOUSTON -> ErcotLoadZone.Houston
    LoadZoneChoices.LZ_NORTH -> ErcotLoadZone.North
    LoadZoneChoices.LZ_SOUTH -> ErcotLoadZone.South
    LoadZoneChoices.LZ_WEST -> ErcotLoadZone.West
}

/**
 * Each zone maps to the settlement point of the same name.
 */
private fun ErcotLoadZone.mapLoadZoneToRq(): SettlementPoint? = when (this) {
    ErcotLoadZone.Houston -> SettlementPoint.LZ_HOUSTON
    ErcotLoadZone.North -> SettlementPoint.LZ_NORTH
    ErcotLoadZone.South -> SettlementPoint.LZ_SOUTH
    ErcotLoadZone.West -> SettlementPoint.LZ_WEST
}
