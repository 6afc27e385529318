package app.graphql.adapter

import app.account.models.GetTelnoNixQuery

public object DashboardScreenFieldAdapter : M4.a_2<GetTelnoNixQuery.DashboardQueryData> {
  private val RESPONSE_NAMES: List<String> = listOf("dashboardScreen")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetTelnoNixQuery.DashboardQueryData {
    // Null when "dashboardScreen" is absent.
    var dashboardScreen: GetTelnoNixQuery.DashboardScreen? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // Unlike the other nested adapters, DashboardScreenAdapter is wrapped with a true argument
        // here. Keep the read and write wrappings identical.
        0 -> dashboardScreen =
            M4.b_2.b(M4.b_2.c(DashboardScreenAdapter, true)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetTelnoNixQuery.DashboardQueryData(
        dashboardScreen = dashboardScreen
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetTelnoNixQuery.DashboardQueryData
  ) {
    writer.N("dashboardScreen")
    M4.b_2.b(M4.b_2.c(DashboardScreenAdapter, true)).a(writer,
        customScalarAdapters, value.dashboardScreen)
  }
}
