package app.adapters

import app.graphql.operations.GetMetersForPropertyQuery

object PropertyIdInputAdapter {
    fun writeVariables(
        writer: Q4.g_2,
        value: GetMetersForPropertyQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean
    ) {
        // Writes only propertyId, whatever withDefaultValues is.
        writer.N("propertyId")
        M4.b_2.a.a(writer, customScalarAdapters, value.propertyId)
    }
}
