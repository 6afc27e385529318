/*
 * Converts the top-level data of GetQuabeNoDiscountApplicationsQuery between JSON and Data, which
 * holds a single optional account. Reading and writing of the account object itself go to
 * QuabeNoDiscountAccountAdapter, wrapped so that a JSON null becomes a null account.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Account
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Data

internal object AccountContainerAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("account")

  /**
   * Reads names until selectName gives an index other than 0. If "account" never appears, account
   * stays null and Data is still built, since no field is required at this level.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var account: Account? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Account fields, including the __typename check, are handled by
        // QuabeNoDiscountAccountAdapter.
        0 -> account = QuabeNoDiscountAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
            account = account
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("account")
    QuabeNoDiscountAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
  }
}
