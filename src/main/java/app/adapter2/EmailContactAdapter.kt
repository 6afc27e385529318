package app.adapter2

import app.content.GetContactUsQuery.EmailContent

object EmailContactAdapter : M4.a_2<EmailContent> {
  /**
   * Indexes 0–2 in the when map to this list in order; reordering one without the other swaps
   * fields.
   */
  private val FIELD_NAMES = listOf(
    "title",
    "subtitle",
    "emails"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): EmailContent {
    var title: String? = null
    var subtitle: String? = null
    // emails is kept as Any?, so its shape is not checked here.
    var emails: kotlin.Any? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        0 -> title = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> subtitle = M4.b_2.i.b(reader, customScalarAdapters)
        2 -> emails = M4.b_2.m.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return EmailContent(
      title = title,
      subtitle = subtitle,
      emails = emails
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: EmailContent) {
    // All three keys are written even when their values are null.
    writer.N("title")
    M4.b_2.i.a(writer, customScalarAdapters, value.title)

    writer.N("subtitle")
    M4.b_2.i.a(writer, customScalarAdapters, value.subtitle)

    writer.N("emails")
    M4.b_2.m.a(writer, customScalarAdapters, value.emails)
  }
}
