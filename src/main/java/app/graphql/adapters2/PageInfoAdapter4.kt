package app.graphql.adapters2

import account.tariffcodes.GetElectricityReadingsQuery

internal object PageInfoAdapter4 : M4.a_2<GetElectricityReadingsQuery.PageInfo> {
  private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetElectricityReadingsQuery.PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    loop@ while(true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> endCursor = M4.b_2.i.b(reader, customScalarAdapters)
        1 -> hasNextPage = M4.b_2.f.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // endCursor may stay null when absent, but hasNextPage is required. If hasNextPage never
    // appeared, M4.f_2.a receives the reader and "hasNextPage".
    return GetElectricityReadingsQuery.PageInfo(
      endCursor = endCursor,
      hasNextPage = hasNextPage ?: M4.f_2.a(reader, "hasNextPage")
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    value: GetElectricityReadingsQuery.PageInfo
  ) {
    writer.N("endCursor")
    M4.b_2.i.a(writer, customScalarAdapters, value.endCursor)
    writer.N("hasNextPage")
    M4.b_2.f.a(writer, customScalarAdapters, value.hasNextPage)
  }
}
