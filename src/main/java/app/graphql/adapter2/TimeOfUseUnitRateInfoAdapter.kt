package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation1
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnUnitRateInformation1

/**
 * Only __typename is matched here. The fragment's own fields are read in a second pass over the
 * same object.
 */
internal object TimeOfUseUnitRateInfoAdapter : M4.a_2<OnUnitRateInformation1> {
  private val RESPONSE_NAMES = listOf("__typename")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): OnUnitRateInformation1 {
    var typename: String? = null
    var onTimeOfUseProductUnitRateInformation: OnTimeOfUseProductUnitRateInformation1? = null
    while(true) {
      when(reader.c3(RESPONSE_NAMES)) {
        0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment check below needs typename, so a missing one throws rather than returning a
    // partial object.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The fragment stays null unless typename matches TimeOfUseProductUnitRateInformation.
    if (M4.n_2.b(M4.n_2.f("TimeOfUseProductUnitRateInformation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      // rewind so the fragment adapter reads the same object again
      reader.L()
      onTimeOfUseProductUnitRateInformation = RatesAdapter.b(reader, customScalarAdapters)
    }
    return OnUnitRateInformation1(
      typename = typename,
      onTimeOfUseProductUnitRateInformation = onTimeOfUseProductUnitRateInformation,
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: OnUnitRateInformation1) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    // With a null fragment the output holds only __typename.
    if (value.onTimeOfUseProductUnitRateInformation != null) {
      RatesAdapter.a(writer, customScalarAdapters, value.onTimeOfUseProductUnitRateInformation)
    }
  }
}
