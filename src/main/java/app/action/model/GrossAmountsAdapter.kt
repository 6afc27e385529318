/*
 * Reads and writes the amounts object of TransactionGrossAmountOnly, which carries only a nullable
 * integer gross. TransactionGrossAmountOnlyAdapter wraps it with obj(), so the braces are handled
 * outside.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter


object GrossAmountsAdapter : Adapter<TransactionGrossAmountOnly.Amounts> {
    private val NAMES = listOf("gross")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        TransactionGrossAmountOnly.Amounts(
            gross = run { var g: Int? = null
                // An absent "gross" key leaves g null, the same result as an explicit JSON null
                // read by NullableIntAdapter.
                while (reader.selectName(NAMES) == 0) g = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                g },
        )
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionGrossAmountOnly.Amounts) {
        // The key is written even when gross is null.
        writer.name("gross"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.gross)
    }
}
