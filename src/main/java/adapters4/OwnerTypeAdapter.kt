package adapters4

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.control.PaymentInstructionOwnerType

object OwnerTypeAdapter : a_2<PaymentInstructionOwnerType> {
  /**
   * A null from P() throws NullPointerException at the !! before safeValueOf runs.
   */
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): PaymentInstructionOwnerType = PaymentInstructionOwnerType.safeValueOf(reader.P()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: PaymentInstructionOwnerType,
  ) {
    writer.R(value.rawValue)
  }
}
