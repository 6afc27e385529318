/*
 * Converts the data payload of GenerateLongLivedRefreshTokenMutation to and from its Data model,
 * which holds only obtainLongLivedRefreshToken. The nested object is delegated to
 * RefreshTokenDataAdapter through two wrappers. obj() opens and closes the JSON object around that
 * adapter's fields, and nullable() maps JSON null to a null field.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GenerateLongLivedRefreshTokenMutation

public object ObtainLongLivedRefreshTokenAdapter : Adapter<GenerateLongLivedRefreshTokenMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("obtainLongLivedRefreshToken")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateLongLivedRefreshTokenMutation.Data {
    // Left null both when the key is absent and when it is JSON null, so callers cannot tell the
    // two cases apart from the model.
    var obtainLongLivedRefreshToken: GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> obtainLongLivedRefreshToken =
            RefreshTokenDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GenerateLongLivedRefreshTokenMutation.Data(
        obtainLongLivedRefreshToken = obtainLongLivedRefreshToken
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateLongLivedRefreshTokenMutation.Data
  ) {
    writer.name("obtainLongLivedRefreshToken")
    RefreshTokenDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.obtainLongLivedRefreshToken)
  }
}
