package app.adapter3

import app.adapter3.GasMeter.MeterPoint

object MeterPointAdapter2 : M4.a_2<MeterPoint> {
  /**
   * The branch numbers in b match these positions. mprn is the only optional field.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "mprn",
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): MeterPoint {
    var id: String? = null
    var mprn: String? = null
    var __typename: String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> {
          id = M4.b_2.a.b(reader, customScalarAdapters)
        }

        1 -> {
          mprn = M4.b_2.i.b(reader, customScalarAdapters)
        }

        2 -> {
          __typename = M4.b_2.a.b(reader, customScalarAdapters)
        }

        else -> break
      }
    }

    // mprn is not checked because MeterPoint allows it to be null.
    if (id == null) {
      M4.f_2.a(reader, "id")
    }
    if (__typename == null) {
      M4.f_2.a(reader, "__typename")
    }

    return MeterPoint(
      id = id,
      mprn = mprn,
      __typename = __typename,
    )
  }

  /**
   * Mirrors b, with the same field order and the same adapter for each field.
   */
  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: MeterPoint,
  ) {
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("mprn")
    M4.b_2.i.a(writer, customScalarAdapters, value.mprn)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
  }
}
