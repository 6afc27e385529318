package app.api.adapters

import M4.CustomScalarAdapters
import M4.StringAdapter
import Q4.JsonWriter
import app.electricity.query.GetPlanDetailsQuery

object PropertyInputAdapter {
    /**
     * Writes only propertyId; withDefaultValues is ignored because this query has no variable with
     * a default.
     */
    fun writeVariables(
        writer: JsonWriter,
        value: GetPlanDetailsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
