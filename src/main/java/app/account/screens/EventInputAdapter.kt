/*
 * Turns a CyvoNexEventInput into request JSON: the event id goes out as a plain string, followed
 * by an optional list of parameters. Each parameter is written by KeyValueInputAdapter inside
 * braces supplied by obj(). No enclosing braces are written here, so the caller opens the object.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import app.banking.CyvoNexEventInput

/**
 * Write-only adapter for CyvoNexEventInput. eventId is always written, and fromJson always
 * throws IllegalStateException.
 */
object EventInputAdapter : Adapter<CyvoNexEventInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CyvoNexEventInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CyvoNexEventInput,
    ) {
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        // The params key is written only when Present, and Present(null) sends null. The list may
        // hold null entries, for example [{"key":"a","value":"b"}, null].
        if (value.params is Optional.Present) {
            writer.name("params")
            KeyValueInputAdapter.obj().nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.params as Optional.Present)
        }
    }
}
