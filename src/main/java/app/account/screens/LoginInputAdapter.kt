/*
 * Serializes the login input as the fields of a JSON object. All six fields are optional: each one
 * is written only when Optional.Present, so a value with just email and password set produces
 * exactly those two keys. The method writes only pairs, so the caller must open and close the
 * object, and it cannot be decoded.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.banking.ObtainJSONWebTokenInput

public object LoginInputAdapter : Adapter<ObtainJSONWebTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObtainJSONWebTokenInput {
    // Decoding an input object is not supported and throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ObtainJSONWebTokenInput,
  ) {
    // Present(null) writes "email": null, while Absent leaves the key out, so the two must not be
    // confused when building the input.
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.password)
    }
    if (value.apiKey is Optional.Present) {
      // The wire key is spelled APIKey while the Kotlin property is apiKey, so renaming either
      // side breaks the mapping.
      writer.name("APIKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.apiKey)
    }
    if (value.organizationSecretKey is Optional.Present) {
      writer.name("organizationSecretKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.organizationSecretKey)
    }
    if (value.preSignedKey is Optional.Present) {
      writer.name("preSignedKey")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.preSignedKey)
    }
    if (value.refreshToken is Optional.Present) {
      writer.name("refreshToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refreshToken)
    }
  }
}
