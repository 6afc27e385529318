package adapters3

import app.agreements.GetMetersForPropertyQuery

/**
 * Reads only __typename for an electricity meter point fragment.
 */
object TypenameOnlyAdapter : M4.a_2<GetMetersForPropertyQuery.OnElectricityMeterPoint> {
  private val RESPONSE_NAMES = listOf("__typename")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetMetersForPropertyQuery.OnElectricityMeterPoint {
    var typename: String? = null

    while(true) {
      // Index 0 is __typename; any other value ends the loop.
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Reached only when no __typename value was read.
    if (typename == null) {
      M4.f_2.a(reader, "__typename")
    }

    return GetMetersForPropertyQuery.OnElectricityMeterPoint(typename)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetMetersForPropertyQuery.OnElectricityMeterPoint) {
    // Writes the same single key the reader expects.
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
  }
}
