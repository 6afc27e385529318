package app.adapter2

import app.content.GetContactUsQuery.ContactMethodsContent

object ContactFlagsAdapter : M4.a_2<ContactMethodsContent> {
  /**
   * Same four names as the method sections of GetContactUsData; branch indexes follow this order.
   */
  private val FIELD_NAMES = listOf(
    "email",
    "emergency",
    "phone",
    "web"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): ContactMethodsContent {
    // Flags stay null when their key is absent, so null and false are distinct states.
    var email: Boolean? = null
    var emergency: Boolean? = null
    var phone: Boolean? = null
    var web: Boolean? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        0 -> email = M4.b_2.l.b(reader, customScalarAdapters)
        1 -> emergency = M4.b_2.l.b(reader, customScalarAdapters)
        2 -> phone = M4.b_2.l.b(reader, customScalarAdapters)
        3 -> web = M4.b_2.l.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContactMethodsContent(
      email = email,
      emergency = emergency,
      phone = phone,
      web = web
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: ContactMethodsContent) {
    // Every flag key is written, including null ones.
    writer.N("email")
    M4.b_2.l.a(writer, customScalarAdapters, value.email)

    writer.N("emergency")
    M4.b_2.l.a(writer, customScalarAdapters, value.emergency)

    writer.N("phone")
    M4.b_2.l.a(writer, customScalarAdapters, value.phone)

    writer.N("web")
    M4.b_2.l.a(writer, customScalarAdapters, value.web)
  }
}
