package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.ScheduleType

/**
 * Serializes ScheduleType as its rawValue string. fromJson throws NullPointerException if
 * nextString() returns null.
 */
object ReferenceEnumAdapter : Adapter<ScheduleType> {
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
