package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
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
