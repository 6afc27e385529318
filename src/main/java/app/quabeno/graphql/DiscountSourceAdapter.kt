package app.quabeno.graphql

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.brinovel.LordeRioStatusQuery

object LordeRioStatus : a_2<LordeRioStatusQuery.LordeRioStatus> {
  override fun b(reader: f_2, customScalarAdapters: C_2): LordeRioStatusQuery.LordeRioStatus {
    var discountSource: String? = null
    var current: LordeRioStatusQuery.CurrentDiscount? = null

    while (true) {
      // Indices follow the position in RESPONSE_NAMES, so reordering that list swaps which branch
      // reads which field.
      when (reader.c3(RESPONSE_NAMES)) {
        0 ->
            discountSource = b_2.a.b(reader, customScalarAdapters)
        1 ->
            current = b_2.d(DiscountAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each missing field is passed by name to M4.f_2.a.
    return LordeRioStatusQuery.LordeRioStatus(
      discountSource = discountSource ?: M4.f_2.a(reader, "discountSource"),
      current = current ?: M4.f_2.a(reader, "current")
    )
  }

  override fun a(writer: g_2, customScalarAdapters: C_2, value: LordeRioStatusQuery.LordeRioStatus) {
    writer.N("discountSource")
    b_2.a.a(writer, customScalarAdapters, value.discountSource)

    writer.N("current")
    b_2.d(DiscountAdapter).a(writer, customScalarAdapters, value.current)
  }

  private val RESPONSE_NAMES = listOf("discountSource", "current")
}
