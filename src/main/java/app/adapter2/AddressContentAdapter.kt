package app.adapter2

import app.content.GetContactUsQuery.WebContent
import app.content.GetContactUsQuery.WebItem

/**
 * Wraps a "content" object, parsed by AddressAdapter, into WebItem.
 */
object AddressContentAdapter : M4.a_2<WebItem> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): WebItem {
    var content: WebContent? = null
    while (true) {
      // An absent "content" key leaves content null.
      when(reader.c3(FIELD_NAMES)) {
        0 -> content = M4.b_2.b(M4.b_2.d(AddressAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebItem(
      content = content
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: WebItem) {
    writer.N("content")
    M4.b_2.b(M4.b_2.d(AddressAdapter, false)).a(writer, customScalarAdapters, value.content)
  }
}
