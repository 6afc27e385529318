/*
 * Describes one GraphQL query operation for the Apollo client: it holds the $slug value, supplies
 * the query text, and returns the adapter that turns the response into the nested Data,
 * ExplainercarouselItems, Item and Content classes. Apollo builds the request from document() and
 * serializeVariables(), then parses the reply with adapter(). Every level of the result is
 * nullable, and pages is typed Any?, so its shape is left to the adapter rather than to a typed
 * class.
 */
package app.content

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter2.CarouselItemsAdapter
import app.adapter2.SlugAdapter
import app.content.schemas.ExplainerCarouselSchema
import app.schema3.QueryTypeSchema

/**
 * Silences IDE and compiler warnings, such as unchecked casts and unused imports, that this file's
 * style would otherwise raise.
 */
@Suppress(
  "BlockingMethodInNonBlockingContext",
  "DueCheckOrUseEachLine",
  "EmptyRange",
  "LocalVariableName",
  "RemoveEmptyParenthesis",
  "RemoveRedundantBackticks",
  "RemoveRedundantEscape",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
  "UnnecessaryOptInAnnotation",
  "UnusedImport",
)
public class ExplainerCarouselQuery(
  public val slug: String,
) : Query<ExplainerCarouselQuery.Data> {
  public override fun document(): String = Companion.document()

  public override fun adapter(): Adapter<Data> = CarouselItemsAdapter.obj()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Passes this whole query, not just slug, to SlugAdapter.writeSlug along with the writer and
    // flags; the document declares a single variable, the non-null String $slug.
    SlugAdapter.writeSlug(writer = writer, value = this,
        customScalarAdapters = customScalarAdapters, withDefaultValues =
        withDefaultValues)
  }

  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryTypeSchema.queryType)
      .selections(ExplainerCarouselSchema.explainerCarouselFields)
      .build()

  /**
   * Returned as a fixed literal rather than derived from document(), so editing the query text
   * leaves this id unchanged.
   */
  public override fun id(): String =
      "9788e52870ef1a8d06968a19f4b4f425f39a8f10cea395fd630432c6aa943d9c"

  public override fun name(): String = "ExplainerCarouselQuery"

  /**
   * Equality depends only on slug, matching hashCode, so two instances built with the same slug
   * compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ExplainerCarouselQuery

    if (this.slug != other.slug) return false

    return true
  }

  public override fun hashCode(): Int = this.slug.hashCode()

  public override fun toString(): String = "ExplainerCarouselQuery(slug=${this.slug})"

  /**
   * @see [app.content.schemas.ExplainerCarouselSchema]
   */
  public data class Data(
    public val ExplainercarouselItems: ExplainercarouselItems?,
  ) : Query.Data

  /**
   * @see [app.content.schemas.ExplainerCarouselSchema]
   */
  public data class ExplainercarouselItems(
    public val items: List<Item?>?,
  )

  /**
   * @see [app.content.schemas.ExplainerCarouselSchema]
   */
  public data class Item(
    public val content: Content?,
  )

  /**
   * @see [app.content.schemas.ExplainerCarouselSchema]
   */
  public data class Content(
    public val pages: Any?,
  )

  /**
   * The dollar signs are escaped as \$ in the Kotlin string, so the text holds the literal GraphQL
   * reference $slug instead of an interpolated Kotlin value.
   */
  public companion object {
    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query ExplainerCarouselQuery($slug: String!) {
     *   ExplainercarouselItems(starts_with: $slug) {
     *     items {
     *       content {
     *         pages
     *       }
     *     }
     *   }
     * }
     */
    public fun `document`(): String = "query ExplainerCarouselQuery(\$slug: String!)" +
        " { ExplainercarouselItems(starts_with: \$slug) { items { content { pages } } } }"
  }
}
