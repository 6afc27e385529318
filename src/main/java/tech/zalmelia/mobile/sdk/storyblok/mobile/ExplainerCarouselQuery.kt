/*
 * Defines one Apollo GraphQL query that fetches explainer carousel items whose slug starts with
 * the given value. Apollo reads the operation text, name and id from the companion constants and
 * writes slug through ExplainerSerializer. It parses the response with the adapter in ADAPTER into
 * the nested classes below. Those classes follow the selection set level by level, from Data to
 * ExplainercarouselItems to Item to Content. Every level is nullable, so callers must handle null
 * at each step.
 */
package tech.zalmelia.mobile.sdk.storyblok.mobile

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ExplainerDataAdapter
import unnamed.ExplainerListType
import unnamed.ExplainerSerializer
import unnamed.QueryRootType
import unnamed.VariablesJsonWriter

/**
 * As a data class, two queries with the same slug are equal and share a hash code.
 */
data class ExplainerCarouselQuery(
  val slug: String
) : Query<ExplainerCarouselQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ExplainerCarouselQuery.Companion.ROOT_FIELD

  override fun serializeVariables(
    writer: VariablesJsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ExplainerSerializer.serializeVariables(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues
    )
  }

  override fun adapter(): Adapter<ExplainerCarouselQuery.Data> = ExplainerCarouselQuery.Companion.ADAPTER

  override fun toString(): String = "ExplainerCarouselQuery(slug=$slug)"

  data class Data(
    val data: ExplainercarouselItems?,
  ) : Query.Data {
    override fun toString(): String = "Data(ExplainercarouselItems=$data)"
  }

  data class ExplainercarouselItems(
    val items: List<Item>?,
  ) {
    override fun toString(): String = "ExplainercarouselItems(items=$items)"
  }

  data class Item(
    val content: Content?,
  ) {
    override fun toString(): String = "Item(content=$content)"
  }

  /**
   * pages is typed Any?, so its structure is whatever the adapter produces and must be inspected
   * by the caller. With no toString override, the data class default prints Content(pages=...).
   */
  data class Content(
    val pages: Any?,
  )

  public companion object {
    private val ADAPTER: Adapter<ExplainerCarouselQuery.Data> = ExplainerDataAdapter.obj()

    /**
     * Names the root field data on the query root type and attaches the selections from
     * ExplainerListType.root; rootField() hands this to Apollo.
     */
    private val ROOT_FIELD: CompiledField =
      CompiledField.Builder("data", QueryRootType.type)
        .selections(ExplainerListType.root)
        .build()

    /**
     * The minimized GraphQL document. Formatted:
     *
     * ```
     * query ExplainerCarouselQuery($slug: String!) {
     *   ExplainercarouselItems(starts_with: $slug) {
     *     items {
     *       content {
     *         pages
     *       }
     *     }
     *   }
     * }
     * ```
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ExplainerCarouselQuery(\$slug: String!) { ExplainercarouselItems(starts_with: \$slug) { items { content { pages } } } }"

    /**
     * In the document above, the escaped \$slug stops Kotlin from reading it as a string template,
     * so the text sent contains $slug for the non-null String variable.
     */
    public const val OPERATION_ID: String =
      "9788e52870ef1a8d06968a19f4b4f425f39a8f10cea395fd630432c6aa943d9c"

    public const val OPERATION_NAME: String = "ExplainerCarouselQuery"
  }
}
