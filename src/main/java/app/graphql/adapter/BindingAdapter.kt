package app.graphql.adapter

import app.account.models.RegisterPushNotificationMutation

object BindingAdapter : M4.a_2<RegisterPushNotificationMutation.PushNotificationBinding> {
    /**
     * Position in this list is the branch number below. registeredAt and expiresAt, at 2 and 3, go
     * through J4.a_2 rather than the M4.b_2 adapters.
     */
    private val RESPONSE_NAMES = listOf("id", "token", "registeredAt", "expiresAt")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): RegisterPushNotificationMutation.PushNotificationBinding {
        var id: String? = null
        var token: String? = null
        var registeredAt: kotlin.time.Instant? = null
        var expiresAt: kotlin.time.Instant? = null
        // A repeated field overwrites its earlier value. Missing fields are detected only after
        // the loop, checked in list order, so id is reported first.
        loop@ while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.a.b(reader, customScalarAdapters)
                1 -> token = M4.b_2.a.b(reader, customScalarAdapters)
                2 -> registeredAt = J4.a_2.b(reader, customScalarAdapters)
                3 -> expiresAt = J4.a_2.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each check reports the missing required field and throws.
        if (id == null) {
            M4.f_2.a(reader, "id")
        }
        if (token == null) {
            M4.f_2.a(reader, "token")
        }
        if (registeredAt == null) {
            M4.f_2.a(reader, "registeredAt")
        }
        if (expiresAt == null) {
            M4.f_2.a(reader, "expiresAt")
        }
        // Reaching here means every check passed, so none of the four fields is null.
        return RegisterPushNotificationMutation.PushNotificationBinding(
            id = id,
            token = token,
            registeredAt = registeredAt,
            expiresAt = expiresAt
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: RegisterPushNotificationMutation.PushNotificationBinding
    ) {
        writer.N("id")
        M4.b_2.a.a(writer, customScalarAdapters, value.id)
        writer.N("token")
        M4.b_2.a.a(writer, customScalarAdapters, value.token)
        writer.N("registeredAt")
        J4.a_2.a(writer, customScalarAdapters, value.registeredAt)
        writer.N("expiresAt")
        J4.a_2.a(writer, customScalarAdapters, value.expiresAt)
    }
}
