/*
 * Converts the top-level data of RegisterPushNotificationMutation. Its one nullable field,
 * registerPushNotificationBinding, is read and written by PushNotificationBindingAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.RegisterPushNotificationMutation

object RegisterPushBindingAdapter : Adapter<RegisterPushNotificationMutation.Data> {
    private val RESPONSE_NAMES = listOf("registerPushNotificationBinding")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegisterPushNotificationMutation.Data {
        var registerPushNotificationBinding: RegisterPushNotificationMutation.RegisterPushNotificationBinding? = null
        // Loops while the next listed name is this single key. If the key never appears the field
        // stays null, and a JSON null value also gives null through nullable().
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            registerPushNotificationBinding =
                PushNotificationBindingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return RegisterPushNotificationMutation.Data(registerPushNotificationBinding = registerPushNotificationBinding)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushNotificationMutation.Data
    ) {
        writer.name("registerPushNotificationBinding")
        // obj() opens and closes the nested object around PushNotificationBindingAdapter's fields.
        // nullable() writes JSON null for a null binding.
        PushNotificationBindingAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.registerPushNotificationBinding
        )
    }
}
