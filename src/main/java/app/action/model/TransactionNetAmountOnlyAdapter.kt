/*
 * Reads and writes TransactionNetAmountOnly, whose single amounts key is optional and is decoded
 * by NetAmountsAdapter inside obj() and nullable().
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object TransactionNetAmountOnlyAdapter : Adapter<TransactionNetAmountOnly> {
    private val NAMES = listOf("amounts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionNetAmountOnly {
        var amounts: TransactionNetAmountOnly.Amounts? = null
        // There is no missingField check, so both an absent "amounts" key and a JSON null give
        // amounts = null.
        while (reader.selectName(NAMES) == 0) {
            amounts = NetAmountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return TransactionNetAmountOnly(amounts = amounts)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionNetAmountOnly) {
        writer.name("amounts"); NetAmountsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.amounts)
    }
}
