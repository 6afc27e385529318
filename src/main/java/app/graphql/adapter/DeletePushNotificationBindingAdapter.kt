/*
 * Top-level data adapter for UnregisterPushNotificationBindingMutation. It reads the single
 * "deletePushNotificationBinding" key, hands that object to BindingStatusAdapter, and writes it
 * back the same way. Nothing is required, so data lacking that key still yields a Data with a null
 * deletePushNotificationBinding.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.UnregisterPushNotificationBindingMutation

object DeletePushNotificationBindingAdapter : Adapter<UnregisterPushNotificationBindingMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnregisterPushNotificationBindingMutation.Data {
    var deletePushNotificationBinding: UnregisterPushNotificationBindingMutation.DeletePushNotificationBinding? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // BindingStatusAdapter reads and writes only the keys inside the object. Here it is
        // reached through Adapters.objectAdapterOf with the false flag, the same as in toJson.
        0 -> deletePushNotificationBinding = Adapters.nullable(Adapters.objectAdapterOf(BindingStatusAdapter,false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UnregisterPushNotificationBindingMutation.Data(
      deletePushNotificationBinding = deletePushNotificationBinding
    )
  }

  private val fieldNames = listOf(
    "deletePushNotificationBinding"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnregisterPushNotificationBindingMutation.Data) {
    writer.name("deletePushNotificationBinding")
    Adapters.nullable(Adapters.objectAdapterOf(BindingStatusAdapter,false)).toJson(writer, customScalarAdapters, value.deletePushNotificationBinding)
  }
}
