/*
 * Defines a GraphQL query that reads, for one property id, each electricity supply point with its
 * supply amperage and its active agreements. Each agreement carries validity instants and its
 * product's code, display name and params. It follows the same flow as the meters query:
 * document() supplies the text, serializeVariables writes propertyId, and the shared adapter
 * parses the reply into the nested Data classes. The opt-in is needed because validFrom and
 * validTo use kotlin.time.Instant, which Kotlin marks experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.GetProductAgreementsForPropertyQuery_DataAdapter
import unnamed.GetProductAgreementsForPropertyQuery_Selections
import unnamed.GetProductAgreementsForPropertyQuery_VariablesAdapter
import unnamed.QueryRootType

data class GetProductAgreementsForPropertyQuery(
  val propertyId: String,
) : Query<GetProductAgreementsForPropertyQuery.Data> {

  @Suppress("UNCHECKED_CAST")
  data class Data(
    val property: Property?,
  ) : Query.Data

  @Suppress("UNCHECKED_CAST")
  data class Property(
    val __typename: String,
    val electricitySupplyPoints: List<ElectricitySupplyPoint>?,
    val id: String?,
  )

  /**
   * agreements is non-null, unlike supplyDetails, so a supply point with no agreements holds an
   * empty list, not null.
   */
  @Suppress("UNCHECKED_CAST")
  data class ElectricitySupplyPoint(
    val __typename: String,
    val id: String?,
    val supplyDetails: List<SupplyDetail>?,
    val agreements: List<Agreement>,
  )

  @Suppress("UNCHECKED_CAST")
  data class SupplyDetail(
    val __typename: String,
    val amperage: Int?,
  )

  /**
   * validFrom and validTo are both nullable, so an open-ended agreement needs a null check before
   * comparing instants.
   */
  @Suppress("UNCHECKED_CAST")
  data class Agreement(
    val __typename: String,
    val id: Int?,
    val validFrom: kotlin.time.Instant?,
    val validTo: kotlin.time.Instant?,
    val product: Product?,
  )

  /**
   * onProductInterface comes from the inline fragment: it is set only when the product's runtime
   * type implements ProductInterface, and null otherwise.
   */
  @Suppress("UNCHECKED_CAST")
  data class Product(
    val __typename: String,
    val onProductInterface: OnProductInterface?,
  )

  /**
   * params is typed Any?, so callers must check its runtime type before using it.
   */
  @Suppress("UNCHECKED_CAST")
  data class OnProductInterface(
    val code: String,
    val displayName: String,
    val params: Any?,
  )

  override fun adapter(): Adapter<Data> {
    return ADAPTER
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  /**
   * Constant for every instance, whatever propertyId holds.
   */
  override fun id(): String {
    return "1cf2954ef606ce74460e29bab2e1505e8659629925d574e149fb67ce6e6b607b"
  }

  override fun name(): String {
    return "GetProductAgreementsForProperty"
  }

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GetProductAgreementsForPropertyQuery_VariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    // Response adapter and compiled root field shared by every instance of the query.
    private val ADAPTER: Adapter<Data> = GetProductAgreementsForPropertyQuery_DataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.type)
      .selections(GetProductAgreementsForPropertyQuery_Selections.root)
      .build()

    /**
     * The onlyActive: true argument limits agreements on the server side; the Kotlin code does no
     * further filtering.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetProductAgreementsForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename electricitySupplyPoints { __typename id supplyDetails { __typename amperage } agreements(onlyActive: true) { __typename id validFrom validTo product { __typename ... on ProductInterface { code displayName params } } } } id } }"
  }
}
