/*
 * Reads and writes the amounts object of TransactionNetAmountOnly, which carries only a nullable
 * integer net. TransactionNetAmountOnlyAdapter wraps it with obj(), so the braces are handled
 * outside.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter


object NetAmountsAdapter : Adapter<TransactionNetAmountOnly.Amounts> {
    private val NAMES = listOf("net")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        TransactionNetAmountOnly.Amounts(
            net = run { var n: Int? = null
                // An absent "net" key leaves n null, the same result as an explicit JSON null.
                while (reader.selectName(NAMES) == 0) n = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                n },
        )
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionNetAmountOnly.Amounts) {
        // The key is written even when net is null.
        writer.name("net"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.net)
    }
}
