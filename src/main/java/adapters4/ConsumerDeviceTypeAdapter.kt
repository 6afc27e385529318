package adapters4

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.control.CurrencyCode

/**
 * Converts CurrencyCode by rawValue; a null from P() throws NullPointerException at the !!.
 */
object ConsumerDeviceTypeAdapter : a_2<CurrencyCode> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): CurrencyCode = CurrencyCode.safeValueOf(reader.P()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: CurrencyCode,
  ) {
    writer.R(value.rawValue)
  }
}
