package adapters4

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.control.PerformanceGrouping

/**
 * Converts PerformanceGrouping by rawValue; a null from P() fails at the !!.
 */
object ReadingUnitAdapter : a_2<PerformanceGrouping> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): PerformanceGrouping = PerformanceGrouping.safeValueOf(reader.P()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: PerformanceGrouping,
  ) {
    writer.R(value.rawValue)
  }
}
