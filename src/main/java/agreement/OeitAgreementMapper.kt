/*
 * Turns GraphQL agreement and rate responses into domain agreements and rate structures. Agreement
 * lists keep only nodes whose active flag is true, and map each one to a BrisaTec that fills in
 * only the id, provider name and resource; the other fields get fixed values. Rates come from the
 * electricity supply point if present, else from the gas one. The product type selects a flat or a
 * variable rate, and every charge is multiplied by 100 into Euro ImpreciseFractionalMoney. Missing
 * required fields throw instead of yielding null.
 */
package agreement

import app.meterreadings.GetAgreementsForElectricityMeterQuery
import app.meterreadings.GetAgreementsForGasMeterQuery
import app.meterreadings.GetWelvaRiaForAgreementQuery
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.time.UnitTime
import app.units.MeasureUnit2
import utility.consumption.UtilityResource

/**
 * The id is turned into a string and wrapped in BrisaTecId. A null id or a null product throws
 * IllegalStateException through error.
 */
private fun GetAgreementsForElectricityMeterQuery.Node.toElectricityAgreement(): BrisaTec = BrisaTec(
    id = this.id?.toString()?.let { BrisaTecId(it) } ?: error("ID for OEIT agreement was null."),
    productType = ProductType.Tariff,
    taxes = BrisaTecTaxes(TaxLabel.VAT, isVatInclusive = false),
    providerName = (this.product ?: error("Product for OEIT was null")).displayName,
    brandName = null,
    utilityResource = UtilityResource.Electricity,
    source = IndirectSource(isGreenEnergy = true),
    dateRange = null,
    contractCustomer = null,
    additionalDocuments = null,
)

private fun GetAgreementsForGasMeterQuery.Node.toGasAgreement(): BrisaTec = BrisaTec(
    id = this.id?.toString()?.let { BrisaTecId(it) } ?: error("ID for OEIT agreement was null."),
    productType = ProductType.Tariff,
    taxes = BrisaTecTaxes(TaxLabel.VAT, isVatInclusive = false),
    providerName = (this.product ?: error("Product for OEIT was null")).displayName,
    brandName = null,
    utilityResource = UtilityResource.Gas,
    source = IndirectSource(isGreenEnergy = true),
    dateRange = null,
    contractCustomer = null,
    additionalDocuments = null,
)

/**
 * A null supply point or null edges gives an empty list. Null nodes and nodes whose active flag is
 * false or null are dropped. A throwing conversion aborts the whole list.
 */
internal fun GetAgreementsForElectricityMeterQuery.Data.electricityAgreements(): List<BrisaTec> = this.electricitySupplyPoint?.agreements?.edges.orEmpty()
    .mapNotNull { edge ->
        edge.node
            ?.takeIf { it.active == true }
            ?.toElectricityAgreement()
    }

/**
 * Same filtering as the electricity list, but it reads edgesSnapshot and isActive, and
 * gasSupplyPoint is accessed without a null check.
 */
internal fun GetAgreementsForGasMeterQuery.Data.gasAgreements(): List<BrisaTec> = this.gasSupplyPoint.agreements?.edgesSnapshot.orEmpty()
    .mapNotNull { edge ->
        edge.node
            ?.takeIf { it.isActive == true }
            ?.toGasAgreement()
    }

internal fun GetWelvaRiaForAgreementQuery.Data.toWelvaRia(): Rates {
    val electricityWelvaRia = this.agreement?.supplyPoint?.onElectricitySupplyPointType?.electricityWelvaRia()
    val gasWelvaRia = this.agreement?.supplyPoint?.onGasSupplyPointType?.gasWelvaRia()

    // Electricity wins if both are present. Both helpers either return a value or throw, so this
    // error only fires when neither supply point branch matched.
    return electricityWelvaRia ?: gasWelvaRia ?: run {
        error("No non null rate structures returned from kraken")
    }
}

private fun GetWelvaRiaForAgreementQuery.OnElectricitySupplyPointType.electricityWelvaRia(): Rates {
    // A product type that matches no PaymentEvent apiValue stops the conversion with
    // IllegalArgumentException.
    val rateType = PaymentEvent.entries.find { it.apiValue == this.product?.params?.productType }
        ?: throw IllegalArgumentException("Unsupported rate structure type: ${this.product?.params?.productType}")
    // The unit lookups here and below act as checks: an unsupported unit throws before any price
    // is built.
    val standingChargeUnit = DeviceIdentifier.entries.find { it.unit == product?.electricityPrices?.annualStandingChargeUnits }
        ?: throw IllegalArgumentException("Standing charge unit: ${product?.electricityPrices?.annualStandingChargeUnits} is not supported")

    val consumptionChargeUnit = EnergyPriceUnit.entries.find { it.unit == product?.electricityPrices?.consumptionChargeUnits }
        ?: throw IllegalArgumentException("Consumption charge unit: ${product?.electricityPrices?.consumptionChargeUnits} is not supported")

    val standingChargeValue = product?.electricityPrices?.annualStandingCharge ?: throw IllegalArgumentException("Standing charge cannot be null")
    // For example, an annual standing charge of 0.25 becomes a fee of 25.0 Euro.
    val standingCharge = standingChargeValue.toDouble().standingCharge()

    // The when has no else branch, so a new PaymentEvent entry needs a branch here to compile.
    return when (rateType) {
        PaymentEvent.Flat -> flatElectricityRate(standingCharge)
        PaymentEvent.Variable -> variableElectricityRate(standingCharge)
    }
}

/**
 * Unlike the electricity path, this one performs no unit lookups before building the rate.
 */
private fun GetWelvaRiaForAgreementQuery.OnGasSupplyPointType.gasWelvaRia(): Rates {
    val rateType = PaymentEvent.entries.find { it.apiValue == this.product?.params?.productType }
        ?: throw IllegalArgumentException("Unsupported rate structure type: ${this.product?.params?.productType}")

    val standingChargeValue = product?.gasPrices?.annualStandingCharge ?: throw IllegalArgumentException("Standing charge cannot be null")
    val standingCharge = standingChargeValue.toDouble().standingCharge()

    return when (rateType) {
        PaymentEvent.Flat -> flatGasRate(standingCharge)
        PaymentEvent.Variable -> variableGasRate(standingCharge)
    }
}

/**
 * A flat rate has one standing charge and a unit rate per kilowatt hour. For example, a
 * consumption charge of 0.31 becomes 31.0. A null charge throws while the rate is being built.
 */
private fun GetWelvaRiaForAgreementQuery.OnElectricitySupplyPointType.flatElectricityRate(standingCharge: ProductFee) = FlatRate(
    standingCharge = listOf(standingCharge),
    unitRate = UnitRate(
        value = (product?.electricityPrices?.consumptionCharge ?: throw IllegalArgumentException("Unit rate cannot be null")).toDouble()
            .times(100)
            .let { ImpreciseFractionalMoney(it, Currency2.Euro) },
        measurementUnit = MeasureUnit2.Energy.KilowattHour,
    ),
)

/**
 * Gas unit rates are expressed per standardized cubic metre, with the same scaling by 100.
 */
private fun GetWelvaRiaForAgreementQuery.OnGasSupplyPointType.flatGasRate(standingCharge: ProductFee) = FlatRate(
    standingCharge = listOf(standingCharge),
    unitRate = UnitRate(
        value = (product?.gasPrices?.consumptionCharge ?: throw IllegalArgumentException("Unit rate cannot be null")).toDouble()
            .times(100)
            .let { ImpreciseFractionalMoney(it, Currency2.Euro) },
        measurementUnit = MeasureUnit2.Volume.StandardizedMeterCubed,
    ),
)

/**
 * Builds the standing charge fee, scaled by 100 with the rate unit per day.
 */
private fun Double.standingCharge() = ProductFee(
    feeLabel = FeeLabel.StandingCharge,
    amount = this.times(100)
        .let { ImpreciseFractionalMoney(it, Currency2.Euro) },
    rateUnit = MeasureUnit2.InPer(UnitTime.Day),
)

/**
 * A variable rate uses the scaled consumption charge as its reference price and labels the
 * component PUN.
 */
private fun GetWelvaRiaForAgreementQuery.OnElectricitySupplyPointType.variableElectricityRate(standingCharge: ProductFee) = UnknownPriceVariableRate(
    standingCharge = listOf(standingCharge),
    reference = UnitRate(
        value = (product?.electricityPrices?.consumptionCharge ?: throw IllegalArgumentException("Unit rate cannot be null")).toDouble()
            .times(100)
            .let { ImpreciseFractionalMoney(it, Currency2.Euro) },
        measurementUnit = MeasureUnit2.Energy.KilowattHour,
    ),
    unitPriceComponentLabel = UnitPriceComponentLabel.PUN,
)

/**
 * Same as the electricity variable rate, with volume units and the PSVDAm label.
 */
private fun GetWelvaRiaForAgreementQuery.OnGasSupplyPointType.variableGasRate(standingCharge: ProductFee) = UnknownPriceVariableRate(
    standingCharge = listOf(standingCharge),
    reference = UnitRate(
        value = (product?.gasPrices?.consumptionCharge ?: throw IllegalArgumentException("Unit rate cannot be null")).toDouble()
            .times(100)
            .let { ImpreciseFractionalMoney(it, Currency2.Euro) },
        measurementUnit = MeasureUnit2.Volume.StandardizedMeterCubed,
    ),
    unitPriceComponentLabel = UnitPriceComponentLabel.PSVDAm,
)
