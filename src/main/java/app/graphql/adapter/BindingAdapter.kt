/*
 * Converts the push-notification binding returned by RegisterPushNotificationMutation, whose four
 * fields are all required. fromJson gathers them in any order and then rejects the object if any
 * is absent. toJson writes them back in the order of RESPONSE_NAMES.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.RegisterPushNotificationMutation

object BindingAdapter : Adapter<RegisterPushNotificationMutation.PushNotificationBinding> {
    private val RESPONSE_NAMES = listOf("id", "token", "registeredAt", "expiresAt")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegisterPushNotificationMutation.PushNotificationBinding {
        var id: String? = null
        var token: String? = null
        var registeredAt: kotlin.time.Instant? = null
        var expiresAt: kotlin.time.Instant? = null
        // Each name index picks its branch, and the else branch, reached when selectName returns
        // no listed index, exits the loop. A later duplicate overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                // The two timestamp fields go through J4.a_2 and are stored as
                // kotlin.time.Instant. Both are required, so neither is wrapped in nullable().
                2 -> registeredAt = J4.a_2.fromJson(reader, customScalarAdapters)
                3 -> expiresAt = J4.a_2.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each check reports the missing required field and throws.
        if (id == null) {
            // The checks run in declaration order and the first failing one throws. If, say, both
            // id and expiresAt are missing, only id is reported.
            missingField(reader, "id")
        }
        if (token == null) {
            missingField(reader, "token")
        }
        if (registeredAt == null) {
            missingField(reader, "registeredAt")
        }
        if (expiresAt == null) {
            missingField(reader, "expiresAt")
        }
        // missingField never returns, so every local is smart-cast to non-null here and the
        // constructor receives non-null values.
        return RegisterPushNotificationMutation.PushNotificationBinding(
            id = id,
            token = token,
            registeredAt = registeredAt,
            expiresAt = expiresAt
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushNotificationMutation.PushNotificationBinding
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, value.token)
        writer.name("registeredAt")
        J4.a_2.toJson(writer, customScalarAdapters, value.registeredAt)
        writer.name("expiresAt")
        J4.a_2.toJson(writer, customScalarAdapters, value.expiresAt)
    }
}
