/*
 * Describes a GraphQL query that loads one property by id, narrows it to a single meter point, and
 * returns that point's electricity agreements with their validity window and product details. The
 * file-level opt-in is needed because Agreement.validTo is typed as kotlin.time.Instant, which is
 * an experimental API. The overrides hand back fixed companion values. The serializer writes
 * propertyId and meterPointId, and the adapter turns the reply into Data.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.DateTimeAdapter
import unnamed.ElectricityAgreementDataAdapter
import unnamed.ElectricityAgreementDataTypes
import unnamed.ElectricityAgreementQuerySerializer
import unnamed.ti
import unnamed.ueg
import unnamed.xi

public data class GetElectricityAgreementForMeterQuery(
  public val propertyId: String,
  public val meterPointId: String,
) : Query<GetElectricityAgreementForMeterQuery.Data> {
  public override fun document(): String = DOCUMENT_TEXT

  public override fun adapter(): ti<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(
    writer: ueg,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ElectricityAgreementQuerySerializer.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Callers must handle a null property, as well as null meterPoints and agreements lists beneath
   * it.
   */
  public data class Data(
    public val property: Property?,
  ) : Query.Data

  public data class Property(
    public val __typename: String,
    public val meterPoints: List<MeterPoint>?,
    public val id: String?,
  )

  public data class MeterPoint(
    public val __typename: String,
    public val agreements: List<Agreement>?,
    public val id: String,
  )

  public data class Agreement(
    public val __typename: String,
    public val isExportingGenerationReadings: Boolean?,
    public val validFrom: DateTimeAdapter,
    public val validTo: kotlin.time.Instant?,
    public val product: Product?,
    public val id: String,
  )

  public data class Product(
    public val __typename: String,
    public val code: String,
    public val displayName: String,
    public val fullName: String,
    public val isWholesale: Boolean?,
    public val id: String,
  )

  public companion object {
    private val ADAPTER: ti<Data> = xi.d(ElectricityAgreementDataAdapter)

    /**
     * The root uses AgreementsDataTypes.type, the same root type as GetAgreementsQuery, but pairs
     * it with the electricity agreement selections.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", AgreementsDataTypes.type).selections(ElectricityAgreementDataTypes.root).build()

    private const val OPERATION_ID: String =
        "eec03a77d7dc1f9fb1420cf3612cf56a342a592ae01708d538bfd46ba4b7600b"

    private const val OPERATION_NAME: String = "GetElectricityAgreementForMeter"

    private val DOCUMENT_TEXT: String =
        "query GetElectricityAgreementForMeter(${'$'}propertyId: ID!, ${'$'}meterPointId: ID!) { property(id: ${'$'}propertyId) { __typename meterPoints(meterPointId: ${'$'}meterPointId) { __typename agreements(includeFutureActiveAgreements: false) { __typename isExportingGenerationReadings validFrom validTo product { __typename code displayName fullName isWholesale id } id } id } id } }"

    public fun document(): String = DOCUMENT_TEXT
  }
}
