/*
 * Emits a KeyValueInput as exactly two string pairs, key then value, with no braces of its own.
 * EventInputAdapter wraps it with obj(), so each entry becomes {"key": ..., "value": ...}. It
 * cannot be decoded, and fromJson always throws.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.KeyValueInput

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
        // Both fields are required and are never omitted, so an empty string is sent as "" rather
        // than dropped.
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
