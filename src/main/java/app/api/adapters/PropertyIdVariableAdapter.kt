package app.api.adapters

import app.electricity.query.GetLoadZoneForPropertyQuery

/**
 * Writer for operation variables (propertyId).
 */
internal object PropertyIdVariableAdapter {

    fun writeVariables(
        writer: Q4.g_2,
        value: GetLoadZoneForPropertyQuery,
        customScalarAdapters: M4.C_2,
        withDefaultValues: Boolean,
    ) {
        // Only one variable, propertyId, is written, using the adapter that reads String fields
        // elsewhere.
        writer.N("propertyId")
        M4.b_2.a.a(writer, customScalarAdapters, value.propertyId)
    }

}
