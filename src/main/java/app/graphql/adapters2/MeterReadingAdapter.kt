package app.graphql.adapters2

import account.tariffcodes.RecentGasMeterReadingsQuery

object MeterReadingAdapter: M4.a_2<RecentGasMeterReadingsQuery.Node> {
  /**
   * Positions in this list are the branch numbers in the when below; reordering one without the
   * other swaps fields.
   */
  private val RESPONSE_NAMES = listOf("id", "readAt", "source")
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): RecentGasMeterReadingsQuery.Node {
    var id: kotlin.String? = null
    var readAt: kotlin.time.Instant? = null
    var source: kotlin.String? = null

    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
        1 -> readAt = M4.b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
        2 -> source = M4.b_2.i.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is checked; readAt and source may stay null.
    if (id == null) M4.f_2.a(reader, "id")
    return RecentGasMeterReadingsQuery.Node(id ,readAt ,source)
  }

  override fun a(
	  writer: Q4.g_2,
	  customScalarAdapters: M4.C_2,
	  value: RecentGasMeterReadingsQuery.Node) {
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.readingId)
    writer.N("readAt")
    M4.b_2.b(J4.a_2.a).a(writer, customScalarAdapters, value.readAt)
    writer.N("source")
    M4.b_2.i.a(writer, customScalarAdapters, value.source)
  }
}
