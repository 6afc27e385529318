/*
 * Reads and writes the heat pump configuration result, which carries only an optional
 * transactionId string. HeatPumpConfigurationAdapter3 calls this adapter for the nested mutation
 * result.
 */
package app.graphql.adapters2

import account.tariffcodes.BelmeTiaUpdateMutation.BelmeTiaConfiguration
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TransactionIdAdapter4 : Adapter<BelmeTiaConfiguration> {
  private val RESPONSE_NAMES: List<String> = listOf("transactionId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BelmeTiaConfiguration {
    var transactionId: String? = null
    // A missing key or a JSON null leaves transactionId null, and the object is still built.
    consume@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> transactionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@consume
      }
    }
    return BelmeTiaConfiguration(transactionId = transactionId)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BelmeTiaConfiguration
  ) {
    writer.name("transactionId")
    // A null transactionId is written as JSON null, so the key is always present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
  }
}
