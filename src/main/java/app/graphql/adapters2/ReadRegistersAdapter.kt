package app.graphql.adapters2

import account.tariffcodes.GetElectricityReadingsQuery

internal object ReadRegistersAdapter : M4.a_2<GetElectricityReadingsQuery.Node> {
  /**
   * Branch numbers 0, 1 and 2 in the when below are positions in this list.
   */
  private val RESPONSE_NAMES = listOf("id", "readAt", "registers")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetElectricityReadingsQuery.Node {
    var id: String? = null
    var readAt: kotlin.time.Instant? = null
    var registers: List<GetElectricityReadingsQuery.Register?>? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> readAt = M4.b_2.b(DateTimeAdapter).b(reader, customScalarAdapters)
        // The registers list may be null, and so may each entry in it.
        2 -> registers = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(ValueWithDigitsAdapter, false)))).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id is required. readAt and registers stay null when absent, while a missing id goes to
    // M4.f_2.a with the name "id".
    return GetElectricityReadingsQuery.Node(
      id = id ?: M4.f_2.a(reader, "id"),
      readAt = readAt,
      registers = registers
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GetElectricityReadingsQuery.Node
  ) {
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("readAt")
    M4.b_2.b(DateTimeAdapter).a(writer, customScalarAdapters, value.readAt)
    writer.N("registers")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(ValueWithDigitsAdapter, false)))).a(writer, customScalarAdapters, value.registers)
  }
}
