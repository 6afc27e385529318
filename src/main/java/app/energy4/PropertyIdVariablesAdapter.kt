package app.energy4

import M4.CustomScalarAdapters
import M4.StringAdapter
import Q4.JsonWriter
import app.meterreadings.GetMetersForPropertyQuery

object PropertyIdVariablesAdapter {
    /**
     * Writes only propertyId; withDefaultValues is not read here.
     */
    fun write(writer: JsonWriter, value: GetMetersForPropertyQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = writer.run {
        name("propertyId")
        StringAdapter.toJson(this, customScalarAdapters, value.propertyId)
    }
}
