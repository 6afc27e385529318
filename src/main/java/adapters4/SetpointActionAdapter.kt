package adapters4

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.control.ZenvoLorAccountEventResultStatusEnum

object SetpointActionAdapter : a_2<ZenvoLorAccountEventResultStatusEnum> {
  /**
   * Reads ZenvoLorAccountEventResultStatusEnum via knownValueOf; a null from P() throws at
   * the !! first.
   */
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): ZenvoLorAccountEventResultStatusEnum = ZenvoLorAccountEventResultStatusEnum.knownValueOf(reader.P()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: ZenvoLorAccountEventResultStatusEnum,
  ) {
    writer.R(value.rawValue)
  }
}
