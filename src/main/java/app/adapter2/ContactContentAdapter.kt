package app.adapter2

import app.content.GetContactUsQuery.PhoneContent
import app.content.GetContactUsQuery.PhoneItem

/**
 * Wraps a "content" object, parsed by PhoneContactAdapter, into PhoneItem.
 */
object ContactContentAdapter : M4.a_2<PhoneItem> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): PhoneItem {
    var content: PhoneContent? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        0 -> content = M4.b_2.b(M4.b_2.d(PhoneContactAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PhoneItem(
      content = content
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: PhoneItem) {
    // Writing uses the same adapter as reading, so the two must change together.
    writer.N("content")
    M4.b_2.b(M4.b_2.d(PhoneContactAdapter, false)).a(writer, customScalarAdapters, value.content)
  }
}
