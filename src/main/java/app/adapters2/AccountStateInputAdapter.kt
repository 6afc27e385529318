/*
 * Writes a ClimateControlStateInput as the fields of a GraphQL input object for Apollo:
 * accountNumber as a string, then state as a boolean. Only name/value pairs are written, so the
 * caller must already have opened the enclosing JSON object on the writer. Reading this type is
 * not supported.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.ClimateControlStateInput

object AccountStateInputAdapter : Adapter<ClimateControlStateInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ClimateControlStateInput {
        // Input values are only sent in requests and never parsed from a response, so any read
        // fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ClimateControlStateInput
    ) {
        val adapterContext = customScalarAdapters
        writer.name("accountNumber")
        StringAdapter.toJson(writer, adapterContext, value.accountNumber)
        writer.name("state")
        BooleanAdapter.toJson(writer, adapterContext, value.state)
    }
}
