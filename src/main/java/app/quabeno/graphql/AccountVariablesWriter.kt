/*
 * Serializes the query's two variables into a JSON object the caller has already opened:
 * accountNumber as a nullable string, then property as a nullable int, so a null value is written
 * as JSON null rather than left out.
 */
package app.quabeno.graphql

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.brinovel.LordeRioStatusQuery

object AccountVariablesWriter {
    fun write(writer: JsonWriter, value: LordeRioStatusQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("property")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.property)
    }
}
