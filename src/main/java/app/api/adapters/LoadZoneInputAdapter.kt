package app.api.adapters

import adapters.LoadZoneAdapter
import app.electricity.query.GetWholesaleRateForLoadZoneQuery

object LoadZoneInputAdapter {
  @Suppress("UNUSED_PARAMETER")
  fun write(
    writer: Q4.g_2,
    value: GetWholesaleRateForLoadZoneQuery,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean
  ) {
    writer.N("loadZone")
    // LoadZoneAdapter is called directly here, with no wrapper around it.
    LoadZoneAdapter.a(writer, customScalarAdapters, value.loadZone)
  }
}
