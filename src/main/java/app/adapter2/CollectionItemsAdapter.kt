package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetFaqsContentQuery

object CollectionItemsAdapter : a_2<GetFaqsContentQuery.Articles> {
  override fun b(reader: f_2, customScalarAdapters: C_2):
      GetFaqsContentQuery.Articles {
    var _rawCollection_items_Article_1: List<GetFaqsContentQuery.Content?>? = null
    while (true) {
      // Result 0 is the index of "items" in RESPONSE_KEYS; anything else ends the loop and leaves
      // items null.
      when (reader.c3(RESPONSE_KEYS)) {
        0 -> _rawCollection_items_Article_1 =
            b_2.b(b_2.a(b_2.b(b_2.d(ContentAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFaqsContentQuery.Articles(
      items = _rawCollection_items_Article_1
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetFaqsContentQuery.Articles,
  ) {
    // Name then value; the nesting around ContentAdapter matches the reader.
    writer.N("items")
    b_2.b(b_2.a(b_2.b(b_2.d(ContentAdapter, false)))).a(writer,
        customScalarAdapters, value.items)
  }

  private val RESPONSE_KEYS: List<String> = listOf("items")
}
