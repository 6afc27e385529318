/*
 * Reads and writes GetFaqsContentQuery.Data, the root object of the FAQ response. Each of its
 * three keys holds a nested object handed to another adapter: categories to ListItemsAdapter,
 * articles to CollectionItemsAdapter and configuration to ItemsAdapter. Each delegate is wrapped
 * in obj() so it handles the braces of its own object, and in nullable() so a JSON null yields a
 * null field.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object ConfigurationAdapter : Adapter<GetFaqsContentQuery.Data> {
  private val RESPONSE_NAMES = listOf("categories", "articles", "configuration")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Data {
    var categories: GetFaqsContentQuery.Categories? = null
    var articles: GetFaqsContentQuery.Articles? = null
    var configuration: GetFaqsContentQuery.Configuration? = null
    // The loop runs until selectName reports no further listed key. A key absent from the response
    // leaves its field null, and a key seen twice keeps the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> categories = ListItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> articles = CollectionItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> configuration = ItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Data(
      categories = categories,
      articles = articles,
      configuration = configuration
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Data,
  ) {
    writer.name("categories")
    ListItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
    writer.name("articles")
    CollectionItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.articles)
    writer.name("configuration")
    ItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.configuration)
  }
}
