/*
 * Converts the top-level data of LoginMutation, which holds only the "obtainKrakenToken" result,
 * between JSON and LoginMutation.Data. The nested object is read and written by
 * RefreshTokenAdapter, wrapped as nullable in both directions so that reading and writing agree.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.LoginMutation

object ObtainKrakenTokenAdapter : Adapter<LoginMutation.Data> {
  private val responseKeys: List<String> = listOf("obtainKrakenToken")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): LoginMutation.Data {
    var _obtainKrakenToken: LoginMutation.ObtainKrakenToken? = null
    while (true) {
      // Any selectName result other than 0 ends the loop.
      when (reader.selectName(responseKeys)) {
        0 -> {
          _obtainKrakenToken = Adapters.nullable(Adapters.obj(RefreshTokenAdapter)).fromJson(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }

    // Nothing here is required, so a response without the "obtainKrakenToken" key gives data whose
    // obtainKrakenToken is null.
    return LoginMutation.Data(
    obtainKrakenToken = _obtainKrakenToken
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginMutation.Data,
  ) {
    writer.name("obtainKrakenToken")
    Adapters.nullable(Adapters.obj(RefreshTokenAdapter)).toJson(writer, customScalarAdapters, value.obtainKrakenToken)
  }
}
