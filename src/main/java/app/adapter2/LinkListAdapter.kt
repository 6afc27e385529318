package app.adapter2

import app.content.GetContactUsQuery.EmailItem
import app.content.GetContactUsQuery.EmailItems

/**
 * The "email" section: a list of EmailItem entries under "items".
 */
object LinkListAdapter : M4.a_2<EmailItems> {
  private val FIELD_NAMES = listOf(
    "items"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): EmailItems {
    var items: List<EmailItem?>? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        // Either the list or any entry may be null; an absent key leaves items null.
        0 -> items = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(ContentWrapperAdapter, false)))).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return EmailItems(
      items = items
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: EmailItems) {
    writer.N("items")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(ContentWrapperAdapter, false)))).a(writer, customScalarAdapters, value.items)
  }
}
