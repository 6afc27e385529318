/*
 * Converts the top-level data object of the gas readings query between JSON and
 * GasReadingsQuery.Data. Only the account field is read or written. Its contents go through
 * PropertiesAdapter, wrapped so that a JSON object or null maps to an Account or to null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GasReadingsQuery

internal object AccountAdapter2 : Adapter<GasReadingsQuery.Data> {
  private val RESPONSE_NAMES = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasReadingsQuery.Data {
    var account: GasReadingsQuery.Account? = null
    // Names are read until selectName gives something other than 0. A missing account key leaves
    // account null instead of failing.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> account = PropertiesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GasReadingsQuery.Data(
      account = account
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GasReadingsQuery.Data
  ) {
    writer.name("account")
    PropertiesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
  }
}
