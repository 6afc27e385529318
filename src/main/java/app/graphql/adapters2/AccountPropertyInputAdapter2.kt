/*
 * Writes the two variables of OctoHeatPumpGetControllersQuery, accountNumber and then propertyId,
 * as named non-null string fields into a JSON object the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetControllersQuery

object AccountPropertyInputAdapter2 {

    fun writeInput(writer: JsonWriter, value: OctoHeatPumpGetControllersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
