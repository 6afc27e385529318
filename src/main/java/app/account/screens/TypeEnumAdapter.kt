/*
 * Converts CollectionMethod between a JSON string and the enum, reading through safeValueOf and
 * writing rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.CollectionMethod

object TypeEnumAdapter : Adapter<CollectionMethod> {
    /**
     * A null token makes the !! throw a NullPointerException, so fields that may be null need
     * nullable() around this adapter.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CollectionMethod = CollectionMethod.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CollectionMethod,
    ) {
        writer.value(value.rawValue)
    }
}
