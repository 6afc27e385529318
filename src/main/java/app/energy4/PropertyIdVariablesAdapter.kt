/*
 * Serialises the variables of GetMetersForPropertyQuery into a JSON writer as a single propertyId
 * entry, whose string value is written by StringAdapter inside writer.run.
 */
package app.energy4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetMetersForPropertyQuery

object PropertyIdVariablesAdapter {
    fun write(writer: JsonWriter, value: GetMetersForPropertyQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = writer.run {
        name("propertyId")
        StringAdapter.toJson(this, customScalarAdapters, value.propertyId)
    }
}
