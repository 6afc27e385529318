package adapters4

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.control.PaymentMode

object ProviderTypeAdapter : a_2<PaymentMode> {
  /**
   * Maps text to PaymentMode; a null from P() throws NullPointerException.
   */
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): PaymentMode = PaymentMode.knownValueOf(reader.P()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: PaymentMode,
  ) {
    writer.R(value.rawValue)
  }
}
