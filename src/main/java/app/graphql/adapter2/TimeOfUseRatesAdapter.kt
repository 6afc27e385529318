package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.Rate

/**
 * Reads and writes the time-of-use fragment's single rates field, with the same adapter chain in
 * both directions.
 */
internal object TimeOfUseRatesAdapter : M4.a_2<OnTimeOfUseProductUnitRateInformation> {
  private val RESPONSE_NAMES = listOf("rates")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): OnTimeOfUseProductUnitRateInformation {
    var rates: List<Rate?>? = null
    // The loop ends on the first index with no branch, so a field never matched keeps its null.
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> rates = M4.b_2.a(M4.b_2.b(M4.b_2.d(TimeOfUseTimeslotAdapter))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // rates is required, and an absent key is handed to M4.f_2.a by name.
    if (rates == null) {
      M4.f_2.a(reader, "rates")
    }
    return OnTimeOfUseProductUnitRateInformation(rates)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: OnTimeOfUseProductUnitRateInformation) {
    writer.N("rates")
    M4.b_2.a(M4.b_2.b(M4.b_2.d(TimeOfUseTimeslotAdapter))).a(writer, customScalarAdapters, value.rates)
  }
}
