/*
 * Writes the propertyId variable of the smart devices query as one named string into a JSON object
 * that the caller has already begun.
 */
package app.graphql.adapters2

import account.tariffcodes.GetSmartDevicesForPropertyQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PropertyIdWriter {
    fun write(writer: JsonWriter, value: GetSmartDevicesForPropertyQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
