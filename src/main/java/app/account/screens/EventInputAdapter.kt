package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import M4.Optional
import M4.StringAdapter
import M4.list
import M4.nullable
import M4.obj
import M4.present
import Q4.JsonReader
import Q4.JsonWriter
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
        if (value.params is Optional.Present) {
            writer.name("params")
            // Each params entry may be null, and so may the list. Absent params writes no key.
            KeyValueInputAdapter.obj().nullable().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.params as Optional.Present)
        }
    }
}
