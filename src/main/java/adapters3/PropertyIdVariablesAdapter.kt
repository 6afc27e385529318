package adapters3

import app.agreements.GetMetersForPropertyQuery

object PropertyIdVariablesAdapter {
  fun writeVariables(writer: Q4.g_2, value: GetMetersForPropertyQuery, customScalarAdapters: M4.C_2, withDefaultValues : Boolean) {
    // Writes the single query variable under the key propertyId.
    writer.N("propertyId")
    M4.b_2.a.a(writer, customScalarAdapters, value.propertyId)
  }
}
