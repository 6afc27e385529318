package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

object ListItemsAdapter : Adapter<GetFaqsContentQuery.Categories> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Categories {
    var _rawList_items_Category_1: List<GetFaqsContentQuery.IdContent?>? = null
    while (true) {
      // Result 0 is the index of "items" in RESPONSE_KEYS; anything else ends the loop and leaves
      // items null.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _rawList_items_Category_1 =
            ((IdContentAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFaqsContentQuery.Categories(
      items = _rawList_items_Category_1
    )
  }

  override fun a(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFaqsContentQuery.Categories,
  ) {
    // Name then value; the nesting around IdContentAdapter matches the reader.
    writer.name("items")
    ((IdContentAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.items)
  }

  private val RESPONSE_KEYS: List<String> = listOf("items")
}
