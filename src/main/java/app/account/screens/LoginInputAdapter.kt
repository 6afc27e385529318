package app.account.screens

import app.banking.ObtainJSONWebTokenInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes this input for requests only. Every field is optional, so an input with nothing
 * present writes no keys.
 */
public object LoginInputAdapter : Adapter<ObtainJSONWebTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObtainJSONWebTokenInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ObtainJSONWebTokenInput,
  ) {
    // Each credential is written only when present and never appears as a null key.
    if (value.email is Optional.Present) {
      writer.name("email")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.email)
    }
    if (value.password is Optional.Present) {
      writer.name("password")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.password)
    }
    if (value.apiKey is Optional.Present) {
      // The wire key is "APIKey", not the property name apiKey. Renaming the property leaves the
      // key unchanged.
      writer.name("APIKey")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.apiKey)
    }
    if (value.organizationSecretKey is Optional.Present) {
      writer.name("organizationSecretKey")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.organizationSecretKey)
    }
    if (value.preSignedKey is Optional.Present) {
      writer.name("preSignedKey")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.preSignedKey)
    }
    if (value.refreshToken is Optional.Present) {
      writer.name("refreshToken")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.refreshToken)
    }
  }
}
