/*
 * Writes the single variable of GetElectricityMeterRegistersQuery, propertyId, as a non-null
 * string into a JSON object the caller has opened and will close.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetElectricityMeterRegistersQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object PropertyIdVariablesAdapter2 {

    fun serializeVariables(writer: JsonWriter, value: GetElectricityMeterRegistersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
