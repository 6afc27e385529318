package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnSimpleProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnUnitRateInformation

/**
 * The two type checks are independent. Each that passes rewinds and reads the object again, so
 * both fragments could be filled.
 */
internal object UnitRateInformationAdapter : M4.a_2<OnUnitRateInformation> {
  private val RESPONSE_NAMES = listOf("__typename")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): OnUnitRateInformation {
    var typename: String? = null
    var onSimpleProductUnitRateInformation: OnSimpleProductUnitRateInformation? = null
    var onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    if (M4.n_2.b(M4.n_2.f("SimpleProductUnitRateInformation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      // rewind so the fragment adapter reads the same object again
      reader.L()
      onSimpleProductUnitRateInformation = LatestUnitRateAdapter.b(reader, customScalarAdapters)
    }
    // reader.L() is repeated so this pass starts from the same point whether or not the
    // simple-rate branch ran.
    if (M4.n_2.b(M4.n_2.f("TimeOfUseProductUnitRateInformation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.L()
      onTimeOfUseProductUnitRateInformation = TimeOfUseRatesAdapter.b(reader, customScalarAdapters)
    }
    return OnUnitRateInformation(
      typename = typename,
      onSimpleProductUnitRateInformation = onSimpleProductUnitRateInformation,
      onTimeOfUseProductUnitRateInformation = onTimeOfUseProductUnitRateInformation,
    )
  }

  /**
   * Writes __typename, then the simple fragment's fields, then the time-of-use fragment's. Each
   * fragment is skipped when null.
   */
  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: OnUnitRateInformation) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    if (value.onSimpleProductUnitRateInformation != null) {
      LatestUnitRateAdapter.a(writer, customScalarAdapters, value.onSimpleProductUnitRateInformation)
    }
    if (value.onTimeOfUseProductUnitRateInformation != null) {
      TimeOfUseRatesAdapter.a(writer, customScalarAdapters, value.onTimeOfUseProductUnitRateInformation)
    }
  }
}
