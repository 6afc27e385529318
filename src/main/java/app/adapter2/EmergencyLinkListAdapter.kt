package app.adapter2

import app.content.GetContactUsQuery.EmergencyItem
import app.content.GetContactUsQuery.EmergencyItems

/**
 * Reads the "emergency" section's "items" list; each entry goes through GuidesContentAdapter.
 */
object EmergencyLinkListAdapter : M4.a_2<EmergencyItems> {
  private val FIELD_NAMES = listOf(
    "items"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): EmergencyItems {
    // Both the list and its entries are nullable, so callers must check each level.
    var items: List<EmergencyItem?>? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        0 -> items = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(GuidesContentAdapter, false)))).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return EmergencyItems(
      items = items
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: EmergencyItems) {
    writer.N("items")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(GuidesContentAdapter, false)))).a(writer, customScalarAdapters, value.items)
  }
}
