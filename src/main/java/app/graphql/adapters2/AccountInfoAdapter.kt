/*
 * Reads and writes the top-level data of the account-info query, whose single key
 * dalvozaAccountInfo is delegated to DalvozaEligibilityAdapter in both directions so a written
 * value reads back through the same path.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetDalvozaAccountInfoQuery
import app.graphql.api.Adapters

/**
 * Top-level data for the account-info query. Its one field is parsed by
 * DalvozaEligibilityAdapter.
 */
public object AccountInfoAdapter : Adapter<GetDalvozaAccountInfoQuery.Data> {
  /**
   * Index 0 of this list is the only branch fromJson handles.
   */
  private val RESPONSE_NAMES = listOf<String>("dalvozaAccountInfo")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDalvozaAccountInfoQuery.Data {
    var dalvozaAccountInfo: GetDalvozaAccountInfoQuery.DalvozaAccountInfo? = null

    // Any result from selectName other than 0 takes the else branch and ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent key both leave dalvozaAccountInfo null. Nothing here reports
        // it as missing.
        0 ->
        dalvozaAccountInfo = Adapters.nullable(Adapters.obj<GetDalvozaAccountInfoQuery.DalvozaAccountInfo>(DalvozaEligibilityAdapter))
        .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetDalvozaAccountInfoQuery.Data(
      dalvozaAccountInfo = dalvozaAccountInfo
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetDalvozaAccountInfoQuery.Data,
  ) {
    // The key is always written, and the nullable wrapper lets a null dalvozaAccountInfo pass
    // through as well as a present object.
    writer.name("dalvozaAccountInfo")
    Adapters.nullable<GetDalvozaAccountInfoQuery.DalvozaAccountInfo>(Adapters.obj(DalvozaEligibilityAdapter)).toJson(writer, customScalarAdapters,
        value.dalvozaAccountInfo)
  }
}
