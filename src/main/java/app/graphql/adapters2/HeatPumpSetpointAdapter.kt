package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetConfigurationQuery
import app.energy.control.ZoneMode

internal object HeatPumpSetpointAdapter : M4.a_2<OctoHeatPumpGetConfigurationQuery.CurrentOperation> {
  private val RESPONSE_NAMES = listOf("mode", "setpointInCelsius", "end")

  /**
   * All three fields are optional. Any field that is absent stays null, so a CurrentOperation may
   * carry no mode, setpoint or end.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      OctoHeatPumpGetConfigurationQuery.CurrentOperation {
    var mode: ZoneMode? = null
    var setpointInCelsius: Double? = null
    var end: kotlin.time.Instant? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // mode is read through ChannelValueAdapter wrapped by M4.b_2.b. Writing uses the same
        // pair, so both directions stay matched.
        0 -> mode = M4.b_2.b(ChannelValueAdapter).b(reader, customScalarAdapters)
        1 -> setpointInCelsius = M4.b_2.j.b(reader, customScalarAdapters)
        2 -> end = M4.b_2.b(DateTimeAdapter).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OctoHeatPumpGetConfigurationQuery.CurrentOperation(
      mode = mode,
      setpointInCelsius = setpointInCelsius,
      end = end
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: OctoHeatPumpGetConfigurationQuery.CurrentOperation
  ) {
    writer.N("mode")
    M4.b_2.b(ChannelValueAdapter).a(writer, customScalarAdapters, value.mode)
    writer.N("setpointInCelsius")
    M4.b_2.j.a(writer, customScalarAdapters, value.setpointInCelsius)
    writer.N("end")
    M4.b_2.b(DateTimeAdapter).a(writer, customScalarAdapters, value.end)
  }
}
