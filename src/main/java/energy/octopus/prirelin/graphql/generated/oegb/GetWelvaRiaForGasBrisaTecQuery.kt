/*
 * Describes a GraphQL query that fetches one gas agreement by id and, when it is a gas agreement,
 * its tariff's standing charge and unit rate. Variable writing, response parsing and the root
 * field all go through the GetRateStructureForGasProductAgreementQuery adapters and selections.
 * The reply is decoded into Data, then GasAgreement, whose two nullable fragment holders stand for
 * the document's two inline fragments.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetRateStructureForGasProductAgreementQueryDataAdapter
import unnamed.GetRateStructureForGasProductAgreementQuerySelections
import unnamed.GetRateStructureForGasProductAgreementQueryVariablesAdapter
import unnamed.QueryRootType

public data class GetWelvaRiaForGasBrisaTecQuery(
  public val agreementId: String,
) : Query<GetWelvaRiaForGasBrisaTecQuery.Data> {
  /**
   * Like name(), this returns a companion constant, so it does not depend on agreementId.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = documentText()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GetRateStructureForGasProductAgreementQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val gasAgreement: GasAgreement?,
  ) : Query.Data

  /**
   * A GraphQL object has a single concrete type, so at most one of the two inline fragments can
   * apply to a given result, and __typename tells which.
   */
  public data class GasAgreement(
    public val __typename: String,
    public val onElectricityAgreementType: OnElectricityAgreementType?,
    public val onGasAgreementType: OnGasAgreementType?,
  )

  public data class OnElectricityAgreementType(
    public val id: Int?,
  )

  public data class OnGasAgreementType(
    public val tariff: Tariff?,
  )

  /**
   * Both prices are nullable Doubles; no unit or currency is set here, so callers must handle a
   * tariff that has neither.
   */
  public data class Tariff(
    public val __typename: String,
    public val standingCharge: Double?,
    public val unitRate: Double?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "14f757897f6ae2514395f14c800716d3b7b8d8c26b8cbbe7ca0d62643b5901bf"

    public const val OPERATION_NAME: String = "GetWelvaRiaForGasBrisaTec"

    private val ADAPTER: Adapter<Data> = GetRateStructureForGasProductAgreementQueryDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.a("data", QueryRootType.type).e(GetRateStructureForGasProductAgreementQuerySelections.root).c()

    /**
     * agreementId is a Kotlin String but is declared as ID! in the document; GraphQL serializes ID
     * values as strings.
     */
    public fun documentText(): String =
        "query GetWelvaRiaForGasBrisaTec(\$agreementId: ID!) { gasAgreement(id: \$agreementId) { __typename ... on ElectricityAgreementType { id } ... on GasAgreementType { tariff { __typename standingCharge unitRate } } } }"
  }
}
