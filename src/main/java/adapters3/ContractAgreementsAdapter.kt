/*
 * Reads and writes the top-level data of GetWelvaRiaForBrisaTecQuery, delegating its only field,
 * agreements, to ContractEdgesAdapter inside obj() and nullable() wrappers.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetWelvaRiaForBrisaTecQuery

object ContractAgreementsAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.Data> {
  private val RESPONSE_NAMES = listOf("agreements")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.Data {
    var agreements: GetWelvaRiaForBrisaTecQuery.Agreements? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null before ContractEdgesAdapter is reached.
        0 -> agreements = ContractEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent agreements key is not an error; the field simply stays null.
    return GetWelvaRiaForBrisaTecQuery.Data(agreements)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.Data) {
    // The key is written even when agreements is null, which nullable() emits as JSON null.
    writer.name("agreements")
    ContractEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreements)
  }
}
