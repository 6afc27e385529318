/*
 * Defines a GraphQL query that fetches one electricity agreement by ID with its tariff rates, for
 * an Apollo client to run. The query object supplies its text and fixed identifier itself and
 * hands variable writing, response parsing and the root field to shared helpers. The nested data
 * classes mirror the document's inline fragments, one nullable property per `... on` branch.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import kotlin.collections.filterNotNull
import app.energy.control.QueryFields
import app.graphql.adapters2.AgreementVariablesAdapter
import app.graphql.adapters2.ElectricityAgreementAdapter
import app.graphql4.ElectricityAgreementQuery

data class GetWelvaRiaForElectricityBrisaTecQuery(
  val agreementId: String,
) : Query<GetWelvaRiaForElectricityBrisaTecQuery.Data> {
  override fun adapter(): Adapter<Data> = ElectricityAgreementAdapter.obj()

  /**
   * Returned as a literal, never computed from document(), so editing the query text leaves it
   * unchanged.
   */
  override fun id(): String = "805ca8f1b3919119fcefe9f75fb3795f02700449b29554cf32937a480dc58f23"

  override fun name(): String = "GetWelvaRiaForElectricityBrisaTec"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The helper receives this query so it can read agreementId, which the document declares as
    // its single non-null variable.
    AgreementVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Selections come from a shared list rather than from document(), so the two must describe the
   * same tree and change together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data", QueryFields.queryType,
  ).selections(ElectricityAgreementQuery.electricityAgreementSelections).build()

  data class Data(
    val electricityAgreement: ElectricityAgreement?,
  ) : Query.Data

  /**
   * __typename names the concrete type the server returned; each on* property matches one `... on`
   * branch of the document.
   */
  data class ElectricityAgreement(
    val __typename: String,
    val onGasAgreementType: OnGasAgreementType?,
    val onElectricityAgreementType: OnElectricityAgreementType?,
  )

  data class OnGasAgreementType(
    val id: Int?,
  )

  data class OnElectricityAgreementType(
    val tariff: Tariff?,
  )

  /**
   * standingCharge comes from the TariffType branch and the rates from per-kind branches, so
   * reading a tariff can need onTariffType plus one other property.
   */
  data class Tariff(
    val __typename: String,
    val onTariffType: OnTariffType?,
    val onStandardTariff: OnStandardTariff?,
    val onPrepayTariff: OnPrepayTariff?,
    val onThreeRateTariff: OnThreeRateTariff?,
    val onDayNightTariff: OnDayNightTariff?,
    val onHalfHourlyTariff: OnHalfHourlyTariff?,
  )

  data class OnTariffType(
    val standingCharge: Double?,
  )

  data class OnStandardTariff(
    val unitRate: Double?,
  )

  data class OnPrepayTariff(
    val unitRate: Double?,
  )

  data class OnThreeRateTariff(
    val dayRate: Double?,
    val nightRate: Double?,
    val offPeakRate: Double?,
  )

  data class OnDayNightTariff(
    val dayRate: Double?,
    val nightRate: Double?,
  )

  data class OnHalfHourlyTariff(
    val unitRates: List<UnitRate?>?,
  ) {
    /**
     * Null when unitRates is null; otherwise null entries are dropped, so [a, null, b] gives [a,
     * b] and an empty list stays empty.
     */
    fun unitRatesFilterNotNull() = unitRates?.filterNotNull()
  }

  data class UnitRate(
    val value: Double?,
    val validFrom: Instant?,
    val validTo: Instant?,
  )

  companion object {
    /**
     * The backslashes stop Kotlin from reading \$agreementId as a string template, so the literal
     * variable name is sent.
     */
    fun document(): String = "query GetWelvaRiaForElectricityBrisaTec(\$agreementId: ID!) { electricityAgreement(id: \$agreementId) { __typename ... on GasAgreementType { id } ... on ElectricityAgreementType { tariff { __typename ... on TariffType { standingCharge } ... on StandardTariff { unitRate } ... on PrepayTariff { unitRate } ... on ThreeRateTariff { dayRate nightRate offPeakRate } ... on DayNightTariff { dayRate nightRate } ... on HalfHourlyTariff { unitRates { value validFrom validTo } } } } } }"
  }
}
