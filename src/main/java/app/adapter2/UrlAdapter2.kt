package app.adapter2

import app.content.GetContactUsQuery.Address

object UrlAdapter : M4.a_2<Address> {
  private val FIELD_NAMES = listOf(
    "url"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): Address {
    var url: String? = null
    while (true) {
      // Index 0 is "url"; if the key never arrives, url stays null until the check below.
      when(reader.c3(FIELD_NAMES)) {
        0 -> url = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    return Address(
      // a missing required field ends parsing with an error
      url = url ?: M4.f_2.a(reader, "url")
    		)
  }

  /**
   * The "url" key is always written.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: Address) {
    writer.N("url")
    M4.b_2.a.a(writer, customScalarAdapters, value.url)
  }
}
