package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetFAQsContentQuery as GetFaqsContentQuery

object CollectionItemsAdapter : Adapter<GetFaqsContentQuery.Articles> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFaqsContentQuery.Articles {
    var _rawCollection_items_Article_1: List<GetFaqsContentQuery.Content?>? = null
    while (true) {
      // Result 0 is the index of "items" in RESPONSE_KEYS; anything else ends the loop and leaves
      // items null.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _rawCollection_items_Article_1 =
            ((ContentAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFaqsContentQuery.Articles(
      items = _rawCollection_items_Article_1
    )
  }

  override fun a(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFaqsContentQuery.Articles,
  ) {
    // Name then value; the nesting around ContentAdapter matches the reader.
    writer.name("items")
    ((ContentAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.items)
  }

  private val RESPONSE_KEYS: List<String> = listOf("items")
}
