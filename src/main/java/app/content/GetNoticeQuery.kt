/*
 * Describes one GraphQL query that fetches the notice items whose slug starts with a given value,
 * along with the Kotlin types its response is read into. The query text, the id string, the root
 * field built from the schema selections and the adapter all describe the same request, so they
 * must stay consistent with each other. CarouselSlugWriter writes the single variable, and
 * NoticeListAdapter parses the response into Data, whose nested nullable types mirror the
 * selection set.
 */
package app.content

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter2.CarouselSlugWriter
import app.adapter2.NoticeListAdapter
import app.content.schemas.NoticeSchema
import app.schema3.QueryTypeSchema

public data class GetNoticeQuery(
  public val slug: String,
) : Query<GetNoticeQuery.Data> {
  public override fun adapter(): Adapter<GetNoticeQuery.Data> = NoticeListAdapter.obj()

  public override fun id(): String =
      "e4ad4cc7dfa70eec89a75e6355e7c25d16c61f12fb7e0db2e20bb1235a7d4b1b"

  public override fun document(): String = queryText()

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CarouselSlugWriter.writeSlug(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The root field is named data and typed by the schema's query type, with the notice field
   * selections nested under it.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryTypeSchema.queryType).selections(NoticeSchema.getNoticeFields()).build()

  public override fun name(): String = "GetNotice"

  public data class Content(
    public val body: String?,
    public val button: Any?,
    public val showIcon: Boolean?,
    public val tag: String?,
    public val title: String?,
  )

  public data class Data(
    public val NoticeItems: NoticeItems?,
  ) : Query.Data

  public data class Item(
    public val content: Content?,
  )

  public data class NoticeItems(
    public val items: kotlin.collections.List<Item?>?,
  ) {
    /**
     * Drops null entries but keeps a null list null, so callers can still tell a missing list from
     * one that held only nulls.
     */
    public fun itemsFilterNotNull(): kotlin.collections.List<Item>? = items?.filterNotNull()
  }

  public companion object {
    /**
     * The minimal GraphQL document of this query.
     * The un-minimized version is:
     *
     * ```
     * query GetNotice($slug: String!) {
     *   NoticeItems(starts_with: $slug) {
     *     items {
     *       content {
     *         body
     *         button
     *         showIcon
     *         tag
     *         title
     *       }
     *     }
     *   }
     * }
     * ```
     */
    public fun queryText(): String =
        "query GetNotice(\$slug: String!) { NoticeItems(starts_with: \$slug) { items { content { body button showIcon tag title } } } }"
  }
}
