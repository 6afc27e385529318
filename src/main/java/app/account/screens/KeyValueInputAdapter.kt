package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import M4.StringAdapter
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.KeyValueInput

/**
 * Write-only pair used inside EventInputAdapter params. Both key and value are required strings
 * and are always written.
 */
object KeyValueInputAdapter : Adapter<KeyValueInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): KeyValueInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: KeyValueInput,
    ) {
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
