package app.quabeno.graphql

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.brinovel.LordeRioStatusQuery

/**
 * Reads one CurrentDiscount object; "discount" is the only response name, so any index other than
 * 0 ends the loop.
 */
object DiscountAdapter : a_2<LordeRioStatusQuery.CurrentDiscount> {
  override fun b(reader: f_2, customScalarAdapters: C_2): LordeRioStatusQuery.CurrentDiscount {
    var discount: Double? = null

    while (reader.c3(RESPONSE_NAMES) == 0) {
      discount = b_2.c.b(reader, customScalarAdapters)
    }

    // An absent discount goes to M4.f_2.a with the field name instead of a value.
    return LordeRioStatusQuery.CurrentDiscount(
      discount = discount ?: M4.f_2.a(reader, "discount")
    )
  }

  override fun a(writer: g_2, customScalarAdapters: C_2, value: LordeRioStatusQuery.CurrentDiscount) {
    writer.N("discount")
    b_2.c.a(writer, customScalarAdapters, value.discount)
  }

  private val RESPONSE_NAMES = listOf("discount")
}
