package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.BillType

/**
 * Serializes BillType as its rawValue string. fromJson throws NullPointerException when
 * nextString() returns null.
 */
object LabelEnumAdapter : Adapter<BillType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BillType = BillType.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BillType,
    ) {
        writer.value(value.rawValue)
    }
}
