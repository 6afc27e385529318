/*
 * Serializes a ReadingsInput into the fields of a JSON object for an Apollo GraphQL request,
 * writing accountNumber, readingDate, readings and meterId in that order. It only writes; parsing
 * one back always throws. Each register reading in the list is delegated to
 * ObisRegistrationInputAdapter.
 */
package app.graphql.inputs

import adapters.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql2.ReadingsInput

object MeterReadingsInputAdapter : Adapter<ReadingsInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReadingsInput {
        // Input objects only travel from client to server, so any attempt to parse this type from
        // a response fails here.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingsInput
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("readingDate")
        DateAdapter.toJson(writer, customScalarAdapters, value.readingDate)
        writer.name("readings")
        // The wrappers apply inside out: obj() writes each element as its own JSON object,
        // nullable() lets a null entry be written as JSON null, and list() writes the whole thing
        // as an array; the list itself is not nullable.
        ObisRegistrationInputAdapter
            .obj()
            .nullable()
            .list()
            .toJson(writer, customScalarAdapters, value.readings)
        writer.name("meterId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
    }
}
