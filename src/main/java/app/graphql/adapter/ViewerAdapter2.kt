package app.graphql.adapter

import app.account.models.GetCommsDeliveryPreferenceQuery

object ViewerAdapter2 : M4.a_2<GetCommsDeliveryPreferenceQuery.Data> {
    /**
     * Index 0 is "viewer" and 1 is "account", matching the when branches. Reordering the list
     * means renumbering them.
     */
    private val RESPONSE_NAMES = listOf("viewer", "account")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetCommsDeliveryPreferenceQuery.Data {
        var viewer: GetCommsDeliveryPreferenceQuery.Viewer? = null
        var account: GetCommsDeliveryPreferenceQuery.Account? = null
        loop@ while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> viewer = M4.b_2.b(M4.b_2.c(EmailAdapter)).b(reader, customScalarAdapters)
                1 -> account = M4.b_2.b(M4.b_2.c(AddressAdapter)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Neither viewer nor account is required. Each stays null when absent, and a repeat
        // replaces the earlier value.
        return GetCommsDeliveryPreferenceQuery.Data(
            viewer = viewer,
            account = account
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetCommsDeliveryPreferenceQuery.Data
    ) {
        writer.N("viewer")
        M4.b_2.b(M4.b_2.c(EmailAdapter)).a(writer, customScalarAdapters, value.viewer)
        writer.N("account")
        M4.b_2.b(M4.b_2.c(AddressAdapter)).a(writer, customScalarAdapters, value.account)
    }
}
