/*
 * Defines a GraphQL query that fetches one footer value-proposition item by its slug and types the
 * response. The Apollo runtime takes the query text from document(), writes slug as the $slug
 * variable through SlugVariablesAdapter, and parses the response with the adapter from adapter()
 * into Data, whose nested classes mirror the selection set. rootField() builds the compiled field
 * tree from ValuePropositionSelections for the runtime to walk.
 */
package app.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter6.SlugVariablesAdapter
import app.graphql.adapter6.ValuePropositionAdapter
import app.graphql.selections.ValuePropositionSelections
import schema.types.QueryTypeSchema

public class GetDevicesFooterValuePropositionQuery(
  public val slug: String,
) : Query<GetDevicesFooterValuePropositionQuery.Data> {
  override fun name(): String = "GetDevicesFooterValueProposition"

  override fun id(): String = "952e3f40c4eba7c055237f8cb650fad32ffebb8a6eeb8d9612a14e5c28aa2265"

  override fun document(): String = QUERY_DOCUMENT

  override fun adapter(): Adapter<Data> = ValuePropositionAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SlugVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", QueryTypeSchema.type
  ).selections(ValuePropositionSelections.selections()).build()

  /**
   * Equality looks only at slug, so two queries built with the same slug are equal and, through
   * hashCode, hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetDevicesFooterValuePropositionQuery) return false
    if (slug != other.slug) return false
    return true
  }

  override fun hashCode(): Int = slug.hashCode()

  override fun toString(): String = "GetDevicesFooterValuePropositionQuery(slug=$slug)"

  public data class ValueProposition(
    public val content: Content?,
  )

  public data class Data(
    public val valueProposition: ValueProposition?,
  ) : Query.Data

  /**
   * Every field here can be null; the document selects cta_title, while the Kotlin property is
   * named ctaTitle.
   */
  public data class Content(
    public val image: String?,
    public val title: String?,
    public val body: String?,
    public val ctaTitle: String?,
    public val ctaLink: CtaLink?,
  )

  /**
   * url is the only non-nullable leaf in the response model.
   */
  public data class CtaLink(
    public val url: String,
  )

  public companion object {
    public val QUERY_DOCUMENT: String
      get() = "query GetDevicesFooterValueProposition(\$slug: ID!) { valueProposition: DevicesfootervaluepropositionItem(id: \$slug) { content { image title body cta_title cta_link { url } } } }"
  }
}
