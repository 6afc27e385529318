/*
 * Converts the top-level data of the tariff product codes query between JSON and Data. Its only
 * field, "account", is handed to ElectricityAccountAdapter wrapped in obj() and nullable().
 * Parsing loops over field names until selectName matches no listed name. Writing emits that one
 * name in the same shape, so the output can be read back by fromJson.
 */
package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery.Account
import account.tariffcodes.GetAccountTariffProductCodesQuery.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the tariff product codes query data. */
object AccountFieldAdapter : Adapter<Data> {
  /** Reads the account of the query result. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var account: Account? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the nested JSON object around ElectricityAccountAdapter.
        // nullable() turns a JSON null into a null account instead of an error.
        0 -> account = ElectricityAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      account = account
    )
  }

  /** Writes the account back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("account")
    ElectricityAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
  }

  private val RESPONSE_NAMES = listOf("account")
}
