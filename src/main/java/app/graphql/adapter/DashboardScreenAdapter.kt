package app.graphql.adapter

import app.account.models.GetTelnoNixQuery

public object DashboardScreenAdapter : M4.a_2<GetTelnoNixQuery.DashboardScreen> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetTelnoNixQuery.DashboardScreen {
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 ->
            __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind before each fragment so it reads the same object from the start
    reader.L()
    val onIdentifiableInterface = OnIdentifiableInterfaceFieldAdapter.b(reader,
        customScalarAdapters)
    // Both fragments parse the same object. Dropping this second call would make
    // DashboardItemsAdapter start where OnIdentifiableInterfaceFieldAdapter stopped.
    reader.L()
    val onDashboard = DashboardItemsAdapter.b(reader, customScalarAdapters)
    // metaTypename falls back to M4.f_2.a when __typename is absent. The fragment values are
    // passed on as returned.
    return GetTelnoNixQuery.DashboardScreen(
        metaTypename = __typename ?: M4.f_2.a(reader, "__typename"),
        onIdentifiableInterface = onIdentifiableInterface,
        onDashboard = onDashboard
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetTelnoNixQuery.DashboardScreen
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.metaTypename)
    // The write order is __typename, then the two fragments, matching the read order.
    OnIdentifiableInterfaceFieldAdapter.a(writer, customScalarAdapters,
        value.onIdentifiableInterface)
    DashboardItemsAdapter.a(writer, customScalarAdapters, value.onDashboard)
  }
}
