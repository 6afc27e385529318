package app.graphql.adapters2

import account.tariffcodes.GetMetersForPropertyQuery

object PropertyMetersRefAdapter: M4.a_2<GetMetersForPropertyQuery.GasMeterPoint> {
  /**
   * The index reader.c3 returns is a position in this list; keep it in step with the when
   * branches.
   */
  private val RESPONSE_NAMES = listOf("meters", "id", "__typename")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetMetersForPropertyQuery.GasMeterPoint {
    var meters: List<GetMetersForPropertyQuery.GasMeterItem?>? = null
    var id: kotlin.String? = null
    var typename: kotlin.String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Each meter item goes through IdentifiedNodeAdapter, which also reads a gas meter
        // fragment from that item.
        0 -> meters = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(IdentifiedNodeAdapter, true)))).b(reader, customScalarAdapters)
        1 -> id = M4.b_2.a.b(reader, customScalarAdapters)
        2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and __typename are required, but checked only after the loop because either may follow
    // meters.
    if (id == null) M4.f_2.a(reader, "id")
    if (typename == null) M4.f_2.a(reader, "__typename")
    return GetMetersForPropertyQuery.GasMeterPoint(meters ,id ,typename)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: GetMetersForPropertyQuery.GasMeterPoint) {
    writer.N("meters")
    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(IdentifiedNodeAdapter, true)))).a(writer, customScalarAdapters, value.meters)
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
  }
}
