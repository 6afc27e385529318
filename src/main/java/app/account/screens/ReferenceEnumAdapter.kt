/*
 * Handles ScheduleType as a JSON string: input text goes to safeValueOf, and output is the
 * constant's rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.ScheduleType

object ReferenceEnumAdapter : Adapter<ScheduleType> {
    /**
     * A JSON null here throws at the !!, so fields that may be null need a nullable() wrapper.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ScheduleType = ScheduleType.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScheduleType,
    ) {
        writer.value(value.rawValue)
    }
}
