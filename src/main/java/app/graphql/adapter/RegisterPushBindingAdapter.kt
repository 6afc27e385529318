package app.graphql.adapter

import app.account.models.RegisterPushNotificationMutation

object RegisterPushBindingAdapter : M4.a_2<RegisterPushNotificationMutation.Data> {
    private val RESPONSE_NAMES = listOf("registerPushNotificationBinding")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): RegisterPushNotificationMutation.Data {
        var registerPushNotificationBinding: RegisterPushNotificationMutation.RegisterPushNotificationBinding? = null
        // A later entry replaces an earlier one. The binding has no required check and stays null
        // when absent.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            registerPushNotificationBinding =
                M4.b_2.b(M4.b_2.c(PushNotificationBindingAdapter)).b(reader, customScalarAdapters)
        }
        return RegisterPushNotificationMutation.Data(registerPushNotificationBinding = registerPushNotificationBinding)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: RegisterPushNotificationMutation.Data
    ) {
        writer.N("registerPushNotificationBinding")
        // Wrapped the same way as in b(); both must change together to keep reading and writing
        // consistent.
        M4.b_2.b(M4.b_2.c(PushNotificationBindingAdapter)).a(
            writer,
            customScalarAdapters,
            value.registerPushNotificationBinding
        )
    }
}
