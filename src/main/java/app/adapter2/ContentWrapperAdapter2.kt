package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetContactUsQuery

object ContentWrapperAdapter2 : a_2<GetContactUsQuery.EmailItem> {
  override fun b(reader: f_2, customScalarAdapters: C_2): GetContactUsQuery.EmailItem {
    var _rawContact_content_1: GetContactUsQuery.EmailContent? = null
    while (true) {
      // Only index 0 ("content") is read; any other result ends the loop, so an absent field
      // leaves content null.
      when (reader.c3(RESPONSE_KEYS)) {
        0 -> _rawContact_content_1 = b_2.b(b_2.d(EmailContactAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsQuery.EmailItem(
      content = _rawContact_content_1
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetContactUsQuery.EmailItem
  ) {
    // Name goes before value, through the same adapter chain the reader uses.
    writer.N("content")
    b_2.b(b_2.d(EmailContactAdapter, false)).a(writer, customScalarAdapters, value.content)
  }

  private val RESPONSE_KEYS: List<String> = listOf("content")
}
