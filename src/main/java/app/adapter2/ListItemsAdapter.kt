package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetFaqsContentQuery

object ListItemsAdapter : a_2<GetFaqsContentQuery.Categories> {
  override fun b(reader: f_2, customScalarAdapters: C_2):
      GetFaqsContentQuery.Categories {
    var _rawList_items_Category_1: List<GetFaqsContentQuery.IdContent?>? = null
    while (true) {
      // Result 0 is the index of "items" in RESPONSE_KEYS; anything else ends the loop and leaves
      // items null.
      when (reader.c3(RESPONSE_KEYS)) {
        0 -> _rawList_items_Category_1 =
            b_2.b(b_2.a(b_2.b(b_2.d(IdContentAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFaqsContentQuery.Categories(
      items = _rawList_items_Category_1
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetFaqsContentQuery.Categories,
  ) {
    // Name then value; the nesting around IdContentAdapter matches the reader.
    writer.N("items")
    b_2.b(b_2.a(b_2.b(b_2.d(IdContentAdapter, false)))).a(writer,
        customScalarAdapters, value.items)
  }

  private val RESPONSE_KEYS: List<String> = listOf("items")
}
