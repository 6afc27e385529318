/*
 * Writes the propertyId variable of GetGasMeterRegistersQuery as a named string field into a JSON
 * object the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasMeterRegistersQuery
import app.graphql.api.Adapters

object PropertyInputAdapter {

    fun writeInput(writer: JsonWriter, value: GetGasMeterRegistersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("propertyId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
