/*
 * Defines a GraphQL query that looks up one agreement by id and reads its supply point's product
 * type and prices, with separate branches for electricity and gas. The instance carries the
 * agreementId variable, which serializeVariables writes out when the query is sent alongside
 * OPERATION_DOCUMENT and id(). ADAPTER reads the response into the nested Data classes. The two
 * inline fragments on the supply point map to the OnElectricitySupplyPointType and
 * OnGasSupplyPointType fields, and the response fills them according to the supply point's
 * concrete type.
 */
package energy.octopus.prirelin.graphql.generated.oeit

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import unnamed.DataAdapter
import unnamed.OperationSerializer
import unnamed.QuerySelections

public data class GetWelvaRiaForAgreementQuery(
  public val agreementId: String,
) : Query<GetWelvaRiaForAgreementQuery.Data> {
  override fun id(): String = "d4d417a0cf14473fd92aab9a435b240ad80e0130ed3b7494e51955fe1842283b"

  override fun name(): String = "GetWelvaRiaForAgreement"

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): com.apollographql.apollo.api.Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing agreementId is handed to OperationSerializer, which receives this query together
    // with the adapters and the default-values flag unchanged.
    OperationSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public data class Data(
    public val agreement: Agreement?,
  ) : com.apollographql.apollo.api.Query.Data

  public data class Agreement(
    public val __typename: String,
    public val supplyPoint: SupplyPoint?,
  )

  public data class SupplyPoint(
    public val __typename: String,
    public val onElectricitySupplyPointType: OnElectricitySupplyPointType?,
    public val onGasSupplyPointType: OnGasSupplyPointType?,
  )

  public data class OnElectricitySupplyPointType(
    public val product: Product?,
  )

  /**
   * Holds the electricity product, whose prices field is aliased to electricityPrices in the
   * document so that it does not clash with the gas branch's gasPrices.
   */
  public data class Product(
    public val __typename: String,
    public val params: Params?,
    public val electricityPrices: ElectricityPrices?,
  )

  public data class Params(
    public val __typename: String,
    public val productType: String?,
  )

  public data class ElectricityPrices(
    public val __typename: String,
    public val annualStandingCharge: Double?,
    public val annualStandingChargeUnits: String?,
    public val consumptionCharge: Double?,
    public val consumptionChargeUnits: String?,
  )

  public data class OnGasSupplyPointType(
    public val product: Product1?,
  )

  public data class Product1(
    public val __typename: String,
    public val params: Params1?,
    public val gasPrices: GasPrices,
  )

  public data class Params1(
    public val __typename: String,
    public val productType: String?,
  )

  /**
   * Unlike ElectricityPrices, both charges are non-null here and Product1.gasPrices is itself
   * non-null, so code reading the gas branch needs no null checks for them.
   */
  public data class GasPrices(
    public val __typename: String,
    public val annualStandingCharge: Double,
    public val consumptionCharge: Double,
  )

  public companion object {
    /**
     * The ${'$'} escapes put a literal dollar sign in the string, so the document declares the
     * agreementId variable.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetWelvaRiaForAgreement(${'$'}agreementId: ID!) { agreement(id: ${'$'}agreementId) { __typename supplyPoint { __typename ... on ElectricitySupplyPointType { product { __typename params { __typename productType } electricityPrices: prices { __typename annualStandingCharge annualStandingChargeUnits consumptionCharge consumptionChargeUnits } } } ... on GasSupplyPointType { product { __typename params { __typename productType } gasPrices: prices { __typename annualStandingCharge consumptionCharge } } } } } }"

    private val ADAPTER: com.apollographql.apollo.api.Adapter<Data> = DataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", unnamed.Query.type).selections(QuerySelections.root).build()
  }
}
