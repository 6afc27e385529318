/*
 * Converts one JSON object with the keys category, title and url to and from
 * GetFaqsContentQuery.Content1 for the generated Apollo query. Reading fills three nullable locals
 * from whichever keys appear, in any order, then builds the object. Writing emits the keys in a
 * fixed order. The nested category and url objects go to IdAdapter and UrlAdapter, each wrapped by
 * obj() and nullable().
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

internal object CategoryLinkAdapter : Adapter<GetFaqsContentQuery.Content1> {
  /**
   * Order matters: selectName returns the index into this list, and the when branches below match
   * it as 0, 1 and 2.
   */
  private val RESPONSE_NAMES = listOf("category", "title", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Content1 {
    var category: GetFaqsContentQuery.Category? = null
    var title: String? = null
    var url: GetFaqsContentQuery.Url? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> category = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFaqsContentQuery.Content1(
      category = category,
      title = title,
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFaqsContentQuery.Content1,
  ) {
    writer.name("category")
    IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("url")
    UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.url)
  }
}
