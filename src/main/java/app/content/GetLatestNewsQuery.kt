package app.content

import app.adapter2.ArticleSlugWriter
import app.adapter2.PostListAdapter
import app.content.schemas.NewsSchema
import app.schema3.QueryTypeSchema
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetLatestNewsQuery(
  val slug: String,
) : Query<GetLatestNewsQuery.Data> {

  override fun id(): String =
      "5521a7accf60f4ca1ddc7ae187ddd9c8f791ca725c48dbf63f423161c66f285b"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "GetLatestNews"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ArticleSlugWriter.writeSlug(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PostListAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryTypeSchema.getQueryType())
      .selections(NewsSchema.schemaFields).build()

  data class Data(
    val posts: Posts?,
    val title: Title?,
  ) : Query.Data

  data class Posts(
    val items: List<Item>?,
  ) {
    /**
     * Null when items is absent rather than an empty list.
     */
    fun itemsFilterNotNull(): List<Item>? = items?.filterNotNull()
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
   * url is non-null. A post without a link has a null Link instead.
   */
  data class Link(
    val url: String,
  )

  data class Title(
    val items: List<Item1>?,
  ) {
    fun itemsFilterNotNull(): List<Item1>? = items?.filterNotNull()
  }

  data class Item1(
    val content: Content1?,
  )

  data class Content1(
    val title: String?,
  )

  companion object {
    /**
     * Posts are sorted by content.published descending, so the first item is the newest. The title
     * comes from its own collection, not from any post, and both filter on the same slug prefix.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLatestNews(\$slug: String!) { posts: LatestnewspostItems(starts_with: \$slug, sort_by: \"content.published:desc\") { items { content { published summary title link { url } imageUrl } } } title: LatestnewstitleItems(starts_with: \$slug) { items { content { title } } } }"
  }
}
