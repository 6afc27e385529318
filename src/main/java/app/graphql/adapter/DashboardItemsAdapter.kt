package app.graphql.adapter

import app.account.models.GetTelnoNixQuery

/**
 * Fragment adapter for OnDashboard. DashboardScreenAdapter calls it after a reader.L() call.
 */
public object DashboardItemsAdapter : M4.a_2<GetTelnoNixQuery.OnDashboard> {
  private val RESPONSE_NAMES: List<String> = listOf("serialisedDashboardItems")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetTelnoNixQuery.OnDashboard {
    var serialisedDashboardItems: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 ->
            serialisedDashboardItems = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "serialisedDashboardItems" is not left null. Its value comes from M4.f_2.a
    // instead.
    return GetTelnoNixQuery.OnDashboard(
        serialisedDashboardItems = serialisedDashboardItems
            ?: M4.f_2.a(reader, "serialisedDashboardItems")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetTelnoNixQuery.OnDashboard
  ) {
    writer.N("serialisedDashboardItems")
    M4.b_2.a.a(writer, customScalarAdapters, value.serialisedDashboardItems)
  }
}
