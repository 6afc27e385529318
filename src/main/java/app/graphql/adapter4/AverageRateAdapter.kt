package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.AdjustmentMechanism

/**
 * Handles AdjustmentMechanism, the innermost level under Prices. Neither field is checked, so
 * either stays null when absent.
 */
object AverageRateAdapter : a_2<AdjustmentMechanism> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): AdjustmentMechanism {
      var average: Double? = null
      var units: String? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          // Branch 0 is average and 1 is units, as in RESPONSE_NAMES.
          0 -> average = b_2.j.b(reader, customScalarAdapters)
          1 -> units = b_2.i.b(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdjustmentMechanism(
        average =  average,
        units =  units
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: AdjustmentMechanism) {
      writer.N("average")
      b_2.j.a(writer, customScalarAdapters, value.average)

      writer.N("units")
      b_2.i.a(writer, customScalarAdapters, value.units)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "average",
      "units"
    )
}
