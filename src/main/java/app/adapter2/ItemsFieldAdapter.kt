package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetContactUsQuery

object ItemsFieldAdapter : a_2<GetContactUsQuery.WebItems> {
  override fun b(reader: f_2, customScalarAdapters: C_2):
      GetContactUsQuery.WebItems {
    var _rawPage_items_Paragraph_StatusMessage_1: List<GetContactUsQuery.AddressContent?>? = null
    while (true) {
      // Result 0 is the index of "items" in RESPONSE_KEYS; anything else stops reading and leaves
      // items null.
      when (reader.c3(RESPONSE_KEYS)) {
        0 -> _rawPage_items_Paragraph_StatusMessage_1 =
            b_2.b(b_2.a(b_2.b(b_2.d(AddressContentAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsQuery.WebItems(
      items = _rawPage_items_Paragraph_StatusMessage_1
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetContactUsQuery.WebItems,
  ) {
    // Name then value; the nesting around AddressContentAdapter matches the reader.
    writer.N("items")
    b_2.b(b_2.a(b_2.b(b_2.d(AddressContentAdapter, false)))).a(writer,
        customScalarAdapters, value.items)
  }

  private val RESPONSE_KEYS: List<String> = listOf("items")
}
