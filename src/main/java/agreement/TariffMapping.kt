/*
 * Turns GraphQL query results into agreement objects and rate structures. The two find functions
 * narrow a property's meter points to one number, keep only active agreements, and build a
 * BrisaTec for each one with fixed tariff, VAT-inclusive and import settings. They fail if more
 * than one agreement remains. toTariffCharges chooses a rate structure from the fields the
 * agreement carries, checking a forecast first, then a simple rate, then time-of-use, and all
 * three branches share the same standing-charge conversion. Unit rates are passed through as
 * sub-units, while standing charges are first multiplied by the euro subdivision.
 */
package agreement

import app.energy.graphql.GetElectricityAgreementsForPropertyQuery
import app.energy.graphql.GetGasAgreementsForPropertyQuery
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnSimpleProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.StandingChargeGrossRateInformation
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2
import app.units.MeasureUnit2.EnergyUnit
import datetime.MeasureKind as MeasureUnit
import datetime.toTimeOfDay
import time.Instant
import utility.consumption.UtilityResource

/**
 * Get an [BrisaTec] for electricity from a [GetElectricityAgreementsForPropertyQuery.Data].
 *
 * @param maloNumber the Malo number to filter agreements for
 */
fun GetElectricityAgreementsForPropertyQuery.Data.findElectricityAgreement(maloNumber: String): BrisaTec? {
  // The result is null only when property or its meter-point list is null. If no agreement
  // matches, the list is empty and singleOrNull returns null. A missing id or display name throws
  // instead of skipping that agreement.
  val agreements = property
    ?.electricityMalosFilterNotNull()
    ?.filter { it.maloNumber == maloNumber }
    ?.flatMap { it.agreementsFilterNotNull().orEmpty() }
    ?.filter { it.isActive == true }
    ?.map { agreement ->
      BrisaTec(
        BrisaTecId(agreement.id?.toString() ?: error("Agreement ID was null!")),
        ProductType.Tariff,
        BrisaTecTaxes(TaxLabel.VAT, ratesIncludeTax = true),
        agreement.product?.displayName ?: error("Product display name null"),
        null,
        UtilityResource.Electricity,
        Direction(isImport = true),
        agreement.validFrom,
        agreement.validTo,
        null,
      )
    }
    ?: return null

  // Two or more active agreements for one number throw IllegalArgumentException, so the
  // singleOrNull below only ever sees zero or one.
  require(agreements.size < 2) { "Got more than one agreement: $agreements." }
  return agreements.singleOrNull()
}

/**
 * Get an [BrisaTec] for gas from a [GetGasAgreementsForPropertyQuery.Data].
 *
 * @param maloNumber the Malo number to filter agreements for
 */
fun GetGasAgreementsForPropertyQuery.Data.findGasAgreement(maloNumber: String): BrisaTec? {
  // Follows the same filtering and failure rules as the electricity lookup; only the gas meter
  // points and the Gas resource differ.
  val agreements = property
    ?.gasMalosFilterNotNull()
    ?.filter { it.maloNumber == maloNumber }
    ?.flatMap { it.agreementsFilterNotNull().orEmpty() }
    ?.filter { it.isActive == true }
    ?.map { agreement ->
      BrisaTec(
        BrisaTecId(agreement.id?.toString() ?: error("Agreement ID was null!")),
        ProductType.Tariff,
        BrisaTecTaxes(TaxLabel.VAT, ratesIncludeTax = true),
        agreement.product?.displayName ?: error("Product display name null"),
        null,
        UtilityResource.Gas,
        Direction(isImport = true),
        agreement.validFrom,
        agreement.validTo,
        null,
      )
    }
    ?: return null

  require(agreements.size < 2) { "Got more than one agreement: $agreements." }
  return agreements.singleOrNull()
}

/**
 * Extracts the relevant tariff charges and fees from a [GetWelvaRiaForBrisaTecQuery.Data].
 */
fun GetWelvaRiaForBrisaTecQuery.Data.toTariffCharges(): AgreementRates {
  // Throws before any branch is chosen if the agreement or its standing-charge list is null. Null
  // entries inside the list are dropped in each branch by mapNotNull.
  val standingCharges = agreement?.standingChargeGrossRateInformation ?: error("Standing charges are null")

  return when {
    // A forecast takes precedence even when simple or time-of-use rate information is also
    // present.
    agreement?.unitRateForecast != null -> // Variable tariff
      DateSpecificTimeVariableRate(
        standingCharges.mapNotNull { it?.toStandingCharge() },
        agreement?.unitRateForecast!!.map {
          // Only the first time-of-use rate of each forecast entry is used, and toEuro wraps it
          // without scaling. A missing rate throws.
          val rate = it.unitRateInformation.onUnitRateInformation.onTimeOfUseProductUnitRateInformation?.let { timeVariableProduct ->
            timeVariableProduct.rates?.firstOrNull()?.latestGrossUnitRateCentsPerKwh?.toEuro()
          } ?: error("Rate value null")
          // A missing bound widens to DISTANT_PAST or DISTANT_FUTURE, so an entry with neither
          // bound covers all time.
          DateTimedRate(
            null,
            UnitRate(rate, EnergyUnit.KilowattHour),
            (it.validFrom ?: Instant.DISTANT_PAST)..(it.validTo ?: Instant.DISTANT_FUTURE),
          )
        },
      )

    agreement?.unitRateInformation?.onUnitRateInformation?.onSimpleProductUnitRateInformation != null -> // Single rate tariff
      singleRateTariff(
        agreement?.unitRateInformation?.onUnitRateInformation?.onSimpleProductUnitRateInformation!!,
        standingCharges.mapNotNull { it?.toStandingCharge() },
      )

    else -> { // Time-of-use tariff
      // This is the fallback when there is no forecast and no simple rate. It throws if
      // time-of-use information is also absent.
      timeOfUseTariff(
        agreement?.unitRateInformation?.onUnitRateInformation?.onTimeOfUseProductUnitRateInformation
          ?: error("Non-supported unit rate passed from backend"),
        standingCharges.mapNotNull { it?.toStandingCharge() },
      )
    }
  }
}

private fun Double.toEuro() = ImpreciseFractionalMoney(this, Currency2.Euro)

/**
 * Example: with a subdivision of 100, a standing charge of 0.5 becomes 50, while a unit rate of
 * 0.5 passed with alreadySubUnit true stays 0.5.
 */
private fun Double.toEuroAmount(alreadySubUnit: Boolean) = when (alreadySubUnit) {
  true -> ImpreciseFractionalMoney(this, Currency2.Euro)
  false -> ImpreciseFractionalMoney(this * Currency2.Euro.subdivision, Currency2.Euro)
}

private fun singleRateTariff(data: OnSimpleProductUnitRateInformation, standingCharges: List<ProductFee>) =
  FlatRate(
    standingCharges,
    UnitRate(
      cost = data.latestGrossUnitRateCentsPerKwh.toEuroAmount(alreadySubUnit = true),
      unit = EnergyUnit.KilowattHour,
    ),
  )

/**
 * All rates are filed under Weekdays only. Each activation rule of a rate becomes its own
 * TimeOfUseRate with the same name and cost, so a rate with two slots yields two entries.
 */
private fun timeOfUseTariff(data: OnTimeOfUseProductUnitRateInformation, standingCharges: List<ProductFee>) = TimeOfUseStructure(
  fees = standingCharges,
  rates = mapOf(
    DayType.Weekdays to (
      data.rates.flatMap { rateInstance ->
        val timeOfUseRates = rateInstance?.timeslotActivationRules ?: error("Rate timeslot activation rules null")
        val timeSlotValue = rateInstance?.latestGrossUnitRateCentsPerKwh ?: error("Rate is null") // Assume euro-cents per kwh
        timeOfUseRates.map { timeOfUseSlot ->
          TimeOfUseRate(
            name = rateInstance?.timeslotName,
            rate = UnitRate(
              cost = timeSlotValue.toEuroAmount(alreadySubUnit = true),
              unit = EnergyUnit.KilowattHour,
            ),
            applicableTime = timeOfUseSlot?.activeFromTime.toString().toTimeOfDay()..
              timeOfUseSlot?.activeToTime.toString().toTimeOfDay(),
          )
        }
      }
      ),
  ),
)

/**
 * Builds a per-day fee. validBetweenDates is null when there is no end date; otherwise it spans
 * from date to that end date.
 */
private fun StandingChargeGrossRateInformation.toStandingCharge() = ProductFee(
  label = ProductFeeLabel.StandingCharge,
  amount = grossRate.toEuroAmount(alreadySubUnit = false),
  perUnit = MeasureUnit2.DateTime(MeasureUnit.DAY),
  validBetweenDates = rateValidToDate?.let { date.rangeTo(it) },
  taxRate = vatRate,
)
