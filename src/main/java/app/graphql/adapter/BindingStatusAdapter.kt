/*
 * Maps the deletePushNotificationBinding result of UnregisterPushNotificationBindingMutation to
 * and from JSON. The result holds one optional status, read through StateEnumAdapter as a
 * DeletePushNotificationBindingResult. No key is required: if "status" is absent, the result
 * object still builds, with a null status.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.UnregisterPushNotificationBindingMutation
import app.account.screens.StateEnumAdapter
import app.banking.DeletePushNotificationBindingResult

object BindingStatusAdapter : Adapter<UnregisterPushNotificationBindingMutation.DeletePushNotificationBinding> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnregisterPushNotificationBindingMutation.DeletePushNotificationBinding {
    var status: DeletePushNotificationBindingResult? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // Index 0 is "status"; any other selectName result stops reading.
        0 -> status = Adapters.nullable(StateEnumAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UnregisterPushNotificationBindingMutation.DeletePushNotificationBinding(
      status = status
    )
  }

  private val fieldNames = listOf(
    "status"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnregisterPushNotificationBindingMutation.DeletePushNotificationBinding) {
    writer.name("status")
    // The "status" name is always written, so toJson output carries the key even when the value is
    // null.
    Adapters.nullable(StateEnumAdapter).toJson(writer, customScalarAdapters, value.status)
  }
}
