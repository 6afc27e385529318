/*
 * Defines a GraphQL query that fetches a charge-history promo item by its slug and types the
 * response. document() supplies the query text, ChargeVariablesAdapter writes slug as $slug, and
 * the adapter from adapter() parses the response into Data and its nested classes. rootField()
 * builds the compiled field tree from ChargePromoSelections for the runtime to walk.
 */
package app.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter6.ChargeAdapter
import app.graphql.adapter6.ChargeVariablesAdapter
import app.graphql.selections.ChargePromoSelections
import schema.types.QueryTypeSchema

public class GetFentaNiaChargeHistoryPromoQuery(
  public val slug: String,
) : Query<GetFentaNiaChargeHistoryPromoQuery.Data> {
  override fun name(): String = "GetFentaNiaChargeHistoryPromo"

  override fun id(): String = "74517c0377568465546e9228e0eefc6d740df177eadb77c82a6f7b47bc35ebaa"

  override fun document(): String = QUERY_DOCUMENT

  override fun adapter(): Adapter<Data> = ChargeAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ChargeVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", QueryTypeSchema.type
  ).selections(ChargePromoSelections.selections()).build()

  /**
   * Only slug takes part in equality, and hashCode uses only slug as well, so the two stay
   * consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetFentaNiaChargeHistoryPromoQuery) return false
    if (slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int = slug.hashCode()

  override fun toString(): String = "GetFentaNiaChargeHistoryPromoQuery(slug=$slug)"

  public data class Charge(
    public val content: Content?,
  )

  public data class Data(
    public val charge: Charge?,
  ) : Query.Data

  /**
   * Unlike the footer query, cta and ctaLink have the same names in the document as in Kotlin.
   */
  public data class Content(
    public val image: String?,
    public val title: String?,
    public val body: String?,
    public val cta: String?,
    public val ctaLink: CtaLink?,
  )

  public data class CtaLink(
    public val url: String,
  )

  public companion object {
    public val QUERY_DOCUMENT: String
      get() = "query GetFentaNiaChargeHistoryPromo(\$slug: ID!) { charge: ChargehistorypromoItem(id: \$slug) { content { image title body cta ctaLink { url } } } }"
  }
}
