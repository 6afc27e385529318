/*
 * Maps the obtainLongLivedRefreshToken object between JSON and its model, which has an optional
 * refreshToken string and a required integer refreshExpiresIn. fromJson collects both keys in any
 * order and checks for the required one only after the loop. toJson writes them back as
 * refreshToken followed by refreshExpiresIn.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GenerateLongLivedRefreshTokenMutation

public object RefreshTokenDataAdapter : Adapter<GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken> {
  private val RESPONSE_NAMES: List<String> = listOf("refreshToken", "refreshExpiresIn")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken {
    var refreshToken: String? = null
    // Typed Int? only while reading. IntAdapter itself is not nullable, so this variable stays
    // null only when the key never appears, and missingField below turns that case into a thrown
    // error.
    var refreshExpiresIn: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> refreshToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> refreshExpiresIn = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken(
        refreshToken = refreshToken,
        refreshExpiresIn = refreshExpiresIn ?: missingField(reader, "refreshExpiresIn")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateLongLivedRefreshTokenMutation.ObtainLongLivedRefreshToken
  ) {
    writer.name("refreshToken")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    writer.name("refreshExpiresIn")
    IntAdapter.toJson(writer, customScalarAdapters, value.refreshExpiresIn)
  }
}
