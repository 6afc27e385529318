/*
 * Defines an Apollo GraphQL query that fetches an agreement's product prices by agreement id. The
 * client writes agreementId through serializeVariables, sends the query text from document() or
 * the fixed id(), and parses the reply with adapter() into the nested Data, Agreement, Product,
 * Prices and AdjustmentMechanism classes. Every level of that tree is nullable, so callers must
 * null-check each step down to a price. rootField() describes the same selections as a compiled
 * tree rooted at the query type.
 */
package app.energy.meters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.collections.filterNotNull
import app.graphql.adapter4.AgreementAdapter
import app.graphql.adapter4.AgreementIdVariablesAdapter
import app.schema.QueryType
import graphql.selections2.AgreementSelections

/**
 * agreementId is the only variable. Because this is a data class, two queries with the same id
 * compare equal.
 */
public data class GetWelvaRiaForBrisaTecQuery(
  public val agreementId: kotlin.String,
) : Query<GetWelvaRiaForBrisaTecQuery.Data> {
  /**
   * The OPERATION_DOCUMENT getter rebuilds this string on each call, so document() returns an
   * equal but new string each time.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is left to AgreementIdVariablesAdapter. It receives this query as the
    // source of agreementId.
    AgreementIdVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps AgreementAdapter so that it reads the response's JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> =
      AgreementAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.Companion.queryType)
      .selections(AgreementSelections.getSelections())
      .build()

  public data class Data(
    public val agreement: Agreement?,
  ) : Query.Data

  public data class Agreement(
    public val product: Product?,
  )

  public data class Product(
    public val prices: Prices?,
  )

  /**
   * fixedTerm and variableTerm can be absent (null), and they can also hold null entries. The two
   * helper methods below remove only the entries.
   */
  public data class Prices(
    public val fixedTerm: kotlin.collections.List<kotlin.Double?>?,
    public val fixedTermUnits: kotlin.String?,
    public val variableTerm: kotlin.collections.List<kotlin.Double?>?,
    public val variableTermUnits: kotlin.String?,
    public val adjustmentMechanism: AdjustmentMechanism?,
  ) {
    /**
     * Returns null when fixedTerm is null; filterNotNull runs only on a list that is present.
     */
    public fun fixedTermValues(): kotlin.collections.List<kotlin.Double>? = fixedTerm?.filterNotNull()

    /**
     * This method handles nulls the same way fixedTermValues does. For example, [0.25, null, 0.30]
     * gives [0.25, 0.30], an empty list stays empty, and a null list gives null.
     */
    public fun variableTermValues(): kotlin.collections.List<kotlin.Double>? = variableTerm?.filterNotNull()
  }

  public data class AdjustmentMechanism(
    public val average: kotlin.Double?,
    public val units: kotlin.String?,
  )

  public companion object {
    public const val OPERATION_ID: kotlin.String =
        "ece161c83b069ddb4344538d5024b85fa0b56ecbbe9bb5c48c7007161b4d26f0"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query GetWelvaRiaForBrisaTec($agreementId: ID!) {
     *   agreement(
     *     id: $agreementId
     *   ) {
     *     product {
     *       prices {
     *         fixedTerm
     *         fixedTermUnits
     *         variableTerm
     *         variableTermUnits
     *         adjustmentMechanism {
     *           average
     *           units
     *         }
     *       }
     *     }
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: kotlin.String
      get() =
        "query GetWelvaRiaForBrisaTec(\$agreementId: ID!) { agreement(id: " +
        "\$agreementId) { product { prices { fixedTerm fixedTermUnits variableTerm " +
        "variableTermUnits adjustmentMechanism { average units } } } } }"

    /**
     * This value must match the name that follows "query" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: kotlin.String = "GetWelvaRiaForBrisaTec"
  }
}
