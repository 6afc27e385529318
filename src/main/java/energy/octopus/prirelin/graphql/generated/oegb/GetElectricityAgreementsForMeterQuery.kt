/*
 * Fetches a meter point by an optional MPAN, splitting the result by gas or electricity fragment
 * and returning meters with any smart export device plus tariff agreements. serializeVariables
 * writes mpan, ADAPTER turns the response into the nested data classes, and ROOT_FIELD supplies
 * the selection tree. The opt-in is needed because agreement dates use kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.GetElectricityAgreementsForMeterQueryDataAdapter
import unnamed.GetElectricityAgreementsForMeterQuerySelections
import unnamed.GetElectricityAgreementsForMeterQueryVariablesAdapter
import unnamed.QueryRootType

/**
 * mpan is nullable because the query declares $mpan as ID without a !.
 */
data class GetElectricityAgreementsForMeterQuery(
  val mpan: String?,
) : Query<GetElectricityAgreementsForMeterQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = queryText()

  override fun id(): String = "a9da264a14c2431459f39cc057f87f1b7149ecbcd886fc142498c5c1a6ed688d"

  override fun name(): String = "GetElectricityAgreementsForMeter"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetElectricityAgreementsForMeterQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val meterPoints: MeterPoints?,
  ) : Query.Data

  /**
   * Each on* property holds the fields of a type-conditioned fragment, so its fields are selected
   * only when the meter point has that type.
   */
  data class MeterPoints(
    val __typename: String,
    val onGasMeterPointType: OnGasMeterPointType?,
    val onElectricityMeterPointType: OnElectricityMeterPointType?,
  )

  data class OnGasMeterPointType(
    val id: String,
  )

  /**
   * The query text has two ElectricityMeterPointType fragments and two GasMeterPointType
   * fragments; their selections merge, which is why id appears only once here and the gas class
   * carries nothing but id.
   */
  data class OnElectricityMeterPointType(
    val meters: List<Meter>?,
    val agreements: List<Agreement>?,
    val id: String,
  )

  data class Meter(
    val __typename: String,
    val id: String,
    val smartExportElectricityMeter: SmartExportElectricityMeter?,
  )

  data class SmartExportElectricityMeter(
    val __typename: String,
    val id: String,
    val deviceId: String,
  )

  /**
   * The agreements list comes from fixed arguments includeInactive: false and excludeFuture: true
   * written into the query text, so a caller can't change that filter through this class.
   */
  data class Agreement(
    val __typename: String,
    val id: Int?,
    val validFrom: kotlin.time.Instant?,
    val validTo: kotlin.time.Instant?,
    val tariff: Tariff?,
  )

  /**
   * onTariffType is filled only from the TariffType fragment; a tariff of another type selects
   * only __typename.
   */
  data class Tariff(
    val __typename: String,
    val onTariffType: OnTariffType?,
  )

  data class OnTariffType(
    val displayName: String?,
    val fullName: String?,
    val productCode: String?,
  )

  companion object {
    fun queryText(): String =
      "query GetElectricityAgreementsForMeter(\$mpan: ID) { meterPoints(mpan: \$mpan) { __typename ... on GasMeterPointType { id } ... on ElectricityMeterPointType { meters { __typename id smartExportElectricityMeter { __typename id deviceId } } agreements(includeInactive: false, excludeFuture: true) { __typename id validFrom validTo tariff { __typename ... on TariffType { displayName fullName productCode } } } id } ... on ElectricityMeterPointType { id } ... on GasMeterPointType { id } } }"

    @Suppress("UNCHECKED_CAST")
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.type)
      .selections(GetElectricityAgreementsForMeterQuerySelections.root).build()

    /**
     * One shared adapter parses every response for this query; obj() wraps the generated data
     * adapter for the object value.
     */
    @Suppress("UNCHECKED_CAST")
    val ADAPTER: Adapter<Data> = GetElectricityAgreementsForMeterQueryDataAdapter.obj()
  }
}
