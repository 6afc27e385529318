package app.graphql.adapter

import app.account.models.GetCommsDeliveryPreferenceQuery

object EmailAdapter : M4.a_2<GetCommsDeliveryPreferenceQuery.Viewer> {
    private val RESPONSE_NAMES = listOf("email")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetCommsDeliveryPreferenceQuery.Viewer {
        var email: String? = null
        // A repeated "email" replaces the earlier value, and the loop ends on the first result
        // other than 0.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            email = M4.b_2.a.b(reader, customScalarAdapters)
        }
        // email is required, so Viewer is never built with a null email.
        if (email == null) {
            // Reports the missing required field and throws.
            M4.f_2.a(reader, "email")
        }
        return GetCommsDeliveryPreferenceQuery.Viewer(email = email)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetCommsDeliveryPreferenceQuery.Viewer
    ) {
        writer.N("email")
        M4.b_2.a.a(writer, customScalarAdapters, value.email)
    }
}
