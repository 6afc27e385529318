/*
 * Reads and writes TransactionGrossAmountOnly, whose single amounts key is optional and is decoded
 * by GrossAmountsAdapter inside obj() and nullable().
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


object TransactionGrossAmountOnlyAdapter : Adapter<TransactionGrossAmountOnly> {
    private val NAMES = listOf("amounts")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionGrossAmountOnly {
        var amounts: TransactionGrossAmountOnly.Amounts? = null
        // Unlike edges in PaymentSchedulesEdgesAdapter, there is no missingField check here, so
        // both an absent key and a JSON null give amounts = null.
        while (reader.selectName(NAMES) == 0) {
            amounts = GrossAmountsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return TransactionGrossAmountOnly(amounts = amounts)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionGrossAmountOnly) {
        writer.name("amounts"); GrossAmountsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.amounts)
    }
}
