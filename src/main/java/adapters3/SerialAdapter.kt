package adapters3

import app.agreements.GetMetersForPropertyQuery

/**
 * Reads only the serial of a gas meter point.
 */
object SerialAdapter : M4.a_2<GetMetersForPropertyQuery.OnGasMeterPoint> {
  private val RESPONSE_NAMES = listOf("serial")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetMetersForPropertyQuery.OnGasMeterPoint {
    var serial: String? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Index 0 is serial; any other value ends the loop.
        0 -> serial = M4.b_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no null check after the loop, so a missing serial is passed on as null.
    return GetMetersForPropertyQuery.OnGasMeterPoint(serial)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetMetersForPropertyQuery.OnGasMeterPoint) {
    writer.N("serial")
    M4.b_2.i.a(writer, customScalarAdapters, value.serial)
  }
}
