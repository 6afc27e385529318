package adapters3

import app.agreements.GetMetersForPropertyQuery

object SupplyPointsAdapter : M4.a_2<GetMetersForPropertyQuery.Property> {
  /**
   * The order of this list fixes the indices matched below, so reordering it means renumbering the
   * branches.
   */
  private val RESPONSE_NAMES = listOf("supplyPoints", "id", "__typename")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetMetersForPropertyQuery.Property {
    var supplyPoints: GetMetersForPropertyQuery.SupplyPoints? = null
    var id: String? = null
    var typename: String? = null

    while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Uses the same wrapper chain as the writer so that reading and writing stay symmetric.
        0 -> supplyPoints = M4.b_2.b(M4.b_2.d(EdgesAdapter, false, 1, null)).b(reader, customScalarAdapters)
        1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
        2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only __typename is checked; supplyPoints and id may stay null.
    if (typename == null) {
      M4.f_2.a(reader, "__typename")
    }

    return GetMetersForPropertyQuery.Property(supplyPoints, id, typename)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetMetersForPropertyQuery.Property) {
    // Keys are written in RESPONSE_NAMES order.
    writer.N("supplyPoints")
    M4.b_2.b(M4.b_2.d(EdgesAdapter, false, 1, null)).a(writer, customScalarAdapters, value.supplyPoints)

    writer.N("id")
    M4.b_2.i.a(writer, customScalarAdapters, value.id)

    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
  }
}
