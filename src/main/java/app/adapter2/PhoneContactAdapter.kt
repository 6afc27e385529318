package app.adapter2

import app.content.GetContactUsQuery.PhoneContent

object PhoneContactAdapter : M4.a_2<PhoneContent> {
  /**
   * Keys must match the payload exactly, snake_case included; branch indexes follow this order.
   */
  private val FIELD_NAMES = listOf(
    "phone_numbers",
    "subtitle",
    "title",
    "extra_links"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): PhoneContent {
    // phoneNumbers and extraLinks stay Any?, so their shape is not checked here; users of
    // PhoneContent must cast.
    var phoneNumbers: kotlin.Any? = null
    var subtitle: String? = null
    var title: String? = null
    var extraLinks: kotlin.Any? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        0 -> phoneNumbers = M4.b_2.m.b(reader, customScalarAdapters)
        1 -> subtitle = M4.b_2.i.b(reader, customScalarAdapters)
        2 -> title = M4.b_2.i.b(reader, customScalarAdapters)
        3 -> extraLinks = M4.b_2.m.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return PhoneContent(
      phoneNumbers = phoneNumbers,
      subtitle = subtitle,
      title = title,
      extraLinks = extraLinks
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: PhoneContent) {
    // Keys go out in this fixed order, whatever order they arrived in.
    writer.N("phone_numbers")
    M4.b_2.m.a(writer, customScalarAdapters, value.phoneNumbers)

    writer.N("subtitle")
    M4.b_2.i.a(writer, customScalarAdapters, value.subtitle)

    writer.N("title")
    M4.b_2.i.a(writer, customScalarAdapters, value.title)

    writer.N("extra_links")
    M4.b_2.m.a(writer, customScalarAdapters, value.extraLinks)
  }
}
