package adapters4

import M4.C_2
import M4.X_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.energy.control.ScheduleSettings

/**
 * Write-only adapter for ScheduleSettings; b always throws.
 */
object SetpointInputAdapter : a_2<ScheduleSettings> {
  override fun b(
    reader: f_2,
    customScalarAdapters: C_2,
  ): ScheduleSettings = throw IllegalStateException("Input type used in output position")

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    value: ScheduleSettings,
  ) {
    // time and action are always written, before any setpointInCelsius.
    writer.N("time")
    // time goes through K4.b_2, not the imported M4.b_2 that action uses.
    K4.b_2.a.a(writer, customScalarAdapters, value.time)
    writer.N("action")
    b_2.a.a(writer, customScalarAdapters, value.action)
    // Only written when a value is present
    if (value.setpointInCelsius is X_2.c_2) {
      writer.N("setpointInCelsius")
      b_2.e(b_2.m).a(writer, customScalarAdapters, value.setpointInCelsius)
    }
  }
}
