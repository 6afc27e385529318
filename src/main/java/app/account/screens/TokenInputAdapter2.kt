package app.account.screens

import app.banking.RegisterPushNotificationBindingInput
import J4.a_2
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes this input for requests only. token and bundleId are always written, and expiresAt
 * only when present.
 */
public object TokenInputAdapter2 : Adapter<RegisterPushNotificationBindingInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterPushNotificationBindingInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushNotificationBindingInput,
  ) {
    writer.name("token")
    Adapters.a.toJson(writer, customScalarAdapters, value.token)
    writer.name("bundleId")
    Adapters.a.toJson(writer, customScalarAdapters, value.bundleId)
    if (value.expiresAt is Optional.Present) {
      writer.name("expiresAt")
      // expiresAt goes through a_2, so its wire format is decided there, not here.
      Adapters.e(Adapters.b(a_2)).toJson(writer, customScalarAdapters,
          value.expiresAt)
    }
  }
}
