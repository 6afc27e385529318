/*
 * Converts RegisterPushNotificationMutation.RegisterPushNotificationBinding to and from JSON; its
 * single field, pushNotificationBinding, is nullable. The nested object goes through Button, the
 * import alias for BindingAdapter. Button is wrapped by obj(), which opens and closes the object,
 * and by nullable(), which carries JSON null through as null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.RegisterPushNotificationMutation
import app.graphql.adapter.BindingAdapter as Button

public object PushNotificationBindingAdapter : Adapter<RegisterPushNotificationMutation.RegisterPushNotificationBinding> {
  private val RESPONSE_NAMES: List<String> = listOf("pushNotificationBinding")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterPushNotificationMutation.RegisterPushNotificationBinding {
    // No missingField check follows, so an absent key and an explicit JSON null both give a model
    // with a null binding.
    var pushNotificationBinding: RegisterPushNotificationMutation.PushNotificationBinding? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pushNotificationBinding =
            Button.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RegisterPushNotificationMutation.RegisterPushNotificationBinding(
        pushNotificationBinding = pushNotificationBinding
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushNotificationMutation.RegisterPushNotificationBinding
  ) {
    writer.name("pushNotificationBinding")
    Button.obj().nullable().toJson(writer, customScalarAdapters,
        value.pushNotificationBinding)
  }
}
