/*
 * Writes the four variables of CreateGasMeterReadingMutation as name and value pairs, in a fixed
 * order, into a JSON object that the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateGasMeterReadingMutation

object MeterReadingInputAdapter {
    fun write(
        writer: JsonWriter,
        value: CreateGasMeterReadingMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("mpxn")
        StringAdapter.toJson(writer, customScalarAdapters, value.mpxn)
        writer.name("readAt")
        // readAt is the only value not written with a built-in scalar adapter. It goes through
        // K4.a_2 with the same customScalarAdapters.
        K4.a_2.toJson(writer, customScalarAdapters, value.readAt)
        writer.name("reading")
        // reading goes through IntAdapter, so it is written as a JSON integer.
        IntAdapter.toJson(writer, customScalarAdapters, value.reading)
        writer.name("serialNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
    }
}
