package app.action.model

import M4.Adapter
import M4.CustomScalarAdapters
import M4.nullable
import M4.obj
import Q4.JsonReader
import Q4.JsonWriter

object TransactionGrossAmountOnlyAdapter : Adapter<TransactionGrossAmountOnly> {
    private val NAMES = listOf("amounts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionGrossAmountOnly {
        var amounts: TransactionGrossAmountOnly.Amounts? = null
        // A repeated "amounts" key keeps the last value.
        while (reader.selectName(NAMES) == 0) {
            amounts = GrossAmountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        // amounts is optional: if the key never appears it stays null and no missingField is
        // raised.
        return TransactionGrossAmountOnly(amounts = amounts)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionGrossAmountOnly) {
        writer.name("amounts"); GrossAmountsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.amounts)
    }
}
