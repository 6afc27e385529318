package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.AdjustmentMechanism
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.Prices

/**
 * Handles Prices. No field is checked, so any absent field stays null and raises no error.
 */
object PriceTermsAdapter : a_2<Prices> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): Prices {
      var fixedTerm: List<Double?>? = null
      var fixedTermUnits: String? = null
      var variableTerm: List<Double?>? = null
      var variableTermUnits: String? = null
      var adjustmentMechanism: AdjustmentMechanism? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          // The declared type List<Double?>? allows a null list as well as null elements inside
          // it. variableTerm uses the same chain.
          0 -> fixedTerm = b_2.b(b_2.a(b_2.j)).b(reader, customScalarAdapters)
          1 -> fixedTermUnits = b_2.i.b(reader, customScalarAdapters)
          2 -> variableTerm = b_2.b(b_2.a(b_2.j)).b(reader, customScalarAdapters)
          3 -> variableTermUnits = b_2.i.b(reader, customScalarAdapters)
          // Goes to AverageRateAdapter, which is the adapter handling AdjustmentMechanism.
          4 -> adjustmentMechanism =
              b_2.b(b_2.d(AverageRateAdapter, false, 1, null)).b(reader, customScalarAdapters)
          else -> break
        }
      }
      return Prices(
        fixedTerm =  fixedTerm,
        fixedTermUnits =  fixedTermUnits,
        variableTerm =  variableTerm,
        variableTermUnits =  variableTermUnits,
        adjustmentMechanism =  adjustmentMechanism
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: Prices) {
      // Write order and value calls mirror the reader, so written Prices read back with the same
      // fields.
      writer.N("fixedTerm")
      b_2.b(b_2.a(b_2.j)).a(writer, customScalarAdapters, value.fixedTerm)

      writer.N("fixedTermUnits")
      b_2.i.a(writer, customScalarAdapters, value.fixedTermUnits)

      writer.N("variableTerm")
      b_2.b(b_2.a(b_2.j)).a(writer, customScalarAdapters, value.variableTerm)

      writer.N("variableTermUnits")
      b_2.i.a(writer, customScalarAdapters, value.variableTermUnits)

      writer.N("adjustmentMechanism")
      b_2.b(b_2.d(AverageRateAdapter, false, 1, null)).a(writer, customScalarAdapters, value.adjustmentMechanism)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "fixedTerm",
      "fixedTermUnits",
      "variableTerm",
      "variableTermUnits",
      "adjustmentMechanism"
    )
}
