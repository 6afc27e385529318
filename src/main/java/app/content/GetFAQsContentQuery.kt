package app.content

import app.adapter2.ConfigurationAdapter
import app.adapter2.PageSlugWriter
import app.content.schemas.FaqSchema
import app.schema3.QueryTypeSchema
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetFaqsContentQuery(
  val slug: String,
) : Query<GetFaqsContentQuery.Data> {

  override fun id(): String =
      "f3469fac840cca4fdd4d63f579232549c9053b21522c35fa450129aba4bb08ef"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "GetFAQsContent"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PageSlugWriter.writeSlug(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ConfigurationAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryTypeSchema.getQueryType())
      .selections(FaqSchema.schemaFields).build()

  data class Data(
    val categories: Categories?,
    val articles: Articles?,
    val configuration: Configuration?,
  ) : Query.Data

  data class Categories(
    val items: List<Item>?,
  ) {
    /**
     * Null when items is absent, not an empty list, so callers can tell a missing list from an
     * empty one.
     */
    fun itemsFilterNotNull(): List<Item>? = items?.filterNotNull()
  }

  data class Item(
    val id: String?,
    val content: Content?,
  )

  data class Content(
    val sort_order: String?,
    val title: String?,
  )

  data class Articles(
    val items: List<Item1>?,
  ) {
    fun itemsFilterNotNull(): List<Item1>? = items?.filterNotNull()
  }

  data class Item1(
    val id: String?,
    val content: Content1?,
  )

  data class Content1(
    val category: Category?,
    val title: String?,
    val url: Url?,
  )

  /**
   * Only the id is selected here, so an article's category title has to be found among the
   * Categories items by id.
   */
  data class Category(
    val id: String?,
  )

  /**
   * url is non-null while Content1.url is nullable: a missing link yields a null Url, never a Url
   * without a value.
   */
  data class Url(
    val url: String,
  )

  data class Configuration(
    val items: List<Item2>?,
  ) {
    fun itemsFilterNotNull(): List<Item2>? = items?.filterNotNull()
  }

  data class Item2(
    val content: Content2?,
  )

  data class Content2(
    val title: String?,
    val subtitle: String?,
    val browse_all_button_text: String?,
    val browse_all_url: Browse_all_url?,
  )

  data class Browse_all_url(
    val url: String,
  )

  companion object {
    /**
     * All three collections filter on the same slug prefix. Only categories are sorted by the
     * server, by content.sort_order, so articles and configuration arrive in the order the backend
     * returns them.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetFAQsContent(\$slug: String!) { categories: FaqcategoryItems(starts_with: \$slug, sort_by: \"content.sort_order\") { items { id content { sort_order title } } } articles: FaqarticleItems(starts_with: \$slug) { items { id content { category { id } title url { url } } } } configuration: FaqconfigurationItems(starts_with: \$slug) { items { content { title subtitle browse_all_button_text browse_all_url { url } } } } }"
  }
}
