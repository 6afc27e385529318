/*
 * Defines an Apollo GraphQL query that fetches, for one agreement ID, the standing-charge gross
 * rates, the current unit rates and a forecast of future unit rates. The current rates are either
 * one simple rate or time-of-use rates with activation windows. The query hands the Apollo runtime
 * its text, name and id, leaves variable writing to VariablesSerializer, and leaves response
 * parsing to an adapter built from DataAdapter. The nested data classes mirror the selection set
 * field by field.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.DateReference
import unnamed.DateTimeReference
import unnamed.QueryType
import unnamed.RateStructureSelections
import unnamed.TimeReference
import unnamed.VariablesSerializer
import unnamed.toObjectAdapter

/**
 * agreementId is sent as the $agreementId variable, declared as a non-null ID in the document.
 */
public data class GetWelvaRiaForBrisaTecQuery(
  public val agreementId: String,
) : Query<GetWelvaRiaForBrisaTecQuery.Data> {
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = "GetWelvaRiaForBrisaTec"

  /**
   * This fixed 64-hex-character id is not derived from QUERY_DOCUMENT here, so editing the
   * document text leaves it unchanged.
   */
  override fun id(): String = "2fd707d7054dd252df8602ee59ba36b22bb8c9150c9cf0628801979c3b732dbb"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is fully delegated, and withDefaultValues is passed through untouched.
    VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  public data class UnitRateInformation(
    public val __typename: String,
    public val onUnitRateInformation: OnUnitRateInformation,
  )

  /**
   * This is a separate type from UnitRateInformation because the forecast selects only time-of-use
   * rates, and those rates have no activation rules.
   */
  public data class UnitRateInformation1(
    public val __typename: String,
    public val onUnitRateInformation: OnUnitRateInformation1,
  )

  public data class StandingChargeGrossRateInformation(
    public val __typename: String,
    public val grossRate: Double,
    public val date: DateReference,
    public val rateValidToDate: DateReference?,
    public val vatRate: Double,
  )

  public data class Agreement(
    public val __typename: String,
    public val standingChargeGrossRateInformation: List<StandingChargeGrossRateInformation>?,
    public val unitRateInformation: UnitRateInformation,
    public val unitRateForecast: List<UnitRateForecast>?,
  )

  /**
   * agreement is nullable, so callers must handle a response with no agreement.
   */
  public data class Data(
    public val agreement: Agreement?,
  ) : Query.Data

  /**
   * Each forecast entry covers the validFrom to validTo window and carries its own time-of-use
   * rates.
   */
  public data class UnitRateForecast(
    public val __typename: String,
    public val validFrom: DateTimeReference,
    public val validTo: DateTimeReference,
    public val unitRateInformation: UnitRateInformation1,
  )

  public data class Rate1(
    public val __typename: String,
    public val timeslotName: String,
    public val latestGrossUnitRateCentsPerKwh: Double,
  )

  public data class OnTimeOfUseProductUnitRateInformation1(
    public val rates: List<Rate1>,
  )

  public data class OnUnitRateInformation1(
    public val onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation1?,
  )

  public data class OnTimeOfUseProductUnitRateInformation(
    public val rates: List<Rate>,
  )

  public data class OnSimpleProductUnitRateInformation(
    public val latestGrossUnitRateCentsPerKwh: Double,
  )

  /**
   * Only the fragment that matches the returned type is filled. A simple product leaves the
   * time-of-use field null, and the reverse also holds.
   */
  public data class OnUnitRateInformation(
    public val onSimpleProductUnitRateInformation: OnSimpleProductUnitRateInformation?,
    public val onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation?,
  )

  /**
   * The current rates include timeslotActivationRules, which give the times each timeslot applies.
   */
  public data class Rate(
    public val __typename: String,
    public val timeslotName: String,
    public val latestGrossUnitRateCentsPerKwh: Double,
    public val timeslotActivationRules: List<TimeslotActivationRule>,
  )

  public data class TimeslotActivationRule(
    public val __typename: String,
    public val activeFromTime: TimeReference,
    public val activeToTime: TimeReference,
  )

  public companion object {
    /**
     * The adapter is built once and shared by every instance to parse responses into Data.
     */
    private val ADAPTER: Adapter<Data> = DataAdapter.toObjectAdapter()

    /**
     * The root field is named "data" on QueryType, and its selections come from
     * RateStructureSelections.root.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryType.type)
      .selections(RateStructureSelections.root)
      .build()

    /**
     * The getter rebuilds the string on each access, and ${'$'} emits a literal dollar sign so
     * Kotlin does not treat it as interpolation.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetWelvaRiaForBrisaTec(${'$'}agreementId: ID!) { agreement(id: ${'$'}agreementId) { __typename standingChargeGrossRateInformation { __typename grossRate date rateValidToDate vatRate } unitRateInformation { __typename ... on UnitRateInformation { ... on SimpleProductUnitRateInformation { latestGrossUnitRateCentsPerKwh } ... on TimeOfUseProductUnitRateInformation { rates { __typename timeslotName latestGrossUnitRateCentsPerKwh timeslotActivationRules { __typename activeFromTime activeToTime } } } } } unitRateForecast { __typename validFrom validTo unitRateInformation { __typename ... on UnitRateInformation { ... on TimeOfUseProductUnitRateInformation { rates { __typename timeslotName latestGrossUnitRateCentsPerKwh } } } } } } }"
  }
}
