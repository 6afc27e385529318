/*
 * Maps an OnboardingStep.OnAuthFlow to and from three nullable string fields inside a JSON object
 * that is already open. fromJson accepts the names in any order, and toJson emits them as id,
 * authorizationUri, redirectUri.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object AuthorizationConfigAdapter : Adapter<OnboardingStep.OnAuthFlow> {
  private val RESPONSE_NAMES = listOf("id", "authorizationUri", "redirectUri")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnAuthFlow {
    var _id: String? = null
    var _authorizationUri: String? = null
    var _redirectUri: String? = null
    // A field missing from the input stays null, and a repeated name keeps its last value because
    // each branch overwrites the local. Any selectName result other than 0, 1 or 2 stops reading.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _authorizationUri = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _redirectUri = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.OnAuthFlow(id = _id, authorizationUri = _authorizationUri, redirectUri =
        _redirectUri)
  }

  /**
   * All three names are written even when their values are null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnAuthFlow) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("authorizationUri")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorizationUri)
    writer.name("redirectUri")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUri)
  }
}
