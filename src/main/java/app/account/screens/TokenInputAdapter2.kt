/*
 * Serializes RegisterPushNotificationBindingInput as JSON object fields. token and bundleId are
 * required strings and are always written first. expiresAt is written only when Optional.Present,
 * through a_2 wrapped with nullable() and present(). The caller must open and close the enclosing
 * object.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.banking.RegisterPushNotificationBindingInput
import J4.a_2

public object TokenInputAdapter2 : Adapter<RegisterPushNotificationBindingInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterPushNotificationBindingInput {
    // Input objects are only sent, so decoding one throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushNotificationBindingInput,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("bundleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.bundleId)
    // An Absent expiresAt omits the key, while Present(null) writes an explicit JSON null through
    // the nullable() wrapper.
    if (value.expiresAt is Optional.Present) {
      writer.name("expiresAt")
      a_2.nullable().present().toJson(writer, customScalarAdapters,
          value.expiresAt)
    }
  }
}
