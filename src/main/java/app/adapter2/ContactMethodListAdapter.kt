package app.adapter2

import app.content.GetContactUsQuery.ContactMethods
import app.content.GetContactUsQuery.ContactMethodsContent

/**
 * Reads the "items" list under contactMethods.
 */
object ContactMethodListAdapter : M4.a_2<ContactMethods> {
  private val FIELD_NAMES = listOf(
    "items"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): ContactMethods {
    var items: List<ContactMethodsContent?>? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        // items is a nullable list of nullable entries, so either level may be null.
        0 -> items = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(ContentBlockAdapter, false)))).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ContactMethods(
      items = items
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: ContactMethods) {
    writer.N("items")
    // Uses the same adapter chain as reading, so both must change together.
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(ContentBlockAdapter, false)))).a(writer, customScalarAdapters, value.items)
  }
}
