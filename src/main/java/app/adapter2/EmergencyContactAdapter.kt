package app.adapter2

import app.content.GetContactUsQuery.EmergencyContent

object EmergencyContactAdapter : M4.a_2<EmergencyContent> {
  /**
   * "emergencyContact" is camelCase while "phone_numbers" is snake_case; key names must match the
   * payload exactly.
   */
  private val FIELD_NAMES = listOf(
    "title",
    "emergencyContact",
    "guides"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): EmergencyContent {
    var title: String? = null
    // emergencyContact and guides are untyped Any?, and any key missing from the payload stays
    // null.
    var emergencyContact: kotlin.Any? = null
    var guides: kotlin.Any? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        0 -> title = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> emergencyContact = M4.b_2.m.b(reader, customScalarAdapters)
        2 -> guides = M4.b_2.m.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return EmergencyContent(
      title = title,
      emergencyContact = emergencyContact,
      guides = guides
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: EmergencyContent) {
    writer.N("title")
    M4.b_2.i.a(writer, customScalarAdapters, value.title)

    writer.N("emergencyContact")
    M4.b_2.m.a(writer, customScalarAdapters, value.emergencyContact)

    writer.N("guides")
    M4.b_2.m.a(writer, customScalarAdapters, value.guides)
  }
}
