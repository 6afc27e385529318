package app.action.model

import M4.Adapter
import M4.CustomScalarAdapters
import M4.NullableIntAdapter
import Q4.JsonReader
import Q4.JsonWriter

object GrossAmountsAdapter : Adapter<TransactionGrossAmountOnly.Amounts> {
    private val NAMES = listOf("gross")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        TransactionGrossAmountOnly.Amounts(
            gross = run { var g: Int? = null
                // Reads while the key is "gross"; the last repeat wins, and an absent key or JSON
                // null both give a null gross.
                while (reader.selectName(NAMES) == 0) g = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                g },
        )
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionGrossAmountOnly.Amounts) {
        writer.name("gross"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.gross)
    }
}
