package app.graphql.adapters2

import account.tariffcodes.GetGasReadingsQuery

/**
 * Only id is required. Both readAt and registers may be null, and entries inside registers may be
 * null too.
 */
public object RegisterReadingAdapter : M4.a_2<GetGasReadingsQuery.Node> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "id",
    "readAt",
    "registers"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetGasReadingsQuery.Node {
    var _id: String? = null
    var _readAt: kotlin.time.Instant? = null
    var _registers: List<GetGasReadingsQuery.Register?>? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _id = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> _readAt = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)
        2 -> _registers =
            M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(DigitsAdapter)))).b(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // The check runs after the loop, so id may appear anywhere among the three fields.
    if (_id == null) {
      M4.f_2.a(reader, "id")
    }
    return GetGasReadingsQuery.Node(
      id = _id,
      readAt = _readAt,
      registers = _registers
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetGasReadingsQuery.Node,
  ) {
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("readAt")
    // Each write mirrors its read chain, including J4.a_2 for readAt.
    M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.readAt)
    writer.N("registers")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(DigitsAdapter)))).a(writer,
        customScalarAdapters, value.registers)
  }
}
