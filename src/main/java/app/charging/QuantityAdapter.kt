package app.charging

import app.adapters2.StringValueAdapterG
import app.energy2.EnergyUnit

public object QuantityAdapter : M4.a_2<ChargeHistoryFragment.EnergyAdded> {
  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      ChargeHistoryFragment.EnergyAdded {
    var value: Double? = null
    var unit: EnergyUnit? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> value = M4.b_2.j.b(reader, customScalarAdapters)

        1 -> unit = StringValueAdapterG.b(reader, customScalarAdapters)

        else -> break
      }
    }
    // value may stay null; only unit is required and goes through M4.f_2.a when absent.
    return ChargeHistoryFragment.EnergyAdded(
      value = value,
      unit = unit ?: M4.f_2.a(reader, "unit")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: ChargeHistoryFragment.EnergyAdded,
  ) {
    writer.N("value")
    M4.b_2.j.a(writer, customScalarAdapters, value.value)

    writer.N("unit")
    StringValueAdapterG.a(writer, customScalarAdapters, value.unit)
  }

  /**
   * Order must match the when indexes: value is 0, unit is 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf("value", "unit")
}
