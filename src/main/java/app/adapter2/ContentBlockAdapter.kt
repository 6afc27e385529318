package app.adapter2

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.content.GetContactUsQuery

object ContentBlockAdapter : a_2<GetContactUsQuery.ContactMethodsItem> {
  override fun b(reader: f_2, customScalarAdapters: C_2):
      GetContactUsQuery.ContactMethodsItem {
    var _rawContact_content_1: GetContactUsQuery.ContactMethodsContent? = null
    while (true) {
      // Any result other than 0 ends the loop; content stays null when the "content" key never
      // matches.
      when (reader.c3(RESPONSE_KEYS)) {
        0 -> _rawContact_content_1 = b_2.b(b_2.d(ContactFlagsAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsQuery.ContactMethodsItem(
      content = _rawContact_content_1
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: GetContactUsQuery.ContactMethodsItem,
  ) {
    // Writes the name first, then the value, with the same adapter chain as the reader.
    writer.N("content")
    b_2.b(b_2.d(ContactFlagsAdapter, false)).a(writer,
        customScalarAdapters, value.content)
  }

  private val RESPONSE_KEYS: List<String> = listOf("content")
}
