/*
 * Converts the Item of ExplainerCarouselQuery, an object whose only key "content" is a nested
 * object delegated to PagesAdapter. A JSON null or a missing key leaves content null, and toJson
 * always writes the key, possibly as null.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.ExplainerCarouselQuery.Item
import app.content.ExplainerCarouselQuery.Content

object DataContentAdapter : Adapter<Item> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var content: Content? = null
    while (true) {
      // A second "content" key in the same object replaces the value read first.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> content = PagesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Item(
      content = content
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Item) {
    writer.name("content")
    PagesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.content)
  }
}
