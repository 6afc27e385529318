package app.adapter2

import app.content.GetContactUsQuery.Address
import app.content.GetContactUsQuery.WebContent

/**
 * Wraps one "address" object, parsed by UrlAdapter, into WebContent.
 */
object AddressAdapter : M4.a_2<WebContent> {
  private val FIELD_NAMES = listOf(
    "address"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): WebContent {
    var address: Address? = null
    while (true) {
      // An absent "address" key leaves address null.
      when(reader.c3(FIELD_NAMES)) {
        0 -> address = M4.b_2.b(M4.b_2.d(UrlAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebContent(
      address = address
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: WebContent) {
    // The "address" name is written unconditionally, even when value.address is null.
    writer.N("address")
    M4.b_2.b(M4.b_2.d(UrlAdapter, false)).a(writer, customScalarAdapters, value.address)
  }
}
