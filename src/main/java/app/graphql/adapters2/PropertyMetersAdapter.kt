package app.graphql.adapters2

import account.tariffcodes.GetMetersForPropertyQuery

object PropertyMetersAdapter: M4.a_2<GetMetersForPropertyQuery.ElectricityMeterPoint> {
  /**
   * The index reader.c3 returns is a position in this list, so the order here must match the when
   * branches below.
   */
  private val RESPONSE_NAMES = listOf("meters", "id", "__typename")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetMetersForPropertyQuery.ElectricityMeterPoint {
    var meters: List<NodeWithId?>? = null
    var id: kotlin.String? = null
    var typename: kotlin.String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> meters = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(NodeWithIdAdapter, true)))).b(reader, customScalarAdapters)
        1 -> id = M4.b_2.a.b(reader, customScalarAdapters)
        2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and __typename are checked only after the loop, since either may come after meters;
    // meters may stay null.
    if (id == null) M4.f_2.a(reader, "id")
    if (typename == null) M4.f_2.a(reader, "__typename")
    return GetMetersForPropertyQuery.ElectricityMeterPoint(meters ,id ,typename)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: GetMetersForPropertyQuery.ElectricityMeterPoint) {
    // Fields are written in RESPONSE_NAMES order.
    writer.N("meters")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(NodeWithIdAdapter, true)))).a(writer, customScalarAdapters, value.meters)
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
  }
}
