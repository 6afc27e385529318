package app.adapter2

import app.content.GetContactUsQuery.EmergencyContent
import app.content.GetContactUsQuery.EmergencyItem

/**
 * Wraps one emergency entry's "content", parsed by EmergencyContactAdapter, into EmergencyItem.
 */
object GuidesContentAdapter : M4.a_2<EmergencyItem> {
  private val FIELD_NAMES = listOf(
    "content"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): EmergencyItem {
    var content: EmergencyContent? = null
    while (true) {
      // An absent "content" key leaves content null; any other index ends the loop.
      when(reader.c3(FIELD_NAMES)) {
        0 -> content = M4.b_2.b(M4.b_2.d(EmergencyContactAdapter, false)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return EmergencyItem(
      content = content
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: EmergencyItem) {
    writer.N("content")
    M4.b_2.b(M4.b_2.d(EmergencyContactAdapter, false)).a(writer, customScalarAdapters,
        value.content)
  }
}
