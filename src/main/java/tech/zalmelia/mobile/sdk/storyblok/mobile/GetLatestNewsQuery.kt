/*
 * Describes one GraphQL query for the Apollo client that takes a slug and asks for two aliased
 * lists, both filtered by starts_with on that slug: news posts, requested sorted by published date
 * with the newest first, and title entries. The client builds the request from document(), name()
 * and serializeVariables(), and reads the JSON reply into the nested Data classes through
 * adapter() and rootField(). Every level of Data is nullable, so callers must check each step from
 * posts down to link.
 */
package tech.zalmelia.mobile.sdk.storyblok.mobile

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.LatestNewsDataAdapter
import unnamed.LatestNewsSelections
import unnamed.LatestNewsVariablesAdapter
import unnamed.RootFieldType

/**
 * query GetLatestNews($slug: String!) {
 *   posts: LatestnewspostItems(starts_with: $slug,sort_by: "content.published:desc"){
 *     items {
 *       content {
 *         published
 *         summary
 *         title
 *         link {
 *           url
 *         }
 *         imageUrl
 *       }
 *     }
 *   }
 *   title: LatestnewstitleItems(starts_with: $slug) {
 *     items {
 *       content {
 *         title
 *       }
 *     }
 *   }
 * }
 */
data class GetLatestNewsQuery(val slug: String) : Query<GetLatestNewsQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = queryDocument()

  override fun id(): String =
      "5521a7accf60f4ca1ddc7ae187ddd9c8f791ca725c48dbf63f423161c66f285b"

  override fun name(): String = "GetLatestNews"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the slug variable is handed to a shared adapter, and the withDefaultValues flag is
    // passed through unchanged.
    LatestNewsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The field names follow the aliases posts and title in the query, not the schema field names.
   */
  data class Data(
    val posts: Posts?,
    val title: Title?,
  ) : Query.Data

  data class Posts(
    val items: List<Item?>?,
  ) {
    /**
     * Drops null entries but keeps a null list as null: items [a, null, b] gives [a, b], while
     * null items gives null.
     */
    fun copyItems(): List<Item>? = items?.filterNotNull()
  }

  data class Item(
    val content: Content?,
  )

  data class Content(
    val published: String?,
    val summary: String?,
    val title: String?,
    val link: Link?,
    val imageUrl: String?,
  )

  /**
   * url is declared non-null, unlike every field of Content.
   */
  data class Link(
    val url: String,
  )

  data class Title(
    val items: List<Item1?>?,
  ) {
    fun copyItems(): List<Item1>? = items?.filterNotNull()
  }

  data class Item1(
    val content: Content1?,
  )

  data class Content1(
    val title: String?,
  )

  companion object {
    private val ADAPTER: Adapter<Data> = LatestNewsDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", RootFieldType.create())
        .selections(LatestNewsSelections.root)
        .build()

    /**
     * ${'$'} puts a literal dollar sign in the text, because a bare $slug would be read as a
     * Kotlin string template.
     */
    fun queryDocument(): String =
        "query GetLatestNews(${'$'}slug: String!) { posts: LatestnewspostItems(starts_with: ${'$'}slug, sort_by: \"content.published:desc\") { items { content { published summary title link { url } imageUrl } } } title: LatestnewstitleItems(starts_with: ${'$'}slug) { items { content { title } } } }"
  }
}
