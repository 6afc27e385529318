package app.graphql.adapter4

import M4.C_2
import M4.b_2
import app.energy.meters.GetMetersForPropertyQuery

object PropertyIdVariablesAdapter {
  fun serializeVariables(
    writer: Q4.g_2,
    `value`: GetMetersForPropertyQuery,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    // Writes the one query variable under the key propertyId, taken from the query object.
    writer.N("propertyId")
    b_2.a.a(writer, customScalarAdapters, value.propertyId)

  }
}
